/*
 * Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. The data of a LineChart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    /**
     * The 2.x form: labels for x = 0, 1, 2... and one data set, whose entries were made with 2.x's
     * Entry(value, xIndex): each is turned into the 3.0.x Entry(xIndex, value).
     */
    public LineData(List<String> xVals, ILineDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
        setXLabels(xVals);
        if (dataSet instanceof LineDataSet) {
            List<Entry> entries = new ArrayList<>();
            for (Entry e : ((LineDataSet) dataSet).getValues()) {
                entries.add(new Entry(e.getY(), e.getX()));
            }
            ((LineDataSet) dataSet).setValues(entries);
            notifyDataChanged();
        }
    }
}
