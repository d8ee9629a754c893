package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ShippingErrorLogListener implements Response.ErrorListener {
    public final ShippingdetailsActivity activity;

    public ShippingErrorLogListener(ShippingdetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", String.valueOf(error.getMessage()));
    }
}
