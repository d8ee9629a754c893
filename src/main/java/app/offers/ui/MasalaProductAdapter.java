/*
 * Binds OfferProduct rows into the shared product item layout with no stock state, so every row's
 * image loads in colour. onCreateViewHolder inflates a row and finds its views once.
 * onBindViewHolder then loads the image by product id, fills in the price and title, and attaches
 * a ProductCartClickListener for the row's position. That listener reads items and the static
 * itemListener from this adapter, so both must be set before a button is tapped.
 */
package app.offers.ui;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.skmpclient.R;

import app.model2.OfferProduct;

import java.util.List;

public class MasalaProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Read by position here and by ProductCartClickListener; it must not be null, because
     * getItemCount reads its size.
     */
    public List<OfferProduct> items;
    /**
     * Static and shared by all instances; ProductCartClickListener casts it to
     * ProductSingleOilActivity.ProductCartListener, so only that type works on a tap.
     */
    public static OnMasalaClickListener itemListener;
    public Activity activity;

        /**
         * Declares no methods; implementations are told apart by casting.
         */
        public interface OnMasalaClickListener {
        }

    public MasalaProductAdapter(Activity activity, List<OfferProduct> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_items_product_items_layout, parent, false);
        return new MasalaProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MasalaProductViewHolder mHolder = (MasalaProductViewHolder) holder;
        // An exception in any step is printed and the later steps are skipped, so a recycled
        // holder keeps its previous values in the views that were not reached.
        try {
        // The URL is a fixed folder plus id and ".png", so id 7 ends in "/7.png". The disk cache
        // keeps source and result, the memory cache is skipped, and the default drawable covers
        // loading and errors.
        RequestBuilder<Drawable> rb = Glide.with(activity).load("https://www.freshmart.example/images/aachi_masala/" + items.get(position).id + ".png").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc);
        // into cancels any earlier load on this ImageView, so a recycled row does not end up with
        // the previous product's image.
        rb.into(mHolder.productImage);

        mHolder.priceView.setText(activity.getResources().getString(R.string.syb_indian_rupees) + items.get(position).price);
        mHolder.titleView.setText(items.get(position).name);
        // Position is fixed at bind time, and the listener indexes items with it on a click.
        mHolder.addToCartButton.setOnClickListener(new ProductCartClickListener(this, position));
                               }
            catch (Exception e) { e.printStackTrace();}
    }

    /**
     * Caches the row's view lookups; this adapter binds only the title, price, button and image.
     */
    public class MasalaProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView priceView;
        public TextView stockLabel;
        public ImageView addToCartButton;
        public ImageView productImage;

        public TextView specialPriceView;
        public TextView specialPriceLabel;
        public LinearLayout priceLayout;


        public MasalaProductViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            priceView = itemView.findViewById(R.id.tvTitle_prices);
            addToCartButton = itemView.findViewById(R.id.tvTitle_add_cart);
            productImage = itemView.findViewById(R.id.ivImage);
            stockLabel = itemView.findViewById(R.id.stock_textview);
            priceLayout = itemView.findViewById(R.id.relative_layout_hh);
            specialPriceView = itemView.findViewById(R.id.tvsp_prices);
            specialPriceLabel = itemView.findViewById(R.id.sp_textview);

            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

    }

}
