/*
 * Volley error handler on the order detail screen that closes its progress dialog, then logs the
 * failure's message and shows it as a short toast using the application context.
 */
package app.client.listener;

import android.widget.Toast;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class SalesOrderErrorHandler implements Response.ErrorListener {
    public final SalesOrderDetailActivity activity;

    public SalesOrderErrorHandler(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        // The application context keeps the toast independent of the activity window.
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
