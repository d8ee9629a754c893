package app.client.listener;

import android.widget.Toast;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import d.a.b.Response;
import d.a.b.VolleyError;
import d.a.b.VolleyLog;

public class SalesOrderErrorDismissListener implements Response.ErrorListener {
    public final SalesOrderDetailActivity activity;

    public SalesOrderErrorDismissListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing first means the dialog does not stay open if later calls throw. The toast
        // shows the raw message.
        activity.progressDialog.dismiss();
        VolleyLog.b("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
