/*
 * Connects the search screen's title, search box and top cart badge to SearchActivity by id.
 * Debounced taps on the badge go to ibv_icon_cart_top. unbind clears those three fields and the
 * badge listener, and a second unbind throws.
 */
package com.app.skmpclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

import ru.nikartm.support.ImageBadgeView;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * Kept only so unbind can detach the badge's click listener.
   */
  public View viewCartTop;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top' and method 'ibv_icon_cart_top'");
    target.ibv_icon_cart_top = Utils.castView(view, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top'", ImageBadgeView.class);
    viewCartTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ibv_icon_cart_top(v);
      }
    });
    target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws before touching the released activity.
    this.target = null;

    target.product_title = null;
    target.ibv_icon_cart_top = null;
    target.search_edit_text = null;

    viewCartTop.setOnClickListener(null);
    viewCartTop = null;
  }
}
