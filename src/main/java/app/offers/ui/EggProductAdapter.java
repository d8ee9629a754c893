/*
 * Binds a list of OfferProduct rows into the shared product item layout and marks each row as in
 * or out of stock. RecyclerView calls onCreateViewHolder to inflate a row and find its views once,
 * then calls onBindViewHolder for each position. That method reads the item's stock, picks the in
 * or out badge, starts a Glide image load by product id and fills in the price and title. The
 * add-to-cart button gets an OtherProductAddClickListener that holds this adapter and the row's
 * position. itemListener is static, so a value set through any instance is seen by all of them.
 */
package app.offers.ui;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

public class EggProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Backing list, read by position at bind time and by the click listeners; only the reference
     * is kept, so the caller's later changes show up only once the adapter is notified and the
     * rows rebind.
     */
    public List<OfferProduct> items;
    /**
     * Static, so one value is shared by every instance of this class rather than held per adapter.
     */
    public static OnItemClickListener itemListener;
    /**
     * Owner of the Glide requests and source of string resources, so image loads follow this
     * activity's lifecycle.
     */
    public Activity activity;

        /**
         * Callback that receives a tapped product; an implementation is stored in the static
         * itemListener.
         */
        public interface OnItemClickListener {
            void onItemClick(OfferProduct item);
        }

    public EggProductAdapter(Activity activity, List<OfferProduct> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on each call, so items must never be null.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params of the row's root apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_items_product_items_layout, parent, false);
        return new EggProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder creates only EggProductViewHolder instances.
        EggProductViewHolder mHolder = (EggProductViewHolder) holder;
        // Any exception below is printed and the remaining steps are skipped, so a recycled holder
        // keeps whatever its previous row left in the views that were not reached.
        try {
            Double stock;

                Log.i("Stock - " + items.get(position).description, "");
                String stock_value = items.get(position).description;
                Log.i("Stock - " + stock_value, "");
                // The description parses as a number, e.g. "12.0" gives 12.0. A non-numeric
                // description counts as no stock, so the row is still bound in full.
                stock = items.get(position).stock();

            RequestBuilder<Drawable> rb;
            // Unboxing stock means a null from stock() throws into the catch below. Only values
            // strictly above zero count as in stock: 0.5 shows the in badge, while 0.0 or -1.0
            // shows the out badge and the grey image.
            if ( stock > 0.0) {
                // Each branch sets both badges, because a recycled holder may still show the other
                // state.
                mHolder.stockInImage.setVisibility(View.VISIBLE);
                mHolder.stockOutImage.setVisibility(View.GONE);
                // The URL is a fixed folder plus the product id and ".png", so id 42 ends in
                // "/42.png". The disk cache keeps both source and result, the memory cache is
                // skipped, and the default drawable shows while loading and on failure.
                rb = Glide.with(activity).load("https://www.freshmart.example/images/eggs/" + items.get(position).id + ".png").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc);
            } else {
                Log.i("Stock false- " + stock, "");
                mHolder.stockInImage.setVisibility(View.GONE);
                mHolder.stockOutImage.setVisibility(View.VISIBLE);
                ColorMatrix matrix = new ColorMatrix();
// saturation 0 is grey, 1 is the normal image
                matrix.setSaturation(0);
                // The colour filter is passed into GrayscaleTransformation, which takes part in
                // the Glide request below.
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                // Same URL and cache settings as the in-stock branch, plus the transformation.
                // Glide includes a transformation in its resource cache key, so the grey and
                // colour results are cached separately.
                rb = Glide.with(activity).load("https://www.freshmart.example/images/eggs/"  + items.get(position).id+".png").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).transform(new GrayscaleTransformation(filter)).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc);

            }

           // The load starts only here, after a branch has chosen the request; into cancels any
           // load still pending on this ImageView, so a recycled row does not end up with another
           // product's image.
           rb.into(mHolder.productImage);

        // The price text is the R.string.syb_indian_rupees string followed directly by the price
        // field, e.g. a price of 40 gives that string then "40".
        mHolder.priceView.setText(activity.getResources().getString(R.string.syb_indian_rupees) + items.get(position).price);
        mHolder.titleView.setText(items.get(position).name);
            Log.i("CH - " +items.get(position).name,"https://www.freshmart.example/images/eggs/" + items.get(position).id+ ".png");
        // The listener captures position at bind time, so a click uses the index the row had when
        // it was last bound.
        mHolder.addToCartButton.setOnClickListener(new OtherProductAddClickListener(this, position));}
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Holds the row's views, found once per inflated row so that binding needs no lookups.
     */
    public class EggProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView priceView;
        public TextView stockLabel;
        public ImageView addToCartButton;
        public ImageView productImage;
        public ImageView stockOutImage;
        public ImageView stockInImage;


        public TextView specialPriceView;
        public TextView specialPriceLabel;
        public LinearLayout priceLayout;


        public EggProductViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            priceView = itemView.findViewById(R.id.tvTitle_prices);
            addToCartButton = itemView.findViewById(R.id.tvTitle_add_cart);
            productImage = itemView.findViewById(R.id.ivImage);
            stockLabel = itemView.findViewById(R.id.stock_textview);
            priceLayout = itemView.findViewById(R.id.relative_layout_hh);
            specialPriceView = itemView.findViewById(R.id.tvsp_prices);
            specialPriceLabel = itemView.findViewById(R.id.sp_textview);
            stockOutImage = itemView.findViewById(R.id.stock_out);
            stockInImage = itemView.findViewById(R.id.stock_in);


            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

    }

}
