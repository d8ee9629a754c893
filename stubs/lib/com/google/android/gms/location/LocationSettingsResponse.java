/* Stand-in for Google Play services location, which needs the Play services app: it hands on to
 * android.location.LocationManager, so a run sets the device's location there. Only the members this app calls. */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
