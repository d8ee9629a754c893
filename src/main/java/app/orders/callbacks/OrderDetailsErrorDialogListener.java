/*
 * Error callback for OrderDetailsActivity requests that opened a progress dialog. It dismisses
 * that dialog, logs the Volley error message at debug level and toasts it briefly. Unlike
 * OrderDetailsErrorToastListener, it requires progressDialog to be non-null.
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
public class OrderDetailsErrorDialogListener implements Response.ErrorListener {

    public final OrderDetailsActivity activity;

    public OrderDetailsErrorDialogListener(OrderDetailsActivity activity) {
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
