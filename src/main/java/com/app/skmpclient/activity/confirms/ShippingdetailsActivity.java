package com.app.skmpclient.activity.confirms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AppUtils;

import com.app.skmpclient.AppController;
import com.app.skmpclient.R;
import com.app.skmpclient.activity.address.AddaddressActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.address.api.AddressAdapter;
import app.order.confirm.AddressEditListener;
import app.order.confirm.AddressSelectListener;
import app.order.confirm.ShippingCallbacks;
import app.order.confirm.ShippingErrorToastListener;
import app.order.confirm.ShippingResponseListener;
import app.network.NetworkChecker;
import app.model2.AddressItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the customer's addresses. It leads on to payment, or to adding an address when none
 * exists.
 */
public class ShippingdetailsActivity extends AppCompatActivity {

    public ImageView backArrow;
    public RelativeLayout checkLayout;
    public RecyclerView addressList;
    public TextView addAddress;
    public ArrayList<AddressItem> addresses = new ArrayList<>();
    public Activity activity;
    public ProgressDialog progressDialog = null;
    public NetworkChecker connectionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shippingdetails);
        activity=this;

        connectionHelper = new NetworkChecker(this);
        backArrow = (ImageView) findViewById(R.id.back_arrow_left);
        addressList=(RecyclerView)findViewById(R.id.recyclerAddress);
        checkLayout = (RelativeLayout) findViewById(R.id.relative_layout_check);
        addAddress = (TextView) findViewById(R.id.addAddress);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // "NULL" is the value parseAddresses passes under "address_id" when the response
                // has no items. Any other result, including "" (the third argument here), opens
                // PaymentActivity.
                if(!AppUtils.getPreference(activity, "address_id", "").equalsIgnoreCase("NULL")){
                    intent = new Intent(activity, PaymentActivity.class);
                }else{
                    Toast.makeText(activity, "Kindly Create the Address!", Toast.LENGTH_SHORT).show();
                    intent = new Intent(activity, AddaddressActivity.class);
                }
                startActivity(intent);
            }
        });
        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AddaddressActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // Refetching on every resume rebuilds the list after returning from AddaddressActivity.
        super.onResume();
        fetchAddresses();
    }


    /**
     * Without a connection only a toast is shown, and the list keeps its previous contents.
     */
    public final void fetchAddresses() {
        if (this.connectionHelper.isConnected()) {
            // If "customer_id" is missing, the url ends in "api_address/" with no id.
            String url = AppController.baseUrl + "api_address/" + getSharedPreferences("SKM_STALL_DRIVER", 0).getString("customer_id", "");
            System.out.println("url" + url);
            Request stringRequest = new StringRequest(Request.Method.GET, url, new ShippingResponseListener(this), new ShippingErrorToastListener(this));
            RequestQueue requestQueue = AppUtils.getRequestQueue(this.activity);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
            return;
        }
        Toast.makeText(this.activity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }



    // Fills the list with the addresses of the logged-in customer and wires the adapter callbacks.
    public static void parseAddresses(ShippingdetailsActivity screen, String response) {
        try {
            // A response that is not JSON or lacks "items" throws here, before clear. The list
            // then keeps its old entries and "address_id" is left alone.
            JSONArray items = new JSONObject(response).getJSONArray("items");
            // Cleared before refilling because every resume fetches again; without it, entries
            // would repeat.
            screen.addresses.clear();
            if (items.length() > 0) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    AddressItem address = new AddressItem();
                    String customerId = screen.getSharedPreferences("SKM_STALL_DRIVER", 0).getString("customer_id", "");
                    System.out.println(item.optString("customer_id"));
                    // Items for another customer are skipped but still count in items.length(). A
                    // non-empty response with no matching item therefore installs an empty adapter
                    // and never passes "NULL".
                    if (customerId.equalsIgnoreCase(item.optString("customer_id"))) {
                        AppUtils.savePreference(screen.activity, "address_id", "" + item.optString("address_id"));
                        address.addressId = "" + item.optString("address_id");
                        address.addressLineOne = item.optString("adress_line_one");
                        address.addressLineTwo = item.optString("address_line_two");
                        address.addressLineThree = item.optString("address_line_three");
                        address.city = item.optString("city");
                        address.pinCode = item.optString("pin_code");
                        address.customerId = item.optString("customer_id");
                        item.optString("address_type");
                        address.addressModel = item.optString("address_model");
                        screen.addresses.add(address);
                        // Each matching iteration ends by passing the first matching address's id,
                        // the row the list shows checked until another is picked.
                        AppUtils.savePreference(screen.activity, "address_id", screen.addresses.get(0).addressId);
                    }
                }
                // Shown again: the list was hidden while there was no address.
                screen.addressList.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(screen.activity, 1);
                screen.addressList.setLayoutManager(layoutManager);
                AddressAdapter adapter = new AddressAdapter(screen.activity, screen.addresses);
                screen.addressList.setAdapter(adapter);
                // These are static fields of AddressAdapter, so each parse replaces the callbacks
                // set by any earlier screen instance.
                AddressAdapter.selectCallback = new AddressSelectListener(screen);
                AddressAdapter.editCallback = new AddressEditListener(screen);
                AddressAdapter.deleteCallback = new ShippingCallbacks(screen);
            } else {
                // "NULL" is the string the check button's handler tests to send the user to
                // AddaddressActivity.
                AppUtils.savePreference(screen.activity, "address_id", "NULL");
                screen.addressList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Parse failures are only printed. No toast is shown, and the views keep their current
            // state.
            e.printStackTrace();
        }
    }

}
