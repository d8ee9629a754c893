/*
 * Binds the products of an order to rows showing an image, a title, a price and a quantity, all
 * taken from the DataRecord fields. first forms the image file name, second is the title, third is
 * the price and fifth is the quantity. fourth chooses which image folder and file type to load.
 * Each row is rebuilt in full on every bind, so recycled rows never keep an earlier product's
 * text.
 */
package app.offers.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.DataRecord;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.app.skmpclient.R;

import java.util.List;

public class ProductOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<DataRecord> items;
    public Activity context;

    public ProductOrderAdapter(Activity context, List<DataRecord> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ProductOrderHolder itemHolder = (ProductOrderHolder) holder;
        try {
            // fourth picks the image folder and extension, compared case-insensitively. A null
            // fourth takes the last branch.
            if ("CHICKEN".equalsIgnoreCase(items.get(position).fourth)) {
                // Unlike the other branches, this load sets no disk cache strategy and does not
                // skip the memory cache, so Glide's defaults apply.
                Glide.with(context)
                        .load("https://www.storefront.example/images/chilled_products/" + items.get(position).first + ".jpg").placeholder(R.drawable.default_image_pc)
                        .error(R.drawable.default_image_pc)
                        .into(itemHolder.imageView);
            }else if ("OIL".equalsIgnoreCase(items.get(position).fourth)) {
                // Oil images come from a different host than the other categories and, like
                // chicken, are .jpg files.
                Glide.with(context)
                        .load("https://www.catalog.example/images/oil_product_images/" + items.get(position).first + ".jpg").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc)
                        .error(R.drawable.default_image_pc)
                        .into(itemHolder.imageView);

            } else if ("EGG".equalsIgnoreCase(items.get(position).fourth)) {
                // Egg images are .png files. For example, fourth "egg" with first "12" loads
                // 12.png from the eggs folder.
                Glide.with(context)
                        .load("https://www.storefront.example/images/eggs/" + items.get(position).first + ".png").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc)
                        .error(R.drawable.default_image_pc)
                        .into(itemHolder.imageView);
            } else  {

                // Every value not matched above lands here. If the image is missing from this
                // folder, the error placeholder is shown.
                Glide.with(context)
                        .load("https://www.storefront.example/images/aachi_masala/" + items.get(position).first + ".png").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc)
                        .error(R.drawable.default_image_pc)
                        .into(itemHolder.imageView);
            }

            itemHolder.titleText.setText(items.get(position).second);
            // A space separates the currency string from the price here.
            itemHolder.pricesText.setText(context.getResources().getString(R.string.syb_indian_rupees) + " " + items.get(position).third);
            // fifth is shown as given, with no unit or formatting added.
            itemHolder.quantityText.setText(items.get(position).fifth);

        } catch (Exception e) {
            // Any exception is only printed, so a failure part-way through leaves the row partly
            // bound.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_product_items_order_layout, parent, false);
        return new ProductOrderHolder(view);
    }

    public class ProductOrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText, pricesText, quantityText;
        public ImageView imageView;

        public ProductOrderHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            pricesText = (TextView) itemView.findViewById(R.id.tvTitle_prices);
            quantityText = (TextView) itemView.findViewById(R.id.tvtitle_quantity);
            imageView = (ImageView) itemView.findViewById(R.id.ivImage);
        }

        @Override
        public void onClick(View view) {


        }
    }
}
