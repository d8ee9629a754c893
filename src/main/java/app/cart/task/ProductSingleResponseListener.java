/*
 * Handles the product list response for ProductSingleActivity. After dismissing the progress
 * dialog, it checks that the body is valid JSON, stores it under the "products_response"
 * preference and calls parseProducts with the fixed "Chicken" category. An invalid body is not
 * saved or parsed; the parse error is shown in a toast instead.
 */
package app.cart.task;

import app.util.AppUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductSingleActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSingleResponseListener implements Response.Listener {
    public final ProductSingleActivity activity;


    public ProductSingleResponseListener(final ProductSingleActivity activity) {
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

            AppUtils.savePreference(activity.context, "products_response", response.toString());

            String product_lang = "Chicken";

            ProductSingleActivity.parseProducts(activity, product_lang);

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
