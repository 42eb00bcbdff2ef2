/*
 * Sets up an MPAndroidChart BarChart to show the given data. It hides the legend, right axis, grid
 * background, borders and bar shadows, puts the X axis at the bottom and animates the bars rising
 * over 1000 ms. isInteraction turns touch and drag on or off; when true, the view is also zoomed
 * 2x along X so the bars can be dragged across.
 */
package com.cn.rendavan.util;

import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;

public class BarCharts {

    public void showBarChart(BarChart barChart, BarData barData, boolean isInteraction) {
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawGridBackground(true);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleYEnabled(false); // // 取消Y轴缩放
        barChart.setScaleXEnabled(false); //  // 取消X轴缩放
        // Later calls override earlier ones, so setScaleEnabled(false) and the repeated
        // setDrawGridBackground(false) below are the settings that take effect.
        barChart.setScaleEnabled(true);  // // 启用缩放
        barChart.setHighlightPerDragEnabled(false); // // 取消拖拽高亮
        barChart.setHardwareAccelerationEnabled(true);
        barChart.setDrawMarkerViews(true);
        barChart.setLogEnabled(true);
        barChart.setDragDecelerationEnabled(true); //// //设置拖拽动画

        barChart.setNoDataText("O__O …");

        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(isInteraction);
        barChart.setDragEnabled(isInteraction);
        // Turns off scaling on both axes, cancelling the setScaleEnabled(true) above. With pinch
        // zoom also off, the user can only pan the 2x view set below, not resize it.
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);//是否开启捏拽放大缩小v
        barChart.setBackgroundColor(Color.parseColor("#ffffff"));

        barChart.setDrawGridBackground(false);//设置柱形图不显示表格
        barChart.setDrawBarShadow(false);
        // 如果设置了会出现柱形图上面带一个灰色的柱形
        barChart.getLegend().setEnabled(false);
        // //不显示图例
        barChart.setData(barData); // // 设置数据

        //不显示右侧坐标轴
        barChart.getAxisRight().setEnabled(false);

        //背景
        barChart.setGridBackgroundColor(Color.parseColor("#00000000"));

        barChart.setDrawGridBackground(false);
        barChart.setBorderColor(Color.parseColor("#00000000"));
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);

        //图例,不用显示
        Legend l = barChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE); // // 设置比例图标示，就是那个一组数据的小方块
        // /* 此处修改图例的大小 */
        l.setFormSize(3f);
        l.setTextColor(Color.parseColor("#00000000"));

        l.setEnabled(false);

        //X轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(30);

        // The post-scale of 2 on X and 1 on Y shows half the X range at a time; e.g. 10 bars
        // display as 5 across the view.
        if (isInteraction) {
            barChart.invalidate();
            float ratio = 2f; //放大倍数
            Matrix m = new Matrix();
            m.postScale(ratio, 1f);//x轴放大，y轴不缩放
            barChart.getViewPortHandler().refresh(m, barChart, false);
            barChart.animateY(1000);

        } else {
            barChart.animateY(1000);
        }
    }
}
