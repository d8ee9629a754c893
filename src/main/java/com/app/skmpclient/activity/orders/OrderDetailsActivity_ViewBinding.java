/*
 * Connects OrderDetailsActivity to its layout in ButterKnife's generated-binder form. The
 * constructor finds each required view by id, casts it and stores it in the activity's public
 * fields. It then attaches debounced click handlers for cancel, new order, dial driver, back and
 * map route. unbind reverses this by nulling the activity's fields and detaching every handler.
 * The handlers read the activity's fields when tapped, so they see values set after binding, such
 * as canCancel and the address text.
 */
package com.app.skmpclient.activity.orders;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.DashboardActivity;

import app.orders.callbacks.CancelDialogClickListener;
import app.orders.callbacks.CancelOrderClickListener;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A second unbind call is detected through this field.
   */
  public OrderDetailsActivity target;

  /**
   * The clickable views are kept here because three of them (phone, back, location) are not stored
   * on the activity. unbind needs these references to remove their listeners.
   */
  public View buttonCancelView;

  public View buttonNewOrderView;

  public View imgPhoneView;

  public View imageBackView;

  public View imgLocationView;

  /**
   * Each findRequired lookup fails immediately if the id is missing from the inflated layout, so
   * the layout and this list of ids must match.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pending_image_view = Utils.findRequiredViewAsType(source, R.id.pending_image_view, "field 'pending_image_view'", ImageView.class);
    target.approved_image_view = Utils.findRequiredViewAsType(source, R.id.approved_image_view, "field 'approved_image_view'", ImageView.class);
    target.picked_up_image_view = Utils.findRequiredViewAsType(source, R.id.picked_up_image_view, "field 'picked_up_image_view'", ImageView.class);
    target.delivery_image_view = Utils.findRequiredViewAsType(source, R.id.delivery_image_view, "field 'delivery_image_view'", ImageView.class);
    target.textView_order_number = Utils.findRequiredViewAsType(source, R.id.textView_order_number, "field 'textView_order_number'", TextView.class);
    target.textView_order_place = Utils.findRequiredViewAsType(source, R.id.textView_order_place, "field 'textView_order_place'", TextView.class);
    target.textView_order_pay_by = Utils.findRequiredViewAsType(source, R.id.textView_order_pay_by, "field 'textView_order_pay_by'", TextView.class);
    target.text_view_shipping_charge_amount = Utils.findRequiredViewAsType(source, R.id.text_view_shipping_charge_amount, "field 'text_view_shipping_charge_amount'", TextView.class);
    target.text_view_cart_amount = Utils.findRequiredViewAsType(source, R.id.text_view_cart_amount, "field 'text_view_cart_amount'", TextView.class);
    target.text_view_total_amount = Utils.findRequiredViewAsType(source, R.id.text_view_total_amount, "field 'text_view_total_amount'", TextView.class);
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", TextView.class);
    target.address_name_one = Utils.findRequiredViewAsType(source, R.id.address_name_one, "field 'address_name_one'", TextView.class);
    target.address_name_two = Utils.findRequiredViewAsType(source, R.id.address_name_two, "field 'address_name_two'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.city_textview = Utils.findRequiredViewAsType(source, R.id.city_textview, "field 'city_textview'", TextView.class);
    target.state_textview = Utils.findRequiredViewAsType(source, R.id.state_textview, "field 'state_textview'", TextView.class);
    target.pincode_textview = Utils.findRequiredViewAsType(source, R.id.pincode_textview, "field 'pincode_textview'", TextView.class);
    target.linear_nagivate = Utils.findRequiredViewAsType(source, R.id.linear_nagivate, "field 'linear_nagivate'", LinearLayout.class);
    target.linear_positive = Utils.findRequiredViewAsType(source, R.id.linear_positive, "field 'linear_positive'", LinearLayout.class);
    target.linear_thankyou = Utils.findRequiredViewAsType(source, R.id.linear_thankyou, "field 'linear_thankyou'", LinearLayout.class);
    target.reason_text_view = Utils.findRequiredViewAsType(source, R.id.reason_text_view, "field 'reason_text_view'", TextView.class);
    target.driver_name = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driver_name'", TextView.class);
    target.driver_phone_number = Utils.findRequiredViewAsType(source, R.id.driver_phone_number, "field 'driver_phone_number'", TextView.class);
    target.text_view_discount_amount = Utils.findRequiredViewAsType(source, R.id.text_view_discount_amount, "field 'text_view_discount_amount'", TextView.class);
    target.cardview_three = Utils.findRequiredViewAsType(source, R.id.cardview_three, "field 'cardview_three'", CardView.class);
    target.textView_order_Type = Utils.findRequiredViewAsType(source, R.id.textView_order_Type, "field 'textView_order_Type'", TextView.class);
    target.estimate_time_view = Utils.findRequiredViewAsType(source, R.id.estimate_time_view, "field 'estimate_time_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'button_cancel' and method 'button_cancel'");
    target.button_cancel = Utils.castView(view, R.id.button_cancel, "field 'button_cancel'", Button.class);
    buttonCancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens at most one dialog or
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // canCancel is read at tap time. If its computation in onCreate never completed (for
        // example on a parse failure), it is still false and only the toast appears.
        if (!target.canCancel) {
          Toast.makeText(target.activity, "You can cancel the order within 5 minutes after placing it.", Toast.LENGTH_SHORT).show();
        } else {
          AlertDialog.Builder builder = new AlertDialog.Builder(target.activity);
          builder.setMessage("Do you want the cancel order ?");
          builder.setCancelable(true);
          // The YES and NO handlers are separate listener classes that receive the activity, so
          // the actual cancel work happens outside this binder.
          builder.setPositiveButton("YES", new CancelOrderClickListener(target));
          builder.setNegativeButton("NO", new CancelDialogClickListener(target));
          builder.create().show();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.button_new_order, "field 'button_new_order' and method 'button_new_order'");
    target.button_new_order = Utils.castView(view, R.id.button_new_order, "field 'button_new_order'", Button.class);
    buttonNewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Starts the dashboard without finishing this screen, so this screen stays on the back
        // stack beneath it.
        target.startActivity(new Intent(target.activity, DashboardActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'img_phone'");
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // ACTION_DIAL opens the dialer with the driver's number filled in and does not place the
        // call. The number is read from driverPhone at tap time.
        target.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", target.driverPhone, null)));
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'image_back'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Closes the screen as the system back action would.
        target.finish();
      }
    });
    // The destination is built at tap time from the displayed address line and city text. It is
    // URI-encoded so that spaces and commas survive in the query.
    view = Utils.findRequiredView(source, R.id.img_location, "method 'img_location'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The route starts at a fixed point and ends at the address shown for the order.
        target.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("http://maps.google.com/maps?saddr=12.3456789,76.5432109&daddr="
                + Uri.encode(target.address_name_one.getText() + ", " + target.city_textview.getText()))));
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pending_image_view = null;
    target.approved_image_view = null;
    target.picked_up_image_view = null;
    target.delivery_image_view = null;
    target.textView_order_number = null;
    target.textView_order_place = null;
    target.textView_order_pay_by = null;
    target.text_view_shipping_charge_amount = null;
    target.text_view_cart_amount = null;
    target.text_view_total_amount = null;
    target.customer_name = null;
    target.address_name_one = null;
    target.address_name_two = null;
    target.phone_number = null;
    target.city_textview = null;
    target.state_textview = null;
    target.pincode_textview = null;
    target.linear_nagivate = null;
    target.linear_positive = null;
    target.linear_thankyou = null;
    target.reason_text_view = null;
    target.driver_name = null;
    target.driver_phone_number = null;
    target.text_view_discount_amount = null;
    target.cardview_three = null;
    target.textView_order_Type = null;
    target.estimate_time_view = null;
    target.button_cancel = null;
    target.button_new_order = null;

    // Removing each listener drops the inner click objects' references to the activity. Without
    // this, the views would keep the activity reachable after unbind.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonNewOrderView.setOnClickListener(null);
    buttonNewOrderView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
  }
}
