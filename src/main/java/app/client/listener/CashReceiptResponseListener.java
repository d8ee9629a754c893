package app.client.listener;

import android.util.Log;

import com.android.volley.Response;
import com.app.skmpclient.activity.SalesOrderDetailActivity;

/**
 * Volley listener for the cash receipt lookup; the body must be a String, otherwise the cast throws
 * ClassCastException.
 */
public class CashReceiptResponseListener implements Response.Listener {
    public final SalesOrderDetailActivity activity;

    public CashReceiptResponseListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        Log.d("Response", responseStr);
        // The logged raw body is passed unparsed to markCashReceived with the activity.
        SalesOrderDetailActivity.markCashReceived(activity, responseStr);
    }
}
