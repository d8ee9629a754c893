/*
 * Prints the body of a successful confirm-screen request and hands it to
 * ConfirmActivity.handleDeliveryShops, which interprets it. The cast relies on the request
 * delivering a String, as StringRequest does.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ConfirmActivity;

import com.android.volley.Response;

public class ConfirmSaveResponseListener implements Response.Listener {
    public final ConfirmActivity activity;

    public ConfirmSaveResponseListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String resStr = (String)response;
        System.out.println("response:" + resStr);
        ConfirmActivity.handleDeliveryShops(activity, resStr);
    }

}
