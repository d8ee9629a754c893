/*
 * Volley error handler for the order detail screen that closes the progress dialog, logs the error
 * message and shows it in a short toast.
 */
package app.client.listener;

import android.widget.Toast;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class SalesOrderErrorDismissListener implements Response.ErrorListener {
    public final SalesOrderDetailActivity activity;

    public SalesOrderErrorDismissListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, so the dialog does not stay up after a failed request.
        activity.progressDialog.dismiss();
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
