package app.model2;

/** A banner: its image (key) and the product it opens (value). */
public class NameValue {
    public String key;
    public String value;
}
