/*
 * Shows three study charts: stacked bars of review and new words per day, bars of study minutes
 * per day, and a line chart drawn from two fixed in-memory series. On create, the line chart is
 * built from constants and two independent encrypted requests are sent. Each request's success
 * handler stores the returned bean, writes the range and total labels, and then rebuilds that bar
 * chart's axis labels and bars. The shared start_date and end_date fields carry the range for the
 * next request. An arrow click copies the previous or next range from the last stored bean into
 * those fields and re-requests only its own chart.
 */
package com.cn.rendavan.activitys.newword;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordStudyBean;
import com.cn.rendavan.Bean.WordBean.WordStudyTimeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.chart.MonthlyIntegerYValueFormatter;
import com.cn.rendavan.activitys.newword.chart.XAxisValueFormatter;
import com.cn.rendavan.activitys.newword.chart.XAxisValueLineFormatter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordStudyDataActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.iv_word_left)
    ImageView ivWordLeft;
    @BindView(R.id.tv_word_day)
    TextView tvWordDay;
    @BindView(R.id.iv_word_right)
    ImageView ivWordRight;
    @BindView(R.id.tv_all_word)
    TextView tvAllWord;
    @BindView(R.id.tv_go_over)
    TextView tvGoOver;
    @BindView(R.id.tv_new_study)
    TextView tvNewStudy;
    @BindView(R.id.chart_word)
    BarChart chartWord;
    @BindView(R.id.iv_time_left)
    ImageView ivTimeLeft;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.iv_time_right)
    ImageView ivTimeRight;
    @BindView(R.id.tv_word_time)
    TextView tvWordTime;
    @BindView(R.id.chart_time)
    BarChart chartTime;
    @BindView(R.id.tv_my_line)
    TextView tvMyLine;
    @BindView(R.id.tv_ai_line)
    TextView tvAiLine;
    @BindView(R.id.chart_line)
    LineChart chartLine;

    /**
     * Fixed series plotted by setLineChartData, where list index i becomes x value i, so each line
     * has ten points.
     */
    private List<Integer> me_data = Arrays.asList(100, 99, 98, 97, 97, 97, 97, 97, 97, 97);
    private List<Integer> ai_data = Arrays.asList(100, 35, 32, 30, 29, 28, 27, 26, 25, 24);
    /**
     * Both start empty, so the first two requests send empty dates. Each arrow handler overwrites
     * both fields before it sends its request, so neither chart's later request depends on what
     * the other chart last set.
     */
    private String start_date="";
    private String end_date="";
    /**
     * These hold the latest successful response for each chart, and the arrow handlers page from
     * their last and next range fields. Both start as empty beans, so a click before any response
     * arrives reads the beans' default field values.
     */
    private WordStudyTimeBean.DataBean timedata=new WordStudyTimeBean.DataBean();
    private WordStudyBean.DataBean dataBean=new WordStudyBean.DataBean();
    private boolean is_first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_study_data);
        ButterKnife.bind(this);
        titleTitleText.setText("学习数据");
        // The line chart depends on no response, so it is set up first. The two requests then run
        // concurrently, and each updates only its own views, so the order in which they complete
        // does not matter.
        setInitChartLine();
        setLineChartData();
        getDataWord();
        getDataTimeWord();
    }

    /**
     * Requests the word-count chart for the range in start_date and end_date, and passes a
     * successful response's data to setWordDataView.
     */
    private void getDataWord() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean data = new BaseRequestBean();
        // If any credential lookup throws, the exception is only printed. The fields not yet set
        // keep their defaults, and the request is still sent.
        try {
            data.signcode = RendaVanApplication.mSignCode.signcode();
            data.key = User.getAppKey(this);
            data.token = User.getToken(this);
            data.start_date = start_date;
            data.end_date = end_date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gData = new Gson();
        // The request bean is serialised to JSON and AES-encrypted with the fixed key and IV
        // shown. The cipher text travels as the single form value encode_mcaesdata.
        String wid = gData.toJson(data);
        String str = AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", str);
        RetrofitClient.request(this,
                RetrofitClient.createApi().getReciteWordsStudyChart(map),
                new IResponseListener<WordStudyBean>() {

                    @Override
                    public void onSuccess(WordStudyBean bean) {
                        // Only code "10000" updates the screen. Any other code, and any failure
                        // (onFail is empty), leaves the previous labels and chart as they were.
                        if (bean.getCode().equals("10000")) {
                            setWordDataView(bean.data);
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
    }

    /**
     * Same request shape as getDataWord, but for the study-time chart, and its result goes to
     * setWordTimeDataView.
     */
    private void getDataTimeWord() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean data = new BaseRequestBean();
        try {
            data.signcode = RendaVanApplication.mSignCode.signcode();
            data.key = User.getAppKey(this);
            data.token = User.getToken(this);
            data.start_date = start_date;
            data.end_date = end_date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gData = new Gson();
        String wid = gData.toJson(data);
        String str = AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", str);
        RetrofitClient.request(this,
                RetrofitClient.createApi().getReciteWordsTimeChart(map),
                new IResponseListener<WordStudyTimeBean>() {

                    @Override
                    public void onSuccess(WordStudyTimeBean bean) {
                        if (bean.getCode().equals("10000")) {
                            setWordTimeDataView(bean.data);
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
    }

    private void setWordTimeDataView(WordStudyTimeBean.DataBean data) {
        // A null payload is ignored. Otherwise it replaces timedata, which the time arrows read
        // their last and next ranges from.
        if(data!=null) {
            timedata=data;
            tvTimeDay.setText(data.now_start + " - " + data.now_end);
            tvWordTime.setText("共 " + data.time_total + " 分钟");
            if (data.list != null && data.list.size() > 0) {
                ArrayList<BarEntry> wordlabels = new ArrayList<>();
                List<String> time = new ArrayList<>();
                // Item i becomes a bar at x = i with height study_time, and its date becomes label
                // i, so bars and labels stay matched by index. For example, three items give bars
                // at x 0, 1 and 2 labelled with their three dates.
                for (int i = 0; i < data.list.size(); i++) {
                    time.add(data.list.get(i).date);
                    wordlabels.add(new BarEntry(i, data.list.get(i).study_time));
                }
                // The axis is set up before the data, so the formatter holds this response's dates
                // when the chart redraws.
                setInitChartTime(time);
                setChartTimeData(wordlabels);
            } else {
                // An empty or null list clears the chart. After clear() the chart has no data, so
                // the next non-empty response takes the create branch in setChartTimeData.
                chartTime.clear();
            }
        }
    }

    private void setWordDataView(WordStudyBean.DataBean data) {
        if(data!=null) {
            // Stored so that the word arrows can page from this response's last and next ranges.
            dataBean=data;
            tvWordDay.setText(data.now_start + " - " + data.now_end);
            tvAllWord.setText("共 " + data.words_total + " 词");
            if (data.list != null && data.list.size() > 0) {
                ArrayList<BarEntry> wordlabels = new ArrayList<>();
                List<String> time = new ArrayList<>();
                for (int i = 0; i < data.list.size(); i++) {
                    time.add(data.list.get(i).date);
                    // Each bar is stacked: review_count first, then study_new_count on top. For
                    // example, review 5 and new 3 give a bar of height 8, split at 5.
                    wordlabels.add(new BarEntry(i, new float[]{data.list.get(i).review_count, data.list.get(i).study_new_count}));
                }
                setInitChartWord(time);
                setChartWordData(wordlabels);
            } else {
                chartWord.clear();
            }
        }
    }

    /**
     * Prepares the line chart's axes only; its data comes from setLineChartData.
     */
    private void setInitChartLine(){
        chartLine.getDescription().setEnabled(false);
        chartLine.setDrawGridBackground(false);
        XAxisValueLineFormatter formatter = new XAxisValueLineFormatter(chartLine);
        XAxis xAxis = chartLine.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(formatter);
        YAxis leftAxis = chartLine.getAxisLeft();
        // Asks for about five left-axis labels without forcing exactly five, and keeps the axis
        // starting at zero.
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chartLine.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis = chartLine.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        // Animates drawing along x over 750 ms.
        chartLine.animateX(750);
        Legend l = chartLine.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds two line sets from me_data and ai_data, which share width, circle size and hidden
     * values and differ only in colour. These RGB colours are the same two used for the stacked
     * word bars.
     */
    private void setLineChartData() {
        //我的数据集
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < me_data.size(); i++) {
            values1.add(new Entry(i, me_data.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(values1, "New DataSet 1, (1)");
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4.5f);
        dataSet.setHighLightColor(Color.rgb(252, 200, 3));
        dataSet.setColor(Color.rgb(252, 200, 3));
        dataSet.setCircleColor(Color.rgb(252, 200, 3));
        dataSet.setDrawValues(false);

        //标杆数据集
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < ai_data.size(); i++) {
            values2.add(new Entry(i, ai_data.get(i)));
        }
        LineDataSet dataSet2 = new LineDataSet(values2, "New DataSet 2, (2)");
        dataSet2.setLineWidth(2.5f);
        dataSet2.setCircleRadius(4.5f);
        dataSet2.setHighLightColor(Color.rgb(43, 215, 165));
        dataSet2.setColor(Color.rgb(43, 215, 165));
        dataSet2.setCircleColor(Color.rgb(43, 215, 165));
        dataSet2.setDrawValues(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        dataSets.add(dataSet2);

        // Each set in the list is drawn as its own line, in the order added.
        LineData data = new LineData(dataSets);
        chartLine.setData(data);
        chartLine.invalidate();
    }

    /**
     * Runs on every non-empty time response, so each response installs a new formatter with its
     * dates and restarts the animation.
     */
    private void setInitChartTime(List<String> times) {
        chartTime.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chartTime.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chartTime.setPinchZoom(false);
        chartTime.setDrawBarShadow(false);
        chartTime.setDrawGridBackground(false);
        // The formatter is given this response's date list, which matches the bar indices built in
        // setWordTimeDataView.
        XAxisValueFormatter formatter = new XAxisValueFormatter(chartTime, times);
        XAxis xAxis = chartTime.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(formatter);
        YAxis rightAxis = chartTime.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = chartTime.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        chartTime.animateXY(1500, 1500);
        Legend l = chartTime.getLegend();
        l.setEnabled(false);
    }

    /**
     * If the chart already holds a data set, the new entries are swapped into it, and both the
     * data and the chart are notified so that ranges and axes are recomputed. The colour, width
     * and formatter set at creation are kept.
     */
    private void setChartTimeData(ArrayList<BarEntry> values) {
        if (chartTime.getData() != null &&
                chartTime.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chartTime.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartTime.getData().notifyDataChanged();
            chartTime.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            // First-time path: one yellow set with values shown. Bars are spaced 1 apart on x, so
            // a width of 0.2 fills a fifth of each slot. The integer formatter is applied to the
            // drawn values.
            set1 = new BarDataSet(values, "Data Set");
            set1.setColors(new int[]{Color.rgb(252, 200, 3)});
            set1.setDrawValues(true);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setBarWidth(0.2f);
            data.setValueFormatter(new MonthlyIntegerYValueFormatter());
            chartTime.setData(data);
            // setFitBars pads the x range by half a bar width, so the first and last bars are not
            // cut off at the edges.
            chartTime.setFitBars(true);
        }
        // Redraw is needed in both branches.
        chartTime.invalidate();
    }

    /**
     * Same configuration as setInitChartTime, but applied to the word chart with its own date
     * labels.
     */
    private void setInitChartWord(List<String> times) {
        chartWord.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chartWord.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chartWord.setPinchZoom(false);
        chartWord.setDrawBarShadow(false);
        chartWord.setDrawGridBackground(false);
        XAxisValueFormatter formatter = new XAxisValueFormatter(chartWord, times);
        XAxis xAxis = chartWord.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(formatter);
        YAxis rightAxis = chartWord.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = chartWord.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        chartWord.animateXY(1500, 1500);
        Legend l = chartWord.getLegend();
        l.setEnabled(false);
    }

    /**
     * Same update-or-create logic as setChartTimeData, but for the stacked word bars.
     */
    private void setChartWordData(ArrayList<BarEntry> values) {
        if (chartWord.getData() != null &&
                chartWord.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chartWord.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartWord.getData().notifyDataChanged();
            chartWord.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "Data Set");
            // Colours are applied to stack segments in turn: the first to review_count and the
            // second to study_new_count.
            set1.setColors(new int[]{Color.rgb(252, 200, 3), Color.rgb(43, 215, 165)});
            set1.setDrawValues(true);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setBarWidth(0.2f);
            data.setValueFormatter(new MonthlyIntegerYValueFormatter());
            chartWord.setData(data);
            chartWord.setFitBars(true);
        }
        chartWord.invalidate();
    }

    /**
     * The back icon closes the screen. Each arrow first checks for a fast click; if it is too
     * soon, it shows a toast and returns without changing the range. Otherwise, it copies the
     * stored bean's last or next range into the shared fields and re-requests only its own chart.
     */
    @OnClick({R.id.title_backIcon, R.id.iv_word_left, R.id.iv_word_right, R.id.iv_time_left, R.id.iv_time_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.iv_word_left:
                if (ToastUtil.isFastClick()) {
                    ToastUtil.showCenterShort(WordStudyDataActivity.this,"请给我一点反应时间~");
                    return;
                }
                if(dataBean!=null) {
                    // The range comes from the last successful word response, so repeated clicks
                    // step one range per completed response.
                    start_date = dataBean.last_start;
                    end_date = dataBean.last_end;
                    getDataWord();
                }
                break;
            case R.id.iv_word_right:
                if (ToastUtil.isFastClick()) {
                    ToastUtil.showCenterShort(WordStudyDataActivity.this,"请给我一点反应时间~");
                    return;
                }
                if(dataBean!=null) {
                    start_date = dataBean.next_start;
                    end_date = dataBean.next_end;
                    getDataWord();
                }
                break;
            case R.id.iv_time_left:
                if (ToastUtil.isFastClick()) {
                    ToastUtil.showCenterShort(WordStudyDataActivity.this,"请给我一点反应时间~");
                    return;
                }
                if(dataBean!=null) {
                    // The time arrows page from timedata, the last successful time response.
                    start_date = timedata.last_start;
                    end_date = timedata.last_end;
                    getDataTimeWord();
                }
                break;
            case R.id.iv_time_right:
                if (ToastUtil.isFastClick()) {
                    ToastUtil.showCenterShort(WordStudyDataActivity.this,"请给我一点反应时间~");
                    return;
                }
                if(dataBean!=null) {
                    start_date = timedata.next_start;
                    end_date = timedata.next_end;
                    getDataTimeWord();
                }
                break;
        }
    }
}
