package app.address.api;

import com.app.skmpclient.activity.address.EditaddressActivity;

/** OK on the edit-address screen's location rationale: asks for the permissions again. */
public class EditAddressLocationPermissionListener extends LocationPermissionListener {
    public EditAddressLocationPermissionListener(EditaddressActivity activity) {
        super(activity);
    }
}
