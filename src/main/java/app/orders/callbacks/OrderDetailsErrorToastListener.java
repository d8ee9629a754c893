/*
 * Error callback for OrderDetailsActivity requests that leaves progressDialog untouched. It only
 * logs the Volley error message and shows it in a short toast, so it suits requests queued without
 * a progress dialog.
 */
package app.orders.callbacks;

import android.widget.Toast;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

/**
 * Callback for handling errors in OrderDetailsActivity
 */
public class OrderDetailsErrorToastListener implements Response.ErrorListener {


    public final OrderDetailsActivity activity;

    public OrderDetailsErrorToastListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
