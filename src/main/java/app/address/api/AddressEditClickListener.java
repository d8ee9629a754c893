/*
 * Forwards a tap on a row's edit icon to the adapter's static edit hook, passing the address at
 * the position captured when the row was bound; with no hook set, the tap is ignored.
 */
package app.address.api;

import android.view.View;

import app.model2.AddressItem;

public class AddressEditClickListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final int position;

    public AddressEditClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AddressItem address = adapter.addresses.get(position);
        AddressAdapter.AddressEditCallback editCallback = AddressAdapter.editCallback;
        if (editCallback != null) editCallback.onEdit(address);
    }
}
