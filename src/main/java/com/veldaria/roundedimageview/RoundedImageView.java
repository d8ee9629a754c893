/*
 * Image view that clips its drawing to a rectangle with rounded corners. Radii come from XML
 * attributes at construction, with a shared radius as the default for each corner. They are stored
 * as eight values that onDraw passes to Path.addRoundRect. setRadius later overwrites all corners
 * with one value and redraws.
 */
package com.veldaria.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.skmpclient.R;

public class RoundedImageView extends AppCompatImageView {
    /**
     * Pairs of x and y radii in the order top-left, top-right, bottom-right, bottom-left, as
     * addRoundRect expects.
     */
    public final float[] cornerRadii;
    public RoundedImageView(Context context) {
        this(context, null);
    }
    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        setAdjustViewBounds(a.getBoolean(R.styleable.RoundedImageView_android_adjustViewBounds, true));
        float radius = a.getDimension(R.styleable.RoundedImageView_radius, 0f); //nothing -> 0f
        // Each corner falls back to the shared radius, so radius=8dp with topLeftRadius=0 rounds
        // every corner except the top-left.
        float topLeft = a.getDimension(R.styleable.RoundedImageView_topLeftRadius, radius);
        float topRight = a.getDimension(R.styleable.RoundedImageView_topRightRadius, radius);
        float bottomLeft = a.getDimension(R.styleable.RoundedImageView_bottomLeftRadius, radius);
        float bottomRight = a.getDimension(R.styleable.RoundedImageView_bottomRightRadius, radius);
        cornerRadii = new float[] { topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft };
        a.recycle();
    }
    @Override public void onDraw(Canvas canvas) {
        Path clippingPath = new Path();
        // The path is rebuilt on each draw from the current size, so the clip follows layout
        // changes; clipping before super.onDraw confines the image to the rounded shape.
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clippingPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        canvas.clipPath(clippingPath);
        super.onDraw(canvas);
    }
    public void setRadius(int radius) {
        final int length = cornerRadii.length;
        cornerRadii[0] = radius;
        // fill the whole array with the first value by doubling copies
        for (int n = 1; n < length; n += n) {
            System.arraycopy(/* src= */ cornerRadii, /* srcPos= */ 0, /* dest= */ cornerRadii, /* destPos= */
                    n, Math.min(/* a= */ length - n, /* b= */ n));
        }
        invalidate();
    }
}
