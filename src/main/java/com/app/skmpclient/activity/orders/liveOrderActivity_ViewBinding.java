/*
 * ButterKnife binder for liveOrderActivity. The constructor writes the list and no-record views
 * into the activity's fields and wires debounced clicks on the back and new-order views to
 * back_arrow_left and new_order_click. Both clicked views are kept so unbind can remove their
 * listeners, and unbind null-checks target so it works only once.
 */
package com.app.skmpclient.activity.orders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.skmpclient.R;

public class liveOrderActivity_ViewBinding implements Unbinder {
    public liveOrderActivity target;

    public View viewImageBack;
    public View viewNewOrder;

    public liveOrderActivity_ViewBinding(final liveOrderActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text goes into the IllegalStateException thrown when the id is missing or the
        // view is not of the requested class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myorder_list, "field 'recyclerView'", RecyclerView.class);
        target.textView_record_found = Utils.findRequiredViewAsType(source, R.id.no_record_found, "field 'textView_record_found'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'back_arrow_left'");
        viewImageBack = view;
        // The debouncing listener drops clicks until its next main-thread post re-enables it, so a
        // rapid double tap navigates once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back_arrow_left(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_order, "method 'new_order_click'");
        viewNewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.new_order_click(view);
            }
        });
    }

    @Override
    public void unbind() {
        liveOrderActivity target = this.target;
        // Guards against calling unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textView_record_found = null;

        // Clearing listeners releases the anonymous classes, which hold a reference to the
        // activity.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;
        viewNewOrder.setOnClickListener(null);
        viewNewOrder = null;
    }
}
