/*
 * Robolectric tests of the splash screen's server version check against TestBackend's server,
 * whose data and failures a test can change before the activity is built. Building the activity
 * starts the check; nextStarted then runs the main looper until the next activity is started. The
 * tests read the stored preferences, the server index used and any update prompt.
 */
package com.app.skmpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.skmpclient.activity.SplashScreenActivity;
import com.app.skmpclient.server.BackendServer;
import com.app.skmpclient.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void sameVersionStoresTheSettingsAndOpensOnboarding() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = TestBackend.nextStarted(splash);
        assertNotNull("the version check leads on", next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // baseurl stores the origin of the server that answered plus the API path, so later
        // screens call the same server.
        assertEquals(server.origin() + TestBackend.API, AppUtils.getPreference(splash, "baseurl", ""));
        // These values come from the settings in the server's data and are stored as strings.
        assertEquals("30", AppUtils.getPreference(splash, "delivery_chargers", ""));
        assertEquals("5550100100", AppUtils.getPreference(splash, "supervisor_number", ""));
        assertEquals("YES", AppUtils.getPreference(splash, "order_min_status", ""));
    }

    @Test
    public void failingServersAreTriedInTurnUpToTheThird() throws Exception {
        // failNext makes the next two requests to api_version_chk fail, so the first two servers
        // fail and the third answers; serverIndex holds the string "3", not a number.
        server.failNext("api_version_chk", 2);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = TestBackend.nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", splash.serverIndex);
    }

    @Test
    public void anotherVersionAsksForTheUpdateAndOpensTheStore() throws Exception {
        // Changing the server's version to 2.0 makes it differ from the app's, which brings up the
        // update prompt instead of moving on.
        server.data().getJSONObject("version").put("vers", "2.0");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // The prompt appears only after the answer is handled on the main looper, so the test
        // waits for it.
        assertTrue(TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Kindly Update ACME MART APP !", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent store = TestBackend.nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store page for the app's package and finishes the splash
        // screen.
        assertEquals("market://details?id=com.app.skmpclient", store.getDataString());
        assertTrue(splash.isFinishing());
    }
}
