/*
 * Dismisses the progress dialog, saves a product list response for ProductSingleActivity under the
 * "products_response" preference and asks parseProducts to show the "OIL" category. It makes no
 * JSON check, so any string body is saved and parsed.
 */
package app.cart.task;

import app.util.AppUtils;
import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductSingleActivity;

public class ProductSingleOilCategoryResponseListener implements Response.Listener {
    public final ProductSingleActivity activity;

    public ProductSingleOilCategoryResponseListener(final ProductSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        String response = (String) object;
        activity.progressDialog.dismiss();


        System.out.println("response:" + response);

        AppUtils.savePreference(activity.context, "products_response", response.toString());

        String product_lang = "OIL";
        ProductSingleActivity.parseProducts(activity, product_lang);
    }
}
