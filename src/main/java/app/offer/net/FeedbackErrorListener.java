package app.offer.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.menulist.FeedbackActivity;
import com.app.skmpclient.R;
import app.util.AppUtils;

public class FeedbackErrorListener implements Response.ErrorListener {

    public final FeedbackActivity activity;

    public FeedbackErrorListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the progress dialog and tells the user. String.valueOf makes a null message print as
     * "null" rather than throw.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        //error Handling
        Log.d("Error.Response",String.valueOf(error.getMessage()));
        activity.progressDialog.dismiss();
        AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
    }
}
