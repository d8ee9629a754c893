package app.model2;

/** One row of the cart table. */
public class CartItem {
    public int id;
    public String productId;
    public String productName;
    public String price;
    public String quantity;
    /** CHICKEN, OIL, EGG, READY TO EAT or a masala group. */
    public String category;
    /** The product type code: "1" chicken, "2" oil, "3" egg, "5" ready to eat. */
    public String categoryId;
}
