/*
 * Shows a teacher's income inside a lazily created fragment. A header holds today's, this month's
 * and total income, a line chart and four period buttons, and it sits above a list of per-date
 * income rows. The first setup and each period button send an encrypted request carrying sign
 * code, app key, token and period name. A response with code "10000" fills the header, redraws the
 * chart through LineChartManager2 and swaps in new list rows; both the chart data and the rows are
 * held in fields that each such response replaces.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.MyEarningBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.MyEearingsAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.manager.LineChartManager2;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the detail link and the four period buttons, and onClick tells
 * them apart by view id.
 */
public class EarningsFragament extends BaseLazyFragment implements View.OnClickListener {
    View header;
    /**
     * All of these are found in the header layout inflated by initUI, not in the fragment's
     * content view, so they are null until initUI has run.
     */
    TextView tvTodayMoney, tvMonthMoney, tv_all_money, tvLookDetial, tvAll, tvSeven, tvMarch, tvThirty, tvJun, tvData, tvGetMoney;

    RecyclerView recyclerview;
    MyEearingsAdapter myEearingsAdapter;
    LineChart linechart;
    private LineData lineData;
    List<String> linecharxlist = new ArrayList<>();
    List<String> linecharylist = new ArrayList<>();
    /**
     * pointBeen and the x/y label lists feed the chart. listdataBeen backs the rows and is read by
     * the row click handler.
     */
    List<MyEarningBean.DataBean.TeacherdateincomedataBean.LinechardataBean.PointBean> pointBeen = new ArrayList<>();
    List<MyEarningBean.DataBean.TeacherdateincomedataBean.ListdataBean> listdataBeen = new ArrayList<>();


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The content view holds only the RecyclerView, which initUI needs, so it is looked up
        // here before initUI is called.
        View view = inflater.inflate(R.layout.layout_recycleview, null);
        recyclerview = view.findViewById(R.id.recyclerview);
        setContentView(view);
        initUI();
    }
    private void initUI() {
        // Inflated without a parent so it can be attached afterwards as the adapter's header view,
        // which makes totals and chart scroll with the rows.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_earnings, null);
        tvTodayMoney = header.findViewById(R.id.tv_today_money);
        tvMonthMoney = header.findViewById(R.id.tv_month_money);
        tv_all_money = header.findViewById(R.id.tv_all_money);
        tvLookDetial = header.findViewById(R.id.tv_look_detial);
        tvData = header.findViewById(R.id.tv_data);
        tvAll = header.findViewById(R.id.tv_all);
        tvGetMoney = header.findViewById(R.id.tv_get_money);
        tvSeven = header.findViewById(R.id.tv_seven);
        tvMarch = header.findViewById(R.id.tv_march);
        tvThirty = header.findViewById(R.id.tv_thirty);
        tvJun = header.findViewById(R.id.tv_jun);
        linechart = header.findViewById(R.id.chart);

        tvLookDetial.setOnClickListener(this);
        tvSeven.setOnClickListener(this);
        tvMarch.setOnClickListener(this);
        tvThirty.setOnClickListener(this);
        tvJun.setOnClickListener(this);
        // The first load uses the same seven-day period that the tv_seven button requests.
        fmteacherincome("Last7days");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, 1, getResources().getColor(R.color.white_smoke)));
        // The adapter starts on the empty field list, so rows appear only once a successful
        // response passes in the server's list.
        myEearingsAdapter = new MyEearingsAdapter(R.layout.item_my_earnings, listdataBeen);
        myEearingsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), ShouYiDetailActivity.class);
                // The date sent as "sdate" is read from listdataBeen at the clicked position, so
                // it depends on that field holding the list last given to setNewData.
                intent.putExtra("sdate", listdataBeen.get(position).getDate());
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(myEearingsAdapter);
        // The header takes the adapter's first position, ahead of the data rows.
        myEearingsAdapter.addHeaderView(header);
        myEearingsAdapter.notifyDataSetChanged();
    }

    /**
     * Resets all four period buttons to grey and then sets only the given one to white, so one
     * button shows as selected whatever the previous state.
     */
    private void changeColor(TextView tv) {
        tvSeven.setBackgroundResource(R.color.color_E9E9E9);
        tvThirty.setBackgroundResource(R.color.color_E9E9E9);
        tvMarch.setBackgroundResource(R.color.color_E9E9E9);
        tvJun.setBackgroundResource(R.color.color_E9E9E9);
        tv.setBackgroundResource(R.color.white);
    }

    /**
     * timetype is one of "Last7days", "Last30days", "Last3moon" or "Last6moon", passed from initUI
     * or onClick.
     */
    private void fmteacherincome(String timetype) {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // Values are concatenated into the JSON text without escaping. If a getter throws, the
            // trace is printed and data stays null when passed to encrypt.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(getActivity()) + "\","
                    + "\"token\":\"" + User.getToken(getActivity()) + "\","
                    + "\"timetype\":\"" + timetype + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is sent encrypted as the single form field "encode_mcaesdata", and the
        // key and IV are given as literals.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().fmteacherincome(map),
                new IResponseListener<MyEarningBean>() {
                    @Override
                    public void onSuccess(MyEarningBean myEarningBean) {
                        // Only code "10000" is treated as success. Any other code shows the
                        // server's msg as a toast and leaves every view as it was.
                        if (myEarningBean.getCode().equals("10000")) {
                            //获取今天的余额
                            tvTodayMoney.setText(myEarningBean.getData().getTeacherinitincomedata().getTodayincome());
                            //获取本月的余额
                            tvMonthMoney.setText(myEarningBean.getData().getTeacherinitincomedata().getThismoonincome());
                            //获取总的余额
                            tv_all_money.setText(myEarningBean.getData().getTeacherinitincomedata().getAllincome());

                            // These lines point the fields at the response's lists rather than
                            // copying into the old ones.
                            linecharxlist = myEarningBean.getData().getTeacherdateincomedata().getLinechardata().getLinecharxlist();
                            linecharylist = myEarningBean.getData().getTeacherdateincomedata().getLinechardata().getLinecharylist();
                            listdataBeen = myEarningBean.getData().getTeacherdateincomedata().getListdata();
                            pointBeen = myEarningBean.getData().getTeacherdateincomedata().getLinechardata().getPoint();
                            myEarningBean.getData().getTeacherdateincomedata().getLinechardata().getCount();
                            // The series is built from the x labels and points, then styled on the
                            // chart with both axis label lists.
                            lineData = LineChartManager2.initSingleLineChart(linecharxlist, pointBeen);
                            LineChartManager2.initDataStyle(linechart, lineData, linecharxlist, linecharylist);
                            // Shows today's income and today's date whichever period was
                            // requested.
                            tvGetMoney.setText("收益:" + myEarningBean.getData().getTeacherinitincomedata().getTodayincome() + "元");
                            tvData.setText("日期:" + getTime(new Date()));
                            recyclerview.setAdapter(myEearingsAdapter);
                            myEearingsAdapter.setNewData(listdataBeen);
                            myEearingsAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), myEarningBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed request leaves the screen unchanged.
                    @Override
                    public void onFail(OkHttpException e) {

                    }
                }, true);
    }

    @Override
    public void onClick(View v) {
        // Period buttons send their request first and then change the highlight, which happens
        // whether or not the request later succeeds.
        switch (v.getId()) {
            case R.id.tv_look_detial:
                Intent intent = new Intent(getActivity(), ShouYiDetailActivity.class);
                // The detail link sends an empty "sdate", while a row tap sends that row's date.
                intent.putExtra("sdate", "");
                startActivity(intent);
                break;
            case R.id.tv_seven:
                fmteacherincome("Last7days");
                changeColor(tvSeven);
                break;
            case R.id.tv_march:
                fmteacherincome("Last3moon");
                changeColor(tvMarch);
                break;
            case R.id.tv_thirty:
                fmteacherincome("Last30days");
                changeColor(tvThirty);
                break;
            case R.id.tv_jun:
                fmteacherincome("Last6moon");
                changeColor(tvJun);
                break;
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 把标记为点的数据按 x 到 y 存入map
     */
    public static Map<String, String> listToMap(List<MyEarningBean.DataBean.TeacherdateincomedataBean.LinechardataBean.PointBean> pointList) {
        // Keeps only points whose ispoint is 1, mapping x to y. A null list gives an empty map,
        // and a later point with the same x overwrites an earlier one; for example (x "a", y "3",
        // 1) and (x "b", y "4", 0) give {a=3}.
        Map<String, String> map = new HashMap<String, String>();
        if (pointList != null) {
            for (MyEarningBean.DataBean.TeacherdateincomedataBean.LinechardataBean.PointBean bean : pointList) {
                LogUtil.e("XXXXXXY", bean.getX() + "YYYYYYYYY" + bean.getX() + ">>>>>>>>" + bean.getIspoint());

                if (1 == bean.getIspoint()) {
                    map.put(bean.getX(), bean.getY());
                    LogUtil.e("map", map.toString());
                }
            }
        }
        LogUtil.e("listToMap", map.size() + "");
        return map;
    }
}
