/*
 * Fills the order detail screen's address fields from the address reply and keeps its latitude and
 * longitude on the activity. It then asks the activity to fetch the cash receipt, whether or not
 * parsing succeeded.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.SalesOrderDetailActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesOrderAddressResponseListener implements Response.Listener<String> {
    public final SalesOrderDetailActivity activity;

    public SalesOrderAddressResponseListener(SalesOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("response:" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.i("Res address", "" + jsonObject.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            if (jsonArray.length() > 0) {
                // Every item writes the same views, so with several items the last one's values
                // remain.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);


                    activity.address_name_one.setText(obj.optString("adress_line_one"));
                    activity.address_name_two.setText(obj.optString("address_line_two"));
                    activity.city_textview.setText(obj.optString("city") + ",\nLand Marks: " + obj.optString("address_line_three"));
                    activity.pincode_textview.setText("Pin code: " + obj.optString("pin_code"));
                    // gpsNoteOne ends up holding the latitude and gpsNoteTwo the longitude.
                    activity.gpsNoteTwo = "" + obj.optString("address_longtitude");
                    activity.gpsNoteOne = "" + obj.optString("address_latitude");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call sits outside the try, so the next fetch runs even when the reply could not be
        // parsed.
        SalesOrderDetailActivity.fetchCashReceipt(activity);

    }


}
