/*
 * Handles a successful product request for OfferActivity by closing the progress dialog, storing
 * the raw body in the preference "products_response" and calling parseProducts with the label
 * "Chicken".
 */
package app.offer.net;

import android.widget.Toast;

import app.util.AppUtils;

import com.android.volley.Response;
import com.app.skmpclient.activity.menulist.OfferActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ChickenResponseListener implements Response.Listener<String> {

    public final OfferActivity activity;

    public ChickenResponseListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        JSONObject jsonObject;
        try {
            // Parsing here only checks the body. A body that is not a JSON object throws, so
            // nothing is stored or parsed and a toast shows the error instead.
            jsonObject = new JSONObject(response);
            System.out.println("response:" + response);
            AppUtils.savePreference(activity.activity, "products_response", response.toString());
            OfferActivity.parseProducts(activity,"Chicken");
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
