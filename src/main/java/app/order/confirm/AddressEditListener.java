/*
 * Opens the address editor when a row's edit action fires, passing only the chosen address's id in
 * the intent.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import android.content.Intent;

import app.address.api.AddressAdapter;
import com.app.skmpclient.activity.address.EditaddressActivity;
import app.model2.AddressItem;

public class AddressEditListener implements AddressAdapter.AddressEditCallback {
    public final ShippingdetailsActivity activity;

    public AddressEditListener(ShippingdetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onEdit(AddressItem address) {
        String id = address.addressId;
        Intent intent =
                new Intent(activity.activity, EditaddressActivity.class);
        // Only the id goes into the intent, and none of the other AddressItem fields are passed.
        intent.putExtra("address_id", id);
        // Launched from the shipping activity itself, while its activity field serves as the
        // intent's context.
        activity.startActivity(intent);
    }
}
