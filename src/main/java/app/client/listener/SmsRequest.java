/*
 * Volley string request that posts an SMS record for the order detail screen. Its form fields
 * combine fixed values with the driver phone and id from stored preferences, plus the dispatch
 * time and message held on the activity.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SmsRequest extends StringRequest {
    public final SalesOrderDetailActivity activity;

    public SmsRequest(SalesOrderDetailActivity activity, int method, String requesturl, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, requesturl, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("sms_id", "1");
        params.put("xxreturnmsg", "addsuccess");
        // A missing preference sends an empty string rather than leaving the field out.
        params.put("mobile", AppUtils.getPreference(activity.hostActivity, "driver_phone", ""));
        // dispatchDateTime and cashReceiptMessage are read when getParams() runs, so they must be set
        // before then.
        params.put("sms_date", activity.dispatchDateTime);
        params.put("sms_description", activity.cashReceiptMessage);
        // Every record is created with status N.
        params.put("sms_status", "N");
        params.put("sender_id", AppUtils.getPreference(activity.hostActivity, "driver_id", ""));
        Log.i("params:", "" + params.toString());
        return params;
    }
}
