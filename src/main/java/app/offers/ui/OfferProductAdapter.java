/*
 * Binds a list of offer products to RecyclerView rows. Each row shows the product's name, its
 * price after the rupee sign, and an image that Glide loads from a URL built from the product id,
 * with a default drawable while it loads and if it fails. The add button on each row gets an
 * OfferClickListener that holds this adapter and the row's position. The constructor keeps the
 * caller's list itself, not a copy, so the caller must notify the adapter when that list changes.
 */
package app.offers.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.skmpclient.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.model2.OfferProduct;

/**
 * The offers list for ready-to-eat and masala products. The add button hands the row to
 * OfferClickListener.
 */
public class OfferProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Static and shared by all instances; OfferClickListener casts it to OfferActivity.OfferItemListener. */
    public static OfferClickCallback clickListener;
    /**
     * Read on every count and every bind, so it must not be null. Position indexes straight into
     * it.
     */
    public List<OfferProduct> items;
    public Activity activity;

    /**
     * Declares no methods. It only gives a type to the static clickListener.
     */
    public interface OfferClickCallback {
    }

    public OfferProductAdapter(Activity activity, List<OfferProduct> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_items_product_items_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder mHolder = (OfferViewHolder) holder;
        OfferProduct product = items.get(position);
        Glide.with(activity).load("https://www.freshmart.example/images/aachi_masala/" + product.id + ".png")
                .placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc).into(mHolder.productImage);
        mHolder.titleView.setText(product.name);
        mHolder.priceView.setText(activity.getResources().getString(R.string.syb_indian_rupees) + product.price);
        // A new listener is created on each bind so that the position matches the row now shown.
        // setOnClickListener replaces the listener a recycled view had before.
        mHolder.addToCartButton.setOnClickListener(new OfferClickListener(this, position));
    }

    public static class OfferViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public ImageView addToCartButton;
        public ImageView productImage;

        public OfferViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            priceView = itemView.findViewById(R.id.tvTitle_prices);
            addToCartButton = itemView.findViewById(R.id.tvTitle_add_cart);
            productImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
