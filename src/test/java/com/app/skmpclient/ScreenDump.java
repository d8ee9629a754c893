package com.app.skmpclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * The app's start, run by LaunchApp (its name matches no Surefire pattern, so mvn test skips it). It
 * starts the LAUNCHER activity under Robolectric, follows every activity the app starts, prints each
 * screen's views (and writes a PNG of it with -Dlaunch.png=DIR). -Dlaunch.args lists what a person
 * does, in order: "id" taps the view with that id, "id=text" types text into it, "dialog+" and
 * "dialog-" press a dialog's positive or negative button, "allow" grants the permissions the app
 * last asked for, "wait=N" lets N seconds pass, and "-" reads further steps from standard input. -Dlaunch.location=lat,lng sets the device's
 * location (which the device's geocoder names by -Dlaunch.postcode).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class ScreenDump {
    private static int shot;
    private Activity current;
    private Dialog shownDialog;
    private int toasts;

    @Test
    public void launch() throws Exception {
        setLocation(System.getProperty("launch.location", ""));
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5d1a0c9e4f7b2381");
        DeviceGeocoder.postalCode = System.getProperty("launch.postcode", DeviceGeocoder.postalCode);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        open(new Intent(main).setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));

        String args = System.getProperty("launch.args", "").trim();
        List<String> steps = new java.util.ArrayList<>(java.util.Arrays.asList(args.isEmpty() ? new String[0] : args.split(",")));
        java.io.BufferedReader input = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
        while (!steps.isEmpty()) {
            String step = steps.remove(0).trim();
            if (step.equals("-")) {
                System.out.println(">>> next step? (one a line; end with an empty line)");
                String line = input.readLine();
                if (line != null && !line.trim().isEmpty()) {
                    steps.add(0, "-");
                    steps.add(0, line.trim());
                }
                continue;
            }
            if (step.startsWith("wait=")) {
                System.out.println(">>> wait " + step.substring(5) + " s");
                for (int i = Integer.parseInt(step.substring(5)); i > 1; i--) {
                    settle();
                }
            } else if (step.equals("allow")) {
                ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
                System.out.println(">>> allow " + String.join(", ", request.requestedPermissions));
                shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            } else if (step.startsWith("dialog")) {
                System.out.println(">>> press " + step);
                if (shownDialog instanceof android.app.AlertDialog) {
                    ((android.app.AlertDialog) shownDialog).getButton(step.endsWith("+")
                            ? android.app.AlertDialog.BUTTON_POSITIVE : android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
                }
            } else {
                String[] parts = step.split("=", 2);
                View view = find(parts[0]);
                if (view == null) {
                    System.out.println("no view with id " + parts[0]);
                    return;
                }
                if (parts.length > 1) {
                    System.out.println(">>> type \"" + parts[1] + "\" into " + parts[0]);
                    ((TextView) view).setText(parts[1]);
                } else {
                    System.out.println(">>> tap " + parts[0]);
                    view.performClick();
                }
            }
            follow(true);
        }
    }

    private static void setLocation(String latLng) {
        if (latLng.isEmpty()) {
            return;
        }
        String[] parts = latLng.split(",");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(Double.parseDouble(parts[0]));
            location.setLongitude(Double.parseDouble(parts[1]));
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
    }

    /** A view of the dialog on show, else of the current screen. */
    private View find(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        if (id == 0) {
            return null;
        }
        View view = shownDialog != null && shownDialog.isShowing() ? shownDialog.findViewById(id) : null;
        view = view != null ? view : onScreen(current.getWindow().getDecorView(), id);
        View below = current.findViewById(id);
        if (view == null && below != null && below.isShown()) {
            // A person scrolls to a view below the screen's edge.
            below.requestRectangleOnScreen(new android.graphics.Rect(0, 0, below.getWidth(), below.getHeight()), true);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            view = onScreen(current.getWindow().getDecorView(), id);
        }
        return view;
    }

    /** The view with the id that a person sees (a pager keeps its other pages off screen). */
    private static View onScreen(View view, int id) {
        if (view.getId() == id && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().get();
        print(current);
        follow(false);
    }

    /** Lets the app's work finish, prints what shows, and opens the screen the app starts next. */
    private void follow(boolean printAgain) throws Exception {
        settle();
        Intent next = shadowOf(current).getNextStartedActivity();
        if (printAgain && next == null && !current.isFinishing()) {
            print(current);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("--- message: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
            shownDialog = dialog;
            System.out.println("--- dialog");
            shadowOf(Looper.getMainLooper()).idle();
            View root = dialog.getWindow().getDecorView();
            dump(root, 1, current.getResources());
        }
        if (next == null) {
            return;
        }
        if (next.getComponent() != null && next.getComponent().getPackageName().equals(current.getPackageName())) {
            open(next);
        } else {
            System.out.println(">>> the app asks the system for: " + next.getAction() + (next.getData() != null ? " " + next.getDataString() : "")
                    + (next.getAction() != null && next.getAction().endsWith("REQUEST_PERMISSIONS") ? " (a person may \"allow\")" : ""));
        }
    }

    /** Lets a second pass on the main looper's clock, so that network answers (on worker threads) arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    static void print(Activity a) throws IOException {
        System.out.println("=== " + a.getClass().getName() + "  title=\"" + a.getTitle() + "\"");
        View root = a.getWindow().getDecorView();
        dump(root, 0, a.getResources());
        String dir = System.getProperty("launch.png", "");
        if (!dir.isEmpty() && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(dir, "screen-" + (++shot) + "-" + a.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("(screenshot: " + out.getAbsolutePath() + ")");
        }
    }

    static void dump(View v, int depth, Resources res) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
            sb.append(" loaded ").append(shadowOf((WebView) v).getLastLoadedUrl());
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, res);
            }
        }
    }
}
