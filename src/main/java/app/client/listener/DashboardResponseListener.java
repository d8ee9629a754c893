/*
 * Takes the JSON reply to a pin request, converts it back to text and gives it to
 * DashboardActivity.handlePinResponse for the captured activity; errors are only logged.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.DashboardActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

public class DashboardResponseListener implements JSONObjectRequestListener {
    public final DashboardActivity activity;

    public DashboardResponseListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // Server errors log code, body and detail; client-side failures, which have code 0, log
        // only the detail.
        if (error.getErrorCode() != 0) {
            // Error from server.
            Log.d("", "onError errorCode : " + error.getErrorCode());
            Log.d("", "onError errorBody : " + error.getErrorBody());
            Log.d("", "onError errorDetail : " + error.getErrorDetail());
        } else {
            // Error from client (SDK).
            Log.d("", "onError errorDetail : " + error.getErrorDetail());
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Unit:--", "" + response.toString());
        // Exceptions from the handler are printed and not rethrown to the networking library.
        try {
            DashboardActivity.handlePinResponse(activity, response.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
