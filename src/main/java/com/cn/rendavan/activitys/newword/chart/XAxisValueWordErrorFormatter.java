/*
 * Labels bar-chart x positions from a supplied title list by truncating the float to an int and
 * using it as the list index.
 */
package com.cn.rendavan.activitys.newword.chart;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class XAxisValueWordErrorFormatter implements IAxisValueFormatter {
    private List<String> titleList = new ArrayList<>();
    private final BarLineChartBase<?> chart;

    public XAxisValueWordErrorFormatter(BarChart chart,List<String> titleList) {
        this.chart = chart;
        this.titleList = titleList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // Any index past the end of the list falls back to the first title, so the list must hold
        // at least one entry; with three titles, 3.0 and 5.0 both show titleList.get(0).
        if(i>=titleList.size()){
            i = 0;
        }
        return titleList.get(i);
    }
}
