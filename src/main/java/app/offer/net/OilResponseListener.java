/*
 * Handles a successful oil product request by closing the progress dialog, storing the raw body
 * under "products_response" and calling parseProducts with "OIL". The body is not checked, and no
 * exception is caught here.
 */
package app.offer.net;

import app.util.AppUtils;

import com.android.volley.Response;
import com.app.skmpclient.activity.menulist.OfferActivity;

public class OilResponseListener implements Response.Listener<String> {

    public final OfferActivity activity;

    public OilResponseListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        System.out.println("response:" + response);
        AppUtils.savePreference(activity.activity, "products_response", response.toString());
        OfferActivity.parseProducts(activity, "OIL");
    }
}
