/*
 * Passes the address-list reply and the activity to AddressActivity.parseAddresses; the body must
 * be a String, otherwise the cast throws ClassCastException before parsing.
 */
package app.address.api;

import com.android.volley.Response;
import com.app.skmpclient.activity.address.AddressActivity;

public class AddressResponseListener implements Response.Listener {
    public final AddressActivity activity;

    public AddressResponseListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        System.out.println("response:" + responseStr);
        AddressActivity.parseAddresses(activity, responseStr);
    }
}
