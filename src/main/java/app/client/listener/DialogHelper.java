/*
 * Static helpers for a full-screen loading popup and a connectivity check. The one shared
 * loadingDialog field links the calls: showLoading replaces it with a new dialog, and
 * dismissLoading closes whichever dialog it last held.
 */
package app.client.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;

import com.app.skmpclient.R;

public class DialogHelper {

    public static Dialog loadingDialog = null;

    public static String addressKey = "address";
    public static String latKey = "lat";
    public static String longKey = "long";

    public static void showLoading(Context context) {
        try {
            // The cast needs an Activity context; any other context throws ClassCastException,
            // which is caught, so no dialog appears. The second isFinishing check repeats this one
            // just before show.
            if (!((Activity) context).isFinishing()) {
                LayoutInflater factory = LayoutInflater.from(context);
                View dialogView = factory.inflate(R.layout.popup_loading, null);
                loadingDialog = new Dialog(context, android.R.style.Theme_Translucent);
                loadingDialog.requestWindowFeature(1);
                loadingDialog.setContentView(dialogView);
                // Non-cancelable, so the back key does not close it; it stays until dismissLoading
                // runs.
                loadingDialog.setCancelable(false);
                if (!((Activity) context).isFinishing()) {
                    loadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // Any failure getting the service or network info leaves activeNetwork null, so the method
        // returns false instead of throwing.
        NetworkInfo activeNetwork = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            //Treated as not connected
        }

        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void dismissLoading() {
        try {
            // Does nothing if no dialog was ever created or if it is already closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
