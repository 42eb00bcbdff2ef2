/*
 * Draws a per-day bar chart of word practice from the everydayrecord list in a
 * BeiDanCiMainPagerBean, with three bars per day for the errnum, isknow and isstudy counts and
 * each day's date as its label. initview builds the bar arrays and a vertical maximum and hands
 * them to the BarGraphView found in onCreateView. setdata replaces the bean and redraws through
 * the same method. A missing bean or missing bean data leaves the chart untouched.
 */
package com.cn.rendavan.fragments.zhuanxiangliancxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.BeiDanCiMainPagerBean;
import com.cn.rendavan.views.BarGraphView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeiDanCiMeiRiJinDuFragment extends Fragment {
    /**
     * Stores the bean only; drawing waits for onCreateView.
     */
    public BeiDanCiMeiRiJinDuFragment(BeiDanCiMainPagerBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    public BeiDanCiMeiRiJinDuFragment() {


    }

    /**
     * Redraws immediately, so this relies on bargraphview having been found in onCreateView.
     */
    public void setdata(BeiDanCiMainPagerBean mDataBean) {
        this.mDataBean = mDataBean;
        initview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meirijindu_layout, container, false);
        bargraphview = view.findViewById(R.id.bargraphview);
        initview();
        return view;
    }

    /**
     * Holds every parsed count of every day in one flat list, used only to find the chart's
     * maximum.
     */
    private List<Integer> datalistmax = new ArrayList<>();
    private BeiDanCiMainPagerBean mDataBean;


    public void initview() {
        if (null == mDataBean || null == mDataBean.getData()) {
            return;
        }
        // 只统计当前数据
        datalistmax.clear();
        // Three values per day are added in errnum, isknow, isstudy order, so two days give six
        // entries.
        for (int x = 0; x < mDataBean.getData().getStatistics().getEverydayrecord().size(); x++) {
            int mCuo = 0;
            // A null or empty count is taken as 0 for the maximum. The bar values at the bottom
            // are parsed again with the same rule.
            if (mDataBean.getData().getStatistics().getEverydayrecord().get(x).getErrnum() == null || "".equals(mDataBean.getData().getStatistics().getEverydayrecord().get(x).getErrnum())) {
                mCuo = 0;
            } else {
                mCuo = Integer.parseInt(mDataBean.getData().getStatistics().getEverydayrecord().get(x).getErrnum());
            }
            int mBu = 0;
            if (mDataBean.getData().getStatistics().getEverydayrecord().get(x).getIsknow() == null || "".equals(mDataBean.getData().getStatistics().getEverydayrecord().get(x).getIsknow())) {
                mBu = 0;
            } else {
                mBu = Integer.parseInt(mDataBean.getData().getStatistics().getEverydayrecord().get(x).getIsknow());
            }

            int mZhi = 0;
            if (mDataBean.getData().getStatistics().getEverydayrecord().get(x).getIsstudy() == null || "".equals(mDataBean.getData().getStatistics().getEverydayrecord().get(x).getIsstudy())) {
                mZhi = 0;
            } else {
                mZhi = Integer.parseInt(mDataBean.getData().getStatistics().getEverydayrecord().get(x).getIsstudy());
            }

            datalistmax.add(mCuo);
            datalistmax.add(mBu);
            datalistmax.add(mZhi);
        }
        //排序
        Collections.sort(datalistmax);
        // Rows are the three series and columns are days; the row order matches barColors, so
        // errnum bars use cuoci, isknow bars use buzhidao and isstudy bars use zhidao.
        float[][] datas = new float[3][mDataBean.getData().getStatistics().getEverydayrecord().size()];
//        数据颜色
        int[] barColors = new int[]{

                ContextCompat.getColor(getActivity(), R.color.cuoci),
                ContextCompat.getColor(getActivity(), R.color.buzhidao),
                ContextCompat.getColor(getActivity(), R.color.zhidao)
        };

        String[] barNames = new String[mDataBean.getData().getStatistics().getEverydayrecord().size()];
        for (int x = 0; x < mDataBean.getData().getStatistics().getEverydayrecord().size(); x++) {
            barNames[x] = mDataBean.getData().getStatistics().getEverydayrecord().get(x).getDate();
        }

        for (int a = 0; a < 3; a++) {
            if (a == 0) {
                float[] barData = new float[mDataBean.getData().getStatistics().getEverydayrecord().size()];
                for (int m = 0; m < mDataBean.getData().getStatistics().getEverydayrecord().size(); m++) {
                    barData[m] = parseCount(mDataBean.getData().getStatistics().getEverydayrecord().get(m).getErrnum());
                }
                datas[a] = barData;
            } else {
                if (a == 1) {
                    float[] barData = new float[mDataBean.getData().getStatistics().getEverydayrecord().size()];
                    for (int m = 0; m < mDataBean.getData().getStatistics().getEverydayrecord().size(); m++) {
                        barData[m] = parseCount(mDataBean.getData().getStatistics().getEverydayrecord().get(m).getIsknow());
                    }
                    datas[a] = barData;
                } else {

                    float[] barData = new float[mDataBean.getData().getStatistics().getEverydayrecord().size()];
                    for (int m = 0; m < mDataBean.getData().getStatistics().getEverydayrecord().size(); m++) {
                        barData[m] = parseCount(mDataBean.getData().getStatistics().getEverydayrecord().get(m).getIsstudy());
                    }
                    datas[a] = barData;
                }

            }
        }

        //获取最大值
        int maxX = 0;
        // The scan starts at 0, so an empty record list gives a maximum of 0. Example: day one
        // with errnum 3, empty isknow and isstudy 7, and day two with 5, 2 and 4, give the sorted
        // list 0, 2, 3, 4, 5, 7 and maxX 7, with rows {3, 5}, {0, 2} and {7, 4}.
        for (int x = 0; x < datalistmax.size(); x++) {
            if (datalistmax.get(x) > maxX) {
                maxX = datalistmax.get(x);
            }
        }
        bargraphview.setBarGraphData(datas, barColors, barNames, maxX);
    }

    /**
     * Float version of the null-or-empty-as-zero rule used for the bar rows; any other string that
     * is not a number makes Float.parseFloat throw NumberFormatException.
     */
    private static float parseCount(String value) {
        return (value == null || "".equals(value)) ? 0f : Float.parseFloat(value);
    }


    /**
     * Looked up by id in onCreateView rather than injected; initview draws into it.
     */
    BarGraphView bargraphview;
}
