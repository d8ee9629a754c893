/*
 * Adds the MasalaProductAdapter product at a fixed position to the cart as a single item, but only
 * when the product activity allows it. The listener in MasalaProductAdapter.itemListener is cast
 * to ProductSingleOilActivity.ProductCartListener. Its productActivity supplies both the
 * canAddToCart flag and the cart call.
 */
package app.offers.ui;

import android.view.View;
import android.widget.Toast;

import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import app.model2.CartItem;
import app.model2.OfferProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductCartClickListener implements View.OnClickListener
{

public final MasalaProductAdapter adapter;
public final int position;

public ProductCartClickListener(MasalaProductAdapter adapter, int position)
{
    this.adapter = adapter;
    this.position = position;
}

@Override
public void onClick(View v)
{

    List<OfferProduct> product = this.adapter.items;

    OfferProduct offerProduct = product.get(position);

    // itemListener is static and reached here through the instance; any other listener type throws
    // ClassCastException.
    ProductSingleOilActivity.ProductCartListener cartListener = (ProductSingleOilActivity.ProductCartListener) adapter.itemListener;

    if(cartListener.productActivity.canAddToCart) {
        ArrayList<CartItem> cartItems = new ArrayList<>();
        // Fixed quantity "1.0" and category values "4" and "MASALA"; the name, price and id come
        // from the product.
        CartItem cartItem = new CartItem();
        cartItem.quantity = "1.0";
        cartItem.categoryId = "4";
        cartItem.category = "MASALA";
        cartItem.productName = offerProduct.name;
        cartItem.price = offerProduct.price;
        cartItem.productId = offerProduct.id;
        cartItems.add(cartItem);
        ProductSingleOilActivity.addListToCart(cartListener.productActivity, cartItems);
    }else {
        // When canAddToCart is false, nothing is added and a long toast is shown instead.
        Toast.makeText(cartListener.productActivity.activity, "ADD TO CART FRESH CHICKEN MUST !", Toast.LENGTH_LONG).show();
    }
}
}
