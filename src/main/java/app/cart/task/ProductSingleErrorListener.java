/*
 * Handles a failed product request on the single product screen. It logs the error, dismisses the
 * progress dialog and shows the server connection error alert for every error type. It then
 * records a status code in the activity's errorCode field.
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
import com.app.skmpclient.activity.products.ProductSingleActivity;
import com.app.skmpclient.R;
import app.util.AppUtils;

public class ProductSingleErrorListener implements Response.ErrorListener {

  private final ProductSingleActivity activity;

  public ProductSingleErrorListener(ProductSingleActivity activity) {

    this.activity = activity;
  }

  // Maps the Volley error type to a status code on the activity.
  @Override public void onErrorResponse(VolleyError error) {
    Log.d("RVA", "error:" + error);
    activity.progressDialog.dismiss();
    AppUtils.showAlert(activity, activity.getResources().getString(R.string.server_connection_error));
    // NoConnectionError extends NetworkError in Volley, so it is tested first; both give -1. A
    // timeout gives -7, an auth failure -6 and a server error 0. Any other type leaves errorCode
    // unchanged.
    if (error instanceof TimeoutError) {
      activity.errorCode = -7;
    } else if (error instanceof NoConnectionError) {
      activity.errorCode = -1;
    } else if (error instanceof AuthFailureError) {
      activity.errorCode = -6;
    } else if (error instanceof ServerError) {
      activity.errorCode = 0;
    } else if (error instanceof NetworkError) {
      activity.errorCode = -1;
    }
  }
}
