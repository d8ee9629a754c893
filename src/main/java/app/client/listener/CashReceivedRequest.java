/*
 * Volley string request that posts a cash-received record for the order shown in
 * SalesOrderDetailActivity. Order, customer and amount come from that activity, and the driver
 * fields come from saved preferences.
 */
package app.client.listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.activity.SalesOrderDetailActivity;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class CashReceivedRequest extends StringRequest {

    private final SalesOrderDetailActivity activity;

    public CashReceivedRequest(SalesOrderDetailActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("xxreturnmsg", "addsuccess");
        params.put("order_id", activity.orderId);
        params.put("branch_id", "0001");
        params.put("customer_id", activity.customerId);
        params.put("sms_status", "N");
        params.put("driver_code", AppUtils.getPreference(activity.hostActivity, "driver_id", ""));
        // The branch_number field is filled from the driver_phone preference.
        params.put("branch_number", AppUtils.getPreference(activity.hostActivity, "driver_phone", ""));
        params.put("cash_status", "Cash Received");
        params.put("amount", activity.orderTotalAmount);
        Log.i("params:", "" + params.toString());
        return params;
    }
}
