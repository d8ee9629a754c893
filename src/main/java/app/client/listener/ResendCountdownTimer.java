package app.client.listener;

import android.os.CountDownTimer;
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
        // Shows retryCount and then increments it on each tick. 30000/1000 gives about 30 ticks.
        activity.timeLeftView.setText(String.valueOf(activity.retryCount));
        activity.retryCount++;
        // Hidden on every tick; onFinish re-enables it and shows it again.
        activity.resendView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        activity.timeLeftView.setText("00:00");
        activity.resendView.setEnabled(true);
        activity.resendView.setVisibility(View.VISIBLE);
    }
}
