/*
 * Select hook for the address list that stores the chosen address's id under the "address_id"
 * preference, so later reads of that key give the address last checked; the pin code is only
 * logged.
 */
package app.address.api;

import android.util.Log;

import com.app.skmpclient.activity.address.AddressActivity;

import app.util.AppUtils;
import app.model2.AddressItem;

public class AddressSelectListener implements AddressAdapter.AddressSelectCallback {
    public final AddressActivity activity;

    public AddressSelectListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(AddressItem address) {
        AppUtils.savePreference(activity.activity, "address_id", address.addressId);
        Log.i("Pin-code",""+address.pinCode);
    }
}
