/*
 * Raises a cart row's quantity when its plus button is pressed. Chicken goes up by 0.25 and other
 * items by 1. The new value is written to the row text and the item, the row total is recomputed,
 * and CartAdapter.updateCartItem saves it and refreshes the totals.
 */
package app.cart;

import android.icu.text.DecimalFormat;
import android.view.View;

import app.model2.CartItem;

import com.app.skmpclient.R;

public class IncrementClickListener implements View.OnClickListener {

    public final CartAdapter adapter;
    public final CartAdapter.CartViewHolder holder;
    public final int position;

    public IncrementClickListener(CartAdapter adapter, CartAdapter.CartViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.quantity = Double.parseDouble(holder.quantityText.getText().toString());
            // The check uses the value before the step, so a quantity of exactly 100 can still
            // rise to 100.25 or 101.
            if (adapter.quantity <= 100.00) {
                Double newQuantity;
                if (adapter.items.get(position).category.equalsIgnoreCase("CHICKEN")) {
                    newQuantity = adapter.quantity + 0.25;
                } else {
                    newQuantity = adapter.quantity + 1.00;
                }
                holder.quantityText.setText(String.valueOf(newQuantity));
                adapter.items.get(position).quantity = "" + holder.quantityText.getText().toString();

                CartItem item = adapter.items.get(position);
                Double totalPrice = Double.parseDouble(adapter.items.get(position).quantity) * Double.parseDouble(adapter.items.get(position).price);
                holder.totalText.setText(adapter.context.getResources().getString(R.string.syb_indian_rupees)
                        + new DecimalFormat("##.##").format(totalPrice));

                CartAdapter.updateCartItem(adapter, item, position);
            }

        } catch (Exception e) {
            // Parse failures of quantity or price stop the click with only a printed stack trace.
            e.printStackTrace();
        }
    }
}
