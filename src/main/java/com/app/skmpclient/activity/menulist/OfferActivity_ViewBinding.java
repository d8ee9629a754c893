/*
 * Connects OfferActivity's views and clicks for ButterKnife. The constructor looks up the title,
 * cart icon and search field and stores them in the activity's fields. It sends cart-icon taps to
 * ibv_icon_cart_top and makes back-arrow taps finish the activity. unbind nulls those fields and
 * removes both click listeners, and calling it a second time throws IllegalStateException.
 */
package com.app.skmpclient.activity.menulist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

import ru.nikartm.support.ImageBadgeView;

public class OfferActivity_ViewBinding implements Unbinder {
  public OfferActivity target;

  public View cartTopView;

  public View backArrowView;

  public OfferActivity_ViewBinding(final OfferActivity target, View source) {
    this.target = target;

    View view;
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top' and method 'ibv_icon_cart_top'");
    target.ibv_icon_cart_top = Utils.castView(view, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top'", ImageBadgeView.class);
    cartTopView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled on
    // the main thread, so rapid taps don't open the cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ibv_icon_cart_top(clicked);
      }
    });
    target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
    // The back arrow has no field in the activity. Its view is kept here only so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.back_arrow_left, "method 'backmove'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    OfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_title = null;
    target.ibv_icon_cart_top = null;
    target.search_edit_text = null;

    cartTopView.setOnClickListener(null);
    cartTopView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
