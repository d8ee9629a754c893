package app.model2;

/** A product of the catalogue: id, name, price and the outlet's stock (description). */
public class OfferProduct {
    public String id;
    public String name;
    public String price;
    public String description;

    /** The stock as a number; text that is not one (empty, "null", "n/a") counts as none. */
    public double stock() {
        try {
            return Double.parseDouble(description);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** The spinner of a group's packs shows each product by its name. */
    @Override
    public String toString() {
        return name;
    }
}
