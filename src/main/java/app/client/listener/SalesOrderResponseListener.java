/*
 * Success handler on the order detail screen that closes the progress dialog and logs the reply
 * twice, at debug and info level, without parsing it.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import com.android.volley.Response;

public class SalesOrderResponseListener implements Response.Listener<String> {
    public final SalesOrderDetailActivity activity;

    public SalesOrderResponseListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        Log.d("Response", response);
        Log.i("Resp:", response);
    }
}
