/*
 * Connects the order detail screen's layout to SalesOrderDetailActivity and handles its taps. The
 * constructor finds each view by id in source and stores it in the activity field of the same
 * name. Six views also get debounced click handlers. These read and change the activity's
 * orderStatus, selectedStatus and statusMessage, and call its methods to show status options,
 * update the status, submit cash, dial, show the location or close the screen. unbind reverses
 * this exactly once: it nulls every bound field and removes every listener, and a second call
 * throws.
 */
package com.app.skmpclient.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

public class SalesOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public SalesOrderDetailActivity target;

  /**
   * Holds the status text as a plain View only so unbind can remove its listener. The other view
   * fields below do the same for their own views.
   */
  public View viewOrderStatus;

  public View viewCashReceived;

  public View viewLocation;

  public View viewOrderDetails;

  public View viewPhone;

  public View viewBack;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and puts the
   * quoted field description in the message. The listeners use the constructor's target parameter,
   * not the field.
   */
  public SalesOrderDetailActivity_ViewBinding(SalesOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    // The status text is both a field and a click target. It is fetched once as a View, cast for
    // the field, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.text_view_order_status, "field 'text_view_order_status' and method 'orderstatus'");
    target.text_view_order_status = Utils.castView(view, R.id.text_view_order_status, "field 'text_view_order_status'", TextView.class);
    viewOrderStatus = view;
    // Debounced, so a quick double tap runs the handler once. A canceled order gets no new status:
    // the tap only turns the details button red and relabels it Canceled. Any other status opens
    // the status options. Exceptions, such as one from a null orderStatus, are caught and printed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        try {
          target.getSharedPreferences("SKM_STALL_DRIVER", Context.MODE_PRIVATE).getString("user_type", "");
          if (target.orderStatus.equalsIgnoreCase("Canceled")) {
            target.btn_view_order_details.setBackground(target.getResources().getDrawable(R.drawable.red_cancel_button));
            target.btn_view_order_details.setText("Canceled");
          } else {
            target.showOrderStatusOptions();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_order_details, "field 'btn_view_order_details' and method 'btn_view_order_details'");
    target.btn_view_order_details = Utils.castView(view, R.id.btn_view_order_details, "field 'btn_view_order_details'", Button.class);
    viewOrderDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        try {
          // The checks run in a fixed order. Choosing the current status again only shows a
          // message, and so does acting on an order that is already canceled. Only after both
          // checks pass is the reason read and the new status judged.
          if (target.selectedStatus.equalsIgnoreCase(target.orderStatus)) {
            AppUtils.showMessage(target.hostActivity, "Already selected the status.");
          } else if (target.orderStatus.equalsIgnoreCase("Canceled")) {
            AppUtils.showMessage(target.hostActivity, "Canceled");
          } else {
            // An empty reason box stores the literal text "null", not an empty string.
            if (target.etmessage_res_textview.getText().toString().length() > 0) {
              target.statusMessage = target.etmessage_res_textview.getText().toString();
            } else {
              target.statusMessage = "null";
            }
            // A selectedStatus holding the text "null" means nothing has been picked yet. After
            // that the update is sent for Picked or Canceled, or when the cash label already reads
            // Cash Received. For example, any other status with a label of Cash Pending shows Cash
            // Not Received.
            if (target.selectedStatus.equalsIgnoreCase("null")) {
              AppUtils.showMessage(target.hostActivity, "Please the Ordered Status");
            } else if (target.selectedStatus.equalsIgnoreCase("Picked")
                || target.textView_cash_status.getText().toString().equalsIgnoreCase("Cash Received")
                || target.selectedStatus.equalsIgnoreCase("Canceled")) {
              target.updateOrderStatus();
            } else {
              AppUtils.showMessage(target.hostActivity, "Cash Not Received");
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    target.order_status_layout = Utils.findRequiredViewAsType(source, R.id.order_status_layout, "field 'order_status_layout'", RelativeLayout.class);
    target.cancel_status_layout = Utils.findRequiredViewAsType(source, R.id.cancel_status_layout, "field 'cancel_status_layout'", LinearLayout.class);
    target.reason_text_view = Utils.findRequiredViewAsType(source, R.id.reason_text_view, "field 'reason_text_view'", TextView.class);
    target.etmessage_res_textview = Utils.findRequiredViewAsType(source, R.id.etmessage_res_textview, "field 'etmessage_res_textview'", EditText.class);
    target.textview_completed = Utils.findRequiredViewAsType(source, R.id.textview_completed, "field 'textview_completed'", TextView.class);
    target.cardview_assign_driver = Utils.findRequiredViewAsType(source, R.id.cardview_assign_driver, "field 'cardview_assign_driver'", CardView.class);
    target.textView_driver_status = Utils.findRequiredViewAsType(source, R.id.textView_driver_status, "field 'textView_driver_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_cash_received_entry, "field 'image_cash_received_entry' and method 'cas_received'");
    target.image_cash_received_entry = Utils.castView(view, R.id.image_cash_received_entry, "field 'image_cash_received_entry'", ImageView.class);
    viewCashReceived = view;
    // All cash handling is left to submitCashReceived. A failure is printed and otherwise ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        try {
          target.submitCashReceived();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    // Bound after the details-button listener that reads it. That order is fine, because taps
    // arrive only after the constructor has returned.
    target.textView_cash_status = Utils.findRequiredViewAsType(source, R.id.textView_cash_status, "field 'textView_cash_status'", TextView.class);
    target.changes_order_status = Utils.findRequiredViewAsType(source, R.id.changes_order_status, "field 'changes_order_status'", TextView.class);
    target.textView_order_Type = Utils.findRequiredViewAsType(source, R.id.textview_order_type, "field 'textView_order_Type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'img_phone_call'");
    target.img_phone = Utils.castView(view, R.id.img_phone, "field 'img_phone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // ACTION_DIAL opens the dialer with customerPhone filled in as a tel: number. The user
        // still places the call, so this needs no call permission.
        target.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", target.customerPhone, null)));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "field 'img_location' and method 'ImageView'");
    target.img_location = Utils.castView(view, R.id.img_location, "field 'img_location'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The location tap is handed, with the tapped view, to the activity's method named
        // ImageView.
        target.ImageView(v);
      }
    });
    // The back image is bound only for its click, with no activity field. Its view is kept for
    // unbind, and a tap closes the screen.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'image_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    SalesOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work makes a second call throw instead of touching an
    // activity that has already been released.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once bindings are
    // cleared.
    target.recyclerView = null;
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
    target.text_view_order_status = null;
    target.btn_view_order_details = null;
    target.order_status_layout = null;
    target.cancel_status_layout = null;
    target.reason_text_view = null;
    target.etmessage_res_textview = null;
    target.textview_completed = null;
    target.cardview_assign_driver = null;
    target.textView_driver_status = null;
    target.image_cash_received_entry = null;
    target.textView_cash_status = null;
    target.changes_order_status = null;
    target.textView_order_Type = null;
    target.img_phone = null;
    target.img_location = null;

    // Each listener holds the activity through the captured target. Detaching the listeners keeps
    // the views from holding on to the activity.
    viewOrderStatus.setOnClickListener(null);
    viewOrderStatus = null;
    viewCashReceived.setOnClickListener(null);
    viewCashReceived = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewOrderDetails.setOnClickListener(null);
    viewOrderDetails = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
