/*
 * Robolectric tests of the sign-up form, the second page of Signin_SignupActivity, against
 * TestBackend's server. The helpers fill the four text fields and submit, returning the next
 * toast, whether it comes from local validation or from the server's reply. The tests then query
 * the server's customers table to see what was stored. Location tests feed a last known location
 * to the shadow LocationManager and set the shadow geocoder's static postalCode, which must be put
 * back because it outlives each test.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.app.skmpclient.SignInUp.Signin_SignupActivity;
import com.app.skmpclient.activity.TermsconditionsActivity;
import com.app.skmpclient.server.BackendServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import app.client.ui.SignUpFragment;

/**
 * DeviceGeocoder replaces the platform geocoder, so the postal code it gives is whatever its
 * static postalCode field holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class SignUpTest {
    private BackendServer server;
    private Signin_SignupActivity activity;
    private SignUpFragment form;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.afterSplash();
        activity = Robolectric.buildActivity(Signin_SignupActivity.class).setup().get();
        // viewPager is static on the activity; turning it to page 1 shows the sign-up page before
        // the fragment is looked up, and the first test checks it goes back to page 0 after
        // success.
        Signin_SignupActivity.viewPager.setCurrentItem(1);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignUpFragment) {
                form = (SignUpFragment) fragment;
            }
        }
    }

    /**
     * Every field is set on each call, so passing "" clears what an earlier call typed; the
     * validation test relies on this.
     */
    private void fill(String name, String email, String phone, String pin) {
        form.nameInput.setText(name);
        form.emailInput.setText(email);
        form.phoneInput.setText(phone);
        form.pinCodeInput.setText(pin);
    }

    /**
     * Counting toasts before the click makes the wait end only on a new toast, so a refusal made
     * locally and one from the server's reply are both caught; if none appears within 10 s,
     * whatever toast was latest before is returned.
     */
    private String submit() throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        form.signUpButton.performClick();
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewNumberCreatesTheCustomerAndTurnsToSignIn() throws Exception {
        fill("Ravi", "ravi@mail.example", "5550100300", "600001");
        form.acceptCheckBox.setChecked(true);

        assertEquals("Signed Up Successfully!!", submit());
        // matching gives the server's rows of the named table whose field equals the value;
        // exactly one row shows the customer was stored once, with the typed name and pin code.
        JSONArray found = server.matching("customers", "customer_phone", "5550100300");
        assertEquals(1, found.length());
        assertEquals("Ravi", found.getJSONObject(0).getString("customer_name"));
        assertEquals("600001", found.getJSONObject(0).getString("pin_code"));
        // Page 0 is the sign-in page, which the form turns to after a successful sign-up.
        assertEquals(0, Signin_SignupActivity.viewPager.getCurrentItem());
    }

    @Test
    public void theFormIsCheckedFieldByFieldThenTheTerms() throws Exception {
        // The form checks its fields in order and stops at the first one missing: name, email,
        // phone, pin code, then the terms box, so each is filled in turn to reach the next
        // message.
        assertEquals("Enter your name", submit());
        fill("Ravi", "", "", "");
        assertEquals("Enter your Email address", submit());
        fill("Ravi", "ravi@mail.example", "", "");
        assertEquals("Enter valid phone number", submit());
        fill("Ravi", "ravi@mail.example", "5550100300", "");
        assertEquals("Enter Pin-Code", submit());
        fill("Ravi", "ravi@mail.example", "5550100300", "600001");
        assertEquals("Please Accept Terms & Conditions", submit());
        // No refusal reached the server's table, so nothing was stored for the number.
        assertEquals(0, server.matching("customers", "customer_phone", "5550100300").length());
    }

    @Test
    public void aRegisteredNumberIsRefused() throws Exception {
        // 5550100200 is already a customer in the server's data, the same number the sign-in test
        // signs in with.
        fill("Asha", "asha@mail.example", "5550100200", "600001");
        form.acceptCheckBox.setChecked(true);
        assertEquals("Already Phone number is Registered!", submit());
        // Still exactly one row, so the refusal added no duplicate.
        assertEquals(1, server.matching("customers", "customer_phone", "5550100200").length());
    }

    @Test
    public void thePinCodeComesFromTheDeviceLocationOnceAllowed() throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(13.08);
        here.setLongitude(80.27);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        DeviceGeocoder.postalCode = "600002";

        // The activity asked for location permission while it was set up; the test reads that
        // request and answers it as the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED, so each of the first three requested permissions
        // is reported granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        // The pin field fills once the location is read and geocoded, which can happen after work
        // posted to the main looper, hence the wait.
        TestBackend.waitFor(() -> form.pinCodeInput.getText().length() > 0);

        assertEquals("600002", form.pinCodeInput.getText().toString());
        // Sets the geocoder back to 600001 for later tests in this JVM, since postalCode is
        // static.
        DeviceGeocoder.postalCode = "600001";
    }

    @Test
    public void aPlaceTheGeocoderCannotNameLeavesThePinCodeToTheCustomer() throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        // A new Location has latitude and longitude 0, and a null postalCode makes the geocoder
        // give no postal code.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        DeviceGeocoder.postalCode = null;
        try {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
            // A condition that never holds makes waitFor run the main looper for the whole 500 ms,
            // giving any lookup time to finish before the field is checked.
            TestBackend.waitFor(() -> false, 500);
            assertEquals("", form.pinCodeInput.getText().toString());
            // Delivers new positions to the screen's location listeners while the geocoder reports
            // no service, which must leave the pin code empty too.
            TestBackend.movesWithoutGeocoder();
            assertEquals("", form.pinCodeInput.getText().toString());
        } finally {
            // Restored in finally because the assertions above may throw and postalCode is shared
            // by all tests.
            DeviceGeocoder.postalCode = "600001";
        }
        // Leaving the form stops the location updates.
        activity.getSupportFragmentManager().beginTransaction().remove(form).commitNow();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theTermsLinkOpensTheTermsWhichCloseOnContinue() {
        activity.findViewById(R.id.accept_terms_link).performClick();
        assertEquals(TermsconditionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Robolectric records a started activity without launching it, so the terms screen is
        // built separately to test its continue button.
        TermsconditionsActivity terms = Robolectric.buildActivity(TermsconditionsActivity.class).setup().get();
        terms.findViewById(R.id.relative_layout_check).performClick();
        assertTrue(terms.isFinishing());
    }
}
