package app.model2;

/** One order of the customer, as the live and past order lists show it. */
public class OrderItem {
    public String appOrderId;
    public String customerName;
    public String paymentMode;
    public String orderStatus;
    public String orderPlacedDateTime;
    public String totalAmount;
    public String canceledReason;
    public String orderSta;
    public String driverAssignStatus;
    public String orderAssignDriverName;
    public String driverPhoneNumber;
    public String orderType;
    public String dtAdvance;
    public String addressId;
    public String driverCDateTime;
    public String deliveryCharges;
    public String discount;
}
