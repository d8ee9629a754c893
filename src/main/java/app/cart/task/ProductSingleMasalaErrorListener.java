/*
 * Handles a failed request on the single-product screen. It logs the error, closes the progress
 * dialog and shows the server connection alert, and only then maps the error type to a code.
 */
package app.cart.task;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.products.ProductSingleActivity;
import com.app.skmpclient.R;
import app.util.AppUtils;

/**
 * Maps Volley error types to codes stored in activity.errorCode. Other error types, such as
 * a parse error, leave the field unchanged.
 */
public class ProductSingleMasalaErrorListener implements Response.ErrorListener {
    public final ProductSingleActivity activity;

    public ProductSingleMasalaErrorListener(final ProductSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("RVA", "error:" + volleyError);
        // The dismiss and the alert run for every error type, including the types the chain below
        // leaves unmapped.
        activity.progressDialog.dismiss();
        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));

        // For example, a TimeoutError stores -7, and an AuthFailureError stores -6.
        if (volleyError instanceof TimeoutError) {
            activity.errorCode = -7;
        } else if (volleyError instanceof NoConnectionError) {
            activity.errorCode = -1;
        } else if (volleyError instanceof AuthFailureError) {
            activity.errorCode = -6;
        } else if (volleyError instanceof ServerError) {
            // A server error response is stored as 0.
            activity.errorCode = 0;
        } else if (volleyError instanceof NetworkError) {
            // A plain NetworkError gets -1, the same code as a NoConnectionError, which the
            // earlier branch has already matched.
            activity.errorCode = -1;
        }
    }
}
