/*
 * Receives the outlets reply as a string, prints it to standard output and passes it unchanged to
 * DashboardActivity.handleOutletsResponse with the captured activity.
 */
package app.client.listener;

import com.app.skmpclient.activity.DashboardActivity;

import com.android.volley.Response;

public class DashboardResponseCallback implements Response.Listener<String> {
    public final DashboardActivity activity;

    public DashboardResponseCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("response:" + response);
        DashboardActivity.handleOutletsResponse(activity, response);
    }
}
