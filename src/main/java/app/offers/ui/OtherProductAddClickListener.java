/*
 * On a tap, looks up the product at the bind-time position in the given EggProductAdapter and
 * passes it to that adapter's static itemListener. The item is read from the list at click time,
 * not at bind time.
 */
package app.offers.ui;

import android.view.View;

import app.model2.OfferProduct;

public class OtherProductAddClickListener implements View.OnClickListener {

    public final EggProductAdapter adapter;
    public final int position;


    public OtherProductAddClickListener(final EggProductAdapter eggProductAdapter, int position) {
        this.adapter = eggProductAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final OfferProduct product = adapter.items.get(position);
      EggProductAdapter.itemListener.onItemClick(product);

    }
}
