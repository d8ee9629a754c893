/*
 * Success callback for the past-orders request. It casts the body to String, prints it to standard
 * output and hands it, with the activity, to the static PastOrderActivity.parseOrders.
 */
package app.orders.callbacks;

import com.app.skmpclient.activity.orders.PastOrderActivity;

import com.android.volley.Response;

/**
 * Callback for handling response in PastOrderActivity
 */
public class PastOrderResponseListener implements Response.Listener {
    public final PastOrderActivity activity;

    public PastOrderResponseListener(PastOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        System.out.println("response:" + responseString);

        PastOrderActivity.parseOrders(activity, responseString);
    }
}
