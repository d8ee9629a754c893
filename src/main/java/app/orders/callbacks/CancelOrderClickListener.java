package app.orders.callbacks;

import android.content.DialogInterface;
import android.util.Log;

import app.util.AppUtils;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

/**
 * Cancels the order when the dialog is confirmed
 */
public class CancelOrderClickListener implements DialogInterface.OnClickListener {
    public final OrderDetailsActivity activity;

    public CancelOrderClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the status fields before queuing because OrderStatusRequest.getParams() reads them when it
     * builds the request parameters. Success finishes the activity; failure closes the dialog and says so.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.extraText = "Canceled";
        activity.additionalText = "Canceled";
        activity.progressDialog = AppUtils.showProgressDialog(activity.activity);

        // The endpoint path is appended to the value returned for "baseurl". If that value is
        // empty, only the relative path remains.
        activity.placeholderText = AppUtils.getPreference(activity.activity, "baseurl", "") + "update_orders_status_live/";

        Log.i("url", activity.placeholderText);

        OrderStatusRequest request = new OrderStatusRequest
                (activity, 1 /* POST */, activity.placeholderText,
                 new CancelOrderFinishListener(activity), new ErrorLogListener(activity));
        RequestQueue queue = AppUtils.getRequestQueue(activity.activity);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        request.setShouldCache(false); // no cache
        queue.add(request);

        // This closes only the dialog; the queued request still completes and calls back into the
        // activity.
        dialog.cancel();
    }
}
