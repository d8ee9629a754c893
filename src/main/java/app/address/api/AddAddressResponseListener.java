/*
 * Handles the server's reply to an add-address request by closing the progress dialog and then
 * telling the user whether the reply's JSON reports success.
 */
package app.address.api;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.address.AddaddressActivity;

import org.json.JSONObject;

import app.util.AppUtils;

public class AddAddressResponseListener implements Response.Listener {
    public final AddaddressActivity activity;

    public AddAddressResponseListener(AddaddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // Dismissed before any parsing, so the dialog closes even when the body is not JSON.
        activity.progressDialog.dismiss();
        Log.d("Response", responseStr);
        System.out.println(responseStr);
        try {
            Log.i("Details", "........" + responseStr);
            // Success needs xxreturnmsg to equal "Success" in any letter case; a missing key
            // yields an empty string and the error toast, while a non-JSON body throws, is
            // printed, and shows nothing.
            if (new JSONObject(responseStr).optString("xxreturnmsg").equalsIgnoreCase("Success")) {
                AppUtils.showMessage(activity.activity, "Added Successfully");
            } else {
                Log.i("Failure", "........" + responseStr);
                Toast.makeText(activity.activity, "***Error Occurred please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
