/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry
 * here serves: only the members this app calls. Requests run over HttpURLConnection on a worker thread
 * and their results are delivered on the main looper.
 */
package com.androidnetworking;

import android.content.Context;

public final class AndroidNetworking {
    private AndroidNetworking() {
    }

    /** The stand-in needs no set-up: each request opens its own connection. */
    public static void initialize(Context appContext) {
    }
}
