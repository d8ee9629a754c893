/*
 * Volley error handler for dashboard requests that logs the error message and shows it to the user
 * as a short toast.
 */
package app.client.listener;

import android.widget.Toast;

import com.app.skmpclient.activity.DashboardActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class DashboardErrorListener implements Response.ErrorListener {
    public final DashboardActivity activity;

    public DashboardErrorListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        // The application context is used, so the toast is not tied to the activity window.
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
