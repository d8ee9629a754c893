/*
 * Writes a status code into the single-oil screen's selectedPosition field when a request fails.
 * Apart from logging, it does nothing else: the progress dialog is not dismissed and no message is
 * shown.
 */
package app.cart.task;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

public class ProductSingleOilErrorReporter implements Response.ErrorListener {


  private final ProductSingleOilActivity activity;

  public ProductSingleOilErrorReporter(ProductSingleOilActivity activity) {

    this.activity = activity;
  }

  // Maps the Volley error type to a status code on the activity.
  @Override public void onErrorResponse(VolleyError error) {
    Log.d("RVA", "error:" + error);
    // Checks run in order, and NoConnectionError, being a NetworkError subclass in Volley, must
    // come before it; both yield -1. A timeout yields -7, an auth failure -6 and a server error 0.
    // Unmatched errors keep the previous value.
    if (error instanceof TimeoutError) {
      activity.selectedPosition = -7;
    } else if (error instanceof NoConnectionError) {
      activity.selectedPosition = -1;
    } else if (error instanceof AuthFailureError) {
      activity.selectedPosition = -6;
    } else if (error instanceof ServerError) {
      activity.selectedPosition = 0;
    } else if (error instanceof NetworkError) {
      activity.selectedPosition = -1;
    }
  }
}
