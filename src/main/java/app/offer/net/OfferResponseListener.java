/*
 * Handles a successful offer product request by closing the progress dialog, storing the raw body
 * under "products_response" and calling parseProducts with the label "EGGS".
 */
package app.offer.net;

import android.widget.Toast;

import app.util.AppUtils;

import com.android.volley.Response;
import com.app.skmpclient.activity.menulist.OfferActivity;

public class OfferResponseListener implements Response.Listener<String> {

    public final OfferActivity activity;

    public OfferResponseListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            // The body is not checked as JSON here. Any exception from storing or parsing is
            // caught and its message is shown in a toast.
            System.out.println("response:" + response);
            AppUtils.savePreference(activity.activity, "products_response", response.toString());
            OfferActivity.parseProducts(activity,"EGGS");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
