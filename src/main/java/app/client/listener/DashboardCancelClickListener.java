/*
 * Dialog button handler for the dashboard that cancels the dialog it was pressed in, whichever
 * button triggered it.
 */
package app.client.listener;

import android.content.DialogInterface;

import com.app.skmpclient.activity.DashboardActivity;

public class DashboardCancelClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public DashboardCancelClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
