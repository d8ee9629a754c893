/*
 * Dialog button handler for IntroActivity that closes its dialog by cancelling it, so any cancel
 * listener set on that dialog also runs.
 */
package app.client.listener;

import android.content.DialogInterface;

import com.app.skmpclient.activity.IntroActivity;

public class IntroCancelListener implements DialogInterface.OnClickListener {

    private final IntroActivity activity;

    public IntroCancelListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
