/*
 * Handles a failed address-list request by writing the Volley error to VolleyLog and showing its
 * message as a short toast on the application context; no progress dialog is touched here.
 */
package app.address.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.app.skmpclient.activity.address.AddressActivity;

public class AddressErrorListener implements Response.ErrorListener {
    public final AddressActivity activity;

    public AddressErrorListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("TAG", new StringBuilder().append("Error: ").append(error.getMessage()).toString());
        Toast.makeText(activity.getApplicationContext(),error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
