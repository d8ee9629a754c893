/*
 * Checks the outlets list and the location picker against the test backend, with DeviceGeocoder as
 * the geocoder shadow and a number signed in by setUp. The outlets test reads the stored branch
 * preferences before and after a tap. The picker tests place the device with TestBackend.deviceAt
 * and read the text the picker shows, including the path through the location settings request
 * when both providers are off.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import com.app.skmpclient.activity.LocationPickerActivity;
import com.app.skmpclient.activity.OutletsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class OutletsAndLocationPickerTest {
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.signedIn("5550100200");
    }

    @Test
    public void theOutletsListStoresTheFirstThenTheChosenOne() throws Exception {
        OutletsActivity outlets = Robolectric.buildActivity(OutletsActivity.class).setup().get();
        // Three outlet rows load, and the first one is stored as the branch before any tap.
        assertTrue(TestBackend.waitFor(() -> outlets.recyclerAddress.getChildCount() == 3));
        assertEquals("R05", AppUtils.getPreference(outlets, "branch_id", ""));

        // Tapping the third row stores its id, name and supervisor number in place of the first
        // outlet's.
        outlets.recyclerAddress.getChildAt(2).findViewById(R.id.addressSelected).performClick();
        assertEquals("R01", AppUtils.getPreference(outlets, "branch_id", ""));
        assertEquals("ACME Mart-T Nagar", AppUtils.getPreference(outlets, "branch_name", ""));
        assertEquals("5550100101", AppUtils.getPreference(outlets, "supervisor_number", ""));
    }

    @Test
    public void thePickerShowsWhereTheDeviceIs() throws Exception {
        TestBackend.deviceAt("600017");
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> picker.locationText.getText().toString().contains("600017")));
        // The shown text must hold the device's coordinates as well as the code given to deviceAt.
        assertTrue(picker.locationText.getText().toString().contains("13.08, 80.27"));
    }

    @Test
    public void withLocationOffThePickerAsksForTheSettingsThenShowsTheLocation() throws Exception {
        LocationManager manager = (LocationManager) TestBackend.afterSplash().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the picker asks through an intent sender to turn location on
        // instead of reading a location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> shadowOf(picker).getLastIntentSenderRequest() != null));
        // The request code is 2, and the result below must carry it; the text stays empty until
        // then.
        assertEquals(2, shadowOf(picker).getLastIntentSenderRequest().requestCode);
        assertEquals("", picker.locationText.getText().toString());

        // The person turns location on in the settings, which answers the request with RESULT_OK.
        TestBackend.deviceAt("600017");
        // The result is delivered with the same code after the device has a location, and the
        // picker must then show it.
        shadowOf(picker).callOnActivityResult(2, android.app.Activity.RESULT_OK, null);
        assertTrue(TestBackend.waitFor(() -> picker.locationText.getText().toString().contains("600017")));
    }
}
