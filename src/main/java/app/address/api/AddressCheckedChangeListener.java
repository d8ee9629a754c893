/*
 * Makes the row radio buttons act as one choice across the list, keeping the adapter's
 * selectedPosition and the select callback in step.
 */
package app.address.api;

import android.widget.CompoundButton;

import app.model2.AddressItem;

public class AddressCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AddressAdapter adapter;
    public final int position;

    public AddressCheckedChangeListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // For example, with row 0 selected and row 2 checked, row 0 is marked for rebinding as
            // unchecked, selectedPosition becomes 2 and address 2 goes to onSelect; unchecks and
            // rechecks of the current row do nothing.
            if (adapter.selectedPosition != position) {
                adapter.notifyItemRangeChanged(adapter.selectedPosition, 1);
                adapter.selectedPosition = position;
                AddressItem address = adapter.addresses.get(adapter.selectedPosition);
                AddressAdapter.selectCallback.onSelect(address);
            }
        }
    }
}
