/*
 * Error callback for liveOrderActivity requests. It closes the activity's progress dialog, writes
 * the error message to Volley's debug log and shows the same message in a short toast.
 * progressDialog must already be set, because dismiss() is called on it unconditionally.
 */
package app.orders.callbacks;

import android.widget.Toast;

import com.app.skmpclient.activity.orders.liveOrderActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

/**
 * Callback for handling errors in liveOrderActivity
 */
public class LiveOrderErrorListener implements Response.ErrorListener {

    public final liveOrderActivity activity;

    public LiveOrderErrorListener(liveOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();

        VolleyLog.d("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
