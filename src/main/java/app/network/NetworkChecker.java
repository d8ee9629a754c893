package app.network;

import android.content.Context;

import app.client.listener.DialogHelper;

/** Tells whether the device has a connected network. */
public class NetworkChecker {
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return DialogHelper.isNetworkConnected(context);
    }
}
