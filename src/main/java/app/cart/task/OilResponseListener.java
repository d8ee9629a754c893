package app.cart.task;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import app.util.AppUtils;

/**
 * Stores any response string under "products_response" and parses it with the category fixed to
 * "OIL". The body is not checked as JSON first.
 */
public class OilResponseListener implements Response.Listener {

  private final ProductSingleOilActivity activity;

  public OilResponseListener(ProductSingleOilActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object response) {
    String response1 = (String) response;
    activity.progressDialog.dismiss();
    System.out.println("response:" + response1);
    AppUtils.savePreference(activity.activity, "products_response", response1.toString());
    ProductSingleOilActivity.parseProducts(activity, "OIL");
  }
}
