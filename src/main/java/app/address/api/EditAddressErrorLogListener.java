package app.address.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.address.EditaddressActivity;
import com.app.skmpclient.R;
import app.util.AppUtils;

/**
 * Error handler for the address update request: logs, closes the progress dialog and tells the user.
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
        activity.progressDialog.dismiss();
        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
    }
}
