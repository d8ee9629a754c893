package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.ThanksOrderActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ThanksOrderErrorListener implements Response.ErrorListener {
    public final ThanksOrderActivity activity;

    public ThanksOrderErrorListener(ThanksOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into "null", because Log.d throws on a null message.
        Log.d("Error.Response", String.valueOf(error.getMessage()));
    }
}
