package app.order.confirm;

import android.util.Log;

import app.address.api.AddressAdapter;
import app.model2.AddressItem;

public class AddressSelectListener implements AddressAdapter.AddressSelectCallback {
    public final ShippingdetailsActivity activity;

    public AddressSelectListener(ShippingdetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(AddressItem address) {
        String addrId = address.addressId;
        b.x.t.b(activity.activity, "address_id", addrId);
        Log.i("Pin-code", "" + address.pinCode);
    }
}
