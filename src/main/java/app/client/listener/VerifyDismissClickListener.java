/*
 * Click handler that closes the verification screen's alert dialog and does nothing else.
 */
package app.client.listener;

import android.view.View;

import com.app.skmpclient.activity.VerififcationActivity;

public class VerifyDismissClickListener implements View.OnClickListener {
    public final VerififcationActivity activity;

    public VerifyDismissClickListener(VerififcationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
    }
}
