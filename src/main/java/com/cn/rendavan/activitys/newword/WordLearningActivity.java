/*
 * Shows a study calendar and the stats for one selected day. onCreate and each date selection
 * write the shared fields year_month, year_month_day and day from the calendar, then call
 * getDataLearning. That method requests the month report and colours each studied date on the
 * calendar. Only when the month reply has code "10000" does it call getDataLearningDay, so the day
 * report always follows the month report. The day report fills the plan, count, time and
 * know/unknow panels. Taps on the start text and on the two know/unknow panels open
 * WordLookBackActivity with the selected date and an index.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordLearnDayBean;
import com.cn.rendavan.Bean.WordBean.WordLearningBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the calendar's select listener in onCreate, so onCalendarSelect drives every
 * reload after the first.
 */
public class WordLearningActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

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
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_date_next)
    TextView tvDateNext;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_know)
    ImageView ivKnow;
    @BindView(R.id.view_v)
    ProgressBar viewV;
    @BindView(R.id.iv_noknow)
    ImageView ivNoknow;
    @BindView(R.id.view_noknow)
    ProgressBar viewNoknow;
    @BindView(R.id.tv_start_word)
    TextView tvStartWord;
    @BindView(R.id.iv_first_month)
    ImageView ivFirstMonth;
    @BindView(R.id.tv_learning)
    TextView tvLearning;
    @BindView(R.id.iv_next_month)
    ImageView ivNextMonth;
    @BindView(R.id.tv_go_today)
    TextView tvGoToday;
    @BindView(R.id.tv_plan_finish)
    TextView tv_plan_finish;
    @BindView(R.id.tv_new_word)
    TextView tvNewWord;
    @BindView(R.id.tv_review_word)
    TextView tvReviewWord;
    @BindView(R.id.tv_word_time)
    TextView tvWordTime;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.tv_know_total)
    TextView tvKnowTotal;
    @BindView(R.id.tv_unknow)
    TextView tvUnknow;
    @BindView(R.id.tv_unknow_total)
    TextView tvUnknowTotal;
    @BindView(R.id.ll_word_know)
    LinearLayout llWordKnow;
    @BindView(R.id.cl_know)
    ConstraintLayout clKnow;
    @BindView(R.id.cl_unknow)
    ConstraintLayout clUnknow;
    private AppsHttpRequest mrequest;
    /**
     * Selected year and zero-padded month, such as "<year>-03". It is sent as the month field of
     * the month report request.
     */
    private String year_month;
    /**
     * Selected date with a padded month and day, such as "<year>-03-09". It is sent as dt in the
     * day request and passed in the Bundle to WordLookBackActivity.
     */
    private String year_month_day;
    /**
     * Selected day without padding, such as "9". setLearningData compares it as a string with each
     * entry's day to pick the stronger mark colour.
     */
    private  String day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up the ids in
        // the layout just set and every later line uses the bound views.
        setContentView(R.layout.activity_word_learning);
        ButterKnife.bind(this);
        titleTitleText.setText("学习日历");
        mrequest = new AppsHttpRequest(this);
        calendarView.setOnCalendarSelectListener(this);
        tvLearning.setText(calendarView.getCurYear() + "." + calendarView.getCurMonth());
        // For month 3 and day 9 this gives year_month "<year>-03", year_month_day "<year>-03-09",
        // day "9" and tvDateNext "03月09日".
        year_month = calendarView.getCurYear() + "-" + getMonthDay(calendarView.getCurMonth());
        year_month_day = calendarView.getCurYear() + "-" + getMonthDay(calendarView.getCurMonth()) + "-" + getMonthDay(calendarView.getCurDay());
        day = calendarView.getCurDay()+"";
        LogUtil.e(year_month + "year" + year_month_day);
        tvDateNext.setText(getMonthDay(calendarView.getCurMonth()) + "月"+getMonthDay(calendarView.getCurDay())+"日");
        // Makes weeks start on Monday.
        calendarView.setWeekStarWithMon();
        // First load, for today's date; later loads come from onCalendarSelect.
        getDataLearning();
    }

    /**
     * Pads to two digits by prefixing "0" below 10: 7 gives "07", 12 gives "12".
     */
    private String getMonthDay(int monthOrDay) {
        return monthOrDay < 10 ? "0" + monthOrDay : monthOrDay + "";
    }

    /**
     * 获取学习日历数据
     */
    private void getDataLearning() {
        Map<String, String> parms = new HashMap<>();
        BaseRequestBean requestEntity = new BaseRequestBean();
        // If any of these reads throws, the stack trace is printed, the fields after it stay
        // unset, and the request is still sent.
        try {
            requestEntity.signcode = RendaVanApplication.mSignCode.signcode();
            requestEntity.key = User.getAppKey(this);
            requestEntity.token = User.getToken(this);
            requestEntity.month = year_month;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request bean is serialized to JSON, AES-encrypted, and sent as the single form field
        // encode_mcaesdata.
        String js = new Gson().toJson(requestEntity);
        LogUtil.e("wwwwwww00", "wid:" + requestEntity.month);
        parms.put("encode_mcaesdata", AesEncryptionUtil.encrypt(js, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsMonthReport(parms),
                new IResponseListener<WordLearningBean>() {
                    @Override
                    public void onSuccess(WordLearningBean response) {
                        LogUtil.e("返回数据whb---------------");
                        // Only code "10000" goes on to mark the calendar and load the day report;
                        // any other code is only logged.
                        if (response.getCode().equals("10000")) {
                                LogUtil.e("返回数据---------------");
                                // With a null or empty list, setSchemeDate is not called, so the
                                // calendar keeps whatever marks it already had.
                                if(response.data!=null&&response.data.list!=null&&response.data.list.size()>0){
                                    setLearningData(response.data.list);
                                }
                                // Runs even when the month has no studied days, so the day panel
                                // is still filled.
                                getDataLearningDay();
                        } else {
                            LogUtil.e("返回数据11111111111111111111");
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
    }

    /**
     * 在日历上标记有学习记录的日期
     */
    private void setLearningData(List<List<WordLearningBean.DataBean.ListBean>> list) {
        LogUtil.e("渲染日历数据============================");
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).size(); j++) {
                if ("1".equals(list.get(i).get(j).study_action)) {
                    // A plain string comparison, so the entry's day must have the same format as
                    // day: "9" matches "9" but not "09".
                    if(day.equals(list.get(i).get(j).day)){
                        map.put(getSchemeCalendar(list.get(i).get(j).year, list.get(i).get(j).month, list.get(i).get(j).day, 0xFFFF786E, "").toString(),
                                getSchemeCalendar(list.get(i).get(j).year, list.get(i).get(j).month, list.get(i).get(j).day, 0xFFFF786E, ""));
                    }else{
                        map.put(getSchemeCalendar(list.get(i).get(j).year, list.get(i).get(j).month, list.get(i).get(j).day, 0xFFFBCEC6, "").toString(),
                                getSchemeCalendar(list.get(i).get(j).year, list.get(i).get(j).month, list.get(i).get(j).day, 0xFFFBCEC6, ""));
                    }
                }
            }
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Parses year, month and day with Integer.parseInt, so a null or non-numeric string throws
     * NumberFormatException. Besides the colour and text, it adds one empty Scheme and two
     * coloured Schemes.
     */
    private Calendar getSchemeCalendar(String year, String month, String day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(year));
        calendar.setMonth(Integer.parseInt(month));
        calendar.setDay(Integer.parseInt(day));
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * 获取每天日历数据
     */
    private void getDataLearningDay() {
        Map<String, String> parms = new HashMap<>();
        BaseRequestBean requestEntity = new BaseRequestBean();
        try {
            requestEntity.signcode = RendaVanApplication.mSignCode.signcode();
            requestEntity.key = User.getAppKey(this);
            requestEntity.token = User.getToken(this);
            requestEntity.dt = year_month_day;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String js = new Gson().toJson(requestEntity);
        LogUtil.e("wwwwwww00", "wid:" + requestEntity.dt);
        parms.put("encode_mcaesdata", AesEncryptionUtil.encrypt(js, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsDateReport(parms),
                new IResponseListener<WordLearnDayBean>() {
                    @Override
                    public void onSuccess(WordLearnDayBean response) {
                        LogUtil.e("返回数据whb反反复复---------------");
                        if (response.getCode().equals("10000")) {
                            setLearnDayData(response.data);
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
    }

    /**
     * 获取每天学习数据 后的处理显示
     */
    private void setLearnDayData(WordLearnDayBean.DataBean bean) {
        if ("0".equals(bean.finish)) {
            tv_plan_finish.setText("计划未完成");
        } else {
            tv_plan_finish.setText("计划已完成");
        }
        tvNewWord.setText(bean.day_study_new_count);
        tvReviewWord.setText(bean.day_review_count);
        tvWordTime.setText(bean.study_time);

        tvKnow.setText("认识" + bean.day_know_percent + "%");
        tvKnowTotal.setText(bean.day_know_count + " >");
        tvUnknow.setText("不认识" + bean.day_unknow_percent + "%");
        tvUnknowTotal.setText(bean.day_unknow_count + " >");

        // The integer is used as the raw progress, so "75" reads as 75% only if the bar's max is
        // 100.
        viewV.setProgress(Integer.parseInt(bean.day_know_percent));
        viewNoknow.setProgress(Integer.parseInt(bean.day_unknow_percent));

        // Visibility is decided by day_study_count, which differs from day_study_new_count shown
        // in tvNewWord.
        if (bean.day_study_count.equals("0") && bean.day_review_count.equals("0")) {
            tvStartWord.setVisibility(View.GONE);
            llWordKnow.setVisibility(View.GONE);
            clKnow.setVisibility(View.GONE);
            clUnknow.setVisibility(View.GONE);
        } else {
            tvStartWord.setVisibility(View.VISIBLE);
            llWordKnow.setVisibility(View.VISIBLE);
            clKnow.setVisibility(View.VISIBLE);
            clUnknow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All seven listed views call this method. The start text, the know panel and the unknow panel
     * open WordLookBackActivity with DATA_INDEX 0, 1 and 2. Each also passes year_month_day and
     * the "MM月DD日" text of tvDateNext.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_start_word, R.id.iv_first_month, R.id.iv_next_month,
            R.id.tv_go_today, R.id.cl_know, R.id.cl_unknow})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tv_start_word:
                bundle.putString("YEAR_MOTH_DAY", year_month_day);
                bundle.putInt("DATA_INDEX", 0);
                bundle.putString("MOTH_DAY", tvDateNext.getText().toString().trim());
                PassagewayHandler.jumpActivity(this, WordLookBackActivity.class, bundle);
                break;
            case R.id.iv_first_month:
                // A tap that isFastClick reports as too quick only shows a toast and returns
                // without scrolling.
                if (ToastUtil.isFastClick()) {
                    ToastUtil.showCenterShort(this, "请给我一点反应时间");
                    return;
                }
                // false scrolls to the previous month without animation.
                calendarView.scrollToPre(false);
                break;
            case R.id.iv_next_month:
                if (ToastUtil.isFastClick()) {
                    ToastUtil.showCenterShort(this, "请给我一点反应时间");
                    return;
                }
                calendarView.scrollToNext(false);
                break;
            case R.id.tv_go_today:
                calendarView.scrollToCurrent();
                break;
            case R.id.cl_know:
                bundle.putString("YEAR_MOTH_DAY", year_month_day);
                bundle.putString("MOTH_DAY", tvDateNext.getText().toString().trim());
                bundle.putInt("DATA_INDEX", 1);
                PassagewayHandler.jumpActivity(this, WordLookBackActivity.class, bundle);
                break;
            case R.id.cl_unknow:
                bundle.putString("YEAR_MOTH_DAY", year_month_day);
                bundle.putInt("DATA_INDEX", 2);
                bundle.putString("MOTH_DAY", tvDateNext.getText().toString().trim());
                PassagewayHandler.jumpActivity(this, WordLookBackActivity.class, bundle);
                break;
            default:
                break;
        }

    }

    /**
     * Taps outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Rewrites all three shared date fields before calling getDataLearning, because both requests
     * read them. Every selection reloads the month report, even inside the same month, so the
     * selected-day colour moves to the new date.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Unlike the other strings, the month here is not padded, e.g. "<year>.3".
        tvLearning.setText(calendar.getYear() + "." + calendar.getMonth());
        year_month = calendar.getYear() + "-" + getMonthDay(calendar.getMonth());
        year_month_day = calendar.getYear() + "-" + getMonthDay(calendar.getMonth()) + "-" + getMonthDay(calendar.getDay());
        day = ""+calendar.getDay();
        tvDateNext.setText(getMonthDay(calendar.getMonth()) + "月"+getMonthDay(calendar.getDay())+"日");
        LogUtil.e(year_month + "year" + year_month_day);
        getDataLearning();
    }
}
