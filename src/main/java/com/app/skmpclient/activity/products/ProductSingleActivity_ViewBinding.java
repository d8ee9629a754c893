/*
 * Connects ProductSingleActivity to its layout for ButterKnife. The constructor looks up the
 * title, top cart icon and search box in the source view, failing if any is missing, and routes
 * cart icon taps to ibv_icon_cart_top. unbind reverses this, clearing the three fields and the
 * click listener.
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

public class ProductSingleActivity_ViewBinding implements Unbinder {
  public ProductSingleActivity target;

  /** The cart icon view whose clicks are handled, kept so its listener can be cleared. */
  public View cartIconView;

  public ProductSingleActivity_ViewBinding(final ProductSingleActivity target, View source) {
    this.target = target;
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top' and method 'ibv_icon_cart_top'");
    target.ibv_icon_cart_top = Utils.castView(view, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top'",
        ImageBadgeView.class);
    cartIconView = view;
    // Debounced: after one tap, further taps are ignored until a re-enable posted to the main
    // thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        target.ibv_icon_cart_top(viewClick);
      }

    });
    target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);

  }

  @Override
  public void unbind() {
    ProductSingleActivity target = this.target;
    // A second unbind finds target already null and does nothing.
    if (target == null) {
      return;
    }
    this.target = null;
    target.product_title = null;
    target.ibv_icon_cart_top = null;
    target.search_edit_text = null;
    if (cartIconView != null) {
      cartIconView.setOnClickListener(null);
      cartIconView = null;
    }
  }

}
