/*
 * Stand-in for ru.nikartm:image-support's ImageBadgeView, which no registry here serves: an image with a
 * red oval badge that draws its count. Only the members this app calls.
 */
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;
    private int maxBadgeValue = 99;
    private boolean limitBadgeValue;
    private boolean ovalAfterFirst;

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Badge colour, text colour and text size are fixed here; the library takes them from XML
        // attributes, which this stub ignores.
        badgePaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
    }

    public void setBadgeValue(int value) {
        badgeValue = value;
        invalidate();
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public void setMaxBadgeValue(int value) {
        maxBadgeValue = value;
        invalidate();
    }

    public void setLimitBadgeValue(boolean limit) {
        limitBadgeValue = limit;
        invalidate();
    }

    public void setBadgeOvalAfterFirst(boolean oval) {
        ovalAfterFirst = oval;
        invalidate();
    }

    /** The text the badge shows: the count, or "max+" past the limit; empty at 0. */
    private String getBadgeText() {
        if (badgeValue <= 0) {
            return "";
        }
        return limitBadgeValue && badgeValue > maxBadgeValue ? maxBadgeValue + "+" : String.valueOf(badgeValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getBadgeText();
        if (text.isEmpty()) {
            return;
        }
        float radius = textPaint.getTextSize() * 0.8f;
        float width = ovalAfterFirst && text.length() > 1 ? textPaint.measureText(text) / 2 : 0;
        float cx = getWidth() - radius - width;
        canvas.drawRoundRect(cx - radius - width, 0, cx + radius + width, 2 * radius, radius, radius, badgePaint);
        canvas.drawText(text, cx, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
