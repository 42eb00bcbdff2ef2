/*
 * Maps an x-axis position to a label from a caller-supplied list by truncating the float to an int
 * and using it as the list index.
 */
package com.cn.rendavan.activitys.newword.chart;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class XAxisValueFormatter implements IAxisValueFormatter {
    private List<String> xStrs = new ArrayList<>();
    private final BarLineChartBase<?> chart;

    public XAxisValueFormatter(BarChart chart, List<String> xStrs) {
        this.chart = chart;
        this.xStrs = xStrs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // Positions of 7 or more fall back to the first label, so the list needs at least seven
        // entries to cover positions 0 to 6; for example, 8.0 shows xStrs.get(0).
        if(i>=7)
            i = 0;

        return xStrs.get(i);
    }
}
