/*
 * Shows a customer's orders fetched from the server. onCreate inflates the layout, binds views
 * and, when a connection is reported, sends one uncached GET request whose URL ends with the
 * customer id kept in shared preferences. The response and error listeners are built around this
 * activity. parseOrders takes the activity and a response text, refills the shared orders list and
 * switches between the list and the no-record panel. It reads recyclerView, textView_record_found
 * and context, so onCreate must have bound the views and set context before it runs. Both header
 * buttons open the dashboard and close this screen.
 */
package com.app.skmpclient.activity.orders;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.skmpclient.AppController;
import com.app.skmpclient.R;
import com.app.skmpclient.activity.DashboardActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.orders.callbacks.PastOrderErrorListener;
import app.orders.callbacks.PastOrderItemClickListener;
import app.orders.callbacks.PastOrderResponseListener;
import app.offers.ui.OrderAdapter;
import app.network.NetworkChecker;
import app.model2.OrderItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PastOrderActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; parseOrders builds the layout manager and adapter from it,
     * and the request queue lookup and offline toast use it too.
     */
    public Activity context;
    public OrderAdapter orderAdapter;
    public ProgressDialog progressDialog = null;
    public NetworkChecker connectionChecker;
    /**
     * One list reused across responses: parseOrders clears it and appends one OrderItem per
     * element of the items array, and the adapter is handed this same list.
     */
    public ArrayList<OrderItem> orders = new ArrayList<>();
    public String url = "";
    /**
     * Injected by ButterKnife.bind in onCreate and null before that, so parseOrders cannot run
     * earlier.
     */
    @BindView(R.id.myorder_list)
    public RecyclerView recyclerView;

    @BindView(R.id.no_record_found)
    public RelativeLayout textView_record_found;

    /**
     * Fills the order list from the server response and shows it.
     */
    public static void parseOrders(PastOrderActivity activity, String response) {
        // Text that is not JSON, or a missing or non-array items key, jumps to the catch below,
        // which only prints a stack trace and leaves the views as they were.
        try {
            JSONObject object = new JSONObject(response);
            Log.i("Res", "" + object.toString());
            JSONArray jsonArray = object.getJSONArray("items");
            // The list is cleared before the loop, so a failure on a later element leaves it
            // holding only the orders read so far, with no new adapter set.
            activity.orders.clear();
            if (jsonArray.length() > 0) {
                activity.textView_record_found.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                // Each element must be a JSON object or getJSONObject throws, while optString
                // gives an empty string for an absent key. For example, an element holding only
                // app_order_id "17" yields an order with that id and every other field empty.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    OrderItem order = new OrderItem();
                    order.appOrderId = jsonObject.optString("app_order_id");
                    jsonObject.optString("customer_id");
                    order.customerName = jsonObject.optString("customer_name");
                    order.paymentMode = jsonObject.optString("payment_mode");
                    order.orderStatus = jsonObject.optString("order_status");
                    jsonObject.optString("branch_id");
                    jsonObject.optString("branch_name");
                    jsonObject.optString("shipping_chargers");
                    order.orderPlacedDateTime = jsonObject.optString("order_placed_date_time");
                    order.totalAmount = jsonObject.optString("total_amount");
                    order.canceledReason = jsonObject.optString("canceled_reason");
                    order.orderSta = jsonObject.optString("order_sta");
                    order.driverAssignStatus = jsonObject.optString("driver_assign_status");
                    order.orderAssignDriverName = jsonObject.optString("order_assign_driver_name");
                    order.driverPhoneNumber = jsonObject.optString("driver_phone_number");
                    order.orderType = jsonObject.optString("order_type");
                    order.dtAdvance = jsonObject.optString("dt_advance");
                    order.addressId = jsonObject.optString("address_id");
                    order.driverCDateTime = jsonObject.optString("driver_c_date_time");
                    order.deliveryCharges = jsonObject.optString("delivery_charges");
                    order.discount = jsonObject.optString("discount");
                    activity.orders.add(order);
                }
                if (activity.orders.size() > 0) {
                    activity.textView_record_found.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    activity.textView_record_found.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                }
                // Span count 1 gives a single column, one order per row.
                GridLayoutManager manager = new GridLayoutManager(activity.context, 1);
                activity.recyclerView.setLayoutManager(manager);
                // A new adapter is built on every non-empty response instead of refreshing an
                // earlier one.
                activity.orderAdapter = new OrderAdapter(activity.context, activity.orders);
                activity.recyclerView.setAdapter(activity.orderAdapter);
                // The adapter keeps its click handler in a static field
                OrderAdapter.clickListener = new PastOrderItemClickListener(activity);
            } else {
                // An empty items array shows the no-record panel; an adapter from an earlier
                // response stays attached to the hidden list.
                activity.textView_record_found.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(R.layout.activity_pasts_orders);
        ButterKnife.bind(this);
        // Must be set here because the request queue lookup and the toast below read it.
        context = this;

        connectionChecker = new NetworkChecker(this);
        connectionChecker = new NetworkChecker(this);

        if(connectionChecker.isConnected()) {
            String url_branch =  "api_cust_ord_cpmt_dtls/";
            // Mode 0 is MODE_PRIVATE. A missing customer_id falls back to an empty string, leaving
            // the URL ending in the path's slash.
            SharedPreferences preferences = PastOrderActivity.this.getSharedPreferences("SKM_STALL_DRIVER", 0);
            String customer_id = preferences.getString("customer_id", "");
            // With customer_id "42" the URL is baseUrl followed by api_cust_ord_cpmt_dtls/42.
            url = AppController.baseUrl + url_branch + customer_id;
            System.out.println("url" + url);

            Request stringRequest = new StringRequest(Request.Method.GET, url,
                    new PastOrderResponseListener(this),
                    new PastOrderErrorListener(this));


            RequestQueue requestQueue = AppUtils.getRequestQueue(context);
            // A 60000 ms timeout with one retry; on a retry Volley adds timeout times the
            // multiplier, so with 1.0 the second attempt may wait 120000 ms, about three minutes
            // in total.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    1, 1.0f));
            // Turns off Volley's response cache, so each opening of the screen asks the server
            // again.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        } else {
            // Offline, no request is sent and both views keep the visibility set in the layout.
            Toast.makeText(context,getString(R.string.no_internet_connection),Toast.LENGTH_SHORT).show();
        }

    }
    @OnClick(R.id.image_back)
    public void back_arrow_left(View view) {
        // Starts a new dashboard and finishes this activity, so back navigation does not return
        // here.
        startActivity(new Intent(context, DashboardActivity.class));
        finish();
    }
    @OnClick(R.id.new_order)
    public void new_order_click(View view) {
        // Same route as the back arrow: dashboard opened, this screen closed.
        startActivity(new Intent(context, DashboardActivity.class));
        finish();
    }

}
