/*
 * Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart 3.0.x API
 * plus the 2.x calls of manager/LineChartManager2), written from this app's callers. The base of
 * LineChart and BarChart: works out the value range of the y axes (room above and below, or a
 * fixed minimum), lays out the data area around the axis labels and the legend, and draws the grid
 * background, grid lines, axis lines, axis labels (through the axes' formatters), the data and its
 * values (through the data sets' formatters), borders and legend on the Canvas. When zoomed in
 * through the ViewPortHandler the data can be dragged sideways.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground;
    /**
     * This default is a lighter grey than the library's default grid background, which is RGB 240,
     * 240, 240.
     */
    protected int mGridBackgroundColor = 0xFFFAFAFA;
    protected boolean mDrawBorders;
    protected int mBorderColor = 0xFF000000;
    protected boolean mPinchZoomEnabled;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected int mMaxVisibleCount = 100;

    /** The data area, in px. */
    protected float contentLeft, contentTop, contentRight, contentBottom;
    /** The values at the edges of the data area (before zooming). */
    protected float xMinV, xMaxV, yMinV, yMaxV;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchX;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Whether a zoomed-in chart can be dragged sideways. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Values are written at the entries only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The x range the data area covers, before zooming. */
    protected abstract float[] getXRange();

    /** Whether the y range always reaches 0 (bars grow from 0). */
    protected boolean rangeIncludesZero() {
        return false;
    }

    /** Draws the data; the canvas is clipped to the data area. */
    protected abstract void drawData(Canvas canvas);

    /** Writes the values at the entries. */
    protected abstract void drawValues(Canvas canvas);

    /** x value to px, with the zoom and pan applied. */
    protected float px(float x) {
        float width = contentRight - contentLeft;
        float base = (x - xMinV) / (xMaxV - xMinV) * width;
        return contentLeft + base * mViewPortHandler.getScaleX() + mViewPortHandler.getTransX();
    }

    /** y value to px. */
    protected float py(float y) {
        return contentBottom - (y - yMinV) / (yMaxV - yMinV) * (contentBottom - contentTop);
    }

    protected boolean valuesVisible() {
        return mData.getEntryCount() < mMaxVisibleCount * mViewPortHandler.getScaleX();
    }

    protected String formatValue(IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float value) {
        IValueFormatter f = set.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
        }
        // With no formatter, whole values print with no decimals and others with one, so 2.0 gives
        // "2" and 2.46 gives "2.5". The library instead falls back to a default formatter whose
        // number of decimals follows the range of the data.
        return formatNumber(value, value == Math.rint(value) ? 0 : 1);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // y range, from the data and the left axis' settings
        float dMin = mData.getYMin();
        float dMax = mData.getYMax();
        if (rangeIncludesZero()) {
            dMin = Math.min(dMin, 0f);
            dMax = Math.max(dMax, 0f);
        }
        float range = dMax - dMin;
        if (range == 0f) {
            range = Math.abs(dMax) > 0f ? Math.abs(dMax) : 1f;
        }
        yMinV = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum()
                : dMin - range * mAxisLeft.getSpaceBottom() / 100f;
        if (rangeIncludesZero() && !mAxisLeft.isAxisMinCustom() && mData.getYMin() >= 0f) {
            yMinV = 0f;
        }
        yMaxV = dMax + range * mAxisLeft.getSpaceTop() / 100f;
        if (yMaxV <= yMinV) {
            yMaxV = yMinV + 1f;
        }
        float[] xr = getXRange();
        xMinV = xr[0];
        xMaxV = xr[1];
        if (xMaxV <= xMinV) {
            xMinV -= 0.5f;
            xMaxV += 0.5f;
        }

        // layout: labels and legend around the data area
        List<Float> yValues = axisValues(mAxisLeft, yMinV, yMaxV);
        float leftWidth = yLabelWidth(mAxisLeft, yValues);
        // The right axis is measured, gridded and labelled at the values worked out from the left
        // axis, and its own minimum, spaces and label count are never read here. In the library
        // each y axis has its own range.
        float rightWidth = yLabelWidth(mAxisRight, yValues);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        Paint.FontMetrics xfm = mTextPaint.getFontMetrics();
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? (xfm.descent - xfm.ascent) + dp(4) : 0f;
        float legendHeight = legendHeight();
        contentLeft = getPaddingLeft() + Math.max(leftWidth, dp(6));
        contentRight = getWidth() - getPaddingRight() - Math.max(rightWidth, dp(6));
        contentTop = getPaddingTop() + dp(12)
                + (mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelHeight : 0f);
        contentBottom = getHeight() - getPaddingBottom() - legendHeight - dp(2)
                - (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelHeight : 0f);
        if (contentRight <= contentLeft || contentBottom <= contentTop) {
            return;
        }
        mViewPortHandler.translateX(0f, contentRight - contentLeft);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(contentLeft, contentTop, contentRight, contentBottom, mPaint);
        }

        // horizontal grid lines of the y axes
        mPaint.setStyle(Paint.Style.STROKE);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                for (float v : yValues) {
                    float y = py(v);
                    canvas.drawLine(contentLeft, y, contentRight, y, mPaint);
                }
            }
        }

        // vertical grid lines of the x axis
        List<Float> xValues = xLabelValues();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float v : xValues) {
                float x = px(v);
                canvas.drawLine(x, contentTop, x, contentBottom, mPaint);
            }
        }

        int save = canvas.save();
        canvas.clipRect(contentLeft, contentTop, contentRight, contentBottom);
        drawData(canvas);
        canvas.restoreToCount(save);

        // axis lines
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? contentBottom : contentTop;
            canvas.drawLine(contentLeft, y, contentRight, y, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(contentLeft, contentTop, contentLeft, contentBottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(contentRight, contentTop, contentRight, contentBottom, mPaint);
        }

        drawYLabels(canvas, mAxisLeft, yValues, true);
        drawYLabels(canvas, mAxisRight, yValues, false);
        drawXLabels(canvas, xValues, xLabelHeight);

        save = canvas.save();
        canvas.clipRect(contentLeft - dp(20), 0, contentRight + dp(20), getHeight());
        drawValues(canvas);
        canvas.restoreToCount(save);

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(dp(1));
            canvas.drawRect(contentLeft, contentTop, contentRight, contentBottom, mPaint);
        }
        drawLegend(canvas);
    }

    private float yLabelWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (float v : values) {
            w = Math.max(w, mTextPaint.measureText(axisLabel(axis, v, values)));
        }
        return w + dp(8);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> values, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float x = left ? contentLeft - dp(4) : contentRight + dp(4);
        for (float v : values) {
            canvas.drawText(axisLabel(axis, v, values), x, py(v) - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    private void drawXLabels(Canvas canvas, List<Float> values, float labelHeight) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? contentBottom + dp(4) - fm.ascent
                : contentTop - dp(4) - fm.descent;
        for (int i = 0; i < values.size(); i++) {
            float v = values.get(i);
            String label = xLabel(v);
            float x = px(v);
            if (x < contentLeft - 1f || x > contentRight + 1f) {
                continue;
            }
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mTextPaint.measureText(label) / 2f;
                x = Math.max(x, half + getPaddingLeft());
                x = Math.min(x, getWidth() - getPaddingRight() - half);
            }
            canvas.drawText(label, x, baseline, mTextPaint);
        }
    }

    /** The x values that get a label: whole numbers, spaced so the labels do not overlap. */
    private List<Float> xLabelValues() {
        List<Float> out = new ArrayList<>();
        float width = contentRight - contentLeft;
        float scale = mViewPortHandler.getScaleX();
        float trans = mViewPortHandler.getTransX();
        float visMin = xMinV + (-trans / scale) / width * (xMaxV - xMinV);
        float visMax = xMinV + ((width - trans) / scale) / width * (xMaxV - xMinV);
        // Only whole x values get labels here. The library's x axis spaces its labels by label
        // count and granularity, and it can place them at fractions.
        int first = (int) Math.ceil(visMin - 1e-4);
        int last = (int) Math.floor(visMax + 1e-4);
        if (last < first || last - first > 1000) {
            return out;
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float widest = 0f;
        for (int x = first; x <= last; x++) {
            widest = Math.max(widest, mTextPaint.measureText(xLabel(x)));
        }
        float pxPerUnit = width * scale / (xMaxV - xMinV);
        int step = Math.max(1, (int) Math.ceil((widest + dp(4)) / pxPerUnit));
        for (int x = first; x <= last; x += step) {
            out.add((float) x);
        }
        return out;
    }

    private String xLabel(float value) {
        if (mXAxis.getValueFormatter() != null) {
            return mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
        }
        List<String> xLabels = mData.getXLabels();
        int i = Math.round(value);
        if (xLabels != null && i >= 0 && i < xLabels.size()) {
            return xLabels.get(i);
        }
        return formatNumber(value, value == Math.rint(value) ? 0 : 1);
    }

    private String axisLabel(AxisBase axis, float value, List<Float> values) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        float interval = values.size() > 1 ? Math.abs(values.get(1) - values.get(0)) : 1f;
        int decimals = interval >= 1f || interval == 0f ? 0 : (int) Math.ceil(-Math.log10(interval));
        return formatNumber(value, decimals);
    }

    /** The values an axis has labels (and grid lines) at. */
    private static List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> out = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            double step = (max - min) / (double) (count - 1);
            for (int i = 0; i < count; i++) {
                out.add((float) (min + step * i));
            }
            return out;
        }
        double raw = (max - min) / (double) (count - 1);
        if (raw <= 0) {
            out.add(min);
            return out;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double sig = raw / magnitude;
        double interval = (sig <= 1 ? 1 : sig <= 2 ? 2 : sig <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(min / interval) * interval;
        for (double v = first; v <= max + interval * 1e-6; v += interval) {
            out.add((float) (Math.abs(v) < interval * 1e-6 ? 0 : v));
        }
        return out;
    }

    private float legendHeight() {
        if (!mLegend.isEnabled() || !hasLegendEntries()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, dp(mLegend.getFormSize())) + dp(6);
    }

    private boolean hasLegendEntries() {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas) {
        float height = legendHeight();
        if (height == 0f) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float centerY = getHeight() - getPaddingBottom() - height / 2f;
        float form = dp(mLegend.getFormSize());
        float x = getPaddingLeft() + dp(4);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            // Each data set shows a single legend form in the colour of its first entry. In the
            // library, a set with several colours gets one form per colour, with the label written
            // after the last form only.
            mPaint.setColor(set.getColor(0));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, centerY, form / 2f, mPaint);
            } else {
                canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
            }
            x += form + dp(4);
            canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled || mData == null || mViewPortHandler.getScaleX() <= 1f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging moves the data only sideways, and only while the chart is scaled in x.
                // The library's drag also pans vertically when the chart is zoomed in y.
                mViewPortHandler.translateX(event.getX() - lastTouchX, contentRight - contentLeft);
                lastTouchX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    protected static String formatNumber(float value, int decimals) {
        if (decimals <= 0) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%." + decimals + "f", value);
    }
}
