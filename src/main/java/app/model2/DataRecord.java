package app.model2;

/** One line of an order: product id, name, price, group and quantity. */
public class DataRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
}
