/*
 * Handles the order-placement reply. It dismisses the activity's progress dialog and then starts
 * the activity's CartItemsTask when xxreturnmsg equals "Success" in any letter case. Any other
 * value shows an error toast.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ConfirmActivity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public class OrderPlaceResponseListener implements Response.Listener {
    public final ConfirmActivity activity;

    public OrderPlaceResponseListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String resStr = (String)response;
        // Dismissed before parsing, so the dialog closes even when the body is not JSON.
        activity.progressDialog.dismiss();
        Log.d("Response", resStr);
        try {
            Log.i("Details", "........" + resStr);
            if (new JSONObject(resStr).optString("xxreturnmsg").equalsIgnoreCase("Success")) {
                // Created through the activity instance because CartItemsTask is an inner class of
                // ConfirmActivity.
                activity.new CartItemsTask().execute();
            } else {
                Log.i("Failure", "........" + resStr);
                Toast.makeText(activity.contextActivity, "***Error Occurred please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
