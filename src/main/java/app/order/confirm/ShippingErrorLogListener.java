/*
 * Handles a failed shipping-screen request by logging the error message, dismissing the activity's
 * progress dialog and showing the generic server-connection alert.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.skmpclient.R;
import app.util.AppUtils;

public class ShippingErrorLogListener implements Response.ErrorListener {
    public final ShippingdetailsActivity activity;

    public ShippingErrorLogListener(ShippingdetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text "null", so the log call always gets a
        // non-null string.
        Log.d("Error.Response", String.valueOf(error.getMessage()));
        activity.progressDialog.dismiss();
        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
    }
}
