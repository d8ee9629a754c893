/*
 * Success callback for the cancel request that CancelOrderClickListener queues. It closes the
 * progress dialog that listener opened, logs the reply and finishes OrderDetailsActivity.
 */
package app.orders.callbacks;

import android.util.Log;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import com.android.volley.Response;

/**
 * Callback for handling response in OrderDetailsActivity
 */
public class CancelOrderFinishListener implements Response.Listener {
    public final OrderDetailsActivity activity;

    public CancelOrderFinishListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds for OrderStatusRequest, a StringRequest, which delivers the body as a
        // String.
        String responseString = (String) response;
        activity.progressDialog.dismiss();
        Log.d("Response", responseString);

        Log.i("", "" + responseString.toString());
        activity.finish();
    }
}
