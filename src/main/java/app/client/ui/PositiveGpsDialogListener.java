package app.client.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import b.l.d.z;

public class PositiveGpsDialogListener implements DialogInterface.OnClickListener
{

    public final SignUpFragment fragment;
    public PositiveGpsDialogListener(SignUpFragment fragment) {this.fragment = fragment;}
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        z host = fragment.u;
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        b.h.e.a_2.a(host.c, intent, null);
    }
}
