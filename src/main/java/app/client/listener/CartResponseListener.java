/*
 * Receives the cart JSON from a network request and passes its text to
 * CartActivity.parseCartResponse, along with the activity captured at construction; errors are
 * only logged.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.CartActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

public class CartResponseListener implements JSONObjectRequestListener {
    public final CartActivity activity;

    public CartResponseListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // A nonzero code means a response came back, so its body is logged as well; otherwise only
        // the detail is logged.
        if (error.getErrorCode() != 0) {
            // Error from server.
            Log.d("", "onError errorCode : " + error.getErrorCode());
            Log.d("", "onError errorBody : " + error.getErrorBody());
            Log.d("", "onError errorDetail : " + error.getErrorDetail());
        } else {
            // Error from client (SDK).
            Log.d("", "onError errorDetail : " + error.getErrorDetail());
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Unit:--", "" + response.toString());
        // Any exception thrown while parsing is printed and not rethrown.
        try {
            CartActivity.parseCartResponse(activity, response.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
