package app.client.ui;

import android.Manifest;
import android.content.DialogInterface;

/** OK on the location rationale: asks for the location permissions again, through the fragment. */
public class PermissionRationaleOkListener implements DialogInterface.OnClickListener {
    private final SignUpFragment fragment;

    public PermissionRationaleOkListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }
}
