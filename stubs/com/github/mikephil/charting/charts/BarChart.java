/*
 * Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart 3.0.x API), written
 * from this app's callers: draws each bar data set as bars from 0 (bar width in x units from the
 * BarData, colours of the set in turn, stacked entries as coloured parts on one another), with an
 * optional grey shadow behind each bar and the values above the bars (inside the parts of stacked
 * bars).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
        invalidate();
    }

    /** true: values above the bars; false: inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
        invalidate();
    }

    /** true: the x range ends at the outer edges of the first and last bars. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
        invalidate();
    }

    @Override
    protected float[] getXRange() {
        // Without fitBars this range still gets half a unit on each side, so edge bars up to one
        // unit wide stay whole. The library then uses the bare x minimum and maximum, which cuts
        // the first and last bars in half.
        float half = fitBars ? mData.getBarWidth() / 2f : 0.5f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected boolean rangeIncludesZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (drawBarShadow) {
                    mPaint.setColor(0xFFEEEEEE);
                    canvas.drawRect(left, contentTop, right, contentBottom, mPaint);
                }
                float[] stack = e.getYVals();
                if (stack == null) {
                    mPaint.setColor(set.getColor(j));
                    drawBar(canvas, left, right, 0f, e.getY() * mPhaseY);
                } else {
                    float pos = 0f;
                    float neg = 0f;
                    for (int k = 0; k < stack.length; k++) {
                        float v = stack[k] * mPhaseY;
                        mPaint.setColor(set.getColor(k));
                        if (v >= 0) {
                            drawBar(canvas, left, right, pos, pos + v);
                            pos += v;
                        } else {
                            drawBar(canvas, left, right, neg, neg + v);
                            neg += v;
                        }
                    }
                }
            }
        }
    }

    private void drawBar(Canvas canvas, float left, float right, float from, float to) {
        float a = py(from);
        float b = py(to);
        canvas.drawRect(left, Math.min(a, b), right, Math.max(a, b), mPaint);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!valuesVisible()) {
            return;
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float gap = dp(4);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = px(e.getX());
                if (x < contentLeft - 1f || x > contentRight + 1f) {
                    continue;
                }
                float[] stack = e.getYVals();
                if (stack == null) {
                    float v = e.getY();
                    float top = py(v * mPhaseY);
                    float y;
                    if (v >= 0) {
                        y = drawValueAboveBar ? top - gap - fm.descent : top + gap - fm.ascent;
                    } else {
                        y = drawValueAboveBar ? top + gap - fm.ascent : top - gap - fm.descent;
                    }
                    canvas.drawText(formatValue(set, i, e, v), x, y, mTextPaint);
                } else {
                    float pos = 0f;
                    float neg = 0f;
                    for (float raw : stack) {
                        float v = raw * mPhaseY;
                        float from = v >= 0 ? pos : neg;
                        float to = from + v;
                        if (v >= 0) {
                            pos = to;
                        } else {
                            neg = to;
                        }
                        if (raw == 0f) {
                            continue;
                        }
                        float mid = (py(from) + py(to)) / 2f;
                        canvas.drawText(formatValue(set, i, e, raw), x, mid - (fm.ascent + fm.descent) / 2f, mTextPaint);
                    }
                }
            }
        }
    }
}
