/*
 * Labels line-chart x positions from a fixed table of ten day labels by truncating the float to an
 * int and using it as the array index.
 */
package com.cn.rendavan.activitys.newword.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxisValueLineFormatter implements IAxisValueFormatter {
    private String[] xStrs = {"今天","明天","后天","3天后","4天后","5天后","6天后","7天后","8天后","9天后"};
    private final BarLineChartBase<?> chart;

    public XAxisValueLineFormatter(LineChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        // Positions of 10 and up wrap to the first label, so 12.0 shows xStrs[0].
        if(i>=10)
            i = 0;
        return xStrs[i];
    }
}
