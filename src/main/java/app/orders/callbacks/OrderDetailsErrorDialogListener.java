package app.orders.callbacks;

import android.widget.Toast;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import d.a.b.o.a_2;
import d.a.b.s;
import d.a.b.t;

/**
 * Callback for handling errors in OrderDetailsActivity
 */
public class OrderDetailsErrorDialogListener implements a_2 {

    public final OrderDetailsActivity activity;

    public OrderDetailsErrorDialogListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The progress dialog is dismissed first so it closes even if building the toast fails.
     */
    @Override
    public void a(s error) {
        activity.progressDialog.dismiss();
        t.b("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
