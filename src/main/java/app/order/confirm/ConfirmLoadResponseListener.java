/*
 * Prints the raw body of a successful confirm-screen request and passes it to
 * ConfirmActivity.loadAddresses, which does all the parsing. The cast relies on the request
 * delivering a String, as StringRequest does.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ConfirmActivity;

import com.android.volley.Response;

public class ConfirmLoadResponseListener implements Response.Listener {
    public final ConfirmActivity activity;

    public ConfirmLoadResponseListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String resStr = (String)response;
        System.out.println("response:" + resStr);
        ConfirmActivity.loadAddresses(activity, resStr);
    }

}
