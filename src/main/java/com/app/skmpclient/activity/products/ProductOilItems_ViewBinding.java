/*
 * Connects the ProductOilItems layout to its fields and click handlers, and releases them again.
 * The constructor assigns twelve activity fields. It attaches listeners to three of those views
 * (the add-to-cart layout, the top cart icon and the cart layout) and to the back arrow, which
 * finishes the activity. unbind nulls the twelve fields and detaches the four listeners, and it
 * succeeds only once.
 */
package com.app.skmpclient.activity.products;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

import ru.nikartm.support.ImageBadgeView;

public class ProductOilItems_ViewBinding implements Unbinder {
  public ProductOilItems target;

  /**
   * These views are kept apart from the activity's fields so that unbind can still detach the
   * listeners after nulling those fields.
   */
  public View addToCartView;

  public View cartTopsView;

  public View cartProView;

  /**
   * No activity field holds the back arrow; this is its only reference.
   */
  public View backArrowView;

  public ProductOilItems_ViewBinding(final ProductOilItems target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check together; a missing id or a
    // different widget type throws IllegalStateException at bind time, before onCreate reads the
    // view.
    target.prod_brand_name = Utils.findRequiredViewAsType(source, R.id.prod_brand_name, "field 'prod_brand_name'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.qty_edit = Utils.findRequiredViewAsType(source, R.id.qty_edit, "field 'qty_edit'", EditText.class);
    target.pices_views = Utils.findRequiredViewAsType(source, R.id.pices_views, "field 'pices_views'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_cart_layout_add, "field 'linear_cart_layout_add' and method 'linear_cart_layout_addView'");
    target.linear_cart_layout_add = Utils.castView(view, R.id.linear_cart_layout_add, "field 'linear_cart_layout_add'", LinearLayout.class);
    addToCartView = view;
    // Debounced like the other listeners: further clicks are ignored until the re-enable task it
    // posts has run, which limits duplicate saves from quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linear_cart_layout_addView(v);
      }
    });
    target.textview_content = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textview_content'", TextView.class);
    target.stock_in = Utils.findRequiredViewAsType(source, R.id.stock_in, "field 'stock_in'", ImageView.class);
    target.stock_out = Utils.findRequiredViewAsType(source, R.id.stock_out, "field 'stock_out'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibv_icon_cart_tops, "field 'ibv_icon_cart_tops' and method 'check_ibv_icon_cart_tops'");
    target.ibv_icon_cart_tops = Utils.castView(view, R.id.ibv_icon_cart_tops, "field 'ibv_icon_cart_tops'", ImageBadgeView.class);
    cartTopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The top cart icon and the cart layout each call a handler that opens CartActivity.
        target.check_ibv_icon_cart_tops(v);
      }
    });
    // The lower cart icon is bound as a field only, with no click listener of its own.
    target.ibv_icon_cart = Utils.findRequiredViewAsType(source, R.id.ibv_icon_cart, "field 'ibv_icon_cart'", ImageBadgeView.class);
    view = Utils.findRequiredView(source, R.id.linear_cart_layout_pro, "field 'linear_cart_layout_pro' and method 'linear_cart_layout_pro'");
    target.linear_cart_layout_pro = Utils.castView(view, R.id.linear_cart_layout_pro, "field 'linear_cart_layout_pro'", LinearLayout.class);
    cartProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linear_cart_layout_pro(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_arrow_left, "method 'backfile'");
    backArrowView = view;
    // The back arrow closes this screen by calling finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ProductOilItems target = this.target;
    // A repeated call throws here instead of failing on the view references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prod_brand_name = null;
    target.imageview = null;
    target.spinner = null;
    target.qty_edit = null;
    target.pices_views = null;
    target.linear_cart_layout_add = null;
    target.textview_content = null;
    target.stock_in = null;
    target.stock_out = null;
    target.ibv_icon_cart_tops = null;
    target.ibv_icon_cart = null;
    target.linear_cart_layout_pro = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity alive.
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    cartTopsView.setOnClickListener(null);
    cartTopsView = null;
    cartProView.setOnClickListener(null);
    cartProView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
