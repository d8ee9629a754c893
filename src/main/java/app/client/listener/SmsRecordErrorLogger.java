/*
 * Volley error listener used with SalesOrderDetailActivity that only logs the error message; it
 * shows nothing and closes no dialog. String.valueOf logs a null message as "null".
 */
package app.client.listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.SalesOrderDetailActivity;

public class SmsRecordErrorLogger implements Response.ErrorListener {

    private final SalesOrderDetailActivity activity;

    public SmsRecordErrorLogger(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", String.valueOf(error.getMessage()));
    }
}
