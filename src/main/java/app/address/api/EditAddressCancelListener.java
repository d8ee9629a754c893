/*
 * Cancels the dialog whose button was pressed, so any cancel listener set on that dialog runs; the
 * click has no other effect on the edit-address screen.
 */
package app.address.api;

import android.content.DialogInterface;

import com.app.skmpclient.activity.address.EditaddressActivity;

public class EditAddressCancelListener implements DialogInterface.OnClickListener {
    public final EditaddressActivity activity;

    public EditAddressCancelListener(EditaddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
