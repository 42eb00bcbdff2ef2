/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.IDataSet (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. What the charts read from a data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** The colour of the entry (or stack part) at {@code index}; the colours repeat. */
    int getColor(int index);

    List<Integer> getColors();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    int getValueTextColor();

    float getValueTextSize();

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter formatter);

    /** Recomputes the minimum and maximum of the entries. */
    void calcMinMax();
}
