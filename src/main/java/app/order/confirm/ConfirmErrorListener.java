/*
 * Error handler for a confirm-screen request. It turns the Volley error type into a numeric code
 * on the activity. For connection-type failures it also dismisses the progress dialog, replaces
 * the global base URL and submits the payment again through ConfirmActivity.submitPayment when the
 * device is connected, or shows a no-internet toast when it is not.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ConfirmActivity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.app.skmpclient.AppController;
import com.app.skmpclient.R;

public class ConfirmErrorListener implements Response.ErrorListener {
    public final ConfirmActivity activity;

    public ConfirmErrorListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("RVA", "error:" + error);

        // Both NoConnectionError and NetworkError map to -1, so their order in this chain gives
        // the same result. An error of none of these types leaves errorCode unchanged from its
        // earlier value.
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

        // Only the -1 case dismisses the dialog and retries, and the other codes are only stored
        // for the activity to read.
        if(activity.errorCode == -1) {
            activity.progressDialog.dismiss();
            boolean isConnected = activity.networkChecker.isConnected();
            // AppController.baseUrl is static, so every later request built from it also goes to
            // this server.
            AppController.baseUrl = AppController.serverUrl(" http://203.0.113.10:8075/ords/shoplive/api_stall_v2/api_cust_ord_payment_dtl_live/");
            if (isConnected) {
                ConfirmActivity.submitPayment(activity);
            } else {
                Toast.makeText(activity.contextActivity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
