/*
 * Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. A data set drawn as a line with circles at its points.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private float circleRadius = 4f;
    private int circleColor = 0xFF3377CC;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** In dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    /** The 2.x name of setCircleRadius. */
    public void setCircleSize(float size) {
        setCircleRadius(size);
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }
}
