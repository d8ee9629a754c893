/*
 * Handles the server's reply to an address update by closing the progress dialog, then toasting
 * success or failure based on the reply's xxreturnmsg value.
 */
package app.address.api;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.app.skmpclient.activity.address.EditaddressActivity;

import org.json.JSONObject;

public class EditAddressUpdateListener implements Response.Listener {
    public final EditaddressActivity activity;

    public EditAddressUpdateListener(EditaddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // Dismissed before parsing, so the dialog closes even when the body is not JSON.
        activity.progressDialog.dismiss();
        Log.d("Response", responseStr);
        System.out.println(responseStr);
        try {
            Log.i("Details", "........" + responseStr);
            // Matches "Success" in any letter case; a missing key yields an empty string and the
            // error toast, and a non-JSON body is caught and printed with no toast.
            if (new JSONObject(responseStr).optString("xxreturnmsg").equalsIgnoreCase("Success")) {
                Toast.makeText(activity.activity, "Updated Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Log.i("Failure", "........" + responseStr);
                Toast.makeText(activity.activity, "***Error Occurred please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
