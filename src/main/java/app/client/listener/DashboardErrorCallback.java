/*
 * Volley error listener for the dashboard that only logs the failure and records a numeric code
 * for its kind in the activity's selectedPosition field; it shows nothing to the user.
 */
package app.client.listener;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.DashboardActivity;

public class DashboardErrorCallback implements Response.ErrorListener {

    private final DashboardActivity activity;

    public DashboardErrorCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("RVA", "error:" + error);
        //Store an error code for the kind of failure
        if (error instanceof TimeoutError) {
            activity.selectedPosition = -7;
        } else if (error instanceof NoConnectionError) {
            activity.selectedPosition = -1;
        } else if (error instanceof AuthFailureError) {
            activity.selectedPosition = -6;
        } else if (error instanceof ServerError) {
            activity.selectedPosition = 0;
        } else if (error instanceof NetworkError) {
            activity.selectedPosition = -1;
        }
    }
}
