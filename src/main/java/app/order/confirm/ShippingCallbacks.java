/*
 * Wraps the shipping activity as the address adapter's delete callback. AddressDeleteClickListener
 * reaches the activity's progress dialog and context through its activity field.
 */
package app.order.confirm;

import com.app.skmpclient.activity.confirms.ShippingdetailsActivity;

import app.address.api.AddressAdapter;

public class ShippingCallbacks implements AddressAdapter.AddressDeleteCallback {
    public final ShippingdetailsActivity activity;

    public ShippingCallbacks(ShippingdetailsActivity activity) {

        this.activity = activity;
    }


}
