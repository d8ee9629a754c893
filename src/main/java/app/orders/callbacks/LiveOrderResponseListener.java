/*
 * Success callback for the live-orders request. It treats the body as a String, prints it to
 * standard output and passes it, with the activity, to the static liveOrderActivity.parseOrders.
 */
package app.orders.callbacks;

import com.app.skmpclient.activity.orders.liveOrderActivity;

import com.android.volley.Response;

/**
 * Callback for handling response in liveOrderActivity
 */
public class LiveOrderResponseListener implements Response.Listener {
    public final liveOrderActivity activity;

    public LiveOrderResponseListener(liveOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        System.out.println("response:" + responseString);

        liveOrderActivity.parseOrders(activity, responseString);
    }
}
