/*
 * Dialog button handler for the dashboard that opens the system location settings screen; this
 * handler does not dismiss the dialog itself.
 */
package app.client.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.app.skmpclient.activity.DashboardActivity;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public LocationSettingsClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // ACTION_LOCATION_SOURCE_SETTINGS is the standard settings page where location can be
        // switched on.
        activity.startActivity(
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
