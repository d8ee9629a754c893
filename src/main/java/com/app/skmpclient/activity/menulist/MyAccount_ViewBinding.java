/*
 * Binds MyAccount's three text views and four clickable areas. The text views are looked up and
 * type-checked into the activity's fields. The back image, edit text, address row and logout row
 * each get a debouncing listener that either starts another activity with a slide transition or
 * calls the activity's logout. Each handler catches and prints its own exceptions, so a failed
 * navigation leaves the screen as it was. unbind clears the fields and listeners and throws if
 * called a second time.
 */
package com.app.skmpclient.activity.menulist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.DashboardActivity;
import com.app.skmpclient.activity.address.AddressActivity;

public class MyAccount_ViewBinding implements Unbinder {
  public MyAccount target;

  public View viewImageBack;

  public View viewTextviewEdit;

  public View viewAddedLayout;

  public View viewLogoutLayout;

  public MyAccount_ViewBinding(final MyAccount target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the id and checks that the view is a TextView, failing at
    // bind time with the quoted field name if the layout differs.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.textview_username, "field 'etUsername'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.textview_email_id, "field 'etEmail'", TextView.class);
    target.etphonenumber = Utils.findRequiredViewAsType(source, R.id.textview_mobile_no, "field 'etphonenumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "method 'image_view_back'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        try {
          // Back explicitly starts DashboardActivity instead of popping the back stack, then
          // finishes this screen so it does not stay underneath the dashboard.
          target.startActivity(new Intent(target.activity, DashboardActivity.class));
          // overridePendingTransition comes right after startActivity so the slide animation
          // applies to that transition.
          target.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
          target.finish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_edit, "method 'textview_edit_click'");
    viewTextviewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        try {
          // Edit and address do not call finish, so closing MyDetailsActivity or AddressActivity
          // returns the user to this screen.
          target.startActivity(new Intent(target.activity, MyDetailsActivity.class));
          target.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.added_layout, "method 'layout_added'");
    viewAddedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        try {
          target.startActivity(new Intent(target.activity, AddressActivity.class));
          target.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'logout_layout_cc'");
    viewLogoutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        try {
          // Hands off to MyAccount.logout, which builds the confirmation dialog and catches its
          // own errors.
          target.logout();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void unbind() {
    MyAccount target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etEmail = null;
    target.etphonenumber = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewTextviewEdit.setOnClickListener(null);
    viewTextviewEdit = null;
    viewAddedLayout.setOnClickListener(null);
    viewAddedLayout = null;
    viewLogoutLayout.setOnClickListener(null);
    viewLogoutLayout = null;
  }
}
