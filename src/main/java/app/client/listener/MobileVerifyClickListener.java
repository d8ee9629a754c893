/*
 * Click handler on the verification dialog that checks the typed mobile number and starts a lookup
 * for it. The request URL is the stored baseurl preference followed by api_vild_phn/ and the
 * number, and the JSON reply goes to CustomerLookupListener.
 */
package app.client.listener;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.app.skmpclient.activity.VerififcationActivity;

import app.util.AppUtils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public class MobileVerifyClickListener implements View.OnClickListener {
    public final VerififcationActivity activity;
    public final EditText mobileInput;

    public MobileVerifyClickListener(VerififcationActivity activity, EditText mobileInput) {
        this.activity = activity;
        this.mobileInput = mobileInput;
    }

    @Override
    public void onClick(View view) {
        // Only the empty string is rejected; spaces or letters pass through into the URL.
        if (mobileInput.getText().toString().isEmpty()) {
            AppUtils.showMessage(activity.activity, "Enter Mobile number");
        } else {
            final String mobileNumber = mobileInput.getText().toString();
            String verifyPhoneUrl = AppUtils.getPreference(
                    activity.activity, "baseurl", "") + "api_vild_phn/" + mobileNumber;
            Log.i("Baseurl--", verifyPhoneUrl);
            ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(verifyPhoneUrl);
                    requestBuilder.setPriority(Priority.MEDIUM);
            ANRequest request = new ANRequest<>(requestBuilder);
            request.getAsJSONObject(new CustomerLookupListener(activity, mobileNumber));
        }
        // Runs on both branches, so the dialog closes even when the number is empty and the
        // message is shown.
        activity.alertDialog.dismiss();
    }
}
