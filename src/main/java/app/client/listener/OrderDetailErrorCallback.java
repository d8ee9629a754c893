/*
 * Volley error listener for SalesOrderDetailActivity. It closes the activity's progress dialog,
 * logs the error message and shows that message in a short toast built on the application context.
 */
package app.client.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.app.skmpclient.activity.SalesOrderDetailActivity;

public class OrderDetailErrorCallback implements Response.ErrorListener {

    private final SalesOrderDetailActivity activity;

    public OrderDetailErrorCallback(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
