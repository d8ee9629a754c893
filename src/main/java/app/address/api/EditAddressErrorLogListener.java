package app.address.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.address.EditaddressActivity;

/**
 * Error handler for the address update request that only logs.
 */
public class EditAddressErrorLogListener implements Response.ErrorListener {
    public final EditaddressActivity activity;

    public EditAddressErrorLogListener(EditaddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Prefixing "" keeps a null error message from failing the log call.
        Log.d("Error.Response", "" + error.getMessage());
    }
}
