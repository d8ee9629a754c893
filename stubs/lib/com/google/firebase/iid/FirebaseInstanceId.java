/* Stand-in for Firebase (firebase-common, firebase-iid): a push-token service that can not run here.
 * The app starts without it; no token is ever issued. Only the members this app calls. */
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The token, or null while none has been issued (here: always). */
    public String getToken() {
        return null;
    }
}
