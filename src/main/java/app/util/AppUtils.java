/*
 * Static helpers for string preferences stored in one private SharedPreferences file, for a
 * blocking progress dialog, and for toasts and alerts. It also keeps one Volley request queue,
 * created lazily from the application context and reused on every later call.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one preferences and UI helper: every setting lives in the "SKM_STALL_DRIVER" file,
 * which some screens also read directly.
 */
public final class AppUtils {
    public static final String PREFERENCES = "SKM_STALL_DRIVER";
    private static RequestQueue requestQueue;

    private AppUtils() {
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void savePreference(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background. A later
        // read in the same process sees the new value, but a failed disk write is not reported.
        editor.apply();
    }

    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        // The dialog cannot be cancelled, so the caller must dismiss the returned dialog itself,
        // on success and on error.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** True while the activity can still take a dialog change. */
    public static boolean isActivityRunning(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * synchronized so that two threads cannot each create a queue. The application context keeps
     * the shared queue from holding on to an activity after it is destroyed.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }
}
