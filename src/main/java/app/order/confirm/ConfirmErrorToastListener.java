/*
 * Reports a failed confirm-screen request by logging the error message through VolleyLog and
 * showing it as a short toast. It changes no activity state and dismisses no progress dialog.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ConfirmActivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class ConfirmErrorToastListener implements Response.ErrorListener {
    public final ConfirmActivity activity;

    public ConfirmErrorToastListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        // The application context is used for the toast rather than the activity.
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
