/*
 * Handles a successful eggs product request on the single product screen. It dismisses the
 * progress dialog first, so the dialog closes even if later steps fail. It then saves the raw text
 * under "products_response" and calls parseProducts with "EGGS". Any exception from saving or
 * parsing is printed and shown as a long toast.
 */
package app.cart.task;

import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.products.ProductSingleActivity;

import app.util.AppUtils;

public class ProductSingleEggsResponseListener implements Response.Listener {

  private final ProductSingleActivity activity;

  public ProductSingleEggsResponseListener(ProductSingleActivity activity) {

    this.activity = activity;
  }

  @Override public void onResponse(Object response) {
    String response1 = (String) response;
    activity.progressDialog.dismiss();
    try {
      System.out.println("response:" + response1);

      AppUtils.savePreference(activity.context, "products_response", response1.toString());
      ProductSingleActivity.parseProducts(activity, "EGGS");
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(activity.context, new StringBuilder("Error: ").append(e.getMessage())
          .toString(), Toast.LENGTH_LONG)
         .show();
    }
  }
}
