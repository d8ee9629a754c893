/*
 * Runs the order confirmation screen. It reads the cart from the local database to show the item
 * total, charges and the payable amount, shows the saved delivery address, and lets the user
 * choose Order Now or Advance Order and submit. Static handlers take the activity as an argument
 * and read or write its public fields, which are the state shared with the response listener
 * classes. Loading chains requests: loadAddresses calls requestOrderNumber, whose handler sets
 * orderNo and then requests pin validation. Placing an order posts it in submitPayment, while
 * CartItemsTask feeds addItemsToOrder, which posts each line and counts acknowledgements down to
 * sendConfirmSms and the thank-you screen.
 */
package com.app.skmpclient.activity.confirms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.app.skmpclient.AppController;
import com.app.skmpclient.R;
import com.app.skmpclient.activity.ThanksOrderActivity;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import app.offers.ui.CheckoutSummaryAdapter;
import app.database.AppDatabaseProvider;
import app.database.dao.MenuItemDaoImpl;
import app.model2.AddressItem;
import app.model2.CartItem;
import app.network.NetworkChecker;
import app.order.confirm.ConfirmErrorListener;
import app.order.confirm.ConfirmErrorToastListener;
import app.order.confirm.ConfirmFailureToastListener;
import app.order.confirm.ConfirmLoadResponseListener;
import app.order.confirm.ConfirmSaveResponseListener;
import app.order.confirm.ConfirmStatusErrorListener;
import app.order.confirm.DriverDetailsResponseListener;
import app.order.confirm.OrderPlaceRequest;
import app.order.confirm.OrderPlaceResponseListener;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; the static handlers use it as their Context for
     * preferences, toasts, resources and the request queue.
     */
    public Activity contextActivity;
    public RecyclerView itemsRecycler;

    public RelativeLayout checkLayout;

    public TextView totalAmountView, payableTotalView, convenienceChargeView, discountView, outletsAddressView;
    public ImageView backArrow;
    public RadioGroup orderTypeGroup;
    public SingleDateAndTimePicker dateTimePicker;


    /**
     * Holds the lines with a positive quantity, appended by showCartTotals and shown through
     * CheckoutSummaryAdapter.
     */
    public ArrayList<CartItem> cartItems = new ArrayList<>();

    public String pinCode = "";
    /**
     * Holds a code for the last failed line request: -7 for a timeout, -1 for no connection or a
     * network error, -6 for an auth failure and 0 for a server error; other error types leave it
     * unchanged.
     */
    public int errorCode;
    /**
     * Counts the line requests still waiting for a Success reply; addItemsToOrder raises it once
     * per line and handleItemAddResult lowers it.
     */
    public int itemCounter = 0;

    /**
     * addProductToOrder reads this list by position when each request builds its parameters, so
     * its order must stay fixed while those requests are pending.
     */
    public ArrayList<CartItem> cartList = new ArrayList<>();
    public ArrayList<AddressItem> addresses = new ArrayList<>();

    public TextView restaurantName, restaurantAddress;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");
    public SimpleDateFormat orderNoFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Mixes the 24-hour HH with an AM/PM marker, so 2:30 in the afternoon renders as 14:30 PM;
     * this text becomes the order_date extra.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
    public Date currentDate;

    public RadioButton selectedRadio;
    public WebView smsWebView;

    public String totalAmountText = "";
    public String requestUrl = "";
    /**
     * Set in onCreate to a whole number from 1 to 50, since Math.random() is below 1 and the cast
     * truncates; handleOrderNumber appends it to a fallback order number.
     */
    public int randomSuffix = 0;
    public String addressId = "";
    public Date parsedDate = null;
    public String orderDateText = "";

    public SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    public DateFormat dayFormat = new SimpleDateFormat("EEE");
    public String dayName = "";
    public String orderType = "";
    /**
     * These gate the submit button: deliverable comes from handleDeliveryShops and
     * advanceTimeBlocked from the picker listener, while orderNowBlocked starts false and is only
     * read in this class.
     */
    public Boolean orderNowBlocked = false, advanceTimeBlocked = false, deliverable = false;
    public ProgressDialog progressDialog = null;
    public NetworkChecker networkChecker;
    /**
     * orderNo is filled by handleOrderNumber and sent with every line. orderDateTime holds the
     * picker's last displayed text and stays empty until the user moves the picker.
     */
    public String orderNo = "", orderDateTime = "";
    public Intent thanksIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        contextActivity = ConfirmActivity.this;

        networkChecker = new NetworkChecker(ConfirmActivity.this);
        orderTypeGroup = findViewById(R.id.radioGroup_type);
        restaurantName = findViewById(R.id.restName);
        restaurantAddress = findViewById(R.id.restAddress);
        backArrow = findViewById(R.id.back_arrow_left);
        checkLayout = findViewById(R.id.relative_layout_check);
        outletsAddressView = findViewById(R.id.outletsAddress);
        smsWebView = findViewById(R.id.web);

        payableTotalView = findViewById(R.id.total_app);
        totalAmountView = findViewById(R.id.total_amount);
        itemsRecycler = findViewById(R.id.itemRecycler);
        convenienceChargeView = findViewById(R.id.convinient_price);
        discountView = findViewById(R.id.discount_price);

        randomSuffix = (int) (Math.random() * 50 + 1);
        System.out.println("Random Number: " + randomSuffix);
        // Captured once per screen creation; the day name, the order date text and the fallback
        // order number all come from this instant.
        currentDate = Calendar.getInstance().getTime();
        String newCurrentDate = dateFormat.format(currentDate);
        dayName = dayFormat.format(currentDate);

        outletsAddressView.setText("" + AppUtils.getPreference(contextActivity, "branch_name", ""));

        parsedDate = null;

        // Formatting to day precision and parsing back leaves parsedDate on the same day with the
        // time set to midnight.
        try {
            parsedDate = dateFormat.parse(newCurrentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dateFormat.format(parsedDate.getTime());
        orderDateText = dateTimeFormat.format(currentDate.getTime());
        Log.i("Weak Name:", "" + dayName);

        dateTimePicker = findViewById(R.id.single_day_picker2);
        // Fires on each picker change. It turns the displayed text into a time of day, sets
        // advanceTimeBlocked, then records the displayed text as orderDateTime.
        dateTimePicker.addOnDateChangedListener((displayed, date) -> {

            Log.i("To DateTime", "" + displayed);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE d MMM h:mm a");
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("hh:mm a");
            String orderTime = "" + displayed;

            try {
                // The displayed value's text must match the EEE d MMM h:mm a pattern. If it does
                // not, ParseException jumps to the outer catch, advanceTimeBlocked keeps its
                // previous value, and only orderDateTime is updated.
                orderTime = simpleDateFormat1.format(simpleDateFormat.parse(orderTime));
                Calendar.getInstance();
                Date dateTime = null;
                try {
                    Calendar calendar = Calendar.getInstance();
                    dateTime = calendar.getTime();
                    // The parsed time has no date part, just like the two bounds parsed below, so
                    // the comparisons weigh only the time of day.
                    dateTime = timeFormat.parse(orderTime + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    // Advance orders are accepted only for times between 08:00 AM and 08:00 PM
                    Date errorStartTime = timeFormat.parse("08:00 AM");
                    Date errorEndTime = timeFormat.parse("08:00 PM");

                    // Both bounds are exclusive: 09:15 AM and 07:59 PM pass, while exactly 08:00
                    // AM or 08:00 PM sets the block.
                    if (dateTime.after(errorStartTime)) {
                        Log.i("Check Start", "" + errorStartTime);
                        advanceTimeBlocked = false;
                        if (dateTime.before(errorEndTime)) {
                            advanceTimeBlocked = false;
                            Log.i("Check Start", "" + errorEndTime);
                        } else {
                            advanceTimeBlocked = true;
                        }
                    } else {
                        advanceTimeBlocked = true;
                    }
                    Log.i("Enable: ", "" + orderNowBlocked);
                    Log.i("StartTime: ", "" + errorStartTime);
                    Log.i("EndTime: ", "" + errorEndTime);
                    Log.i("Current: ", "" + dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }

            orderDateTime = "" + displayed;

        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Checks run in order: the address must be deliverable, an order type must be chosen, the
        // time must not be blocked, and the device must be online. Only then does submitPayment
        // run.
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String error = "";
                Toast toast;
                if (deliverable) {
                    int radioId = orderTypeGroup.getCheckedRadioButtonId();
                    selectedRadio = findViewById(radioId);
                    // getCheckedRadioButtonId returns -1 when nothing in the group is checked.
                    if (radioId != -1) {

                        // orderType changes only when the label matches one of the two choices,
                        // ignoring case; otherwise it keeps its previous value, and an empty
                        // orderType falls to the Order Now branch below.
                        if (selectedRadio.getText().toString().equalsIgnoreCase("Order Now") || selectedRadio.getText().toString().equalsIgnoreCase("Advance Order")) {
                            orderType = selectedRadio.getText().toString();
                        }
                        if (orderType.equalsIgnoreCase("Advance Order")) {
                            // An empty orderDateTime means the picker never reported a change, so
                            // the user is asked to pick a time.
                            if (orderDateTime.length() > 0) {

                                if (advanceTimeBlocked) {
                                    AppUtils.showMessage(contextActivity, "" + contextActivity.getResources().getString(R.string.your_order_time));
                                    return;
                                } else {
                                    if (networkChecker.isConnected()) {
                                        submitPayment(ConfirmActivity.this);
                                        return;
                                    } else {
                                        toast = Toast.makeText(contextActivity, "" + getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
                                    }
                                }
                                // Reached only when offline, since the other branches return
                                // before it.
                                toast.show();
                                return;
                            } else {
                                error = "Please select the date and time.";
                            }
                        } else {

                            // Order Now skips the picker check and only tests orderNowBlocked and
                            // connectivity.
                            if (orderNowBlocked) {
                                AppUtils.showMessage(contextActivity, "" + contextActivity.getResources().getString(R.string.your_order_time));
                                return;
                            } else {
                                if (networkChecker.isConnected()) {
                                    submitPayment(ConfirmActivity.this);
                                    return;
                                } else {
                                    toast = Toast.makeText(contextActivity, "" + getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
                                }
                            }
                            toast.show();
                            return;

                        }

                    } else {
                        error = "Please select order type";
                    }
                } else {
                    error = "We currently do not deliver to this Address.\nKindly check the Delivery Address";
                }
                // Shows whichever message the failed check set: no delivery, no order type, or no
                // date and time.
                Toast.makeText(contextActivity, "" + error, Toast.LENGTH_SHORT).show();
            }
        });

        // Only the address request depends on connectivity here; the driver list request below is
        // queued either way.
        if (networkChecker.isConnected()) {
            // The customer id comes straight from the SKM_STALL_DRIVER preferences file; an empty
            // id still yields a request ending in api_address/.
            String url = AppController.baseUrl + "api_address/" + getSharedPreferences("SKM_STALL_DRIVER", 0).getString("customer_id", "");
            System.out.println("url" + url);

            StringRequest request = new StringRequest(
                    Request.Method.GET,
                    url,
                    new ConfirmLoadResponseListener(ConfirmActivity.this),
                    new ConfirmErrorToastListener(ConfirmActivity.this)
            );
            RequestQueue queue = AppUtils.getRequestQueue(contextActivity);
            // Uses a sixty-second timeout with Volley's default retry count and backoff
            // multiplier. Every request in this class uses these settings and turns off response
            // caching.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            request.setShouldCache(false);
            queue.add(request);
        } else {
            Toast.makeText(contextActivity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }


        // Loads the cart from the database off the main thread and fills the totals when rows come
        // back.
        new CartTotalsTask().execute();

        // This URL is built from the baseurl preference rather than AppController.baseUrl, and
        // branch_id is whatever handleDeliveryShops last saved.
        requestUrl = AppUtils.getPreference(contextActivity, "baseurl", "") + "api_driver_list/";
        requestUrl = requestUrl + AppUtils.getPreference(contextActivity, "branch_id", "");
        Log.i("Base Url:", "" + requestUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl,
                new DriverDetailsResponseListener(ConfirmActivity.this),
                new ConfirmStatusErrorListener(ConfirmActivity.this));
        RequestQueue requestQueue = AppUtils.getRequestQueue(contextActivity);
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }


    /**
     * Reads all menu rows through the concrete DAO in doInBackground. onPostExecute runs on the
     * main thread and fills the totals only when at least one row came back.
     */
    public class CartTotalsTask extends AsyncTask {
        @Override
        public List doInBackground(Object[] objects) {
            return ((MenuItemDaoImpl) AppDatabaseProvider.getInstance(contextActivity).database.menuItemDao()).getMenuItems();
        }

        @Override
        public void onPostExecute(Object result) {
            List itemList = (List) result;
            super.onPostExecute(itemList);
            if (itemList.size() > 0) {
                showCartTotals(ConfirmActivity.this, itemList);
            }
        }
    }

    /**
     * Sums quantity times price over the lines with a positive quantity and adds those lines to
     * cartItems and cartList. It then writes the item total, delivery charge, discount and payable
     * amount to the views and binds cartItems to the recycler. Any parsing failure, such as a
     * quantity, price or charge preference that is empty or not numeric, throws into the catch,
     * which skips every later step, views included.
     */
    public static void showCartTotals(ConfirmActivity activity, List<CartItem> items) {
        try {
            double totalAmount = 0;
            activity.cartList.clear();
            // Example: lines of 2 × 150 and 0.5 × 400 give 300 + 200 = 500, and a line with
            // quantity 0 is left out of both the total and the lists.
            for (int i = 0; i < items.size(); i++) {
                if (Double.parseDouble(items.get(i).quantity) > 0) {
                    totalAmount += (Double.parseDouble(items.get(i).quantity) * Double.parseDouble(items.get(i).price));
                    items.get(i).category.equalsIgnoreCase("CHICKEN");
                    activity.cartItems.add(items.get(i));
                    activity.cartList.add(items.get(i));
                }
            }
            // Both values must be saved as numbers, since an empty string makes parseDouble throw;
            // delivery_chargers is written by handleDeliveryShops.
            Double deliverCharge = Double.parseDouble(AppUtils.getPreference(activity.contextActivity, "delivery_chargers", ""));
            Double discount = Double.parseDouble(AppUtils.getPreference(activity.contextActivity, "discount_chargers", ""));

            if (items.size() > 0) {
                // DecimalFormat ##.## prints up to two decimals and drops trailing zeros, so 500.0
                // shows as 500 and 12.5 as 12.5.
                activity.totalAmountView.setText("" + activity.contextActivity.getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(totalAmount));
                activity.convenienceChargeView.setText("" + activity.contextActivity.getResources().getString(R.string.syb_indian_rupees) + deliverCharge);
                // Example: an item total of 500 with a delivery charge of 30 and a discount of 10
                // gives a payable total of 520.
                Double totalPayable = totalAmount + deliverCharge - discount;
                activity.payableTotalView.setText("" + activity.contextActivity.getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(totalPayable));
                activity.discountView.setText("" + activity.contextActivity.getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(discount));
                activity.totalAmountText = "" + new DecimalFormat("##.##").format(totalAmount);
            } else {
                activity.payableTotalView.setText("" + activity.contextActivity.getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(0.0));
                activity.totalAmountView.setText("" + activity.contextActivity.getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(0.0));
                activity.convenienceChargeView.setText("" + activity.contextActivity.getResources().getString(R.string.syb_indian_rupees) + " 0.00");
            }
            // The adapter is built only when cartItems has lines, so an empty cart leaves the
            // recycler without an adapter.
            if (activity.cartItems.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.contextActivity, 1, false);
                activity.itemsRecycler.setLayoutManager(linearLayoutManager);
                CheckoutSummaryAdapter cartItemAdapter = new CheckoutSummaryAdapter(activity.contextActivity, activity.cartItems);
                activity.itemsRecycler.setAdapter(cartItemAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the next order number. The reply goes to handleOrderNumber, which also starts pin
     * validation, while a failure only shows the error message.
     */
    public final void requestOrderNumber() {
        String url = AppController.baseUrl + "api_order_no/";
        System.out.println("url" + url);

        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String str) {
                        System.out.println("response:" + str);
                        handleOrderNumber(ConfirmActivity.this, str);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        Toast.makeText(getApplicationContext(), error.getMessage(),
                                Toast.LENGTH_SHORT).show();

                    }
                }
        );
        RequestQueue queue = AppUtils.getRequestQueue(contextActivity);
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Takes order_no from the response items, where each later item overwrites the one before, so
     * the last one wins; an empty items array builds a fallback instead. Parse failures are
     * caught, and the pin validation request is sent afterwards in every case.
     */
    public static void handleOrderNumber(ConfirmActivity activity, String response) {
        try {
            JSONObject payObj = new JSONObject(response);
            Log.i("Res", "" + payObj.toString());
            JSONArray addressArray = payObj.getJSONArray("items");
            if (addressArray.length() > 0) {
                for (int i = 0; i < addressArray.length(); i++) {
                    JSONObject addressObj = addressArray.getJSONObject(i);
                    activity.orderNo = addressObj.optString("order_no");
                }
            } else {
                // The fallback is the current date as yyyyMMdd with randomSuffix appended
                // unpadded, so a suffix of 7 adds one digit and 42 adds two.
                activity.orderNo = activity.orderNoFormat.format(activity.currentDate.getTime());
                activity.orderNo = activity.orderNo + activity.randomSuffix;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pinCode is set by loadAddresses for the saved address; if no address matched, it stays
        // empty and the URL ends in api_pin_vld/.
        final String pin = activity.pinCode;
        final String url = AppController.baseUrl + "api_pin_vld/" + pin;
        System.out.println("url" + url);

        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new ConfirmSaveResponseListener(activity),
                new ConfirmFailureToastListener(activity)
        );
        RequestQueue queue = AppUtils.getRequestQueue(activity.contextActivity);
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Shows a progress dialog and posts the order to the endpoint under the baseurl preference.
     * OrderPlaceRequest builds the body from the activity, and the response and error listeners
     * receive the same activity.
     */
    public static void submitPayment(ConfirmActivity activity) {
        activity.progressDialog = AppUtils.showProgressDialog(activity.contextActivity);
        activity.requestUrl = AppUtils.getPreference(activity.contextActivity, "baseurl", "") + "api_cust_ord_payment_dtl_live/";
        Log.i("url", "" + activity.requestUrl);
        Request<?> stringRequest = new OrderPlaceRequest(activity,
                Request.Method.POST, activity.requestUrl,
                new OrderPlaceResponseListener(activity),
                new ConfirmErrorListener(activity));
        RequestQueue requestQueue = AppUtils.getRequestQueue(activity.contextActivity);
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Marks the address deliverable when the items array has entries and saves the shop details,
     * taking each field from the last item. Other code relies on the saved values: branch_id
     * builds the driver list URL, delivery_chargers feeds showCartTotals, and branch_name is shown
     * the next time the screen is created. An empty array shows a toast and clears deliverable; a
     * parse failure leaves deliverable unchanged.
     */
    public static void handleDeliveryShops(ConfirmActivity activity, String response) {
        try {
            JSONObject payObj = new JSONObject(response);
            Log.i("Res", "" + payObj.toString());
            JSONArray addressArray = payObj.getJSONArray("items");
            if (addressArray.length() > 0) {
                activity.deliverable = true;
                String cust_id = "", branch_name = "", shop_id = "", supervisor_number = "", delivery_amt = "", ord_min_amt = "";
                for (int i = 0; i < addressArray.length(); i++) {
                    JSONObject addressObj = addressArray.getJSONObject(i);
                    shop_id = addressObj.optString("shop_id");
                    branch_name = addressObj.optString("shop_name") + "-" + addressObj.optString("shop_loc");
                    supervisor_number = addressObj.optString("shop_number");
                    delivery_amt = addressObj.optString("shop_delivery_charger");
                    cust_id = addressObj.optString("shop_cust_id");
                    ord_min_amt = addressObj.optString("shop_min_amt");
                }
                activity.deliverable = true;
                AppUtils.savePreference(activity.contextActivity, "branch_customer_id", "" + cust_id);
                AppUtils.savePreference(activity.contextActivity, "branch_name", "" + branch_name);
                AppUtils.savePreference(activity.contextActivity, "branch_id", "" + shop_id);
                AppUtils.savePreference(activity.contextActivity, "supervisor_number", "" + supervisor_number);
                AppUtils.savePreference(activity.contextActivity, "order_min_status", "" + delivery_amt);
                AppUtils.savePreference(activity.contextActivity, "delivery_chargers", "" + delivery_amt);
                AppUtils.savePreference(activity.contextActivity, "min_order_amt", "" + ord_min_amt);
            } else {
                Toast.makeText(activity.contextActivity, "We currently do not deliver to this Address.\nKindly check the Delivery Address Or Change the Outlets", Toast.LENGTH_SHORT).show();
                activity.deliverable = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every line into cartList without the positive-quantity filter that showCartTotals
     * uses, then sends one request per line. The whole loop runs on the main thread, and Volley
     * hands responses back on that thread, so itemCounter reaches the full line count before any
     * reply can lower it.
     */
    public static void addItemsToOrder(ConfirmActivity activity, List<CartItem> items) {
        try {
            double totalAmount = 0;
            activity.cartList.clear();
            // Each placing counts its own lines, so a line that failed before holds back no thank-you.
            activity.itemCounter = 0;
            for (int i = 0; i < items.size(); i++) {
                totalAmount += (Double.parseDouble(items.get(i).quantity) * Double.parseDouble(items.get(i).price));
                activity.cartList.add(items.get(i));
            }
            // Example: three lines raise itemCounter to 3 and queue requests for indexes 0, 1 and
            // 2.
            for (int i = 0; i < activity.cartList.size(); i++) {
                activity.itemCounter++;
                activity.addProductToOrder(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one order line, chosen by its index into cartList. Volley calls getParams when the
     * request is sent, so the line is read at that moment, not when the request is queued.
     */
    public final void addProductToOrder(final int i) {
        requestUrl = AppController.baseUrl + "api_cust_ord_product_dtl/";
        Log.i("url", "" + requestUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        Log.d("Response", resp);
                        handleItemAddResult(ConfirmActivity.this, resp);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("RVA", "error:" + error);
                        Toast.makeText(contextActivity, "***Error Occurred please try again", Toast.LENGTH_SHORT).show();
                        // NoConnectionError is a subclass of NetworkError in Volley, so it must be
                        // tested first; both map to -1. A failed line never lowers itemCounter, so
                        // sendConfirmSms is not reached for that order.
                        if (error instanceof TimeoutError) {
                            errorCode = -7;
                        } else if (error instanceof NoConnectionError) {
                            errorCode = -1;
                        } else if (error instanceof AuthFailureError) {
                            errorCode = -6;
                        } else if (error instanceof ServerError) {
                            errorCode = 0;
                        } else if (error instanceof NetworkError) {
                            errorCode = -1;
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // orderNo must already be set by handleOrderNumber, and every line of one order
                // carries the same value.
                params.put("app_order_id", orderNo);
                params.put("app_product_id", cartList.get(i).productId);
                params.put("app_product_name", cartList.get(i).productName);
                params.put("app_product_pack", "1");
                params.put("app_product_price", cartList.get(i).price);
                params.put("customer_id", AppUtils.getPreference(contextActivity, "customer_id", ""));
                params.put("app_product_group_name", cartList.get(i).category);
                params.put("app_product_type_id", cartList.get(i).categoryId);
                params.put("app_product_group_id", cartList.get(i).categoryId);
                params.put("xxreturnmsg", "add success");
                // CHICKEN lines keep their quantity text as it is, so fractions such as 1.5 go
                // through. Other categories send Math.round of the quantity, so 2.4 becomes 2 and
                // 2.5 becomes 3.
                if (cartList.get(i).category.equalsIgnoreCase("CHICKEN")) {
                    params.put("app_product_quantity", cartList.get(i).quantity);
                } else {
                    params.put("app_product_quantity", "" + (int) Math.round(Double.valueOf(Double.parseDouble(cartList.get(i).quantity))));
                }
                params.put("invclose", "0");
                Log.i("params:", "" + params.toString());

                return params;
            }
        };
        RequestQueue requestQueue = AppUtils.getRequestQueue(contextActivity);
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Lowers itemCounter for each reply whose xxreturnmsg equals Success, ignoring case. Any other
     * message shows an error toast and leaves the counter as it is, and unparseable replies are
     * caught and logged.
     */
    public static void handleItemAddResult(ConfirmActivity activity, String response) {
        try {
            Log.i("", "RESP: " + response);
            try {
                Log.i("Details", "........" + response);
                JSONObject apiResponse = new JSONObject(response);
                if (apiResponse.optString("xxreturnmsg").equalsIgnoreCase("Success")) {
                    // The thank-you follows the last line's acknowledgement, once per order.
                    activity.itemCounter--;
                    // Example: with three lines, the replies take the counter 3 → 2 → 1 → 0, and
                    // only the third reply triggers the SMS.
                    if (activity.itemCounter == 0) {
                        activity.sendConfirmSms();
                    }
                } else {
                    Log.i("Failure", "........" + response);
                    Toast.makeText(activity.contextActivity, "" + "***Error Occurred please try again", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sends the confirmation SMS by loading the gateway URL, then opens the thank-you screen after a delay
    public final void sendConfirmSms() {
        // The dialog stays up until the delayed task below dismisses it.
        progressDialog = AppUtils.showProgressDialog(contextActivity);
        String mobile_number = "" + AppUtils.getPreference(contextActivity, "supervisor_number", "");
        // The second assignment wins, so the number used is customer_phone.
        mobile_number = "" + AppUtils.getPreference(contextActivity, "customer_phone", "");
        String url = "https://sms.maxmiles.in/api2/send/?username=orders@shop.example&hash=YOUR_API_HASH&numbers=" + Uri.encode(mobile_number) + "&sender=SENDER_ID&message=Hello Dear Customer!Thank you for your order with Greenfield Poultry!Our team will contact you and confirm your details! Orders placed after 8:00pm will be delivered by 9:30am on the next day.Our store hours are:Monday to Saturday: 8:00 AM to 8:00 PM Sunday: 7:00 AM to 8:00 PM Regards: Greenfield Poultry. Freshness delivered, fast!";

        // The WebView performs the request by loading the URL. No reply is read, so the flow goes
        // on whether or not the load succeeds.
        smsWebView.loadUrl(url);
        smsWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps any navigation inside this WebView instead of handing it to
        // an external browser.
        smsWebView.setWebViewClient(new WebViewClient());

        // After a fixed 5000 ms the thank-you screen opens with the order details, whatever state
        // the page load is in; this activity is not finished here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The extras carry orderNo, the creation-time date text, payment_type from
                // preferences, the item total without charges, the chosen order type and the
                // picker text.
                thanksIntent = new Intent(contextActivity, ThanksOrderActivity.class);
                thanksIntent.putExtra("order_id", orderNo);
                thanksIntent.putExtra("order_date", orderDateText);
                thanksIntent.putExtra("payment_mode", AppUtils.getPreference(contextActivity, "payment_type", ""));
                thanksIntent.putExtra("total_amount", totalAmountText);
                thanksIntent.putExtra("ordertype", orderType);
                thanksIntent.putExtra("order_date_time", orderDateTime);
                startActivity(thanksIntent);
                progressDialog.dismiss();
            }
        }, 5000);
    }


    /**
     * Keeps only the response address whose address_id equals the saved address_id preference,
     * ignoring case. It copies that address into addresses and the header views and sets addressId
     * and pinCode. When the items array has entries, requestOrderNumber runs even if nothing
     * matched; an empty array or a parse failure stops the chain here.
     */
    public static void loadAddresses(ConfirmActivity target, String response) {
        try {
            JSONObject payObj = new JSONObject(response);
            Log.i("Res", "" + payObj.toString());
            JSONArray addressArray = payObj.getJSONArray("items");
            target.addresses.clear();
            if (addressArray.length() > 0) {
                for (int i = 0; i < addressArray.length(); i++) {
                    JSONObject addressObj = addressArray.getJSONObject(i);
                    AddressItem address = new AddressItem();
                    // Read on every iteration; the saved id comes from the SKM_STALL_DRIVER
                    // preferences file.
                    String selectedAddress = target.getSharedPreferences("SKM_STALL_DRIVER", 0).getString("address_id", "");
                    System.out.println("" + addressObj.optString("customer_id"));
                    if (selectedAddress.equalsIgnoreCase("" + addressObj.optString("address_id"))) {
                        address.addressId = "" + addressObj.optString("address_id");
                        address.addressLineOne = addressObj.optString("adress_line_one");
                        address.addressLineTwo = addressObj.optString("address_line_two");
                        address.addressLineThree = addressObj.optString("address_line_three");
                        address.city = addressObj.optString("city");
                        address.pinCode = addressObj.optString("pin_code");
                        address.customerId = addressObj.optString("customer_id");
                        addressObj.optString("address_type");
                        address.addressModel = addressObj.optString("address_model");
                        target.addresses.add(address);
                        target.addressId = "" + addressObj.optString("address_id");
                        target.pinCode = addressObj.optString("pin_code");
                        target.restaurantName.setText("" + address.addressModel);
                        target.restaurantAddress.setText("Door No/Flat No: " + address.addressLineOne + ",\n" + address.addressLineTwo + ",\n" + address.addressLineThree + "\nPinCode : " + address.pinCode + " ");
                    }
                }
                target.requestOrderNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the same menu rows as CartTotalsTask but hands them to addItemsToOrder, which sends
     * one order-line request per row; nothing is sent when the table is empty.
     */
    public class CartItemsTask extends AsyncTask {
        @Override
        public List doInBackground(Object[] objects) {
            return ((MenuItemDaoImpl) AppDatabaseProvider.getInstance(contextActivity).database.menuItemDao()).getMenuItems();
        }

        @Override
        public void onPostExecute(Object result) {
            List itemList = (List) result;
            super.onPostExecute(itemList);
            if (itemList.size() > 0) {
                addItemsToOrder(ConfirmActivity.this, itemList);
            }
        }
    }

}
