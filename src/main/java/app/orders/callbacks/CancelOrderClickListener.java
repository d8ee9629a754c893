package app.orders.callbacks;

import android.content.DialogInterface;
import android.util.Log;

import b.x.t;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import d.a.b.e_2;
import d.a.b.n;

/**
 * Cancels the order when the dialog is confirmed
 */
public class CancelOrderClickListener implements DialogInterface.OnClickListener {
    public final OrderDetailsActivity activity;

    public CancelOrderClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the status fields before queuing because OrderStatusRequest.c() reads them when it
     * builds the request parameters. Success finishes the activity; failure only logs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.unusedKString = "Canceled";
        activity.unusedLString = "Canceled";
        activity.progressDialog = t.a(activity.activity);

        // The endpoint path is appended to the value returned for "baseurl". If that value is
        // empty, only the relative path remains.
        activity.placeholderText = t.a(activity.activity, "baseurl", "") + "update_orders_status_live/";

        Log.i("url", activity.placeholderText);

        OrderStatusRequest request = new OrderStatusRequest
                (activity, 1 /* POST */, activity.placeholderText,
                 new CancelOrderFinishListener(activity), new ErrorLogListener(activity));
        n queue = t.d(activity.activity);
        request.n = new e_2(60000, 1, 1f);
        request.j = false; // no cache
        queue.a(request);

        // This closes only the dialog; the queued request still completes and calls back into the
        // activity.
        dialog.cancel();
    }
}
