/*
 * Handles a tap on a row's delete icon by asking the user to confirm. YES hands the row's address
 * to the order-confirmation delete handler, and NO goes to the cancel listener.
 */
package app.address.api;

import android.app.AlertDialog;
import android.view.View;

import app.model2.AddressItem;
import app.order.confirm.DialogCancelListener;
import app.order.confirm.ShippingCallbacks;

public class AddressDeleteClickListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final int position;

    public AddressDeleteClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AddressItem address = adapter.addresses.get(position);
        AddressAdapter.AddressDeleteCallback deleteCallback = AddressAdapter.deleteCallback;
        // With no delete hook set, the tap does nothing; a hook that is not a ShippingCallbacks
        // makes the cast throw ClassCastException.
        if (deleteCallback != null) {
            ShippingCallbacks callbacks = (ShippingCallbacks) deleteCallback;
            // Ask for confirmation before deleting the address
            AlertDialog.Builder builder = new AlertDialog.Builder(callbacks.activity.activity);
            builder.setMessage("Do you want delete the Address ?");
            builder.setCancelable(true);
            // Fully qualified because that class shares this one's simple name; it receives the
            // address looked up here rather than a position.
            builder.setPositiveButton("YES", new app.order.confirm.AddressDeleteClickListener(callbacks, address));
            builder.setNegativeButton("NO", new DialogCancelListener(callbacks));
            builder.create().show();
        }
    }
}
