/*
 * Draws the bar as two rounded rectangles inside the padding. The first is a full-width track in
 * bgColor. On top of it is a left-aligned fill in progressColor, whose width follows getProgress
 * over getMax. The setters only store a color and invalidate, so the next onDraw uses it.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向圆角进度条，底色和进度色可以分别设置（setBgColor / setProgressColor）。
 */
public class ZzHorizontalProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int bgColor = Color.parseColor("#EEEEEE");
    private int progressColor = Color.parseColor("#2B7CF6");

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forces determinate mode. onDraw never calls super, so only the ratio-based fill is ever
        // drawn.
        setIndeterminate(false);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no width or no height.
        if (right <= left || bottom <= top) {
            return;
        }
        // The radius is half the inner height, which gives fully rounded ends. For example, an
        // inner height of 8 gives a radius of 4.
        float radius = (bottom - top) / 2f;
        paint.setColor(bgColor);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // A max of zero or less is treated as 100, so the division never uses zero. The ratio is
        // clamped to 0..1, so progress 150 of max 100 fills the whole bar. Example: progress 30 of
        // max 60, with an inner width of 200 starting at left 10, fills from 10 to 110.
        int max = getMax() <= 0 ? 100 : getMax();
        float ratio = Math.max(0f, Math.min(1f, getProgress() / (float) max));
        // With zero progress the fill is skipped and only the track shows.
        if (ratio > 0) {
            paint.setColor(progressColor);
            rect.set(left, top, left + (right - left) * ratio, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
