/* Stand-in for com.github.smarteist:autoimageslider, which no registry here serves: a frame that shows its
 * adapter's pages one at a time and moves on by itself. Only the members this app calls. */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter adapter;
    private int current;
    private int scrollTimeMillis = 2000;
    private boolean autoCycle;
    private int direction;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        showCurrent();
    }

    /**
     * Ignored here: this stub draws no indicator at all, while the library shows one animated in
     * the chosen style.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** 0: back, 1: forward, 2: back and forth. */
    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            handler.removeCallbacks(this);
        }
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, scrollTimeMillis);
    }

    @Override
    public void run() {
        if (!autoCycle || adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Every direction but 0, including 2, moves forward and wraps to the first page; the
        // library's back-and-forth mode turns round at the ends instead.
        current = (direction == 0 ? current - 1 + adapter.getCount() : current + 1) % adapter.getCount();
        showCurrent();
        handler.postDelayed(this, scrollTimeMillis);
    }

    @SuppressWarnings("unchecked")
    private void showCurrent() {
        // Only the current page's view exists, rebuilt on each move and not swipeable, unlike the
        // library's pager.
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, current);
        addView(holder.itemView);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
