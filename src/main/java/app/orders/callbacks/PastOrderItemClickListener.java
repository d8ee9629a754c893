/*
 * Opens OrderDetailsActivity for the order tapped in PastOrderActivity's list, using the same
 * sixteen extra keys as the live-order click handler. The tapped position indexes activity.orders
 * directly, so that list must hold exactly the rows the adapter displays. Changing a key or its
 * value type here must be matched on the details screen.
 */
package app.orders.callbacks;

import android.content.Intent;
import android.view.View;

import com.app.skmpclient.activity.orders.OrderDetailsActivity;
import com.app.skmpclient.activity.orders.PastOrderActivity;

import app.offers.ui.OrderAdapter;

/**
 * Callback for item click in PastOrderActivity
 */
public class PastOrderItemClickListener implements OrderAdapter.OrderClickListener {
    public final PastOrderActivity activity;

    public PastOrderItemClickListener(PastOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The activity's context field builds the Intent, because the listener itself is not a
        // Context.
        Intent intent = new Intent(activity.context, OrderDetailsActivity.class);

        // A position outside 0 to orders.size() - 1 makes get() throw IndexOutOfBoundsException,
        // and no screen opens.
        intent.putExtra("order_id", activity.orders.get(position).appOrderId);
        intent.putExtra("order_date_time", activity.orders.get(position).orderPlacedDateTime);
        intent.putExtra("order_payment_mode", activity.orders.get(position).paymentMode);
        intent.putExtra("order_total_amount", activity.orders.get(position).totalAmount);
        intent.putExtra("order_status", activity.orders.get(position).orderStatus);
        // canceledReason is sent as canceled_status, and order_sta below carries orderSta.
        intent.putExtra("canceled_status", activity.orders.get(position).canceledReason);
        intent.putExtra("order_sta", activity.orders.get(position).orderSta);
        intent.putExtra("driver_assign_status", activity.orders.get(position).driverAssignStatus);
        intent.putExtra("order_assign_driver_name", activity.orders.get(position).orderAssignDriverName);
        intent.putExtra("driver_phone_number", activity.orders.get(position).driverPhoneNumber);
        // order_date_times holds dtAdvance and differs from order_date_time only by its final
        // letter.
        intent.putExtra("order_date_times", activity.orders.get(position).dtAdvance);
        intent.putExtra("address_id", activity.orders.get(position).addressId);
        intent.putExtra("ordertype", activity.orders.get(position).orderType);
        // The estimate key carries driverCDateTime.
        intent.putExtra("estimate", activity.orders.get(position).driverCDateTime);
        intent.putExtra("delivery_charges", activity.orders.get(position).deliveryCharges);
        intent.putExtra("discount", activity.orders.get(position).discount);
        activity.startActivity(intent);
    }
}
