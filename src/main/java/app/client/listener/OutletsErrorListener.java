package app.client.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.app.skmpclient.activity.OutletsActivity;

public class OutletsErrorListener implements Response.ErrorListener {

    private final OutletsActivity activity;

    public OutletsErrorListener(OutletsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Only logs and shows a short toast. The progress dialog is left as it is.
        VolleyLog.d("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
