/*
 * Volley error handler on the order detail screen that only writes the error message to the debug
 * log.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SalesOrderErrorLogger implements Response.ErrorListener {
    public final SalesOrderDetailActivity activity;

    public SalesOrderErrorLogger(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text null.
        Log.d("Error.Response", String.valueOf(error.getMessage()));
    }
}
