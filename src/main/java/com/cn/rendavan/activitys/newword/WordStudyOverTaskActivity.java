/*
 * Fetches today's word-study report and shows its counts and the studied days on a month calendar.
 * onCreate binds views, registers with EventBus and reads today's day of month from the calendar,
 * then getdata sends an encrypted request. A successful response with a non-empty day list goes to
 * setLearningData, which fills the counters, stores the data and builds calendar markers through
 * getSchemeCalendar. That stored data is what tvPunch hands to WordHaibaoActivity, so the button
 * does nothing until a report has loaded. tvSkip posts an "onFinish" String event and then calls
 * onFinishActivity.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordTodayLearnBean;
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
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordStudyOverTaskActivity extends BaseActivity {
    @BindView(R.id.ivOver)
    ImageView ivOver;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvWordNum)
    TextView tvWordNum;
    @BindView(R.id.tvReviewNum)
    TextView tvReviewNum;
    @BindView(R.id.tvStudyTime)
    TextView tvStudyTime;
    @BindView(R.id.tvStudyLongTime)
    TextView tvStudyLongTime;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tvPunch)
    TextView tvPunch;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    private AppsHttpRequest mrequest;

    @BindView(R.id.tv_new_word)
    TextView tvNewWord;
    @BindView(R.id.tv_review_word)
    TextView tvReviewWord;
    @BindView(R.id.tv_word_time)
    TextView tvWordTime;
    @BindView(R.id.tv_word_day)
    TextView tvWordDay;


    /**
     * Today's day of month as text, for example 7 becomes "7"; setLearningData compares it with
     * each entry's day string.
     */
    private String day;
    /**
     * Null until a successful report with a non-empty list arrives; tvPunch checks it before
     * opening the next screen.
     */
    private WordTodayLearnBean.DataBean dataBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String finish) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_study_overtask);

        // Binding needs the layout set just above, and calendarView is read right after, so day
        // depends on this order.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        mrequest=new AppsHttpRequest(this);
        // getCurDay gives an int; concatenating "" yields its decimal text with no leading zero.
        day = calendarView.getCurDay() + "";
        calendarView.setWeekStarWithMon();
        // Runs only after day is set, because the response handler compares entries against it.
        getdata();
    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        // A failure while collecting signcode, key or token is only printed; the request is still
        // sent with whatever fields were set.
        try{
            bean.signcode= RendaVanApplication.mSignCode.signcode();
            bean.key= User.getAppKey(this);
            bean.token=User.getToken(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The bean is serialized to JSON, AES-encrypted and sent as the single form value under
        // encode_mcaesdata.
        String wid = new Gson().toJson(bean);
        LogUtil.e("wwwwwww00", "wid");
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsTodayReport(map), new IResponseListener<WordTodayLearnBean>() {
            @Override
            public void onSuccess(WordTodayLearnBean bean) {
                LogUtil.e("返回数据whb---------------");
                // Only code "10000" counts as success; any other code is just logged and the
                // screen keeps its layout defaults.
                if (bean.getCode().equals("10000")){
                    LogUtil.e("返回数据---------------");

                    // An empty or missing list skips rendering entirely and leaves dataBean null,
                    // so tvPunch stays inert.
                    if (bean.data != null && bean.data.list!=null&& bean.data.list.size()>0){

                        setLearningData(bean.data);
                    }

                }else {
                    LogUtil.e("返回数据11111111111111111111");
                }
            }

            @Override
            public void onFail(OkHttpException ex) {
            }
        });
    }

    private void setLearningData(final WordTodayLearnBean.DataBean dataBean) {

        // Saved for tvPunch, which passes it on to WordHaibaoActivity.
        this.dataBean = dataBean;

        LogUtil.e("渲染日历数据============================");
        tvNewWord.setText(dataBean.today_study_new_count);
        tvReviewWord.setText(dataBean.today_review_count);
        tvWordTime.setText(dataBean.today_study_time);
        tvWordDay.setText(dataBean.hold_study_day);
        // Keyed by each Calendar's toString with the Calendar as value; an entry whose string form
        // repeats replaces the earlier one.
        Map<String, Calendar> map = new HashMap<>();
        // list is a list of lists; every inner entry is visited, and only those whose study_action
        // is "1" get a marker.
        for (int i = 0; i < dataBean.list.size(); i++) {
            for (int j = 0; j < dataBean.list.get(i).size(); j++) {
                if ("1".equals(dataBean.list.get(i).get(j).study_action)) {

                    // Day, month and year are compared: today's entry gets 0xFFFF786E, every
                    // other studied entry 0xFFFBCEC6.
                    if (day.equals(dataBean.list.get(i).get(j).day)
                            && Integer.parseInt(dataBean.list.get(i).get(j).month) == calendarView.getCurMonth()
                            && Integer.parseInt(dataBean.list.get(i).get(j).year) == calendarView.getCurYear()) {
                        // Builds the same Calendar twice, once for its string key and once as the
                        // value. Month and year go through Integer.parseInt, so a non-numeric
                        // value throws NumberFormatException. Example: with the calendar on day 7,
                        // month 3 of the current year, an entry with day "7", month "3" and that
                        // year takes this branch. The day is compared as text, while month and
                        // year are compared as numbers.
                        map.put(getSchemeCalendar(dataBean.list.get(i).get(j).year,
                                dataBean.list.get(i).get(j).month,
                                dataBean.list.get(i).get(j).day, 0xFFFF786E, "").toString(),
                                getSchemeCalendar(dataBean.list.get(i).get(j).year,
                                        dataBean.list.get(i).get(j).month,
                                        dataBean.list.get(i).get(j).day, 0xFFFF786E, ""));
                    } else {
                        map.put(getSchemeCalendar(dataBean.list.get(i).get(j).year,
                                dataBean.list.get(i).get(j).month,
                                dataBean.list.get(i).get(j).day, 0xFFFBCEC6, "").toString(),
                                getSchemeCalendar(dataBean.list.get(i).get(j).year,
                                        dataBean.list.get(i).get(j).month,
                                        dataBean.list.get(i).get(j).day, 0xFFFBCEC6, ""));
                    }

                }
            }
        }
        // All markers reach the calendar in one call after the loop; a report with no studied
        // entries passes an empty map.
        calendarView.setSchemeDate(map);
    }

    /**
     * Converts the three date strings to ints, where non-numeric input throws, and attaches the
     * given color and text. Every marker also gets one empty Scheme and then two schemes with a
     * fixed color and one-character text, added in that order.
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

    @OnClick({R.id.tvPunch, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPunch:
                // dataBean is set only by a successful, non-empty report, so a tap before that, or
                // after a failed request, opens nothing.
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    // DataBean travels through the Bundle as a Serializable under this key, which
                    // the receiving activity has to read by the same name.
                    bundle.putSerializable("DATA_BEAN_HAIBAO", dataBean);
                    PassagewayHandler.jumpActivity(this, WordHaibaoActivity.class, bundle);
                }
                break;

            case R.id.tvSkip:
                // Posted before finishing; this activity's own onfinish receives it too, as does
                // any other registered String subscriber.
                EventBus.getDefault().post("onFinish");
                onFinishActivity();
                break;
        }
    }
}
