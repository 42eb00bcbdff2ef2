/*
 * Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. Holds the chart's horizontal zoom and pan, which are applied to the data area when it is drawn.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix touchMatrix = new Matrix();

    /** Sets the zoom / pan matrix; with {@code invalidate} the chart redraws. */
    public void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        touchMatrix.set(newMatrix);
        float[] v = new float[9];
        touchMatrix.getValues(v);
        // No zooming out below the full chart, and no panning past its ends (checked at draw).
        if (v[Matrix.MSCALE_X] < 1f) {
            v[Matrix.MSCALE_X] = 1f;
        }
        touchMatrix.setValues(v);
        if (invalidate) {
            chart.invalidate();
        }
    }

    public float getScaleX() {
        float[] v = new float[9];
        touchMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public float getTransX() {
        float[] v = new float[9];
        touchMatrix.getValues(v);
        return v[Matrix.MTRANS_X];
    }

    /** Pans by dx px, kept so that the zoomed data still covers a data area {@code width} wide. */
    public void translateX(float dx, float width) {
        float[] v = new float[9];
        touchMatrix.getValues(v);
        float min = -(v[Matrix.MSCALE_X] - 1f) * width;
        v[Matrix.MTRANS_X] = Math.max(min, Math.min(0f, v[Matrix.MTRANS_X] + dx));
        touchMatrix.setValues(v);
    }
}
