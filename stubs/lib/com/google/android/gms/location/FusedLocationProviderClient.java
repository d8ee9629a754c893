/* Stand-in for Google Play services location, which needs the Play services app: it hands on to
 * android.location.LocationManager, so a run sets the device's location there. Only the members this app calls. */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Delivers the last known fix at once, then every update the device's location manager reports. */
    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        // The fused provider blends its sources by priority; this stub picks a single provider
        // instead: GPS for high accuracy, the network provider for any other priority.
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(callback, listener);
        manager.requestLocationUpdates(provider, request.interval, 0f, listener, looper != null ? looper : Looper.getMainLooper());
        // Unlike Play services, which delivers results on the looper, this stub hands the last
        // known fix to the callback at once, on the calling thread.
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            callback.onLocationResult(new LocationResult(last));
        }
        return Tasks.forResult(null);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
