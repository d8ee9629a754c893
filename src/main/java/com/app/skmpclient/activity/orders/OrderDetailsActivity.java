/*
 * Shows a single customer order. onCreate copies the order's fields from the launching Intent and
 * decides whether the order can still be cancelled. It then fills the header views and, when a
 * connection exists, queues two Volley GET requests: one for the order detail and one for the
 * customer's addresses. Those requests are handled by separate listener classes that receive this
 * activity. parseAddressResponse, showAmounts and updateOrderStatus are public and work only from
 * the activity's string fields and bound views. Every method that touches a view field needs
 * ButterKnife.bind to have run in onCreate first.
 */
package com.app.skmpclient.activity.orders;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.app.skmpclient.AppController;
import com.app.skmpclient.R;

import app.orders.callbacks.OrderCancelResponseListener;
import app.orders.callbacks.OrderDetailsErrorToastListener;
import app.orders.callbacks.OrderListResponseListener;
import app.orders.callbacks.OrderDetailsErrorDialogListener;
import app.offers.ui.ProductOrderAdapter;
import app.network.NetworkChecker;
import app.model2.AddressItem;
import app.model2.DataRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailsActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.pending_image_view)
    public ImageView pending_image_view;
    @BindView(R.id.approved_image_view)
    public ImageView approved_image_view;
    @BindView(R.id.picked_up_image_view)
    public ImageView picked_up_image_view;
    @BindView(R.id.delivery_image_view)
    public ImageView delivery_image_view;
    @BindView(R.id.textView_order_number)
    public TextView textView_order_number;
    @BindView(R.id.textView_order_place)
    public TextView textView_order_place;
    @BindView(R.id.textView_order_pay_by)
    public TextView textView_order_pay_by;
    @BindView(R.id.text_view_shipping_charge_amount)
    public TextView text_view_shipping_charge_amount;
    @BindView(R.id.text_view_cart_amount)
    public TextView text_view_cart_amount;
    @BindView(R.id.text_view_total_amount)
    public TextView text_view_total_amount;
    @BindView(R.id.customer_name)
    public TextView customer_name;
    @BindView(R.id.address_name_one)
    public TextView address_name_one;
    @BindView(R.id.address_name_two)
    public TextView address_name_two;
    @BindView(R.id.phone_number)
    public TextView phone_number;
    @BindView(R.id.city_textview)
    public TextView city_textview;
    @BindView(R.id.state_textview)
    public TextView state_textview;
    @BindView(R.id.pincode_textview)
    public TextView pincode_textview;
    @BindView(R.id.linear_nagivate)
    public LinearLayout linear_nagivate;
    @BindView(R.id.linear_positive)
    public LinearLayout linear_positive;
    @BindView(R.id.linear_thankyou)
    public LinearLayout linear_thankyou;
    @BindView(R.id.reason_text_view)
    public TextView reason_text_view;
    @BindView(R.id.driver_name)
    public TextView driver_name;
    @BindView(R.id.driver_phone_number)
    public TextView driver_phone_number;

    @BindView(R.id.button_cancel)
    public Button button_cancel;
    @BindView(R.id.button_new_order)
    public Button button_new_order;

    @BindView(R.id.text_view_discount_amount)
    public TextView text_view_discount_amount;

    @BindView(R.id.cardview_three)
    public CardView cardview_three;


    /**
     * Set to this instance in onCreate. It is the Context the binder's click handlers use for
     * toasts, dialogs and intents.
     */
    public Activity activity;
    /**
     * Assigned when the order-detail request is queued. It is kept in a field rather than a local,
     * so the dialog is still reachable after onCreate returns.
     */
    public ProgressDialog progressDialog = null;

    public ProductOrderAdapter orderAdapter;

    /**
     * Overwritten in onCreate by getStringExtra, which returns null for any key the caller did not
     * supply. So the later equalsIgnoreCase calls on orderType, orderStatus and
     * driverAssignStatus, and the parses of deliveryCharges and discount, all require those extras
     * to be present.
     */
    public String orderUrl = "",orderId = "",orderTotalAmount = "",orderDateTime = "",paymentMode = "",orderStatus = "",canceledStatus = "",driverAssignStatus = "",
            driverName = "",driverPhone = "",orderType = "",advanceOrderDateTime = "",estimate = "",deliveryCharges = "",discount = "";
    @BindView(R.id.textView_order_Type)
    public TextView textView_order_Type;
    @BindView(R.id.estimate_time_view)
    public TextView estimate_time_view;


    public NetworkChecker networkChecker;
    public Date orderDate;
    public String extraText = "",additionalText = "",smsDateTime = "";
    public ArrayList<DataRecord> orderItems = new ArrayList<>();
    /**
     * Uses the same pattern as the order time strings and the default locale and time zone. Since
     * it keeps only minutes, the cancel window is measured in whole minutes.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm a");

    public String placeholderText = "";
    public ArrayList<AddressItem> addresses = new ArrayList<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must follow setContentView, because the binder looks up every annotated view in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        activity = this;
        networkChecker = new NetworkChecker(activity);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        orderTotalAmount = intent.getStringExtra("order_total_amount");
        orderDateTime = intent.getStringExtra("order_date_time");
        paymentMode = intent.getStringExtra("order_payment_mode");
        orderStatus = intent.getStringExtra("order_sta");
        canceledStatus = intent.getStringExtra("canceled_status");
        driverAssignStatus = intent.getStringExtra("driver_assign_status");
        driverName = intent.getStringExtra("order_assign_driver_name");
        driverPhone = intent.getStringExtra("driver_phone_number");
        orderType = intent.getStringExtra("ordertype") ;
        advanceOrderDateTime = intent.getStringExtra("order_date_times") ;
        intent.getStringExtra("address_id") ;
        estimate = intent.getStringExtra("estimate") ;
        deliveryCharges = intent.getStringExtra("delivery_charges") ;
        discount = intent.getStringExtra("discount") ;

        Log.i("discounts--","" +discount);


        Log.i("delivery_chargers--",""+deliveryCharges);


        Log.i("Order_DateTime--",""+ orderDateTime);
        // This is the current device time, not the time the order was placed. It serves as "now"
        // for the cancel window below.
        orderDate = Calendar.getInstance().getTime();
        String strDate = dateFormat.format(orderDate);
        try {
            dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formatting now and then parsing it back with the same pattern drops seconds. Both sides
        // of the comparison therefore have minute precision.
        smsDateTime = dateTimeFormat.format(orderDate.getTime());
        Log.i("Order Amount--",""+orderTotalAmount);
        // Requires the "ordertype" extra. Any value other than "Advance Order" (case ignored) is
        // shown as an immediate order.
        if (orderType.equalsIgnoreCase("Advance Order")){
            textView_order_Type.setText("Advance Order"+"\n"+advanceOrderDateTime);
        }else {
            textView_order_Type.setText("Order Now ");
        }

        Log.i("Order Order_DateTime--", ""+orderDateTime);
        Log.i("Order sms_date_time--", ""+smsDateTime);

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
        try {
            Date orderDateTime1 = format.parse(orderDateTime);
            Date smsDateTime1 = format.parse(smsDateTime);

            String formattedDate = format.format(orderDateTime1);
            String formattedDate1 = format.format(smsDateTime1);

            System.out.println("Formatted Ord Date: " + formattedDate);
            System.out.println("Formatted Cur Date: " + formattedDate1);

            // Absolute gap in seconds between the stated order time and now. For example, an order
            // at 10:00 checked at 10:04 gives 240 s; 240/60 = 4, which is under 5, so canCancel
            // becomes true. At 10:05 the gap is 300 s, giving 5, and cancel is refused. Because of
            // abs, an order time in the future is measured the same way.
            long difference = Math.abs(smsDateTime1.getTime() - orderDateTime1.getTime()) / 1000; // In seconds

            // The days, hours and minutes split feeds only the log output. The cancel decision
            // uses the raw difference.
            long differenceDays = difference / (24 * 60 * 60);
            long remainingSecondsInDay = difference % (24 * 60 * 60);
            long differenceHours = remainingSecondsInDay / (60 * 60);
            long remainingSecondsInHour = remainingSecondsInDay % (60 * 60);
            long differenceMinutes = remainingSecondsInHour / 60;

            System.out.println("Time difference:");
            System.out.println(differenceDays + " days, " + differenceHours + " hours, "
                    + differenceMinutes + " minutes");
            // Cancelling is only allowed within 5 minutes of placing the order
            if (difference / 60 >= 5){
                // Read by the cancel button's click handler in the binder, which shows a
                // time-limit toast instead of the confirmation dialog.
                canCancel = false;
                Log.i("ss", ""+differenceMinutes) ;
            }else {
                Log.i("", ""+differenceMinutes) ;
                canCancel = true ;
            }
        } catch (ParseException e) {
            // If either time string fails to parse, canCancel keeps its initial false. A tap on
            // cancel then only shows the toast.
            e.printStackTrace();
        }


        textView_order_number.setText("Order No -#"+orderId);
        textView_order_place.setText("Order Placed at: "+orderDateTime);
        textView_order_pay_by.setText("Pay by: "+paymentMode);
        Log.i("Order Status:", orderStatus);


        // Name and phone come from local preferences, not from the order extras, so they show the
        // signed-in customer. A missing key shows an empty string.
        customer_name.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_name", ""));
        phone_number.setText(getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_phone", ""));

        if (networkChecker.isConnected()) {
            // The order id is appended as a path segment. A null order_id would produce a URL
            // ending in "null".
            orderUrl = AppController.baseUrl + "api_cust_ord_detail/" + orderId;
            System.out.println("url" + orderUrl);
            progressDialog = AppUtils.showProgressDialog(activity);
            Request<String> request = new StringRequest(Request.Method.GET, orderUrl, new OrderListResponseListener(this),
                    new OrderDetailsErrorDialogListener(this));

            RequestQueue requestQueue = AppUtils.getRequestQueue(activity);
            // 60 s socket timeout, one retry and backoff multiplier 1, so the retry also waits up
            // to 60 s. Caching is turned off so that each open fetches fresh status.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
            request.setShouldCache(false);
            requestQueue.add(request);

            // A missing customer_id leaves the path ending in "api_address/".
            String baseURL = AppController.baseUrl + "api_address/" +
                    getSharedPreferences("SKM_STALL_DRIVER", MODE_PRIVATE).getString("customer_id", "");

            System.out.println("url" + baseURL);

            // The two requests are queued independently, so their responses can arrive in either
            // order. Each response listener is given this activity.
            Request<String> addressRequest = new StringRequest(Request.Method.GET, baseURL, new OrderCancelResponseListener(this),
                    new OrderDetailsErrorToastListener(this));
            RequestQueue requestQueue1 = AppUtils.getRequestQueue(activity);
            addressRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
            addressRequest.setShouldCache(false);
            requestQueue1.add(addressRequest);

        } else {
            // With no connection neither request is sent and no progress dialog appears. The views
            // keep only what was set from the Intent.
            Toast.makeText(activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Cart amount is the sum over all items of Double.parseDouble(third) ×
     * Double.parseDouble(fifth). The total is cart + deliveryCharges − discount. For example,
     * items (100, 2) and (50, 1) give a cart of 250; with shipping 30 and discount 20 the total is
     * 260. An empty list gives a cart of 0. A null or non-numeric field throws from parseDouble,
     * which this method does not catch.
     */
    public final void showAmounts(ArrayList<DataRecord> orderItems) {
        Double cartAmount = 0.0 ;
        for (int i = 0; i < orderItems.size(); i++) {
            cartAmount = cartAmount + (Double.parseDouble(orderItems.get(i).third) * Double.parseDouble(orderItems.get(i).fifth));

            if (orderItems.get(i).fourth.equalsIgnoreCase("CHICKEN")) {
            }
        }

        Double shipping_charges =  Double.parseDouble(deliveryCharges);
        Double discount_amount =  Double.parseDouble(discount);
        Double grandTotal = cartAmount + shipping_charges - discount_amount ;

        // DecimalFormat "##.##" prints at most two decimals and drops trailing zeros. So 260.0
        // shows as "260", 12.5 as "12.5" and 12.345 as "12.34" or "12.35" depending on rounding.
        // Each amount is prefixed with the rupee symbol string.
        text_view_shipping_charge_amount.setText("" + getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(shipping_charges));
        text_view_discount_amount.setText("" + getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(discount_amount));
        text_view_cart_amount.setText("" + getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(cartAmount));
        text_view_total_amount.setText(getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(grandTotal));
    }

    /**
     * Static and given the activity explicitly, so code holding only a reference to the activity
     * can feed it the address JSON. It rebuilds the addresses list from the "items" array and
     * shows the first entry.
     */
    public static void parseAddressResponse(OrderDetailsActivity activity, String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);

            Log.i("Res",""+jsonResponse.toString());

            JSONArray addressArray = jsonResponse.getJSONArray("items");
            // Cleared before refilling, so a repeated response does not duplicate entries. If
            // parsing then throws partway through, the list holds only the items read so far.
            activity.addresses.clear();
            if (addressArray.length() > 0) {
                for (int i = 0; i < addressArray.length(); i++) {
                    JSONObject jsonObject = addressArray.getJSONObject(i);
                    AddressItem item = new AddressItem();
                    // optString returns an empty string for a missing key, so an incomplete
                    // address object still becomes an item instead of aborting the loop.
                    item.addressId = "" + jsonObject.optString("address_id");
                    item.addressLineOne = jsonObject.optString("adress_line_one");
                    item.addressLineTwo = jsonObject.optString("address_line_two");
                    item.addressLineThree = jsonObject.optString("address_line_three");
                    item.city = jsonObject.optString("city");
                    item.pinCode = jsonObject.optString("pin_code");

                    item.customerId = jsonObject.optString("customer_id");

                    jsonObject.optString("address_type");


                    activity.addresses.add(item);
                }

                // Only index 0 is displayed. Line two and the landmark (addressLineThree) share
                // one view. With an empty "items" array the list is emptied and the address views
                // keep their previous text.
                if (activity.addresses.size() > 0) {
                    activity.address_name_one.setText(activity.addresses.get(0).addressLineOne);

                    activity.address_name_two.setText(activity.addresses.get(0).addressLineTwo + "\nLand Mark: "+activity.addresses.get(0).addressLineThree);
                    activity.city_textview.setText(activity.addresses.get(0).city);
                    activity.pincode_textview.setText("Pin code: "+activity.addresses.get(0).pinCode);
                }
            }

        } catch (Exception ex) {
            // Any JSON error, including a missing "items" key, is logged and swallowed, so the
            // caller never sees a failure.
            ex.printStackTrace();
        }
    }

    /**
     * Reduces an order-style time string to its "HH:mm" part. For example, a string whose time
     * part is 14:30 yields "14:30". It returns null when the input does not match "dd-MM-yyyy
     * HH:mm a".
     */
    public String formatTime(String date) {

        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
        SimpleDateFormat output = new SimpleDateFormat("HH:mm");
        try {
            Date parsedDate = input.parse(date);                  // Parse into Date object
            String time = output.format(parsedDate);              // Parse into Time String
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Chooses the status tracker from orderStatus, case ignored. "Picked" shows the progress
     * layout with three steps checked. "Approved" shows it with two steps checked. "Canceled"
     * shows the reason layout. Any other value is treated as finished: it shows the thank-you
     * layout, all four steps checked and the elapsed time. It also shows or hides the driver card.
     */
    public final void updateOrderStatus() {

        if (!orderStatus.equalsIgnoreCase("Picked")){
            if (!orderStatus.equalsIgnoreCase("Approved")) {
                if (orderStatus.equalsIgnoreCase("Canceled")) {
                    linear_nagivate.setVisibility(View.VISIBLE);
                    linear_positive.setVisibility(View.GONE);
                    linear_thankyou.setVisibility(View.GONE);
                    reason_text_view.setText(canceledStatus);
                } else {
                    linear_nagivate.setVisibility(View.GONE);
                    linear_positive.setVisibility(View.GONE);
                    linear_thankyou.setVisibility(View.VISIBLE);

                    try {
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                        // If formatTime returns null for either string, parse throws. The catch
                        // below then leaves estimate_time_view unchanged while the rest of the
                        // finished layout is still applied.
                        Date date1 = format.parse(formatTime(orderDateTime));
                        Date date2 = format.parse(formatTime(estimate));
                        long difference = date2.getTime() - date1.getTime(); // In Milliseconds;

                        // A negative gap means the estimate falls after midnight. The span is then
                        // split at the day boundary. For example, order 23:40 and estimate 00:15
                        // give (24:00 − 23:40) + (00:15 − 00:00) = 20 + 15 = 35 minutes.
                        if (difference < 0 )
                        {
                            Date dateMax = format.parse("24:00");
                            Date dateMin = format.parse("00:00");
                            difference = (dateMax.getTime() - date1.getTime()) +
                                    (date2.getTime() - dateMin.getTime());
                        }

                        // Both times are parsed as "HH:mm" on the same base day, and the wrapped
                        // case is also under 24 hours, so days is always 0 here.
                        int days = (int) (difference / (1000* 60 * 60 * 24));
                        int hours = (int) ((difference - (1000* 60 * 60 * 24 * days)) / (1000* 60 * 60));
                        // Minutes left after whole hours. For example, 95 minutes gives hours 1
                        // and min 35.
                        int min = (int) (difference - (1000* 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000* 60);

                        Log.i("log_tag","Hours: "+hours+", Mins: "+min);

                        estimate_time_view.setText("Delivered Time: \n"+"Hours: "+hours+", Mins: "+min);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    pending_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
                    approved_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
                    picked_up_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
                    delivery_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
                }
            } else {
                linear_nagivate.setVisibility(View.GONE);
                linear_positive.setVisibility(View.VISIBLE);
                linear_thankyou.setVisibility(View.GONE);
                pending_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
                approved_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
                picked_up_image_view.setImageResource(R.drawable.ic_unchecked_img);
                delivery_image_view.setImageResource(R.drawable.ic_unchecked_img);

            }
        }else {
            linear_nagivate.setVisibility(View.GONE);
            linear_positive.setVisibility(View.VISIBLE);
            linear_thankyou.setVisibility(View.GONE);
            pending_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
            approved_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
            picked_up_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp);
            delivery_image_view.setImageResource(R.drawable.ic_unchecked_img);

        }


        // Only exact "No" or "Yes" (case ignored) change the card. Any other value leaves the
        // card's visibility as set in the layout.
        if (driverAssignStatus.equalsIgnoreCase("No")){
            cardview_three.setVisibility(View.GONE);
        }else if (driverAssignStatus.equalsIgnoreCase("Yes")){
            cardview_three.setVisibility(View.VISIBLE);
            driver_name.setText(driverName);
            driver_phone_number.setText(driverPhone);

        }
    }
    public Boolean canCancel = false;

}
