package app.orders.callbacks;

import android.widget.Toast;

import com.app.skmpclient.activity.orders.PastOrderActivity;

import d.a.b.o.a_2;
import d.a.b.s;
import d.a.b.t;

/**
 * Callback for handling errors in PastOrderActivity
 */
public class PastOrderErrorListener implements a_2 {

    public final PastOrderActivity activity;

    public PastOrderErrorListener(PastOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is dismissed before the toast is shown, so a failed load does not leave it open.
     */
    @Override
    public void a(s error) {
        activity.progressDialog.dismiss();

        t.b("TAG", "Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
