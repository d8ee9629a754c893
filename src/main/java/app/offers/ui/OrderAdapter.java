/*
 * Binds each order to a list row. The row shows the customer name, the payment type, a display
 * label for the order status, the order number after a "#", and the total after the currency
 * string. A tap on "view details" is forwarded, with the row position, to the one static
 * clickListener that all instances of this adapter share. That listener must therefore be assigned
 * before any row is tapped.
 */
package app.offers.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.OrderItem;

import com.app.skmpclient.R;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so setting it from one screen replaces it for every OrderAdapter.
     */
    public static OrderClickListener clickListener;
    public List<OrderItem> items;
    public Activity context;

    public OrderAdapter(Activity context, List<OrderItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        OrderItemHolder itemHolder = (OrderItemHolder) holder;
        try {
            itemHolder.customerText.setText(items.get(position).customerName);
            // Only the mode "Cash On Delivery", in any letter case, shows COD; any other value
            // shows Online. A null mode throws here, and the caught exception leaves the rest of
            // the row unbound.
            if (items.get(position).paymentMode.equalsIgnoreCase("Cash On Delivery")) {
                itemHolder.paymentStatusText.setText("Payment Status : COD");
            } else {
                itemHolder.paymentStatusText.setText("Payment Status : Online");
            }
            // Three known statuses get display labels, matched ignoring case, so "approved" shows
            // "Ordered Confirmed". Any other status is shown exactly as received.
            if (items.get(position).orderStatus.equalsIgnoreCase("Delivered")) {
                itemHolder.orderStatusText.setText("Completed");
            } else if (items.get(position).orderStatus.equalsIgnoreCase("Approved")) {
                itemHolder.orderStatusText.setText("Ordered Confirmed");
            } else if (items.get(position).orderStatus.equalsIgnoreCase("Picked")) {
                itemHolder.orderStatusText.setText("Order Picked Up");
            } else {
                itemHolder.orderStatusText.setText(items.get(position).orderStatus);
            }
            itemHolder.orderNoText.setText("#" + items.get(position).appOrderId);
            itemHolder.pricesText.setText(context.getResources().getString(R.string.syb_indian_rupees) + items.get(position).totalAmount);
            // A new listener is made on each bind, so a recycled view carries the position of the
            // order it now shows.
            itemHolder.viewDetailsText.setOnClickListener(new OrderDetailsClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_items_order_layout, parent, false);
        return new OrderItemHolder(view);
    }

    public interface OrderClickListener {
        void onItemClick(View view, int position);
    }

    public class OrderItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView customerText, viewDetailsText, paymentStatusText, orderStatusText, orderNoText, pricesText;

        public OrderItemHolder(View itemView) {
            super(itemView);
            customerText = (TextView) itemView.findViewById(R.id.customer_text_view);
            viewDetailsText = (TextView) itemView.findViewById(R.id.view_order_details);
            paymentStatusText = (TextView) itemView.findViewById(R.id.payment_status);
            orderStatusText = (TextView) itemView.findViewById(R.id.text_view_order_status);
            orderNoText = (TextView) itemView.findViewById(R.id.text_view_order_no);
            pricesText = (TextView) itemView.findViewById(R.id.prices_status);
        }

        @Override
        public void onClick(View view) {


        }

    }
}
