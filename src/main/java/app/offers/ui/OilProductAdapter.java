/*
 * Binds OfferProduct rows into the shared product item layout, showing every image in colour.
 * onCreateViewHolder inflates a row and finds its views. onBindViewHolder loads a .jpg image by
 * product id, logs its URL, fills in the price and title, and attaches an OilProductClickListener
 * for the row. That listener passes the tapped product to the static itemListener, which must be
 * set before any add-to-cart tap.
 */
package app.offers.ui;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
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

public class OilProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Read by position here and by OilProductClickListener; it must not be null, because
     * getItemCount reads its size.
     */
    public List<OfferProduct> items;
    /**
     * Static and shared by all instances; OilProductClickListener calls it without a null check,
     * so it must be set before any tap.
     */
    public static OnOilItemClickListener itemListener;
    public Activity activity;

        /**
         * Receives the product whose add-to-cart button was tapped.
         */
        public interface OnOilItemClickListener {
            void onItemClick(OfferProduct item);
        }

    public OilProductAdapter(Activity activity, List<OfferProduct> items) {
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
        return new OilProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        OilProductViewHolder mHolder = (OilProductViewHolder) holder;
         // An exception in any step is printed and the later steps are skipped, so a recycled
         // holder keeps its earlier values.
         try{
        // The URL is a fixed folder plus id and ".jpg", so id 3 ends in "/3.jpg". The disk cache
        // keeps source and result, the memory cache is skipped, and the default drawable shows
        // while loading and on error.
        RequestBuilder<Drawable> rb = Glide.with(activity).load("https://www.oilstore.example/images/oil_product_images/" + items.get(position).id + ".jpg").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc);
        // into cancels any earlier load on this ImageView, so a recycled row shows only its own
        // product's image.
        rb.into(mHolder.productImage);
        // Uses the product name as the log tag and logs the same URL that was just requested.
        Log.i("OIL - " +items.get(position).name,"https://www.oilstore.example/images/oil_product_images/" + items.get(position).id + ".jpg");
        mHolder.priceView.setText(activity.getResources().getString(R.string.syb_indian_rupees) + items.get(position).price);
        mHolder.titleView.setText(items.get(position).name);
        // Position is captured at bind time, and the listener reads items at that index on a
        // click.
        mHolder.addToCartButton.setOnClickListener(new OilProductClickListener(this, position));
             }
             catch (Exception e) {e.printStackTrace();}

    }

    /**
     * Caches the row's view lookups so that binding needs no searches.
     */
    public class OilProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView priceView;
        public TextView stockLabel;
        public ImageView addToCartButton;
        public ImageView productImage;

        public TextView specialPriceView;
        public TextView specialPriceLabel;
        public LinearLayout priceLayout;


        public OilProductViewHolder(View itemView) {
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
