/*
 * Dialog button handler on the order detail screen that cancels the dialog it was pressed in,
 * whatever the button.
 */
package app.client.listener;

import android.content.DialogInterface;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

public class SalesOrderCancelClickListener implements DialogInterface.OnClickListener {
    public final SalesOrderDetailActivity activity;

    public SalesOrderCancelClickListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
