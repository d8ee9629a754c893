/*
 * Volley error handler on the order detail screen that logs the message and shows it as a toast,
 * without touching the progress dialog.
 */
package app.client.listener;

import android.widget.Toast;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class SalesOrderErrorListener implements Response.ErrorListener {
    public final SalesOrderDetailActivity activity;

    public SalesOrderErrorListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any exception from logging or showing the toast is printed and kept from leaving the
        // callback.
        try {
            VolleyLog.d("TAG", "Error: " + error.getMessage());
            Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
