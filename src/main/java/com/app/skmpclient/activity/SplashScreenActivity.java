/*
 * Checks at launch that the installed app version matches the server's before moving on. When
 * online, onCreate picks the first server address, stores it in AppController.baseUrl and the
 * "baseurl" preference, and calls requestVersion. On a Volley error the error listener uses
 * serverIndex to choose the next address and calls requestVersion again. A successful reply is
 * parsed for its items; each is passed to checkVersion and has its settings written to
 * preferences. checkVersion either opens WelcomeActivity or shows an update prompt.
 */
package com.app.skmpclient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.client.listener.DialogOkListener;
import app.network.NetworkChecker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.AppController;
import com.app.skmpclient.R;
import com.app.skmpclient.welcome.WelcomeActivity;

import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    public NetworkChecker connectionDetector;
    public ProgressDialog progressDialog = null;
    public Activity activity;
    /**
     * Which server address the current attempt uses, as text "1", "2" or "3"; the error listener
     * reads it to pick the next one. It stays "0" when no request was made.
     */
    public String serverIndex="0";
    @BindView(R.id.imageview)
    public ImageView imageview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        activity = SplashScreenActivity.this;
        connectionDetector = new NetworkChecker(activity);
        // An offline start only shows a toast; no request is sent and the splash stays open.
        if (connectionDetector.isConnected())
        {
            AppController.baseUrl = AppController.serverUrl("http://203.0.113.10:8075/ords/a03617/api_stall_v2/");
            AppUtils.savePreference(activity,"baseurl",AppController.baseUrl);
            serverIndex="1";
            requestVersion(AppController.baseUrl+"api_version_chk/");
        } else {
            Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }



    public final void requestVersion(String requestURL) {
        // Each call replaces the field with a new dialog; checkVersion dismisses whichever one the
        // field holds at that time.
        progressDialog=AppUtils.showProgressDialog(activity);
        System.out.println(""+requestURL);
        Request<String> fsReq = new StringRequest(Request.Method.GET, requestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String res=response;
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    System.out.println("response:"+res);
                    // getJSONArray throws JSONException when "items" is missing, which reaches the
                    // catch below and shows its message as a toast; an empty array does nothing
                    // and leaves the progress dialog showing.
                    JSONArray jArr = jsonObject.getJSONArray("items");

                    if(jArr.length()>0) {
                            for (int i = 0; i<jArr.length(); i++) {
                                JSONObject jObj = jArr.getJSONObject(i);
                                Log.i("", "" + jObj.optString(""));
                                // checkVersion runs before this item's savePreference calls below,
                                // but those calls still run within this same callback, before any
                                // activity it starts is created.
                                checkVersion(SplashScreenActivity.this, jObj.optString("vers"));
                                String staamt_min = jObj.optString("sta_amt_min");
                                jObj.optString("order_amt_min");
                                // Some values are stored under names that differ from their JSON
                                // fields, e.g. "below_amt" is saved as "amt_below" and
                                // "sta_amt_min" as "order_min_status"; "map_key" is what
                                // SearchlocationActivity reads for its search requests.
                                AppUtils.savePreference(activity,"supervisor_number",jObj.optString("supervisor_number"));
                                AppUtils.savePreference(activity,"amt_below",jObj.optString("below_amt"));
                                AppUtils.savePreference(activity,"delivery_chargers",jObj.optString("delivery_chagers"));
                                AppUtils.savePreference(activity,"order_min_status",staamt_min);
                                AppUtils.savePreference(activity,"map_key",jObj.optString("map_key"));
                        }
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("RVA", "error:" + error);
                // Switch to another server address when the version check fails
                if(serverIndex.equalsIgnoreCase("1")){
                    // Connectivity is rechecked before each retry; when offline the chain stops
                    // with a toast.
                    if (connectionDetector.isConnected()){
                        AppController.baseUrl = AppController.serverUrl("http://203.0.113.20:8075/ords/a03617/api_stall_v2/");
                        AppUtils.savePreference(activity,"baseurl",AppController.baseUrl);
                        serverIndex="2";
                        requestVersion(AppController.baseUrl+"api_version_chk/");
                    } else {
                        Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }else if(serverIndex.equalsIgnoreCase("2")){
                    if (connectionDetector.isConnected()){
                        AppController.baseUrl = AppController.serverUrl("http://203.0.113.30:8075/ords/a03617/api_stall_v2/");
                        AppUtils.savePreference(activity,"baseurl",AppController.baseUrl);
                        serverIndex="3";
                        requestVersion(AppController.baseUrl+"api_version_chk/");
                    } else {
                        Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }else if(serverIndex.equalsIgnoreCase("3")){
                    if (connectionDetector.isConnected()){
                        AppController.baseUrl = AppController.serverUrl("http://203.0.113.10:8075/ords/a03617/api_stall_v2/");
                        AppUtils.savePreference(activity,"baseurl",AppController.baseUrl);
                        serverIndex="3";
                        requestVersion(AppController.baseUrl+"api_version_chk/");
                    } else {
                        Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        RequestQueue queue = AppUtils.getRequestQueue(SplashScreenActivity.this);
        int mStatusCode = 500;
        // Volley's DefaultRetryPolicy(timeoutMs, maxRetries, backoff): a 500 ms first timeout and
        // one retry, where the 1.0 multiplier doubles the timeout to 1000 ms for that retry. The
        // error listener fires only after both attempts fail.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(mStatusCode, 1, 1.0f);
        fsReq.setRetryPolicy(retryPolicy);
        // Caching is off so every launch asks the server rather than reusing a stored reply.
        fsReq.setShouldCache(false);
        queue.add(fsReq);
    }

    /**
     * Compares the server's version text with this package's versionName, ignoring letter case. A
     * match dismisses the progress dialog, opens WelcomeActivity and finishes the splash; any
     * other text shows a cancelable update prompt whose YES button goes to a DialogOkListener
     * holding this screen. If the package lookup fails, versionName stays "" for the comparison.
     */
    public static void checkVersion(SplashScreenActivity splashScreen, String version) {
        String versionName = "";
        try {
            PackageInfo pinfo = splashScreen.getPackageManager().getPackageInfo(splashScreen.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.i("", "" + versionName);
        Log.i("Version Code", "" + versionName);
        String versionname = versionName;
        String versionnews = version;
        if (versionnews.equalsIgnoreCase("" + versionname)) {
            Log.i("Version Code", "" + versionName);
            splashScreen.progressDialog.dismiss();
            Intent showMainResult = new Intent(splashScreen.activity, WelcomeActivity.class);
            splashScreen.startActivity(showMainResult);
            splashScreen.finish();
        } else {
            Log.i("Version Code", "" + versionName);
            splashScreen.progressDialog.dismiss();
            AlertDialog.Builder alertbox = new AlertDialog.Builder(splashScreen.activity);
            alertbox.setMessage("Kindly Update ACME MART APP !");
            alertbox.setCancelable(true);
            alertbox.setPositiveButton("YES",new DialogOkListener(splashScreen));
            alertbox.create().show();
        }
    }

}
