/*
 * Draws a ProgressBar as a 270-degree ring: a grey background arc, a blue arc sized by progress
 * over max, and the percentage in the centre. The constructors set up the stroke width, the paints
 * and a positive max. onDraw works out the geometry again from the current size and padding on
 * every frame, and both arcs share arcRect and arcPaint.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 圆弧进度条：下载列表里用它显示下载百分比。灰色底弧上画一段蓝色进度弧，中间写百分比。
 */
public class ArcProgressBar extends ProgressBar {
    /**
     * 圆弧从左下开始，开口朝下，共 270 度。
     */
    private static final float START_ANGLE = 135f;
    /**
     * Android measures angles clockwise from three o'clock, so starting at 135 degrees (lower
     * left) and sweeping 270 ends at 45 degrees (lower right).
     */
    private static final float SWEEP_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float strokeWidth;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style is used because it is determinate, so progress and max take effect.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 3 dp stroke width converted to pixels.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(Color.parseColor("#2B7CF6"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        setIndeterminate(false);
        // Keeps max positive so the ratio in onDraw has a divisor.
        if (getMax() <= 0) {
            setMax(100);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // 不调用 super：横向进度条的默认样式由这里的圆弧代替
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centres the square inside the padded area: a 200x120 view with no padding gives size 120
        // and left 40.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        float half = strokeWidth / 2f;
        // The rectangle is inset by half the stroke so the stroke stays inside the square.
        arcRect.set(left + half, top + half, left + size - half, top + size - half);

        arcPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);

        int max = getMax() <= 0 ? 100 : getMax();
        // The ratio is clamped to 0..1: progress 37 with max 50 gives 0.74, a 199.8-degree arc and
        // the text "74%".
        float ratio = Math.max(0f, Math.min(1f, getProgress() / (float) max));
        arcPaint.setColor(Color.parseColor("#2B7CF6"));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * ratio, false, arcPaint);

        String text = Math.round(ratio * 100) + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this baseline puts the middle of the text on the arc's centre.
        float baseline = arcRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, arcRect.centerX(), baseline, textPaint);
    }
}
