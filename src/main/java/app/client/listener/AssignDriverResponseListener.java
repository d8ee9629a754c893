package app.client.listener;

import android.util.Log;

import com.android.volley.Response;
import com.app.skmpclient.activity.ThanksOrderActivity;

/**
 * Volley listener for the driver assignment call; the body must be a String, otherwise the cast throws
 * ClassCastException.
 */
public class AssignDriverResponseListener implements Response.Listener {
    public final ThanksOrderActivity activity;

    public AssignDriverResponseListener(ThanksOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        Log.d("Response", responseStr);
        // The raw body is passed unparsed to handleStatusResponse with the activity.
        ThanksOrderActivity.handleStatusResponse(activity, responseStr);
    }
}
