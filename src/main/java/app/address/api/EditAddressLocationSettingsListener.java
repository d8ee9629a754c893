/*
 * Dialog button handler that sends the user from the edit-address screen to the system
 * location-source settings, where location can be turned on.
 */
package app.address.api;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.app.skmpclient.activity.address.EditaddressActivity;

public class EditAddressLocationSettingsListener implements DialogInterface.OnClickListener {
    public final EditaddressActivity activity;

    public EditAddressLocationSettingsListener(EditaddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Started from the activity rather than the dialog; this handler does not cancel the
        // dialog itself.
        activity.startActivity(new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
