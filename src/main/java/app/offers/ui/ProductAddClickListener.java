/*
 * Forwards a tap on a product's add button. The product at the bind-time position is read from the
 * adapter's list at click time and passed to ProductAdapter's static selectListener.
 */
package app.offers.ui;

import android.view.View;

import app.model2.OfferProduct;

public class ProductAddClickListener implements View.OnClickListener {

    public final ProductAdapter productAdapter;
    public final int position;


    public ProductAddClickListener(final ProductAdapter productAdapter, int position) {
        this.productAdapter = productAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final OfferProduct product = productAdapter.items.get(position);
        ProductAdapter.selectListener.onProductSelected(product);
    }
}
