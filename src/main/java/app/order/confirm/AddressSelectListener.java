/*
 * Records the address the user picked by saving its id as the "address_id" preference. Nothing is
 * sent to the server here.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import app.util.AppUtils;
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
        // Each selection overwrites the stored id, so only the latest choice remains.
        AppUtils.savePreference(activity.activity, "address_id", addrId);
        Log.i("Pin-code", "" + address.pinCode);
    }
}
