package com.app.skmpclient.activity.orders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.app.skmpclient.R;

/**
 * Assigns the RecyclerView and the empty-state layout to the activity by id. It also routes the
 * two buttons to the activity's click methods.
 */
public class liveOrderActivity_ViewBinding implements Unbinder {
    public liveOrderActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    public View view3;
    public View view4;

    public liveOrderActivity_ViewBinding(final liveOrderActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = c_2.b(source, R.id.myorder_list, "field 'recyclerView'", RecyclerView.class);
        target.textView_record_found = c_2.b(source, R.id.no_record_found, "field 'textView_record_found'", RelativeLayout.class);
        view = c_2.a(source, R.id.image_back, "method 'back_arrow_left'");
        view3 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.back_arrow_left(view);
            }
        });
        view = c_2.a(source, R.id.new_order, "method 'new_order_click'");
        view4 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.new_order_click(view);
            }
        });
    }

    @Override
    public void unbind() {
        liveOrderActivity target = this.target;
        // A second unbind throws. target is nulled first, which is what makes this check catch a
        // repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textView_record_found = null;

        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
