/*
 * Turns a list of earning point beans into MPAndroidChart LineData and styles a LineChart to show
 * it. initSingleLineChart makes one Entry per point, with the point's y value and its list
 * position as the x index, and pairs those entries with the x labels in mxVals. initDataStyle then
 * sets the background, grid and axes, attaches that data and redraws. The data is built first and
 * then passed in, because initDataStyle ends by calling setData and invalidate.
 */
package com.cn.rendavan.manager;

import android.graphics.Color;

import com.cn.rendavan.Bean.MyEarningBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager2{

    /**
     * 生成一个数据
     */
    public static LineData initSingleLineChart(List<String> mxVals,List<MyEarningBean.DataBean.TeacherdateincomedataBean.LinechardataBean.PointBean> yVals) {
        //y轴的数据
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < yVals.size(); i++) {
            MyEarningBean.DataBean.TeacherdateincomedataBean.LinechardataBean.PointBean  tttb = yVals.get(i);
            // The y value goes through its string form to a float and is then cut to a whole
            // number, so 12.7 becomes 12. A non-numeric string throws NumberFormatException.
            Float fl=Float.parseFloat(String.valueOf(tttb.getY()));
            // The second argument is the x index, the position i that picks the matching label in
            // mxVals.
            entries.add(new Entry((int)(float)fl, i));
        }

        //y轴数据集
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(5f);
        lineDataSet.setColor(Color.rgb(254, 154, 11));
        lineDataSet.setCircleColor(Color.rgb(254, 154, 11));
        lineDataSet.setHighLightColor(Color.rgb(105, 179, 252));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setValueTextColor (Color.rgb(254, 154, 11));//图表上方字
        lineDataSet.setValueTextSize (8);

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);
        // The labels in mxVals become the x-axis categories the entry indices refer to.
        LineData lineData = new LineData(mxVals,lineDataSet);
        // Each pass overwrites the same set-wide flags, so only the last point's ispoint counts.
        // For ispoint values 1, 0, 1, values and circles are drawn for every point.
        for (int i = 0; i < yVals.size(); i++) {
           if(1==yVals.get(i).getIspoint()){
               lineData.setDrawValues (true);
               lineDataSet.setDrawCircles(true);
           }else{
               lineData.setDrawValues (false);
               lineDataSet.setDrawCircles(false);
           }
        }
        return lineData;
    }

    /**
     * 设置样式
     */
    public static void initDataStyle(LineChart mLineChart, LineData singleLinedata, List<String> mxVals,List<String> xfield) {
        mLineChart.setDrawBorders(false);

        mLineChart.setDrawGridBackground( true);
        mLineChart.setGridBackgroundColor(Color.rgb(248,247,243));
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        // Dragging stays on while scaling and pinch zoom are off, so the chart pans without
        // zooming.
        mLineChart.setScaleEnabled (false);//缩放
        mLineChart.setPinchZoom(false);//缩放
        mLineChart.setBackgroundColor(Color.rgb(248,247,243));//背景色

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor (Color.BLACK);
        xAxis.setTextSize (10);
        xAxis.setGridColor(Color.WHITE);


        xAxis.setDrawAxisLine (false);//下面那条线
        xAxis.setDrawGridLines (true); //是否显示X坐标轴上的刻度竖线，默认是true
        xAxis.setGridLineWidth(1f);//设置竖线大小
        xAxis.setAxisLineColor (Color.WHITE);//设置x轴线颜色
        xAxis.setGridColor(Color.WHITE);//竖线颜色

        xAxis.setDrawLabels (true);

        xAxis.setGridLineWidth(1f);//设置竖线大小
        xAxis.setAxisLineColor (Color.WHITE);//设置x轴线颜色

        // Keeps the first and last x labels inside the chart bounds.
        xAxis.setAvoidFirstLastClipping (true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘

        YAxis leftAxis = mLineChart.getAxisLeft();
        // Asks for two more left-axis labels than xfield has entries; with three fields that is
        // five. The false flag lets the library adjust the count to fit round values.
        leftAxis.setLabelCount (xfield.size()+2, false);

        // Adds 5 percent of the value range as empty space above the highest and below the lowest
        // point.
        leftAxis.setSpaceTop (5f);
        leftAxis.setSpaceBottom (5f);
        leftAxis.setTextColor (Color.BLACK);

        leftAxis.setTextSize (10);
        leftAxis.setGridLineWidth(1f);//设置横线大小
        leftAxis.setAxisLineColor (Color.WHITE);//设置y轴线颜色
        leftAxis.setGridColor(Color.WHITE);

        leftAxis.setDrawAxisLine(false);//左边边线
        leftAxis.setDrawGridLines(true);//绘制每个Y轴值的水平网格线
        leftAxis.setDrawLabels(true);


        // The right axis stays on the chart but draws no line, grid or labels, so only the left
        // axis shows values.
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setDrawAxisLine (false);// 不画右边Y 轴线
        rightAxis.setDrawGridLines (false); //不画右边Y 轴网格线
        rightAxis.setDrawLabels(false);

        // Setting the data and then calling invalidate makes the chart redraw with the new data
        // and styling.
        mLineChart.setData(singleLinedata);
        mLineChart.invalidate();
    }


}
