/*
 * Handles a product list response for ProductSingleOilActivity by dismissing the progress dialog,
 * saving the raw body under "products_response" and calling parseProducts for the "EGGS" category.
 * No JSON check is made first. Any exception thrown while saving or parsing is caught, printed and
 * shown in a toast.
 */
package app.cart.task;

import app.util.AppUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

public class ProductSingleOilSuccessListener implements Response.Listener {
    public final ProductSingleOilActivity activity;

    public ProductSingleOilSuccessListener(final ProductSingleOilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        String response = (String) object;
        activity.progressDialog.dismiss();

        try {
            System.out.println("response:" + response);

            AppUtils.savePreference(activity.activity, "products_response", response.toString());

            String product_lang = "EGGS";
            ProductSingleOilActivity.parseProducts(activity, product_lang);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
