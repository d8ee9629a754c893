/*
 * Volley error listener for ThanksOrderActivity that logs the error message and shows it in a
 * short toast on the application context. Unlike the other listeners here, it does not dismiss a
 * progress dialog.
 */
package app.client.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.app.skmpclient.activity.ThanksOrderActivity;

public class ThanksOrderAddressErrorListener implements Response.ErrorListener {

    private final ThanksOrderActivity activity;

    public ThanksOrderAddressErrorListener(ThanksOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
