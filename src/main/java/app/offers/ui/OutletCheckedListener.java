/*
 * Handles a row's radio being checked. If the row differs from the current selection, the old row
 * is scheduled to rebind, the adapter's selectedPosition moves to this row, and the matching
 * outlet is reported to OutletAdapter.selectListener. Unchecking a row, or checking the row
 * already selected, does nothing.
 */
package app.offers.ui;

import android.widget.CompoundButton;

import app.model2.Outlet;

public class OutletCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final OutletAdapter adapter;
    public final int position;

    public OutletCheckedListener(OutletAdapter outletAdapter, int position) {
        this.adapter = outletAdapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (adapter.selectedPosition != position) {
                // The notify call only schedules a rebind, and that rebind runs after
                // selectedPosition is updated below, so the old row binds unchecked. For example,
                // with selection 0 and row 2 checked, row 0 redraws unchecked and outlet 2 is
                // reported.
                adapter.notifyItemRangeChanged(adapter.selectedPosition, 1);
                adapter.selectedPosition = position;
                Outlet selectedAddress = adapter.items.get(adapter.selectedPosition);
                OutletAdapter.selectListener.onAddressSelected(selectedAddress);
            }
        }

    }
}
