/*
 * Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. One bar: a value, or a stack of values drawn one on another.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
    }

    /** A stacked bar; its value is the sum of the stack. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    /** The stack values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    /** Sum of the positive stack values (the bar's top). */
    float getPositiveSum() {
        if (yVals == null) {
            return Math.max(0, getY());
        }
        float s = 0;
        for (float v : yVals) {
            if (v > 0) {
                s += v;
            }
        }
        return s;
    }

    /** Sum of the negative stack values (the bar's bottom). */
    float getNegativeSum() {
        if (yVals == null) {
            return Math.min(0, getY());
        }
        float s = 0;
        for (float v : yVals) {
            if (v < 0) {
                s += v;
            }
        }
        return s;
    }

    private static float sum(float[] vals) {
        float s = 0;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }
}
