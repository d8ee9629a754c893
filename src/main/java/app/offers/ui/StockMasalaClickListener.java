/*
 * Passes the product at a fixed StockMasalaAdapter position to the adapter's static itemListener
 * when the add-to-cart button is clicked.
 */
package app.offers.ui;

import android.view.View;

import app.model2.OfferProduct;

import java.util.List;

public class StockMasalaClickListener implements View.OnClickListener
{
public final StockMasalaAdapter adapter;
public final int position;

public StockMasalaClickListener(StockMasalaAdapter adapter, int position)
{
    this.adapter = adapter;
    this.position = position;
}

@Override
public void onClick(View v)
{
    List<OfferProduct> product = adapter.items;

    OfferProduct offerProduct = product.get(position);

    // Static call, so a null itemListener throws NullPointerException here; the stored position
    // must still be a valid index into items.
    StockMasalaAdapter.itemListener.onItemClick(offerProduct);
}
}
