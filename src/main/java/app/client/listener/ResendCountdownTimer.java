/*
 * Countdown shown on the verification screen while a code resend is locked. Each tick writes the
 * time left and hides the resend view, and the finish shows and enables it again.
 */
package app.client.listener;

import android.os.CountDownTimer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import android.view.View;

import com.app.skmpclient.activity.VerififcationActivity;

public class ResendCountdownTimer extends CountDownTimer {
    public final VerififcationActivity activity;

    public ResendCountdownTimer(VerififcationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the time left as mm:ss, as the first countdown does.
        NumberFormat f = new DecimalFormat("00");
        // For 29500 ms left, 29500/60000 is 0, giving 00, and 29500/1000 is 29, giving 29, so the
        // text is 00:29.
        activity.timeLeftView.setText(f.format((millisUntilFinished / 60000) % 60) + ":" + f.format((millisUntilFinished / 1000) % 60));
        activity.resendView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        // CountDownTimer does not tick at zero, so the final text is written here.
        activity.timeLeftView.setText("00:00");
        activity.resendView.setEnabled(true);
        activity.resendView.setVisibility(View.VISIBLE);
    }
}
