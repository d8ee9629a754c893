/*
 * Completes a resend of the verification code: it closes the progress dialog, confirms with a
 * toast, empties the four code boxes and starts a new countdown.
 */
package app.client.listener;

import android.widget.Toast;

import com.app.skmpclient.activity.VerififcationActivity;

public class ResendCodeRunnable implements Runnable {
    public final VerififcationActivity activity;

    public ResendCodeRunnable(VerififcationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.activity, "Resend Successfully!", Toast.LENGTH_SHORT).show();
        // The boxes are emptied for the new code.
        activity.otpOne.setText("");
        activity.otpTwo.setText("");
        activity.otpThree.setText("");
        activity.otpFour.setText("");
        // 30000 ms with 1000 ms ticks gives a 30-second wait, shown second by second.
        new ResendCountdownTimer(activity, 30000, 1000).start();
    }
}
