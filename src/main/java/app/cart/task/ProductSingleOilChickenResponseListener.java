/*
 * Handles a product list response for ProductSingleOilActivity. It dismisses the progress dialog,
 * checks that the body is valid JSON, stores the raw text under "products_response" and calls
 * parseProducts with the "Chicken" category. The context for the preference and the error toast
 * comes from the activity's activity field. If the body is not valid JSON, nothing is saved or
 * parsed, and a toast shows the error message.
 */
package app.cart.task;

import app.util.AppUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSingleOilChickenResponseListener implements Response.Listener {
    public final ProductSingleOilActivity activity;


    public ProductSingleOilChickenResponseListener(final ProductSingleOilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        String response = (String) object;
        activity.progressDialog.dismiss();

        try {
            // Parsed only to check that the response is valid JSON
            JSONObject jsonResponse = new JSONObject(response);
            System.out.println("response:" + response);

            AppUtils.savePreference(activity.activity, "products_response", response.toString());

            String product_lang = "Chicken";

                    ProductSingleOilActivity.parseProducts(activity, product_lang);

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
