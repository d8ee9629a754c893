/*
 * Dialog button handler for IntroActivity that opens the system location-source settings screen
 * through the activity. It does not close the dialog itself, and it reads no result when the user
 * returns.
 */
package app.client.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.app.skmpclient.activity.IntroActivity;

public class IntroLocationSettingsListener implements DialogInterface.OnClickListener {

    private final IntroActivity activity;

    public IntroLocationSettingsListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(viewIntent);
    }

}
