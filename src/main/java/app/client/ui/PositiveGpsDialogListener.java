/*
 * Handles the GPS prompt's Yes button by opening the system location settings screen through the
 * sign-up fragment, so the user can turn location on.
 */
package app.client.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;


public class PositiveGpsDialogListener implements DialogInterface.OnClickListener
{

    public final SignUpFragment fragment;
    public PositiveGpsDialogListener(SignUpFragment fragment) {this.fragment = fragment;}
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.startActivity(intent);
    }
}
