/*
 * Draws a bar chart of completion percentages from BeiDanCiMainPagerBean. The data comes from the
 * constructor or from setdata, and initview turns each finishdata entry into one label and one bar
 * value. initview runs from onCreateView after the chart view is found, and again whenever setdata
 * supplies new data.
 */
package com.cn.rendavan.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.BeiDanCiMainPagerBean;
import com.cn.rendavan.views.BarNewGraphView;

public class WanChengJinDuFragment extends Fragment {
    private BeiDanCiMainPagerBean mDataBean;
    BarNewGraphView bargraphview;

    @SuppressLint("ValidFragment")
    public WanChengJinDuFragment(BeiDanCiMainPagerBean data) {
        mDataBean = data;
    }

    public WanChengJinDuFragment() {

    }

    /**
     * Replaces the data and redraws the chart at once through initview.
     */
    public void setdata(BeiDanCiMainPagerBean data) {
        mDataBean = data;
        initview();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jindu_layout, container, false);
        bargraphview = rootView.findViewById(R.id.bargraphview);
        initview();
        return rootView;
    }

    public void initview() {
        // Nothing is drawn when the bean or its data is null, so the chart stays as it was.
        if (mDataBean != null && mDataBean.getData() != null) {
            // There is a single series: one row whose length equals the number of entries, drawn
            // in one color.
            float[][] values = new float[1][mDataBean.getData().getStatistics().getFinishdata().size()];
            int[] colors = new int[]{ContextCompat.getColor(getActivity(), R.color.zhidao)};
            String[] name = new String[mDataBean.getData().getStatistics().getFinishdata().size()];
            for (int i = 0; i < mDataBean.getData().getStatistics().getFinishdata().size(); i++) {
                name[i] = mDataBean.getData().getStatistics().getFinishdata().get(i).getName();
            }
            float[] value = new float[mDataBean.getData().getStatistics().getFinishdata().size()];
            for (int i = 0; i < mDataBean.getData().getStatistics().getFinishdata().size(); i++) {
                // Each finishpercent string is parsed as a float. For example, "20", "50" and
                // "100" give bars of 20, 50 and 100, and a non-numeric string throws
                // NumberFormatException.
                value[i] = Float.parseFloat(mDataBean.getData().getStatistics().getFinishdata().get(i).getFinishpercent());
            }
            values[0] = value;
            bargraphview.setBarGraphData(values, colors, name);
        }
    }


}
