/*
 * Shows the order confirmation after checkout and starts follow-up work. onCreate reads the order
 * id from the intent, runs ThanksOrderDbTask, loads a URL carrying the supervisor number and order
 * id into a WebView, schedules AssignDriverRunnable five seconds later, and, when online, requests
 * the customer's addresses with listener objects built around this activity. parseAddresses fills
 * the confirmation texts from addresses belonging to the stored customer. handleStatusResponse
 * calls postOrderStatus, which posts the fields held in statusCode, statusText, orderId and
 * orderDateTime.
 */
package com.app.skmpclient.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.client.listener.AssignDriverRunnable;
import app.client.listener.ThanksOrderDbTask;
import app.client.listener.ThanksOrderAddressErrorListener;
import app.client.listener.ThanksOrderResponseListener;
import app.model2.AddressItem;
import app.network.NetworkChecker;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.AppController;
import com.app.skmpclient.R;
import com.app.skmpclient.activity.orders.liveOrderActivity;

import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThanksOrderActivity extends AppCompatActivity {
    public Button continueShoppingButton;
    public Button continueMyOrderButton;
    public TextView deliveryAddressView;
    public TextView storeLocationView;
    public TextView confirmTitleView;
    public Activity activity;
    public NetworkChecker connectionDetector;
    /**
     * Set from the "order_id" intent extra and reused in the confirmation texts, the WebView URL
     * and the status post.
     */
    public String orderId = "";
    /**
     * Formatted once in onCreate and sent as "dr_date_time".
     */
    public String orderDateTime = "";

    public ArrayList<AddressItem> addresses = new ArrayList<>();
    public TextView orderIdView;
    public WebView webView;
    public ProgressDialog progressDialog = null;
    public Date date;
    public SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yy");
    /**
     * The pattern pairs a 24-hour hour with an AM/PM marker, so an afternoon time comes out like
     * "14:30 PM".
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
    /**
     * Both status fields start empty and are set in onCreate; getParams reads them when Volley
     * sends the request, not when postOrderStatus is called.
     */
    public String statusCode = "";
    public String statusText = "";
    public TextView confirmMessageView;

    /**
     * Clears addresses, then keeps only items whose customer_id equals, ignoring case, the one
     * stored in the "SKM_STALL_DRIVER" preferences. Every match rewrites all the confirmation
     * texts, so with several matches the last one is what the screen shows; with none, the texts
     * keep their layout values. A reply without "items" throws before the clear, so the previous
     * list stays, and the exception is only printed.
     */
    public static void parseAddresses(ThanksOrderActivity finalThanksOrderActivity, String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            Log.i("Res", "" + jsonObject.toString());
            JSONArray jArr = jsonObject.getJSONArray("items");
            finalThanksOrderActivity.addresses.clear();
            if (jArr.length() > 0) {
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jObj = jArr.getJSONObject(i);
                    AddressItem model = new AddressItem();

                    // The stored customer id is looked up again for each item inside the loop.
                    SharedPreferences settings = finalThanksOrderActivity.getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE);
                    String customerId = settings.getString("customer_id", "");
                    System.out.println(jObj.optString("customer_id"));
                    if (customerId.equalsIgnoreCase(jObj.optString("customer_id"))) {
                        model.addressId = "" + jObj.optString("address_id");
                        // The server field is spelled "adress_line_one"; the key must match that
                        // spelling exactly.
                        model.addressLineOne = (jObj.optString("adress_line_one"));
                        model.addressLineTwo = (jObj.optString("address_line_two"));
                        model.addressLineThree = (jObj.optString("address_line_three"));
                        model.city = (jObj.optString("city"));
                        model.pinCode = (jObj.optString("pin_code"));
                        model.customerId = (jObj.optString("customer_id"));
                        jObj.optString("address_type");
                        model.addressModel = (jObj.optString("address_model"));
                        finalThanksOrderActivity.addresses.add(model);
                        String branchName = AppUtils.getPreference(finalThanksOrderActivity.activity, "branch_name", "");
                        finalThanksOrderActivity.confirmTitleView.setText("Hey, "+AppUtils.getPreference(finalThanksOrderActivity.activity,"customer_name",""));
                        // For order 42 at branch "North", the message starts "Your order id: 42
                        // with store", then puts the branch name, the three address lines and the
                        // pin code on separate lines.
                        finalThanksOrderActivity.confirmMessageView.setText("Your order id: " + finalThanksOrderActivity.orderId + " with store\n"+branchName+"\nShop is placed and will be delivered at \n" +
                                "Door No/Flat No: "+model.addressLineOne+",\n"
                                +model.addressLineTwo+",\n"
                                +model.addressLineThree+
                                "\nPinCode : "+model.pinCode+" ");


                        finalThanksOrderActivity.orderIdView.setText(" " + finalThanksOrderActivity.orderId);
                        finalThanksOrderActivity.storeLocationView.setText(" "+branchName);
                        finalThanksOrderActivity.deliveryAddressView.setText(" Door No/Flat No: "+model.addressLineOne+",\n"
                                +model.addressLineTwo+",\n"
                                +model.addressLineThree+
                                "\nPinCode : "+model.pinCode+" ");
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The body is only logged; any successful reply starts postOrderStatus, and an exception while
     * building that request is caught and printed.
     */
    public static void handleStatusResponse(ThanksOrderActivity finalThanksOrderActivity, String response) {
        Log.i("Resp:", response);
        try {
            finalThanksOrderActivity.postOrderStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void postOrderStatus() {
        // The base address comes from the "baseurl" preference saved by the splash check, whereas
        // the address request in onCreate uses AppController.baseUrl.
        String requestURL = AppUtils.getPreference(activity,"baseurl","")+"update_orders_status_live/";
        Log.i("url Post", requestURL);
        Request<String> fsReq = new StringRequest(Request.Method.POST, requestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response", response);
                logResponse(ThanksOrderActivity.this, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", "" + error.getMessage());
            }
        }) {

            // Volley sends these as form fields of the POST body; "canceled_reason" carries the
            // literal text "null", not an absent value.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params1 = new HashMap<String, String>();
                params1.put("ord_status", statusText);
                params1.put("ord_sta", statusCode);
                params1.put("xxreturnmsg", "addsuccess");
                params1.put("ord_id", orderId);
                params1.put("canceled_reason", "null");
                params1.put("dr_date_time", orderDateTime);
                Log.i("params:",""+params1.toString());
                return params1;
            }

        };
        RequestQueue queue = AppUtils.getRequestQueue(activity);
        int mStatusCode = 60000;
        // 60000 ms first timeout with one retry, and the 1.0 backoff doubles the timeout to 120000
        // ms for that retry.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(mStatusCode, 1, 1.0f);
        fsReq.setRetryPolicy(retryPolicy);
        fsReq.setShouldCache(false);
        queue.add(fsReq);
    }

    /**
     * Only logs the reply; nothing on the screen changes after the status post.
     */
    public static void logResponse(ThanksOrderActivity finalThanksOrderActivity, String resp) {
        Log.d("Response", resp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks_order);
        activity = ThanksOrderActivity.this;
        connectionDetector = new NetworkChecker(activity);

        continueShoppingButton = (Button) findViewById(R.id.continueShopping);
        continueMyOrderButton = (Button) findViewById(R.id.continueMyOrder);
        confirmTitleView = (TextView) findViewById(R.id.confirmTitle);
        orderIdView = (TextView) findViewById(R.id.order_id_num);
        storeLocationView = (TextView) findViewById(R.id.store_location);
        deliveryAddressView = (TextView) findViewById(R.id.delivery_address);
        webView = (WebView) findViewById(R.id.web);
        date = Calendar.getInstance().getTime();
        String fromDate = dateformat.format(date);
        try {
            dateformat.parse(fromDate);
        } catch (ParseException et) {
            et.printStackTrace();
        }
        // date is captured once, so the time shown and posted reflects when this screen was
        // created, not when the status is sent.
        orderDateTime = simpleDateFormat.format(date.getTime());
        confirmMessageView = (TextView) findViewById(R.id.confirmMessage);

        Intent i = getIntent();
        orderId = i.getStringExtra("order_id");
        i.getStringExtra("order_date");
        i.getStringExtra("payment_mode");
        i.getStringExtra("ordertype");
        i.getStringExtra("order_date_time");

        new ThanksOrderDbTask(this).execute();



        progressDialog=AppUtils.showProgressDialog(activity);
        // The supervisor number comes from the "supervisor_number" preference written during the
        // splash version check; loading the URL in the WebView issues it as a GET request.
        String httpsURL = "https://sms.maxmiles.in/api2/send/?username=sms-user@company.example&hash=YOUR_SMS_API_HASH&numbers="+ AppUtils.getPreference(activity,"supervisor_number","") +"&sender=YOUR_SENDER_ID&message="+"Dear Supervisor you got a new Order." +
                "" + "NO: "+orderId+" Regards, ACME MART.";
        webView.loadUrl(httpsURL);
        // JavaScript and a plain WebViewClient are set after loadUrl; the client keeps redirects
        // inside this WebView instead of handing them to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Runs AssignDriverRunnable on the main thread after 5000 ms; the two status fields below
        // are assigned synchronously, before that delay ends.
        new Handler().postDelayed(new AssignDriverRunnable(this), 5000);
        statusCode = "Picked";
        statusText = "Order Picked Up";

        continueMyOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, liveOrderActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the next screen
                // does not return here; the shopping button uses the same flags.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
        continueShoppingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        if (connectionDetector.isConnected()){
            // The stored customer id is appended unencoded as the last path segment.
            String ADDRESS_URL = AppController.baseUrl + "api_address/" + getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_id", "");
            System.out.println("url" + ADDRESS_URL);
            Request<String> fsReq = new StringRequest(Request.Method.GET, ADDRESS_URL, new ThanksOrderResponseListener(this), new ThanksOrderAddressErrorListener(this));
            RequestQueue queue = AppUtils.getRequestQueue(this);
            // Same policy as postOrderStatus: a 60 s timeout with one retry.
            int mStatusCode = 60000;
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(mStatusCode, 1, 1.0f);
            fsReq.setRetryPolicy(retryPolicy);
            fsReq.setShouldCache(false);
            queue.add(fsReq);
        } else {
            Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }


    }

}
