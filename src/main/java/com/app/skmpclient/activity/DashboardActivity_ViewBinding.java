/*
 * Wires DashboardActivity's views for one binding. The constructor looks up each view by id in the
 * source view, stores it on the activity and attaches debounced click handlers; unbind clears them
 * again. Every handler except the outlet label's goes through onClick, which records the view in
 * clickable so that unbind can detach all of them. The outlet label is kept in viewOutletsLocation
 * and detached on its own. unbind works only once; a second call throws.
 */
package com.app.skmpclient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;
import com.app.skmpclient.activity.menulist.AboutUsActivity;
import com.app.skmpclient.activity.menulist.FeedbackActivity;
import com.app.skmpclient.activity.menulist.HelpSupportActivity;
import com.app.skmpclient.activity.menulist.MyAccount;
import com.app.skmpclient.activity.menulist.OfferActivity;
import com.app.skmpclient.activity.menulist.ReceiptsActivity;
import com.app.skmpclient.activity.orders.PastOrderActivity;
import com.app.skmpclient.activity.products.ProductOilCategories;
import com.app.skmpclient.activity.products.ProductSingleOilActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Assigns the home screen's bound views by id and routes their taps: the outlet label to the outlet
 * picker, the category images, the profile, the drawer and its rows.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  public DashboardActivity target;

  /**
   * The outlet label, kept so that unbind can still remove its listener after the target's field
   * is set to null.
   */
  public View viewOutletsLocation;

  /**
   * Every view given a handler through onClick, in the order it was bound. unbind detaches each
   * one and empties the list.
   */
  public final List<View> clickable = new ArrayList<>();

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type.
    target.Drawer = Utils.findRequiredViewAsType(source, R.id.Drawer, "field 'Drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image_menu = Utils.findRequiredViewAsType(source, R.id.image_menu, "field 'image_menu'", ImageView.class);
    target.profile_icons = Utils.findRequiredViewAsType(source, R.id.profile_icons, "field 'profile_icons'", ImageView.class);
    target.name_location = Utils.findRequiredViewAsType(source, R.id.name_location, "field 'name_location'", TextView.class);
    // Looked up once and then cast, so the same view is stored as a TextView and also gets the
    // outlet handler.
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
    // The views bound without a handler get the one their names imply.
    onClick(target.oil_image, v -> target.openCategory("2"));
    onClick(target.eggs_image, v -> target.openCategory("3"));
    onClick(target.massala_image, v -> target.openCategory("4"));
    onClick(target.profile_icons, v -> target.showProfileDialog());
    onClick(target.image_menu, v -> target.Drawer.openDrawer(GravityCompat.START));
    onClick(target.view_close, v -> target.Drawer.closeDrawers());
    onClick(target.name_location, v -> target.startActivity(new Intent(target, SearchlocationActivity.class)));
    // The drawer: one row for each screen that nothing else opens, with the category it lists where
    // the screen lists one (Offers: OfferActivity's own "Offers Zone", category "5").
    Object[][] rows = {
        {R.id.drawer_my_account, MyAccount.class}, {R.id.drawer_offers, OfferActivity.class, "5"},
        {R.id.drawer_search, SearchActivity.class}, {R.id.drawer_past_orders, PastOrderActivity.class},
        {R.id.drawer_recipes, ReceiptsActivity.class}, {R.id.drawer_feedback, FeedbackActivity.class},
        {R.id.drawer_help, HelpSupportActivity.class}, {R.id.drawer_about, AboutUsActivity.class},
        {R.id.drawer_terms, TermsconditionsActivity.class}, {R.id.drawer_oils, ProductOilCategories.class},
        {R.id.drawer_hot_selling, ProductSingleOilActivity.class}, {R.id.drawer_outlets, OutletsActivity.class},
        {R.id.drawer_pick_location, LocationPickerActivity.class}};
    // Each row is either {view id, screen class} or {view id, screen class, category id}, and the
    // length check picks which. For example, the offers row has three entries, so its Intent
    // carries category_id "5". The search row has two entries and gets no extra.
    for (final Object[] row : rows) {
      // Unlike the lookups above, this uses plain findViewById, so every drawer id must be present
      // in source. onClick calls setOnClickListener on whatever view it is given.
      onClick(source.findViewById((Integer) row[0]), v -> {
        // The drawer is closed before the screen starts, so it is shut when the user comes back.
        target.Drawer.closeDrawers();
        Intent intent = new Intent(target, (Class<?>) row[1]);
        if (row.length > 2) {
          intent.putExtra("category_id", (String) row[2]);
        }
        target.startActivity(intent);
      });
    }
  }

  /**
   * The DebouncingOnClickListener wrapper ignores a second tap that comes in quick succession, so
   * a double tap opens a screen only once.
   */
  private void onClick(View view, final View.OnClickListener handler) {
    clickable.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        handler.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields a
    // second time.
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

    // The outlet label is not in clickable, so its listener is removed here separately.
    viewOutletsLocation.setOnClickListener(null);
    viewOutletsLocation = null;
    for (View view : clickable) {
      view.setOnClickListener(null);
    }
    clickable.clear();
  }
}
