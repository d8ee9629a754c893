/*
 * Button handler that only cancels its dialog, whichever button was pressed.
 */
package app.order.confirm;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(ShippingCallbacks callbacks) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
