/*
 * Records why a request on the oil screen failed, as a number in the activity's selectedPosition
 * field. It only logs the error and sets that field: no progress dialog is dismissed and no
 * message is shown.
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
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

/**
 * Maps Volley error types to codes in the oil screen's selectedPosition. Unlisted error types
 * leave the field unchanged.
 */
public class ProductSingleOilErrorCodeListener implements Response.ErrorListener {
    public final ProductSingleOilActivity activity;

    public ProductSingleOilErrorCodeListener(final ProductSingleOilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("RVA", "error:" + volleyError);

        // For example, a TimeoutError sets -7, an AuthFailureError sets -6 and a ServerError sets
        // 0.
        if (volleyError instanceof TimeoutError) {
            activity.selectedPosition = -7;
        } else if (volleyError instanceof NoConnectionError) {
            activity.selectedPosition = -1;
        } else if (volleyError instanceof AuthFailureError) {
            activity.selectedPosition = -6;
        } else if (volleyError instanceof ServerError) {
            activity.selectedPosition = 0;
        } else if (volleyError instanceof NetworkError) {
            // A plain NetworkError sets -1, the same value as a NoConnectionError, which the
            // earlier branch has already matched.
            activity.selectedPosition = -1;
        }
    }
}
