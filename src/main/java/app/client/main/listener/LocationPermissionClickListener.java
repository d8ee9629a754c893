package app.client.main.listener;

import com.app.skmpclient.activity.DashboardActivity;

import app.address.api.LocationPermissionListener;

/** OK on the home screen's location rationale: asks for the permissions again. */
public class LocationPermissionClickListener extends LocationPermissionListener {
    public LocationPermissionClickListener(DashboardActivity activity) {
        super(activity);
    }
}
