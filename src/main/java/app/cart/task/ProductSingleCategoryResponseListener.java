/*
 * Handles a product list response for ProductSingleActivity. It dismisses the progress dialog,
 * checks that the body parses as JSON, saves the raw text under the "products_response" preference
 * and asks ProductSingleActivity.parseProducts to show the category given to the constructor. A
 * body that is not valid JSON is neither saved nor parsed; a toast shows the parse error instead.
 */
package app.cart.task;

import app.util.AppUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductSingleActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSingleCategoryResponseListener implements Response.Listener {
    public final String category;
    public final ProductSingleActivity activity;


    public ProductSingleCategoryResponseListener(final ProductSingleActivity activity, final String category) {
        this.activity = activity;
        this.category = category;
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

            String product_lang = category;

            ProductSingleActivity.parseProducts(activity, product_lang);

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
