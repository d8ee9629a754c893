/*
 * Asks the settings client whether a high-accuracy location request can be met, and hands the
 * result to LocationSettingsResultListener. Updates begin only through the static
 * startLocationUpdates, which other classes can call and which onActivityResult calls after a
 * resolution with request code 2 succeeds. Each fix arrives on the main looper and is shown as the
 * first geocoded address line above the coordinates. onDestroy removes the callback.
 */
package com.app.skmpclient.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.skmpclient.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.client.listener.LocationFailureListener;
import app.client.listener.LocationSettingsResultListener;
import app.client.listener.LocationSuccessListener;

/** Checks the location settings, then follows the device's location and shows where it is. */
public class LocationPickerActivity extends AppCompatActivity {
    public final String tag = "LocationPicker";
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public TextView locationText;

    /**
     * One result can carry several locations. Each one is shown in turn, so the text ends up
     * showing the last.
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            for (Location location : locationResult.getLocations()) {
                showLocation(location);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_picker);
        locationText = findViewById(R.id.location_text);
        findViewById(R.id.back_arrow_left).setOnClickListener(v -> finish());
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // Asks for an update every 10 s, accepts them as often as every 5 s, and favours accuracy
        // over battery.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
                .addOnCompleteListener(new LocationSettingsResultListener(this));
    }

    public static void startLocationUpdates(LocationPickerActivity activity) {
        // Registered on the main looper, so the callback and its setText run on the UI thread.
        activity.locationClient.requestLocationUpdates(activity.locationRequest, activity.locationCallback, Looper.getMainLooper())
                .addOnSuccessListener(new LocationSuccessListener(activity))
                .addOnFailureListener(new LocationFailureListener(activity));
    }

    /** Location settings turned on through the resolution that LocationSettingsResultListener started with request code 2. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including the user declining, leaves updates off.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            startLocationUpdates(this);
        }
    }

    public void showLocation(Location location) {
        String text = location.getLatitude() + ", " + location.getLongitude();
        try {
            // getFromLocation blocks and asks for at most one address. If it throws IOException or
            // returns no address, only the coordinates are shown, for example "12.5, 80.2".
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                text = addresses.get(0).getAddressLine(0) + "\n" + text;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        locationText.setText(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the fused client would keep delivering fixes to the callback of a destroyed
        // activity.
        locationClient.removeLocationUpdates(locationCallback);
    }
}
