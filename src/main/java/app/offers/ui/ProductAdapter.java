/*
 * Binds offer products to rows showing an image, a price, a struck-through second price, the title
 * and stock markers. The product's stock decides the branch. In stock shows the in-stock marker
 * and the colour image; otherwise the row shows the out-of-stock marker and the same image drawn
 * in grey through GrayscaleTransformation. A tap on the image goes to ProductDetailsClickListener,
 * which receives the stock value. A tap on the add button goes through ProductAddClickListener to
 * the static selectListener.
 */
package app.offers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.OfferProduct;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.app.skmpclient.R;

import java.util.List;
import java.util.Locale;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every ProductAdapter shares it. It must be set before an add button is tapped.
     */
    public static ProductSelectListener selectListener;
    public List<OfferProduct> items;
    public Activity context;

    public ProductAdapter(Activity context, List<OfferProduct> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ProductHolder itemHolder = (ProductHolder) holder;
        try {
            Log.i("Stock - " + items.get(position).description, "");
            Log.i("Stock - " + items.get(position).description, "");
            // A non-numeric description counts as no stock, so the row is still bound in full.
            Double stock = items.get(position).stock();
            RequestBuilder<Drawable> drawableRequestBuilder;
            // Zero and negative stock both take the out-of-stock branch.
            if (stock > 0) {
                Log.i("Stock true- " + stock, "");
                itemHolder.stockInImage.setVisibility(View.VISIBLE);
                itemHolder.stockOutImage.setVisibility(View.GONE);
                // Both branches load the same image path, built from the product id. They cache
                // the image on disk and skip the memory cache, and the placeholder shows while
                // loading and on failure.
                drawableRequestBuilder = Glide.with(context)
                        .load("https://www.storefront.example/images/chilled_products/" + items.get(position).id + ".jpg").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc)
                        .error(R.drawable.default_image_pc);

            } else {
                Log.i("Stock false- " + stock, "");
                itemHolder.stockInImage.setVisibility(View.GONE);
                itemHolder.stockOutImage.setVisibility(View.VISIBLE);
                // Saturation 0 removes all colour, so only brightness is kept.
                // GrayscaleTransformation adds its own cache key, so grey and colour copies of one
                // image are stored apart on disk.
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                drawableRequestBuilder = Glide.with(context)
                        .load("https://www.storefront.example/images/chilled_products/" + items.get(position).id + ".jpg").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).transform(new GrayscaleTransformation(filter)).placeholder(R.drawable.default_image_pc)
                        .error(R.drawable.default_image_pc);
            }
            // Loading into a recycled ImageView replaces any earlier request for that view, so a
            // reused row does not end up with the previous product's image.
            drawableRequestBuilder.into(itemHolder.imageView);
            Log.i("CH - " + items.get(position).id, "");
            Log.i("CH - " + items.get(position).name, "");
            // Shows the price string as received, with the currency string resource in front.
            itemHolder.pricesText.setText(context.getResources().getString(R.string.syb_indian_rupees) + items.get(position).price);
            // A price that does not parse throws here, and the catch skips the rest of this bind:
            // the second price, the title and both click listeners.
            Double prices = Double.parseDouble(items.get(position).price);
            // Subtracts a fixed 20 from the parsed price, so "150" gives 130.0 and "99.99" gives
            // about 79.99 before rounding.
            Double value = prices - 20;
            // Rounds to at most two decimals, then turns the result back into a Double. The
            // format's symbols are fixed, so the text parses back whatever the device's locale.
            Double roundedPrice = Double.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value));
            // Concatenating the Double adds ".0" to whole numbers, so a price of "150" shows 130.0
            // here, while "99.99" shows 79.99.
            itemHolder.spPricesText.setText(context.getResources().getString(R.string.syb_indian_rupees) + roundedPrice);
            // OR-ing keeps the view's other paint flags, and repeating it on a recycled holder
            // changes nothing further.
            itemHolder.spPricesText.setPaintFlags(itemHolder.spPricesText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemHolder.titleText.setText(items.get(position).name);
            // Passes the bind-time stock, not the price, so the listener chooses between the
            // details screen and the out-of-stock message from it.
            itemHolder.imageView.setOnClickListener(new ProductDetailsClickListener(this, stock, position));
            itemHolder.addCartButton.setOnClickListener(new ProductAddClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_items_product_items_layout, parent, false);
        return new ProductHolder(view);
    }

    public interface ProductSelectListener {
        void onProductSelected(OfferProduct selectedPosition);
    }

    public class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText, pricesText, stockText, spPricesText, spText;
        public ImageView addCartButton, imageView, stockOutImage, stockInImage;
        public LinearLayout layout;

        public ProductHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            pricesText = (TextView) itemView.findViewById(R.id.tvTitle_prices);
            addCartButton = (ImageView) itemView.findViewById(R.id.tvTitle_add_cart);
            imageView = (ImageView) itemView.findViewById(R.id.ivImage);
            stockText = (TextView) itemView.findViewById(R.id.stock_textview);
            layout = (LinearLayout) itemView.findViewById(R.id.relative_layout_hh);
            spPricesText = (TextView) itemView.findViewById(R.id.tvsp_prices);
            spText = (TextView) itemView.findViewById(R.id.sp_textview);
            stockOutImage = (ImageView) itemView.findViewById(R.id.stock_out);
            stockInImage = (ImageView) itemView.findViewById(R.id.stock_in);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {


        }
    }
}
