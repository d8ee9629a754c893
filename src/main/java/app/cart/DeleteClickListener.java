/*
 * Removes a cart row when its delete button is pressed. It hands the item at the captured position
 * to CartActivity.startItemTask, using the activity held by the shared CartAdapter.store.
 */
package app.cart;

import android.view.View;

import app.client.listener.CartRemoveCallback;
import app.model2.CartItem;

import com.app.skmpclient.activity.CartActivity;

public class DeleteClickListener implements View.OnClickListener {

    public final CartAdapter adapter;
    public final int position;

    public DeleteClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CartItem currentItem = adapter.items.get(position);
        // The cast needs store to be a CartRemoveCallback, otherwise a ClassCastException is
        // thrown before the null check.
        CartRemoveCallback cartStore = (CartRemoveCallback) CartAdapter.store;
        if (cartStore == null) {
            // Thrown outside the try, so a missing store crashes the click instead of being
            // printed.
            throw new NullPointerException();
        }
        try {
            CartActivity.startItemTask(cartStore.activity, currentItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
