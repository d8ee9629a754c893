package com.app.skmpclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

/**
 * Assigns the home screen's bound views by id and routes the outlet label to the outlet picker.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  public DashboardActivity target;

  public View viewOutletsLocation;

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.Drawer = Utils.findRequiredViewAsType(source, R.id.Drawer, "field 'Drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image_menu = Utils.findRequiredViewAsType(source, R.id.image_menu, "field 'image_menu'", ImageView.class);
    target.profile_icons = Utils.findRequiredViewAsType(source, R.id.profile_icons, "field 'profile_icons'", ImageView.class);
    target.name_location = Utils.findRequiredViewAsType(source, R.id.name_location, "field 'name_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oultes_location, "field 'oultes_location' and method 'outlets_location'");
    target.oultes_location = Utils.castView(view, R.id.oultes_location, "field 'oultes_location'", TextView.class);
    viewOutletsLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.outlets_location(v);
      }
    });
    target.massala_image = Utils.findRequiredViewAsType(source, R.id.massala_image, "field 'massala_image'", ImageView.class);
    target.oil_image = Utils.findRequiredViewAsType(source, R.id.oil_image, "field 'oil_image'", ImageView.class);
    target.eggs_image = Utils.findRequiredViewAsType(source, R.id.eggs_image, "field 'eggs_image'", ImageView.class);
    target.view_close = Utils.findRequiredViewAsType(source, R.id.view_close, "field 'view_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Drawer = null;
    target.toolbar = null;
    target.image_menu = null;
    target.profile_icons = null;
    target.name_location = null;
    target.oultes_location = null;
    target.massala_image = null;
    target.oil_image = null;
    target.eggs_image = null;
    target.view_close = null;

    viewOutletsLocation.setOnClickListener(null);
    viewOutletsLocation = null;
  }
}
