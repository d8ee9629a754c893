/*
 * Prints the body of a successful shipping-screen request and passes it to
 * ShippingdetailsActivity.parseAddresses, which parses it into the address list. The cast relies
 * on the request delivering a String, as StringRequest does.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import com.android.volley.Response;

public class ShippingResponseListener implements Response.Listener {
    public final ShippingdetailsActivity activity;

    public ShippingResponseListener(ShippingdetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String resStr = (String)response;
        System.out.println("response:" + resStr);
        ShippingdetailsActivity.parseAddresses(activity, resStr);
    }
}
