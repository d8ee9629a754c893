/*
 * Handles the reply to a customer lookup by mobile number for VerififcationActivity. When the
 * reply's items array is non-empty, the whole reply is stored as the customer_response preference
 * and the number is shown on the screen. An empty array shows a No Record found message instead.
 * Errors are logged only.
 */
package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.VerififcationActivity;

import app.util.AppUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerLookupListener implements JSONObjectRequestListener {
    public final VerififcationActivity activity;
    /**
     * The number the lookup was made for, copied into the view on success.
     */
    public final String mobileNumber;

    public CustomerLookupListener(VerififcationActivity activity, String mobileNumber) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onError(ANError error) {
        if (error.getErrorCode() != 0) {
            // Error from server.
            Log.d("", "onError errorCode : " + error.getErrorCode());
            Log.d("", "onError errorBody : " + error.getErrorBody());
            Log.d("", "onError errorDetail : " + error.getErrorDetail());
        } else {
            // Error from client (SDK).
            Log.d("", "onError errorDetail : " + error.getErrorDetail());
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Unit:--", "" + response.toString());
        try {
            // Reparsing the text gives a separate object; a missing items key throws here and
            // lands in the catch.
            JSONObject jsonObject = new JSONObject(response.toString());
            System.out.println("response:" + response.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonArray.getJSONObject(i);
                }
                // The raw reply string is stored, not the parsed items, so readers of
                // customer_response must parse it again.
                AppUtils.savePreference(activity.activity, "customer_response", response.toString());

                activity.mobileNumberView.setText("" + mobileNumber);
            } else {
                AppUtils.showMessage(activity.activity, "No Record found");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
