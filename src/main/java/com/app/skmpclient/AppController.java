package com.app.skmpclient;

import android.app.Application;

import app.google.firebase.AppHolder;

public class AppController extends Application {


    public static String baseUrl = "http://203.0.113.10:8075/ords/a03617/api_stall_v2/";



    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.initialize(this);
    }
}
