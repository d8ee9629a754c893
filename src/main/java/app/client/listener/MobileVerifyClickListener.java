package app.client.listener;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.app.skmpclient.activity.VerififcationActivity;

import b.x.t;

import d.b.b.ANRequest;
import d.b.b.Priority;

/**
 * Checks the entered mobile number against the server and hands the result to
 * CustomerLookupListener.
 */
public class MobileVerifyClickListener implements View.OnClickListener {
    public final VerififcationActivity activity;
    public final EditText mobileInput;

    public MobileVerifyClickListener(VerififcationActivity activity, EditText mobileInput) {
        this.activity = activity;
        this.mobileInput = mobileInput;
    }

    @Override
    public void onClick(View view) {
        // Only empty text is rejected; text of spaces alone passes.
        if (mobileInput.getText().toString().isEmpty()) {
            t.c(activity.activity, "Enter Mobile number");
        } else {
            final String mobileNumber = mobileInput.getText().toString();
            // The number becomes the last path segment exactly as typed.
            String verifyPhoneUrl = t.a(
                    activity.activity, "baseurl", "") + "api_vild_phn/" + mobileNumber;
            Log.i("Baseurl--", verifyPhoneUrl);
            ANRequest.e_3 requestBuilder = new ANRequest.e_3<>(verifyPhoneUrl);
                    requestBuilder.a = Priority.MEDIUM;
            ANRequest request = new ANRequest<>(requestBuilder);
            request.getAsJSONObject(new CustomerLookupListener(activity, mobileNumber));
        }
        // Runs on both branches, so the dialog closes even when the input is empty.
        activity.alertDialog.dismiss();
    }
}
