/*
 * Posts a driver-assignment request on behalf of ThanksOrderActivity. It closes the activity's
 * progress dialog and builds the endpoint from the stored "baseurl" preference. It then queues a
 * ThanksOrderRequest whose success path goes to AssignDriverResponseListener and whose failure
 * path goes to ThanksOrderErrorListener.
 */
package app.client.listener;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.app.skmpclient.activity.ThanksOrderActivity;

import app.util.AppUtils;

public class AssignDriverRunnable implements Runnable {

    private final ThanksOrderActivity activity;

    public AssignDriverRunnable(ThanksOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        //Dismiss progress dialog for driver assignment service request
        activity.progressDialog.dismiss();

        //Produce server url for assigning driver api
        String serverUrl = AppUtils.getPreference(activity.activity, "baseurl", "") + "assigntodriver_v1/";
        Log.i("url", serverUrl);

        ThanksOrderRequest request = new ThanksOrderRequest(activity, Request.Method.POST,
                serverUrl, new AssignDriverResponseListener(activity), new ThanksOrderErrorListener(activity));

        // Adding request to request queue
        RequestQueue requestQueue = AppUtils.getRequestQueue(activity.activity);

        // Volley waits 60 s per attempt and retries once with a backoff multiplier of 1.0, so an
        // unresponsive server costs up to two 60 s attempts before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        // Caching is off, so each run reaches the server instead of reusing a stored reply.
        request.setShouldCache(false);

        requestQueue.add(request);
    }
}
