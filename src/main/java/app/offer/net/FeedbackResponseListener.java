/*
 * Handles the server's reply to a feedback submission by closing the progress dialog, logging the
 * body and, on success, thanking the user and closing the screen.
 */
package app.offer.net;

import android.util.Log;

import app.util.AppUtils;

import com.android.volley.Response;
import com.app.skmpclient.activity.menulist.FeedbackActivity;

public class FeedbackResponseListener implements Response.Listener<String> {

    public final FeedbackActivity activity;

    public FeedbackResponseListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        Log.d("Response",response);
        try {
            // Success is recognised only by this title tag in the returned HTML. Any other body
            // leaves the screen open with no message.
            if(response.contains("<title>SUCCESS</title>")){
                AppUtils.showMessage(activity.activity,"Thank your FeedBack! :-)");
                activity.finish();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
