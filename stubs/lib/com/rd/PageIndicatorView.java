/*
 * Stand-in for com.romandanylyk:pageindicatorview, which no registry here serves: a row of dots that
 * follows a ViewPager, the current page's dot filled. Only the members this app calls.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Redraws only when a page is selected, not while scrolling or when the adapter's count
        // changes as the library's view does; dot colours and the 4 dp radius are fixed here
        // rather than set by attributes.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public int getSelection() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float radius = 4 * getResources().getDisplayMetrics().density;
        float start = getWidth() / 2f - (count - 1) * 3 * radius / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == getSelection() ? Color.rgb(0xB7, 0x1C, 0x1C) : Color.rgb(0xBD, 0xBD, 0xBD));
            canvas.drawCircle(start + i * 3 * radius, getHeight() / 2f, radius, paint);
        }
    }
}
