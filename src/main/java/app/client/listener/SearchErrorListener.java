package app.client.listener;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.SearchActivity;
import com.app.skmpclient.R;
import app.util.AppUtils;

/**
 * Volley error listener for search. It closes the progress dialog, tells the user and records a
 * failure code in errorCode.
 */
public class SearchErrorListener implements Response.ErrorListener {

    private final SearchActivity activity;

    public SearchErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("RVA", "error:" + error);
        activity.progressDialog.dismiss();
        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
        //Store an error code for the kind of failure
        if (error instanceof TimeoutError) {
            activity.errorCode = -7;
        } else if (error instanceof NoConnectionError) {
            // NoConnectionError is a subclass of NetworkError, so this check must stay before the
            // NetworkError one. Both give -1.
            activity.errorCode = -1;
        } else if (error instanceof AuthFailureError) {
            activity.errorCode = -6;
        } else if (error instanceof ServerError) {
            activity.errorCode = 0;
        } else if (error instanceof NetworkError) {
            // Any other VolleyError falls through and leaves errorCode unchanged.
            activity.errorCode = -1;
        }
    }
}
