/*
 * Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart 3.0.x API plus the
 * 2.x calls of manager/LineChartManager2), written from this app's callers: draws each line data
 * set as a line through its entries (width and colour of the set), circles at the entries when
 * asked, and the values above them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** How many entries of a set are drawn at the current animation phase. */
    private int drawnCount(ILineDataSet set) {
        return Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * mPhaseX));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int count = drawnCount(set);
            if (count == 0) {
                continue;
            }
            path.reset();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = px(e.getX());
                float y = py(e.getY() * mPhaseY);
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            // Strokes the whole path in the set's first colour and always as straight segments;
            // MPAndroidChart's LineChart draws each segment of a multi-colour set in its own
            // colour and honours the set's cubic or stepped mode.
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                float radius = dp(set.getCircleRadius());
                for (int j = 0; j < count; j++) {
                    Entry e = set.getEntryForIndex(j);
                    float x = px(e.getX());
                    float y = py(e.getY() * mPhaseY);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, mPaint);
                    // The hole here is always white and half the circle radius, whereas
                    // MPAndroidChart takes the set's hole colour and hole radius and can turn the
                    // hole off.
                    mPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, radius / 2f, mPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!valuesVisible()) {
            return;
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(4);
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = px(e.getX());
                if (x < contentLeft - 1f || x > contentRight + 1f) {
                    continue;
                }
                canvas.drawText(formatValue(set, i, e, e.getY()), x, py(e.getY() * mPhaseY) - lift, mTextPaint);
            }
        }
    }
}
