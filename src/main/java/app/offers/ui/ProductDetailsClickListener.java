/*
 * Opens the product detail screen for the tapped product when the stored value is above zero. It
 * sends the product's id, name, price and list position, plus a fixed quantity of "1.0", as
 * extras. Otherwise it shows a short "Out of Stock" toast.
 */
package app.offers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model2.OfferProduct;

import com.app.skmpclient.activity.products.ProductdetailsActivity;

public class ProductDetailsClickListener implements View.OnClickListener {

    public final ProductAdapter productAdapter;
    /**
     * ProductAdapter passes the product's stock here, so this holds the stock at bind time, not a
     * price.
     */
    public final Double price;
    public final int position;


    public ProductDetailsClickListener(final ProductAdapter productAdapter, Double aDouble, int position) {
        this.productAdapter = productAdapter;
        this.price = aDouble;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (price > 0) {
            final OfferProduct product = productAdapter.items.get(position);
            Intent intent = new Intent(productAdapter.context, ProductdetailsActivity.class);
            intent.putExtra("product_id", product.id);
            intent.putExtra("product_name", product.name);
            intent.putExtra("product_qty", "1.0");
            intent.putExtra("product_prices", product.price);
            intent.putExtra("positions", position);
            productAdapter.context.startActivity(intent);
        } else {
            Toast.makeText(productAdapter.context, "Out of Stock", Toast.LENGTH_SHORT).show();
        }

    }
}
