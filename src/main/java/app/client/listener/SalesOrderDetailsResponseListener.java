/*
 * Fills the order detail screen's customer name, address, pin code and phone from the details
 * reply, and stores the phone on the activity. It then closes the progress dialog and asks the
 * activity to fetch the customer's address.
 */
package app.client.listener;

import android.util.Log;
import android.view.View;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesOrderDetailsResponseListener implements Response.Listener<String> {
    public final SalesOrderDetailActivity activity;

    public SalesOrderDetailsResponseListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("response:" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.i("Res", "" + jsonObject.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    // The state name is shown in the city line below, and the separate state view
                    // is hidden.
                    activity.state_textview.setVisibility(View.GONE);
                    activity.customer_name.setText(obj.optString("customer_name"));
                    activity.address_name_one.setText(obj.optString("address_line_one"));
                    activity.address_name_two.setText(obj.optString("address_line_two"));
                    // For city "X", state "Y" and landmark "Z", the text is X,Y, then a new line,
                    // then Land Marks: Z.
                    activity.city_textview.setText(obj.optString("city") + "," + obj.optString("state_name") + "\nLand Marks: " + obj.optString("address_line_three"));
                    activity.pincode_textview.setText("Pin code: " + obj.optString("pincode"));
                    activity.phone_number.setText("" + obj.optString("customer_phone"));
                    // Stored on the activity as well as in the view; with several items the last
                    // one wins.
                    activity.customerPhone = "" + obj.optString("customer_phone");

                }
            }
            // Reached whether the items array was empty or not.
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the address fetch follows even a failed parse.
        SalesOrderDetailActivity.fetchCustomerAddress(activity);
    }
}
