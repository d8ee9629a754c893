/*
 * Decides sign-up from a phone lookup reply. A non-empty items array means the number is already
 * registered, so a message is shown and the progress dialog closed. An empty array continues with
 * SignUpFragment.registerUser, using the fragment's extraText. Network errors are logged and close
 * the dialog.
 */
package app.client.ui;

import android.util.Log;

import app.util.AppUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhoneCheckListener implements JSONObjectRequestListener {

    public final SignUpFragment host;

    public PhoneCheckListener(SignUpFragment host) {
        this.host = host;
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
        // Dismissed for both kinds of error, after logging.
        host.progressDialog.dismiss();
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Unit:--", "" + response.toString());
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            System.out.println("response:" + response.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            if (jsonArray.length() > 0) {
                AppUtils.showMessage(host.getActivity(), "Already Phone number is Registered!");
                host.progressDialog.dismiss();
            } else {

                // The dialog is not closed on this branch; registration takes over from here.
                SignUpFragment.registerUser(host, host.extraText);
            }
        } catch (Exception e) {
            // A reply with no items key throws and is only printed.
            e.printStackTrace();
        }
    }
}
