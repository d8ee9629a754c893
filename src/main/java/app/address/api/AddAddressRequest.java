/*
 * Volley string request that saves a new address. Volley calls getParams when it builds the form
 * body of a POST or PUT request, so values come from the add-address activity's text fields,
 * location values and randomNumber at send time, not when the request object is created. These
 * must all be set before the request is queued, and the form must still exist when Volley runs.
 */
package app.address.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.activity.address.AddaddressActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;

public class AddAddressRequest extends StringRequest {
    public final AddaddressActivity activity;

    public AddAddressRequest(AddaddressActivity activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The id is the stored customer_id with randomNumber appended as text; for example,
        // customer "42" and number 7 give "427", and an empty preference leaves only the number.
        params.put("address_id", AppUtils.getPreference(activity.activity, "customer_id","") + activity.randomNumber);
        params.put("customer_id", AppUtils.getPreference(activity.activity, "customer_id",""));
        params.put("xxreturnmsg", "addsuccess");
        params.put("address_line_one", activity.addressField.getText().toString());
        params.put("address_line_two", activity.houseNoField.getText().toString());
        params.put("address_line_three", activity.landmarkField.getText().toString());
        params.put("city", activity.locality);
        params.put("pin_code", activity.pinCodeField.getText().toString());
        params.put("address_type", "Default");
        params.put("address_model", activity.addressType + "");
        params.put("address_latitude", activity.latitudeText + "");
        params.put("address_longtitude", activity.longitudeText + "");
        params.put("address_locality", activity.locality);
        params.put("address_pincode", activity.postalCode);
        Log.i("params:",""+params.toString());
        return params;
    }
}
