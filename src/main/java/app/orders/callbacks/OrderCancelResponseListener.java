/*
 * Success callback for an OrderDetailsActivity request. It prints the String body to standard
 * output and hands it, with the activity instance, to the static
 * OrderDetailsActivity.parseAddressResponse.
 */
package app.orders.callbacks;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import com.android.volley.Response;

/**
 * Callback passing the response on to OrderDetailsActivity
 */
public class OrderCancelResponseListener implements Response.Listener {
    public final OrderDetailsActivity activity;

    public OrderCancelResponseListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        System.out.println("response:" + responseString);
        OrderDetailsActivity.parseAddressResponse(activity, responseString);
    }
}
