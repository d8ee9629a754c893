/*
 * Volley string request that sends the address to delete as form fields. Volley calls getParams
 * when it builds the POST body, so the ids given to the constructor become the address_id and
 * cust_id values.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AddressDeleteRequest extends StringRequest {
    public final ShippingdetailsActivity activity;
    public final String addressId;
    public final String custId;

    public AddressDeleteRequest(
            ShippingdetailsActivity activity, int method,
            String url, Response.Listener responseListener,
            Response.ErrorListener errorListener, String addressId, String custId) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.addressId = addressId;
        this.custId = custId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("address_id", addressId);
        params.put("cust_id", custId);
        Log.i("params:", "" + params.toString());
        return params;
    }
}
