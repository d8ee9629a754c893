/*
 * Assigns SplashScreenActivity's imageview field from the layout by id, failing if that view is
 * missing, and clears it in unbind, which throws if called a second time.
 */
package com.app.skmpclient.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  public SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
  }
}
