package com.app.skmpclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.skmpclient.server.BackendServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.database.AppDatabaseProvider;
import app.util.AppUtils;

/** The backend replacement for the tests: one server a JVM, its state reset for each test. */
public final class TestBackend {
    public static final String API = "/ords/a03617/api_stall_v2/";
    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the server once, points server.origin at it and forgets earlier tests' state. */
    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer(0);
        }
        server.reset();
        System.setProperty("server.origin", server.origin());
        AppController.baseUrl = server.origin() + API;
        Field database = AppDatabaseProvider.class.getDeclaredField("instance");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((AppDatabaseProvider) database.get(null)).database.close();
        }
        clearStatic(AppDatabaseProvider.class, "instance");
        clearStatic(AppUtils.class, "requestQueue");
        // A tap's re-enabling runs on the main looper, which the last test may have left unrun.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        return server;
    }

    /** What the splash screen stores, so that a test may start at a later screen. */
    public static Context afterSplash() {
        Context context = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5d1a0c9e4f7b2381");
        AppUtils.savePreference(context, "baseurl", AppController.baseUrl);
        return context;
    }

    /** What sign-in stores for a registered customer (the phone lookup's answer and "IN"), and the customer's fields the home screen stores from it. */
    public static Context signedIn(String phone) throws Exception {
        Context context = afterSplash();
        org.json.JSONArray found = server.matching("customers", "customer_phone", phone);
        AppUtils.savePreference(context, "customer_response", new org.json.JSONObject().put("items", found).toString());
        AppUtils.savePreference(context, "sign_in_remenber_status_users", "IN");
        for (String field : new String[]{"customer_id", "customer_name", "customer_phone", "customer_email"}) {
            AppUtils.savePreference(context, field, found.getJSONObject(0).optString(field));
        }
        return context;
    }

    /** Signed in, with the Anna Nagar outlet chosen as the home screen stores it. */
    public static Context atOutlet(String phone) throws Exception {
        Context context = signedIn(phone);
        AppUtils.savePreference(context, "branch_id", "R05");
        AppUtils.savePreference(context, "branch_customer_id", "B05");
        return context;
    }

    /** The device at a place, with location allowed: its geocoder names the place by the pin code. */
    public static void deviceAt(String pin) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_NETWORK_STATE);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location location = new android.location.Location(provider);
            location.setLatitude(13.08);
            location.setLongitude(80.27);
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
        DeviceGeocoder.postalCode = pin;
    }

    /** The device moves where it has no geocoder service, and the screen's location updates hear of it. */
    public static void movesWithoutGeocoder() {
        android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        DeviceGeocoder.noService = true;
        try {
            for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
                android.location.Location location = new android.location.Location(provider);
                location.setLatitude(13.09);
                location.setLongitude(80.28);
                shadowOf(manager).simulateLocation(location);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            DeviceGeocoder.noService = false;
        }
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper, its clock in step, until the condition holds (network answers arrive there), for 10 s at most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10000);
    }

    /** The same, for at most the given milliseconds: with a condition that never holds, lets that time pass. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** A failed request's progress dialog closes and an alert says that the server could not be reached. */
    public static void assertFailureShown(android.app.Dialog progress) throws InterruptedException {
        org.junit.Assert.assertTrue(waitFor(() -> !progress.isShowing()));
        org.junit.Assert.assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_connection_error),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
