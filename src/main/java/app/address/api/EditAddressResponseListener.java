/*
 * Hands the reply and the activity to EditaddressActivity.fillAddressFields; the body must be a
 * String, otherwise the cast throws ClassCastException before that call.
 */
package app.address.api;

import com.android.volley.Response;
import com.app.skmpclient.activity.address.EditaddressActivity;

public class EditAddressResponseListener implements Response.Listener {
    public final EditaddressActivity activity;

    public EditAddressResponseListener(EditaddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        System.out.println("response:" + responseStr);
        EditaddressActivity.fillAddressFields(activity, responseStr);
    }
}
