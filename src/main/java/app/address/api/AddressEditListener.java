/*
 * Edit hook for the address list that opens the edit-address screen for the tapped address. Only
 * its addressId is passed, as the "address_id" extra; the intent is built on activity.activity but
 * started through the list activity.
 */
package app.address.api;

import android.content.Intent;

import com.app.skmpclient.activity.address.AddressActivity;
import com.app.skmpclient.activity.address.EditaddressActivity;

import app.model2.AddressItem;

public class AddressEditListener implements AddressAdapter.AddressEditCallback {
    public final AddressActivity activity;

    public AddressEditListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit(AddressItem address) {
        String addressId = address.addressId;
        Intent intent = new Intent(activity.activity,EditaddressActivity.class);
        intent.putExtra("address_id",addressId);
        activity.startActivity(intent);
    }
}
