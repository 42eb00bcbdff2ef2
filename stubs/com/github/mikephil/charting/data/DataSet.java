/*
 * Stand-in for com.github.mikephil.charting.data.DataSet (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. The entries of one data set with their colours and value-text settings.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private int highLightColor = 0xFFFF6600;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 9f;
    private IValueFormatter valueFormatter;
    protected float xMin, xMax, yMin, yMax;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(0xFF3377CC);
        calcMinMax();
    }

    /** Replaces the entries. */
    public void setValues(List<T> values) {
        this.values = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    public List<T> getValues() {
        return values;
    }

    @Override
    public void calcMinMax() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (T e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, entryLow(e));
            yMax = Math.max(yMax, entryHigh(e));
        }
    }

    /** The lowest value an entry reaches. */
    protected float entryLow(T e) {
        return e.getY();
    }

    /** The highest value an entry reaches. */
    protected float entryHigh(T e) {
        return e.getY();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    /** One colour for all entries. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Colours used in turn for the entries (or for the parts of stacked bars). */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    @Override
    public int getColor(int index) {
        // Math.abs lets a negative index pick a colour here, while the library takes index % size
        // directly, so a negative index throws there.
        return colors.get(Math.abs(index) % colors.size());
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        // The size is kept as given, so getValueTextSize returns dp, while the library converts
        // the size to pixels when it is set.
        this.valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // This returns null until a formatter is set, while the library hands out its default
        // formatter in that case.
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
