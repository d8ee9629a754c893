/*
 * Runs once the OTP delay has passed. It closes the progress dialog, passes the typed phone number
 * and the generated code to the verification screen, and then finishes the sign-in activity.
 */
package app.client.ui;

import android.content.Intent;

import com.app.skmpclient.activity.VerififcationActivity;

public class DelayedSmsVerificationStart implements Runnable
{
    public final SignInFragment fragment;
    public final String randomCode;
    public DelayedSmsVerificationStart(SignInFragment fragment, String randomCode)
    {this.fragment = fragment; this.randomCode = randomCode;}

    @Override public void run(){
        fragment.progressDialog.dismiss();
        String mobileNumber = fragment.phoneInput.getText().toString().trim();
        Intent intent = new Intent(fragment.getActivity(), VerififcationActivity.class);
        intent.putExtra("mobilenumber", mobileNumber);
        intent.putExtra("randValues", randomCode);
        fragment.getActivity().startActivity(intent);
        // Finishing the activity takes the sign-in screen off the back stack, so Back does not
        // return to it.
        fragment.getActivity().finish();
    }
}
