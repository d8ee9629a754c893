/*
 * Reacts to a failed Volley request from the add-address screen by reaching into the activity's
 * public fields to end the waiting state.
 */
package app.address.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.address.AddaddressActivity;
import com.app.skmpclient.R;
import app.util.AppUtils;

/**
 * Error handler for the add-address request: logs, closes the progress dialog and tells the user.
 */
public class AddAddressErrorListener implements Response.ErrorListener {
    public AddAddressErrorListener(AddaddressActivity activity) {
        this.activity = activity;
    }

    public final AddaddressActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        // The empty-string prefix turns a null error message into the text "null", so Log.d never
        // receives null.
        Log.d("Error.Response", "" + error.getMessage());
        // The activity's progressDialog must be non-null by the time an error arrives, since it is
        // dismissed directly.
        activity.progressDialog.dismiss();
        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
    }
}
