/*
 * Binds ProductdtlSideActivity's views and clicks; ButterKnife.bind finds this class by the
 * _ViewBinding suffix and calls its (target, source) constructor. It looks up each required view
 * in the inflated layout, stores it in the activity's public fields and attaches click listeners.
 * The plus and minus listeners change the shown quantity and recompute the price from the
 * activity's productPrice text. The back and add listeners call the activity's methods. unbind
 * clears the fields and listeners and can run only once.
 */
package com.app.skmpclient.activity.products;

import android.icu.text.DecimalFormat;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

import ru.nikartm.support.ImageBadgeView;

public class ProductdtlSideActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and refuses a second call.
     */
    public ProductdtlSideActivity target;
    /**
     * These are the views that received listeners, kept so that unbind can detach them.
     */
    public View itemQuantityPlusView;
    public View itemQuantityMinusView;
    public View backArrowView;
    public View cartLayoutAddView;

    public ProductdtlSideActivity_ViewBinding(ProductdtlSideActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so binding fails at once instead of leaving a null field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
        target.product_prices = Utils.findRequiredViewAsType(source, R.id.product_prices, "field 'product_prices'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.itemQuantityPlus, "field 'itemQuantityPlus' and method 'itemQuantityPluscc'");
        target.itemQuantityPlus = Utils.castView(view, R.id.itemQuantityPlus, "field 'itemQuantityPlus'", ImageView.class);
        itemQuantityPlusView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled on
        // the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads the quantity back from the shown text, so "1" parses to 1.0.
                target.quantityValue = Double.parseDouble(target.itemQuantity.getText().toString());
                // Steps of 0.25 are allowed up to and including 100, so 100.0 becomes 100.25 and
                // the next press resets the quantity to 0.0 with a price of 0. Example: 1.0 with
                // price "80" gives 1.25 and a price of 100.
                if (target.quantityValue <= 100) {
                    Double quantity = target.quantityValue + 0.25;
                    target.itemQuantity.setText("" + quantity);
                    Double actualPrice = quantity * Double.parseDouble(target.productPrice);
                    // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so
                    // 100.0 prints as "100".
                    target.itemPrice.setText("" + new DecimalFormat("##.##").format(actualPrice));
                } else {
                    Double quantity = 0.0;
                    target.itemQuantity.setText("" + quantity);
                    target.itemPrice.setText("" + new DecimalFormat("##.##").format(quantity * Double.parseDouble(target.productPrice)));
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.itemQuantityMinus, "field 'itemQuantityMinus' and method 'itemQuantityMinus'");
        target.itemQuantityMinus = Utils.castView(view, R.id.itemQuantityMinus, "field 'itemQuantityMinus'", ImageView.class);
        itemQuantityMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                try {
                    // The step and the floor depend on the saved branch_id. The two ids checked
                    // here step by 0.25 and stop above 0.25; every other id steps by 0.5 and stops
                    // above 0.5.
                    String branchId = AppUtils.getPreference(target.context, "branch_id", "");
                    if (branchId.equalsIgnoreCase("R07")) {
                        target.quantityValue = Double.parseDouble(target.itemQuantity.getText().toString());
                        // The test is strictly greater, so 0.5 goes to 0.25 and a press at 0.25
                        // only shows the toast.
                        if (target.quantityValue > 0.25) {
                            Double quantity = target.quantityValue - 0.25;
                            target.itemQuantity.setText("" + quantity);
                            Double actualPrice = Double.parseDouble(target.productPrice) * quantity;
                            target.itemPrice.setText("" + new DecimalFormat("##.##").format(actualPrice));
                        } else {
                            Toast.makeText(target.context, "Minimum order quantity for 250gm", Toast.LENGTH_SHORT).show();
                        }
                    } else if (branchId.equalsIgnoreCase("R05")) {
                        Log.i("Check", "...");
                        Log.i("Check", "...");
                        target.quantityValue = Double.parseDouble(target.itemQuantity.getText().toString());
                        if (target.quantityValue > 0.25) {
                            Double quantity = target.quantityValue - 0.25;
                            target.itemQuantity.setText("" + quantity);
                            Double actualPrice = Double.parseDouble(target.productPrice) * quantity;
                            target.itemPrice.setText("" + new DecimalFormat("##.##").format(actualPrice));
                        } else {
                            Toast.makeText(target.context, "Minimum order quantity for 250gm", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        target.quantityValue = Double.parseDouble(target.itemQuantity.getText().toString());
                        // Example: 1.0 goes to 0.5. At 0.5 the check fails and the toast shows
                        // instead.
                        if (target.quantityValue > 0.5) {
                            Double quantity = target.quantityValue - 0.5;
                            target.itemQuantity.setText("" + quantity);
                            Double actualPrice = Double.parseDouble(target.productPrice) * quantity;
                            target.itemPrice.setText("" + new DecimalFormat("##.##").format(actualPrice));
                        } else {
                            Toast.makeText(target.context, "Minimum order quantity for 500gm", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch(Exception e) {
                    // A parse error or other failure is printed, and the shown quantity and price
                    // stay as they were.
                    e.printStackTrace();
                }
            }
        });
        // itemQuantity is bound after the plus and minus listeners that read it. This works
        // because those listeners run only on a later click, after the constructor has finished.
        target.itemQuantity = Utils.findRequiredViewAsType(source, R.id.itemQuantity, "field 'itemQuantity'", TextView.class);
        target.linear_cart_layout = Utils.findRequiredViewAsType(source, R.id.linear_cart_layout, "field 'linear_cart_layout'", RelativeLayout.class);
        target.ibv_icon_cart_bottom = Utils.findRequiredViewAsType(source, R.id.ibv_icon_cart_bottom, "field 'ibv_icon_cart_bottom'", ImageBadgeView.class);
        target.textview_prices = Utils.findRequiredViewAsType(source, R.id.textview_prices, "field 'textview_prices'", TextView.class);
        target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemPrice, "field 'itemPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_arrow_left, "field 'back_arrow_left' and method 'back_arrow_left'");
        target.back_arrow_left = Utils.castView(view, R.id.back_arrow_left, "field 'back_arrow_left'", ImageView.class);
        backArrowView = view;
        // onCreate later attaches its own listener to this view, and that listener replaces this
        // one. Both end in finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back_arrow_left(v);
            }
        });
        target.product_descriptions = Utils.findRequiredViewAsType(source, R.id.product_descriptions, "field 'product_descriptions'", TextView.class);
        target.product_added_on = Utils.findRequiredViewAsType(source, R.id.product_added_on, "field 'product_added_on'", TextView.class);
        target.product_desc_webview = Utils.findRequiredViewAsType(source, R.id.product_desc_webview, "field 'product_desc_webview'", WebView.class);
        target.ibv_icon_cart_top = Utils.findRequiredViewAsType(source, R.id.ibv_icon_cart_top, "field 'ibv_icon_cart_top'", ImageBadgeView.class);
        // linear_cart_layout_add gets only a click listener and no field. Its clicks call the
        // activity's linear_cart_layout method.
        view = Utils.findRequiredView(source, R.id.linear_cart_layout_add, "method 'linear_cart_layout'");
        cartLayoutAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.linear_cart_layout(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductdtlSideActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Detaching the listeners drops the anonymous classes' references to the activity.
        itemQuantityPlusView.setOnClickListener(null);
        itemQuantityPlusView = null;
        itemQuantityMinusView.setOnClickListener(null);
        itemQuantityMinusView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        cartLayoutAddView.setOnClickListener(null);
        cartLayoutAddView = null;
    }
}
