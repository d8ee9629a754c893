/*
 * Shows the cart rows and keeps the cart screen's totals in step with the stored cart.
 * onBindViewHolder fills each row from a CartItem and attaches the plus, minus and delete
 * listeners, which change the item's quantity string. Those listeners save the change through
 * SaveCartItemTask or RemoveCartItemTask. Both paths then run CartTotalsTask, which reloads every
 * stored row. CartTotalsTask writes the subtotal, delivery charge, discount and grand total
 * straight into CartActivity's static views and fields. It then swaps in a fresh CartAdapter that
 * holds only items with a positive quantity.
 */
package app.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.icu.text.DecimalFormat;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.database.AppDatabaseProvider;
import app.model2.CartItem;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.CartActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Scratch value: the increment and decrement listeners write the row's parsed quantity text
     * here before computing the new quantity.
     */
    public Double quantity = 0d;
    /**
     * Static, so every adapter instance shares one value, including the ones CartTotalsTask
     * creates. DeleteClickListener casts it to CartRemoveCallback and throws when it is null.
     */
    public static CartStore store;
    public List<CartItem> items;
    public Activity context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CartViewHolder viewHolder = (CartViewHolder) holder;
        CartItem item = items.get(position);

        // The image location is chosen by case-insensitive category, so an unmatched category
        // falls to the last branch. Every branch shows the default drawable while loading and on
        // error. Only the chicken branch keeps Glide's default caching; the others cache on disk
        // and skip the memory cache.
        if (item.category.equalsIgnoreCase("CHICKEN")) {
            Glide.with(context).load(new StringBuilder("https://www.meat-images.example/images/chilled_products/").append(items.get(position).productId).append(".jpg").toString()).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc).into(viewHolder.imageView);
        } else if (item.category.equalsIgnoreCase("OIL")) {
            Glide.with(context).load(new StringBuilder("https://www.oil-images.example/images/oil_product_images/").append(items.get(position).productId).append(".jpg").toString()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc).into(viewHolder.imageView);
        } else if (item.category.equalsIgnoreCase("EGG")) {
            Glide.with(context).load("https://www.meat-images.example/images/eggs/" + items.get(position).productId + ".png").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc).into(viewHolder.imageView);
        } else {
            Glide.with(context).load("https://www.meat-images.example/images/aachi_masala/" + items.get(position).productId + ".png").diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.default_image_pc).error(R.drawable.default_image_pc).into(viewHolder.imageView);
        }

        viewHolder.nameText.setText(items.get(position).productName);
        viewHolder.priceText.setText(context.getResources().getString(R.string.syb_indian_rupees) + items.get(position).price);
        // Quantity and price are stored as strings, so a value that is not a number makes the
        // parse below throw during binding.
        viewHolder.quantityText.setText(items.get(position).quantity);
        double itemQuantity = Double.parseDouble(items.get(position).quantity);
        // Example: quantity "1.5" and price "99.9" give 149.85. The "##.##" pattern keeps at most
        // two decimals and drops trailing zeros, so 0.75 × 120 shows as "90".
        Double totalPrice = itemQuantity * Double.parseDouble(items.get(position).price);
        viewHolder.totalText.setText(context.getResources().getString(R.string.syb_indian_rupees)
                + new DecimalFormat("##.##").format(totalPrice));

        // Each listener captures this holder and position at bind time, so the listeners act on
        // the item at that index of items.
        viewHolder.plusButton.setOnClickListener(new IncrementClickListener(this, viewHolder, position));
        viewHolder.minusButton.setOnClickListener(new DecrementClickListener(this, viewHolder, position));
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
        return new CartViewHolder(v);
    }

    public CartAdapter(Activity context, List<CartItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class CartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView priceText;
        public TextView totalText;
        public TextView quantityText;
        public TextView nameText;
        public ImageView deleteButton;
        public ImageView imageView;
        public ImageView plusButton;
        public ImageView minusButton;

        public CartViewHolder(View itemView) {
            super(itemView);
            this.quantityText = itemView.findViewById(R.id.itemQuantity);
            this.nameText = itemView.findViewById(R.id.itemName);
            this.priceText = itemView.findViewById(R.id.itemPrice);
            this.totalText = itemView.findViewById(R.id.itemPriceTotal);
            this.deleteButton = itemView.findViewById(R.id.itemDelete);
            this.imageView = itemView.findViewById(R.id.itemImage);
            this.plusButton = itemView.findViewById(R.id.itemQuantityPlus);
            this.minusButton = itemView.findViewById(R.id.itemQuantityMinus);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Starts the save in the background, redraws the list at once from the already-changed item,
     * then starts a totals refresh. The two tasks are started in that order; the position argument
     * is not used.
     */
    public static void updateCartItem(CartAdapter adapter, CartItem item, int position) {
        new SaveCartItemTask(adapter, item).execute();
        adapter.notifyDataSetChanged();
        adapter.new CartTotalsTask().execute();
    }

    /**
     * Rebuilds the cart summary from the database. The query runs off the main thread, and all
     * view and CartActivity updates happen in onPostExecute on the main thread.
     */
    public class CartTotalsTask extends AsyncTask<Void, Void, List<CartItem>> {

        @Override
        public List<CartItem> doInBackground(Void... voids) {
            return AppDatabaseProvider.getInstance(context).database.menuItemDao().getMenuItems();
        }

        @Override
        public void onPostExecute(List<CartItem> r) {
            super.onPostExecute(r);

            // Three outcomes: no stored rows at all, rows but none with a positive quantity, or at
            // least one positive row.
            if (r.size() > 0) {

                try {
                    double totalAmount = 0.00;
                    int count = 0;
                    double deliveryAmount = 0.00;

                    List<CartItem> dupList = new ArrayList<CartItem>();

                    // Only rows with quantity above zero are counted, summed and kept. For
                    // example, rows (2 × 50) and (0 × 80) give totalAmount 100 and count 1.
                    for (int i = 0; i < r.size(); i++) {
                        if (Double.parseDouble(r.get(i).quantity) > 0.00) {
                            dupList.add(r.get(i));
                            totalAmount += Double.parseDouble(r.get(i).quantity) * Double.parseDouble(r.get(i).price);
                            count++;
                        }
                    }

                    // Read as text and parsed below in both branches. A value that is not a number
                    // makes parseDouble throw, and the catch then stops the update partway.
                    String radius = AppUtils.getPreference(context, "delivery_chargers", "");

                    if (dupList.size() > 0) {
                        deliveryAmount += Double.parseDouble(radius);

                        // The badge and the "other_product_count" preference both get the number
                        // of positive rows, not the sum of their quantities.
                        CartActivity.cartBadgeView.setBadgeValue(count);
                        AppUtils.savePreference(context, "other_product_count", "" + count);
                        CartActivity.cartRecyclerView.setVisibility(View.VISIBLE);
                        CartActivity.cartRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                        // A new adapter over the filtered list replaces the current one, so rows
                        // at zero quantity disappear from the screen.
                        CartAdapter CartAdapter = new CartAdapter(context, dupList);
                        CartActivity.cartRecyclerView.setAdapter(CartAdapter);
                        CartActivity.delivery_price.setText((context.getResources().getString(R.string.syb_indian_rupees)) + deliveryAmount);
                        Log.i("Delivery:t ---", deliveryAmount + "");
                        // Stored without the discount, while the grand total shown below subtracts
                        // it.
                        CartActivity.totalAmount = (totalAmount + deliveryAmount);
                        CartActivity.subtotalView.setText((context.getResources().getString(R.string.syb_indian_rupees)) + new DecimalFormat("##.##").format(totalAmount));

                        // Grand total = subtotal + delivery − discount, e.g. 250 + 30 − 25 = 255.
                        // CartActivity.totalAmount leaves the discount out.
                        CartActivity.keepDiscountRate(context, totalAmount);
                        Double finalPrice = (totalAmount + deliveryAmount - CartActivity.discountAmount);

                        CartActivity.discountPruc.setText("" + new DecimalFormat("##.##").format(CartActivity.discountAmount));
                        CartActivity.grandTotal.setText((context.getResources().getString(R.string.syb_indian_rupees)) + new DecimalFormat("##.##").format(finalPrice));
                    } else {
                        // With no positive rows, the delivery charge is still parsed and shown,
                        // but subtotal, grand total and discount are set to zero.
                        deliveryAmount += Double.parseDouble(radius);
                        AppUtils.savePreference(context, "other_product_count", "0");
                        CartActivity.subtotalView.setText((context.getResources().getString(R.string.syb_indian_rupees)) + new DecimalFormat("##.##").format(0.00));
                        CartActivity.grandTotal.setText((context.getResources().getString(R.string.syb_indian_rupees)) + new DecimalFormat("##.##").format(0.00));
                        CartActivity.cartRecyclerView.setVisibility(View.GONE);
                        Log.i("Delivery:f ---", deliveryAmount + "");
                        CartActivity.delivery_price.setText((context.getResources().getString(R.string.syb_indian_rupees)) + deliveryAmount);
                        CartActivity.totalAmount = 0.00;

                        CartActivity.discountAmount = 0.00;
                        CartActivity.discountPruc.setText("" + new DecimalFormat("##.##").format(CartActivity.discountAmount));
                    }
                } catch (Exception e) {
                    // Any parse or view failure is only printed, leaving the summary views partly
                    // updated.
                    e.printStackTrace();
                }

            } else {
                // An empty table also reveals the no-data view and shows a fixed zero delivery
                // charge without reading the preference.
                AppUtils.savePreference(context, "other_product_count", "0");
                CartActivity.subtotalView.setText((context.getResources().getString(R.string.syb_indian_rupees)) + new DecimalFormat("##.##").format(0.00));
                CartActivity.grandTotal.setText((context.getResources().getString(R.string.syb_indian_rupees)) + new DecimalFormat("##.##").format(0.00));
                CartActivity.cartRecyclerView.setVisibility(View.GONE);
                CartActivity.noDataView.setVisibility(View.VISIBLE);
                CartActivity.delivery_price.setText((context.getResources().getString(R.string.syb_indian_rupees)) + "00.0");
                CartActivity.totalAmount = 0.00;
                CartActivity.discountAmount = 0.00;
            }
        }
    }

    public interface CartStore {

    }
}
