/*
 * Shows one member's reading check-in totals, a month calendar, and a history list below it.
 * onCreate reads the member summary from the intent and fills the totals. When that summary is
 * present, it also sends two encrypted requests. The first returns per-day status, which becomes
 * colored calendar marks. The second returns the month's history, which fills both the adapter and
 * the list used for click-through. The fields year_month, language_id, the filter values and page
 * feed every request; onMonthChange and the filter dialog change them and then request again. The
 * next-month arrow stays disabled while the calendar shows the current month.
 */
package com.cn.rendavan.home.reading;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.Bean.ReadingMemberInfoBean;
import com.cn.rendavan.Bean.ReadingMonthDataBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ReadingScreenDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.reading.adapter.HomeReadingAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadingRecordsActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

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
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.clv_day)
    ConstraintLayout clvDay;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.clv_min)
    ConstraintLayout clvMin;
    @BindView(R.id.tv_glossary)
    TextView tvGlossary;
    @BindView(R.id.clv_glossary)
    ConstraintLayout clvGlossary;
    @BindView(R.id.iv_first_month)
    ImageView ivFirstMonth;
    @BindView(R.id.tv_learning)
    TextView tvLearning;
    @BindView(R.id.iv_next_month)
    ImageView ivNextMonth;
    @BindView(R.id.tv_go_today)
    TextView tvGoToday;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_saixuan)
    TextView tvSaixuan;
    @BindView(R.id.iv_saixuan)
    ImageView ivSaixuan;
    @BindView(R.id.cl_saixuan)
    ConstraintLayout clSaixuan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    /**
     * Member summary passed in under "infodatabean"; when it is null, the totals stay unset and
     * onCreate sends no request.
     */
    private ReadingMemberInfoBean.DataBean dataBean;
    /**
     * Copied from dataBean, then sent with every request and to the search screen; it stays null
     * when no summary was passed.
     */
    private String language_id;
    /**
     * Year, a dash and the two-digit month built by getMonthDay; onCreate sets it to the
     * calendar's current month, and onMonthChange sets it to the shown month.
     */
    private String year_month;
    /**
     * Created on the first filter use and reused after that, so tag lists from later history
     * replies do not reach it.
     */
    ReadingScreenDialog screenDialog;
    /**
     * Filter values as the dialog returns them; they stay as empty strings, with is_read 0, until
     * a filter is chosen.
     */
    private String tags2_ids = "";
    private String tags1_ids = "";
    private int is_read = 0;
    /**
     * Fixed at 1 and used only as a dialog constructor argument.
     */
    private int is_vip = 1;
    /**
     * Last history reply that had a non-empty list; its tag lists feed the filter dialog.
     */
    private ReadingHistoryPushBean.DataBean readinghistorybean;

    private LinearLayoutManager layoutManager;
    private HomeReadingAdapter readingAdapter;
    /**
     * Mirrors the adapter's items so that a click position can be mapped to that item's link.
     */
    private List<ReadingHistoryPushBean.DataBean.ListBean> pustListBean = new ArrayList<>();
    /**
     * Page sent with the history request; it starts at 0 and is set to 1 only when a filter is
     * applied, and nothing here advances it.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_records);
        ButterKnife.bind(this);
        dataBean = (ReadingMemberInfoBean.DataBean) getIntent().getSerializableExtra("infodatabean");
        // Must run before the two requests below, because both send year_month.
        year_month = calendarView.getCurYear() + "-" + getMonthDay(calendarView.getCurMonth());
        titleTitleText.setText("阅读打卡");
        if (dataBean != null) {
            language_id = dataBean.language_id;
            tvDay.setText(dataBean.clock_in_days);
            // Integer division truncates, so for example 125 gives "2" and 59 gives "0".
            int day = (int) (dataBean.reading_time_total / 60L);
            tvMin.setText(day + "");
            tvGlossary.setText(dataBean.reading_word_total);
            // Both calls are asynchronous and use the language_id and year_month set just above.
            getReadingMonthData();
            getReadingHistoryPush();
        }
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);

        // The calendar opens on the current month, so there is no later month to move to;
        // onMonthChange enables the arrow again once another month is shown.
        ivNextMonth.setEnabled(false);
        ivNextMonth.setColorFilter(getResources().getColor(R.color.gray_text_66));

        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);

        readingAdapter = new HomeReadingAdapter(this);
        recyclerview.setAdapter(readingAdapter);

        readingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The position indexes pustListBean, which setHistoryDataView keeps equal to the
                // adapter data; the item's link goes to the web screen under "url".
                bundle.putString("url", pustListBean.get(position).link);
                PassagewayHandler.jumpActivity(ReadingRecordsActivity.this, PunchWebViewActivity.class, bundle);
            }
        });

    }

    /**
     * Requests per-day status for year_month. The request fields are serialized to JSON with Gson,
     * AES-encrypted by AesEncryptionUtil, and sent as the single form value encode_mcaesdata; a
     * usable reply is passed to setCalendarData.
     */
    private void getReadingMonthData() {
        Map<String, String> param = new HashMap<>();
        String mcaesData = null;
        BaseRequestBean requestBean = new BaseRequestBean();
        try {

            // Sign code, app key and token come from application and user storage; language and
            // month come from this screen's fields.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            requestBean.language_id = language_id;
            requestBean.month = year_month;

            Gson gson = new Gson();
            mcaesData = gson.toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodemcaesdata = AesEncryptionUtil.encrypt(mcaesData, "YOUR_AES_KEY_16B", "0123456789ABCDEF");

        param.put("encode_mcaesdata", encodemcaesdata);

        RetrofitClient.request(this, RetrofitClient.createApi().getReadingContentMonthData(param), new IResponseListener<ReadingMonthDataBean>() {

            @Override
            public void onSuccess(ReadingMonthDataBean clientResponse) {
                // Only code "10000" with non-null data changes the calendar; other codes leave it
                // unchanged, and failures are only logged.
                if ("10000".equals(clientResponse.getCode())) {
                    if (clientResponse.data != null) {
                        setCalendarData(clientResponse.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                LogUtil.e(failuer.getEmsg() + "===============");
            }
        });
    }

    /**
     * Turns the nested day lists into calendar marks. Statuses 1 to 4 each get their own scheme
     * color, with the status digit as the scheme text; any other status leaves that day unmarked.
     * For example, a day with study_status 3 becomes a Calendar for that date with scheme "3". The
     * whole map replaces the view's marked dates in a single setSchemeDate call.
     */
    private void setCalendarData(ReadingMonthDataBean.DataBean data) {

        tvLearning.setText(data.month_cur_cn);
        if (data != null && data.list != null && data.list.size() > 0) {
            // Keys are each Calendar's string form, so two entries with the same string keep only
            // the later one.
            Map<String, Calendar> map = new HashMap<>();
            for (int j = 0; j < data.list.size(); j++) {
                for (int i = 0; i < data.list.get(j).size(); i++) {
                    switch (data.list.get(j).get(i).study_status) {
                        case 1:
                            map.put(getSchemeCalendar(data.list.get(j).get(i).year, data.list.get(j).get(i).month, data.list.get(j).get(i).day, 0xFFF5F5F5, "1").toString(),
                                    getSchemeCalendar(data.list.get(j).get(i).year, data.list.get(j).get(i).month, data.list.get(j).get(i).day, 0xFFF5F5F5, "1"));
                            break;
                        case 2:
                            map.put(getSchemeCalendar(data.list.get(j).get(i).year, data.list.get(j).get(i).month, data.list.get(j).get(i).day, 0xFFE7F4FE, "2").toString(),
                                    getSchemeCalendar(data.list.get(j).get(i).year, data.list.get(j).get(i).month, data.list.get(j).get(i).day, 0xFFE7F4FE, "2"));
                            break;
                        case 3:
                            map.put(getSchemeCalendar(data.list.get(j).get(i).year, data.list.get(j).get(i).month, data.list.get(j).get(i).day, 0xFFE9F8F7, "3").toString(),
                                    getSchemeCalendar(data.list.get(j).get(i).year, data.list.get(j).get(i).month, data.list.get(j).get(i).day, 0xFFE9F8F7, "3"));
                            break;
                        case 4:
                            map.put(getSchemeCalendar(data.list.get(j).get(i).year, data.list.get(j).get(i).month, data.list.get(j).get(i).day, 0xFFFFF0CB, "4").toString(),
                                    getSchemeCalendar(data.list.get(j).get(i).year, data.list.get(j).get(i).month, data.list.get(j).get(i).day, 0xFFFFF0CB, "4"));
                            break;
                    }
                }
            }
            // Reached only with a non-empty list; an empty list leaves the marks already on the
            // calendar in place.
            calendarView.setSchemeDate(map);
        }

    }

    /**
     * Builds one marked day from string parts; Integer.parseInt throws NumberFormatException for a
     * non-numeric part. Besides the scheme color and text, it appends one empty Scheme and two
     * schemes with a fixed color and single-character labels.
     */
    private Calendar getSchemeCalendar(String year, String month, String day, int color, String statues) { //标记日期
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(year));
        calendar.setMonth(Integer.parseInt(month));
        calendar.setDay(Integer.parseInt(day));
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(statues);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }


    /**
     * One handler for every clickable id that ReadingRecordsActivity_ViewBinding wires up.
     */
    @OnClick({R.id.title_backIcon, R.id.iv_first_month, R.id.iv_next_month, R.id.tv_saixuan, R.id.iv_saixuan, R.id.tv_search, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.iv_first_month:
                // Moving the calendar to another month fires onMonthChange, which requests that
                // month's data.
                calendarView.scrollToPre(false);
                break;
            case R.id.iv_next_month:
                calendarView.scrollToNext(false);
                break;
            case R.id.tv_saixuan:
            case R.id.iv_saixuan:
                setShowScreenDialog();
                break;
            case R.id.tv_search:
            case R.id.iv_search:
                // Opens the search screen with the current language_id under "language_id".
                Bundle bundle = new Bundle();
                bundle.putString("language_id", language_id);
                PassagewayHandler.jumpActivity(this, ReadingSearchActivity.class, bundle);
                break;
        }
    }


    /**
     * Does nothing until a history reply with a non-empty tags2_ids_list has been stored. The
     * selection callback is set again on every show. It stores the chosen tags and read flag,
     * resets page to 1 and reloads the history for the current month.
     */
    private void setShowScreenDialog() {
        if (readinghistorybean != null && readinghistorybean.tags2_ids_list != null && readinghistorybean.tags2_ids_list.size() > 0) {
            if (screenDialog == null) {
                screenDialog = new ReadingScreenDialog(this, readinghistorybean.tags2_ids_list, readinghistorybean.tags1_ids_list, is_vip);
            }
            screenDialog.setStyle(R.style.ActionSheetDialogStyle);
            screenDialog.showDialog(1);
            screenDialog.setOnclickItemView(new ReadingScreenDialog.setOnclickItemView() {
                @Override
                public void setOnItemView(String tag2Id, String tag1Id, int isRead) {
                    tags2_ids = tag2Id;
                    tags1_ids = tag1Id;
                    page = 1;
                    is_read = isRead;
                    getReadingHistoryPush();//历史打卡
                }
            });
        }
    }

    /**
     * Follows the same encrypted path as getReadingMonthData, adding the filter fields, read flag
     * and page. A non-empty list replaces the data through setHistoryDataView, and an empty list
     * clears the adapter. Other codes and null data change nothing, and a failure is only logged.
     */
    private void getReadingHistoryPush() {
        Map<String, String> param = new HashMap<>();
        String mcaesData = null;
        BaseRequestBean requestBean = new BaseRequestBean();
        try {

            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            requestBean.language_id = language_id;
            requestBean.tags2_ids = tags2_ids;
            requestBean.tags1_ids = tags1_ids;
            // Numeric fields are sent as strings, e.g. is_read 0 as "0".
            requestBean.is_read = is_read + "";
            requestBean.month = year_month;
            requestBean.page = page + "";

            Gson gson = new Gson();
            mcaesData = gson.toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodemcaesdata = AesEncryptionUtil.encrypt(mcaesData, "YOUR_AES_KEY_16B", "0123456789ABCDEF");

        param.put("encode_mcaesdata", encodemcaesdata);

        RetrofitClient.request(this, RetrofitClient.createApi().getReadingContentMonthHistoryPush(param), new IResponseListener<ReadingHistoryPushBean>() {

            @Override
            public void onSuccess(ReadingHistoryPushBean clientResponse) {
                if ("10000".equals(clientResponse.getCode())) {
                    if (clientResponse.data != null) {
                        if (clientResponse.data.list != null && clientResponse.data.list.size() > 0) {
                            setHistoryDataView(clientResponse.data);
                        } else {
                            readingAdapter.setNewData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                LogUtil.e(failuer.getEmsg() + "===============");
            }
        });
    }

    /**
     * Stores the reply for the filter dialog, then replaces both the click list and the adapter
     * data; with an empty list it changes nothing.
     */
    private void setHistoryDataView(ReadingHistoryPushBean.DataBean data) {
        this.readinghistorybean = data;
        if (data.list != null && data.list.size() > 0) {
            pustListBean.clear();
            pustListBean.addAll(data.list);
            readingAdapter.setNewData(data.list);
        }
    }

    /**
     * Pads the month to two digits: 3 gives "03", while 12 stays "12".
     */
    private String getMonthDay(int month) {
        if (month < 10) {
            return "0" + month;
        }
        return month + "";
    }

    /**
     * Runs when the calendar shows another month. It updates the label and year_month, requests
     * both lists again with the current filters, then sets the next-month arrow.
     */
    @Override
    public void onMonthChange(int year, int month) {
        int curMonth = calendarView.getCurMonth();
        LogUtil.e(curMonth + "月================" + calendarView.getCurYear() + "=======年" + year + "年" + month + "月");
        tvLearning.setText(year + "年" + getMonthDay(month) + "月");
        year_month = year + "-" + getMonthDay(month);
        getReadingMonthData();
        getReadingHistoryPush();
        // Comparing with the calendar's current year and month disables the arrow only on the
        // current month; for example, showing month 5 while the current month is 6 enables it.
        if (year == calendarView.getCurYear() && month == curMonth) {
            ivNextMonth.setEnabled(false);
            ivNextMonth.setColorFilter(getResources().getColor(R.color.gray_text_66));
        } else {
            ivNextMonth.setEnabled(true);
            ivNextMonth.setColorFilter(getResources().getColor(R.color.black));
        }
    }

}
