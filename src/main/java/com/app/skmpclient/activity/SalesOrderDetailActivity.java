/*
 * Loads one order through a chain of GET requests, each sent through send: onCreate asks for the
 * order detail, and loadOrderItems shows the lines and amounts and then asks for the customer.
 * loadOrderItems, fetchCustomerAddress, fetchCashReceipt and markCashReceived are static and take
 * the activity, so listener classes can drive each next step. Staff choose a status from STATUSES;
 * updateOrderStatus posts it together with an SMS record, and submitCashReceived posts the cash
 * entry. The public fields carry the state between requests and their listeners.
 */
package com.app.skmpclient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.AppController;
import com.app.skmpclient.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.client.listener.CashReceivedRequest;
import app.client.listener.OrderDetailErrorCallback;
import app.client.listener.SalesOrderAddressResponseListener;
import app.client.listener.SalesOrderCancelClickListener;
import app.client.listener.SalesOrderDetailsResponseListener;
import app.client.listener.SalesOrderErrorDismissListener;
import app.client.listener.SalesOrderErrorHandler;
import app.client.listener.SalesOrderErrorListener;
import app.client.listener.SalesOrderErrorLogger;
import app.client.listener.SmsRecordErrorLogger;
import app.client.listener.SalesOrderLocationClickListener;
import app.client.listener.SalesOrderResponseListener;
import app.client.listener.CashReceivedResponseListener;
import app.client.listener.CashReceiptResponseListener;
import app.client.listener.SalesOrderSuccessListener;
import app.client.listener.SmsRequest;
import app.model2.DataRecord;
import app.offers.ui.ProductOrderAdapter;
import app.util.AppUtils;
import butterknife.ButterKnife;

/**
 * The staff's view of one order, started by an Intent with the order's extras: its lines and
 * amounts, the customer and the delivery address, a status change with an SMS record for the
 * driver, and the cash received. Views and clicks are bound in SalesOrderDetailActivity_ViewBinding.
 */
public class SalesOrderDetailActivity extends AppCompatActivity {
    /**
     * The order of the choices in the status dialog. The dialog's which index points into this
     * array.
     */
    public static final String[] STATUSES = {"Picked", "Delivered", "Canceled"};

    public Activity hostActivity;
    public ProgressDialog progressDialog;

    public RecyclerView recyclerView;
    public TextView textView_order_number, textView_order_place, textView_order_pay_by;
    public TextView text_view_shipping_charge_amount, text_view_cart_amount, text_view_total_amount;
    public TextView customer_name, address_name_one, address_name_two, phone_number;
    public TextView city_textview, state_textview, pincode_textview;
    public TextView text_view_order_status, reason_text_view, textview_completed, textView_driver_status;
    public TextView textView_cash_status, changes_order_status, textView_order_Type;
    public Button btn_view_order_details;
    public RelativeLayout order_status_layout;
    public LinearLayout cancel_status_layout;
    public EditText etmessage_res_textview;
    public CardView cardview_assign_driver;
    public ImageView image_cash_received_entry, img_phone, img_location;

    public String orderId, customerId, orderTotalAmount, deliveryCharges;
    /**
     * These start as the text "null" rather than null, so a status post made before any choice
     * sends that text.
     */
    public String orderStatus = "", selectedStatus = "null", statusMessage = "null";
    public String customerPhone = "";
    public String dispatchDateTime = "", cashReceiptMessage = "";
    /**
     * The latitude and longitude text for the map link. While both are empty, the URI becomes
     * "geo:,?q=,".
     */
    public String gpsNoteOne = "", gpsNoteTwo = "";
    public ArrayList<DataRecord> orderItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_detail);
        // Must run after setContentView, because the views it finds belong to that layout, and
        // before the setText calls below.
        ButterKnife.bind(this);
        hostActivity = this;

        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        customerId = intent.getStringExtra("customer_id");
        orderTotalAmount = intent.getStringExtra("order_total_amount");
        deliveryCharges = intent.getStringExtra("delivery_charges");
        // Prefixing "" turns a missing extra into the text "null" instead of a null string.
        orderStatus = "" + intent.getStringExtra("order_sta");
        textView_order_number.setText("Order No -#" + orderId);
        textView_order_place.setText("Order Placed at: " + intent.getStringExtra("order_date_time"));
        textView_order_pay_by.setText("Pay by: " + intent.getStringExtra("order_payment_mode"));
        textView_order_Type.setText("" + intent.getStringExtra("ordertype"));
        text_view_order_status.setText(orderStatus);
        textView_driver_status.setText("" + intent.getStringExtra("order_assign_driver_name"));
        cancel_status_layout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Each new dialog replaces this field, so only the latest dialog is reachable through it.
        progressDialog = AppUtils.showProgressDialog(hostActivity);
        send(new StringRequest(Request.Method.GET, AppController.baseUrl + "api_cust_ord_detail/" + orderId,
                new SalesOrderSuccessListener(this), new OrderDetailErrorCallback(this)));
    }

    /**
     * Every request passes through here, so caching is always off and the one shared queue is
     * always used.
     */
    public void send(Request<String> request) {
        request.setShouldCache(false);
        AppUtils.getRequestQueue(hostActivity).add(request);
    }

    /** Shows the order's lines and amounts, then asks for the customer. */
    public static void loadOrderItems(SalesOrderDetailActivity activity, String response) {
        // Cleared first so that a repeated response does not double the lines. The adapter below
        // is given this same list.
        activity.orderItems.clear();
        double cartAmount = 0;
        try {
            JSONArray items = new JSONObject(response).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject object = items.getJSONObject(i);
                DataRecord item = new DataRecord();
                item.first = object.optString("app_product_id");
                item.second = object.optString("app_product_name");
                item.third = object.optString("app_product_price");
                item.fourth = object.optString("app_product_group_name");
                item.fifth = object.optString("app_product_quantity");
                activity.orderItems.add(item);
                // Each line adds price times quantity: for example, 45.50 × 2 plus 30 × 1 gives
                // 121.00. Bad JSON or a bad number ends the loop at that item. The lines read so
                // far are still shown, and the failing item stays in the list but is left out of
                // the sum.
                cartAmount += Double.parseDouble(item.third) * Double.parseDouble(item.fifth);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        // The "0.00" pattern always shows two decimals, so 121 prints as 121.00.
        DecimalFormat format = new DecimalFormat("0.00");
        String rupee = activity.getString(R.string.syb_indian_rupees);
        activity.recyclerView.setAdapter(new ProductOrderAdapter(activity, activity.orderItems));
        activity.text_view_cart_amount.setText(rupee + format.format(cartAmount));
        // The delivery charge and the total come straight from the Intent extras, not from the
        // cart amount computed above.
        activity.text_view_shipping_charge_amount.setText(rupee + activity.deliveryCharges);
        activity.text_view_total_amount.setText(rupee + activity.orderTotalAmount);
        // Sent even when parsing failed, so the customer details still load.
        activity.send(new StringRequest(Request.Method.GET, AppController.baseUrl + "api_customer_dtl/" + activity.customerId,
                new SalesOrderDetailsResponseListener(activity), new SalesOrderErrorDismissListener(activity)));
    }

    public static void fetchCustomerAddress(SalesOrderDetailActivity activity) {
        activity.send(new StringRequest(Request.Method.GET, AppController.baseUrl + "api_address/" + activity.customerId,
                new SalesOrderAddressResponseListener(activity), new SalesOrderErrorListener(activity)));
    }

    public static void fetchCashReceipt(SalesOrderDetailActivity activity) {
        activity.send(new StringRequest(Request.Method.GET, AppController.baseUrl + "api_cash_receipt/" + activity.orderId,
                new CashReceiptResponseListener(activity), new SalesOrderErrorLogger(activity)));
    }

    /** A stored receipt for the order means the cash was received. */
    public static void markCashReceived(SalesOrderDetailActivity activity, String response) {
        boolean received = false;
        try {
            // Any entry in items counts as received. Missing or malformed JSON leaves the value
            // false.
            received = new JSONObject(response).getJSONArray("items").length() > 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.textView_cash_status.setText(received ? "Cash Received" : "Cash Not Received");
        // The cash entry icon is visible only while no receipt exists.
        activity.image_cash_received_entry.setVisibility(received ? View.GONE : View.VISIBLE);
    }

    public void showOrderStatusOptions() {
        new AlertDialog.Builder(this)
                .setTitle("Order status")
                .setItems(STATUSES, (dialog, which) -> {
                    // which is the tapped row. For example, 2 selects "Canceled" and shows the
                    // reason layout.
                    selectedStatus = STATUSES[which];
                    changes_order_status.setText(selectedStatus);
                    cancel_status_layout.setVisibility(selectedStatus.equals("Canceled") ? View.VISIBLE : View.GONE);
                })
                .show();
    }

    /** Sends the chosen status, then records the SMS that tells the driver. */
    public void updateOrderStatus() {
        // Locale.US keeps the AM/PM marker in English whatever the device's language is.
        dispatchDateTime = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(new Date());
        cashReceiptMessage = "Order " + orderId + " is " + selectedStatus + ": " + statusMessage;
        progressDialog = AppUtils.showProgressDialog(hostActivity);
        send(new StringRequest(Request.Method.POST, AppController.baseUrl + "update_orders_status_live/",
                new SalesOrderResponseListener(this), new SalesOrderErrorHandler(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("ord_status", selectedStatus);
                params.put("ord_sta", selectedStatus);
                params.put("xxreturnmsg", "addsuccess");
                params.put("ord_id", orderId);
                params.put("canceled_reason", statusMessage);
                params.put("dr_date_time", dispatchDateTime);
                return params;
            }
        });
        // The SMS record is posted at once, not after the status post succeeds, and its response
        // is only logged.
        send(new SmsRequest(this, Request.Method.POST, AppController.baseUrl + "api_sms_dtl/",
                response -> Log.i("SMS record", response), new SmsRecordErrorLogger(this)));
        // The status shown on screen changes right away, before the server answers.
        orderStatus = selectedStatus;
        text_view_order_status.setText(orderStatus);
    }

    public void submitCashReceived() {
        progressDialog = AppUtils.showProgressDialog(hostActivity);
        send(new CashReceivedRequest(this, Request.Method.POST, AppController.baseUrl + "api_cash_received/",
                new CashReceivedResponseListener(this), new SalesOrderErrorHandler(this)));
    }

    /** The location icon: the delivery address on a map, once the GPS is on. */
    public void ImageView(View view) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off the map is not opened. The two listener classes handle the user's answer.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(this)
                    .setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new SalesOrderLocationClickListener(this))
                    .setNegativeButton("No", new SalesOrderCancelClickListener(this))
                    .show();
        } else {
            // The geo URI places the map at the coordinates and also searches for them, for
            // example "geo:12.9,80.2?q=12.9,80.2".
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + gpsNoteOne + "," + gpsNoteTwo
                    + "?q=" + gpsNoteOne + "," + gpsNoteTwo)));
        }
    }
}
