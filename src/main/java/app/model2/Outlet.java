package app.model2;

/** One outlet (branch) that delivers. */
public class Outlet {
    public String branchId;
    public String name;
    public String customerId;
    public String deliveryCharge;
    public String supervisorNumber;
    public String minAmount;
}
