/*
 * Binds MyDetailsActivity's three edit fields and attaches debouncing click listeners. The back
 * image forwards to image_bddack and the update button to btnUpdate, each passing the clicked
 * view. unbind nulls the fields, removes both listeners, and throws if the bindings were already
 * cleared.
 */
package com.app.skmpclient.activity.menulist;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

public class MyDetailsActivity_ViewBinding implements Unbinder {
  public MyDetailsActivity target;

  public View viewImageBack;

  public View viewBtnUpdate;

  public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view is an EditText, so the activity can read its text without
    // casting.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etphonenumber = Utils.findRequiredViewAsType(source, R.id.etphonenumber, "field 'etphonenumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "method 'image_bddack'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.image_bddack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'btnUpdate'");
    viewBtnUpdate = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a quick double
    // tap does not call btnUpdate twice and queue two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnUpdate(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyDetailsActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etEmail = null;
    target.etphonenumber = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
