/*
 * Classifies a failed confirm-screen request into activity.errorCode and does nothing else.
 * Timeouts become -7, connection and other network failures -1, authentication failures -6 and
 * server errors 0. Unlike ConfirmErrorListener, it dismisses no dialog and starts no resubmission.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ConfirmActivity;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class ConfirmStatusErrorListener implements Response.ErrorListener {
    public final ConfirmActivity activity;

    public ConfirmStatusErrorListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("RVA", "error:" + error);
        // Other error types, such as a parse error, leave errorCode as it was, so a stale code
        // from an earlier failure can remain.
        if(error instanceof TimeoutError) {
            activity.errorCode = -7;
        } else if(error instanceof NoConnectionError) {
            activity.errorCode = -1;
        } else if(error instanceof AuthFailureError) {
            activity.errorCode = -6;
        } else if(error instanceof ServerError) {
            activity.errorCode = 0;
        } else if(error instanceof NetworkError) {
            activity.errorCode = -1;
        }
    }
}
