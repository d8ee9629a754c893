/*
 * Volley error listener for the outlets request on OutletsActivity. It leaves the activity's
 * outlet list and adapter as they were, so whatever was shown before the failure stays on screen.
 */
package app.client.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.app.skmpclient.activity.OutletsActivity;

public class OutletsErrorListener implements Response.ErrorListener {

    private final OutletsActivity activity;

    public OutletsErrorListener(OutletsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Logs, closes the progress dialog and shows a short toast.
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
