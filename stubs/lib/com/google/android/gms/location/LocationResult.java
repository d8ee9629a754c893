/* Stand-in for Google Play services location, which needs the Play services app: it hands on to
 * android.location.LocationManager, so a run sets the device's location there. Only the members this app calls. */
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(Location location) {
        locations = Collections.singletonList(location);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
