/*
 * Builds the form body for placing an order from three sources. These are preference values
 * (payment, charges, branch and customer details), fields on the ConfirmActivity (total, order
 * number, dates, type and address id) and fixed status values. Volley calls getParams when it
 * sends the request, so these sources are read at that moment and not when the request is
 * constructed. They must therefore hold this order's values by the time the request is dispatched.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ConfirmActivity;

import app.util.AppUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class OrderPlaceRequest extends StringRequest {
    public final ConfirmActivity activity;

    public OrderPlaceRequest(
            ConfirmActivity activity, int method, String url,
            Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        // A preference that was never saved is sent as an empty string through the "" default, not
        // left out.
        params.put("payment_mode", AppUtils.getPreference(activity.contextActivity, "payment_type", ""));
        params.put("discount", AppUtils.getPreference(activity.contextActivity, "discount_chargers", ""));
        // This and the other literal values below are identical on every order, whatever the
        // stored state. They are the shipping charge, return message, payment id, sms and
        // driver-assignment flags, order status and invclose.
        params.put("order_status", "Ordered Confirmed");
        params.put("shipping_chargers", "0");
        params.put("delivery_charges", AppUtils.getPreference(activity.contextActivity, "delivery_chargers", ""));
        // Activity fields are read at send time, so later changes to them before dispatch are
        // reflected in the body.
        params.put("total_amount", activity.totalAmountText);
        params.put("branch_id", AppUtils.getPreference(activity.contextActivity, "branch_id", ""));
        params.put("branch_name", AppUtils.getPreference(activity.contextActivity, "branch_name", ""));
        params.put("xxreturnmsg", "add success");

        params.put("payment_id", "001");

        params.put("customer_id", AppUtils.getPreference(activity.contextActivity, "customer_id", ""));
        params.put("app_order_id", activity.orderNo);
        params.put("order_place_date_time", activity.orderDateText);
        params.put("customer_phone", AppUtils.getPreference(activity.contextActivity, "customer_phone", ""));
        params.put("customer_name", AppUtils.getPreference(activity.contextActivity, "customer_name", ""));

        params.put("sms_status", "N");
        params.put("driver_assign_status", "No");
        params.put("order_sta", "Approved");
        params.put("invclose", "0");

        params.put("order_type", activity.orderType);

        params.put("dt_advance", activity.orderDateTime);

        params.put("address_id", activity.addressId);

        Log.i("params:", "" + params.toString());
        return params;
    }
}
