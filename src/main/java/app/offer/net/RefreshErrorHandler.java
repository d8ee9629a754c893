/*
 * Handles a failed refresh request. It logs the error, closes the progress dialog, shows the
 * server connection alert and records a code in the activity's errorCode field based on the Volley
 * error type.
 */
package app.offer.net;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.menulist.OfferActivity;
import com.app.skmpclient.R;
import app.util.AppUtils;

public class RefreshErrorHandler implements Response.ErrorListener {

    public final OfferActivity activity;

    public RefreshErrorHandler(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("RVA", "error:" + error);
        activity.progressDialog.dismiss();
        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
        //error Handling
        if (error instanceof TimeoutError) {
            // Codes are: timeout -7, no connection -1, auth failure -6, server error 0, remaining
            // network errors -1. Other error types leave errorCode untouched.
            activity.errorCode = -7;
        } else if (error instanceof NoConnectionError) {
            activity.errorCode = -1;
        } else if (error instanceof AuthFailureError) {
            activity.errorCode = -6;
        } else if (error instanceof ServerError) {
            activity.errorCode = 0;
        } else if (error instanceof NetworkError) {
            // In Volley, NoConnectionError is a NetworkError subclass and matches the branch
            // above. Both map to -1, so the branch order makes no difference to the code.
            activity.errorCode = -1;
        }
    }
}
