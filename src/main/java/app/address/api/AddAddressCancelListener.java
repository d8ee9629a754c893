/*
 * Cancels the dialog whose button was pressed, so any cancel listener set on that dialog runs; the
 * click has no other effect on the add-address screen.
 */
package app.address.api;

import android.content.DialogInterface;

import com.app.skmpclient.activity.address.AddaddressActivity;

public class AddAddressCancelListener implements DialogInterface.OnClickListener {
    public final AddaddressActivity activity;

    public AddAddressCancelListener(AddaddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
