/*
 * Dialog button handler on the order detail screen that opens the system location settings; this
 * handler does not close the dialog.
 */
package app.client.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

public class SalesOrderLocationClickListener implements DialogInterface.OnClickListener {
    public final SalesOrderDetailActivity activity;

    public SalesOrderLocationClickListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Starts the settings screen from the activity, so returning from it comes back to the
        // order details.
        activity.startActivity(
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
