/*
 * Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. A data set drawn as bars (stacked when its entries have several values).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float entryLow(BarEntry e) {
        return e.getNegativeSum();
    }

    @Override
    protected float entryHigh(BarEntry e) {
        return e.getPositiveSum();
    }
}
