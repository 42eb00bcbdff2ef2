/*
 * Builds a reading home page: a header with the user's chosen language, membership state, check-in
 * totals and today's recommended article, above a filterable, paged history list. Every reload
 * starts with getReadingMemberInfo. Its response is kept in infodatabean and passed to
 * setMemberInfoData. When language_id is "0", that method shows content_details in a web view or
 * opens tag selection. Otherwise it fills the header and requests today's push and page 1 of the
 * history. More pages come from the adapter's load-more listener, while the filter dialog,
 * pull-to-refresh and EventBus messages rerun a first-page or member-info load. For non-members a
 * timer polls a text-and-avatar line into the header. Each request is a BaseRequestBean serialized
 * by Gson, encrypted by AesEncryptionUtil and sent as the single field encode_mcaesdata.
 */
package com.cn.rendavan.home.reading;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseLazyFragment;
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
import com.cn.rendavan.util.CountDownTimerExt;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.LabelsView;
import com.cn.rendavan.views.VestrewWebView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadingFragment extends BaseLazyFragment {
    @BindView(R.id.web_contentWeb)
    VestrewWebView web_contentWeb;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_webview)
    LinearLayout ll_webview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_open_reading)
    TextView tv_open_reading;
    @BindView(R.id.viewTop)
    View viewTop;

    private LinearLayoutManager layoutManager;
    private View headview;
    private HomeReadingAdapter readingAdapter;

    /**
     * Header views, looked up with findViewById on headview in initUI. They exist only after
     * initUI has run.
     */
    private TextView tv_hear, tv_num_reading, tv_word_num_hear, tv_zh_content_hear, tv_content_hear, tv_type_hear;
    private LinearLayout ll_day, ll_check_in, ll_reading_record;
    private TextView tv_reading_hint, tv_word_num, tv_zh_content, tv_content, tv_type, tv_is_read;
    private ImageView iv_img, iv_img_top, ivLogo, iv_first_month;
    private TextView tv_check_lug, tv_glossary, tv_min, tv_day, tv_check_in, tv_activate_vip;
    private ConstraintLayout cl_today_view, cl_read_vip;
    private LabelsView labelsview;
    private TextView tvText, tv_language, tv_saixuan;
    private ConstraintLayout cl_saixuan;
    private ImageView iv_saixuan;
    private ConstraintLayout cl_hear;
    /**
     * Null whenever no polling runs. getTimerTask creates a timer only when this is null, and
     * every path that stops the timer also sets it back to null, so at most one timer runs at a
     * time.
     */
    private CountDownTimerExt timer = null;
    /**
     * Filter ids sent with every history request. The filter dialog sets both. setMemberInfoData
     * clears only tags2_ids, so a tags1 filter survives a member-info reload.
     */
    private String tags2_ids = "";
    private String tags1_ids = "";
    /**
     * Latest history response, including an empty one. The filter dialog takes its tag lists from
     * here.
     */
    private ReadingHistoryPushBean.DataBean readinghistorybean;
    /**
     * Mirror of the rows in readingAdapter. The item click handler looks up the link by position
     * here, so every change to the adapter's rows is applied to this list as well.
     */
    private List<ReadingHistoryPushBean.DataBean.ListBean> pustListBean = new ArrayList<>();
    private ReadingTodayPushBean.DataBean todayDataBean;
    /**
     * Read-state filter chosen in the dialog, sent as a string such as "0".
     */
    private int is_read = 0;
    /**
     * Set to 1 when a member response has a vip_id other than "0", and handed to the filter
     * dialog. No code here sets it back to 0.
     */
    private int is_vip = 0;
    ReadingScreenDialog screenDialog;
    private ReadingMemberInfoBean.DataBean infodatabean;
    /**
     * page is the last requested history page, counted from 1. pageNum is the page total parsed
     * from pagesum. With pagesum "3", load-more requests pages 2 and 3, then ends.
     */
    private int page = 1;
    private int pageNum = 1;
    private String categoryid;

    /**
     * The id is kept only in a field, not in the arguments bundle.
     */
    public ReadingFragment(String id) {
        categoryid = id;
    }

    /**
     * Leaves categoryid null, so initUI keeps viewTop visible.
     */
    public ReadingFragment() {
    }

    /**
     * Puts the lazy-load flag into the arguments and hands id to the field-setting constructor.
     */
    public static ReadingFragment newInstance(String id, boolean isLazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        ReadingFragment fragment = new ReadingFragment(id);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * EventBus subscriber for plain string events, delivered on the main thread. Any other string
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveSuccess(String success) {
        if ("savetags_success".equals(success)) {
            // Dropping the cached dialog makes the next filter tap build a new one with the tag
            // lists from the next history response.
            screenDialog = null;
            getReadingMemberInfo();
        } else if ("payOver".equals(success)) {
            getReadingMemberInfo();
        }
    }


    /**
     * Starts polling only when no timer exists, so repeated resumes or member reloads do not stack
     * timers.
     */
    private void getTimerTask() {
        if (timer == null) {
            // The total is 36000000 ms, which is ten hours, and the interval is 5000 ms. Each tick
            // reloads the dynamic line through getReadingDynamic.
            timer = new CountDownTimerExt(36000000L, 5000) {
                @Override
                public void onTimerTick(long millisUntilFinished) {
                    getReadingDynamic();
                }

                @Override
                public void onTimerFinish() {

                }
            };
            timer.start();
        }
    }

    /**
     * Fetches one dynamic entry for the non-member header. It is called on each timer tick.
     */
    private void getReadingDynamic() {
        // Stays null if building or serializing the bean throws. In that case the stack trace is
        // printed and the request is still sent.
        String siganCode = null;
        Map<String, String> map_signcode = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            siganCode = new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON is encrypted with the same two constant strings used by every request in this
        // class and placed under encode_mcaesdata.
        map_signcode.put("encode_mcaesdata", AesEncryptionUtil.encrypt(siganCode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentVipBrowseDynamic(map_signcode), new IResponseListener<ReadingDynamicBean>() {
            @Override
            public void onSuccess(ReadingDynamicBean data) {
                // Only a response code of "10000" with non-null data updates the view. Any other
                // code is dropped without a log.
                if ("10000".equals(data.getCode())) {
                    ReadingDynamicBean.DataBean databean = data.data;
                    if (databean != null) {
                        setTextViewData(databean);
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
     * Shows the entry's content text in tvText and loads its portrait into ivLogo, with the
     * launcher icon passed as the default image.
     */
    private void setTextViewData(ReadingDynamicBean.DataBean databean) {
        tvText.setText(databean.content);
        GlideUtil.showHead(databean.portrait, ivLogo, R.mipmap.ic_launcher);
    }

    /**
     * Stops polling when the fragment stops. Nulling the timer lets a later getTimerTask build a
     * new one.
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
     * Same teardown as onFragmentStopLazy, so polling also halts while the fragment is paused.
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

    @Override
    protected void onFragmentStartLazy() { //获取用户信息
        // Reloads member info on every lazy start, so the header reflects changes made in other
        // screens.
        super.onFragmentStartLazy();
        LogUtil.e("我从哪里来=============onFragmentStartLazy");
        getReadingMemberInfo();
    }

    /**
     * Restarts polling only for the case in which setMemberInfoData started it: a language is set
     * and the user is not a member. For example, language_id "3" with vip_id "0" restarts the
     * timer, while language_id "0" or any vip_id other than "0" does not.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (isAdded()) {
            LogUtil.e("我从哪里来=============onResumeLazy");
            if (infodatabean != null && !"0".equals(infodatabean.language_id) && "0".equals(infodatabean.vip_id)) {
                getTimerTask(); //定时获取动态
            }
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initUI, because initUI uses the bound views. Registering
        // here pairs with unregistering in onDestroyView.
        setContentView(R.layout.fragment_qianggou_recyclerview);
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, so no EventBus event can reach the fragment's
        // views afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // A categoryid of "activity" hides the top spacer. Every other value, including null,
        // shows it.
        if ("activity".equals(categoryid)) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }

        // Inflated without a parent because it is handed to the adapter as a header view, which
        // then scrolls with the list.
        headview = getActivity().getLayoutInflater().inflate(R.layout.reading_headview, null);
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
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        readingAdapter = new HomeReadingAdapter(getActivity());
        recyclerview.setAdapter(readingAdapter);
        // position indexes pustListBean directly, which holds the same rows in the same order as
        // the adapter.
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
        // Added after all header views are looked up and the adapter is attached.
        readingAdapter.addHeaderView(headview);
        setRefresh();
        setOnclick();

        // First data load. Everything else on the page follows from this response.
        getReadingMemberInfo();

    }


    //获取用户会员信息 获取用户有无语种 会员等信息
    String language_id;

    /**
     * Requests membership and language state. On success it stores the data and calls
     * setMemberInfoData. On failure it only logs, so infodatabean keeps its earlier value.
     */
    private void getReadingMemberInfo() {
        Map<String, String> map = new HashMap<>();
        String siganCode = null;
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            siganCode = new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(siganCode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentMemberInfo(map), new IResponseListener<ReadingMemberInfoBean>() {
            @Override
            public void onSuccess(ReadingMemberInfoBean data) {
                if ("10000".equals(data.code)) {
                    ReadingMemberInfoBean.DataBean databean = data.data;
                    if (databean != null) {
                        infodatabean = databean;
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

    //设置数据
    private void setMemberInfoData() {

        // A language_id of "0" means the history and today requests are skipped entirely. Only the
        // web view or tag-selection path runs.
        if ("0".equals(infodatabean.language_id)) {
            // An empty content_details sends the user to tag selection instead of showing the web
            // view.
            if (!"".equals(infodatabean.content_details)) { //显示内容
                if (ll_webview != null) {  //显示详情
                    ll_webview.setVisibility(View.VISIBLE);
                    web_contentWeb.getSettings().setJavaScriptEnabled(true);
                    WebChromeClient chromeClient = new WebChromeClient();
                    web_contentWeb.setWebChromeClient(chromeClient);
                    web_contentWeb.setFocusable(false);
                    // Loads content_details into the custom web view with JavaScript enabled and a
                    // default WebChromeClient.
                    web_contentWeb.loadData("www.languageapp.example", infodatabean.content_details);
                }
            } else {
                if (ll_webview != null) { //跳转修改语种
                    ll_webview.setVisibility(View.GONE);
                    cl_read_vip.setVisibility(View.VISIBLE);
                    ll_reading_record.setVisibility(View.GONE);
                    // The bundle carries language_id from an earlier response (null if none)
                    // together with from = 1. The tv_open_reading and tv_check_lug taps send no
                    // from value.
                    Bundle bundle = new Bundle();
                    bundle.putString("language_id", language_id);
                    bundle.putInt("from", 1);
                    PassagewayHandler.jumpActivity(getContext(), ReadingTagsActivity.class, bundle);
                }
            }
        } else {
            // A language is chosen. The web view is hidden and the header shows the language name,
            // check-in stats and membership state.
            if (ll_webview != null) {
                ll_webview.setVisibility(View.GONE);
                tv_check_lug.setText(infodatabean.language_name + " >");
                language_id = infodatabean.language_id;
                // Non-member: shows the activation card, hides the reading record and starts the
                // dynamic polling.
                if ("0".equals(infodatabean.vip_id)) { //非会员
                    cl_read_vip.setVisibility(View.VISIBLE); //激活会员
                    ll_reading_record.setVisibility(View.GONE);
                    getTimerTask(); //定时获取动态
                    tv_reading_hint.setText("每日自动更新一篇，自动打卡，中外教带读");

                } else { //为会员
                    // Member: marks is_vip, swaps the activation card for the reading record and
                    // stops any polling started earlier.
                    is_vip = 1;
                    tv_reading_hint.setText("每天自动更新一篇，自动打卡");
                    cl_read_vip.setVisibility(View.GONE);
                    ll_reading_record.setVisibility(View.VISIBLE);

                    if (timer != null) {
                        timer.stop();
                        timer = null;
                    }
                }
                tv_day.setText(infodatabean.clock_in_days);//打卡天数
                // Converts seconds to whole minutes, truncating. For example, 150 becomes 2 and 59
                // becomes 0.
                int minutes = (int) (infodatabean.reading_time_total / 60);
                tv_min.setText(minutes + "");//阅读时长
                tv_glossary.setText(infodatabean.reading_word_total);//词汇
                // "0" for today_finish_clock_in shows the check-in prompt. Any other value hides
                // it.
                if ("0".equals(infodatabean.today_finish_clock_in)) {
                    ll_check_in.setVisibility(View.VISIBLE);
                } else {
                    ll_check_in.setVisibility(View.GONE);
                }
                tv_language.setText(infodatabean.language_name + "阅读会员");
            }
//            获取今日推送
            getReadingTodayPush(infodatabean.language_id);
//            获取历史推送
            page = 1;

            // Clearing tags2_ids drops that filter on every member reload, while tags1_ids and
            // is_read keep their values.
            tags2_ids = "";
            getReadingHistoryPush(infodatabean.language_id);

        }

    }


    /**
     * Fetches today's recommended article for the given language. Only a "10000" response with
     * data reaches setTodaypushData.
     */
    private void getReadingTodayPush(String id) { //今日推荐进行数据的获取
        Map<String, String> map = new HashMap<>();
        String siganCode = null;
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.language_id = id;
            siganCode = new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(siganCode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentTodayPush(map), new IResponseListener<ReadingTodayPushBean>() {

            @Override
            public void onSuccess(ReadingTodayPushBean data) {
                if ("10000".equals(data.getCode())) {
                    ReadingTodayPushBean.DataBean databean = data.data;
                    if (databean != null) {
                        setTodaypushData(databean);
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
     * Fills the today card and keeps the data in todayDataBean, which the card's click handler
     * reads for the link.
     */
    private void setTodaypushData(ReadingTodayPushBean.DataBean data) {

        if (!"0".equals(data.push_id)) {
        }
        todayDataBean = data;

        // Joins tag names with a middle dot and no trailing separator. For example, ["A", "B",
        // "C"] gives "A·B·C", and a single name gives that name alone.
        if (data.tags2_ids != null && data.tags2_ids.size() > 0) {
            tv_type.setVisibility(View.VISIBLE);
            String type = "";
            for (int i = 0; i < data.tags2_ids.size(); i++) {
                if (i == data.tags2_ids.size() - 1) {
                    type += data.tags2_ids.get(i).name;
                } else {
                    type += data.tags2_ids.get(i).name + "·";
                }
            }
            tv_type.setText(type);
        } else {
            tv_type.setVisibility(View.GONE);
        }

        // An is_read of "0" hides the read badge. Any other value shows it.
        if ("0".equals(data.is_read)) {
            tv_is_read.setVisibility(View.GONE);
        } else {
            tv_is_read.setVisibility(View.VISIBLE);
        }

        // Glide.with throws on a destroyed activity, so image loading is skipped when the fragment
        // is detached or the activity is finishing.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            // The corner radius is 5 dp, converted to pixels for the transform.
            CornerTransform cornerTransform = new CornerTransform(getActivity(), UiUtil.dip2px(5));
            //只是绘制左上角和右上角圆角
            cornerTransform.setExceptCorner(false, false, true, true);
            // The same options apply to both images. skipMemoryCache makes each load bypass
            // Glide's in-memory cache.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .skipMemoryCache(true)
                    .transform(cornerTransform);
            Glide.with(getActivity()).load(todayDataBean.image).apply(options).into(iv_img);

            Glide.with(getActivity()).load(R.mipmap.icon_reading_today_top).apply(options).into(iv_img_top);
        }

        tv_content.setText(todayDataBean.title);
        tv_zh_content.setText(todayDataBean.abstractX);
        tv_word_num.setText(todayDataBean.wordnum + "词");
        // Labels are replaced only when the list is non-empty. With a null or empty list, the
        // labels from an earlier call stay in place.
        if (data.getTags1_ids() != null && data.getTags1_ids().size() > 0) {
            labelsview.setLabels(data.getTags1_ids(), false, new LabelsView.LabelTextProvider<ReadingTodayPushBean.DataBean.Tags1IdsBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ReadingTodayPushBean.DataBean.Tags1IdsBean data) {
                    return data.name;
                }
            });
        }

    }

    //    历史内容的推送
    private void getReadingHistoryPush(String id) {
        // Requests one history page using the current language, filters, read state and page
        // value.
        Map<String, String> map = new HashMap<>();
        String siganCode = null;
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.language_id = id;
            bean.tags2_ids = tags2_ids;
            bean.tags1_ids = tags1_ids;
            bean.is_read = is_read + "";
            bean.page = page + "";
            siganCode = new Gson().toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(siganCode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentHistoryPush(map), new IResponseListener<ReadingHistoryPushBean>() {

            @Override
            public void onSuccess(ReadingHistoryPushBean data) {
                if ("10000".equals(data.getCode())) {
                    ReadingHistoryPushBean.DataBean databean = data.data;
                    // Null data leaves the list and readinghistorybean unchanged.
                    if (databean == null) return;

                    if (databean.list != null && databean.list.size() > 0) {
                        setHistoryDataView(databean);
                        pageNum = Integer.parseInt(databean.pagesum);
                        // The load-more listener is installed only when there is more than one
                        // page, so single-page results never trigger paging.
                        if (pageNum > 1) {
                            loadMore();
                        }
                    } else {
                        // The empty result is still stored, so the filter dialog keeps tag lists,
                        // and the visible rows are cleared.
                        readinghistorybean = databean;
                        readingAdapter.setNewData(new ArrayList<>());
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
     * Installs the adapter's load-more callback. Each trigger fetches page + 1, stopping once page
     * reaches pageNum.
     */
    private void loadMore() {
        readingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageNum 3 and page 3, paging ends and the footer is removed. With page 2,
                // page 3 is requested.
                if (page >= pageNum) {
                    readingAdapter.loadMoreEnd();
                    readingAdapter.removeAllFooterView();
                } else {
                    // Incremented before the request. Both failure paths below decrement it again,
                    // so a retry asks for the same page.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(getContext());
                        bean.token = User.getToken(getContext());
                        bean.language_id = language_id;
                        bean.tags2_ids = tags2_ids;
                        bean.tags1_ids = tags1_ids;
                        bean.is_read = is_read + "";
                        bean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String signcode = new Gson().toJson(bean);
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
                    // Uses the field language_id rather than a parameter, so paging follows the
                    // last language the member response stored.
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getReadingContentHistoryPush(map), new IResponseListener<ReadingHistoryPushBean>() {
                        @Override
                        public void onSuccess(ReadingHistoryPushBean data) {
                            if (data.getCode().equals("10000")) {
                                if (data.getData() != null) {
                                    if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                                        // Rows are appended to both the adapter and pustListBean,
                                        // keeping click positions aligned. pageNum is re-read from
                                        // each page's pagesum.
                                        readingAdapter.addData(data.getData().getList());
                                        pustListBean.addAll(data.getData().getList());
                                        pageNum = Integer.parseInt(data.getData().getPagesum());
                                        readingAdapter.loadMoreComplete();
                                        readingAdapter.removeAllFooterView();
                                    } else {
                                        readingAdapter.loadMoreEnd();
                                    }
                                } else {
                                    readingAdapter.loadMoreEnd();
                                }
                            } else {
                                // A code other than "10000" undoes the increment and marks the
                                // load as failed, letting the adapter offer a retry.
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

    //    展示历史推荐内容
    private void setHistoryDataView(ReadingHistoryPushBean.DataBean data) {
        // Replaces the mirror list and the adapter rows with a fresh first page. The filter bar is
        // shown only once rows exist.
        readinghistorybean = data;
        if (data.list != null && data.list.size() > 0) {
            pustListBean.clear();
            pustListBean.addAll(data.list);
            cl_saixuan.setVisibility(View.VISIBLE);
            readingAdapter.setNewData(data.list);
        }
    }

    //    设置点击事件
    private void setOnclick() {
        // Opens tag selection with the current language_id.
        tv_open_reading.setOnClickListener((View view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("language_id", language_id);
            PassagewayHandler.jumpActivity(getContext(), ReadingTagsActivity.class, bundle);

        });

        // The filter text and the filter icon open the same dialog.
        tv_saixuan.setOnClickListener((View view) -> setShowScreenDialog());

        iv_saixuan.setOnClickListener((View view) -> setShowScreenDialog());

        // Passes the whole member info as a Serializable to the records screen. Nothing happens
        // before the first member response arrives.
        ll_day.setOnClickListener((View view) -> { //点击打卡记录
            if (infodatabean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("infodatabean", infodatabean);
                PassagewayHandler.jumpActivity(getContext(), ReadingRecordsActivity.class, bundle);
            }
        });

        // Opens the member's check-in link in the punch web page.
        tv_check_in.setOnClickListener((View view) -> {
            if (infodatabean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", infodatabean.link);
                PassagewayHandler.jumpActivity(getContext(), PunchWebViewActivity.class, bundle);
            }
        });
        tv_check_lug.setOnClickListener((View view) -> { //跳转修改语种

            Bundle bundle = new Bundle();
            bundle.putString("language_id", language_id);
            PassagewayHandler.jumpActivity(getContext(), ReadingTagsActivity.class, bundle);

        });
        // Logged-in users go to activation with their language. Everyone else is sent to phone
        // login first.
        tv_activate_vip.setOnClickListener((View view) -> {  //跳转会员激活页面
            if (User.isLogin(getContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("language_id", language_id);
                PassagewayHandler.jumpActivity(getContext(), ReadingVipActivity.class, bundle);
            } else {
                PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
            }
        });


        // Opens today's article link. It does nothing until a today push has arrived.
        cl_today_view.setOnClickListener((View view) -> {
            if (todayDataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", todayDataBean.link);
                PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
            }
        });

    }

    /**
     * The dialog is built once from readinghistorybean's tag lists and the is_vip value at that
     * moment, so a history response must already be stored. It is rebuilt only after
     * savetags_success nulls it.
     */
    private void setShowScreenDialog() {
        if (screenDialog == null) {
            screenDialog = new ReadingScreenDialog(getContext(), readinghistorybean.tags2_ids_list, readinghistorybean.tags1_ids_list, is_vip);
        }
        screenDialog.setStyle(R.style.ActionSheetDialogStyle);
        screenDialog.showDialog(1);
        // The listener is set again on every open, replacing the previous one.
        screenDialog.setOnclickItemView(new ReadingScreenDialog.setOnclickItemView() {

            @Override
            public void setOnItemView(String id, String tags1Ids, int isRead) {
                // A selection resets paging to page 1 and reloads the history with the new
                // filters. For example, choosing id "5", tags1 "" and read 1 requests page 1 with
                // those three values.
                tags2_ids = id;
                tags1_ids = tags1Ids;
                page = 1;
                is_read = isRead;
                getReadingHistoryPush(language_id);
            }
        });
    }


    /**
     * Sets up pull-down refresh with a custom GIF header pinned for 1000 ms. Pull-up loading is
     * turned off here, because paging is handled by the adapter's load-more.
     */
    private void setRefresh() {
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        //设置监听器
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, stops the refresh animation and reruns the member-info load,
                // which in turn reloads today's push and page 1 of the history.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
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
                // Only ends the load-more state after 2000 ms. It fetches nothing.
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
