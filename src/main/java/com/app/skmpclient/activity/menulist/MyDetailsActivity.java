/*
 * Profile-edit screen that shows the stored customer name, email and phone in editable fields and
 * posts the edited values to the server. btnUpdate checks connectivity and calls updateProfile,
 * which shows a progress dialog and queues a Volley POST. The POST's parameters come from the
 * three fields plus the stored customer id. If the response contains the SUCCESS title, the new
 * values are saved to preferences and read back into the fields; a network error shows an alert
 * instead. Both callbacks dismiss the dialog held in progressDialog.
 */
package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.skmpclient.AppController;
import com.app.skmpclient.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.network.NetworkChecker;

import java.util.HashMap;
import java.util.Map;

public class MyDetailsActivity extends AppCompatActivity {

    @BindView(R.id.etUsername)
    public EditText etUsername;
    @BindView(R.id.etEmail)
    public EditText etEmail;
    @BindView(R.id.etphonenumber)
    public EditText etphonenumber;

    /**
     * Created in onCreate and used only by btnUpdate to decide whether to send the request.
     */
    public NetworkChecker connectionChecker;
    /**
     * Holds the dialog shown by updateProfile so the response and error callbacks can dismiss it;
     * each updateProfile call replaces it with a new dialog.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Loaded once in onCreate from preferences and sent unchanged as customer_id; it is empty if
     * no id was stored.
     */
    public String customerId = "";
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_details);
        ButterKnife.bind(this);
        activity = this;
        connectionChecker = new NetworkChecker(this);

        customerId = getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_id", "");
        etEmail.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_email", ""));
        etUsername.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_name", ""));
        etphonenumber.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_phone", ""));


    }

    @OnClick(R.id.image_back)
    public void image_bddack(View view) {
        finish();
    }

    @OnClick(R.id.btnUpdate)
    public void btnUpdate(View v) {
        try {
            // With no connection, only a toast is shown; no request and no progress dialog is
            // created.
            if (connectionChecker.isConnected()) {


                updateProfile();

            } else {
                Toast.makeText(MyDetailsActivity.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateProfile() {

        // The endpoint is the shared AppController.baseUrl plus this path, so it follows whatever
        // base URL the app is configured with.
        String url = AppController.baseUrl + "app_profile_updates/";

        Log.i("url", url);
        progressDialog = AppUtils.showProgressDialog(MyDetailsActivity.this);

        Request<String> updateProfileRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("Response", response);
                Log.i("Resp:", response);
                try {
                    Log.i("", "RESP: " + response);
                    // Success is judged by the HTML title in the body, not by the HTTP status; any
                    // other body Volley delivers dismisses the dialog without saving or showing a
                    // message.
                    if (response.contains("<title>SUCCESS</title>")) {
                        AppUtils.showMessage(MyDetailsActivity.this, "Update Successfully!");
                        // The fields are saved, then reloaded from SKM_STALL_DRIVER, the same file
                        // onCreate reads, so the display shows what that file holds after the
                        // save.
                        AppUtils.savePreference(MyDetailsActivity.this, "customer_name", etUsername.getText().toString());
                        AppUtils.savePreference(MyDetailsActivity.this, "customer_email", etEmail.getText().toString());
                        AppUtils.savePreference(MyDetailsActivity.this, "customer_phone", etphonenumber.getText().toString());
                        etEmail.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_email", ""));
                        etUsername.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_name", ""));
                        etphonenumber.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_phone", ""));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf turns a null error message into the text null, so the log call
                // always gets a string.
                Log.d("Error.Response", String.valueOf(error.getMessage()));
                progressDialog.dismiss();
                AppUtils.showAlert(MyDetailsActivity.this, getResources().getString(R.string.server_connection_error));

            }
        }) {

            @Override
            public Map<String, String> getParams() {

                // Volley calls getParams when it builds the POST body, so the values are the ones
                // in the fields at send time; xxreturnmsg is sent with the same fixed value on
                // every request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("customer_email", etEmail.getText().toString());
                params.put("xxreturnmsg", "addsuccess");
                params.put("customer_name", etUsername.getText().toString());
                params.put("customer_phone", etphonenumber.getText().toString());
                params.put("customer_id", customerId);
                Log.i("params:", "" + params.toString());
                return params;
            }
        };


        // Adding request to request queue
        RequestQueue requestQueue = AppUtils.getRequestQueue(MyDetailsActivity.this);
        // Each attempt has a 60000 ms timeout, with Volley's default retry count and backoff
        // multiplier.
        updateProfileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        updateProfileRequest.setShouldCache(false);
        requestQueue.add(updateProfileRequest);


    }
}
