/*
 * Drives a home reading page: it loads the logged-in user's reading membership, then shows one of
 * two views. If no language has been chosen, it shows an HTML intro or opens tag selection.
 * Otherwise it shows a header with check-in stats, today's pushed article and a paged, filterable
 * list of past articles. Every request fills a BaseRequestBean with sign code, app key and token,
 * turns it into JSON with Gson, AES-encrypts it into the single form field "encode_mcaesdata" and
 * posts it through RetrofitClient; a response counts only when its code is "10000".
 * getReadingMemberInfo is the entry point, called on fragment start, on pull-to-refresh and on
 * EventBus messages, and its result in infodatabean leads to the today-push and first history-page
 * requests. Paging state (page, pageNum) and filter state (tags1_ids, tags2_ids, is_read) are
 * shared fields read by both first-page and load-more requests.
 */
package com.cn.rendavan.home.reading;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.cn.rendavan.activitys.my.ReadingCollectActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogReadingExpire;
import com.cn.rendavan.dialog.DialogReadingOVerdue;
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
import com.cn.rendavan.util.CountDownTimerExt;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.StatusBarUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.LabelsView;
import com.cn.rendavan.views.ShadowDrawable;
import com.cn.rendavan.views.StatusBarView;
import com.cn.rendavan.views.VestrewWebView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup and the poll timer hang on the lazy hooks of BaseLazyFragment (onCreateViewLazy,
 * onFragmentStartLazy, onResumeLazy, onPauseLazy, onFragmentStopLazy), while EventBus
 * unregistration uses the standard onDestroyView.
 */
public class HomeReadingFragment extends BaseLazyFragment {
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.reading_titleText)
    TextView titleTitleText;
    @BindView(R.id.myshoucang)
    LinearLayout myshoucang;
    @BindView(R.id.tv_open_reading)
    TextView tv_open_reading;
    /**
     * Handles only pull-down refresh; the next pages of the list are loaded by the adapter's
     * load-more listener instead.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Made visible only when the member info has language_id "0" and non-empty content_details;
     * every other branch sets it to GONE.
     */
    @BindView(R.id.ll_webview)
    LinearLayout ll_webview;
    @BindView(R.id.web_contentWeb)
    VestrewWebView web_contentWeb;

    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Header row inflated on its own and added to the adapter, so most header widgets below are
     * found on it rather than on the fragment layout.
     */
    private View headview;

    /**
     * Null whenever no polling runs; getTimerTask only creates a timer when this is null, so at
     * most one runs, and each stop path nulls it so a later start can build a new one.
     */
    private CountDownTimerExt timer = null;
    private LinearLayout ll_day;
    private LinearLayout ll_check_in;
    private TextView tv_day;
    private TextView tv_min;
    private TextView tv_glossary;
    private TextView tv_check_in;
    private TextView tv_check_lug;
    private ImageView iv_first_month;
    private ConstraintLayout ll_reading_record;
    private ConstraintLayout cl_read_vip;

    private HomeReadingAdapter readingAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Read-state filter picked in the screen dialog, sent to the server as a string on every
     * history request.
     */
    private int is_read = 0;
    /**
     * Becomes 1 once member info carries a vip_id other than "0"; it is read live by the adapter
     * callback and passed to the screen dialog when that is built.
     */
    private int is_vip = 0;
    /**
     * 1-based page of the history list last requested; the first-page callers reset it to 1, and
     * load-more moves it up and back.
     */
    private int page = 1;
    /**
     * Total page count taken from the server's pagesum; load-more stops once page reaches it.
     */
    private int pageNum = 1;
    /**
     * Latest successful member info; null until the first "10000" response, which is why the click
     * handlers check it.
     */
    private ReadingMemberInfoBean.DataBean infodatabean;
    /**
     * Last first-page history response; its tag lists feed the screen dialog.
     */
    private ReadingHistoryPushBean.DataBean readinghistorybean;
    private TextView tv_search;
    private ImageView iv_search;
    private TextView tv_saixuan;
    private ConstraintLayout cl_saixuan;
    private ImageView iv_saixuan;
    private TextView tvText;
    private TextView tv_activate_vip;
    private TextView tv_language;
    private ConstraintLayout cl_today_view;
    private TextView tv_hear;
    private TextView tv_num_reading;
    private TextView tv_word_num_hear;
    private TextView tv_zh_content_hear;
    private TextView tv_content_hear;
    private TextView tv_type_hear;
    private TextView tv_zh_content;
    private TextView tv_content;
    private TextView tv_type;
    private TextView tv_is_read;
    private ImageView iv_is_news;
    private ImageView iv_img;
    private ImageView iv_img_top;

    private TextView tv_word_num;
    private LabelsView labelsview;

    private ImageView ivLogo;
    private TextView tv_vip_time;
    private ConstraintLayout cl_vip_time;
    /**
     * Built once and reused; set back to null on "savetags_success" so the next open rebuilds it
     * from the current tag lists.
     */
    ReadingScreenDialog screenDialog;
    private TextView tv_reading_hint;
    /**
     * Filter ids start empty and are sent as they stand; setMemberInfoData clears tags2_ids on
     * each reload but keeps tags1_ids and is_read.
     */
    private String tags2_ids = "";
    private String tags1_ids = "";
    private String categoryid;

    /**
     * The lazyLoad flag travels in the arguments Bundle under "intent_boolean_lazyLoad", while
     * categoryId goes through the constructor rather than the Bundle.
     */
    public static HomeReadingFragment newInstance(String categoryId, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        HomeReadingFragment fragment = new HomeReadingFragment(categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public HomeReadingFragment(String categoryid) {
        this.categoryid = categoryid;
    }


    /**
     * Public no-argument constructor, as Android needs to re-create fragments; categoryid stays
     * null on this path.
     */
    public HomeReadingFragment() {
    }


    /**
     * Runs on the main thread for any String posted on the default EventBus; only the two strings
     * below act, both reloading member info, and "savetags_success" also drops the cached filter
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveSuccess(String msg) {
        if ("savetags_success".equals(msg)) {
            screenDialog = null;
            getReadingMemberInfo();
        } else if ("payOver".equals(msg)) {
            getReadingMemberInfo();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_homereading_recyclerview);
        // 注册事件
        EventBus.getDefault().register(this);
        // Makes the status bar translucent behind the content and switches its icons to the dark
        // (light-mode) style.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        com.jaeger.library.StatusBarUtil.setLightMode(getActivity());
        initUI();
    }

    /**
     * Counts down 36,000,000 ms (10 hours) and ticks every 5,000 ms, so an uninterrupted run makes
     * up to 7,200 getReadingDynamic calls; onTimerFinish does nothing, so polling simply ends
     * after that.
     */
    private void getTimerTask() {
        if (timer == null) {
            timer = new CountDownTimerExt(36000000, 5000) {
                @Override
                public void onTimerTick(long millisUntilFinished) {
                    getReadingDynamic();//获取动态
                }

                @Override
                public void onTimerFinish() {

                }
            };
            timer.start();
        }
    }

    /**
     * Polls a browse-dynamic feed with the same encrypted envelope as the other requests; only
     * code "10000" with non-null data updates the header, and a failure is just logged.
     */
    private void getReadingDynamic() {
        // 传递数据
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        String json = null;
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());


            Gson gson = new Gson();
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All requests in this class encrypt with this same key and IV pair under the same field
        // name, so the server must use the matching pair to read them.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // 网络请求
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentVipBrowseDynamic(map), new IResponseListener<ReadingDynamicBean>() {
            @Override
            public void onSuccess(ReadingDynamicBean returnData) {
                if ("10000".equals(returnData.getCode())) {
                    if (returnData.data != null) {
                        setTextViewData(returnData.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                LogUtil.e(reason.getEmsg() + "===============");
            }
        });
    }

    /**
     * Shows the dynamic entry's text in tvText and loads its portrait into ivLogo, passing the
     * launcher icon to GlideUtil.showHead together with the URL.
     */
    private void setTextViewData(ReadingDynamicBean.DataBean list) {
        tvText.setText(list.content);
        GlideUtil.showHead(list.portrait, ivLogo, R.mipmap.ic_launcher);
    }


    /**
     * Stops polling when the fragment stops; nulling the field lets getTimerTask build a new timer
     * later.
     */
    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        LogUtil.e("我从哪里来=============onFragmentStopLazy");
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    /**
     * Also stops polling on pause; onResumeLazy decides whether to start it again.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        LogUtil.e("我从哪里来=============onPauseLazy");
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    /**
     * Reloads member info every time the fragment starts, which also sends a logged-out user to
     * the login screen.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        LogUtil.e("我从哪里来=============onFragmentStartLazy");
        getReadingMemberInfo();
    }

    /**
     * Restarts polling from the cached infodatabean, without a network call, under the same
     * condition in which setMemberInfoData starts it: a language is chosen (language_id not "0")
     * and the user is not a member (vip_id "0").
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (isAdded()) {
            LogUtil.e("我从哪里来=============onResumeLazy");
            if (infodatabean != null && !"0".equals(infodatabean.language_id) && "0".equals(infodatabean.vip_id)) {
                getTimerTask();
            }
        }
    }

    /**
     * After this, saveSuccess gets no more events; the isRegistered check limits the call to the
     * case where registration took place.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Must run before addheadview, since setOnclick attaches listeners to the views found here;
     * the header is inflated without a parent so that the adapter supplies its layout params.
     */
    private void initUI() {
        headview = getActivity().getLayoutInflater().inflate(R.layout.home_reading_headview, null);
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
        iv_is_news = headview.findViewById(R.id.iv_is_news);
        iv_img = headview.findViewById(R.id.iv_img);
        iv_img_top = headview.findViewById(R.id.iv_img_top);
        // Unlike its neighbours, this view is looked up in the fragment's own layout, not in the
        // header.
        tv_check_lug = (TextView) findViewById(R.id.tv_check_lug);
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
        cl_vip_time = headview.findViewById(R.id.cl_vip_time);
        tv_vip_time = headview.findViewById(R.id.tv_vip_time);

        // Gives the check-in card a white fill and a grey shadow with alpha 0x80 (about half
        // opacity); the numeric arguments go to ShadowDrawable unchanged.
        ShadowDrawable.setShadowDrawable(ll_check_in, Color.parseColor("#ffffff"), 50, Color.parseColor("#80D6D6D6"), 18, 1, 1);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        // The callback reads is_vip each time it is asked, so items bound after member info sets
        // it to 1 see the VIP state without a new adapter.
        readingAdapter = new HomeReadingAdapter(getActivity(), HomeReadingAdapter.SOURCE_HOME_READING_FRAGMENT, new HomeReadingAdapter.Callback() {
            @Override
            public boolean isReadVip() {
                return is_vip == 1;
            }
        });
        recyclerview.setAdapter(readingAdapter);
        // Looks up the clicked item in pustListBean, which setHistoryDataView and load-more keep
        // in the same order as the adapter's data, and opens its link in PunchWebViewActivity.
        readingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", pustListBean.get(position).link);
                PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
            }
        });
        tv_saixuan = headview.findViewById(R.id.tv_saixuan);
        cl_saixuan = headview.findViewById(R.id.cl_saixuan);
        iv_saixuan = headview.findViewById(R.id.iv_saixuan);
        tv_search = headview.findViewById(R.id.tv_search);
        iv_search = headview.findViewById(R.id.iv_search);
        addheadview();
    }

    /**
     * Set from member info only when a language is chosen; until then it is null, yet it is still
     * put into bundles for the tags, search and VIP screens and used by load-more requests.
     */
    String language_id;

    /**
     * Checks getActivity because it is also reached from the delayed refresh runnable and EventBus
     * callbacks; a logged-out user is sent to PhoneLoginActivity with from_reading=1 and no
     * request is made.
     */
    private void getReadingMemberInfo() {
        if (getActivity() != null) {
            if (!User.isLogin(getActivity())) {
                Bundle bundle = new Bundle();
                bundle.putInt("from_reading", 1);
                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, bundle);
                return;
            }
            // 传递数据
            Map<String, String> map = new HashMap<>();
            BaseRequestBean bean = new BaseRequestBean();
            String json = null;
            try {
                bean.signcode = RendaVanApplication.mSignCode.signcode();
                bean.key = User.getAppKey(getActivity());
                bean.token = User.getToken(getActivity());


                Gson gson = new Gson();
                json = gson.toJson(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            // 网络请求
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentMemberInfo(map), new IResponseListener<ReadingMemberInfoBean>() {
                @Override
                public void onSuccess(ReadingMemberInfoBean returnData) {
                    // Only a "10000" response with data replaces infodatabean; on any other result
                    // or a failure the previous value and screen stay.
                    if ("10000".equals(returnData.code)) {
                        if (returnData.data != null) {
                            infodatabean = returnData.data;
                            setMemberInfoData();
                        }
                    }
                }

                @Override
                public void onFail(OkHttpException reason) {
                    LogUtil.e(reason.getEmsg() + "===============");

                }
            });
        }
    }

    /**
     * Three cases: language_id "0" with HTML content shows the WebView; language_id "0" without
     * content hides it and opens ReadingTagsActivity to pick tags; any other language fills the
     * header, splits on vip_id, then requests today's push and history page 1. The ll_webview null
     * checks skip the view work when the bound views are absent.
     */
    private void setMemberInfoData() {
        if ("0".equals(infodatabean.language_id)) {
            if (!"".equals(infodatabean.content_details)) {
                if (ll_webview != null) {
                    ll_webview.setVisibility(View.VISIBLE);
                    web_contentWeb.getSettings().setJavaScriptEnabled(true);
                    web_contentWeb.setWebChromeClient(new WebChromeClient());
                    // setFocusable(false) stops the WebView from taking focus from the rest of the
                    // page.
                    web_contentWeb.setFocusable(false);
                    web_contentWeb.loadData("www.reading-host.example", infodatabean.content_details);

                }
            } else {
                if (ll_webview != null) {
                    ll_webview.setVisibility(View.GONE);
                    cl_read_vip.setVisibility(View.VISIBLE);
                    ll_reading_record.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putString("language_id", language_id);
                    PassagewayHandler.jumpActivity(getContext(), ReadingTagsActivity.class, bundle);
                }
            }
        } else {
            if (ll_webview != null) {
                ll_webview.setVisibility(View.GONE);

                tv_check_lug.setText(infodatabean.language_name + " >");
                language_id = infodatabean.language_id;
                // Title becomes the language name followed by the suffix 外刊阅读, e.g. a
                // language_name of 英语 gives 英语外刊阅读.
                titleTitleText.setText(infodatabean.language_name + "外刊阅读");


                // Non-member path: shows the VIP offer, hides the reading record and VIP-expiry
                // row, and starts polling; end_time > 0 with is_end == 1 means a membership
                // existed and has ended, which triggers the overdue dialog.
                if ("0".equals(infodatabean.vip_id)) {
                    cl_read_vip.setVisibility(View.VISIBLE);
                    ll_reading_record.setVisibility(View.GONE);

                    cl_vip_time.setVisibility(View.GONE);
                    getTimerTask();
                    tv_reading_hint.setText("每日自动更新一篇，自动打卡，中外教带读");
                    if (infodatabean.end_time > 0) {
                        if (infodatabean.is_end == 1) {
                            setReadingOverdueDialog();
                        }
                    }
                } else {
                    // Member path; end_time is in seconds and is multiplied by 1000 for the
                    // millisecond-based TimeUtils calls, e.g. 86,400 becomes 86,400,000 ms.
                    is_vip = 1;
                    tv_reading_hint.setText("每天自动更新一篇，自动打卡");
                    cl_read_vip.setVisibility(View.GONE);
                    ll_reading_record.setVisibility(View.VISIBLE);
                    cl_vip_time.setVisibility(View.VISIBLE);

                    tv_vip_time.setText(TimeUtils.millis2String(infodatabean.end_time * 1000, "yyyy-MM-dd") + "到期");

                    // Members don't see the dynamic feed, so any running poll timer is stopped and
                    // cleared here.
                    if (timer != null) {
                        timer.stop();
                        timer = null;
                    }
                    if (infodatabean.end_time > 0) {
                        LogUtil.e(TimeUtils.getNowTimeDate() + "=时间=" + TimeUtils.millis2Date(infodatabean.end_time * 1000) + "=====" + TimeUtils.getGapCount(TimeUtils.getNowTimeDate(),
                                TimeUtils.millis2Date(infodatabean.end_time * 1000)));
                        // Gap between today and the expiry date; 5 or fewer days, zero and
                        // negative gaps included, shows the expiry dialog unless renewal_open is
                        // 1. E.g. 3 days left with renewal_open 0 shows it; 6 days left does not.
                        int day = TimeUtils.getGapCount(TimeUtils.getNowTimeDate(),
                                TimeUtils.millis2Date(infodatabean.end_time * 1000));
                        if (day <= 5) {
                            if (infodatabean.renewal_open != 1) {
                                setReadingExpireDialog();
                            }
                        }
                    }
                }
                tv_day.setText(infodatabean.clock_in_days);//打卡天数
                // reading_time_total is divided as seconds into whole minutes, truncating: 150
                // gives 2.
                int min = (int) (infodatabean.reading_time_total / 60);
                tv_min.setText(min + "");//阅读时长
                tv_glossary.setText(infodatabean.reading_word_total);//阅读词汇
                // The check-in prompt shows only while today_finish_clock_in is the string "0",
                // i.e. today's check-in isn't done.
                if ("0".equals(infodatabean.today_finish_clock_in)) {
                    ll_check_in.setVisibility(View.VISIBLE);
                } else {
                    ll_check_in.setVisibility(View.GONE);
                }
                tv_language.setText(infodatabean.language_name + "阅读会员");
            }
            // Runs for every chosen language, member or not; page goes back to 1 and tags2_ids is
            // cleared before the first history page is fetched.
            getReadingTodayPush(infodatabean.language_id);
            page = 1;
            tags2_ids = "";
            getReadingHistoryPush(infodatabean.language_id);
        }
    }

    /**
     * Each dialog is built on first need and reused, so its settings and listener are applied
     * once.
     */
    DialogReadingExpire dialogExpire;
    DialogReadingOVerdue dialogOverdue;

    /**
     * Skipped once SpUtil records that the dialog was acted on; the flag is set only from the
     * dialog's listener, so until then it shows again on each member-info load that finds 5 or
     * fewer days left. It cannot be dismissed by tapping outside or by back.
     */
    private void setReadingExpireDialog() {
        if (!SpUtil.isReadingExpire()) {
            if (dialogExpire == null) {
                dialogExpire = new DialogReadingExpire(getContext(), language_id);
                dialogExpire.setStyle(R.style.ActionSheetDialogStyle);
                dialogExpire.setCanceledOnTouchOutside(false);
                dialogExpire.setCancelable(false);
                dialogExpire.setShoreListener(new DialogReadingExpire.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        SpUtil.setReadingExpire(true);
                    }
                });

            }
            dialogExpire.show();
        }
    }

    /**
     * Same show-until-acted-on rule as the expiry dialog, using its own SpUtil flag; acting on it
     * also opens ReadingVipActivity with the current language_id.
     */
    private void setReadingOverdueDialog() {
        if (!SpUtil.isReadingOVerdue()) {
            if (dialogOverdue == null) {
                dialogOverdue = new DialogReadingOVerdue(getContext());
                dialogOverdue.setStyle(R.style.ActionSheetDialogStyle);
                dialogOverdue.setCanceledOnTouchOutside(false);
                dialogOverdue.setCancelable(false);
                dialogOverdue.setShoreListener(new DialogReadingOVerdue.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        SpUtil.setReadingOVerdue(true);
                        Bundle bundle = new Bundle();
                        bundle.putString("language_id", language_id);
                        PassagewayHandler.jumpActivity(getContext(), ReadingVipActivity.class, bundle);
                    }
                });

            }
            dialogOverdue.show();
        }
    }

    /**
     * Same encrypted envelope plus the language id; a "10000" response with data goes to
     * setTodaypushData, and a failure is only logged.
     */
    private void getReadingTodayPush(String id) {
        // 传递数据
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        String json = null;
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.language_id = id;
            Gson gson = new Gson();
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // 网络请求
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentTodayPush(map), new IResponseListener<ReadingTodayPushBean>() {
            @Override
            public void onSuccess(ReadingTodayPushBean returnData) {
                if ("10000".equals(returnData.getCode())) {
                    if (returnData.data != null) {
                        setTodaypushData(returnData.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                LogUtil.e(reason.getEmsg() + "===============");
            }
        });
    }

    private ReadingTodayPushBean.DataBean todayDataBean;

    /**
     * Joins the second-level tag names with "·" and no trailing separator, e.g. names A, B, C give
     * "A·B·C"; with no tags the line is hidden.
     */
    private void setTodaypushData(ReadingTodayPushBean.DataBean list) {
        "0".equals(list.push_id);
        todayDataBean = list;
        if (list.tags2_ids != null && list.tags2_ids.size() > 0) {
            tv_type.setVisibility(View.VISIBLE);
            String str = "";
            for (int i = 0; i < list.tags2_ids.size(); i++) {
                if (i == list.tags2_ids.size() - 1) {
                    str = str + list.tags2_ids.get(i).name;
                } else {
                    str = str + list.tags2_ids.get(i).name + "·";
                }
            }
            tv_type.setText(str);
        } else {
            tv_type.setVisibility(View.GONE);
        }

        // A "1" in is_new shows the new badge and hides the read marker whatever is_read says;
        // otherwise the read marker shows unless is_read is "0".
        if ("1".equals(list.is_new)) {//是否新开启
            iv_is_news.setVisibility(View.VISIBLE);
            tv_is_read.setVisibility(View.GONE);
        } else {
            iv_is_news.setVisibility(View.GONE);
            if ("0".equals(list.is_read)) {//是否已读
                tv_is_read.setVisibility(View.GONE);
            } else {
                tv_is_read.setVisibility(View.VISIBLE);
            }
        }
        // Glide.with rejects an activity that is already destroyed, so images load only while the
        // activity is alive and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            CornerTransform cornerTransform = new CornerTransform(getActivity(), UiUtil.dip2px(5));
            //只是绘制左上角和右上角圆角
            cornerTransform.setExceptCorner(false, false, true, true);
            // The same options, centre-crop, skip the memory cache and the corner transform, are
            // applied to both the article image and the fixed top image.
            RequestOptions options = new RequestOptions().centerCrop().skipMemoryCache(true);
            options = options.transform(cornerTransform);
            Glide.with(getActivity()).load(todayDataBean.image).apply(options).into(iv_img);

            Glide.with(getActivity()).load(R.mipmap.icon_reading_today_top).apply(options).into(iv_img_top);
        }


        tv_content.setText(list.title);
        tv_zh_content.setText(list.abstractX);
        tv_word_num.setText(list.wordnum + "词");

        // Labels are replaced only when tags1 ids are present; with none, the label view keeps
        // whatever it showed before.
        if (list.getTags1_ids() != null && list.getTags1_ids().size() > 0) {
            labelsview.setLabels(list.getTags1_ids(), false, new LabelsView.LabelTextProvider<ReadingTodayPushBean.DataBean.Tags1IdsBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ReadingTodayPushBean.DataBean.Tags1IdsBean data) {
                    return data.name;
                }
            });
        }
    }

    /**
     * Mirrors the adapter's item list so item clicks can find the link by position.
     */
    private List<ReadingHistoryPushBean.DataBean.ListBean> pustListBean = new ArrayList<>();

    /**
     * Requests one history page with the current language, filters, read state and page; callers
     * set page to 1 first. A non-empty list replaces the adapter data and turns on load-more when
     * pagesum is over 1; an empty list hides the filter bar and clears the adapter.
     */
    private void getReadingHistoryPush(String id) {
        // 传递数据
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        String json = null;
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.language_id = id;
            bean.tags1_ids = tags1_ids;
            bean.tags2_ids = tags2_ids;
            bean.is_read = is_read + "";
            bean.page = page + "";
            Gson gson = new Gson();
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        // 网络请求
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentHistoryPush(map), new IResponseListener<ReadingHistoryPushBean>() {
            @Override
            public void onSuccess(ReadingHistoryPushBean returnData) {
                if ("10000".equals(returnData.getCode())) {
                    if (returnData.data != null) {
                        if (returnData.data.list != null && returnData.data.list.size() > 0) {
                            setHistoryDataView(returnData.data);
                            // pagesum arrives as a string; Integer.parseInt throws
                            // NumberFormatException if it isn't numeric.
                            pageNum = Integer.parseInt(returnData.data.pagesum);
                            if (pageNum > 1) {
                                loadMore();
                            }
                        } else {
                            cl_saixuan.setVisibility(View.GONE);
                            readingAdapter.setNewData(new ArrayList<ReadingHistoryPushBean.DataBean.ListBean>());
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                LogUtil.e(reason.getEmsg() + "===============");
            }
        });
    }

    /**
     * Re-registers the load-more listener after each non-empty first page of more than one page.
     * page is raised before the request and lowered again when it fails, so a retry asks for the
     * same page: with pageNum 3 and page 1 it asks for 2, and after a failure page is 1 again.
     */
    private void loadMore() {

        readingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    // On the last page the adapter shows its end state and its footer views are
                    // removed.
                    readingAdapter.loadMoreEnd();
                    readingAdapter.removeAllFooterView();
                } else {
                    page++;
                    // 传递数据
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(getContext());
                        bean.token = User.getToken(getContext());

                        // Uses the language_id field rather than a parameter, so it follows the
                        // last member-info load.
                        bean.language_id = language_id;
                        bean.tags1_ids = tags1_ids;
                        bean.tags2_ids = tags2_ids;
                        bean.is_read = is_read + "";
                        bean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String json = new Gson().toJson(bean);
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    // 网络请求
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentHistoryPush(map), new IResponseListener<ReadingHistoryPushBean>() {
                        @Override
                        public void onSuccess(ReadingHistoryPushBean returnData) {
                            // A non-empty page is appended to both the adapter and pustListBean,
                            // and pageNum is refreshed. An empty list with data present ends
                            // loading without rolling page back. A non-"10000" code or null data
                            // falls through to the rollback and failure state.
                            if (returnData.getCode().equals("10000")) {
                                if (returnData.getData() != null) {
                                    if (returnData.getData().getList() != null && returnData.getData().getList().size() > 0) {
                                        readingAdapter.addData(returnData.getData().getList());
                                        pustListBean.addAll(returnData.getData().getList());
                                        pageNum = Integer.parseInt(returnData.getData().getPagesum());
                                        readingAdapter.loadMoreComplete();
                                        readingAdapter.removeAllFooterView();
                                        return;
                                    }
                                    readingAdapter.loadMoreEnd();
                                    return;
                                }
                            }
                            page--;
                            readingAdapter.loadMoreFail();
                        }

                        @Override
                        public void onFail(OkHttpException reason) {
                            page--;
                            readingAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * Clears and refills pustListBean in the same step as setNewData so click positions keep
     * matching the list; the filter bar shows only when there are items.
     */
    private void setHistoryDataView(ReadingHistoryPushBean.DataBean list) {
        readinghistorybean = list;
        if (list.list != null && list.list.size() > 0) {
            pustListBean.clear();
            pustListBean.addAll(list.list);
            cl_saixuan.setVisibility(View.VISIBLE);
            readingAdapter.setNewData(list.list);
        } else {
            cl_saixuan.setVisibility(View.GONE);
        }


    }

    /**
     * The header is attached before refresh and click setup, as setOnclick uses views that live in
     * it.
     */
    private void addheadview() {

        readingAdapter.addHeaderView(headview);
        setRefresh();
        setOnclick();
    }

    /**
     * Most targets open another screen with the current language_id in the Bundle; check-in and
     * today's article use links from the latest responses and do nothing while those are null.
     */
    private void setOnclick() {
        myshoucang.setOnClickListener(v -> {
            PassagewayHandler.jumpActivity(getContext(), ReadingCollectActivity.class);
        });
        tv_open_reading.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("language_id", language_id);
            PassagewayHandler.jumpActivity(getContext(), ReadingTagsActivity.class, bundle);
        });

        tv_saixuan.setOnClickListener(v -> {
            setShowScreenDialog();
        });

        iv_saixuan.setOnClickListener(v -> {
            setShowScreenDialog();

        });

        tv_search.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("language_id", language_id);
            PassagewayHandler.jumpActivity(getActivity(), ReadingSearchActivity.class, bundle);
        });

        iv_search.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("language_id", language_id);
            PassagewayHandler.jumpActivity(getActivity(), ReadingSearchActivity.class, bundle);
        });

        // Opens the records screen with the whole member-info bean passed as a Serializable, only
        // once member info has loaded.
        ll_day.setOnClickListener(v -> {
            if (infodatabean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("infodatabean", infodatabean);
                PassagewayHandler.jumpActivity(getContext(), ReadingRecordsActivity.class, bundle);
            }
        });

        tv_check_in.setOnClickListener(v -> {
            if (infodatabean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", infodatabean.link);
                PassagewayHandler.jumpActivity(getContext(), PunchWebViewActivity.class, bundle);
            }
        });
        tv_check_lug.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("language_id", language_id);
            PassagewayHandler.jumpActivity(getContext(), ReadingTagsActivity.class, bundle);

        });

        // isFastClick returning true drops repeated taps; a logged-out user goes to login without
        // a language id.
        tv_activate_vip.setOnClickListener(v -> {
            if (ToastUtil.isFastClick()) {
                return;

            }
            if (User.isLogin(getContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("language_id", language_id);
                PassagewayHandler.jumpActivity(getContext(), ReadingVipActivity.class, bundle);
            } else {
                PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
            }
        });
        cl_vip_time.setOnClickListener(v -> {
            if (ToastUtil.isFastClick()) {
                return;
            }
            if (User.isLogin(getContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("language_id", language_id);
                PassagewayHandler.jumpActivity(getContext(), ReadingVipActivity.class, bundle);
            } else {
                PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
            }
        });
        cl_today_view.setOnClickListener(v -> {
            if (todayDataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", todayDataBean.link);
                PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
            }
        });
    }

    /**
     * The dialog is built from the last history response's tag lists and the is_vip value at that
     * moment, then reused. Picking filters stores them, resets page to 1 and reloads the first
     * history page for the current language.
     */
    private void setShowScreenDialog() {
        if (screenDialog == null) {
            screenDialog = new ReadingScreenDialog(getContext(), readinghistorybean.tags2_ids_list, readinghistorybean.tags1_ids_list, is_vip);
        }
        screenDialog.setStyle(R.style.ActionSheetDialogStyle);
        screenDialog.showDialog(1);
        screenDialog.setOnclickItemView(new ReadingScreenDialog.setOnclickItemView() {
            @Override
            public void setOnItemView(String ids2, String ids1, int is_read) {
                tags2_ids = ids2;
                tags1_ids = ids1;
                page = 1;
                HomeReadingFragment.this.is_read = is_read;
                getReadingHistoryPush(language_id);
            }
        });
    }

    /**
     * Pull-down only: pull-up loading and auto load-more are off here because paging is done by
     * the adapter. A refresh waits 2,000 ms, stops the header, resets page and reloads member
     * info, which in turn fetches today's push and history.
     */
    private void setRefresh() {
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The Handler is created on the thread that calls onRefresh, so the delayed
                // runnable runs on that thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //在这里处理refresh事件
                        page = 1;
                        LogUtil.e("我从哪里来=============1");
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                        getReadingMemberInfo();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only stops the load-more indicator after 2,000 ms; nothing is fetched here.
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
