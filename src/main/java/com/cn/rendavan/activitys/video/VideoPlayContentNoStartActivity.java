/*
 * Plays the lessons of one recorded course in a Polyv SDK video view, with detail, contents and
 * reply tabs below it. onCreate injects the views, finds the overlays in initUI and reads the
 * intent in initActivity (which also calls downloadData) before setVideoView configures the
 * player, so vid and the overlays already exist when play runs. downloadData rebuilds the three
 * tab fragments and fills allVideoList. Picking a lesson runs uploadVidoe, then
 * checkuserclasstype, then setVid, which saves the previous lesson's progress and loads the new
 * vid. Each request body is JSON, AES-encrypted with AES_KEY and AES_IV and sent under
 * encode_mcaesdata, and a Socket.IO pushmsg event updates tv_tip.
 */
package com.cn.rendavan.activitys.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.TopBean;
import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.play.PlayOrderActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.VideoHistory;
import com.cn.rendavan.box.VideoInfo;
import com.cn.rendavan.dao.DBHandler;
import com.cn.rendavan.dialog.DialogMoneyRule;
import com.cn.rendavan.dialog.DialogNoVideo;
import com.cn.rendavan.dialog.DialogTimeOver;
import com.cn.rendavan.dialog.DialogVideoClassHaiBao;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.WiFiTiXingDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.VideoReplyFragment;
import com.cn.rendavan.fragments.video.VideoClassDetialFragment;
import com.cn.rendavan.fragments.video.VideoContentsListFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvPlayerVolumeView;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.PolyvScreenUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.PolyvLoadingLayout;
import com.cn.rendavan.views.PolyvPlayerAnswerView;
import com.cn.rendavan.views.PolyvPlayerAuxiliaryVideoView;
import com.cn.rendavan.views.PolyvPlayerLightView;
import com.cn.rendavan.views.PolyvPlayerMediaControllerJinPing;
import com.cn.rendavan.views.PolyvPlayerPlayErrorView;
import com.cn.rendavan.views.PolyvPlayerPlayRouteView;
import com.cn.rendavan.views.PolyvPlayerPreviewView;
import com.cn.rendavan.views.PolyvPlayerProgressView;
import com.cn.rendavan.views.PolyvTouchSpeedLayout;
import com.cn.rendavan.views.ScrollingTextView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.widget.SetIndicator;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.util.ScreenTool;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLongTouchListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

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
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Implements DialogMoneyRule's listener so that the dialog opened from tv_rule can call
 * setDialogMoneyRuleCallBack on this activity. Most state lives in fields that several callbacks
 * share, such as vid, newId, upId, fastForwardPos, isBuy and allVideoList, so a change to one flow
 * usually affects the others.
 */
public class VideoPlayContentNoStartActivity extends BaseActivity implements DialogMoneyRule.setDialogMoneyRuleListener {

    /**
     * Tag for the brightness, volume and swipe gesture logs written in setVideoView.
     */
    private static final String TAG = "VideoPlayActivity";
    // 请求数据加密用的密钥与偏移量
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "0123456789ABCDEF";
    private FragmentManager fragmentManager;
    // 视频view
    @ViewInject(R.id.polyv_video_view)
    public static PolyvVideoView videoView;
    /**
     * Created in initUI with DialogTheme. setVid and deleteCollic dismiss it.
     */
    private LoadDialog mDialog;
    // 媒体控制器
    @ViewInject(R.id.polyv_player_media_controller)
    private PolyvPlayerMediaControllerJinPing mediaController;
    // 视频预览View
    @ViewInject(R.id.polyv_player_first_start_view)
    private PolyvPlayerPreviewView firstStartView;
    // 播放异常view
    @ViewInject(R.id.polyv_player_play_error_view)
    private PolyvPlayerPlayErrorView playErrorView;
    // 播放线路切换view
    @ViewInject(R.id.polyv_player_play_route_view)
    private PolyvPlayerPlayRouteView playRouteView;
    // 亮度view
    private PolyvPlayerLightView lightView = null;
    // 音量view
    private PolyvPlayerVolumeView volumeView = null;
    // 进度view
    private PolyvPlayerProgressView progressView = null;
    private PolyvLoadingLayout loadingLayout = null;
    @ViewInject(R.id.viewpagerdata)
    private ViewPager viewpagerdata;
    @ViewInject(R.id.tabs)
    private TabLayout tabs;
    /**
     * Holds the tab fragments in the order detail, contents, reply. Index 2 is therefore the reply
     * page, which is why several visibility checks compare viewpagerdata.getCurrentItem() or the
     * scrolled position with 2.
     */
    private ArrayList<Fragment> fragmentArrayList;
    private VideoContentsListFragment videoContentsListFragment;
    private VideoReplyFragment videoReplyFragment;
    /**
     * Tab titles loaded from R.array.array_lubo in initUI. downloadData reads indices 0 to 2, so
     * the array needs at least three entries.
     */
    private String[] jingpin;
    /*是否立即开始播放*/
    private boolean startNow = true;
    /*播放进度*/
    private int fastForwardPos = 0;
    @ViewInject(R.id.ll_once)
    private LinearLayout ll_once;
    @ViewInject(R.id.ll_next)
    private LinearLayout ll_next;
    @ViewInject(R.id.tv_next)
    private TextView tv_next;
    @ViewInject(R.id.chongbixiayiji)
    private LinearLayout mChongBoXiaYiJi;
    /**
     * Created in onCompletion only when a lesson follows the current one. ll_once and ll_next
     * cancel it before they replay or skip.
     */
    CountDownTimer countDownTimer;
    /**
     * Playback speed saved when a long press starts, so that releasing the press can restore it.
     */
    private float beforeTouchSpeed;
    // 顶部区域
    @ViewInject(R.id.top)
    private LinearLayout mTitleLayout;
    // logo
    @ViewInject(R.id.logo)
    private ImageView mLogo;
    // 右上角
    @ViewInject(R.id.title_toolIcon)
    private ImageView title_toolIcon;
    // 开试播放
    @ViewInject(R.id.bofangshipin)
    private ImageView mPlayImage;
    // 返回
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    // 上次播放的进度
    private int timeProgress = 0;
    @ViewInject(R.id.title_titleText)
    private TextView mTitletext;
    @ViewInject(R.id.view_layout)
    private RelativeLayout viewLayout;
    /**
     * Comes from the IS_VLMS_ONLINE extra (false by default) and is passed as the third argument
     * of videoView.setVid in setVid(String).
     */
    private boolean isOffline = false;
    /**
     * Lesson list of one section. downloadData sets it to the first section, and after that it
     * holds whichever list the contents fragment passes back in setVideoData.
     */
    private List<VideoplayBean.DataBean.SplistBean.ListBean> videoList = new ArrayList<>();
    /**
     * Flat list of every section's lessons in response order. It drives the play button, the
     * next-lesson lookup and the completion panel. downloadData only appends to it, so onEvent
     * clears it before a reload.
     */
    private List<VideoplayBean.DataBean.SplistBean.ListBean> allVideoList = new ArrayList<>();
    /**
     * Lesson currently selected. uploadVidoe and initVideoList overwrite it, and setVideoData
     * reads its old id for upId before uploadVidoe replaces it.
     */
    private VideoplayBean.DataBean.SplistBean.ListBean videoInfo;
    private VideoClassDetialFragment videoClassDetialFragment;
    @ViewInject(R.id.collapsing_store)
    private CollapsingToolbarLayout collapsing_store;
    @ViewInject(R.id.llNoPay)
    private LinearLayout buttonLayout;
    @ViewInject(R.id.videoPlayContent_data_playMoneyText)
    private TextView playMoneyText;
    @ViewInject(R.id.videoPlayContent_data_playMoneyButton)
    private TextView playMoneyButton;
    String sharelink;
    String fxrules;
    String fxrulestitle;
    @ViewInject(R.id.iv_vlms_cover)
    private ImageView iv_vlms_cover;
    /**
     * The "vid" literal is only a starting value. initActivity overwrites it with the intent
     * extra, which may be null, and later uploadVidoe and setVid overwrite it again. playNextVide
     * and the contents fragment's onNotify match lessons against it.
     */
    String vid = "vid";
    @ViewInject(R.id.playoyt)
    private LinearLayout playoyt;
    @ViewInject(R.id.videoPlayContent_buyButton)
    private ImageView buyButton;
    @ViewInject(R.id.shoucang)
    private ImageView mShouCang;
    @ViewInject(R.id.shoucanglayout)
    private LinearLayout mShouCangLayout;
    @ViewInject(R.id.studynum)
    private TextView mStudyNum;
    //是否收藏
    private boolean isCollic = false;
    @ViewInject(R.id.shifoushoucang)
    private TextView mShiFouShouCang;
    @ViewInject(R.id.bg_view)
    private View bg_view;
    @ViewInject(R.id.videoPlayContent_data_playMoneyLayout)
    private LinearLayout playMoneyLayout;
    /**
     * True when the course response's buy field equals "YES". It hides the buy layout and the VIP
     * row, chooses the contents tab as the first tab, and is passed to the contents fragment.
     */
    boolean isBuy = false;
    @ViewInject(R.id.videoPlayContent_runText)
    private ScrollingTextView runText;
    /**
     * Both fxopen and lbopen equal "1" when ll_tip or tv_rule should be shown. They start at "0",
     * so both stay hidden until downloadData copies the server values.
     */
    String fxopen = "0";
    String lbopen = "0";
    /**
     * Normal screen width and height from ScreenTool.getNormalWH, filled in initActivity. The
     * player area uses w as its width.
     */
    int w = 0;
    int h = 0;
    /**
     * A 16:9 height computed from w in initActivity.
     */
    int adjusted_h = 0;
    /**
     * Copied from the course's sp block. When it is 1 and the course is not bought, the underlined
     * VIP row rlVip is shown.
     */
    int assortment = 0;
    //进入页面的form,用于判断是否返回首页
    private int mForm = 0;
    //    需要传递的课程ID
    private String courseId;
    /**
     * Index of the current lesson. setVideoData sets it to the index inside the tapped section
     * list, and playNextVide sets it to the index inside allVideoList. onCompletion compares it
     * with the last index of allVideoList to decide whether a next lesson exists.
     */
    int tempindex = 0;
    /**
     * Index in allVideoList of the lesson that playNextVide will load, or -1 when the current
     * lesson is the last one.
     */
    int trueindex = 0;
    private PolyvPlayerAnswerView questionView = null;
    private PolyvMarqueeView marqueeView = null;
    private PolyvMarqueeItem marqueeItem = null;
    @ViewInject(R.id.tv_rule)
    private TextView tv_rule;
    DialogMoneyRule dialogMoneyRule;
    /**
     * Player position in milliseconds recorded each time playback pauses.
     */
    int viewindex = 0;
    @ViewInject(R.id.zixun)
    private LinearLayout mZixun;
    @ViewInject(R.id.tvSend)
    TextView tvSend;
    @ViewInject(R.id.etContext)
    TextView etContext;
    /**
     * Last course response. It stays null until the first successful downloadData, and the buy
     * button, poster dialogs and initBlock read from it.
     */
    VideoplayBean mLiveInfVo;
    fenxiaoListener fenxiaoListener;
    @ViewInject(R.id.ll_shape)
    private LinearLayout ll_shape;
    @ViewInject(R.id.tv_shape)
    private TextView tv_shape;
    /**
     * Playing flag forwarded to the contents fragment through onNotify so it can mark the current
     * lesson.
     */
    boolean isPlay;
    @ViewInject(R.id.rlVip)
    private RelativeLayout rlVip;
    @ViewInject(R.id.tvIsVip)
    private TextView tvIsVip;
    /**
     * Id of the lesson that uploadVidoe last loaded. The back button and back key save progress
     * under this id, and playNextVide copies it to upId.
     */
    String newId;
    /**
     * Latest pushmsg payload. A background thread writes it and the main-thread handler reads it
     * to fill tv_tip.
     */
    private JSONObject messFenxiao = null;
    /**
     * Id whose progress setVid(String) saves before it loads a new vid, meaning the lesson that is
     * being left.
     */
    String upId;
    @ViewInject(R.id.ll_tip)
    private RelativeLayout ll_tip;
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;
    /**
     * Created by the instance initializer when the activity object is constructed, before
     * onCreate. socketConn connects it, and onDestroy removes its listeners and closes it.
     */
    private Socket fenxiaoSocket;
    {
        try {
            // The port is appended to the host from UrlHandle. A malformed URI is rethrown as a
            // RuntimeException, so the activity cannot be constructed at all.
            fenxiaoSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":8120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }
    private PolyvTouchSpeedLayout touchSpeedLayout = null;
    private Emitter.Listener onFenxiao;
    /**
     * Registered by socketConn for both connect_error and connect_timeout. It posts an empty
     * action to the UI thread, so connection failures change nothing on screen.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            VideoPlayContentNoStartActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    /**
     * Intent extra keys. initActivity reads the IS_VLMS_ONLINE key.
     */
    public static final String VID_KEY = "vid";
    public static final String TITLE_KEY = "title";
    public static final String IS_VLMS_ONLINE = "isVlmsOnline";
    public static final String COURSE_ID_KEY = "courseId";

    /**
     * requestLiveDetail disposes liveDetailDisposable before anything else.
     */
    private Disposable liveDetailDisposable, verifyDispose;

    /**
     * auxiliaryVideoView is the SDK view that the player hands ad and teaser playback to.
     * auxiliaryView is the overlay that the ad and teaser listeners show and hide.
     */
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private PolyvPlayerAuxiliaryVideoView auxiliaryView = null;

    /**
     * Runs the setup steps in a fixed order: the views are injected first, then the overlays are
     * found, the intent is read and the data load starts, and only then is the player configured
     * and the click handlers bound.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // Removes the saved fragment state before super.onCreate restores it, so no old fragments
        // are recreated. downloadData builds the tab fragments fresh with constructor arguments
        // instead.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_content_no_start);
        StatusBarUtil.setLightMode(VideoPlayContentNoStartActivity.this);
        // Fills every @ViewInject field. It has to run before any of those fields is used,
        // starting with title_toolIcon on the next line.
        ViewUtils.inject(VideoPlayContentNoStartActivity.this);
        title_toolIcon.setVisibility(View.VISIBLE);
        // Sets the replay and next panel to half the screen width. For example, a screen 1080 px
        // wide gives a panel 540 px wide.
        ViewGroup.LayoutParams layoutParams = mChongBoXiaYiJi.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        layoutParams.width = mScreenWidth/2;
        mChongBoXiaYiJi.setLayoutParams(layoutParams);
        // Pauses any audio that MusicServer is playing and deletes its temp directory, so the two
        // players do not play at once.
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null
                && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
            MusicServer.musicUtil.getmMediaPlayer().pause();
            BaseFileUtil.deleteFile(FileUtils.getTempDir());
        }
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
        }
        // initUI must come before setVideoView because setVideoView uses questionView,
        // marqueeView, loadingLayout and the auxiliary views, which initUI finds.
        initUI();
        initPlayErrorView();
        initRouteView();
        // The socket starts connecting here. The pushmsg handler is attached later, after
        // downloadData succeeds.
        socketConn();
        // initActivity sets vid and courseId from the intent. setVideoView needs vid because it
        // calls play at its end.
        initActivity();
        setVideoView();
        EventBus.getDefault().register(this);
        setOnclick();
        decorView = getWindow().getDecorView();
    }


    /**
     * Configures the player, its overlays and its gesture, ad, teaser, error and play-pause
     * listeners, then applies the play mode from the intent and starts the first play. Every
     * listener here reads or writes activity fields such as fastForwardPos, allVideoList and the
     * visibility flags.
     */
    private void setVideoView() {
        // A drag callback that always refuses stops the app bar from being dragged by touching the
        // bar itself.
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) (
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }

        });

        // Turns on the SDK features this screen uses: auto-continue, gestures, ads, teasers (also
        // for local playback), questions, subtitles, preload and the marquee.
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenTeaserWhenLocalPlay(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);

        // Binds the question overlay to the player and to collapsing_store.
        questionView.setPolyvVideoView(videoView, collapsing_store);
        videoView.setSeekType(1);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        auxiliaryView.setPolyvVideoView(videoView);

        // Starts with false. The play-pause listener switches this flag to true on play and back
        // to false on pause.
        videoView.disableScreenCAP(this, false);
        // Watermark that the SDK marquee draws over the video with the user id. Times are in
        // milliseconds: 20000 for the duration, 3000 for the lifetime, 1000 for the tween and 500
        // for the interval.
        marqueeItem = new PolyvMarqueeItem().setStyle(3)
                .setDuration(20 * 1000)
                .setText("id:" + User.getUserId(this))
                .setSize(16)
                .setColor(Color.RED)
                .setTextAlpha(100)
                .setInterval(500).setLifeTime(3 * 1000).setTweenTime(1 * 1000).setHasStroke(true)
                .setBlurStroke(true)
                .setStrokeWidth(3).setStrokeColor(Color.RED).setStrokeAlpha(100);

        videoView.setMarqueeView(marqueeView, marqueeItem);

        // The controller calls sure to leave the screen and changsp to switch layouts. sure leaves
        // the same way as the back button: when mForm is 1 it opens MainActivity on tab 0 and
        // finishes, and otherwise it calls isFinish.
        mediaController.initConfig(viewLayout, new PolyvPlayerMediaControllerJinPing.StopPlayListener() {


            @Override
            public void sure() {
                if (mForm == 1) {
                    Intent intent = new Intent(VideoPlayContentNoStartActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    onFinishActivity();
                }
                else {
                    isFinish();
                }
            }


            @Override
            public void changsp(int type) {
                // Type 1 hides the VIP row, buy layout, rule link, tip and the playoyt area, and
                // locks app bar dragging again. Any other type restores each of them from isBuy,
                // fxopen, lbopen, assortment and the current page.
                if (type == 1) {
                    playoyt.setVisibility(View.GONE);
                    rlVip.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                    tv_rule.setVisibility(View.GONE);
                    ll_tip.setVisibility(View.GONE);
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) (
                            (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

                        @Override
                        public boolean canDrag(AppBarLayout appBarLayout) {
                            return false;
                        }

                    });
                }
                else {
                    if (!isBuy && 2 != viewpagerdata.getCurrentItem()) {
                        buttonLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        buttonLayout.setVisibility(View.GONE);
                    }
                    if ("1".equals(fxopen)) {
                        ll_tip.setVisibility(View.VISIBLE);
                    }
                    else {
                        ll_tip.setVisibility(View.GONE);
                    }
                    if ("1".equals(lbopen)) {
                        tv_rule.setVisibility(View.VISIBLE);
                    }
                    else {
                        tv_rule.setVisibility(View.GONE);
                    }
                    // Because && binds tighter than ||, this reads as (assortment 1 and not
                    // bought) or current page 2. So on the reply page the VIP row is shown
                    // whatever the purchase state.
                    if (1 == assortment && !isBuy || 2 == viewpagerdata.getCurrentItem()) {
                        SpannableString spannableString = new SpannableString("成为会员 >");
                        UnderlineSpan underlineSpan = new UnderlineSpan();
                        spannableString.setSpan(underlineSpan, 0, tvIsVip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvIsVip.setText(spannableString);
                        rlVip.setVisibility(View.VISIBLE);
                    }
                    else {
                        rlVip.setVisibility(View.GONE);
                    }
                }
            }
        }, mTitleLayout);
        // The buffering indicator is registered with the player and is also bound to it, so the
        // loading layout follows the player's buffering state.
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(videoView);


        // When an ad starts, its data goes to the overlay, and the countdown's onEnd hides the
        // overlay again. The teaser listeners below follow the same pattern with a teaser id.
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {

            @Override
            public void onOut(final PolyvADMatterVO data) {
                auxiliaryView.show(data);
            }
        });
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {

            @Override
            public void onCountDown(int second) {

            }


            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {

            @Override
            public void onOut(String teaserId) {
                auxiliaryView.show(teaserId);
            }
        });
        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {

            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        // Raises brightness by 5 and caps it at 100. For example, a brightness of 97 becomes 100,
        // not 102. lightView displays the new value.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean isOpenGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isOpenGesture, isFullScreen, videoView.getBrightness(VideoPlayContentNoStartActivity.this)));
                int brightness = videoView.getBrightness(VideoPlayContentNoStartActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(VideoPlayContentNoStartActivity.this, brightness);
                lightView.setViewLightValue(brightness, isFullScreen);
            }
        });
        // Lowers brightness by 5 and floors it at 0. For example, a brightness of 3 becomes 0.
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean isOpenGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isOpenGesture, isFullScreen, videoView.getBrightness(VideoPlayContentNoStartActivity.this)));
                int brightness = videoView.getBrightness(VideoPlayContentNoStartActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(VideoPlayContentNoStartActivity.this, brightness);
                lightView.setViewLightValue(brightness, isFullScreen);
            }
        });
        // Raises volume by 10 and caps it at 100. For example, a volume of 95 becomes 100.
        // volumeView displays the new value.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean isOpenGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isOpenGesture, isFullScreen, videoView.getVolume()));
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isFullScreen);
            }
        });
        // Lowers volume by 10 and floors it at 0.
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean isOpenGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isOpenGesture, isFullScreen, videoView.getVolume()));
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isFullScreen);
            }
        });


        // Shows the error overlay for the SDK's error type. Its retry and route buttons are wired
        // in initPlayErrorView and initRouteView.
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorType) {
                playErrorView.show(playErrorType, videoView);
                return true;

            }
        });

        // Rewind by swiping. Each callback during the swipe moves the pending position back by
        // times seconds, and the final callback seeks to it.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean start, int times, boolean end) {
                Log.d(TAG, String.format("SwipeLeft %b %b", start, end));
                // A value of 0 marks the start of a gesture, so the current position is read once
                // and then adjusted.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (end) {
                    // The -1 set below keeps the value non-zero while the swipe goes on, so it is
                    // not re-read from the player. On the final callback the -1 becomes 0, a seek
                    // to the start.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                }
                else {
                    // For example, at 30000 ms with times 5 the pending position becomes 25000 ms,
                    // and at 3000 ms it would go to -2000 and is stored as -1.
                    fastForwardPos = fastForwardPos - (times * 1000);
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), end, false);
            }
        });
        // Fast-forward by swiping. Each callback adds times seconds, capped at the duration, and
        // the final callback seeks.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean start, int times, boolean end) {
                Log.d(TAG, String.format("SwipeRight %b %b", start, end));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (end) {
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                    // When playback has completed, it seeks and restarts only if the target is
                    // before the end. A target equal to the duration leaves the completed state as
                    // it is.
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    }
                    else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                }
                else {
                    // For example, at 30000 ms with times 5 the position becomes 35000 ms. In a
                    // 32000 ms video it is held at 32000.
                    fastForwardPos = fastForwardPos + (times * 1000);
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), end, true);
            }
        });
        // Holding a press plays at 2x while the video is playing. Releasing restores the saved
        // speed and syncs the controller's speed selector.
        videoView.setOnGestureLongTouchListener(new IPolyvOnGestureLongTouchListener() {

            @Override
            public void callback(boolean isOpenGesture, boolean isLongPress, boolean isFullScreen) {
                if (isLongPress) {
                    beforeTouchSpeed = videoView.getSpeed();
                    // A speed already at 2x or above is left alone. beforeTouchSpeed still holds
                    // it, so the release restores the same speed.
                    if (beforeTouchSpeed >= 2f) {
                        return;
                    }
                    if (videoView.isPlaying()) {
                        videoView.setSpeed(2.0f);
                        touchSpeedLayout.show();
                    }
                }
                else {
                    videoView.setSpeed(beforeTouchSpeed);
                    // The controller takes speed times ten as an int. For example, 1.25 becomes 12
                    // and 1.0 becomes 10.
                    mediaController.initSpeedView((int) (beforeTouchSpeed * 10));
                    touchSpeedLayout.hide();
                }
            }
        });

        // Scroll flags for collapsing_store. While paused the header scrolls away and comes back
        // on any downward scroll, and while playing it collapses only down to its minimum height.
        final AppBarLayout.LayoutParams toolbarlayoutParam = (AppBarLayout.LayoutParams) collapsing_store.getLayoutParams();
        toolbarlayoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {

            @Override
            public void callback() {
                // Toggles play and pause only when the player is in a playback state or ended with
                // an exception, so a double tap during loading does nothing.
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
                    if (mediaController != null) {
                        mediaController.playOrPause();
                    }
                }
            }
        });

        videoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {

            @Override
            public void onPause() {
                // Pause resets the screen flag and scroll flags before the empty-list check, so
                // both apply even when no lessons are loaded.
                videoView.disableScreenCAP(VideoPlayContentNoStartActivity.this, false);
                toolbarlayoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                if (allVideoList.size() <= 0) {
                    return;
                }
                isPlay = false;
                if (videoContentsListFragment != null) {
                    videoContentsListFragment.onNotify(vid, isPlay);
                }
                // Records where playback paused, in milliseconds.
                viewindex = videoView.getCurrentPosition();
            }

            @Override
            public void onPlay() {
                videoView.disableScreenCAP(VideoPlayContentNoStartActivity.this, true);
                if (allVideoList.size() <= 0) {
                    return;
                }
                // Locks the header while playing, but only after the list check, so with no
                // lessons loaded the flags from pause stay in place.
                toolbarlayoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                isPlay = true;
                if (videoContentsListFragment != null) {
                    videoContentsListFragment.onNotify(vid, isPlay);
                }
                if ("1".equals(lbopen)) {
                    tv_rule.setVisibility(View.GONE);
                }
                else {
                    tv_rule.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompletion() {
                if (allVideoList.size() <= 0) {
                    return;
                }
                isPlay = false;
                if (videoContentsListFragment != null) {
                    videoContentsListFragment.onNotify(vid, isPlay);
                }
                // At the end of a lesson the replay and next panel appears. When the lesson is the
                // last one in allVideoList, the next text is hidden and no timer starts.
                mChongBoXiaYiJi.setVisibility(View.VISIBLE);
                time = 3;
                if (allVideoList.size() - 1 == tempindex) {
                    tv_next.setVisibility(View.GONE);
                }
                else {
                    // A 3000 ms timer ticking every 1000 ms. time starts at 3 and drops after each
                    // tick, so the text counts down 3, 2, 1, and onFinish then loads the next
                    // lesson.
                    countDownTimer = new CountDownTimer(3000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_next.setText("即将播放下一节(" + time + "s)");
                            time--;
                        }


                        @Override
                        public void onFinish() {
                            playNextVide();
                        }
                    };
                    countDownTimer.start();
                }
            }
        });

        // The play mode comes from the playMode extra and defaults to portrait's code 4. An
        // unknown code makes getPlayMode return null, which falls back to portrait.
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                startruntext();
                videoView.setAspectRatio(1);
                break;
            case portrait:
                mediaController.changeToPortrait();
                startruntext();
                videoView.setAspectRatio(1);
                break;
        }

        // First play uses the vid read in initActivity and the user's saved bitrate. play returns
        // without doing anything when vid is empty or null.
        play(vid, VideoInfo.getBitRateEnum(VideoPlayContentNoStartActivity.this).getNum(), startNow, false);

        // A single tap toggles the media controller only while the player is in a playback state.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean isOpenGesture, boolean isFullScreen) {
                if (videoView.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    }
                    else {
                        mediaController.show();
                    }
                }
            }
        });
    }

    private View decorView;

    private void initUI() {
        mDialog = new LoadDialog(VideoPlayContentNoStartActivity.this, R.style.DialogTheme);
        // 亮度view
        lightView = findViewById(R.id.polyv_player_light_view);
        // 音量view
        volumeView = findViewById(R.id.polyv_player_volume_view);
        // 进度view
        progressView = findViewById(R.id.polyv_player_progress_view);
        // 答题view
        questionView = findViewById(R.id.polyv_player_question_view);
        // 跑马灯
        marqueeView = findViewById(R.id.polyv_marquee_view);
        loadingLayout = findViewById(R.id.loading_layout);
        touchSpeedLayout = findViewById(R.id.polyv_player_touch_speed_layout);
        auxiliaryVideoView = findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryView = findViewById(R.id.polyv_player_auxiliary_view);
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        jingpin = getResources().getStringArray(R.array.array_lubo);
    }

    /**
     * Injected by ViewUtils.inject. setVideoView and changsp read its behavior to turn off
     * dragging.
     */
    @ViewInject(R.id.appbar_stores)
    private AppBarLayout appBarLayout;
    private FragmentAdapter adapter;

    /**
     * Posts the trimmed text of etContext as a reply for courseId, together with device and
     * handset info. On success it clears the input and asks the reply fragment to refresh.
     */
    private void sendmess() {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(VideoPlayContentNoStartActivity.this);
        String imei = PhoneInfoUtils.getIMEI(VideoPlayContentNoStartActivity.this);
        String model = CommonUtils.getHandSetInfo(VideoPlayContentNoStartActivity.this);


        Map<String, String> map = new HashMap<>();
        String content = null;
        try {
            // The request fields are gathered in a BaseRequestBean and serialized by Gson. If this
            // block throws, content stays null and is still passed to encryption.
            BaseRequestBean bean = new BaseRequestBean();
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.cid = courseId;
            bean.device = imei;
            bean.phonetype = model;
            bean.content = etContext.getText().toString().trim();
            Gson gson = new Gson();
            content = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(VideoPlayContentNoStartActivity.this, RetrofitClientUrlNew.createApi().getVideoReply(map), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend liveInfVo) {
                // A code of "10000" means success. Any other code shows the server's msg.
                if (liveInfVo.getCode().equals("10000")) {
                    etContext.setText("");
                    etContext.setHint("输入发言内容");
                    videoReplyFragment.updata("1");
                }
                else {
                    ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, liveInfVo.getMsg());
                }
            }


            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, failuer.getEmsg());
            }
        }, true);
    }


    /**
     * Binds every click handler. It runs after setVideoView, so the media controller and the
     * player are already configured.
     */
    private void setOnclick() {
        // Tapping the input opens VideoCommentActivity with the courseId, and the text is not
        // edited on this screen.
        etContext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                PassagewayHandler.jumpActivity(VideoPlayContentNoStartActivity.this, VideoCommentActivity.class, bundle);
            }
        });
        // Sends only when the trimmed text is non-empty. Otherwise a toast asks for content.
        tvSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //判空
                if (!etContext.getText().toString().trim().isEmpty()) {
                    //调用接口
                    sendmess();
                }
                else {
                    ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "评论消息不能为空");
                }
            }
        });
        rlVip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(VideoPlayContentNoStartActivity.this, HomeVipActivity.class);
            }
        });
        // Saves progress under newId before leaving. When no lesson was loaded, newId is null and
        // string concatenation sends it as the text null.
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                savefilecompletion(newId);
                if (mForm == 1) {
                    Intent intent = new Intent(VideoPlayContentNoStartActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    onFinishActivity();
                }
                else {
                    isFinish();
                }
            }
        });
        // Opens the poster dialog only after the course data has loaded.
        title_toolIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mLiveInfVo != null) {
                    DialogVideoClassHaiBao subject_bottomDialog = new DialogVideoClassHaiBao(VideoPlayContentNoStartActivity.this, mLiveInfVo);
                    subject_bottomDialog.setStyle(R.style.ActionSheetDialogStyle);
                    subject_bottomDialog.setCanceledOnTouchOutside(false);
                    subject_bottomDialog.showDialog(1);
                }
            }
        });
        tv_shape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogVideoClassHaiBao subject_bottomDialog = new DialogVideoClassHaiBao(VideoPlayContentNoStartActivity.this, mLiveInfVo);
                subject_bottomDialog.setStyle(R.style.ActionSheetDialogStyle);
                subject_bottomDialog.setCanceledOnTouchOutside(false);
                subject_bottomDialog.showDialog(1);
            }
        });
        // Acts only when the course is loaded, not bought and not free ("1"). A logged-in user
        // goes to PlayOrderActivity with the id, name, price and subject id and request code
        // 22202. Anyone else goes to the login screen.
        playMoneyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mLiveInfVo != null && mLiveInfVo.getData() != null && !isBuy && !"1".equals(mLiveInfVo.getData().getSp().getFree())) {
                    if (User.isLogin(VideoPlayContentNoStartActivity.this)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mLiveInfVo.getData().getSp().getId());
                        bundle.putString("title", mLiveInfVo.getData().getSp().getName());
                        bundle.putString("money", mLiveInfVo.getData().getSp().getPrice());
                        bundle.putInt("subject_id", mLiveInfVo.getData().getSp().getSubject_id());
                        PassagewayHandler.jumpActivity(VideoPlayContentNoStartActivity.this, PlayOrderActivity.class, 22202, bundle);
                    }
                    else {
                        Intent intent = new Intent(VideoPlayContentNoStartActivity.this, PhoneLoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // With lessons loaded, plays the first suitable one if at least one entry has a vid, and
        // otherwise shows a toast. With no lessons, DialogNoVideo appears.
        mPlayImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 播放视频
                if (allVideoList.size() > 0) {
                    if (isPlayNum() > 0) {
                        playVide();
                    }
                    else {
                        ToastUtil.show(VideoPlayContentNoStartActivity.this, "暂无视频播放~");
                    }
                }
                else {
                    DialogNoVideo subject_bottomDialog = new DialogNoVideo(VideoPlayContentNoStartActivity.this);
                    subject_bottomDialog.setStyle(R.style.ActionSheetDialogStyle);
                    subject_bottomDialog.show();
                }
            }
        });
        // isCollic chooses between removing and adding the favourite. Both need a login, and any
        // exception thrown while starting the request is only printed.
        mShouCangLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isCollic) {
                    // 取消收藏
                    if (User.isLogin(VideoPlayContentNoStartActivity.this)) {
                        try {
                            deleteCollic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        PassagewayHandler.jumpActivity(VideoPlayContentNoStartActivity.this, PhoneLoginActivity.class);
                    }
                }
                else {
                    // 收藏
                    if (User.isLogin(VideoPlayContentNoStartActivity.this)) {
                        try {
                            collic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        PassagewayHandler.jumpActivity(VideoPlayContentNoStartActivity.this, PhoneLoginActivity.class);
                    }
                }
            }
        });
        // isDoubleClick guards against opening the web page twice from a fast double tap.
        mZixun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                Intent intent=new Intent(VideoPlayContentNoStartActivity.this, WebViewActivity.class);
                intent.putExtra("title","咨询客服");
                intent.putExtra("url","http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                startActivity(intent);
            }
        });

        // The dialog gets "tfav" and courseId, and reports back through
        // setDialogMoneyRuleCallBack.
        tv_rule.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogMoneyRule = new DialogMoneyRule(VideoPlayContentNoStartActivity.this, "tfav", courseId);
                dialogMoneyRule.setStyle(R.style.ActionSheetDialogStyle);
                dialogMoneyRule.setCanceledOnTouchOutside(true);
                dialogMoneyRule.setDialogMoneyRuleListener(VideoPlayContentNoStartActivity.this);
                dialogMoneyRule.show();
            }
        });
        // Replays the current lesson. Cancelling the timer first stops the countdown from loading
        // the next lesson afterwards.
        ll_once.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mChongBoXiaYiJi.setVisibility(View.GONE);
                setVid(vid);
            }
        });
        // Skips to the next lesson immediately, but only once a countdown timer has been created.
        ll_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    playNextVide();
                }
            }
        });
        // Switches to portrait before showing the poster dialog.
        ll_shape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mediaController.changeToPortrait();
                DialogVideoClassHaiBao subject_bottomDialog = new DialogVideoClassHaiBao(VideoPlayContentNoStartActivity.this, mLiveInfVo);
                subject_bottomDialog.setStyle(R.style.ActionSheetDialogStyle);
                subject_bottomDialog.setCanceledOnTouchOutside(false);
                subject_bottomDialog.showDialog(1);
            }
        });
    }


    /**
     * Loads the first lesson in allVideoList whose vid is longer than 20 characters, then stops.
     * If no lesson matches, nothing happens.
     */
    private void playVide() {
        for (int i = 0; i < allVideoList.size(); i++) {
            if (!allVideoList.get(i).getVid().isEmpty() && allVideoList.get(i).getVid().length() > 20) {
                uploadVidoe(allVideoList.get(i));
                return;
            }
        }
    }


    /**
     * Counts the lessons with a non-empty vid. The play button uses the count only to check that
     * it is non-zero.
     */
    public int isPlayNum() {
        int isPlayNum = 0;
        for (VideoplayBean.DataBean.SplistBean.ListBean listBean : allVideoList) {
            if (!listBean.getVid().isEmpty()) {
                isPlayNum++;
            }
        }
        return isPlayNum;
    }


    /**
     * Posted to the tab layout's queue, so the indicator size is set after the current layout
     * pass.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {

            @Override
            public void run() {

                SetIndicator.setIndicator(tabLayout, 10, 10);
            }
        });
    }


    /**
     * Finds the current vid in allVideoList and loads the lesson after it. upId becomes the lesson
     * being left, so setVid later saves its progress.
     */
    private void playNextVide() {
        String oldVid = vid;
        upId = newId;
        for (int i = 0; i < allVideoList.size(); i++) {
            if (!oldVid.equals(allVideoList.get(i).getVid())) {
                continue;
            }
            tempindex = i;
            // For example, with 4 lessons and the current one at index 1, trueindex becomes 2. At
            // index 3 it becomes -1 and a toast says nothing is left to play.
            if (i == allVideoList.size() - 1) {
                trueindex = -1;
            }
            else {
                trueindex = tempindex + 1;
            }
            LogUtil.e(vid + "vid====" + upId + "upid===" + trueindex + "trueindex====" + tempindex + "======================");
            break;
        }
        // An empty vid or the last lesson hides the next text instead of loading anything.
        if (!oldVid.isEmpty() && trueindex != -1) {
            uploadVidoe(allVideoList.get(trueindex));
            mChongBoXiaYiJi.setVisibility(View.GONE);
        }
        else {
            tv_next.setVisibility(View.GONE);
            ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "已经没有视频可播放~");
        }
    }

    /**
     * 初始化播放异常view
     */
    private void initPlayErrorView() {
        // Retry replays the current vid at the saved bitrate through play. The route button opens
        // the route view for the same player.
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {

            @Override
            public void onRetry() {
                play(vid, VideoInfo.getBitRateEnum(VideoPlayContentNoStartActivity.this).getNum(), startNow, false);
            }
        });
        playErrorView.setShowRouteViewListener(new PolyvPlayerPlayErrorView.IShowRouteViewListener() {

            @Override
            public void onShow() {
                playRouteView.show(videoView);
            }
        });
    }


    /**
     * 初始化播放路线切换view
     */
    private void initRouteView() {
        // Choosing a route hides the error overlay and switches the player to that route.
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {

            @Override
            public void onChange(int route) {
                playErrorView.hide();
                videoView.changeRoute(route);
            }
        });
    }


    /**
     * Registers the error listeners before connect, so early failures reach onConnectError.
     */
    private void socketConn() {
        fenxiaoSocket.on("connect_error", onConnectError);
        fenxiaoSocket.on("connect_timeout", onConnectError);
        fenxiaoSocket.connect();
    }


    /**
     * 视频播放
     *
     * @param vid             视频vid
     * @param bitrate         清晰度
     * @param startNow        是否立即开始播放
     * @param isMustFromLocal 播放视频的时是否只播放本地视频
     */
    public void play(final String vid, final int bitrate, boolean startNow, final boolean isMustFromLocal) {
        // Resets the player and every overlay, then loads vid either at once or after the
        // preview's start button is tapped. An empty vid returns before anything is reset.
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        if (iv_vlms_cover != null && iv_vlms_cover.getVisibility() == View.VISIBLE) {
            iv_vlms_cover.setVisibility(View.GONE);

        }
        mLogo.setVisibility(View.VISIBLE);
        // Releases the previous playback before new loading, and hides the overlays and resets the
        // progress view so nothing from the last video stays on screen.
        videoView.release();
        mediaController.hide();
        playErrorView.hide();
        questionView.hide();
        firstStartView.hide();
        auxiliaryVideoView.hide();
        auxiliaryView.hide();
        loadingLayout.setVisibility(View.GONE);
        progressView.resetMaxValue();

        videoView.setPriorityMode("video");
        // With startNow the vid loads immediately. Otherwise the preview view waits for its start
        // button and then loads the vid with a viewer id.
        if (startNow) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        }
        else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    videoView.setVidWithViewerId(vid, bitrate, isMustFromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }
    }


    /**
     * Pauses both the player and the controller whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        mediaController.pause();
    }


    /**
     * Every String event clears allVideoList, but only "onrefresh" reloads the course.
     * downloadData appends to the list, so without this clear a reload would duplicate every
     * lesson.
     */
    @Subscribe
    public void onEvent(String msg) {
        allVideoList.clear();
        if ("onrefresh".equals(msg)) {
            downloadData(courseId);
        }
    }


    /**
     * Unregisters from EventBus, closes the socket, stops the player, then saves a history row
     * with the watch position, title, course and time.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        fragmentArrayList.clear();
        fragmentManager = null;
        questionView.hide();
        if (fenxiaoSocket != null) {
            fenxiaoSocket.off();
            fenxiaoSocket.disconnect();
            fenxiaoSocket.close();
        }
        auxiliaryView.hide();
        // The position is read before stopPlayback and destroy end the playback it comes from.
        int watchTime = videoView.getCurrentPosition();
        videoView.stopPlayback();
        videoView.destroy();

        try {
            VideoHistory videoHistory = new VideoHistory();
            videoHistory.setVid(vid + "0");
            videoHistory.setCourseId(courseId);
            videoHistory.setImageUrl(RendaVanApplication.liulanjiluimage);
            videoHistory.setLastTime(System.currentTimeMillis());
            videoHistory.setTitle(mTitletext.getText().toString());
            videoHistory.setWatchTime(watchTime);
            mediaController.disable();
            // Saves the row through DBHandler. Any failure while building or saving it is only
            // printed.
            DBHandler.getDbUtils(VideoPlayContentNoStartActivity.this).save(videoHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }


    /**
     * Reads from, vid, courseId and IS_VLMS_ONLINE from the intent, sizes the player area and
     * starts downloadData. It then builds the pushmsg chain: the socket listener hands the JSON to
     * a background thread, which stores it and signals a main-thread handler that updates tv_tip.
     */
    private void initActivity() {
        mForm = getIntent().getIntExtra("from", 0);
        vid = this.getIntent().getStringExtra("vid");
        courseId = this.getIntent().getStringExtra("courseId");
        isOffline = this.getIntent().getBooleanExtra(IS_VLMS_ONLINE, false);
        startruntext();
        // Keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int[] wh=ScreenTool.getNormalWH(this);
        w = wh[0];
        h= wh[1];
        // For example, w = 1080 gives 1080 / 1.7777778 ≈ 607.5, which ceil turns into 608.
        adjusted_h = (int) Math.ceil(w / 1.7777778F);
        viewLayout.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(w, (int) getResources().getDimension(R.dimen.top_center_player_height)));
        downloadData(courseId);

        // sure ignores its argument and parses the stored messFenxiao into a TopBean, then shows
        // its msg in tv_tip.
        fenxiaoListener = new fenxiaoListener() {

            @Override
            public void sure(String receiver) {
                TopBean topBean = new Gson().fromJson(messFenxiao.toString(), TopBean.class);
                tv_tip.setText(topBean.getMsg());
            }


            @Override
            public void quexiao() {
            }
        };
        // Created here on the main thread, so its messages run on the main looper and can touch
        // tv_tip.
        final Handler mHandFenxiao = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        fenxiaoListener.sure(msg.toString());
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        onFenxiao = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // Ignores any payload that is not a JSONObject.
                if (!(args[0] instanceof JSONObject)) {
                    return;
                }
                final JSONObject s = (JSONObject) args[0];
                if ("".equals(s) || s == null) {
                    return;
                }
                // Stores the payload and posts message 0 from a new thread, then keeps that thread
                // asleep for 5000 ms.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Message message = new Message();
                            message.what = 0;
                            messFenxiao = s;
                            mHandFenxiao.sendMessage(message);
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        super.run();
                    }
                }.start();
            }
        };

        // Only onPageScrolled changes the UI. Position 2, the reply page, shows playoyt and hides
        // the VIP row and buy layout. The other pages hide playoyt and show the VIP row and buy
        // layout from assortment and isBuy.
        viewpagerdata.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(int position) {
                Log.d("dml", "onPageSelected:::::select ============ " + position);

            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("dml", "onPageScrolled:::::position = " + position);
                if (position == 2) {
                    playoyt.setVisibility(View.VISIBLE);
                    rlVip.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                }
                else {
                    playoyt.setVisibility(View.GONE);
                    if (1 == assortment && !isBuy) {
                        SpannableString spannableString = new SpannableString("成为会员 >");
                        UnderlineSpan underlineSpan = new UnderlineSpan();
                        spannableString.setSpan(underlineSpan, 0, tvIsVip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvIsVip.setText(spannableString);
                        rlVip.setVisibility(View.VISIBLE);
                    }
                    else {
                        rlVip.setVisibility(View.GONE);
                    }
                    if (isBuy) {
                        buttonLayout.setVisibility(View.GONE);
                    }
                    else {
                        buttonLayout.setVisibility(View.VISIBLE);
                    }
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("dml", "onPageScrollStateChanged:::::state = " + state);

            }
        });
    }


    /**
     * Fills runText with the user id and starts its marquee. A marquee needs single-line, selected
     * and focusable text to scroll.
     */
    private void startruntext() {
        runText.setText(getRunText());
        /*开启文字跑马灯效果*/
        runText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runText.setSingleLine(true);
        runText.setSelected(true);
        runText.setFocusable(true);
        runText.setFocusableInTouchMode(true);

        /*跑马灯一轮结束后随机调整位置并重新设置文本*/
        runText.setOnMarqueeCompleteListener(new ScrollingTextView.OnMarqueeCompleteListener() {

            // After each marquee pass it moves the text to a random top margin in [0, 200) and a
            // random top padding in [0, 200), at a left margin of 20, and sets the text again.
            @Override
            public void onMarqueeComplete() {
                dipToPixels(VideoPlayContentNoStartActivity.this, getResources().getDimension(R.dimen.top_center_player_height));
                Random random = new Random();
                FrameLayout.LayoutParams lparams = (FrameLayout.LayoutParams) runText.getLayoutParams();
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                videoView.measure(w, h);
                lparams.leftMargin = 20;
                lparams.topMargin = random.nextInt(200);
                runText.setPadding(0, (random.nextInt(200)), 0, 0);
                runText.setText(getRunText());
            }
        });
    }


    /**
     * 将dp转换为px
     */
    public float dipToPixels(Context context, float dipValue) {
        // Uses the display density. For example, on a density of 2.0, 10 dp becomes 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }


    /**
     * Back in landscape only returns to portrait and consumes the key. Otherwise it saves progress
     * under newId and calls isFinish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(this)) {
                if (mediaController != null) {
                    mediaController.changeToPortrait();
                    startruntext();
                    mTitleLayout.setVisibility(View.VISIBLE);
                    return true;
                }
            }
            savefilecompletion(newId);
            isFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Saves the progress of the lesson being left (upId) before it loads vid at the saved bitrate
     * and the isOffline setting.
     */
    private void setVid(String vid) {
        savefilecompletion(upId);
        setVid(vid, VideoInfo.getBitRateEnum(VideoPlayContentNoStartActivity.this).getNum(), isOffline);

    }


    /**
     * Loads vid into the player and seeks to the stored completion. On Wi-Fi this happens at once,
     * and otherwise only after the user confirms in WiFiTiXingDialog.
     */
    private void setVid(final String vid, final int bitRate, final boolean isOffLine) {
        // vid is stored before it is validated, so a null, empty or "null" value still replaces
        // the field and then returns.
        this.vid = vid;
        if (vid == null) {
            return;
        }
        if (vid.equals("")) {
            return;
        }
        if (vid.equals("null")) {
            return;
        }

        questionView.hide();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetInfo.isConnected()) {
            mDialog.dismiss();
            if (videoView != null) {
                videoView.setVid(vid, bitRate, isOffLine);
                // fastForwardPos here holds the completion percentage set by uploadVidoe. For
                // example, 40 in a 600000 ms video gives 40 × 0.01 × 600000 = 240000 ms.
                timeProgress = (int) (fastForwardPos * 0.01 * videoView.getDuration());
                timeProgress = Math.abs(timeProgress);
                videoView.seekTo(timeProgress);
            }
            iv_vlms_cover.setVisibility(View.GONE);
            if (mPlayImage.getVisibility() == View.VISIBLE) {
                mPlayImage.setVisibility(View.GONE);
                bg_view.setVisibility(View.GONE);
            }
        }
        else {
            // This local dialog hides the LoadDialog field only inside the else block.
            final WiFiTiXingDialog mDialog = new WiFiTiXingDialog(this, R.style.DialogTheme);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {


                @Override
                public void sure() {
                    mDialog.dismiss();
                    if (videoView != null) {
                        videoView.setVid(vid, bitRate, isOffLine);
                        timeProgress = (int) (fastForwardPos * 0.01 * videoView.getDuration());
                        timeProgress = Math.abs(timeProgress);
                        videoView.seekTo(timeProgress);
                    }
                    iv_vlms_cover.setVisibility(View.GONE);
                    if (mPlayImage.getVisibility() == View.VISIBLE) {
                        mPlayImage.setVisibility(View.GONE);
                        bg_view.setVisibility(View.GONE);
                    }

                }


                // Declining leaves the new vid unloaded, shows the controller and pauses the
                // player.
                @Override
                public void quexiao() {
                    mDialog.dismiss();
                    mediaController.show();
                    mediaController.playOrPause();
                    videoView.pause();
                }
            });
        }

        // Outside the else block this name is the LoadDialog field again, not the Wi-Fi prompt, so
        // the prompt stays open.
        mDialog.dismiss();

    }


    /**
     * Fetches the course for id. On code "10000" it rebuilds the tabs and fragments, fills
     * allVideoList and the first section, copies the flags, updates the header and attaches the
     * pushmsg listener. Any other code shows the server msg.
     */
    private void downloadData(final String id) {
        Map<String, String> map = new HashMap<>();
        try {
            // The JSON carries signcode, key, sid and token, built by string concatenation.
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt("{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"sid\":\"" + id + "\",\"token\":\"" + User.getToken(this) + "\"}", AES_KEY, AES_IV));
            RetrofitClient.request(this, RetrofitClient.createApi().getFmVideoPlay(map), new IResponseListener<VideoplayBean>() {

                @Override
                public void onSuccess(VideoplayBean liveInfVo) {
                    mLiveInfVo = liveInfVo;
                    if ("10000".equals(mLiveInfVo.getCode())) {
                        // Any buy value other than "YES" counts as not bought.
                        isBuy = "YES".equals(mLiveInfVo.getData().getBuy());
                        // The fragment list and tabs are cleared before rebuilding, so a reload
                        // does not stack tabs.
                        fragmentArrayList.clear();
                        tabs.removeAllTabs();
                        try {
                            // Skips the UI rebuild when the response arrives after the activity
                            // has started finishing.
                            if (VideoPlayContentNoStartActivity.this != null && !VideoPlayContentNoStartActivity.this.isFinishing() && !VideoPlayContentNoStartActivity.this.isDestroyed()) {
                                tabs.addTab(tabs.newTab().setText(jingpin[0]).setTag(jingpin[0]));
                                tabs.addTab(tabs.newTab().setText(jingpin[1]).setTag(jingpin[1]));
                                tabs.addTab(tabs.newTab().setText(jingpin[2]).setTag(jingpin[2]));
                                // The fragment order is detail, contents, reply, which matches the
                                // three tabs added above.
                                videoClassDetialFragment = new VideoClassDetialFragment(mLiveInfVo, "lu");
                                videoContentsListFragment = new VideoContentsListFragment(courseId, mLiveInfVo.getData().getSplist(), isBuy);
                                videoReplyFragment = new VideoReplyFragment(id);
                                fragmentArrayList.add(videoClassDetialFragment);
                                fragmentArrayList.add(videoContentsListFragment);
                                fragmentArrayList.add(videoReplyFragment);
                                adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, jingpin);
                                viewpagerdata.setAdapter(adapter);
                                tabs.setupWithViewPager(viewpagerdata);
                                tabs.getTabAt(0).select();
                                tabs.setTabMode(TabLayout.MODE_FIXED);

                                // Appends each section's lessons in order to allVideoList, which
                                // is why onEvent clears the list first.
                                for (VideoplayBean.DataBean.SplistBean splistBean : mLiveInfVo.getData().getSplist()) {
                                    allVideoList.addAll(splistBean.getList());
                                }
                                if (allVideoList == null || allVideoList.size() <= 0) {
                                    if (mPlayImage != null) {
                                        mPlayImage.setVisibility(View.GONE);
                                        bg_view.setVisibility(View.GONE);
                                    }
                                }
                                // The first section's list and its first lesson become the
                                // defaults. initVideoList then narrows videoInfo to the lesson
                                // matching vid.
                                if (mLiveInfVo.getData().getSplist().size() > 0) {
                                    videoList = mLiveInfVo.getData().getSplist().get(0).getList();
                                    if (videoList.size() > 0) {
                                        videoInfo = videoList.get(0);
                                    }
                                }

                                // Handles a lesson tapped in the contents fragment. dex becomes
                                // tempindex, and the vid and uplinetime fields decide the branch.
                                // A vid shorter than 20 characters goes to requestLiveStatus, and
                                // a longer one is loaded through uploadVidoe. uplinetime is in
                                // seconds and is multiplied by 1000 to compare with the current
                                // time.
                                videoContentsListFragment.setCallBackData(new VideoContentsListFragment.setCallBackData() {

                                    @Override
                                    public void setVideoData(VideoplayBean.DataBean.SplistBean.ListBean videoInfo, int i, int dex, List<VideoplayBean.DataBean.SplistBean.ListBean> listBeans) {
                                        tempindex = dex;
                                        videoList = listBeans;
                                        LogUtil.e(tempindex + "当前播放的二级下标============" + i + "当前播放的父级下标==========");
                                        // A vid that is null, empty or "null" falls through to the
                                        // uplinetime checks below, which only show toasts.
                                        if (videoInfo.getVid() != null && !videoInfo.getVid().isEmpty() && !videoInfo.getVid().equals("null")) {
                                            // 不为空时
                                            if (videoInfo.getVid().length() < 20) {
                                                // Live 直播
                                                if (TextUtils.isEmpty(videoInfo.getUplinetime()) || "null".equals(videoInfo.getUplinetime())) {
                                                    requestLiveStatus(videoInfo.getVid(), videoInfo.getVid(), videoInfo.getId(), 0);
                                                }
                                                else {
                                                    // Once the current time has reached the uplinetime
                                                    // in milliseconds, the lesson opens. Before that, a
                                                    // toast shows the formatted time.
                                                    long oldtimes = System.currentTimeMillis();
                                                    long newtimes = Long.parseLong(videoInfo.getUplinetime()) * 1000;
                                                    if (oldtimes >= newtimes) {
                                                        requestLiveStatus(videoInfo.getVid(), videoInfo.getVid(), videoInfo.getId(), 0);
                                                    }
                                                    else {
                                                        String newstirng = PolyvTimeUtils.parseDateTime4(newtimes);
                                                        ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "该课程将于" + newstirng + "上线");
                                                    }
                                                }
                                            }
                                            else {
                                                // 点播
                                                if (TextUtils.isEmpty(videoInfo.getUplinetime()) || "null".equals(videoInfo.getUplinetime())) {
                                                    videoContentsListFragment.onNotify(videoInfo.getVid(), true);
                                                    // upId must be read from the field before
                                                    // uploadVidoe overwrites videoInfo. On the first
                                                    // pick upId is empty, so it takes newId.
                                                    if (StringUtils.isEmpty(upId)) {
                                                        upId = newId;
                                                    }
                                                    else {
                                                        upId = VideoPlayContentNoStartActivity.this.videoInfo.getId();
                                                    }
                                                    uploadVidoe(videoInfo);
                                                    mChongBoXiaYiJi.setVisibility(View.GONE);
                                                }
                                                else {
                                                    long oldtimes = System.currentTimeMillis();
                                                    long newtimes = Long.parseLong(videoInfo.getUplinetime()) * 1000;
                                                    if (oldtimes >= newtimes) {
                                                        videoContentsListFragment.onNotify(videoInfo.getVid(), true);
                                                        if (StringUtils.isEmpty(upId)) {
                                                            upId = newId;
                                                        }
                                                        else {
                                                            upId = VideoPlayContentNoStartActivity.this.videoInfo.getId();
                                                        }
                                                        uploadVidoe(videoInfo);
                                                        mChongBoXiaYiJi.setVisibility(View.GONE);
                                                    }
                                                    else {
                                                        String newstirng = PolyvTimeUtils.parseDateTime4(newtimes);
                                                        ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "该课程将于" + newstirng + "上线");
                                                    }
                                                }
                                            }

                                        }
                                        else if (videoInfo.getUplinetime() != null && !videoInfo.getUplinetime().isEmpty() && !videoInfo.getUplinetime().equals("null") && !videoInfo.getUplinetime().equals("-1")) {
                                            // With no vid, an uplinetime that has passed shows a
                                            // coming-soon toast, and a future one shows its
                                            // formatted time. An uplinetime of "-1" goes to the
                                            // generic toast.
                                            long oldtimes = System.currentTimeMillis();
                                            long newtimes = Long.parseLong(videoInfo.getUplinetime()) * 1000;
                                            if (oldtimes >= newtimes) {
                                                ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "课程即将更新，敬请期待~");
                                            }
                                            else {
                                                String newstirng = PolyvTimeUtils.parseDateTime4(newtimes);
                                                ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "该课程将于" + newstirng + "上线");
                                            }
                                        }
                                        else {
                                            ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "课程即将更新，敬请期待~");
                                        }
                                    }
                                });
                                // Copies the sharing and visibility flags from the response.
                                // isCollic is true only when collect equals 1.
                                sharelink = mLiveInfVo.getData().getSharelink();
                                fxrules = mLiveInfVo.getData().getFxrules();
                                fxrulestitle = mLiveInfVo.getData().getFxrulestitle();
                                fxopen = mLiveInfVo.getData().getFxopen();
                                lbopen = mLiveInfVo.getData().getLbopen();
                                isCollic = 1 == mLiveInfVo.getData().getCollect();
                                assortment = mLiveInfVo.getData().getSp().getAssortment();
                                // initBlock runs after isBuy, isCollic and assortment are set,
                                // because it reads them to fill the header.
                                initVideoList();
                                initBlock();
                                playMoneyLayout.setVisibility(View.VISIBLE);
                                playMoneyButton.setText("购买");
                                if (1 == assortment && !isBuy) {
                                    SpannableString spannableString = new SpannableString("成为会员 >");
                                    UnderlineSpan underlineSpan = new UnderlineSpan();
                                    spannableString.setSpan(underlineSpan, 0, tvIsVip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvIsVip.setText(spannableString);
                                    rlVip.setVisibility(View.VISIBLE);
                                }
                                else {
                                    rlVip.setVisibility(View.GONE);
                                }
                                if ("1".equals(fxopen)) {
                                    ll_tip.setVisibility(View.VISIBLE);
                                }
                                else {
                                    ll_tip.setVisibility(View.GONE);
                                }
                                if ("1".equals(lbopen)) {
                                    tv_rule.setVisibility(View.VISIBLE);
                                }
                                else {
                                    tv_rule.setVisibility(View.GONE);
                                }
                                // A bought course opens on the contents tab, and any other course
                                // opens on the detail tab.
                                if (isBuy) {
                                    tabs.getTabAt(1).select();
                                }
                                else {
                                    tabs.getTabAt(0).select();
                                }
                                // Removes the listener before adding it, so each reload leaves one
                                // pushmsg handler, not one per load.
                                fenxiaoSocket.off("pushmsg", onFenxiao);
                                fenxiaoSocket.on("pushmsg", onFenxiao);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        ToastUtil.show(VideoPlayContentNoStartActivity.this, mLiveInfVo.getMsg());
                    }
                }


                @Override
                public void onFail(OkHttpException failuer) {
                    ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, failuer.getEmsg());
                }
            }, true);
        } catch (Exception e) {
            // Errors thrown while starting the request or handling its result are only printed.
            e.printStackTrace();
        }
    }


    /**
     * Sets videoInfo from videoList. With no vid, the first lesson with a non-empty vid wins and
     * the loop stops. With a vid, the loop does not stop, so the last matching lesson wins.
     */
    private void initVideoList() {
        for (int i = 0; i < videoList.size(); i++) {
            VideoplayBean.DataBean.SplistBean.ListBean videoInfo = videoList.get(i);
            String vid = this.vid == null ? "" : this.vid;
            if ("".equals(vid)) {
                if (!videoInfo.getVid().equals("")) {
                    this.videoInfo = videoInfo;
                    return;
                }
            }
            else {
                if (vid.equals(videoInfo.getVid())) {
                    this.videoInfo = videoInfo;
                }

            }
        }
    }


    /**
     * Fills the cover, price, play count and title from the response. It also shows DialogTimeOver
     * when deathstatus is 1, and sets the buy button and favourite icon from isBuy, the current
     * page and isCollic.
     */
    private void initBlock() {
        iv_vlms_cover.setVisibility(View.VISIBLE);
        GlideLoadUtils.getInstance().glideLoad(VideoPlayContentNoStartActivity.this, mLiveInfVo.getData().getSp().getImages(), iv_vlms_cover, R.mipmap.bg_live);
        playMoneyText.setText("¥" + mLiveInfVo.getData().getSp().getPrice());
        mStudyNum.setText("播放量" + mLiveInfVo.getData().getSp().getNum());
        mTitletext.setText(mLiveInfVo.getData().getSp().getName());
        // A free course ("1") shows the free-trial label on the buy button, unless the bought
        // branch below replaces it.
        if ("1".equals(mLiveInfVo.getData().getSp().getFree())) {
            playMoneyButton.setText("免费试听");
        }
        // The dialog is posted to the UI thread and checked again there, in case the activity
        // finished in between.
        if (1 == mLiveInfVo.getData().getSp().getDeathstatus() && !isFinishing() && !isDestroyed()) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (VideoPlayContentNoStartActivity.this != null && !VideoPlayContentNoStartActivity.this.isFinishing() && !VideoPlayContentNoStartActivity.this.isDestroyed()) {
                        DialogTimeOver subject_bottomDialog = new DialogTimeOver(VideoPlayContentNoStartActivity.this);
                        subject_bottomDialog.setStyle(R.style.ActionSheetDialogStyle);
                        subject_bottomDialog.show();
                    }
                }
            });
        }
        // The buy layout shows only when the course is not bought and the reply page is not
        // current. Otherwise the button takes the join label and the layout hides.
        if (!isBuy && 2 != viewpagerdata.getCurrentItem()) {
            buttonLayout.setVisibility(View.VISIBLE);
        }
        else {
            playMoneyButton.setText("参与课程");
            buttonLayout.setVisibility(View.GONE);
        }
        if (isCollic) {
            mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedatatow));
            mShiFouShouCang.setText("已收藏");
        }
        else {
            mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedataone));
            mShiFouShouCang.setText("收藏");
        }
    }


    /*取消收藏*/
    private void deleteCollic() {
        // Removes courseId from the favourites. On code "10000" it switches the icon and text to
        // the not-saved state and clears isCollic.
        Map<String, String> map = new HashMap<>();
        String content = null;
        try {
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"cid\":\"" + courseId + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(VideoPlayContentNoStartActivity.this, RetrofitClientUrlNew.createApi().getCleanCollect(map),
                new IResponseListener<BaseSupBean>() {

                    @Override
                    public void onSuccess(BaseSupBean liveInfVo) {
                        if (liveInfVo.getCode().equals("10000")) {
                            ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "取消成功");
                            mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedataone));
                            mShiFouShouCang.setText("收藏");
                            if (liveInfVo != null) {
                                isCollic = false;
                            }
                            mDialog.dismiss();
                        }
                        else {
                            ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "取消失败");
                        }
                    }


                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, failuer.getEmsg());
                    }
                }, true);
    }


    /**
     * 收藏视频
     */
    private void collic() {
        // Adds courseId to the favourites. On code "10000" it switches the icon and text to the
        // saved state and sets isCollic.
        Map<String, String> map = new HashMap<>();
        String content = null;
        try {
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"cid\":\"" + courseId + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(VideoPlayContentNoStartActivity.this, RetrofitClientUrlNew.createApi().getCollectVideo(map),
                new IResponseListener<BaseSupBean>() {

                    @Override
                    public void onSuccess(BaseSupBean liveInfVo) {
                        if (liveInfVo.getCode().equals("10000")) {
                            mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedatatow));
                            mShiFouShouCang.setText("已收藏");
                            ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "收藏成功");
                            isCollic = true;
                        }
                        else {
                            ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, "收藏失败");
                        }
                    }


                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, failuer.getEmsg());
                    }
                }, true);
    }


    /**
     * Screen orientation for the player, stored in intents by its code: 3 for landscape and 4 for
     * portrait.
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;


        PlayMode(int code) {
            this.code = code;
        }


        public int getCode() {
            return code;
        }


        /**
         * Returns null for any code other than 3 or 4, so callers must supply a default, as
         * setVideoView does.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }
    }


    /**
     * The shorter overloads fill in the defaults: the SDK's automatic bitrate (ziDong), startNow
     * false and isMustFromLocal false.
     */
    public static Intent newIntent(Context context, PlayMode playMode, String value) {
        return newIntent(context, playMode, value, PolyvBitRate.ziDong.getNum());
    }


    public static Intent newIntent(Context context, PlayMode playMode, String value, int bitrate) {
        return newIntent(context, playMode, value, bitrate, false);
    }


    public static Intent newIntent(Context context, PlayMode playMode, String value, int bitrate, boolean startNow) {
        return newIntent(context, playMode, value, bitrate, startNow, false);
    }


    /**
     * 创建播放单个视频的Intent
     *
     * @param context         上下文
     * @param playMode        视频播放模式，分为横屏和竖屏
     * @param value           视频的id
     * @param bitrate         播放比特率
     * @param startNow        是否立即开始
     * @param isMustFromLocal 播放视频的时是否只播放本地视频
     */
    public static Intent newIntent(Context context, PlayMode playMode, String value, int bitrate, boolean startNow, boolean isMustFromLocal) {
        // Stores the play mode as its int code, together with the value, bitrate and flags under
        // their own extra keys.
        Intent intent = new Intent(context, VideoPlayContentNoStartActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("value", value);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        return intent;
    }


    /**
     * These overloads use the same defaults as newIntent and then start the activity from context.
     */
    public static void intentTo(Context context, PlayMode playMode, String value) {
        intentTo(context, playMode, value, PolyvBitRate.ziDong.getNum());
    }


    public static void intentTo(Context context, PlayMode playMode, String value, int bitrate) {
        intentTo(context, playMode, value, bitrate, false);
    }


    public static void intentTo(Context context, PlayMode playMode, String value, int bitrate, boolean startNow) {
        intentTo(context, playMode, value, bitrate, startNow, false);
    }


    /**
     * 直接跳转至播放单个视频
     *
     * @param context         上下文
     * @param playMode        视频播放模式，分为横屏和竖屏
     * @param value           视频的id
     * @param bitrate         播放比特率
     * @param startNow        是否立即开始
     * @param isMustFromLocal 播放视频的时是否只播放本地视频
     */
    public static void intentTo(Context context, PlayMode playMode, String value, int bitrate, boolean startNow, boolean isMustFromLocal) {
        Intent intent = newIntent(context, playMode, value, bitrate, startNow, isMustFromLocal);
        context.startActivity(intent);
    }

    /**
     * The handler in initActivity calls sure with the message's text. quexiao has no caller in
     * this class.
     */
    public interface fenxiaoListener {

        void sure(String receiver);


        void quexiao();
    }

    public interface APPChoosePayWayListener {


        void sure(String payId);
    }


    /**
     * Requires a login and sends anyone else to the login screen. For a logged-in user it records
     * the lesson as current (title, newId, videoInfo, vid), loads its stored completion into
     * fastForwardPos, and asks the server whether the lesson can be watched before any playback
     * starts.
     */
    private void uploadVidoe(final VideoplayBean.DataBean.SplistBean.ListBean videoInfo) {
        if (User.isLogin(this)) {
            mediaController.setTitle(videoInfo.getName());
            newId = videoInfo.getId();
            this.videoInfo = videoInfo;
            vid = videoInfo.getVid();
            // From here until setVid uses it, fastForwardPos holds a completion percentage, not
            // the millisecond position that the swipe gestures keep in it.
            fastForwardPos = videoInfo.getFcompletion();
            checkuserclasstype(courseId, vid);
            if (videoClassDetialFragment != null) {
                videoClassDetialFragment.setTitleText(mLiveInfVo.getData().getSp().getName());
            }
        }
        else {
            PassagewayHandler.jumpActivity(VideoPlayContentNoStartActivity.this, PhoneLoginActivity.class, new Bundle());
        }
    }


    /**
     * The id tag padded with spaces and repeated four times, so the marquee text is long enough to
     * scroll across the player.
     */
    public String getRunText() {
        String runstring = "【id:" + User.getUserId(this) + "】                                           ";
        return runstring + runstring + runstring+ runstring;
    }
    /**
     * Closes the rule dialog and opens the poster dialog in its place.
     */
    @Override
    public void setDialogMoneyRuleCallBack() {
        dialogMoneyRule.dismiss();
        DialogVideoClassHaiBao subject_bottomDialog = new DialogVideoClassHaiBao(VideoPlayContentNoStartActivity.this, mLiveInfVo);
        subject_bottomDialog.setStyle(R.style.ActionSheetDialogStyle);
        subject_bottomDialog.setCanceledOnTouchOutside(false);
        subject_bottomDialog.showDialog(1);
    }

    /**
     * Seconds shown by the next-lesson countdown. onCompletion resets it to 3.
     */
    private int time = 3;

    /**
     * Sends the watched share of the current video as a percentage for lesson id in course
     * courseId. Failures show a toast, and success is ignored.
     */
    private void savefilecompletion(String id) {
        Map<String, String> map = new HashMap<>();

        // A duration of 0 or less gives 0. For example, 90000 ms into a 300000 ms video gives
        // 30.0, and Math.ceil sends it as the text 30.0.
        double completion = videoView.getDuration() > 0 ? ((double) videoView.getCurrentPosition() / videoView.getDuration()) * 100 : 0;
        if (completion != 0.0) {
            completion = ((double) videoView.getCurrentPosition() / videoView.getDuration()) * 100;
        }

        String content = null;
        try {
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"producttype\":\"lbkc\",\"productid\":\"" + courseId + "\",\"id\":\"" + id
                    + "\",\"fcompletion\":\"" + Math.ceil(completion) + "\",\"key\":\"" + User.getAppKey(VideoPlayContentNoStartActivity.this) + "\",\"token\":\"" + User.getToken(VideoPlayContentNoStartActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("记录浏览课程Videoid:", id + "进度:" + Math.ceil(completion));
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().savefilecompletion(map), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean liveInfVo) {
            }


            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, failuer.getEmsg());
            }
        });
    }


    /**
     * Asks the server whether the user may watch vid in courseId. Only code "10000" with the
     * activity still alive continues to setVid(String). Any other code shows the server's msg.
     */
    private void checkuserclasstype(String courseId, final String vid) {
        Map<String, String> map = new HashMap<>();
        String content = null;
        try {
            content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(VideoPlayContentNoStartActivity.this)
                    + "\",\"cid\":\"" + courseId
                    + "\",\"vid\":\"" + vid
                    + "\",\"token\":\"" + User.getToken(VideoPlayContentNoStartActivity.this)
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("判断是否可以看", "cid:" + courseId + " vid:" + vid);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().CheckVide(map), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean liveInfVo) {
                if (liveInfVo.getCode().equals("10000")) {
                    if (VideoPlayContentNoStartActivity.this != null && !VideoPlayContentNoStartActivity.this.isFinishing() && !VideoPlayContentNoStartActivity.this.isDestroyed()) {
                        setVid(vid);
                    }
                }
                else {
                    ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, liveInfVo.getMsg());
                }
            }


            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(VideoPlayContentNoStartActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * 请求直播详情后将直播id传给回调函数
     */
    private void requestLiveDetail(String vid, Consumer<String> consumer) {
        // Disposes any earlier live-detail subscription held in liveDetailDisposable.
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
    }

    private void requestLiveStatus(String channelId, String vid, String courseNum, int isLine) {

    }


    private void startActivityForLive(String channelId, String title, boolean isVlmsOnline, String vid, String courseNum, int turnIntoAuxiliary) {

    }
}
