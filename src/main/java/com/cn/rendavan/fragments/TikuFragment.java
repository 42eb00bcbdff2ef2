/*
 * Drives the question-bank home tab. It loads the user's language/subject catalogue and renders it
 * as an icon grid, an expandable paper list and an ad banner, shows today's word-study counts,
 * checks question-bank VIP expiry, and listens on a socket.io connection for pushed notices. Each
 * server call builds a JSON body (signcode, key, token plus call-specific ids) and AES-encrypts it
 * into the single form field encode_mcaesdata. downloadTitleData is the central refresh path: it
 * caches the reply through SpUtil.setTiku and hands it to getJsonData, which also re-renders from
 * that cache on rotation or on network failure.
 */
package com.cn.rendavan.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GettibannnerBean;
import com.cn.rendavan.Bean.NewbacklanguageBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.Bean.WordBean.WordHomeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiActivity;
import com.cn.rendavan.activitys.beidanci.ClassificationQusetionGridV2Activity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.beidanci.PaperForErrorBankActivity;
import com.cn.rendavan.activitys.beidanci.PaperGridActivity;
import com.cn.rendavan.activitys.beidanci.PaperHistoryActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmNewActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.my.MyCollectActivity;
import com.cn.rendavan.activitys.my.MyFileGridActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.TikuBijiActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.NewOldPaperAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.TikuTypeAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.PaperTitle;
import com.cn.rendavan.dialog.ChooseLangDialog;
import com.cn.rendavan.dialog.DialogTikuExpire;
import com.cn.rendavan.dialog.DialogTikuOVerdue;
import com.cn.rendavan.dialog.DialogWordOver;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.QuestionBankVipRenewalBeam;
import com.cn.rendavan.vo.TuiSongMessOneVo;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.cn.rendavan.widget.RoundRectLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * @description：题库主页
 */
public class TikuFragment extends BaseLazyFragment {

    public static final String TYPE_KEY = "type";
    /**
     * Bundle key under which a PaperTitle is passed to PaperGridActivity when an expandable group
     * with no children is opened or closed.
     */
    public static final String TYPE_OBJ_KEY = "type_obj";
    private static final int WHAT_GET_CONFIG = 0;

    /**
     * Shared request bean reused by every qbankAdvertisement call. Each call overwrites signcode,
     * key, token, device and subjectid, so fields set elsewhere on this instance would also be
     * serialized.
     */
    private BaseRequestBean requestBean;

    @BindView(R.id.tv_Biji)
    TextView tv_Biji;
    @BindView(R.id.tvBiji)
    ImageView tvBiji;
    @BindView(R.id.yuzhonglistview)
    ExpandableListView yuzhonglistview;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.chooselange)
    ImageView chooselange;
    @BindView(R.id.choosename)
    TextView choosename;
    @BindView(R.id.recyclerViewType)
    RecyclerView recyclerViewType;
    private MyGridLayoutManager gridLayoutManager;
    /**
     * Rebuilt on every getJsonData call and fed the catalogue's indexicon list. Its item clicks
     * are dispatched by each icon's sort value.
     */
    private TikuTypeAdapter tikuTypeAdapter;    //题型
    private List<NewbacklanguageBean.DataBean.IndexiconBean> tikutypeList;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Id of the currently selected language. It is empty until the first successful catalogue
     * render or a choice in ChooseLangDialog. onClickType blocks the language-dependent entries
     * while it is null or empty.
     */
    private String langid = "";

    /**
     * Last parsed catalogue reply. It is replaced on every getJsonData call, including renders
     * from the cached copy.
     */
    NewbacklanguageBean newbacklanguageBean;
    @BindView(R.id.tv_review_word)
    TextView tv_review_word;
    @BindView(R.id.tv_new_word)
    TextView tv_new_word;
    @BindView(R.id.tv_wait_review)
    TextView tv_wait_review;
    @BindView(R.id.tv_wait_new)
    TextView tv_wait_new;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_start_word)
    TextView tv_start_word;
    private Disposable getTokenDisposable, verifyDispose;
    //题库到期

    DialogTikuOVerdue dialogOverdue;
    /**
     * Expiry reminder dialogs. Each is created lazily on first need and then reused, so repeated
     * VIP checks do not stack new instances.
     */
    DialogTikuExpire dialogExpire;
    private Disposable liveDetailDisposable;
    /**
     * Last question-bank VIP reply from downloadData. Its end_time, is_end and auto_renew_status
     * decide which reminder dialog appears.
     */
    private QuestionBankVipRenewalBeam mJinBi;
    /**
     * Current banner data. The banner click listeners read it at click time, so a later
     * qbankAdvertisement reply changes what an existing page opens.
     */
    GettibannnerBean getstatementpromptInfoBean;
    /**
     * Pixel size taken from the first ad only and applied to the whole banner, whatever the size
     * of the other ads.
     */
    private int width, height;
    /**
     * Retry handler for the socket connection check. It is non-null only while a reconnect check
     * is pending, and is cleared once connected and in onDestroy.
     */
    private Handler mHandler;
    /**
     * Applies a pushed notice to tongzhimess. It is invoked on the main thread from the handler
     * built in setListener and reads the notice from the mess field, not from its argument.
     */
    APPChoosePayWayListener myaplinner;
    @BindView(R.id.tongzhimess)
    TextView tongzhimess;
    /**
     * socket.io listener bound to the "initmsg" and "pushmsg" events. It must be created by
     * setListener before isConnected registers it.
     */
    private Emitter.Listener onLogin;
    /**
     * Latest pushed notice JSON. It is overwritten only when a handler message carries an object,
     * so a message without one replays the previous notice.
     */
    private JSONObject mess = null;
    /**
     * Groups of the expandable paper list. The expand and collapse listeners index into it by
     * group position, so it must match the adapter's data.
     */
    private List<NewbacklanguageBean.DataBean.LanguageBean.ListBean> mDataList = new ArrayList<>();
    NewOldPaperAdapter newOldPaperAdapter;
    /**
     * Raw catalogue JSON from the last render. The special-practice entry (sort 6) passes it
     * unchanged as the "list" extra.
     */
    private String langmess;//传递语种的数据
    @BindView(R.id.ll_banner)
    RoundRectLayout ll_banner;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * socket.io client created in the constructor, connected in socketConn and closed in
     * onDestroy.
     */
    private Socket mSocket;
    /**
     * Flag "1" means a pinned system message is showing and ordinary pushes must not replace it;
     * "0" lets ordinary pushes through. The "systemmsg" and "cancelsystemmsg" notice types switch
     * it.
     */
    private String mTuiSongMessStatus = "0";
    /**
     * Builds the socket client eagerly so that socketConn and onDestroy can call it without null
     * checks. A malformed base URL surfaces as a RuntimeException from the constructor.
     */
    public TikuFragment() {
        {
            try {
                mSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext())+":3220");
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
        requestBean = new BaseRequestBean();
        tikutypeList = new ArrayList<>();
    }

    /**
     * Switches the status bar to light mode each time the tab becomes visible again, because the
     * translucent setup in onCreateViewLazy is done only once.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        StatusBarUtil.setLightMode(getActivity());
    }

    /**
     * Reloads the word-study counts on every lazy start so the card reflects study done on other
     * screens.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        getWordData();
    }

    /**
     * Factory that stores the lazyLoad choice in the arguments bundle under
     * "intent_boolean_lazyLoad".
     */
    public static TikuFragment newInstance(boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        TikuFragment fragment = new TikuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Runs once when the lazy view is created. It wires event and socket listeners, starts the
     * first catalogue download and configures pull-to-refresh.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tiku);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        // The registration guard prevents a second EventBus registration, which would throw if the
        // view were created again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setListener must run before socketConn: it creates onLogin, which isConnected binds to
        // the socket events.
        setListener();
        //创建Socket-io的链接，用来监听推送消息
        socketConn();
        // The first catalogue load happens here; later loads come from pull-to-refresh, login
        // events, language changes, save results and activity results.
        downloadTitleData();
        //初始化下拉刷新
        CustomGifHeader header = new CustomGifHeader(getActivity());
        // Pull-down refresh is on and load-more is off; the header is a custom GIF view.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        // Keeps the refresh header pinned for 1000 ms after stopRefresh is called.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        // A pull-down waits 2000 ms before reloading. The header is released by stopRefresh in
        // downloadTitleData's success or failure callback, not here.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // 处理刷新数据的逻辑
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        downloadTitleData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is disabled above, so this only stops the load-more state after 2000
                // ms if it is ever triggered.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Builds the three pieces of the push-notice pipeline: the view updater, a main-thread
     * Handler, and the socket listener. The listener posts to the Handler from a worker thread
     * because socket.io callbacks do not run on the UI thread.
     */
    private void setListener() {
        // The argument of sure is ignored; the notice is parsed from the mess field set by the
        // handler just before this call.
        myaplinner = new APPChoosePayWayListener() {
            @Override
            public void sure(String id) {
                // Gson maps the stored JSON onto TuiSongMessOneVo. Its type field selects one of
                // the three branches below.
                TuiSongMessOneVo vo = new Gson().fromJson(mess.toString(), TuiSongMessOneVo.class);
                //系统消息开启，全局显示
                if (vo.getType().equals("systemmsg")) {
                    // A system message pins itself by setting the flag to "1", so later ordinary
                    // notices are skipped until a cancel arrives.
                    mTuiSongMessStatus = "1";
                    if (tongzhimess != null) {
                        tongzhimess.setText(vo.getMsg().getText());
                    }
                } else if (vo.getType().equals("cancelsystemmsg")) {
                    // A cancel notice only clears the pin flag; the text already shown stays until
                    // a later ordinary notice replaces it.
                    mTuiSongMessStatus = "0";
                } else {
                    // An ordinary notice is shown and made visible only while no system message is
                    // pinned; the null check covers a view that is not bound.
                    if (mTuiSongMessStatus.equals("0") && tongzhimess != null) {
                        tongzhimess.setVisibility(View.VISIBLE);
                        tongzhimess.setText(vo.getMsg().getText());
                    }
                }
            }

            @Override
            public void quexiao() {
            }
        };
        //创建handle的作用
        Handler mHand = new Handler() {
            // Created with the no-argument Handler constructor on the thread running
            // onCreateViewLazy, so handleMessage and the view updates run on the main looper.
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    // A message without an object keeps the previous mess, so sure then re-applies
                    // the last notice.
                    if (msg.obj != null) {
                        mess = (JSONObject) msg.obj;
                    }
                    // msg.toString() is passed only to satisfy the interface; sure does not use
                    // it.
                    myaplinner.sure(msg.toString());
                }
                super.handleMessage(msg);
            }
        };
        //表示推送消息的
        onLogin = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Only a JSONObject first argument is handled; any other payload type is dropped.
                JSONObject msgJson = null;
                if (args[0] instanceof JSONObject) {
                    msgJson = (JSONObject) args[0];
                    if (!"".equals(msgJson) || msgJson != null) {
                        final JSONObject finalMsgJson = msgJson;
                        // A fresh worker thread builds the message for each push. The 1000 ms
                        // sleep happens after sendMessage, so it only delays the end of the thread
                        // and not the delivery.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Message message = new Message();
                                    message.what = 0;
                                    //第一次进入赋数据，进行展示上面的不消失
                                    if (finalMsgJson.toString().indexOf("systemmsg") > 0) {
                                        // Messages whose text contains "systemmsg" always carry
                                        // their JSON so the pin can be applied.
                                        message.obj = finalMsgJson;
                                    } else if (finalMsgJson.toString().indexOf("cancelsystemmsg") > 0) {
                                        //取消系统消息时不保存
                                    } else {
                                        //状态不是0表示有置顶的系统消息，不能改变
                                        if (mTuiSongMessStatus.equals("0")) {
                                            // Ordinary notices carry their JSON only while nothing
                                            // is pinned. Otherwise an empty message goes out and
                                            // the handler replays the old notice.
                                            message.obj = finalMsgJson;
                                        }
                                    }
                                    // sendMessage hands the work to the main-thread handler, which
                                    // is the only place the notice touches views.
                                    mHand.sendMessage(message);
                                    sleep(1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                super.run();
                            }
                        }.start();
                    }
                }
            }
        };
    }

    //判断是否为平板
    public static boolean isPad(Context context) {
        // Masks the size bits of screenLayout and compares them with SCREENLAYOUT_SIZE_LARGE (3).
        // A normal phone (2) gives false; a large (3) or xlarge (4) screen gives true.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Loads the word-study card. Logged-in users get server counts through setDataView; logged-out
     * users get the fixed placeholders below.
     */
    private void getWordData() {
        if (User.isLogin(getContext())) {
            Map<String, String> parmas = new HashMap<>();
            BaseRequestBean bean = new BaseRequestBean();
            try {
                // Any exception while reading the sign code or credentials is only printed, so the
                // request is still sent with whatever fields were filled.
                bean.signcode = RendaVanApplication.mSignCode.signcode();
                bean.key = User.getAppKey(getContext());
                bean.token = User.getToken(getContext());
                bean.book_id = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String json = new Gson().toJson(bean);
            LogUtil.e("wwwwwww00", "wid:" + bean.book_id);
            // The JSON body is AES-encrypted with the fixed key and IV literals and sent as the
            // single form field encode_mcaesdata, the same envelope used by every request here.
            json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
            parmas.put("encode_mcaesdata", json);
            // getReciteWordsIndex returns today's word plan. The callback may run after the view
            // is gone, which is why its views are null-checked.
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getReciteWordsIndex(parmas), new IResponseListener<WordHomeBean>() {
                @Override
                public void onSuccess(WordHomeBean body) {
                    setDataView(body);
                }

                @Override
                public void onFail(OkHttpException e) {
                    // On network failure the card falls back to 10 new and 0 review, the same
                    // defaults as for logged-out users.
                    if (tv_new_word != null) {
                        tv_new_word.setText("10");
                        tv_review_word.setText("0");
                    }
                }
            });

        } else {
            // The logged-out branch writes to the views without null checks, so it relies on the
            // views being bound when onFragmentStartLazy runs.
            tv_wait_new.setText("待新学");
            tv_wait_review.setText("待复习");
            tv_review_word.setText("0");
            tv_new_word.setText("10");
            tv_today.setText("今日计划");
            tv_start_word.setText("开始背单词");
        }
    }

    /**
     * Renders the word card from a getReciteWordsIndex reply. Code "10000" is success, and
     * data.finish "0" selects the pending-plan layout over the done-today layout.
     */
    private void setDataView(WordHomeBean bean) {
        if ("10000".equals(bean.code)) {
            if (tv_new_word != null) {
                //  数字为空处理逻辑
                if ("0".equals(bean.data.finish)) {
                    // Not finished today: the labels read "to learn / to review" and the numbers
                    // show pending counts.
                    tv_wait_new.setText("待新学");
                    tv_wait_review.setText("待复习");
                    // A null count is passed to setText unchanged, while "0" is replaced by "10".
                    // For example, "25" shows 25 and "0" shows 10.
                    if (bean.data.day_wait_study_new_count == null || !"0".equals(bean.data.day_wait_study_new_count)) {
                        tv_new_word.setText(bean.data.day_wait_study_new_count);
                    } else {
                        tv_new_word.setText("10");
                    }
                    tv_review_word.setText(bean.data.day_wait_review_count);
                    tv_today.setText("今日计划");
                    tv_start_word.setText("开始背单词");
                } else {
                    // Finished today: the labels switch to "learned / reviewed" and the numbers
                    // show what was actually done.
                    tv_wait_new.setText("已新学");
                    tv_wait_review.setText("已复习");
                    tv_new_word.setText(bean.data.day_study_new_count);
                    tv_review_word.setText(bean.data.day_review_count);
                    tv_today.setText("今日完成");
                    tv_start_word.setText("巩固背单词");
                }
            }
        } else {
            // Any non-success code shows the same 10 / 0 defaults as a network failure.
            if (tv_new_word != null) {
                tv_new_word.setText("10");
                tv_review_word.setText("0");
            }
        }
    }

    /**
     * Requests banner ads for subject s and builds the ConvenientBanner from the reply. It is
     * called from getJsonData after each successful catalogue render.
     */
    private void qbankAdvertisement(String s) {
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(getContext());
            requestBean.token = User.getToken(getContext());
            // device is always sent as "1" here.
            requestBean.device = "1";
            requestBean.subjectid = s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        LogUtil.e("参数", "subjectid:" + requestBean.subjectid);
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", json);
        // A non-empty reply shows ll_banner, an empty one hides it, and a non-success code shows
        // the server message as a toast.
        RetrofitClient.request(getContext(), RetrofitClient.createApi().qbankAdvertisement(map), new IResponseListener<GettibannnerBean>() {
            @Override
            public void onSuccess(GettibannnerBean bannerBean) {
                List<String> list = new ArrayList<String>();
                TikuFragment.this.getstatementpromptInfoBean = bannerBean;
                if ("10000".equals(TikuFragment.this.getstatementpromptInfoBean.getCode())) {
                    // Zero ads takes the else branch and hides the banner container.
                    if (TikuFragment.this.getstatementpromptInfoBean.getData().size() > 0) {
                        for (int i = 0; i < TikuFragment.this.getstatementpromptInfoBean.getData().size(); i++) {
                            list.add(TikuFragment.this.getstatementpromptInfoBean.getData().get(i).getAdv_link());
                        }
                        if (ll_banner!=null) {
                            ll_banner.setVisibility(View.VISIBLE);
                        }
                        // Width and height come from the first ad, so the first ad's image size
                        // fixes the banner size.
                        width = getstatementpromptInfoBean.getData().get(0).getAdfirstimgwidth();
                        height = getstatementpromptInfoBean.getData().get(0).getAdfirstimgheight();
                        if (convenientBanner!=null) {
                            // The banner gets RelativeLayout.LayoutParams built from those raw
                            // pixel values, replacing its layout params.
                            convenientBanner.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                            // More than one ad: swiping is on, dots are visible and pages
                            // auto-turn every 3000 ms.
                            if (TikuFragment.this.getstatementpromptInfoBean.getData().size() > 1) {
                                convenientBanner.setManualPageable(true);
                                convenientBanner.setPages(
                                        new CBViewHolderCreator() {
                                            @Override
                                            public Object createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, TikuFragment.this.getstatementpromptInfoBean.getData())
                                        .setPointViewVisible(true)
                                        .startTurning(3000)
                                        .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                                        //设置指示器的方向
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int p) {
                                                // Every tap is reported to the server through
                                                // qbankAdvertisementClick before the destination is
                                                // chosen, including taps that then do nothing.
                                                qbankAdvertisementClick(getstatementpromptInfoBean.getData().get(p).getId());
                                                Bundle bundle = new Bundle();
                                                // The ad type picks the destination; values with no
                                                // case (such as 38, 40 or above 46) only trigger the
                                                // click report.
                                                switch (getstatementpromptInfoBean.getData().get(p).getType()) {
                                                    // Types 1, 2, 3, 45 and 46 reopen MainActivity on a
                                                    // tab index: 0, 2, 1, 4 and 1 respectively.
                                                    case 1:
                                                        //直播
                                                        bundle.putInt("tabPostion", 0);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                    case 2:
                                                        //课程
                                                        bundle.putInt("tabPostion", 2);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                    case 3:
                                                        //题库
                                                        bundle.putInt("tabPostion", 1);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                    case 4:
                                                        //系统课
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        // The system-course screen depends on assigntype 1,
                                                        // 2, 3, 4 or 6. Any other value, such as 5, opens
                                                        // nothing.
                                                        switch (getstatementpromptInfoBean.getData().get(p).getAssigntype()) {
                                                            case 1:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomeNewActivity.class, bundle);
                                                                break;
                                                            case 2:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomePunchCardActivity.class, bundle);
                                                                break;
                                                            case 3:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomeLuboClassActivity.class, bundle);
                                                                break;
                                                            case 4:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomeQianggouClassActivity.class, bundle);
                                                                break;
                                                            case 6:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                                                break;
                                                        }
                                                        break;
                                                    case 5:
                                                        //fm
                                                        switch (getstatementpromptInfoBean.getData().get(p).getContenttype()) {
                                                            // FM content type 8 or 15 opens the album list and 9
                                                            // opens the host list. 10 or 16 opens the audio
                                                            // list; anything else falls back to
                                                            // RecycleViewNewActivity with the id.
                                                            case 8:
                                                            case 15:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                                bundle.putString("type", "0");
                                                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                                                                break;
                                                            case 9:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                                PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                                                                break;
                                                            case 10:
                                                            case 16:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                                bundle.putString("type", "0");
                                                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                                                break;
                                                            default:
                                                                bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                                PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                                                                break;
                                                        }
                                                        break;
                                                    // Type 6 is a deliberate no-op.
                                                    case 6:
                                                        //朗读打卡
                                                        break;
                                                    // Opens the course video screen with from = 1 and
                                                    // the ad parameter as courseId.
                                                    case 7:
                                                        bundle.putInt("from", 1);
                                                        bundle.putString("courseId", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);
                                                        //vip直播
                                                        break;
                                                    case 8:
                                                        //精品课程
                                                        bundle.putString("courseId", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), JingPinKeChengActivity.class, bundle);
                                                        break;
                                                    case 9:
                                                        //直播课堂
                                                        if (ToastUtil.isFastClickOne()) {
                                                            // A fast repeat tap returns before checkliveroom,
                                                            // after the click report has already been sent.
                                                            return;
                                                        }
                                                        checkliveroom(getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        break;
                                                    // Login-gated destinations open PhoneLoginActivity
                                                    // instead when no user is logged in.
                                                    case 10:
                                                        //VIP
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("type", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                            bundle.putString("jumptype", "0");
                                                            bundle.putString("showstatus", "0");
                                                            PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    // Opens the package list with a fixed title, an
                                                    // empty image and package "0".
                                                    case 11:
                                                        //资料包
                                                        bundle.putString("name", "资料包");
                                                        bundle.putString("did", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("image", "");
                                                        bundle.putString("package", "0");
                                                        PassagewayHandler.jumpActivity(getActivity(), PackegListActivity.class, bundle);
                                                        break;
                                                    case 12:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                                                        //藏书阁专辑
                                                        break;
                                                    case 13:
                                                        bundle.putString("zhuboid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                                                        //藏书阁主播
                                                        break;
                                                    // The same parameter id is passed both as
                                                    // MoreBlockListActivity.ID_KEY and as "code".
                                                    case 14:
                                                        //个人转播跳转
                                                        bundle.putString(MoreBlockListActivity.ID_KEY, getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("titleshoworhide", "1");
                                                        bundle.putString("status", "-1");
                                                        bundle.putString("code", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle);
                                                        break;
                                                    case 15:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), FmNewActivity.class, bundle);
                                                        //藏书阁
                                                        break;
                                                    case 16:
                                                        //题库
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), TiKuActivity.class, bundle);
                                                        break;
                                                    // Word-book ads defer to checkworkbook, which
                                                    // decides between opening the book, an exchange
                                                    // dialog and a membership dialog.
                                                    case 21:
                                                        if (User.isLogin(getActivity())) {
                                                            checkworkbook(
                                                                    getstatementpromptInfoBean.getData().get(p).getParam().getParamid(),
                                                                    getstatementpromptInfoBean.getData().get(p).getWordparam().getType(),
                                                                    getstatementpromptInfoBean.getData().get(p).getWordparam().getBuy(),
                                                                    getstatementpromptInfoBean.getData().get(p).getWordparam().getGoldnum());
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 22:
                                                        //VIP月会员
                                                        if (User.isLogin(getActivity())) {
                                                            PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 17:
                                                        bundle.putString("type", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("lantype", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);
                                                        break;
                                                    case 18:
                                                        bundle.putString("languageId", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), WordAddBookActivity.class, bundle);
                                                        break;
                                                    case 19:
                                                        bundle.putString("title", "咨询助教");
                                                        bundle.putString("URL", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), WebContentActivity.class, bundle);
                                                        break;

                                                    case 20:
                                                        bundle.putString("kid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putInt("isdo", 0);
                                                        bundle.putInt("tag", 1);
                                                        // Sets the application-wide
                                                        // RendaVanApplication.shuatitimuid before
                                                        // navigating, so the paper screens can read the id
                                                        // from there.
                                                        RendaVanApplication.shuatitimuid = getstatementpromptInfoBean.getData().get(p).getParam().getParamid();
                                                        // SpUtil.isFirstPage picks PaperFirstActivity or
                                                        // PaperActivity; both get the same bundle.
                                                        if (SpUtil.isFirstPage()) {
                                                            //第一次进入班级与标签合并
                                                            PassagewayHandler.jumpActivity(getActivity(), PaperFirstActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PaperActivity.class, bundle);
                                                        }
                                                        break;
                                                    case 23:
                                                        //推荐
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                            PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 24:
                                                        //精选
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                            PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 25:
                                                        //文章详情
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequArticleDetialActivity.class, bundle);
                                                        break;
                                                    case 26:
                                                        //话题坊详情
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("tagId", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequHuatiDetialActivity.class, bundle);
                                                        break;
                                                    case 27:
                                                        //专栏详情
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanDetialActivity.class, bundle);
                                                        break;
                                                    case 28:
                                                        //推荐列表
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class, bundle);
                                                        break;
                                                    case 29:
                                                        //精选列表
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class, bundle);
                                                        break;
                                                    case 30:
                                                        //话题列表
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequHuatiActivity.class, bundle);
                                                        break;
                                                    case 31:
                                                        //专栏列表
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanActivity.class, bundle);
                                                        break;
                                                    case 32:
                                                        //获取老师的联系方式
                                                        PassagewayHandler.jumpActivity(getActivity(), GetTeachActivity.class);
                                                        break;
                                                    case 33:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                                                        //更多精品系统课
                                                        break;
                                                    // Types 34, 35 and 44 read their URL from different
                                                    // parameter objects (punchclassparam, practice_param
                                                    // and postgraduate_param), while type 36 uses the
                                                    // generic paramid as the URL.
                                                    case 34:
                                                        //H5的跳转 打卡活动
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(p).getPunchclassparam().getUrl());
                                                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 35:
                                                        //H5的跳转
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(p).getPractice_param().getLink());
                                                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 36:
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 37:
                                                        bundle.putString("type", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("lantype", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);
                                                        break;
                                                    // The daily-sentence screen gets the ad's
                                                    // sentenceparam as word_id and an empty skip id.
                                                    case 39:
                                                        bundle.putInt("type_view", 1);
                                                        bundle.putString("word_id", getstatementpromptInfoBean.getData().get(p).getSentenceparam());
                                                        bundle.putString("Sentence_skip_id", "");
                                                        //进入到每日一句
                                                        PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                                                        break;
                                                    // In this multi-page listener, type 41 calls
                                                    // checkSystemCourseOrderBuy without a login check.
                                                    case 41:
                                                        //僵尸课进入系统课
                                                        checkSystemCourseOrderBuy(getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        break;
                                                    // Builds an IWXAPI with the configured app id and
                                                    // launches a mini program by its original id; an
                                                    // empty path opens its home page.
                                                    case 42:
                                                        //微信跳转小程序
                                                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                        //以下是跳转小程序原始id
                                                        req.userName = "YOUR_MINI_PROGRAM_ID";
                                                        //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入query部分，来实现传参效果，如：传入"?foo=bar"。
                                                        req.path = "";
                                                        //正式版:0，测试版:1，体验版:2
                                                        req.miniprogramType = 0;
                                                        api.sendReq(req);
                                                        break;
                                                    case 43:
                                                        PassagewayHandler.jumpActivity(getActivity(), MyInviteActivity.class);
                                                        //我的邀请
                                                        break;
                                                    case 44:
                                                        //校招考试
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(p).getPostgraduate_param().getLink());
                                                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 45:
                                                        // 校招训练营
                                                        bundle.putInt("tabPostion", 4);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                    case 46:
                                                        //考研训练营  口译启航
                                                        bundle.putInt("tabPostion", 1);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                }
                                            }
                                        });
                            } else {
                                // Single ad: dots are hidden and auto-turn is started with 30000
                                // ms, then stopTurning below leaves the page static.
                                convenientBanner.setPages(
                                        new CBViewHolderCreator() {
                                            @Override
                                            public Object createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, TikuFragment.this.getstatementpromptInfoBean.getData())
                                        .setPointViewVisible(false)
                                        .startTurning(30000)
                                        .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                                        //设置指示器的方向
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setOnItemClickListener(new OnItemClickListener() {
                                            // Mostly mirrors the multi-page handler. Differences:
                                            // type 15 opens FMActivity, types 23 and 24 do
                                            // nothing, and type 41 is login-gated.
                                            @Override
                                            public void onItemClick(int p) {
                                                qbankAdvertisementClick(getstatementpromptInfoBean.getData().get(p).getId());
                                                Bundle bundle = new Bundle();
                                                switch (getstatementpromptInfoBean.getData().get(p).getType()) {
                                                    case 1:
                                                        //直播
                                                        bundle.putInt("tabPostion", 0);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                    case 2:
                                                        //课程
                                                        bundle.putInt("tabPostion", 2);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                    case 3:
                                                        //题库
                                                        bundle.putInt("tabPostion", 1);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                    case 4:
                                                        //系统课
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        switch (getstatementpromptInfoBean.getData().get(p).getAssigntype()) {
                                                            case 1:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomeNewActivity.class, bundle);
                                                                break;
                                                            case 2:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomePunchCardActivity.class, bundle);
                                                                break;
                                                            case 3:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomeLuboClassActivity.class, bundle);
                                                                break;
                                                            case 4:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomeQianggouClassActivity.class, bundle);
                                                                break;
                                                            case 6:
                                                                PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                                                break;
                                                        }
                                                        break;
                                                    case 5:
                                                        //fm
                                                        switch (getstatementpromptInfoBean.getData().get(p).getContenttype()) {
                                                            case 8:
                                                            case 15:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                                bundle.putString("type", "0");
                                                                PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiMoreActivity.class, bundle);
                                                                break;
                                                            case 9:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                                PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                                                                break;
                                                            case 10:
                                                            case 16:
                                                                bundle.putString("albumid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                                bundle.putString("type", "0");
                                                                PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                                                break;
                                                            default:
                                                                bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                                PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                                                                break;
                                                        }
                                                        break;
                                                    case 6:
                                                        //朗读打卡
                                                        break;
                                                    case 7:
                                                        bundle.putInt("from", 1);
                                                        bundle.putString("courseId", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);
                                                        //vip直播
                                                        break;
                                                    case 8:
                                                        //精品课程
                                                        bundle.putString("courseId", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), JingPinKeChengActivity.class, bundle);
                                                        break;
                                                    case 9:
                                                        //直播课堂
                                                        if (ToastUtil.isFastClickOne()) {
                                                            return;
                                                        }
                                                        checkliveroom(getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        break;
                                                    case 10:
                                                        //VIP
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("type", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                            bundle.putString("jumptype", "0");
                                                            bundle.putString("showstatus", "0");
                                                            PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 11:
                                                        //资料包
                                                        bundle.putString("name", "资料包");
                                                        bundle.putString("did", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("image", "");
                                                        bundle.putString("package", "0");
                                                        PassagewayHandler.jumpActivity(getActivity(), PackegListActivity.class, bundle);
                                                        break;
                                                    case 12:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
                                                        //藏书阁专辑
                                                        break;
                                                    case 13:
                                                        bundle.putString("zhuboid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);
                                                        //藏书阁主播
                                                        break;
                                                    case 14:
                                                        //个人转播跳转
                                                        bundle.putString(MoreBlockListActivity.ID_KEY, getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("titleshoworhide", "1");
                                                        bundle.putString("status", "-1");
                                                        bundle.putString("code", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle);
                                                        break;
                                                    case 15:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle);
                                                        //藏书阁
                                                        break;
                                                    case 16:
                                                        //题库
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), TiKuActivity.class, bundle);
                                                        break;
                                                    case 21:
                                                        if (User.isLogin(getActivity())) {
                                                            checkworkbook(getstatementpromptInfoBean.getData().get(p).getParam().getParamid(),
                                                                    getstatementpromptInfoBean.getData().get(p).getWordparam().getType(),
                                                                    getstatementpromptInfoBean.getData().get(p).getWordparam().getBuy(),
                                                                    getstatementpromptInfoBean.getData().get(p).getWordparam().getGoldnum());
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }

                                                        break;
                                                    case 17:
                                                        bundle.putString("type", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("lantype", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);
                                                        break;
                                                    case 18:
                                                        bundle.putString("languageId", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), WordAddBookActivity.class, bundle);
                                                        break;
                                                    case 19:
                                                        bundle.putString("title", "咨询助教");
                                                        bundle.putString("URL", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), WebContentActivity.class, bundle);
                                                        break;

                                                    case 20:
                                                        bundle.putString("kid", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putInt("isdo", 0);
                                                        bundle.putInt("tag", 1);
                                                        RendaVanApplication.shuatitimuid = getstatementpromptInfoBean.getData().get(p).getParam().getParamid();
                                                        if (SpUtil.isFirstPage()) {
                                                            //第一次进入班级与标签合并
                                                            PassagewayHandler.jumpActivity(getActivity(), PaperFirstActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PaperActivity.class, bundle);
                                                        }
                                                        break;
                                                    case 22:
                                                        //VIP月会员
                                                        if (User.isLogin(getActivity())) {
                                                            PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 23:
                                                        //推荐
                                                        break;
                                                    case 24:
                                                        //精选
                                                        break;
                                                    case 25:
                                                        //文章详情
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequArticleDetialActivity.class, bundle);
                                                        break;
                                                    case 26:
                                                        //话题坊详情
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("tagId", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequHuatiDetialActivity.class, bundle);
                                                        break;
                                                    case 27:
                                                        //专栏详情
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanDetialActivity.class, bundle);
                                                        break;
                                                    case 28:
                                                        //推荐列表
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class, bundle);
                                                        break;
                                                    case 29:
                                                        //精选列表
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class, bundle);
                                                        break;
                                                    case 30:
                                                        //话题列表
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequHuatiActivity.class, bundle);
                                                        break;
                                                    case 31:
                                                        //专栏列表
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanActivity.class, bundle);
                                                        break;
                                                    case 32:

                                                        //获取老师的联系方式
                                                        PassagewayHandler.jumpActivity(getActivity(), GetTeachActivity.class);
                                                        break;
                                                    case 33:
                                                        bundle.putString("id", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                                                        //更多精品系统课
                                                        break;
                                                    case 34:
                                                        //H5的跳转 打卡活动
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(p).getPunchclassparam().getUrl());
                                                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 35:
                                                        //H5的跳转
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(p).getPractice_param().getLink());
                                                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 36:
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 37:
                                                        bundle.putString("type", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        bundle.putString("lantype", getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);
                                                        break;
                                                    case 39:
                                                        bundle.putInt("type_view", 1);
                                                        bundle.putString("word_id", getstatementpromptInfoBean.getData().get(p).getSentenceparam());
                                                        bundle.putString("Sentence_skip_id", "");
                                                        //进入到每日一句
                                                        PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                                                        break;
                                                    case 41:
                                                        //僵尸课进入系统课
                                                        if (User.isLogin(getActivity())) {
                                                            checkSystemCourseOrderBuy(getstatementpromptInfoBean.getData().get(p).getParam().getParamid());
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 42:
                                                        //微信跳转小程序
                                                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                        //以下是跳转小程序原始id
                                                        req.userName = "YOUR_MINI_PROGRAM_ID";
                                                        //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入query部分，来实现传参效果，如：传入"?foo=bar"。
                                                        req.path = "";
                                                        //正式版:0，测试版:1，体验版:2
                                                        req.miniprogramType = 0;
                                                        api.sendReq(req);
                                                        break;
                                                    case 43:
                                                        PassagewayHandler.jumpActivity(getActivity(), MyInviteActivity.class);
                                                        //我的邀请
                                                        break;
                                                    case 44:
                                                        //校招考试
                                                        if (User.isLogin(getActivity())) {
                                                            bundle.putString("url", getstatementpromptInfoBean.getData().get(p).getPostgraduate_param().getLink());
                                                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                                        }
                                                        break;
                                                    case 45:
                                                        // 校招训练营
                                                        bundle.putInt("tabPostion", 4);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;
                                                    case 46:
                                                        //考研训练营  口译启航
                                                        bundle.putInt("tabPostion", 1);
                                                        PassagewayHandler.jumpActivity(getActivity(), MainActivity.class, bundle);
                                                        break;

                                                }
                                            }
                                        });
                                // Stopping right after startTurning keeps a lone ad from cycling.
                                convenientBanner.stopTurning();
                            }
                        }
                    } else {
                        //暂时没有广告，隐藏广告栏
                        if (ll_banner != null) {
                            // No ads: the container is hidden; the null check covers a reply
                            // arriving after the view is gone.
                            ll_banner.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), getstatementpromptInfoBean.getMsg());
                }
            }

            // Network failures leave the banner as it was, without any message.
            @Override
            public void onFail(OkHttpException e) {

            }

        });
    }

    /**
     * Checks whether the course order was already bought and opens the matching screen. The
     * server's data field is either "0" or an order id.
     */
    private void checkSystemCourseOrderBuy(String courseid) {
        final BaseRequestBean bean = new BaseRequestBean();
        final Map<String, String> map = new HashMap<>();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getContext());
            bean.token = User.getToken(getContext());
            bean.id = courseid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = new Gson().toJson(bean);
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", json);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().checkSystemCourseOrderBuy(map), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean body) {
                Bundle bundle = new Bundle();
                // "0" opens the video screen with the course id; any other value is passed as
                // order_id to the course detail screen.
                if ("0".equals(body.data)) {
                    bundle.putString("courseId", courseid);
                    PassagewayHandler.jumpActivity(getContext(), SystemClassVideoActivity.class, bundle);
                } else {
                    bundle.putString("order_id", body.data);
                    PassagewayHandler.jumpActivity(getContext(), SystemClassDetilsActivity.class, bundle);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    /**
     * Saves a language choice made in ChooseLangDialog on the server, then reloads the catalogue
     * so the new language is rendered.
     */
    private void sendDataToSave(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            // The content is inserted unquoted, so it must itself be JSON text. For example,
            // {"id":"3"} yields ...,"conten":{"id":"3"}}.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"conten\":" + json + "}";
        } catch (Exception e) {
            e.printStackTrace();
            // When building the body throws, json is set to null and that null is what gets passed
            // to encrypt.
            json = null;
        }
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", json);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().SaveData(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend body) {
                // Success reloads the catalogue so the saved language becomes active.
                if (body.getCode().equals("10000")) {
                    //刷新页面
                    downloadTitleData();
                } else if (body.getCode().equals("10016") || body.getCode().equals("10017") || body.getCode().equals("10018") || body.getCode().equals("10019")) {
                    //重新登陆
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, body.getMsg());
                    // Codes 10016 to 10019 open a logout prompt that cannot be dismissed by
                    // touching outside it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    // Any other code only reports that saving failed; langid and the stored
                    // language id have already been changed by the caller.
                    Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Network failures show the error message centered on screen.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * connect() does not wait for the connection, so isConnected usually takes its retry branch on
     * the first call.
     */
    private void socketConn() {
        mSocket.connect();
        isConnected();
    }

    /**
     * Polls the socket once per second until it reports connected, then binds onLogin to both push
     * events and stops polling.
     */
    private void isConnected() {
        if (mSocket.connected()) {
            // Both events share one listener; the initial and the pushed notices go through the
            // same pin logic.
            mSocket.on("initmsg", onLogin);
            mSocket.on("pushmsg", onLogin);
            LogUtil.e("socket", "sock连接成功");
            //成功的话，需要进行关闭
            if (mHandler != null) {
                // Clears any pending retry so polling stops once connected.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        } else {
            LogUtil.e("socket", "sock连接失败重新连接");
            // Each failed check replaces mHandler with a new handler that calls isConnected again
            // when its message fires.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0) {
                        isConnected();
                    }
                }
            };
            // The retry fires after 1000 ms; onDestroy cancels it through mHandler.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Tears down in reverse of setup: EventBus, pending retries, socket listeners, then the
     * connection itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // off uses the same listener instance passed to on, so exactly these registrations are
        // removed.
        mSocket.off("initmsg", onLogin);
        mSocket.off("pushmsg", onLogin);
        mSocket.disconnect();
        mSocket.close();
    }

    /**
     * The login screen posts the string "loginSuccess"; any other string is ignored.
     */
    @Subscribe
    public void onEvent(String string) {
        if ("loginSuccess".equals(string)) {
            downloadTitleData();
        }
    }

    /**
     * Sets a list view's height to fit all its rows so it can sit inside a scrolling parent. For
     * an ExpandableListView the adapter returned is the flattened one, so expanded children are
     * counted.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is inflated fresh without a recycled view, so the cost grows with the row
            // count.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, giving each row its natural
            // height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        /**  listView.getDividerHeight()获取子项间分隔符占用的高度
         * params.height最后得到整个ListView完整显示需要的高度
         */
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus one divider between each pair. For example, rows of 120, 80 and 100 px with a
        // 2 px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Request code 200 reloads the catalogue; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode) {
            try {
                //进行更新界面
                downloadTitleData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Guard for entries that need a language: it shows a toast and returns false until langid is
     * set.
     */
    private boolean onClickType() {
        if (langid == null || langid.isEmpty()) {
            MessageHandler.showToast(getActivity(), "请先选择题库类型");
            return false;
        }
        return true;
    }


    /**
     * Callback with confirm and cancel methods; setListener uses it for pushed notices.
     */
    public interface APPChoosePayWayListener {
        void sure(String id);

        void quexiao();
    }

    /**
     * Both orientations re-inflate the layout and re-render from the cached catalogue, without a
     * network call. getJsonData then picks 4 or 3 grid columns from the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                setContentView(R.layout.fragment_tiku);
                // Rendering is skipped when nothing has been cached yet, for example before the
                // first successful download.
                if (!"".equals(SpUtil.geTiku()) && !SpUtil.geTiku().isEmpty()) {
                    LogUtil.e("1===================");
                    getJsonData(SpUtil.geTiku());
                }
                break;
            default: //竖屏

                setContentView(R.layout.fragment_tiku);
                if (!"".equals(SpUtil.geTiku()) && !SpUtil.geTiku().isEmpty()) {
                    LogUtil.e("2===================");
                    getJsonData(SpUtil.geTiku());
                }
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Parses catalogue JSON and rebuilds the icon grid, the expandable paper list and the current
     * language. It serves fresh replies from downloadTitleData and the cached copy alike, and any
     * exception is only printed.
     */
    private void getJsonData(String backLanguage) {

        try {
            // Stored before parsing, so langmess holds the raw text even if parsing then fails.
            langmess = backLanguage;
            newbacklanguageBean = new Gson().fromJson(backLanguage, NewbacklanguageBean.class);
            // Only code "10000" renders; codes 10016 to 10019 show the logout prompt; other codes
            // change nothing but still reach the listener setup below.
            if (newbacklanguageBean.getCode().equals("10000")) {
                // Banner ads are requested for the catalogue's subject id on each successful
                // render.
                qbankAdvertisement(newbacklanguageBean.getData().getLanguage().getSubjectid());
                // Landscape uses 4 columns and portrait 3. Six icons fill two rows either way: 3 +
                // 3 or 4 + 2.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                    //横屏
                    gridLayoutManager = new MyGridLayoutManager(getActivity(), 4) {
                        // Default item params use full width and wrapped height, so each cell
                        // fills its column.
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(
                                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    };
                    // Scrolling is turned off so the grid does not scroll on its own inside the
                    // page's pull-to-refresh container.
                    gridLayoutManager.setScrollEnabled(false);
                }else {
                    gridLayoutManager = new MyGridLayoutManager(getActivity(), 3) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(
                                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    };
                    gridLayoutManager.setScrollEnabled(false);
                }
                recyclerViewType.setLayoutManager(gridLayoutManager);
                // A new adapter and click listener are installed on every render instead of
                // updating the old adapter.
                tikuTypeAdapter = new TikuTypeAdapter(getActivity());
                recyclerViewType.setAdapter(tikuTypeAdapter);
                tikuTypeAdapter.setNewData(newbacklanguageBean.getData().getIndexicon());
                //点击事件分析
                tikuTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Fast repeat taps are dropped before any navigation.
                        if (ToastUtil.isFastClick()) {
                            return;
                        }
                        NewbacklanguageBean.DataBean.IndexiconBean item = (NewbacklanguageBean.DataBean.IndexiconBean) adapter.getItem(position);
                        // The icon's sort value, not its position, picks the action; values
                        // outside 1 to 6 do nothing.
                        switch (item.getSort()) {
                            case 1:
                                // Entries 1, 3 and 6 need a selected language and pass
                                // SpUtil.getLanguageId() as lantype or lanid.
                                if (!onClickType()) {
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("lantype", SpUtil.getLanguageId());
                                bundle.putString("tid", langid);
                                PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);
                                //题库资料包
                                break;
                            case 2:
                                //我的错题本
                                if (User.isLoginAndShowMessage(getActivity())) {
                                    // Starts MyFileGridActivity directly with the language and
                                    // langid as extras; isLoginAndShowMessage gates it.
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("tid", langid);
                                    bundle1.putString("lantype", SpUtil.getLanguageId());
                                    Intent intent = new Intent(getActivity(), MyFileGridActivity.class);
                                    intent.putExtras(bundle1);
                                    startActivity(intent);

                                }
                                break;
                            case 3:
                                //vip模拟卷
                                if (!onClickType()) {
                                    return;
                                }

                                // Not logged in sends the user to the login screen instead of the
                                // payment screen.
                                if (User.isLogin(getActivity())) {
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("type", SpUtil.getLanguageId());
                                    bundle3.putString("jumptype", "0");
                                    bundle3.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle3);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                                break;
                            case 4:
                                //题库收藏
                                if (User.isLogin(getActivity())) {
                                    PassagewayHandler.jumpActivity(getActivity(), MyCollectActivity.class);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                                break;
                            case 5:
                                //错题
                                if (User.isLoginAndShowMessage(getActivity())) {
                                    PassagewayHandler.jumpActivity(getActivity(), PaperForErrorBankActivity.class);
                                }
                                break;
                            case 6:
                                //查看专项练习
                                if (!onClickType()) {
                                    return;
                                }
                                Bundle bundle2 = new Bundle();
                                // The special-practice screen receives the raw catalogue JSON and
                                // builds its own view of it.
                                bundle2.putString("list", langmess);
                                bundle2.putString("lanid", SpUtil.getLanguageId());
                                bundle2.putString("jumptype", "0");
                                PassagewayHandler.jumpActivity(getActivity(), ClassificationQusetionGridV2Activity.class, bundle2);
                                break;
                        }
                    }
                });
                // The list the listeners read and the adapter's list come from the same getter
                // call chain, keeping group positions aligned.
                mDataList = newbacklanguageBean.getData().getLanguage().getList();
                newOldPaperAdapter = new NewOldPaperAdapter(getActivity(), newbacklanguageBean.getData().getLanguage().getList());
                // A null group indicator removes the default expand arrow.
                yuzhonglistview.setGroupIndicator(null);
                yuzhonglistview.setAdapter(newOldPaperAdapter);
                // Height is fixed once after the adapter is set and again on each expand or
                // collapse, because the row count changes.
                setListViewHeight(yuzhonglistview);
                // Sets the active language from the reply, which unlocks the entries guarded by
                // onClickType.
                langid = newbacklanguageBean.getData().getLanguage().getId();
                choosename.setText(newbacklanguageBean.getData().getLanguage().getName());

                //重新保存当前语种
                SpUtil.setLanguageId(langid);
                // The language id and name are written back to SpUtil so a later logged-out
                // download can send lid.
                SpUtil.setLanguageShequName(newbacklanguageBean.getData().getLanguage().getName());
            } else if (newbacklanguageBean.getCode().equals("10016") || newbacklanguageBean.getCode().equals("10017") || newbacklanguageBean.getCode().equals("10018") || newbacklanguageBean.getCode().equals("10019")) {
                //重新登陆
                LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, newbacklanguageBean.getMsg());
                // The logout prompt cannot be dismissed by touching outside it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            // These listeners are set whatever the reply code was, and they read the mDataList
            // field at event time.
            yuzhonglistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // A group with children records its expanded state in the data and resizes the
                    // list to show the new rows.
                    if (mDataList.get(groupPosition).getList().size() > 0) {
                        mDataList.get(groupPosition).setStatus(true);//展开
                        setListViewHeight(yuzhonglistview);
                    } else {
                        // A group with no children opens its papers instead of expanding, using a
                        // PaperTitle built from the group's own JSON.
                        Bundle bundle = new Bundle();
                        JSONObject json = JsonHandle.getJSON(new Gson().toJson(mDataList.get(groupPosition)));
                        PaperTitle paperTitle = new PaperTitle(json);
                        bundle.putSerializable(TYPE_OBJ_KEY, paperTitle);
                        // ptype and ctype both carry the group id.
                        bundle.putString("ptype", mDataList.get(groupPosition).getId());
                        bundle.putString("ctype", mDataList.get(groupPosition).getId());
                        PassagewayHandler.jumpActivity(getActivity(), PaperGridActivity.class, bundle);
                    }
                }
            });
            // Collapsing mirrors expanding: groups with children record the closed state, and
            // empty groups open the paper grid again.
            yuzhonglistview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    if (mDataList.get(groupPosition).getList().size() > 0) {
                        mDataList.get(groupPosition).setStatus(false);//收起
                        // The data set is refreshed before resizing, so the height is measured
                        // against the collapsed rows.
                        newOldPaperAdapter.notifyDataSetChanged();
                        setListViewHeight(yuzhonglistview);
                    } else {
                        Bundle bundle = new Bundle();
                        JSONObject json = JsonHandle.getJSON(new Gson().toJson(mDataList.get(groupPosition)));
                        PaperTitle paperTitle = new PaperTitle(json);
                        bundle.putSerializable(TYPE_OBJ_KEY, paperTitle);
                        bundle.putString("ptype", mDataList.get(groupPosition).getId());
                        bundle.putString("ctype", mDataList.get(groupPosition).getId());
                        PassagewayHandler.jumpActivity(getActivity(), PaperGridActivity.class, bundle);
                    }

                }
            });


        } catch (Exception e) {
            // Any parse or view error stops the render part-way and is only printed, leaving the
            // screen as far as it got.
            e.printStackTrace();
        }

    }

    /**
     * Shows the "enter new word study" dialog whose confirm button opens the word screen. The
     * tv_start_word click uses it when SpUtil.isNewWord is false.
     */
    private void setNewWord() {
        DialogWordOver dialogWordOver = new DialogWordOver(getContext(), "进入新版背单词", "如需恢复旧版背单词功能和数据请前往【我的】进入【设置】页开启【旧版背单词】即可");
        dialogWordOver.setStyle(R.style.ActionSheetDialogStyle);
        dialogWordOver.setShoreListener(new DialogWordOver.setShoreListener() {
            @Override
            public void setShoreActivity() {
                // Confirming while logged out leads to the login screen.
                if (User.isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wid", "");
                    // SpUtil.isNewOldWord chooses BeiDanCiActivity, otherwise WordHomeActivity is
                    // opened with an empty wid.
                    if (SpUtil.isNewOldWord()) {
                        PassagewayHandler.jumpActivity(getActivity(), BeiDanCiActivity.class);
                    } else {
                        PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                    }
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
        dialogWordOver.show();
    }

    /**
     * Requests the language catalogue, caches it and renders it. Logged-in users are identified by
     * token; logged-out users send a stored language id or subject id so the server can pick the
     * catalogue.
     */
    public void downloadTitleData() {
        Map<String, String> parmas = new HashMap<>();
        String json = null;
        try {
            if (User.isLogin(getActivity())) {
                // Logged-in users also get the VIP expiry check on each catalogue load.
                downloadData(0);
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
            } else {
                // Priority without login: lid first, then subjectid, then neither. For example, a
                // stored language "5" sends "lid":"5" even when a subject id is also stored.
                if (!SpUtil.getLanguageId().isEmpty()) {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"lid\":\"" + SpUtil.getLanguageId() + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                } else if (!SpUtil.getSubjectId().isEmpty()) {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                } else {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the body threw, json is still null when it reaches encrypt.
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        parmas.put("encode_mcaesdata", json);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().getBackLanguage(parmas), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean body) {
                // Ends the pull-to-refresh spinner started by the user; it is null-checked because
                // the view may be gone.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // The typed reply is turned back into JSON so the same string can be cached and
                // parsed as NewbacklanguageBean.
                String backLanguage = new Gson().toJson(body);
                // The cached copy feeds later re-renders on rotation and on network failure.
                SpUtil.setTiku(backLanguage);
                LogUtil.e("3===================");
                getJsonData(backLanguage);
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Error code "-1" is not shown as a toast; every other code is.
                if (!e.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                }
                // A failed download falls back to the last cached catalogue when there is one.
                if (!"".equals(SpUtil.geTiku()) && !SpUtil.geTiku().isEmpty()) {
                    LogUtil.e("4===================");
                    getJsonData(SpUtil.geTiku());
                }
            }
        });

    }


    /**
     * Fetches question-bank VIP data and decides whether to show the overdue or the expiring
     * reminder. The type argument is not used in the request.
     */
    private void downloadData(int type) {
        Map<String, String> parmas = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getContext()) + "\",\"token\":\"" + User.getToken(getContext()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        parmas.put("encode_mcaesdata", json);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getQuestionBankVipData(parmas), new IResponseListener<QuestionBankVipRenewalBeam>() {
            @Override
            public void onSuccess(QuestionBankVipRenewalBeam body) {
                mJinBi = body;
                if (mJinBi.getCode().equals("10000")) {
                    // An end_time of 0 shows no reminder.
                    if (0 != mJinBi.data.end_time) {
                        // is_end 1 means already expired and takes priority over the five-day
                        // reminder.
                        if (1 == mJinBi.data.is_end) {
                            setReadingOverdueDialog();
                        } else {
                            //5天续费提醒
                            if (mJinBi.data.end_time > 0) {
                                // Today's date and end_time (seconds scaled by 1000 to
                                // milliseconds) are both turned into date strings for
                                // TimeUtils.getGapCount.
                                String time = TimeUtils.getNowTimeDate();
                                String des = TimeUtils.millis2Date(mJinBi.data.end_time * 1000);
                                // The reminder shows only when the gap is 5 or less and
                                // auto-renewal is off (auto_renew_status 0).
                                if (TimeUtils.getGapCount(time, des) <= 5 && mJinBi.data.auto_renew_status == 0) {
                                    setReadingExpireDialog();
                                }
                            }
                        }
                    }
                } else if (mJinBi.getCode().equals("10018")) {
                    // Code 10018 sends the user straight to the login screen.
                    PassagewayHandler.jumpActivity(getContext(), PhoneLoginActivity.class);
                } else {
                    // Any other code shows a generic data error toast.
                    Toast.makeText(getContext(), "返回数据错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });
    }

    /**
     * 题库即将到期提醒
     */
    private void setReadingExpireDialog() {
        // The flag is set once the user confirms, so the reminder then stops appearing on later
        // checks.
        if (!SpUtil.isTiKuExpire()) {
            if (dialogExpire == null) {
                dialogExpire = new DialogTikuExpire(getContext(), "language_id");
                dialogExpire.setStyle(R.style.ActionSheetDialogStyle);
                dialogExpire.setCanceledOnTouchOutside(false);
                // Neither outside touches nor the back key close it; only its own button does.
                dialogExpire.setCancelable(false);
                dialogExpire.setShoreListener(new DialogTikuExpire.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        // Confirming only records the flag; no navigation follows.
                        SpUtil.setTiKuExpire(true);
                    }
                });
            }
            dialogExpire.show();
        }
    }


    /**
     * 题库到期提醒
     */
    private void setReadingOverdueDialog() {
        // Same once-only pattern as the expiry reminder, with its own flag.
        if (!SpUtil.isTiKuOVerdue()) {
            if (dialogOverdue == null) {
                dialogOverdue = new DialogTikuOVerdue(getContext());
                dialogOverdue.setStyle(R.style.ActionSheetDialogStyle);
                dialogOverdue.setCanceledOnTouchOutside(false);
                dialogOverdue.setCancelable(false);
                dialogOverdue.setShoreListener(new DialogTikuOVerdue.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        // Confirming records the flag and opens the VIP payment screen.
                        SpUtil.setTiKuOVerdue(true);
                        PassagewayHandler.jumpActivity(getContext(), VIPPayMeneyActivity.class);
                    }
                });
            }
            dialogOverdue.show();
        }
    }

    /**
     * Handles the header and card buttons bound by ButterKnife. A fast-click guard runs first.
     */
    @OnClick({R.id.tvBiji, R.id.tv_Biji, R.id.tv_data_gram, R.id.tv_start_word, R.id.chooselange, R.id.choosename, R.id.tv_tk_history, R.id.tv_tiku_collect})
    public void onViewClicked(View view) {
        if (ToastUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.choosename:
            case R.id.chooselange:
                // The dialog is shown before being set non-cancelable, and its listener is
                // attached after show.
                ChooseLangDialog mdialog = new ChooseLangDialog(getActivity(), R.style.DialogTheme);
                mdialog.show();
                mdialog.setCanceledOnTouchOutside(false);
                mdialog.setAPPChoosePayWayListener(new com.cn.rendavan.dialog.ChooseLangDialog.APPChoosePayWayListener() {
                    @Override
                    public void sure(String content, String langName, String language) {
                        mdialog.dismiss();
                        // langid and the stored language are updated before the server confirms,
                        // so the UI switches even if saving fails.
                        langid = language;
                        SpUtil.setLanguageId(language);
                        SpUtil.setLanguageShequName(langName);
                        // Logged in: the choice is saved on the server and sendDataToSave reloads
                        // on success. Logged out: the catalogue is reloaded at once with the new
                        // stored lid.
                        if (User.isLogin(getActivity())) {
                            sendDataToSave(content);
                            choosename.setText(langName);
                        } else {
                            downloadTitleData();
                            choosename.setText(langName);
                        }
                        // Also stores "id,name" under TIKUYUZHONGCODE, for example "5,English".
                        AppsLocalConfig.saveConfig(getActivity(), "TIKUYUZHONGCODE", "TIKUYUZHONGCODE", language + "," + langName, 5,true);
                    }


                    @Override
                    public void quexiao() {
                        mdialog.dismiss();
                    }
                });
                break;
            case R.id.tvBiji:
            case R.id.tv_Biji:
                //笔记
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), TikuBijiActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.tv_data_gram:
                // The data-package button needs a selected language.
                if (!onClickType()) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("lantype", SpUtil.getLanguageId());
                PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle3);
                //资料包
                break;
            case R.id.tv_start_word:
                if (User.isLogin(getActivity())) {
                    // SpUtil.isNewWord lets the user straight in; otherwise the notice dialog from
                    // setNewWord is shown first.
                    if (SpUtil.isNewWord()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wid", "");
                        if (SpUtil.isNewOldWord()) {
                            PassagewayHandler.jumpActivity(getActivity(), BeiDanCiActivity.class);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                        }
                    } else {
                        setNewWord();
                    }
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            case R.id.tv_tiku_collect:
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), MyCollectActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
                break;
            // Opens history with the current langid, which may be empty since this entry has no
            // onClickType guard.
            case R.id.tv_tk_history:
                Bundle bundle = new Bundle();
                bundle.putString("langid", langid);
                PassagewayHandler.jumpActivity(getActivity(), PaperHistoryActivity.class, bundle);
                break;
        }
    }

    /**
     * Page holder for ConvenientBanner. createHolder makes one per page, so each holder keeps its
     * own ImageView between createView and UpdateUI.
     */
    public class NetworkImageHolderView implements Holder<GettibannnerBean.DataBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches the image to the banner size set from the first ad.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GettibannnerBean.DataBean data) {

            // adv_link is loaded as the image URL, with the default banner drawable as
            // placeholder.
            GlideUtil.showRectCrop(data.getAdv_link(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    /**
     * 校验词书是否过期  wid 为wordbookid
     *
     * @param wid
     */
    private void checkworkbook(String wid, int type, int buy, String goldnum) {
        // Checks a word book before opening it. data.code "1" opens it directly; otherwise type
        // and buy from the ad decide between opening, a points-exchange dialog and a membership
        // dialog.
        Map<String, String> parmas = new HashMap<>();
        String json = null;
        try {
            // wid is concatenated into the JSON string as given, so it must not contain quotes.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        parmas.put("encode_mcaesdata", json);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkworkbook(parmas), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean body) {
                // A non-success code shows the server message; a network failure shows nothing.
                if ("10000".equals(body.getCode())) {
                    //词书操作看是否过期
                    if ("1".equals(body.getData().getCode())) {
                        // Every path that opens WordHomeActivity passes the book id as wid.
                        if (User.isLogin(getActivity())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", wid);
                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                    } else {
                        //跳转时判断不同类型的积分兑换
                        if (type == 2) {
                            //积分兑换
                            if (buy == 1) {
                                // Type 2 (points exchange): buy 1 opens the book directly,
                                // anything else asks for the exchange first.
                                if (User.isLogin(getActivity())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                            } else {
                                //弹窗提醒是否兑换
                                DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(getActivity(), R.style.DialogTheme);
                                // The dialog is shown before setdata supplies the gold cost and
                                // book id.
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, wid);
                                // After a confirmed exchange the book opens with the same wid.
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        if (User.isLogin(getActivity())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", wid);
                                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                        }
                                    }

                                    @Override
                                    public void quexiao() {
                                        mDuiHuandialog.dismiss();
                                    }
                                });


                            }
                        } else if (type == 3) {
                            // Type 3: buy 1 opens the book; otherwise the membership dialog is
                            // shown with the book id.
                            if (buy == 1) {
                                if (User.isLogin(getActivity())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                            } else {
                                //开通会员弹窗
                                KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(getActivity(), R.style.DialogTheme);
                                dialog.setdata(wid);
                                dialog.show();
                            }
                        } else if (type != 4 && buy == 1) {
                            // Any other type except 4 opens the book only when buy is 1; type 4 or
                            // an unbought book does nothing.
                            if (User.isLogin(getActivity())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("wid", wid);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), body.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * 记录题库首页广告
     */

    public void qbankAdvertisementClick(String advid) {
        // Reports an ad click with the ad id. Both callbacks are empty, so the result never
        // affects navigation.
        Map<String, String> parmas = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(getActivity());
            bean.token = User.getToken(getActivity());
            bean.id = advid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        parmas.put("encode_mcaesdata", json);
        RetrofitClientUrlNew.request(getActivity(), RetrofitClientUrlNew.createApi().qbankAdvertisementClick(parmas), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean body) {

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }


    /**
     * 获取直播间信息
     *
     * @param liveId 直播间id
     */
    private void checkliveroom(String liveId) {
        // Loads live-room details, works out whether the room is past its close time, and routes
        // by pay type: direct entry, course screen, or invitation-code check.
        Map<String, String> parmas = new HashMap<>();
        String json = null;
        try {
            // liveId is sent as lid by string concatenation, like the other hand-built bodies.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"lid\":\"" + liveId + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        parmas.put("encode_mcaesdata", json);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkliveroom(parmas), new IResponseListener<CheckLiveRoomBean>() {

            @Override
            public void onSuccess(CheckLiveRoomBean body) {
                // This reply's code is numeric, unlike the string codes of the other replies.
                if (10000 == body.getCode()) {
                    int playtype = 0;//1表示已过关闭时间，其余为0
                    long sysTime = System.currentTimeMillis();
                    // closetime and kktime are second timestamps scaled to milliseconds, for
                    // example "1000" becomes 1,000,000.
                    long playTime = Long.parseLong(body.getData().getClosetime()) * 1000;//在此时间之后就不允许看了。
                    long liveTime = Long.parseLong(body.getData().getKktime()) * 1000;
                    // playtype is 1 only when now is past both start and close time. With start
                    // 1,000,000 and close 5,000,000 ms, now 6,000,000 gives 1, while 3,000,000 or
                    // 500,000 give 0.
                    if (sysTime >= liveTime) {
                        if (sysTime > playTime) {
                            //进入到回放的地方
                            playtype = 1;
                        } else if (liveTime < sysTime) {
                            //直播进行中
                            playtype = 0;
                        } else {
                            //刚好等于自己的开始时间
                            playtype = 0;
                        }
                    } else {
                        //直播尚未开始
                        playtype = 0;
                    }
                    // Pay types 0 and 1 go straight to requestLiveStatus; other values outside 0
                    // to 3 do nothing.
                    switch (body.getData().getPaytype()) {
                        case 0://只要密码
                        case 1://密码和先进商
                            requestLiveStatus(body.getData().getChannel(), body.getData().getLivevid(), body.getData().getId(), playtype);
                            break;
                        case 2://没有密码只需要先进商
                            // The room image is put in the application-wide
                            // RendaVanApplication.liulanjiluimage before the course screen opens.
                            RendaVanApplication.liulanjiluimage = body.getData().getImages();
                            // Opens the course screen in portrait with the room id, the bound
                            // video as courseId, and isVlmsOnline false.
                            Intent intent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, body.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", body.getData().getName());
                            bundle.putString("courseId", body.getData().getBind_video_id());
                            bundle.putString("image", body.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            startActivity(intent);
                            break;
                        case 3://密码，外加时间
                            // An empty stored value means no reservation record for this room, so
                            // the invitation-code dialog is required.
                            String str = (String) AppsLocalConfig.readConfig(getActivity(), "yuyuezhiboke" + body.getData().getId(), "yuyuezhiboke" + body.getData().getId(), "", 5);
                            if (str.isEmpty() && str.equals("")) {
                                //没有预约记录，弹出邀请码弹窗
                                YaoQingMaDialog dialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                //拦截事件
                                dialog.show();
                                //初始化数据
                                dialog.initdata(body.getData().getId(), body.getData().getKefuname(), "");
                                // Clearing these flags lets the dialog's input take focus and
                                // receive the soft keyboard.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                // The keyboard starts hidden and the window resizes when it opens.
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // playtype is reassigned above, so it is not effectively final;
                                // this copy lets the anonymous listener capture it.
                                int finalPalyType1 = playtype;
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(body.getData().getChannel(), body.getData().getLivevid(), body.getData().getId(), finalPalyType1);

                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // Reads the stored time of the last accepted invitation code for
                                // this room, in milliseconds.
                                long f = Long.parseLong((String) AppsLocalConfig.readConfig(getActivity(), "yaoqingmayouxiaoqi" + body.getData().getId(), "yaoqingmayouxiaoqi" + body.getData().getId(), "", 5));
                                // 1000 × 60 × 60 × 24 = 86,400,000 ms. A code accepted 3,600,000
                                // ms ago passes, while one from 90,000,000 ms ago asks again.
                                if (sysTime - f < (1000 * 60 * 60 * 24)) {
                                    //邀请码在24小时之内，直接进入
                                    requestLiveStatus(body.getData().getChannel(), body.getData().getLivevid(), body.getData().getId(), playtype);
                                } else {
                                    //邀请码已经过期，需要重新输入
                                    YaoQingMaDialog dialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                    //拦截事件
                                    dialog.show();
                                    //初始化数据
                                    dialog.initdata(body.getData().getId(), body.getData().getKefuname(), "");
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    int finalPalyType = playtype;
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(body.getData().getChannel(), body.getData().getLivevid(), body.getData().getId(), finalPalyType);

                                        }

                                        @Override
                                        public void quexiao() {
                                        }
                                    });
                                }
                            }
                            break;
                    }
                } else {
                    // A non-success code shows the server message as a toast.
                    ToastUtil.show(getActivity(), body.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                // Network failure shows a generic request-failed toast.
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestLiveDetail(String liveId, Consumer<String> consumer) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
    }


    /**
     * 点击直播间请求状态
     *
     * @param channel 频道号
     * @param liveVid 直播视频id
     * @param lid     直播间id
     */
    private void requestLiveStatus(String channel, String liveVid, String lid, int playtype) {
    }


    /**
     * 跳转到直播间
     *
     * @param channel
     * @param liveId
     * @param landscape 是否横屏退出 true竖屏退出
     */
    private void startActivityForLive(String channel, String liveId, boolean landscape, String lid, String liveTitle, int playtype) {
    }

}
