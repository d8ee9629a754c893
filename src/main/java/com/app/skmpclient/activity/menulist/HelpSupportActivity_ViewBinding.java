/*
 * Wires the help-and-support screen's back button, six phone rows, six location rows, two icon
 * images and a web link to click handlers on a HelpSupportActivity. The constructor looks up each
 * view in the given source view and keeps it in a field. It then attaches a debouncing listener
 * whose doClick calls finish, dialPhone with a fixed number string, or openUrl with a fixed URL.
 * unbind reverses this: it clears the activity's image_back field, removes each listener and drops
 * each view reference, and it can run only once per binding.
 */
package com.app.skmpclient.activity.menulist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

public class HelpSupportActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound field and the click calls. unbind sets it to null, and that
   * null is the marker that the bindings were already cleared.
   */
  public HelpSupportActivity target;

  /**
   * Each view field is kept only so unbind can detach its listener later; of these views, only
   * image_back is also stored on the activity, through target.
   */
  public View viewImageBack;

  public View viewPhoneOne;

  public View viewPhoneTwo;

  public View viewPhoneThree;

  public View viewPhoneFour;

  public View viewPhoneFive;

  public View viewPhoneSix;

  public View viewLocationOne;

  public View viewLocationTwo;

  public View viewLocationThree;

  public View viewLocationFour;

  public View viewLocationFive;

  public View viewLocationSix;

  public View viewFfIcons;

  public View viewIiIcons;

  public View viewWeblink;

  public HelpSupportActivity_ViewBinding(final HelpSupportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted description names
    // the field and method only for that error message.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'backmove'");
    // castView checks that the view is an ImageView before storing it on the activity, so a layout
    // with a different widget under image_back fails here at bind time rather than later.
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    viewImageBack = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    // Phone rows get no field on the activity; each handler passes its own literal digit string to
    // dialPhone, so changing a number means editing the string in that handler.
    view = Utils.findRequiredView(source, R.id.phone_one, "method 'view_phone_one'");
    viewPhoneOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialPhone("5550100101");
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_two, "method 'view_phone_two'");
    viewPhoneTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialPhone("5550100102");
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_three, "method 'view_phone_three'");
    viewPhoneThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialPhone("5550100103");
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_four, "method 'view_phone_four'");
    viewPhoneFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialPhone("5550100104");
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_five, "method 'view_phone_five'");
    viewPhoneFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialPhone("5550100105");
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_six, "method 'view_phone_six'");
    viewPhoneSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dialPhone("5550100106");
      }
    });
    // Location rows work the same way through openUrl, each with its own maps URL holding a start
    // and a destination coordinate pair in its query.
    view = Utils.findRequiredView(source, R.id.location_one, "method 'view_location_one'");
    viewLocationOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("http://maps.google.com/maps?saddr=10.1000000,70.1000000&daddr=10.2000000,70.2000000");
      }
    });
    view = Utils.findRequiredView(source, R.id.location_two, "method 'view_location_two'");
    viewLocationTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("http://maps.google.com/maps?saddr=10.1000000,70.1000000&daddr=10.3000000,70.3000000");
      }
    });
    view = Utils.findRequiredView(source, R.id.location_three, "method 'view_location_three'");
    viewLocationThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("http://maps.google.com/maps?saddr=10.1000000,70.1000000&daddr=10.4000000,70.4000000");
      }
    });
    view = Utils.findRequiredView(source, R.id.location_four, "method 'view_location_four'");
    viewLocationFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("http://maps.google.com/maps?saddr=10.1000000,70.1000000&daddr=10.1000000,70.1000000");
      }
    });
    view = Utils.findRequiredView(source, R.id.location_five, "method 'view_location_five'");
    viewLocationFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("http://maps.google.com/maps?saddr=10.1000000,70.1000000&daddr=10.1000000,70.1000000");
      }
    });
    view = Utils.findRequiredView(source, R.id.location_six, "method 'view_location_six'");
    viewLocationSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("http://maps.google.com/maps?saddr=10.1000000,70.1000000&daddr=10.5000000,70.5000000");
      }
    });
    // The two icon images and the web link also go through openUrl, each with a fixed web address.
    view = Utils.findRequiredView(source, R.id.ff_icons_image_view, "method 'view_ff_icons_image_view'");
    viewFfIcons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("https://www.facebook.com/exampleshop");
      }
    });
    view = Utils.findRequiredView(source, R.id.ii_icons_image_view, "method 'view_ii_icons_image_view'");
    viewIiIcons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("https://www.instagram.com/exampleshop/");
      }
    });
    view = Utils.findRequiredView(source, R.id.weblink, "method 'view_weblink'");
    viewWeblink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl("https://www.shop.example/");
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind call hits the
    // null check and throws IllegalStateException instead of clearing twice.
    HelpSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity field and every listener breaks the references between the views, the
    // anonymous listeners and the activity, so none of them holds the others after unbind.
    target.image_back = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewPhoneOne.setOnClickListener(null);
    viewPhoneOne = null;
    viewPhoneTwo.setOnClickListener(null);
    viewPhoneTwo = null;
    viewPhoneThree.setOnClickListener(null);
    viewPhoneThree = null;
    viewPhoneFour.setOnClickListener(null);
    viewPhoneFour = null;
    viewPhoneFive.setOnClickListener(null);
    viewPhoneFive = null;
    viewPhoneSix.setOnClickListener(null);
    viewPhoneSix = null;
    viewLocationOne.setOnClickListener(null);
    viewLocationOne = null;
    viewLocationTwo.setOnClickListener(null);
    viewLocationTwo = null;
    viewLocationThree.setOnClickListener(null);
    viewLocationThree = null;
    viewLocationFour.setOnClickListener(null);
    viewLocationFour = null;
    viewLocationFive.setOnClickListener(null);
    viewLocationFive = null;
    viewLocationSix.setOnClickListener(null);
    viewLocationSix = null;
    viewFfIcons.setOnClickListener(null);
    viewFfIcons = null;
    viewIiIcons.setOnClickListener(null);
    viewIiIcons = null;
    viewWeblink.setOnClickListener(null);
    viewWeblink = null;
  }
}
