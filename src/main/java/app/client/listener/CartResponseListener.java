package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.CartActivity;

import d.b.d.ANError;
import d.b.f.JSONObjectRequestListener;

import org.json.JSONObject;

/**
 * Feeds the cart response into the cart screen. Errors are only logged, with no message shown.
 */
public class CartResponseListener implements JSONObjectRequestListener {
    public final CartActivity activity;

    public CartResponseListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        if (error.c != 0) {
            // Error from server.
            Log.d("", "onError errorCode : " + error.c);
            Log.d("", "onError errorBody : " + error.b);
            Log.d("", "onError errorDetail : " + error.d);
        } else {
            // Error from client (SDK).
            Log.d("", "onError errorDetail : " + error.d);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Unit:--", "" + response.toString());
        try {
            // The body is passed as a string, and parse failures are caught and printed.
            CartActivity.parseCartResponse(activity, response.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
