/*
 * Connects the ProductOilCategories views to its fields and click handlers, and later undoes that
 * connection. The constructor finds each of the ten category images in the inflated hierarchy and
 * stores it in the activity's field and in a View field of its own. It also attaches a listener
 * that forwards to the activity's matching handler. The back arrow gets a listener that finishes
 * the activity. unbind reverses all of this using the held references, so it can succeed only once
 * per binding.
 */
package com.app.skmpclient.activity.products;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

/**
 * Implements Unbinder so the object returned from ButterKnife.bind can later clear every reference
 * it created.
 */
public class ProductOilCategories_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks a binding that has already been released.
   */
  public ProductOilCategories target;

  /**
   * The views are kept apart from the activity's fields because unbind nulls those fields first
   * and still needs the views to detach their listeners.
   */
  public View riceBranOilView;

  public View sunflowerOilView;

  public View gingellyOilView;

  public View coconutOilView;

  public View refinedCoconutOilView;

  public View poojaOilView;

  public View groundnutOilView;

  public View refinedGroundnutOilView;

  public View mustardOilView;

  public View pureCastorOilView;

  /**
   * No activity field holds the back arrow; this is the only reference to it.
   */
  public View backArrowView;

  public ProductOilCategories_ViewBinding(final ProductOilCategories target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the layout has
    // no view with this id, so a renamed or removed id fails at bind time rather than as a later
    // null.
    view = Utils.findRequiredView(source, R.id.rice_branoil, "field 'rice_branoil' and method 'setrice_branoil'");
    // castView checks that the found view is an ImageView; a different widget type in the layout
    // fails here with the same kind of exception.
    target.rice_branoil = Utils.castView(view, R.id.rice_branoil, "field 'rice_branoil'", ImageView.class);
    riceBranOilView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task it posts has run, so
    // rapid repeated taps start the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setrice_branoil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sunfloweroil, "field 'sunfloweroil' and method 'setsunfloweroil'");
    target.sunfloweroil = Utils.castView(view, R.id.sunfloweroil, "field 'sunfloweroil'", ImageView.class);
    sunflowerOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setsunfloweroil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gingellyoil, "field 'gingellyoil' and method 'setgingellyoil'");
    target.gingellyoil = Utils.castView(view, R.id.gingellyoil, "field 'gingellyoil'", ImageView.class);
    gingellyOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setgingellyoil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coconutoil, "field 'coconutoil' and method 'setcoconutoil'");
    target.coconutoil = Utils.castView(view, R.id.coconutoil, "field 'coconutoil'", ImageView.class);
    coconutOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setcoconutoil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recoconutoil, "field 'recoconutoil' and method 'setrecoconutoil'");
    target.recoconutoil = Utils.castView(view, R.id.recoconutoil, "field 'recoconutoil'", ImageView.class);
    refinedCoconutOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setrecoconutoil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.poojaoil, "field 'poojaoil' and method 'setpoojaoil'");
    target.poojaoil = Utils.castView(view, R.id.poojaoil, "field 'poojaoil'", ImageView.class);
    poojaOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setpoojaoil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groundnutoil, "field 'groundnutoil' and method 'setgroundnutoil'");
    target.groundnutoil = Utils.castView(view, R.id.groundnutoil, "field 'groundnutoil'", ImageView.class);
    groundnutOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setgroundnutoil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regroundnetoil, "field 'regroundnetoil' and method 'setregroundnetoil'");
    target.regroundnetoil = Utils.castView(view, R.id.regroundnetoil, "field 'regroundnetoil'", ImageView.class);
    refinedGroundnutOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setregroundnetoil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mustardoil, "field 'mustardoil' and method 'setmustardoil'");
    target.mustardoil = Utils.castView(view, R.id.mustardoil, "field 'mustardoil'", ImageView.class);
    mustardOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setmustardoil(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purecastoroil, "field 'purecastoroil' and method 'setpurecastoroil'");
    target.purecastoroil = Utils.castView(view, R.id.purecastoroil, "field 'purecastoroil'", ImageView.class);
    pureCastorOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setpurecastoroil(v);
      }
    });
    // Tapping the back arrow finishes the activity and returns to whatever screen started it.
    view = Utils.findRequiredView(source, R.id.back_arrow_left, "method 'backfile'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ProductOilCategories target = this.target;
    // A second call throws here instead of failing on the view references the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the old view hierarchy be collected even while the
    // activity object is still referenced.
    target.rice_branoil = null;
    target.sunfloweroil = null;
    target.gingellyoil = null;
    target.coconutoil = null;
    target.recoconutoil = null;
    target.poojaoil = null;
    target.groundnutoil = null;
    target.regroundnetoil = null;
    target.mustardoil = null;
    target.purecastoroil = null;

    // Each anonymous listener holds the activity as its target, so removing it stops the view from
    // keeping the activity reachable.
    riceBranOilView.setOnClickListener(null);
    riceBranOilView = null;
    sunflowerOilView.setOnClickListener(null);
    sunflowerOilView = null;
    gingellyOilView.setOnClickListener(null);
    gingellyOilView = null;
    coconutOilView.setOnClickListener(null);
    coconutOilView = null;
    refinedCoconutOilView.setOnClickListener(null);
    refinedCoconutOilView = null;
    poojaOilView.setOnClickListener(null);
    poojaOilView = null;
    groundnutOilView.setOnClickListener(null);
    groundnutOilView = null;
    refinedGroundnutOilView.setOnClickListener(null);
    refinedGroundnutOilView = null;
    mustardOilView.setOnClickListener(null);
    mustardOilView = null;
    pureCastorOilView.setOnClickListener(null);
    pureCastorOilView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
