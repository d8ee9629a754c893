package app.client.listener;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.skmpclient.activity.SplashScreenActivity;

/**
 * YES on the update prompt: opens the app's page in the store (the web page when no store app is
 * installed) and closes the splash screen.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {
    private final SplashScreenActivity activity;

    public DialogOkListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        activity.finish();
    }
}
