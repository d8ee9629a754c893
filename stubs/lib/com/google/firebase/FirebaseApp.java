/* Stand-in for Firebase (firebase-common, firebase-iid): a push-token service that can not run here.
 * The app starts without it; no token is ever issued. Only the members this app calls. */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
