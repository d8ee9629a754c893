/*
 * Forwards a tap on an order's details link to OrderAdapter's static clickListener, together with
 * the row position captured at bind time.
 */
package app.offers.ui;

import android.view.View;

public class OrderDetailsClickListener implements View.OnClickListener {

    public final int position;


    public OrderDetailsClickListener(final OrderAdapter orderAdapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OrderAdapter.clickListener.onItemClick(view, position);

    }
}
