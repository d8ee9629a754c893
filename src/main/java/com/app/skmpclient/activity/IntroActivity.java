/*
 * Checks in onResume, so every time the screen comes back, whether GPS is on. If it is, the screen
 * opens the dashboard and finishes. If not, it shows a prompt the user cannot dismiss, whose
 * buttons go to listener classes that hold this activity.
 */
package com.app.skmpclient.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.client.listener.IntroCancelListener;
import app.client.listener.IntroLocationSettingsListener;

/**
 * First screen after sign-in: asks to turn the GPS on when it is off, then goes on to the home
 * screen.
 */
public class IntroActivity extends AppCompatActivity {
    public AlertDialog gpsDialog;

    @Override
    public void onResume() {
        super.onResume();
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            openDashboard();
        } else if (gpsDialog == null || !gpsDialog.isShowing()) {
            gpsDialog = new AlertDialog.Builder(this)
                    .setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new IntroLocationSettingsListener(this))
                    .setNegativeButton("No", new IntroCancelListener(this))
                    .setOnCancelListener(dialog -> openDashboard())
                    .create();
            gpsDialog.show();
        }
    }

    public void openDashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
