/*
 * Checks how the intro screen handles the GPS provider. With GPS on it starts the dashboard and
 * finishes itself. With GPS off it shows a dialog whose positive button opens the location
 * settings and whose negative button continues to the dashboard. Each test sets the provider
 * before it builds the activity, because setup() runs the check.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.app.skmpclient.activity.DashboardActivity;
import com.app.skmpclient.activity.IntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        // Both tests switch the GPS provider on the shadow of this manager, which they get from
        // the context that TestBackend.afterSplash() returns.
        locationManager = (LocationManager) TestBackend.afterSplash().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void withTheGpsOnItGoesStraightHome() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void withTheGpsOffItOffersTheSettingsOrGoesHomeWithout() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity intro = controller.get();
        assertTrue(intro.gpsDialog.isShowing());

        intro.gpsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted, so the started intent is there
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(intro).getNextStartedActivity().getAction());

        // Both buttons are pressed on one activity. getNextStartedActivity removes each intent it
        // returns, so this assertion sees only the intent the negative button started.
        intro.gpsDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashboardActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
