/*
 * Connects SearchlocationActivity's fields and its back-arrow click to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id, failing if one is
 * absent, and routes back-arrow clicks through a debouncing listener to view_back_arrow_left.
 */
package com.app.skmpclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

public class SearchlocationActivity_ViewBinding implements Unbinder {
  public SearchlocationActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  public View viewBackArrowLeft;

  public SearchlocationActivity_ViewBinding(final SearchlocationActivity target, View source) {
    this.target = target;

    View view;
    target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
    target.noreord_found = Utils.findRequiredViewAsType(source, R.id.noreord_found, "field 'noreord_found'", TextView.class);
    target.location_list = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'location_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_arrow_left, "method 'view_back_arrow_left'");
    viewBackArrowLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view_back_arrow_left(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchlocationActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit_text = null;
    target.noreord_found = null;
    target.location_list = null;

    viewBackArrowLeft.setOnClickListener(null);
    viewBackArrowLeft = null;
  }
}
