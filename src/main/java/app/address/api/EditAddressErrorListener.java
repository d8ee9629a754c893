/*
 * Handles a failed request from the edit-address screen by writing the Volley error to VolleyLog
 * and toasting its message on the application context; unlike EditAddressErrorLogListener, it
 * leaves the screen's progress dialog as it is.
 */
package app.address.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.app.skmpclient.activity.address.EditaddressActivity;

public class EditAddressErrorListener implements Response.ErrorListener {
    public final EditaddressActivity activity;

    public EditAddressErrorListener(EditaddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("TAG", new StringBuilder().append("Error: ").append(error.getMessage()).toString());
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
