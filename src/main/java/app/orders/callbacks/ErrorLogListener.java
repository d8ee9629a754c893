package app.orders.callbacks;

import android.util.Log;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.skmpclient.R;
import app.util.AppUtils;

/**
 * Callback for handling errors in OrderDetailsActivity
 */
public class ErrorLogListener implements Response.ErrorListener {

    public final OrderDetailsActivity activity;

    public ErrorLogListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * String.valueOf logs "null" when the error has no message. The progress dialog closes and an
     * alert tells the user.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", String.valueOf(error.getMessage()));
        activity.progressDialog.dismiss();
        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
    }
}
