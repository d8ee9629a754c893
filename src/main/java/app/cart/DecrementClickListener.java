/*
 * Lowers a cart row's quantity when its minus button is pressed. The step depends on category and
 * on the "branch_id" preference. A result of exactly zero deletes the item through
 * RemoveCartItemTask; any other result is saved through CartAdapter.updateCartItem. Both paths
 * first rewrite the row's quantity and total text.
 */
package app.cart;

import android.icu.text.DecimalFormat;
import android.view.View;
import android.widget.Toast;

import app.model2.CartItem;

import app.util.AppUtils;

import com.app.skmpclient.R;

public class DecrementClickListener implements View.OnClickListener {

    public final CartAdapter adapter;
    public final CartAdapter.CartViewHolder holder;
    public final int position;

    public DecrementClickListener(CartAdapter cartAdapter, CartAdapter.CartViewHolder holder, int position) {
        this.adapter = cartAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The current quantity comes from the displayed text, not from the item, so the two
            // must match.
            adapter.quantity = Double.parseDouble(holder.quantityText.getText().toString());

            if (adapter.quantity > 0.00) {
                // Stays 0 when the quantity cannot be lowered further, which removes the item
                Double newQuantity = 0.00;
                if (adapter.items.get(position).category.equalsIgnoreCase("CHICKEN")) {
                    String BRANCHID = AppUtils.getPreference(adapter.context, "branch_id", "");
                    // Branches R07 and R05 step chicken down by 0.25 and show a minimum-quantity
                    // toast at 0.25 or below. For example, 1.0 becomes 0.75, while 0.25 shows the
                    // toast and becomes 0. Other branches step by 0.5 without a toast, so 1.0
                    // becomes 0.5 and 0.5 becomes 0.
                    if (BRANCHID.equalsIgnoreCase("R07")) {
                        if (adapter.quantity > 0.25) {

                            newQuantity = adapter.quantity - 0.25;

                        } else {
                            Toast.makeText(adapter.context, "Minimum order quantity for 250gm", Toast.LENGTH_SHORT).show();
                        }
                    } else if (BRANCHID.equalsIgnoreCase("R05")) {
                        if (adapter.quantity > 0.25) {

                            newQuantity = adapter.quantity - 0.25;

                        } else {
                            Toast.makeText(adapter.context, "Minimum order quantity for 250gm", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (adapter.quantity > 0.50) {

                            newQuantity = adapter.quantity - 0.50;

                        }
                    }

                } else {
                    // Non-chicken items drop by one unit per press, so a quantity of 1 reaches 0
                    // and is removed.
                    newQuantity = adapter.quantity - 1.00;
                }

                holder.quantityText.setText(String.valueOf(newQuantity));
                // The item's quantity string is copied from the text just set, e.g. "0.75", so the
                // stored string and the display stay identical.
                adapter.items.get(position).quantity = "" + holder.quantityText.getText().toString();

                CartItem item = adapter.items.get(position);
                Double totalPrice = Double.parseDouble(adapter.items.get(position).quantity) * Double.parseDouble(adapter.items.get(position).price);
                holder.totalText.setText(adapter.context.getResources().getString(R.string.syb_indian_rupees)
                        + new DecimalFormat("##.##").format(totalPrice));

                // Only an exact zero triggers removal; newQuantity is unboxed for the comparison.
                if (newQuantity == 0.0) {
                    new RemoveCartItemTask(adapter, item).execute();
                } else {
                    CartAdapter.updateCartItem(adapter, item, position);
                }

            } else {
                // A quantity already at or below zero is shown as 0.0 and copied into the item,
                // but nothing is written to the database.
                adapter.quantity = 0.00;
                holder.quantityText.setText(String.valueOf(adapter.quantity));
                adapter.items.get(position).quantity = "" + holder.quantityText.getText().toString();

                CartItem item = adapter.items.get(position);
                Double totalPrice = Double.parseDouble(adapter.items.get(position).quantity) * Double.parseDouble(adapter.items.get(position).price);
                holder.totalText.setText(adapter.context.getResources().getString(R.string.syb_indian_rupees)
                        + new DecimalFormat("##.##").format(totalPrice));
            }
        } catch (Exception e) {
            // A non-numeric quantity or price ends the click here with only a printed stack trace.
            e.printStackTrace();
        }
    }
}
