package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.DashboardActivity;

import d.b.d.ANError;
import d.b.f.JSONObjectRequestListener;

import org.json.JSONObject;

/**
 * Loads the default branch for the dashboard. Errors are only logged.
 */
public class DashboardResponseListener implements JSONObjectRequestListener {
    public final DashboardActivity activity;

    public DashboardResponseListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        if (error.c != 0) {
            // Error from server.
            Log.d("", "onError errorCode : " + error.c);
            Log.d("", "onError errorBody : " + error.b);
            Log.d("", "onError errorDetail : " + error.d);
        } else {
            // Error from client (SDK).
            Log.d("", "onError errorDetail : " + error.d);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Unit:--", "" + response.toString());
        try {
            // Receives the body as a string, and any failure inside is caught and printed.
            DashboardActivity.applyDefaultBranch(activity, response.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
