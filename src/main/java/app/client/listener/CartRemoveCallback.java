/*
 * Implements the cart adapter's store callback for CartActivity, holding the activity it was built
 * with.
 */
package app.client.listener;

import app.cart.CartAdapter;

import com.app.skmpclient.activity.CartActivity;

public class CartRemoveCallback implements CartAdapter.CartStore {
    public final CartActivity activity;

    public CartRemoveCallback(CartActivity activity) {
        this.activity = activity;
    }
}
