/*
 * Click handler for a dialog shown from OrderDetailsActivity: whatever button it is attached to
 * just cancels the dialog, so the order stays as it was and no request is queued.
 */
package app.orders.callbacks;

import android.content.DialogInterface;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;

/**
 * Dismisses the dialog
 */
public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final OrderDetailsActivity activity;

    public CancelDialogClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
