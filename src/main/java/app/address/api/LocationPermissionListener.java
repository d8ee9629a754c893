/*
 * Re-asks for fine location, coarse location and network-state access on the held activity when
 * the rationale dialog's button is pressed. The answer arrives in that activity's
 * onRequestPermissionsResult with request code 99.
 */
package app.address.api;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/** OK on the location rationale: asks the screen for the location permissions again. */
public class LocationPermissionListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public LocationPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are ignored, so every button wired to this listener asks
        // again.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }
}
