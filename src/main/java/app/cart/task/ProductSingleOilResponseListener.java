/*
 * Handles a successful product request on the single-oil screen for a category chosen at
 * construction, whereas the other oil listeners use a fixed category. It dismisses the progress
 * dialog, saves the raw text under "products_response" and calls parseProducts with that category.
 */
package app.cart.task;

import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public class ProductSingleOilResponseListener implements Response.Listener {


  private final ProductSingleOilActivity activity;

  private final String category;

  public ProductSingleOilResponseListener(ProductSingleOilActivity activity, String category) {

    this.activity = activity;
    this.category = category;
  }

  @Override public void onResponse(Object response) {
    String response1 = (String) response;
    activity.progressDialog.dismiss();
    try {
      // This parse acts as a gate: text that is not a JSON object throws here, so nothing is
      // saved, parseProducts is not called, and a toast shows the error.
      JSONObject json1 = new JSONObject(response1);

      System.out.println("response:" + response1);

      AppUtils.savePreference(activity.activity, "products_response", response1.toString());
      ProductSingleOilActivity.parseProducts(activity, category);
    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(activity.activity, new StringBuilder("Error: ").append(e.getMessage())
          .toString(), Toast.LENGTH_LONG)
         .show();
    }
  }
}
