/*
 * Receives the phone-lookup reply that PhoneCheckClickListener requested. When the server returns
 * a non-empty items array, the raw reply is stored in preferences and SignInFragment.sendOtp sends
 * an OTP; otherwise the user sees a not-found message. Errors are only logged.
 */
package app.client.ui;

import android.util.Log;

import app.util.AppUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhoneCheckCallback implements JSONObjectRequestListener {
        public final SignInFragment fragment;

        @Override
        public void onError(ANError error) {
            if (error.getErrorCode() != 0) {
                Log.d("", "onError errorCode : " + error.getErrorCode());
                Log.d("", "onError errorBody : " + error.getErrorBody());
                Log.d("", "onError errorDetail : " + error.getErrorDetail());
            } else {
                Log.d("", "onError errorDetail : " + error.getErrorDetail());
            }

        }

        public PhoneCheckCallback(SignInFragment fragment)
        {this.fragment = fragment;}

        @Override
        public void onResponse(JSONObject response) {
            Log.i("Unit:--", response.toString());
            try {

                JSONObject responses = new JSONObject((response.toString()));
                System.out.println("response:" + response.toString());

                // getJSONArray throws if items is missing or is not an array; the catch below
                // swallows that, so the user sees no message in that case.
                JSONArray itemsArray = responses.getJSONArray("items");

                if (itemsArray.length() > 0) {
                    // every entry has to be a JSON object
                    for (int i = 0; i < itemsArray.length(); i++) {
                        // Each getJSONObject call throws on a non-object entry, which stops the
                        // flow before the reply is saved or an OTP is sent.
                        itemsArray.getJSONObject(i);
                    }

                    AppUtils.savePreference(fragment.getActivity(), "customer_response", response.toString());

                    SignInFragment.sendOtp(fragment);
                } else {
                    AppUtils.showMessage(fragment.getActivity(), "No Record found");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }
