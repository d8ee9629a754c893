/*
 * Connects the activity's view fields and click handlers to an inflated layout, then undoes it.
 * The constructor looks up each required view by id, stores it in the matching activity field, and
 * attaches debouncing listeners for the four clickable views. Each listener calls the matching
 * activity method. The clicked views are also kept here, so unbind can detach their listeners
 * after the activity's fields are nulled. unbind can run only once per binding; a second call
 * throws.
 */
package com.app.skmpclient.activity.products;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

import ru.nikartm.support.ImageBadgeView;

public class ProductdetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  public ProductdetailsActivity target;

  /**
   * Held separately from the activity field so its listener can still be removed after unbind
   * nulls that field.
   */
  public View viewItemQuantityPlus;

  public View viewItemQuantityMinus;

  public View viewBackArrowLeft;

  public View viewLinearCartLayoutAdd;

  @UiThread
  public ProductdetailsActivity_ViewBinding(final ProductdetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.product_prices = Utils.findRequiredViewAsType(source, R.id.product_prices, "field 'product_prices'", TextView.class);
    // Found and cast in two steps, because the same view fills a field and also gets a listener;
    // the description names both.
    view = Utils.findRequiredView(source, R.id.itemQuantityPlus, "field 'itemQuantityPlus' and method 'itemQuantityPlus'");
    target.itemQuantityPlus = Utils.castView(view, R.id.itemQuantityPlus, "field 'itemQuantityPlus'", ImageView.class);
    viewItemQuantityPlus = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The quantity handlers take no argument; the back and add handlers receive the clicked
        // view.
        target.itemQuantityPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemQuantityMinus, "field 'itemQuantityMinus' and method 'itemQuantityMinus'");
    target.itemQuantityMinus = Utils.castView(view, R.id.itemQuantityMinus, "field 'itemQuantityMinus'", ImageView.class);
    viewItemQuantityMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemQuantityMinus();
      }
    });
    target.itemQuantity = Utils.findRequiredViewAsType(source, R.id.itemQuantity, "field 'itemQuantity'", TextView.class);
    target.linear_cart_layout = Utils.findRequiredViewAsType(source, R.id.linear_cart_layout, "field 'linear_cart_layout'", RelativeLayout.class);
    target.ibv_icon_cart_bottom = Utils.findRequiredViewAsType(source, R.id.ibv_icon_cart_bottom, "field 'ibv_icon_cart_bottom'", ImageBadgeView.class);
    target.textview_prices = Utils.findRequiredViewAsType(source, R.id.textview_prices, "field 'textview_prices'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemPrice, "field 'itemPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_arrow_left, "field 'back_arrow_left' and method 'back_arrow_left'");
    target.back_arrow_left = Utils.castView(view, R.id.back_arrow_left, "field 'back_arrow_left'", ImageView.class);
    viewBackArrowLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back_arrow_left(clicked);
      }
    });
    target.product_descriptions = Utils.findRequiredViewAsType(source, R.id.product_descriptions, "field 'product_descriptions'", TextView.class);
    target.product_added_on = Utils.findRequiredViewAsType(source, R.id.product_added_on, "field 'product_added_on'", TextView.class);
    target.product_desc_webview = Utils.findRequiredViewAsType(source, R.id.product_desc_webview, "field 'product_desc_webview'", WebView.class);
    target.ibv_icon_cart_top = Utils.findRequiredViewAsType(source, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top'", ImageBadgeView.class);
    // The add button only gets a click listener; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.linear_cart_layout_add, "method 'linear_cart_layout'");
    viewLinearCartLayoutAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.linear_cart_layout(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductdetailsActivity target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared first, so any later call fails the null check above.
    this.target = null;

    target.imageView = null;
    target.product_name = null;
    target.product_prices = null;
    target.itemQuantityPlus = null;
    target.itemQuantityMinus = null;
    target.itemQuantity = null;
    target.linear_cart_layout = null;
    target.ibv_icon_cart_bottom = null;
    target.textview_prices = null;
    target.itemPrice = null;
    target.back_arrow_left = null;
    target.product_descriptions = null;
    target.product_added_on = null;
    target.product_desc_webview = null;
    target.ibv_icon_cart_top = null;

    // Removing each listener stops the views from keeping this binding, and through it the
    // activity, reachable.
    viewItemQuantityPlus.setOnClickListener(null);
    viewItemQuantityPlus = null;
    viewItemQuantityMinus.setOnClickListener(null);
    viewItemQuantityMinus = null;
    viewBackArrowLeft.setOnClickListener(null);
    viewBackArrowLeft = null;
    viewLinearCartLayoutAdd.setOnClickListener(null);
    viewLinearCartLayoutAdd = null;
  }
}
