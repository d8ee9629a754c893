/*
 * Receives the order items reply as a string, prints it and passes it unchanged to
 * SalesOrderDetailActivity.loadOrderItems with the captured activity.
 */
package app.client.listener;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import com.android.volley.Response;

public class SalesOrderSuccessListener implements Response.Listener<String> {
    public final SalesOrderDetailActivity activity;

    public SalesOrderSuccessListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("response:" + response);
        SalesOrderDetailActivity.loadOrderItems(activity, response);
    }
}
