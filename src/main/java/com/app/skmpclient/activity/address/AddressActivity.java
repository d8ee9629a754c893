/*
 * Lists the saved addresses that belong to the customer whose id is stored under "customer_id" in
 * the "SKM_STALL_DRIVER" preferences. onCreate wires the back arrow and the add-address button,
 * then, only when online, sends a GET to api_address/<customer_id> with AddressResponseListener
 * and AddressErrorListener attached. parseAddresses is static and takes the activity plus a raw
 * response body, so code outside the class can feed it; it refills the shared addresses list and
 * rebuilds the RecyclerView adapter.
 */
package com.app.skmpclient.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import com.app.skmpclient.AppController;
import com.app.skmpclient.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.address.api.AddressEditListener;
import app.address.api.AddressErrorListener;
import app.address.api.AddressResponseListener;
import app.address.api.AddressSelectListener;
import app.address.api.AddressAdapter;
import app.network.NetworkChecker;
import app.model2.AddressItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressActivity extends AppCompatActivity {

    public Activity activity;
    public NetworkChecker  connectionDetector;
    public RecyclerView recyclerView;
    /**
     * Filled only by parseAddresses and handed to each adapter it creates.
     */
    public ArrayList<AddressItem> addresses = new ArrayList();
    public TextView addAddressButton;
    public ImageView backArrow;

    /**
     * Any exception is printed and swallowed. A missing "items" key fails before clear(), so the
     * previous list is kept; a failure after clearing leaves only the items added so far.
     */
    public static void parseAddresses(AddressActivity activity, String response) {
        try {
            JSONObject root = new JSONObject(response);
            Log.i("Res", "" + root.toString());
            JSONArray jsonArray = root.getJSONArray("items");

            activity.addresses.clear();
            // With an empty array the list stays cleared but no adapter is set, so the
            // RecyclerView is not rebuilt.
            if (jsonArray.length() > 0) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject item = jsonArray.getJSONObject(index);
                    AddressItem addressItem = new AddressItem();
                    // Read again for every item; with no stored id the default "" matches only
                    // items whose customer_id is empty or missing, since optString yields "" for a
                    // missing key.
                    String ownCustomerId = activity.getSharedPreferences("SKM_STALL_DRIVER", 0).getString("customer_id", "");
                    System.out.println(item.optString("customer_id"));
                    // Case-insensitive, so "C12" and "c12" count as the same customer; items of
                    // other customers are dropped.
                    if (ownCustomerId.equalsIgnoreCase(item.optString("customer_id"))) {
                        addressItem.addressId = "" + item.optString("address_id");
                        addressItem.addressLineOne = item.optString("adress_line_one");
                        addressItem.addressLineTwo = item.optString("address_line_two");
                        addressItem.addressLineThree = item.optString("address_line_three");
                        addressItem.city = item.optString("city");
                        addressItem.pinCode = item.optString("pin_code");
                        addressItem.customerId = item.optString("customer_id");
                        item.optString("address_type");
                        addressItem.addressModel = item.optString("address_model");
                        activity.addresses.add(addressItem);
                        // Always stores the id of the first kept item: if items 1 and 3 match,
                        // both passes save item 1's address_id.
                        AppUtils.savePreference(activity.activity, "address_id", activity.addresses.get(0).addressId);
                    }
                }
                // One column, so addresses stack in a single vertical list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.activity, 1);
                activity.recyclerView.setLayoutManager(gridLayoutManager);
                AddressAdapter adapter = new AddressAdapter(activity.activity, activity.addresses);
                activity.recyclerView.setAdapter(adapter);
                // These callbacks are static on AddressAdapter, so every adapter instance shares
                // them and each parse replaces the activity they were built with.
                AddressAdapter.selectCallback = new AddressSelectListener(activity);
                AddressAdapter.editCallback = new AddressEditListener(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        this.activity = (Activity) this;
        this.backArrow = (ImageView) findViewById(R.id.back_arrow_left);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerAddress);
        this.addAddressButton = (TextView) findViewById(R.id.addAddress);
        this.connectionDetector = new NetworkChecker(this);

        // Set back arrow click listener to finish activity
        this.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressActivity.this.finish();
            }
        });

        // Set add address button click listener to start AddaddressActivity
        this.addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressActivity.this.activity, AddaddressActivity.class);
                AddressActivity.this.startActivity(intent);
            }
        });

        // Check for internet connection
        if (this.connectionDetector.isConnected()) {
            // An empty customer id yields a URL ending in "api_address/".
            String addressUrl = AppController.baseUrl + "api_address/" + getSharedPreferences("SKM_STALL_DRIVER", 0).getString("customer_id", "");
            System.out.println("url" + addressUrl);
            Request request = new StringRequest(
                    Request.Method.GET,
                    addressUrl,
                    new AddressResponseListener(this),
                    new AddressErrorListener(this)
            );
            RequestQueue queue = AppUtils.getRequestQueue(this.activity);
            // 20 s first timeout and one retry; with backoff multiplier 1.0 Volley doubles the
            // timeout, so the retry waits up to 40 s.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            // Without the cache every opening of the screen fetches the list afresh.
            request.setShouldCache(false);
            queue.add(request);
        } else {
            // Show no internet connection message
            Toast.makeText(this.activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
