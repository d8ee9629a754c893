package app.model2;

/** One recipe: id, title, image and ingredients. */
public class ItemFields {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
