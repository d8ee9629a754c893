/*
 * Turns the order-items reply for OrderDetailsActivity into list rows. The body's "items" array is
 * mapped into DataRecord objects that replace activity.orderItems. A non-empty result rebuilds the
 * RecyclerView with a new ProductOrderAdapter, refreshes totals via showAmounts and calls
 * updateOrderStatus. An empty array shows a message instead, and any parsing failure is only
 * printed.
 */
package app.orders.callbacks;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.orders.OrderDetailsActivity;

import app.model2.DataRecord;
import app.offers.ui.ProductOrderAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for handling response in OrderDetailsActivity
 */
public class OrderListResponseListener implements Response.Listener {
    public final OrderDetailsActivity activity;

    public OrderListResponseListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        System.out.println("response:" + responseString);
        // Dismissed before parsing so the spinner closes even when the JSON is bad, since the
        // catch block does not dismiss it.
        activity.progressDialog.dismiss();

        try {
            JSONObject res = new JSONObject(responseString);
            Log.i("Res", "" + res.toString());
            // getJSONArray throws if "items" is missing or not an array, which jumps to the catch
            // before orderItems is cleared, so the old rows stay.
            JSONArray jsonArray = res.getJSONArray("items");

            // Cleared so a repeated reply replaces rows rather than appending. In the empty case
            // the list stays empty.
            activity.orderItems.clear();
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    DataRecord item = new DataRecord();

                    // optString yields "" for a missing key, so a row is still added with blanks:
                    // first holds the id, second the name, third the price, fourth the group and
                    // fifth the quantity.
                    item.first = object.optString("app_product_id");
                    item.second = object.optString("app_product_name");
                    object.optString("app_product_pack");
                    item.third = object.optString("app_product_price");
                    item.fourth = object.optString("app_product_group_name");
                    item.fifth = object.optString("app_product_quantity");

                    activity.orderItems.add(item);
                }

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                activity.recyclerView.setLayoutManager(mLayoutManager);
                activity.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                // A fresh adapter is built on the same orderItems list each time a non-empty reply
                // arrives.
                activity.orderAdapter = new ProductOrderAdapter(activity.activity,
                        activity.orderItems);
                activity.recyclerView.setAdapter(activity.orderAdapter);
                activity.showAmounts(activity.orderItems);

                activity.updateOrderStatus();
            } else {
                AppUtils.showMessage(activity.activity,
                        "" + activity.activity.getResources().getString(R.string.
                                your_order_time_adaa));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
