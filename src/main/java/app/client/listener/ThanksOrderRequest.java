/*
 * Volley string request that marks an order as assigned to the current driver. It posts the order
 * id from the activity, together with the driver's name, phone and id and the branch id and name,
 * all read from stored preferences. Fixed status fields are sent as well.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.ThanksOrderActivity;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ThanksOrderRequest extends StringRequest {
    public final ThanksOrderActivity activity;

    public ThanksOrderRequest(ThanksOrderActivity activity, int method, String requesturl, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, requesturl, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // Built fresh on every call, so it picks up orderId and the preferences as they are when
        // Volley sends the request.
        Map<String, String> params = new HashMap<String, String>();

        // Each preference lookup defaults to the empty string, so an unset value is sent empty
        // rather than omitted.
        params.put("driver_name", AppUtils.getPreference(activity.activity, "driver_name", ""));
        params.put("order_status", "Driver Assigned");
        params.put("ord_id", activity.orderId);
        params.put("driver_phone", AppUtils.getPreference(activity.activity, "driver_phone", ""));
        params.put("driver_code", AppUtils.getPreference(activity.activity, "driver_id", ""));
        params.put("driver_assign_status", "Yes");
        params.put("xxreturnmsg", "addsuccess");
        params.put("branch_id", AppUtils.getPreference(activity.activity, "branch_id", ""));
        params.put("branch_name", AppUtils.getPreference(activity.activity, "branch_name", ""));
        Log.i("params:", "" + params.toString());
        return params;
    }
}
