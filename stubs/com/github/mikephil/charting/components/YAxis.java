/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. A y axis (left or right), with room kept above and below the data in percent of its range.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    /** Percent of the data range kept free above the highest value. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /** Percent of the data range kept free below the lowest value. */
    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }
}
