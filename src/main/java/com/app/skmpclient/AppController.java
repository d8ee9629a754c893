package com.app.skmpclient;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class AppController extends Application {


    public static String baseUrl = serverUrl("http://203.0.113.10:8075/ords/a03617/api_stall_v2/");



    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    /**
     * The URL as given, or, when the system property server.origin is set (e.g.
     * http://127.0.0.1:8075), the same path on that origin.
     */
    public static String serverUrl(String url) {
        String origin = System.getProperty("server.origin");
        if (origin == null || origin.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return origin + (path < 0 ? "" : url.substring(path));
    }
}
