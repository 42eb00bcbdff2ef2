/*
 * Formats chart point values as integer text by truncating the float toward zero with an int cast,
 * so 3.9 shows as "3" and -2.7 as "-2".
 */
package com.cn.rendavan.activitys.newword.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MonthlyIntegerYValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return "" + (int) value;
    }
}
