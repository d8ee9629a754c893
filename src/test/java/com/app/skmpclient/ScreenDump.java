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
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

/**
 * The app's start, run by LaunchApp (its name matches no Surefire pattern, so mvn test skips it). It
 * starts the LAUNCHER activity under Robolectric, keeps the back stack of the activities the app starts,
 * prints each screen's views (and writes a PNG of it with -Dlaunch.png=DIR). -Dlaunch.args lists what a
 * person does, in order: "id" taps the view with that id, "\"text\"" the view that shows the text (a tap
 * goes to the nearest clickable parent or list row), "id=text" types text into it, chooses the spinner
 * entry that shows it or sets a rating, "dialog+" and "dialog-" press a dialog's positive or negative
 * button, "back" presses Back, "am start -n PACKAGE/.Activity --es KEY VALUE ..." starts an exported
 * activity with string extras, "location off" / "location on" switch the device's location, "result+" /
 * "result-" answer what the app last asked the system for a result, "allow" grants the permissions the app last asked for, "wait=N" lets N
 * seconds pass, and "-" reads further steps from standard input. While a dialog shows, steps reach it
 * alone. -Dlaunch.location=lat,lng sets the device's location (which the device's geocoder names by
 * -Dlaunch.postcode).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class ScreenDump {
    private static int shot;
    private final java.util.Deque<ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();
    private Activity current;
    private Dialog shownDialog;
    private ShadowActivity.IntentSenderRequest asked;
    private int toasts;
    private Bitmap frame;

    @Test
    public void launch() throws Exception {
        setLocation(System.getProperty("launch.location", ""), true);
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5d1a0c9e4f7b2381");
        DeviceGeocoder.postalCode = System.getProperty("launch.postcode", DeviceGeocoder.postalCode);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        open(new Intent(main).setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));

        String args = System.getProperty("launch.args", "").trim();
        // Steps are comma separated, except within quotes.
        List<String> steps = new java.util.ArrayList<>(java.util.Arrays.asList(args.isEmpty() ? new String[0] : args.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")));
        java.io.BufferedReader input = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
        while (!steps.isEmpty() && !stack.isEmpty()) {
            String step = steps.remove(0).trim();
            Dialog dialog = dialogOnShow();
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
                if (dialog instanceof android.app.AlertDialog) {
                    ((android.app.AlertDialog) dialog).getButton(step.endsWith("+")
                            ? android.app.AlertDialog.BUTTON_POSITIVE : android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
                }
            } else if (step.equals("location on") || step.equals("location off")) {
                System.out.println(">>> switch the device's " + step);
                setLocation(System.getProperty("launch.location", ""), step.endsWith("on"));
            } else if (step.startsWith("result") && asked != null) {
                System.out.println(">>> the system answers request " + asked.requestCode + (step.endsWith("+") ? " with OK" : " as cancelled"));
                shadowOf(current).callOnActivityResult(asked.requestCode, step.endsWith("+") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            } else if (step.equals("back")) {
                System.out.println(">>> press Back");
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    current.onBackPressed();
                }
            } else if (step.startsWith("am start ")) {
                startExported(step);
                continue;
            } else if (step.startsWith("\"")) {
                String text = step.substring(1, step.lastIndexOf('"'));
                View view = find(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text), nth(step));
                if (view == null) {
                    System.out.println("no view shows " + step);
                    return;
                }
                System.out.println(">>> tap " + step);
                tap(view);
            } else {
                String[] parts = step.split("=", 2);
                int id = current.getResources().getIdentifier(parts[0].split("#")[0], "id", current.getPackageName());
                View view = id == 0 ? null : find(v -> v.getId() == id, nth(parts[0]));
                if (view == null) {
                    System.out.println("no view with id " + parts[0]);
                    return;
                }
                if (parts.length == 1) {
                    System.out.println(">>> tap " + parts[0]);
                    tap(view);
                } else if (view instanceof AdapterView) {
                    System.out.println(">>> choose \"" + parts[1] + "\" in " + parts[0]);
                    choose((AdapterView<?>) view, parts[1]);
                } else if (view instanceof RatingBar) {
                    System.out.println(">>> rate " + parts[1] + " in " + parts[0]);
                    ((RatingBar) view).setRating(Float.parseFloat(parts[1]));
                } else {
                    System.out.println(">>> type \"" + parts[1] + "\" into " + parts[0]);
                    ((TextView) view).setText(parts[1]);
                }
            }
            follow();
        }
    }

    /** A touch goes to the nearest clickable view under the finger; a list's row reports its item click. */
    private static void tap(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    /** Selects the entry of a spinner or list that shows the value (runs of spaces read as one). */
    private static void choose(AdapterView<?> list, String value) {
        for (int i = 0; i < list.getCount(); i++) {
            View entry = list.getAdapter().getView(i, null, list);
            if (entry instanceof TextView && ((TextView) entry).getText().toString().replaceAll("\\s+", " ").trim().equals(value.replaceAll("\\s+", " ").trim())) {
                list.setSelection(i);
                return;
            }
        }
        System.out.println("no entry \"" + value + "\"");
    }

    /** What "am start -n PACKAGE/.Activity --es KEY VALUE ..." does: starts an exported activity of the app with string extras. */
    private void startExported(String command) throws Exception {
        List<String> words = new java.util.ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command);
        while (m.find()) {
            words.add(m.group(1) != null ? m.group(1) : m.group(2));
        }
        Intent intent = new Intent();
        for (int i = 2; i + 1 < words.size(); i++) {
            if (words.get(i).equals("-n")) {
                intent.setComponent(android.content.ComponentName.unflattenFromString(words.get(++i)));
            } else if (words.get(i).equals("--es") && i + 2 < words.size()) {
                intent.putExtra(words.get(i + 1), words.get(i + 2));
                i += 2;
            }
        }
        System.out.println(">>> " + command);
        if (!current.getPackageManager().getActivityInfo(intent.getComponent(), 0).exported) {
            System.out.println("Permission Denial: " + intent.getComponent().flattenToShortString() + " is not exported");
            return;
        }
        open(intent);
    }

    /** Puts the device at lat,lng with its location switched on or off. */
    private static void setLocation(String latLng, boolean on) {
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
            shadowOf(manager).setProviderEnabled(provider, on);
            shadowOf(manager).setLastKnownLocation(provider, on ? location : null);
        }
    }

    /** The dialog of this screen that shows on top, if any. */
    private Dialog dialogOnShow() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == current) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** N of a step's "#N" suffix (the Nth such view, in the order they show), else 1. */
    private static int nth(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("#(\\d+)$").matcher(name);
        return m.find() ? Integer.parseInt(m.group(1)) : 1;
    }

    /** The nth view that a person can touch: on the dialog on show, else on the screen; a person scrolls down what can scroll until it shows. */
    private View find(Predicate<View> matches, int nth) {
        Dialog dialog = dialogOnShow();
        View root = (dialog != null ? dialog.getWindow() : current.getWindow()).getDecorView();
        java.util.TreeSet<String> passed = new java.util.TreeSet<>();
        boolean fromTop = false;
        for (int scrolls = 0; scrolls < 40; scrolls++) {
            List<View> seen = new java.util.ArrayList<>();
            onScreen(root, matches, seen);
            seen.forEach(v -> passed.add(place(v)));
            if (passed.size() >= nth) {
                String wanted = new java.util.ArrayList<>(passed).get(nth - 1);
                return seen.stream().filter(v -> place(v).equals(wanted)).findFirst().orElse(null);
            }
            List<View> scrollable = new java.util.ArrayList<>();
            onScreen(root, v -> v.canScrollVertically(1), scrollable);
            if (scrollable.isEmpty() && !fromTop) {
                // At the end of what scrolls: back to its top, then down again.
                onScreen(root, v -> v.canScrollVertically(-1), scrollable);
                scrollable.forEach(v -> v.scrollBy(0, -1000000));
                fromTop = true;
            } else if (scrollable.isEmpty()) {
                return null;
            } else {
                View last = scrollable.get(scrollable.size() - 1);
                last.scrollBy(0, last.getHeight() / 2);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /** Where a view stands in the screen's order: its index in each parent, a list's row by its position in the list. */
    private static String place(View view) {
        StringBuilder place = new StringBuilder();
        for (View v = view; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            int index = parent instanceof RecyclerView ? ((RecyclerView) parent).getChildAdapterPosition(v)
                    : parent instanceof AdapterView ? ((AdapterView<?>) parent).getPositionForView(v) : parent.indexOfChild(v);
            place.insert(0, String.format("%05d.", index));
        }
        return place.toString();
    }

    /** Adds the matching views that a person sees (a pager keeps its other pages off screen, a closed drawer its rows), in the order they show. */
    private static void onScreen(View view, Predicate<View> matches, List<View> found) {
        if (view.isShown() && matches.test(view) && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), matches, found);
            }
        }
    }

    /** Starts a screen on top of the back stack, as Android does: the one below pauses and stops, and goes when it finished or the intent clears the task. */
    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, intent).setup();
        if (below != null) {
            below.stop();
            for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> old = it.next();
                if (old.get().isFinishing() || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    old.destroy();
                    it.remove();
                }
            }
        }
        stack.push(opened);
        current = opened.get();
        follow();
    }

    /** Lets the app's work finish, prints what shows, and opens the screen the app starts next, or the one below when this one finished. */
    private void follow() throws Exception {
        settle();
        Intent next = shadowOf(current).getNextStartedActivity();
        print(current);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("--- message: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = dialogOnShow();
        if (dialog != null && dialog != shownDialog) {
            System.out.println("--- dialog");
            dump(dialog.getWindow().getDecorView(), 1, current.getResources());
        }
        shownDialog = dialog;
        ShadowActivity.IntentSenderRequest request = shadowOf(current).getLastIntentSenderRequest();
        boolean forResult = request != null && request != asked;
        asked = request;
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(current.getPackageName())) {
            open(next);
        } else if (next != null) {
            System.out.println(">>> the app asks the system for: " + next.getAction() + (next.getData() != null ? " " + next.getDataString() : "")
                    + (next.getAction() != null && next.getAction().endsWith("REQUEST_PERMISSIONS") ? " (a person may \"allow\")"
                    : forResult ? " (for a result: a person may answer \"result+\" or \"result-\")" : ""));
        } else if (current.isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("--- the app has closed");
                return;
            }
            current = stack.peek().restart().resume().get();
            follow();
        }
    }

    /** Lets a second pass on the main looper's clock, so that network answers (on worker threads) arrive. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            // Each pass draws the screen (and its dialog, which is no larger) into one frame, as the display
            // does, so that animations (the drawer) run.
            View screen = current.getWindow().getDecorView();
            if (screen.getWidth() > 0) {
                if (frame == null || frame.getWidth() != screen.getWidth() || frame.getHeight() != screen.getHeight()) {
                    frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                }
                screen.draw(new Canvas(frame));
                Dialog dialog = dialogOnShow();
                if (dialog != null) {
                    dialog.getWindow().getDecorView().draw(new Canvas(frame));
                }
            }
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
        if (v instanceof RatingBar) {
            sb.append(" rating=").append(((RatingBar) v).getRating());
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
