/*
 * Drives a foreign-reading home screen: member info is fetched on create, on every resume, after a
 * pull-down refresh and on two EventBus strings, and its fields choose what the screen shows. A
 * language_id of "0" shows server-made HTML or sends the user to tag selection; any other language
 * fills the member panel and chains a today-push request and a paged history request. The history
 * list sits in readingAdapter under an inflated header, with pustListBean kept in step for item
 * clicks and page/pageNum driving load-more. Non-VIP users get a Timer that polls a dynamic banner
 * every 5 seconds; it is cancelled in onStop, in onDestroy and when the member turns out to be
 * VIP. Every request fills a BaseRequestBean, turns it into JSON with Gson, AES-encrypts it and
 * sends it as the single encode_mcaesdata parameter.
 */
package com.cn.rendavan.home.reading;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ReadingDynamicBean;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.Bean.ReadingMemberInfoBean;
import com.cn.rendavan.Bean.ReadingTodayPushBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ReadingScreenDialog;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.reading.adapter.HomeReadingAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.LabelsView;
import com.cn.rendavan.views.VestrewWebView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeReadingActivity extends BaseActivity {

    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tv_open_reading)
    TextView tv_open_reading;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Pull-down container whose refresh reloads member info after 2 seconds; its own pull-up
     * loading is switched off, so paging runs through readingAdapter's load-more listener instead.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * 顶部textview
     */
    private TextView tv_hear, tv_num_reading, tv_word_num_hear, tv_zh_content_hear, tv_content_hear, tv_type_hear,
            tv_reading_hint, tv_word_num, tv_zh_content, tv_content, tv_type, tv_is_read, tv_check_lug, tv_glossary,
            tv_min, tv_day, tv_check_in, tvText, tv_activate_vip, tv_saixuan, tv_language;
    /**
     * 自定义视图
     */
    private LabelsView labelsview;

    private LinearLayout ll_day, ll_check_in, ll_reading_record;
    /**
     * 头部布局
     */
    private View headview;
    private ImageView iv_img, iv_img_top, ivLogo, iv_first_month, iv_saixuan;
    /**
     * 头部引导标签选择布局
     */
    private ConstraintLayout cl_hear, cl_today_view, cl_read_vip, cl_saixuan;
    /**
     * 创建布局管理器
     */
    private LinearLayoutManager layoutManager;

    /**
     * Shows the history list with headview as a header row; pustListBean mirrors its item data so
     * that item clicks can read the link of the tapped entry.
     */
    private HomeReadingAdapter readingAdapter;

    /**
     * Stays "" until a member-info response carries a language_id other than "0"; it is then sent
     * with the today, history and load-more requests and passed to the tag and VIP screens.
     */
    private String language_id = "";

    /**
     * Second tag filter from the screen dialog; setMemberInfoData resets it to "" on each reload,
     * so a refresh drops this filter.
     */
    private String tags2_ids = "";

    /**
     * First tag filter from the screen dialog; unlike tags2_ids it is not reset on reload and
     * keeps the last dialog choice.
     */
    private String tags1_ids = "";
    /**
     * 筛选弹窗
     */
    private ReadingScreenDialog screenDialog;
    /**
     * 首页返回的信息类
     */
    private ReadingMemberInfoBean.DataBean infodatabean;
    /**
     * 今日推荐数据
     */
    private ReadingTodayPushBean.DataBean todayDataBean;
    /**
     * 历史推荐的数据
     */
    private ReadingHistoryPushBean.DataBean readinghistorybean;

    /**
     * Replaced with the first page by setHistoryDataView and extended by each later page, in the
     * same order as the adapter data, so a click position selects the matching link.
     */
    private List<ReadingHistoryPushBean.DataBean.ListBean> pustListBean = new ArrayList<>();

    /**
     * is_read is the dialog's read filter, sent as a string; is_vip becomes 1 once vip_id is not
     * "0", nothing here sets it back to 0, and it is handed to the screen dialog.
     */
    private int is_read = 0, is_vip = 0;

    /**
     * page is the 1-based page last requested and pageNum is the parsed pagesum; with pagesum "3",
     * load-more asks for pages 2 and 3, and the next trigger finds 3 >= 3 and ends loading.
     */
    private int page = 1, pageNum = 1;
    /**
     * 富文本显示
     */
    @BindView(R.id.web_contentWeb)
    VestrewWebView web_contentWeb;

    /**
     * Shown only when language_id is "0" and content_details is not ""; every other path hides it.
     */
    @BindView(R.id.ll_webview)
    LinearLayout ll_webview;
    /**
     * 启动定时器
     */
    private Timer timer;
    /**
     * 轮播文字
     */
    private TimerTask task;

    /**
     * Registers with EventBus here, matched by unregister in onDestroy; initUI also requests
     * member info and onResume requests it again, so a first launch sends two member-info
     * requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_reading);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        viewLine.setVisibility(View.GONE);
        titleTitleText.setText("外刊阅读");
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFinish();
            }
        });
        initUI();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through isFinish just like the title back icon, and super is
        // not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread for any String event; "savetags_success" also drops the cached
     * dialog so its tag lists are rebuilt, and both matching strings reload member info while
     * other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveSuccess(String title) {
        //更新标签数据
        if ("savetags_success".equals(title)) {
            screenDialog = null;
            getReadingMemberInfo();
        }
        if ("payOver".equals(title)) {
            getReadingMemberInfo();
        }
    }

    /**
     * Creates the task and the timer only when they are null, so the repeated calls from each
     * non-VIP member-info reload do not stack timers; onStop nulls both, which lets a later call
     * schedule a fresh pair, since a cancelled TimerTask cannot be scheduled again.
     */
    public void getTimerTask() {
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("定时请求轮播数据~");
                        getReadingDynamic();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        if (timer == null) {
            // The task runs on the Timer's own background thread, not on the main thread.
            timer = new Timer();
            // 添加任务，0表示不延迟，5000代表每隔5秒执行1次
            timer.scheduleAtFixedRate(task, 0, 5000);
        }
    }

    /**
     * 获取vip用户轮播数据
     */
    private void getReadingDynamic() {
        // Same request recipe as the other calls here: fill signcode, key and token, serialize to
        // JSON, encrypt, and send under encode_mcaesdata; if filling the bean throws, sign stays
        // null when it reaches encrypt.
        Map<String, String> params = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        String sign = null;
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(HomeReadingActivity.this);
            requestBean.token = User.getToken(HomeReadingActivity.this);
            sign = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same key and IV literals as every other request in this class.
        String encrypt = AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(HomeReadingActivity.this, RetrofitClient.createApi().getReadingContentVipBrowseDynamic(params), new IResponseListener<ReadingDynamicBean>() {
            @Override
            public void onSuccess(ReadingDynamicBean dataBean) {
                // The banner changes only when code equals "10000" and data is present; any other
                // response leaves the last banner on screen.
                if ("10000".equals(dataBean.getCode())) {
                    if (dataBean.data != null) {
                        setTextViewData(dataBean.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "===============");
            }
        });
    }

    /**
     * Both views live in the header; the portrait goes through GlideUtil.showHead with the
     * launcher icon passed as the default image.
     */
    private void setTextViewData(ReadingDynamicBean.DataBean dataBean) {
        tvText.setText(dataBean.content);
        GlideUtil.showHead(dataBean.portrait, ivLogo, R.mipmap.ic_launcher);
    }

    @Override
    protected void onStop() {
        // Stops the polling while the screen is hidden; onResume reloads member info, and for a
        // non-VIP member that path calls getTimerTask and restarts it.
        super.onStop();
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriber registered in onCreate; the timer cleanup does
        // nothing if onStop has already nulled both fields.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes changes from the tag, VIP, record or check-in screens
        // show up when the user comes back.
        getReadingMemberInfo();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        // Inflated without a parent and then added as the adapter header, so these views scroll
        // together with the history rows.
        headview = getLayoutInflater()
                .inflate(R.layout.reading_headview, null);
        tv_hear = headview.findViewById(R.id.tv_hear);
        tv_num_reading = headview.findViewById(R.id.tv_num_reading);
        tv_word_num_hear = headview.findViewById(R.id.tv_word_num_hear);
        tv_zh_content_hear = headview.findViewById(R.id.tv_zh_content_hear);
        tv_content_hear = headview.findViewById(R.id.tv_content_hear);
        tv_type_hear = headview.findViewById(R.id.tv_type_hear);
        ll_day = headview.findViewById(R.id.ll_day);
        tv_reading_hint = headview.findViewById(R.id.tv_reading_hint);
        tv_word_num = headview.findViewById(R.id.tv_word_num);
        labelsview = headview.findViewById(R.id.labels);
        cl_today_view = headview.findViewById(R.id.cl_today_view);
        tv_zh_content = headview.findViewById(R.id.tv_zh_content);
        tv_content = headview.findViewById(R.id.tv_content);
        tv_type = headview.findViewById(R.id.tv_type);
        tv_is_read = headview.findViewById(R.id.tv_is_read);
        iv_img = headview.findViewById(R.id.iv_img);
        iv_img_top = headview.findViewById(R.id.iv_img_top);
        tv_check_lug = headview.findViewById(R.id.tv_check_lug);
        tv_glossary = headview.findViewById(R.id.tv_glossary);
        tv_min = headview.findViewById(R.id.tv_min);
        tv_day = headview.findViewById(R.id.tv_day);
        tv_check_in = headview.findViewById(R.id.tv_check_in);
        ll_check_in = headview.findViewById(R.id.ll_check_in);
        ll_reading_record = headview.findViewById(R.id.ll_reading_record);
        ivLogo = headview.findViewById(R.id.ivLogo);
        iv_first_month = headview.findViewById(R.id.iv_first_month);
        tv_activate_vip = headview.findViewById(R.id.tv_activate_vip);
        tvText = headview.findViewById(R.id.tvText);
        tv_language = headview.findViewById(R.id.tv_language);
        cl_read_vip = headview.findViewById(R.id.cl_read_vip);

        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        readingAdapter = new HomeReadingAdapter(this);
        recyclerview.setAdapter(readingAdapter);
        // The position indexes pustListBean, which only lines up while that list matches the
        // adapter data.
        readingAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", pustListBean.get(position).link);
            PassagewayHandler.jumpActivity(HomeReadingActivity.this, PunchWebViewActivity.class, bundle);
        });
        tv_saixuan = headview.findViewById(R.id.tv_saixuan);
        cl_saixuan = headview.findViewById(R.id.cl_saixuan);
        iv_saixuan = headview.findViewById(R.id.iv_saixuan);
        // Added after every header view has been looked up; from here on the header is the first
        // row of the list.
        readingAdapter.addHeaderView(headview);
        // Refresh and click handlers are wired before the first member-info request, so the
        // response fills views that are already set up.
        setRefresh();
        setOnclick();
        getReadingMemberInfo();
    }

    /**
     * 后台链接在获取首次进入首页数据使用
     */
    private void getReadingMemberInfo() {
        // The response is stored in infodatabean, which the record and check-in click handlers
        // test for null before they use it.
        Map<String, String> params = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        String sign = null;
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(HomeReadingActivity.this);
            requestBean.token = User.getToken(HomeReadingActivity.this);
            sign = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(HomeReadingActivity.this, RetrofitClient.createApi().getReadingContentMemberInfo(params), new IResponseListener<ReadingMemberInfoBean>() {
            @Override
            public void onSuccess(ReadingMemberInfoBean dataBean) {
                if ("10000".equals(dataBean.code)) {
                    if (dataBean.data != null) {
                        infodatabean = dataBean.data;
                        setMemberInfoData();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "===============");
            }
        });
    }

    /**
     * 显示会员基本信息
     */
    private void setMemberInfoData() {
        // A language_id of "0" takes one of two paths: a non-empty content_details is loaded into
        // the web view, and an empty one opens ReadingTagsActivity with from=1 and the current
        // language_id field, which may still be "".
        if ("0".equals(infodatabean.language_id)) {
            //直接加载后台编辑好的信息
            if (!"".equals(infodatabean.content_details)) {
                ll_webview.setVisibility(View.VISIBLE);
                // JavaScript is enabled and a WebChromeClient is attached so that scripts in the
                // server HTML can run; the view is made unfocusable so it does not take focus.
                web_contentWeb.getSettings().setJavaScriptEnabled(true);//打开js支持
                web_contentWeb.setWebChromeClient(new WebChromeClient()); // 需要执行JavaScript脚本
                web_contentWeb.setFocusable(false);//不可获取焦点
                web_contentWeb.loadData("www.reading-app.example", infodatabean.content_details);

            } else {
                ll_webview.setVisibility(View.GONE);
                cl_read_vip.setVisibility(View.VISIBLE);
                ll_reading_record.setVisibility(View.GONE);
                Bundle bu = new Bundle();
                bu.putString("language_id", language_id);
                bu.putInt("from", 1);
                // Because onResume reloads member info, coming back while the server still sends
                // "0" with empty content opens this screen again.
                PassagewayHandler.jumpActivity(HomeReadingActivity.this, ReadingTagsActivity.class, bu);
            }
        } else {
            // Any other language: the web view is hidden and the language label and the
            // language_id field are taken from the response.
            ll_webview.setVisibility(View.GONE);
            tv_check_lug.setText(infodatabean.language_name + " >");
            language_id = infodatabean.language_id;
            //是否是VIP用户
            if ("0".equals(infodatabean.vip_id)) {
                //不是VIP用户
                cl_read_vip.setVisibility(View.VISIBLE);
                ll_reading_record.setVisibility(View.GONE);
                // Non-VIP members see the open-VIP panel, and the banner polling starts or keeps
                // running.
                getTimerTask();
                tv_reading_hint.setText("每日自动更新一篇，自动打卡，中外教带读");

            } else {
                // VIP members see the reading record, and the banner polling is stopped at once
                // instead of waiting for onStop.
                is_vip = 1;
                tv_reading_hint.setText("每天自动更新一篇，自动打卡");
                cl_read_vip.setVisibility(View.GONE);
                ll_reading_record.setVisibility(View.VISIBLE);
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
            tv_day.setText(infodatabean.clock_in_days);
            // Divides the total by 60 and truncates, so 150 shows as 2 and 59 shows as 0.
            int f = (int) (infodatabean.reading_time_total / 60);
            tv_min.setText(f + "");//总时长
            tv_glossary.setText(infodatabean.reading_word_total);
            // The check-in row appears only while today_finish_clock_in is "0".
            if ("0".equals(infodatabean.today_finish_clock_in)) {
                ll_check_in.setVisibility(View.VISIBLE);
            } else {
                ll_check_in.setVisibility(View.GONE);
            }
            tv_language.setText(infodatabean.language_name + "阅读会员");
            //获取今日推荐数据
            getReadingTodayPush(infodatabean.language_id);
            // Reload starts the history from page 1 without the second tag filter, while tags1_ids
            // and is_read keep their dialog values.
            tags2_ids = "";
            page = 1;
            getReadingHistoryPush(infodatabean.language_id);
        }
    }

    /**
     * 获取今日推荐数据
     */
    private void getReadingTodayPush(String language_id) {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        String sign = null;
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(HomeReadingActivity.this);
            requestBean.token = User.getToken(HomeReadingActivity.this);
            requestBean.language_id = language_id;
            sign = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(HomeReadingActivity.this, RetrofitClient.createApi().getReadingContentTodayPush(params), new IResponseListener<ReadingTodayPushBean>() {
            @Override
            public void onSuccess(ReadingTodayPushBean dataBean) {
                if ("10000".equals(dataBean.getCode())) {
                    if (dataBean.data != null) {
                        setTodaypushData(dataBean.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "===============");
            }
        });
    }

    /**
     * 显示今日推荐的数据
     */
    private void setTodaypushData(ReadingTodayPushBean.DataBean dataBean) {
        if ("0".equals(dataBean.push_id)) {

        }
        todayDataBean = dataBean;
        // Joins the tag names with "·" and puts no separator after the last one, so A, B, C
        // becomes "A·B·C" and a single tag shows by itself.
        if (dataBean.tags2_ids != null && dataBean.tags2_ids.size() > 0) {
            tv_type.setVisibility(View.VISIBLE);
            String type = "";
            for (int i = 0; i < dataBean.tags2_ids.size(); i++) {
                if (i == dataBean.tags2_ids.size() - 1) {
                    type = type + dataBean.tags2_ids.get(i).name;
                } else {
                    type = type + dataBean.tags2_ids.get(i).name + "·";
                }
            }
            tv_type.setText(type);
        } else {
            tv_type.setVisibility(View.GONE);
        }
        if ("0".equals(dataBean.is_read)) {
            tv_is_read.setVisibility(View.GONE);
        } else {
            tv_is_read.setVisibility(View.VISIBLE);
        }
        // Skips image loading once the activity is finishing, because Glide.with is tied to this
        // activity.
        if (!isFinishing()) {
            CornerTransform transformation = new CornerTransform(this, UiUtil.dip2px(5));
            transformation.setExceptCorner(false, false, true, true);
            // One set of options serves both images: center crop, no memory cache, and the corner
            // transform with a 5 dp radius converted to pixels.
            RequestOptions options = new RequestOptions().centerCrop().skipMemoryCache(true)
                    .transform(transformation);
            Glide.with(HomeReadingActivity.this)
                    .load(todayDataBean.image)
                    .apply(options)
                    .into(iv_img);
            Glide.with(HomeReadingActivity.this)
                    .load(R.mipmap.icon_reading_today_top)
                    .apply(options)
                    .into(iv_img_top);
        }
        tv_content.setText(dataBean.title);
        tv_zh_content.setText(dataBean.abstractX);
        tv_word_num.setText(dataBean.wordnum + "词");
        // When tags1_ids is null or empty, setLabels is not called and the labels from an earlier
        // response stay on screen.
        if (dataBean.getTags1_ids() != null && dataBean.getTags1_ids().size() > 0) {
            labelsview.setLabels(dataBean.getTags1_ids(), false, new LabelsView.LabelTextProvider<ReadingTodayPushBean.DataBean.Tags1IdsBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ReadingTodayPushBean.DataBean.Tags1IdsBean data) {
                    return data.name;
                }
            });
        }

    }

    /**
     * 历史推荐数据
     *
     * @param language_id
     */
    private void getReadingHistoryPush(String language_id) {
        // Sends the language together with the current filter and page fields; on a non-empty list
        // it replaces the adapter data and reads pagesum, which must be numeric text for
        // Integer.parseInt.
        Map<String, String> params = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        String sign = null;
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(HomeReadingActivity.this);
            requestBean.token = User.getToken(HomeReadingActivity.this);
            requestBean.language_id = language_id;
            requestBean.tags2_ids = tags2_ids;
            requestBean.tags1_ids = tags1_ids;
            requestBean.is_read = is_read + "";
            requestBean.page = page + "";
            sign = new Gson().toJson(requestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(HomeReadingActivity.this, RetrofitClient.createApi().getReadingContentHistoryPush(params), new IResponseListener<ReadingHistoryPushBean>() {
            @Override
            public void onSuccess(ReadingHistoryPushBean dataBean) {
                if ("10000".equals(dataBean.getCode())) {
                    if (dataBean.data != null) {
                        if (dataBean.data.list != null && dataBean.data.list.size() > 0) {
                            setHistoryDataView(dataBean.data);
                            pageNum = Integer.parseInt(dataBean.data.pagesum);
                            // The load-more listener is installed only when there is more than one
                            // page; with a single page no listener is set in this path.
                            if (pageNum > 1) {
                                loadMore();
                            }
                        } else {
                            // An empty first page hides the filter bar and clears the adapter
                            // rows.
                            cl_saixuan.setVisibility(View.GONE);
                            readingAdapter.setNewData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "===============");
            }
        });
    }

    /**
     * Each call installs a new listener bound to recyclerview; the listener reads the filter
     * fields when it fires, so a filter change made in the dialog applies to the pages that
     * follow.
     */
    private void loadMore() {
        readingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends load-more and removes the footer once the last known page has been fetched.
                if (page >= pageNum) {
                    readingAdapter.loadMoreEnd();
                    readingAdapter.removeAllFooterView();
                } else {
                    // The page counter moves forward before the request; the failure branches
                    // below move it back, so a retry asks for the same page again.
                    page++;
                    Map<String, String> params = new HashMap<>();
                    BaseRequestBean requestBean = new BaseRequestBean();
                    try {
                        requestBean.signcode = RendaVanApplication.mSignCode.signcode();
                        requestBean.key = User.getAppKey(HomeReadingActivity.this);
                        requestBean.token = User.getToken(HomeReadingActivity.this);
                        requestBean.language_id = language_id;
                        requestBean.tags2_ids = tags2_ids;
                        requestBean.tags1_ids = tags1_ids;
                        requestBean.is_read = is_read + "";
                        requestBean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Unlike the other requests, serialization happens outside the try, after the
                    // bean has been filled as far as it got.
                    String sign = new Gson().toJson(requestBean);
                    String encrypt = AesEncryptionUtil.encrypt(sign, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(HomeReadingActivity.this, RetrofitClient.createApi().getReadingContentHistoryPush(params), new IResponseListener<ReadingHistoryPushBean>() {
                        @Override
                        public void onSuccess(ReadingHistoryPushBean dataBean) {
                            if (dataBean.getCode().equals("10000")) {
                                if (dataBean.getData() != null) {
                                    if (dataBean.getData().getList() != null && dataBean.getData().getList().size() > 0) {
                                        // Adapter data and pustListBean grow together in the same
                                        // order so that click positions stay matched, and pageNum
                                        // is refreshed from each response.
                                        readingAdapter.addData(dataBean.getData().getList());
                                        pustListBean.addAll(dataBean.getData().getList());
                                        pageNum = Integer.parseInt(dataBean.getData().getPagesum());
                                        readingAdapter.loadMoreComplete();
                                        readingAdapter.removeAllFooterView();
                                    } else {
                                        // An empty page or missing data ends load-more and keeps
                                        // page as it is.
                                        readingAdapter.loadMoreEnd();
                                    }
                                } else {
                                    readingAdapter.loadMoreEnd();
                                }
                            } else {
                                // Any code other than "10000", and a network failure, both undo
                                // the increment and report load-more failure so the user can try
                                // again.
                                page--;
                                readingAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            readingAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * 显示历史推荐数据
     */
    private void setHistoryDataView(ReadingHistoryPushBean.DataBean dataBean) {
        // Keeps the whole response, because its tags2_ids_list and tags1_ids_list feed the screen
        // dialog when it is first created.
        readinghistorybean = dataBean;

        if (dataBean.list != null && dataBean.list.size() > 0) {
            pustListBean.clear();
            pustListBean.addAll(dataBean.list);
            cl_saixuan.setVisibility(View.VISIBLE);
            readingAdapter.setNewData(dataBean.list);
        } else {
            cl_saixuan.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点击事件
     */
    private void setOnclick() {

        // Tapping this button or tv_check_lug opens ReadingTagsActivity with the current
        // language_id but without the "from" key that the automatic redirect adds.
        tv_open_reading.setOnClickListener(v -> {
            Bundle bu = new Bundle();
            bu.putString("language_id", language_id);
            PassagewayHandler.jumpActivity(HomeReadingActivity.this, ReadingTagsActivity.class, bu);
        });
        tv_saixuan.setOnClickListener(v -> {
            setShowScreenDialog();
        });
        iv_saixuan.setOnClickListener(v -> {
            setShowScreenDialog();
        });
        // Does nothing until the first member-info response has filled infodatabean; the record
        // screen gets the whole object as a Serializable.
        ll_day.setOnClickListener(v -> {
            if (infodatabean != null) {
                Bundle bu = new Bundle();
                bu.putSerializable("infodatabean", infodatabean);
                PassagewayHandler.jumpActivity(HomeReadingActivity.this, ReadingRecordsActivity.class, bu);
            }
        });
        tv_check_in.setOnClickListener(v -> {
            if (infodatabean != null) {
                Bundle bundle = new Bundle();
                // Stored with putSerializable, where other screens here use putString; the value
                // sits under the same "url" key either way.
                bundle.putSerializable("url", infodatabean.link);
                PassagewayHandler.jumpActivity(HomeReadingActivity.this, PunchWebViewActivity.class, bundle);
            }
        });
        tv_check_lug.setOnClickListener(v -> {
            Bundle bu = new Bundle();
            bu.putString("language_id", language_id);
            PassagewayHandler.jumpActivity(HomeReadingActivity.this, ReadingTagsActivity.class, bu);
        });
        tv_activate_vip.setOnClickListener(v -> {
            // Users who are not logged in are sent to phone login instead of the VIP screen.
            if (User.isLogin(HomeReadingActivity.this)) {
                Bundle bu = new Bundle();
                bu.putString("language_id", language_id);
                PassagewayHandler.jumpActivity(HomeReadingActivity.this, ReadingVipActivity.class, bu);
            } else {
                PassagewayHandler.jumpActivity(HomeReadingActivity.this, PhoneLoginActivity.class);
            }
        });
        // Opens the link of today's article once the today-push response has arrived.
        cl_today_view.setOnClickListener(v -> {
            if (todayDataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", todayDataBean.link);
                PassagewayHandler.jumpActivity(HomeReadingActivity.this, PunchWebViewActivity.class, bundle);
            }
        });
    }

    /**
     * 筛选弹窗数据
     */
    private void setShowScreenDialog() {
        // The dialog is built once and reused until a "savetags_success" event clears it, so its
        // tag lists come from readinghistorybean as it was when the dialog was first opened.
        if (screenDialog == null) {
            screenDialog = new ReadingScreenDialog(HomeReadingActivity.this, readinghistorybean.tags2_ids_list, readinghistorybean.tags1_ids_list, is_vip);
        }
        screenDialog.setStyle(R.style.ActionSheetDialogStyle);
        screenDialog.showDialog(1);
        // The item callback is set again on every show; a choice stores the new filters, goes back
        // to page 1 and reloads the history.
        screenDialog.setOnclickItemView(new ReadingScreenDialog.setOnclickItemView() {
            @Override
            public void setOnItemView(String tags2Ids, String tags1Ids, int isReads) {
                tags2_ids = tags2Ids;
                tags1_ids = tags1Ids;
                page = 1;
                is_read = isReads;
                getReadingHistoryPush(language_id);
            }
        });
    }

    /**
     * Pull-down waits 2000 ms on a main-thread Handler, stops the refresh animation, resets page
     * and reloads member info, which then triggers the today and history requests; the load-more
     * callback only stops the indicator after 2 seconds.
     */
    private void setRefresh() {
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);// 刷新
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);// 停止自动加载更多
        xRefreshView.setPinnedTime(1000);//刷新成功后回弹时间
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);// 禁止上拉自动加载
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {// 刷新 下拉
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        LogUtil.e("我从哪里来=============" + 1);
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                        getReadingMemberInfo();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {// 上拉加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

}
