/*
 * Volley success listener for ThanksOrderActivity that prints the raw reply and passes it
 * unchanged to the activity's static parseAddresses, which does the parsing.
 */
package app.client.listener;

import com.android.volley.Response;
import com.app.skmpclient.activity.ThanksOrderActivity;

public class ThanksOrderResponseListener implements Response.Listener<String> {

    private final ThanksOrderActivity activity;

    public ThanksOrderResponseListener(ThanksOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("response:" + response);
        ThanksOrderActivity.parseAddresses(activity, response);
    }
}
