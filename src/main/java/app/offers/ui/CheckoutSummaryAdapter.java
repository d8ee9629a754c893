/*
 * Binds each cart item to a checkout summary row. The row shows the item's name, the unit price
 * and quantity joined as "price*quantity", and the line total. The total is worked out from the
 * item's price and quantity strings on every bind, so the list needs no precomputed totals.
 */
package app.offers.ui;

import android.app.Activity;
import android.icu.text.DecimalFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.CartItem;

import com.app.skmpclient.R;

import java.util.List;

public class CheckoutSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CartItem> items;
    public Activity context;

    public CheckoutSummaryAdapter(Activity context, List<CartItem> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        CheckoutItemHolder itemHolder = (CheckoutItemHolder) holder;
        try {
            itemHolder.nameText.setText(items.get(position).productName);
            // Shows the raw strings, so a price of "2.5" with quantity "3" reads "2.5*3".
            itemHolder.quantityText.setText(items.get(position).price + "*" + items.get(position).quantity);
            // Both strings must parse as numbers. Otherwise the exception is caught after the name
            // and quantity are set, and the total text is left as it was.
            Double value = Double.parseDouble(items.get(position).price) * Double.parseDouble(items.get(position).quantity);
            // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 2.5 × 3
            // = 7.5 prints "7.5" and 2 × 3 = 6.0 prints "6". The separators follow the device's
            // default locale, and the currency string resource goes in front.
            itemHolder.totalText.setText(context.getResources().getString(R.string.syb_indian_rupees) + new DecimalFormat("##.##").format(value));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_summary, parent, false);
        return new CheckoutItemHolder(view);
    }

    public class CheckoutItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView quantityText, nameText, totalText;

        public CheckoutItemHolder(View itemView) {
            super(itemView);
            quantityText = (TextView) itemView.findViewById(R.id.itemQuantity);
            nameText = (TextView) itemView.findViewById(R.id.itemName);
            totalText = (TextView) itemView.findViewById(R.id.itemTotal);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {


        }
    }
}
