/*
 * Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart 3.0.x API plus the 2.x
 * calls of manager/LineChartManager2), written from this app's callers. The base of the chart
 * views: holds the data, the x axis, legend and description, runs the x / y build-up animations,
 * and draws the no-data text while there is nothing to draw.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected boolean mTouchEnabled = true;
    protected boolean mDragDecelerationEnabled = true;
    protected boolean mDrawMarkerViews = true;
    protected boolean mLogEnabled;
    private String mNoDataText = "";
    /** Share of the entries (x) and of their values (y) drawn; both grow to 1 while animating. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInfoPaint.setColor(0xFF888888);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12));
    }

    public void setData(T data) {
        mData = data;
        if (mLogEnabled) {
            Log.i(getClass().getSimpleName(), "Data set: " + (data == null ? 0 : data.getDataSetCount()) + " data sets");
        }
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Takes in changes of the data (entries added, replaced or removed). */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        this.mTouchEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        this.mDragDecelerationEnabled = enabled;
    }

    public void setDrawMarkerViews(boolean enabled) {
        this.mDrawMarkerViews = enabled;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    public void setLogEnabled(boolean enabled) {
        this.mLogEnabled = enabled;
    }

    /** Drops the data: the chart shows its no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** The text shown while the chart has no data. */
    public void setNoDataText(String text) {
        this.mNoDataText = text;
        invalidate();
    }

    /** Builds the chart up from left to right over {@code durationMillis}. */
    public void animateX(int durationMillis) {
        animatePhase(true, false, durationMillis);
    }

    /** Grows the values from zero over {@code durationMillis}. */
    public void animateY(int durationMillis) {
        animatePhase(false, true, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, false, durationMillisX);
        animatePhase(false, true, durationMillisY);
    }

    private void animatePhase(final boolean x, final boolean y, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = v;
                }
                if (y) {
                    mPhaseY = v;
                }
                postInvalidateOnAnimation();
            }
        });
        if (x) {
            mPhaseX = 0f;
        }
        if (y) {
            mPhaseY = 0f;
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
    }

    /** Draws the chart; only called with data. */
    protected abstract void drawChart(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
