/*
 * Draws a horizontal bar inside the padding: a light rounded track across the full width, then a
 * rounded fill whose width is the progress percentage of that width. The corner radius is half the
 * inner height. setProgress clamps progress to 0..100 and triggers a redraw.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角的横向进度条（背单词进度）：浅灰色圆角底条上画蓝色圆角进度条，圆角半径为高度的一半。
 * 进度是 0 到 100 的小数。
 */
public class RoundCornerProgressBar extends View {
    private static final float MAX = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置进度（0 到 100）
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no width or no height.
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2f;
        paint.setColor(Color.parseColor("#EEEEEE"));
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // At zero progress only the track is drawn.
        if (progress > 0) {
            paint.setColor(Color.parseColor("#2B7CF6"));
            // The fill is never narrower than one full circle, so a small progress still draws a
            // round dot. Example: inner width 300, height 20 and progress 2 give 6px, which is
            // raised to 20px.
            rect.set(left, top, left + Math.max(radius * 2, (right - left) * progress / MAX), bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
