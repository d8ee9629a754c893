package app.client.listener;

import android.util.Log;

import com.app.skmpclient.activity.VerififcationActivity;

import b.x.t;

import d.b.d.ANError;
import d.b.f.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Looks up a customer by mobile number. On a hit it stores the raw response and shows the number.
 */
public class CustomerLookupListener implements JSONObjectRequestListener {
    public final VerififcationActivity activity;
    public final String mobileNumber;

    public CustomerLookupListener(VerififcationActivity activity, String mobileNumber) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onError(ANError error) {
        // Errors are only logged; the user gets no message from this path.
        if (error.c != 0) {
            // Error from server.
            Log.d("", "onError errorCode : " + error.c);
            Log.d("", "onError errorBody : " + error.b);
            Log.d("", "onError errorDetail : " + error.d);
        } else {
            // Error from client (SDK).
            Log.d("", "onError errorDetail : " + error.d);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Unit:--", "" + response.toString());
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            System.out.println("response:" + response.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The result is unused, but a non-object element throws here and skips the
                    // save and display below.
                    jsonArray.getJSONObject(i);
                }
                // The whole response is stored under customer_response, not a single item.
                t.b(activity.activity, "customer_response", response.toString());

                activity.mobileNumberView.setText("" + mobileNumber);
            } else {
                t.c(activity.activity, "No Record found");
            }

        } catch (Exception e) {
            // A missing items key lands here, and neither a message nor the number is shown.
            e.printStackTrace();
        }
    }
}
