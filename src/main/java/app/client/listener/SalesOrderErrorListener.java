package app.client.listener;

import android.widget.Toast;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import d.a.b.Response;
import d.a.b.VolleyError;
import d.a.b.VolleyLog;

public class SalesOrderErrorListener implements Response.ErrorListener {
    public final SalesOrderDetailActivity activity;

    public SalesOrderErrorListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Wrapped so that any exception from logging or the toast is only printed.
        try {
            VolleyLog.b("TAG", "Error: " + error.getMessage());
            Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
