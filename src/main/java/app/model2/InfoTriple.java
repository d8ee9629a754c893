package app.model2;

/** One place found by the geocoder: name, country and postcode. */
public class InfoTriple {
    public String first;
    public String second;
    public String third;
}
