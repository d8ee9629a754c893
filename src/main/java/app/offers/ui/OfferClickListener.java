/*
 * Adds the product at a fixed row of an OfferProductAdapter to the cart as a single item when
 * clicked. The product is read from the adapter's items at the position captured when the listener
 * was created. The cart call goes through the OfferActivity held by the static
 * OfferProductAdapter.clickListener.
 */
package app.offers.ui;

import android.util.Log;
import android.view.View;

import com.app.skmpclient.activity.menulist.OfferActivity;

import app.model2.CartItem;
import app.model2.OfferProduct;

import java.util.ArrayList;
import java.util.List;

public class OfferClickListener implements View.OnClickListener
{
public final OfferProductAdapter adapter;
public final int position;

public OfferClickListener(OfferProductAdapter offerAdapter, int position)
{
    this.adapter = offerAdapter;
    this.position = position;
}

@Override
public void onClick(View v)
{
    List<OfferProduct> product = this.adapter.items;

    OfferProduct offerProduct = product.get(position);

    // OfferProductAdapter.clickListener must be an OfferActivity.OfferItemListener. Any other type throws here.
    OfferActivity.OfferItemListener listener = (OfferActivity.OfferItemListener) OfferProductAdapter.clickListener;

    Log.i("", "Check");
    // Builds one CartItem with quantity "1.0" and fixed category values "5" and "READYTOEAT"; the
    // name, price and id are copied from the product.
    ArrayList<CartItem> cartItems = new ArrayList<>();
    CartItem cartItem = new CartItem();
    cartItem.quantity = "1.0";
    cartItem.categoryId = "5";
    cartItem.category = "READYTOEAT";
    cartItem.productName = offerProduct.name;
    cartItem.price = offerProduct.price;
    cartItem.productId = offerProduct.id;
    cartItems.add(cartItem);
    Log.i("@@", "" + cartItems.size());
    // Hands the one-item list to submitCartItems together with the activity that the listener
    // holds.
    OfferActivity.submitCartItems(listener.offerActivity, cartItems);
}
}
