/*
 * Fetches the outlet list with a GET to the api_branches path under the base URL saved in
 * preferences, and shows a blocking progress dialog while it waits. The response and error
 * listeners are each given this activity, and the fields it keeps public are there for them.
 */
package com.app.skmpclient.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.R;

import java.util.ArrayList;
import java.util.List;

import app.client.listener.OutletsErrorListener;
import app.client.listener.OutletsResponseListener;
import app.model2.Outlet;
import app.util.AppUtils;

/** The outlets that deliver: the first becomes the default, a tap chooses another. */
public class OutletsActivity extends AppCompatActivity {
    public Activity activity;
    public ProgressDialog progressDialog;
    public List<Outlet> outlets = new ArrayList<>();
    public RecyclerView recyclerAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlets);
        activity = this;
        recyclerAddress = findViewById(R.id.recyclerAddress);
        findViewById(R.id.back_arrow_left).setOnClickListener(v -> finish());

        progressDialog = AppUtils.showProgressDialog(activity);
        String url = AppUtils.getPreference(activity, "baseurl", "") + "api_branches/";
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new OutletsResponseListener(this), new OutletsErrorListener(this));
        // Caching is off, so each visit fetches the current list.
        request.setShouldCache(false);
        AppUtils.getRequestQueue(activity).add(request);
    }
}
