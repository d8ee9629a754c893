package app.model2;

/** One saved delivery address of the customer. */
public class AddressItem {
    public String addressId;
    public String customerId;
    /** Home, Office or Others. */
    public String addressModel;
    public String addressLineOne;
    public String addressLineTwo;
    public String addressLineThree;
    public String city;
    public String pinCode;
}
