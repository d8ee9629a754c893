/*
 * Handles the delete endpoint's reply. It dismisses the progress dialog opened by
 * AddressDeleteClickListener, parses the body as JSON and checks its xxreturnmsg field. When that
 * field reads "Success" in any letter case, the address list is fetched again and a confirmation
 * shown, and any other value shows an error toast.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import app.util.AppUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public class AddressDeleteResponseListener implements Response.Listener {
    public final ShippingdetailsActivity activity;

    public AddressDeleteResponseListener(ShippingdetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object response) {
        String responseString = (String)response;
        Log.d("Response", responseString);
        // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
        activity.progressDialog.dismiss();
        System.out.println("" + responseString);
        try {
            String xxreturnmsg;
            Log.i("Details",  "........" + responseString);
            JSONObject jobj = new JSONObject(responseString);
            // optString gives an empty string when the field is absent, so such a reply takes the
            // error branch.
            xxreturnmsg = jobj.optString("xxreturnmsg");
            if(xxreturnmsg.equalsIgnoreCase("Success")) {
                activity.fetchAddresses();
                AppUtils.showMessage(activity.activity, "Delete Successfully");
            } else {
                Log.i("Failure",  "........" + responseString);
                Toast.makeText(activity.activity, "***Error Occurred please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
