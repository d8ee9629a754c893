/*
 * StringRequest whose form parameters come from OrderDetailsActivity's fields at the moment Volley
 * calls getParams, not when the request is built. Callers must set additionalText, extraText,
 * orderId and smsDateTime before queuing, as CancelOrderClickListener does with the two status
 * texts.
 */
package app.orders.callbacks;

import android.util.Log;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for updating order status
 */
public class OrderStatusRequest extends StringRequest {
    public final OrderDetailsActivity activity;

    public OrderStatusRequest(OrderDetailsActivity activity, int method, String url,
                              Response.Listener responseListener,
                              Response.ErrorListener listener) {
        super(method, url, responseListener, listener);
        this.activity = activity;
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // extraText fills both ord_sta and canceled_reason. From CancelOrderClickListener all
        // three status keys carry "Canceled".
        params.put("ord_status", activity.additionalText);
        params.put("ord_sta", activity.extraText);
        params.put("xxreturnmsg", "addsuccess");
        params.put("ord_id", activity.orderId);
        params.put("canceled_reason", activity.extraText);
        params.put("dr_date_time", activity.smsDateTime);
        Log.i("params:", "" + params.toString());

        return params;
    }

}
