/*
 * Wires two clickable views in TermsconditionsActivity's layout to that activity's
 * relative_layout_check and back_arrow_left methods through debouncing listeners, which drop
 * repeated taps that arrive too close together. Both views are required by id and are kept in
 * fields so unbind can remove those listeners; unbind throws if the binding was already cleared.
 */
package com.app.skmpclient.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

public class TermsconditionsActivity_ViewBinding implements Unbinder {
  public TermsconditionsActivity target;

  public View relativeLayoutCheckView;

  public View backArrowLeftView;

  public TermsconditionsActivity_ViewBinding(final TermsconditionsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_check, "method 'relative_layout_check'");
    relativeLayoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relative_layout_check(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_arrow_left, "method 'back_arrow_left'");
    backArrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back_arrow_left(v);
      }
    });
  }

  @Override
  public void unbind() {
    TermsconditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    relativeLayoutCheckView.setOnClickListener(null);
    relativeLayoutCheckView = null;
    backArrowLeftView.setOnClickListener(null);
    backArrowLeftView = null;
  }
}
