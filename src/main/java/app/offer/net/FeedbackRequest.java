/*
 * Builds the form fields of a feedback submission from the FeedbackActivity's input views and the
 * stored customer id. Volley calls getParams when it encodes the request body.
 */
package app.offer.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.activity.menulist.FeedbackActivity;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackRequest extends StringRequest {

    public final FeedbackActivity activity;

    public FeedbackRequest(FeedbackActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> params = new HashMap<>();
        // The signed-in customer.
        params.put("customer_id", AppUtils.getPreference(activity, "customer_id", ""));
        // The views are read when Volley builds the body, not when the request is created, so any
        // edits made in between are sent.
        params.put("customer_name", activity.etUsername.getText().toString());
        params.put("customer_email", activity.etemail.getText().toString());
        params.put("customer_phone", activity.etphone.getText().toString());
        params.put("customer_message", activity.etmessage.getText().toString());
        // getRating returns a float, so four stars are sent as "4.0" and three and a half as
        // "3.5".
        params.put("customer_rating_point", ""+activity.ratingbar.getRating());
        params.put("xxreturnmsg", "addsuccess");

        Log.i("params:", ""+params.toString());
        return params;
    }

}
