/*
 * Records why a pack-list request failed by writing a status code into the oil items screen's
 * counter field. It logs the error but shows no message or dialog.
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
import com.app.skmpclient.activity.products.ProductOilItems;

public class OilItemsErrorListener implements Response.ErrorListener {

  private final ProductOilItems items;

  public OilItemsErrorListener(ProductOilItems items) {
    this.items = items;
  }

  // Maps the Volley error type to a status code on the screen.
  @Override public void onErrorResponse(VolleyError error) {
    Log.d("RVA", "error:" + error);
    // Order matters: in Volley, NoConnectionError extends NetworkError, so it must be tested
    // before it; both give -1. A timeout gives -7, an auth failure -6 and a server error 0. Any
    // other error type leaves counter unchanged.
    if (error instanceof TimeoutError) {
      items.counter = -7;
    } else if (error instanceof NoConnectionError) {
      items.counter = -1;
    } else if (error instanceof AuthFailureError) {
      items.counter = -6;
    } else if (error instanceof ServerError) {
      items.counter = 0;
    } else if (error instanceof NetworkError) {
      items.counter = -1;
    }
  }
}
