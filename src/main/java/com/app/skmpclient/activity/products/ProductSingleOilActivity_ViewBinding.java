/*
 * Connects ProductSingleOilActivity's title, cart icon and search box to their fields, and routes
 * taps on the cart icon to its ibv_icon_cart_top method. unbind reverses this once, clearing the
 * fields and the click listener.
 */
package com.app.skmpclient.activity.products;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

import ru.nikartm.support.ImageBadgeView;

public class ProductSingleOilActivity_ViewBinding implements Unbinder {
  public ProductSingleOilActivity target;

  public View cartTopView;

  public ProductSingleOilActivity_ViewBinding(final ProductSingleOilActivity target, View source) {
    this.target = target;

    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    View view;
    // findRequiredView throws when the layout has no such id; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top' and method 'ibv_icon_cart_top'");
    target.ibv_icon_cart_top = Utils.castView(view, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top'", ImageBadgeView.class);
    cartTopView = view;
    // A debouncing listener ignores a second tap that arrives before the first tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ibv_icon_cart_top(clickedView);
      }
    });
    target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
  }

  @Override
  public void unbind() {
    ProductSingleOilActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_title = null;
    target.ibv_icon_cart_top = null;
    target.search_edit_text = null;

    // Removes the listener so the icon no longer refers to the activity after unbinding.
    cartTopView.setOnClickListener(null);
    cartTopView = null;
  }
}
