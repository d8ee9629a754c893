/*
 * Handles the reply to a cash-received post by first closing the order screen's progress dialog.
 * It counts the reply as a success only if its text contains a SUCCESS title tag; then it tells
 * the user and finishes the activity. Any other reply asks the user to try again.
 */
package app.client.listener;

import android.util.Log;

import com.android.volley.Response;
import com.app.skmpclient.activity.SalesOrderDetailActivity;

import app.util.AppUtils;

public class CashReceivedResponseListener implements Response.Listener<String> {

    private final SalesOrderDetailActivity activity;

    public CashReceivedResponseListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();

        Log.d("Response", response);

        Log.i("Resp:", response);

        try {
            if(response.contains("<title>SUCCESS</title>")) {
                AppUtils.showMessage(activity.hostActivity, "Cash Received Successfully");
                activity.finish();
            }
            else
                AppUtils.showMessage(activity.hostActivity, "Try Again!");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
