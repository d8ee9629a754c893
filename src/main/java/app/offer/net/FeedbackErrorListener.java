package app.offer.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.menulist.FeedbackActivity;

public class FeedbackErrorListener implements Response.ErrorListener {

    public final FeedbackActivity activity;

    public FeedbackErrorListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs. String.valueOf makes a null message print as "null" rather than throw.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        //error Handling
        Log.d("Error.Response",String.valueOf(error.getMessage()));
    }
}
