/*
 * Course detail screen: it loads one course record from the server, fills a description tab and a
 * catalogue tab, plays recorded lessons in a Polyv video view, and hands live lessons and replays
 * to the cloud-classroom activity. Data flows from downloadData into mLiveInfVo, allVideoList and
 * videoList. Catalogue clicks come back through the fragment callback, pass through uploadVidoe
 * and the checkuserlivetype server check, and end in setVid, which asks for confirmation before
 * playing off Wi-Fi. The purchase state (plain sale or group buy; pre-sale, open, sold out or
 * ended) is derived in initbtn or initpindanbtn from the server's start and close times, given in
 * seconds. Two Socket.IO connections opened in the constructor deliver push and distribution
 * messages, but their listeners are attached only after the course record loads, and watch
 * progress is reported to the server whenever a lesson changes or the screen is left.
 */
package com.cn.rendavan.activitys.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.Bean.LiveinfonewBean;
import com.cn.rendavan.Bean.TopBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.play.JingPinKePlayOrderActivity;
import com.cn.rendavan.activitys.play.PinDanPayOrderActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.VideoHistory;
import com.cn.rendavan.box.VideoInfo;
import com.cn.rendavan.dao.DBHandler;
import com.cn.rendavan.dialog.CopyCodeDialog;
import com.cn.rendavan.dialog.DialogMoneyRule;
import com.cn.rendavan.dialog.DialogNoVideo;
import com.cn.rendavan.dialog.DialogTimeOver;
import com.cn.rendavan.dialog.DialogVideoHaiBao;
import com.cn.rendavan.dialog.PinDanVideoTiShiDialog;
import com.cn.rendavan.dialog.WiFiTiXingDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.course.JingPingContentsListFragment;
import com.cn.rendavan.fragments.course.VideoDetialFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvPlayerVolumeView;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.CountTimerNewForInnerView;
import com.cn.rendavan.tools.ShadowDrawable;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.MyPlant;
import com.cn.rendavan.util.PolyvScreenUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.video.dao.PolyvDBservice;
import com.cn.rendavan.video.server.PolyvDLNotificationService;
import com.cn.rendavan.views.PolyvLoadingLayout;
import com.cn.rendavan.views.PolyvPlayerAnswerView;
import com.cn.rendavan.views.PolyvPlayerLightView;
import com.cn.rendavan.views.PolyvPlayerMediaControllerJinPing;
import com.cn.rendavan.views.PolyvPlayerPlayErrorView;
import com.cn.rendavan.views.PolyvPlayerPlayRouteView;
import com.cn.rendavan.views.PolyvPlayerPreviewView;
import com.cn.rendavan.views.PolyvPlayerProgressView;
import com.cn.rendavan.views.ScrollingTextView;
import com.cn.rendavan.views.ZzHorizontalProgressBar;
import com.cn.rendavan.vo.TuiSongMessOneNewVo;
import com.cn.rendavan.widget.SetIndicator;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.util.ScreenTool;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Implements the rules dialog's listener so that dialog can hand over to the share poster. Most
 * state lives in fields that several callbacks read and write on the main thread; the exceptions
 * are mess and messFenxiao, which socket worker threads assign.
 */
public class JingPinKeChengActivity extends BaseActivity implements DialogMoneyRule.setDialogMoneyRuleListener {
    /**
     * Purchase bar, shown opposite to mJoinLiveRoom according to the course's islook flag ("1"
     * shows the join entry instead); changsp(1) hides both.
     */
    @ViewInject(R.id.videoPlayContent_data_buttonLayout)
    private LinearLayout buttonLayout;
    @ViewInject(R.id.videoPlayContent_buyButton)
    private ImageView buyButton;
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;
    @ViewInject(R.id.tv_shape)
    private TextView tv_shape;
    @ViewInject(R.id.tv_rule)
    private TextView tv_rule;
    @ViewInject(R.id.tv_next)
    private TextView tv_next;
    @ViewInject(R.id.ll_next)
    private LinearLayout ll_next;
    @ViewInject(R.id.ll_once)
    private LinearLayout ll_once;
    @ViewInject(R.id.ll_shape)
    private LinearLayout ll_shape;
    /**
     * Distribution tip bar, visible only while the loaded course's fxopen flag is "1";
     * fenxiaoListener replaces its tv_tip text with each distribution message.
     */
    @ViewInject(R.id.ll_tip)
    private RelativeLayout ll_tip;
    @ViewInject(R.id.logotuisong)
    private ImageView mTuiSong;
    @ViewInject(R.id.iv_vlms_cover)
    private ImageView mLoGoImage;
    @ViewInject(R.id.polyv_player_first_start_view)
    private PolyvPlayerPreviewView firstStartView;
    @ViewInject(R.id.polyv_player_play_route_view)
    private PolyvPlayerPlayRouteView playRouteView;
    @ViewInject(R.id.shoucang)
    private ImageView mShouCang;
    @ViewInject(R.id.shifoushoucang)
    private TextView mShiFouShouCang;
    @ViewInject(R.id.joinliveroom)
    private LinearLayout mJoinLiveRoom;
    @ViewInject(R.id.timestatus)
    private TextView mTiShiStatus;
    @ViewInject(R.id.top)
    private LinearLayout mTitleLayout;
    /**
     * Large play button over the cover. downloadData shows it only when nothing is playing and the
     * chosen lesson is recorded; setVid hides it, together with bg_view, once a video loads.
     */
    @ViewInject(R.id.bofangshipin)
    private ImageView mPlayImage;
    @ViewInject(R.id.mashangmaijine)
    private TextView mLiJiPrice;
    @ViewInject(R.id.messtuisong)
    private TextView messtuisong;
    /**
     * Group-buy flag copied from the course record ("1" means on). Push banners appear only while
     * it is "1", and the main player's onPlay sets it to "0", so banners stay hidden after a video
     * starts.
     */
    String pindanopen;
    @ViewInject(R.id.bg_view)
    private View bg_view;
    /**
     * Overlay with replay, next and share buttons, shown when either player completes. onCreate
     * sets its width to half the screen width.
     */
    @ViewInject(R.id.chongbixiayiji)
    private LinearLayout mChongBoXiaYiJi;
    @ViewInject(R.id.fubofangqilayout)
    private LinearLayout mFuBoFAngqi;
    @ViewInject(R.id.jointo)
    private TextView mJointo;
    @ViewInject(R.id.mess)
    private TextView mPinDanMess;
    @ViewInject(R.id.pintuanjiage)
    private TextView mPinDanJinE;
    @ViewInject(R.id.pintuanjiageyuyue)
    private TextView mYuyuePrice;
    @ViewInject(R.id.percent)
    private TextView mBaiFenBi;
    @ViewInject(R.id.videoPlayContent_data_playMoneyText)
    private TextView playMoneyText;
    @ViewInject(R.id.videoPlayContent_data_playMoneyLayout)
    private LinearLayout playMoneyLayout;
    @ViewInject(R.id.videoPlayContent_runText)
    private ScrollingTextView runText;
    @ViewInject(R.id.pintuan)
    private TextView pintuan;
    @ViewInject(R.id.mashangmai)
    private LinearLayout mLiJiGiGouMai;
    @ViewInject(R.id.pindangoumai)
    private LinearLayout mPinDan;
    @ViewInject(R.id.pintuanyuyue)
    private TextView mYuyUe;
    /**
     * Countdown view. initbtn and initpindanbtn pass it the milliseconds left until the start or
     * close time, and only when that value is positive.
     */
    @ViewInject(R.id.counttimer)
    private CountTimerNewForInnerView mDaoJishi;
    @ViewInject(R.id.title_toolIcon)
    private ImageView title_toolIcon;
    @ViewInject(R.id.shoucanglayout)
    private LinearLayout mShouCangLayout;
    @ViewInject(R.id.videoPlayContent_data_playMoneyButton)
    private TextView mBtnWanNeng;
    @ViewInject(R.id.pb)
    private ZzHorizontalProgressBar mPressBar;
    @ViewInject(R.id.shengyu)
    private TextView mShengYu;
    @ViewInject(R.id.studynum)
    private TextView mStudyNum;
    @ViewInject(R.id.tuisonglayout)
    private LinearLayout mTuiSongLayout;
    @ViewInject(R.id.barlayout)
    private LinearLayout mbarLayoutt;
    @ViewInject(R.id.pindannum)
    private TextView pindannum;
    @ViewInject(R.id.pindanyuyue)
    private LinearLayout mYuYuePinDan;
    @ViewInject(R.id.xuanfulayout)
    private LinearLayout mXuanFu;
    @ViewInject(R.id.xuanfu2)
    private LinearLayout mXuanFu2;
    @ViewInject(R.id.xuanfu3)
    private LinearLayout mXuanFu3;
    @ViewInject(R.id.zixun)
    private LinearLayout mZixun;
    @ViewInject(R.id.collapsing_store)
    private CollapsingToolbarLayout collapsing_store;
    /**
     * Its scroll flags change with the play state, and changsp(1) installs a drag callback on its
     * behavior, so the header's collapsing follows playback.
     */
    @ViewInject(R.id.appbar_stores)
    AppBarLayout appBarLayout;
    @ViewInject(R.id.view_layout)
    private RelativeLayout viewLayout;
    /**
     * Secondary video view. Its listener in setVideoView pauses it whenever it starts while
     * bofangstatus is 0, and bofangstatus is only ever assigned 0 in this class.
     */
    @ViewInject(R.id.polyv_video_view22)
    private PolyvVideoView videoViewsmaol;

    @ViewInject(R.id.polyv_player_media_controller)
    private PolyvPlayerMediaControllerJinPing mediaController;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    /**
     * Key of the current lesson. It comes from the intent first and is then replaced by
     * uploadVidoe and setVid. Per the catalogue rule, keys shorter than 20 characters are live
     * lessons and longer ones are recorded.
     */
    @ViewInject(R.id.loading_progress)
    private String vid = "vid";//视频id
    private View decorView;
    int screenWidth;
    int height;
    int left;
    int top;
    /**
     * The catalogue callback sets it to the index the fragment reports. playNextVide recomputes it
     * against allVideoList before using tempindex + 1, and onCompletion compares it with the last
     * index of allVideoList.
     */
    int tempindex = 0;//当前视频下标
    boolean isBuy;//购买
    /**
     * Mirrors the main player's play state; it is passed with vid to the catalogue fragment's
     * onNotify so the current row can be marked.
     */
    boolean isPlay;//是否正在播放
    /**
     * Course id from the courseId extra. Every server request in this class sends it, and
     * onDestroy stores it in the watch history.
     */
    @ViewInject(R.id.loading_progress)
    private String courseId;//课程id
    private FragmentAdapter adapter;
    @ViewInject(R.id.viewpagerdata)
    ViewPager viewpagerdata;//视频简述和目录
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentArrayList;
    /**
     * Tab titles from a string array resource. initUI reads indices 0 and 1, so the array needs at
     * least two entries.
     */
    private String[] jingpin;
    /**
     * Shared toggle for the floating panel. mXuanFu clicks use it to show or hide mXuanFu2, and
     * onMove uses it to pick the slide direction, so both paths flip the same flag and each sees
     * the other's last change.
     */
    private boolean state = true;
    @ViewInject(R.id.tabs)
    TabLayout tabs;
    @ViewInject(R.id.title_titleText)
    private TextView mTitletext;
    private VideoDetialFragment videoDetialFragment;
    private ServiceConnection serconn;
    private PolyvDLNotificationService downloadService;
    private PolyvDBservice service;
    String like;
    private AppsHttpRequest mrequest;
    /**
     * Referral-rule flag; tv_rule is visible only while it is "1". It stays "0" until the course
     * record loads, and changsp reuses it to restore the rule button.
     */
    String lbopen = "0";
    /**
     * Screen width and height in px, plus the player height derived from the width; all three are
     * filled in initActivity.
     */
    int w = 0;
    int screenHeight = 0;
    int adjusted_h = 0;
    /**
     * Written by the background thread in returnBitMap. Any caller reading it gets whatever an
     * earlier download left there, which is null before the first download completes.
     */
    Bitmap bitmap;

    /**
     * Lesson currently chosen: the first lesson of the first chapter after a load, then possibly a
     * free lesson from initVideoList, a catalogue row, or the lesson passed to uploadVidoe.
     */
    private KcinfonewBean.DataBean.FilelistBean.ListBean videoInfo;
    /**
     * Lessons of one chapter (the first chapter after a load, or the chapter the catalogue
     * reports). allVideoList, declared further down, holds every chapter flattened, and onEvent
     * clears this list on any String event.
     */
    private List<KcinfonewBean.DataBean.FilelistBean.ListBean> videoList = new ArrayList<>();
    private PolyvPlayerLightView lightView;//亮度调节
    private PolyvPlayerVolumeView volumeView;//音量调节
    private PolyvPlayerProgressView progressView;//视频进度调节
    private PolyvPlayerAnswerView questionView;//问答view
    private PolyvMarqueeView marqueeView;//跑马灯view
    private PolyvMarqueeItem marqueeItem;// 跑马灯弹幕参数设置对象
    public static final String VID_KEY = "vid";
    public static final String TITLE_KEY = "title";
    public static final String COURSE_ID_KEY = "courseId";
    public static final String IS_VLMS_ONLINE = "isVlmsOnline";
    /**
     * Orientation requested at launch, carried in the playMode intent extra as code 3 (landscape)
     * or 4 (portrait).
     */
    public static enum PlayMode {
        landScape(3),portrait(4);
        private final int code;
        PlayMode(int code){
            this.code = code;
        }

        public int getCode(){
            return this.code;
        }

        /**
         * Turns an extra back into a mode. Any code other than 3 or 4 gives null, which
         * setVideoView replaces with portrait.
         */
        public static PlayMode getPlayMode(int code){
            switch (code){
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }
    }
    private static final String TAG = "VideoPlayActivity";
    /**
     * Main player, held in a static field, so it is reachable without an instance. The gesture
     * listeners, controller, marquee, loading layout and question view all attach to it; onDestroy
     * stops and destroys it but leaves the field set.
     */
    @ViewInject(R.id.polyv_video_view)
    public static PolyvVideoView videoView;
    /**
     * Holds two kinds of value. During a swipe it is the target position in ms: 0 means no swipe
     * has begun, and -1 means the target has gone below zero. After uploadVidoe it is the lesson's
     * saved completion percent, which setVid turns into a seek position.
     */
    private int fastForwardPos = 0;// 手势拖动的目标进度
    private int timeProgress = 0;
    private PolyvLoadingLayout loadingLayout = null;

    /**
     * Only its initializer assigns it, so play is always asked to start at once; initActivity does
     * not read the startNow extra that newIntent adds.
     */
    private boolean startNow = true;
    /**
     * Read from the isVlmsOnline extra (default false) and passed to the player's setVid as its
     * third, local-only argument.
     */
    private boolean isOffline = false;
    /**
     * Id of the lesson most recently loaded by uploadVidoe, or of the last free lesson found by
     * initVideoList. Back navigation reports progress for this id.
     */
    String newId;//更新浏览记录id
    /**
     * Id whose progress setVid(String) reports before loading another lesson. playNextVide copies
     * newId into it, and the catalogue callback sets it as well.
     */
    String upId;//上个视频id
    private Disposable verifyDispose;
    /**
     * Collection state behind the star icon. It is changed only by a successful collect or
     * uncollect reply, and it starts false on every launch.
     */
    private boolean isCollic = false;
    /**
     * Set to "1" while a system message is pinned in the push banner. While it is "1", ordinary
     * push payloads neither replace mess on the socket thread nor change the banner text.
     */
    private String mTuiSongMessStatus = "0";
    /**
     * Last push payload. A socket worker thread writes it, and myaplinner reads it later on the
     * main thread; the Message sent to the handler carries no payload.
     */
    private JSONObject mess = null;
    private JSONObject messFenxiao = null;
    /**
     * Push socket on port 6120 of the base URL; fenxiaoSocket uses port 8120. Both connect in
     * socketConn and are disconnected and closed in onDestroy.
     */
    private Socket mSocket;
    private Socket fenxiaoSocket;
    /**
     * Created in socketConn and attached to the sockets' pushmessage and pushmsg events only after
     * a successful course load.
     */
    private Emitter.Listener onLogin;
    private Emitter.Listener onFenxiao;

    /**
     * Runs when the activity is instantiated, before onCreate. Both sockets are built here, and a
     * base URL that fails URI parsing becomes a RuntimeException, so the activity cannot be
     * created at all.
     */
    public JingPinKeChengActivity() {
        //推送消息socket
        try {
            mSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":6120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        //分销socket
        try {
            fenxiaoSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":8120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        // Shared listener for connection errors and timeouts on both sockets; it only posts an
        // empty runnable to the UI thread, so neither event changes the screen.
        onConnectError = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state makes the support FragmentManager restore no old
        // description or catalogue fragments, so the instances initUI creates are the only ones.
        // This must happen before super.onCreate, which is where the restore happens.
        if(savedInstanceState != null) {
            //不恢复已保存的fragment状态
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_pin_ke_cheng);
        StatusBarUtil.setLightMode(this);//设置白底黑字
        // Fills every @ViewInject field, including the static videoView. All later steps read
        // those views, so this call must come before initUI.
        ViewUtils.inject(this);
        title_toolIcon.setVisibility(View.VISIBLE);
        mrequest = new AppsHttpRequest(JingPinKeChengActivity.this);
        // The replay/next overlay takes half the screen width; for example, a 1080 px wide screen
        // gives 540 px.
        final ViewGroup.LayoutParams layoutParams = mChongBoXiaYiJi.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels/2;
        mChongBoXiaYiJi.setLayoutParams(layoutParams);
        // Pauses the background audio player if it is playing, and clears the audio temp directory
        // in that case. The FM screen's static video view is paused too, so only this screen
        // produces sound.
        if(MusicServer.musicUtil!=null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    MusicServer.musicUtil.getmMediaPlayer().pause();
                    BaseFileUtil.deleteFile(FileUtils.getTempDir());
                }
            }
        }
        if(FmVideoMainActivity.videoView!=null) {
            FmVideoMainActivity.videoView.pause();
        }
        // Call order matters. initUI binds the question view to the player and builds the tabs;
        // the error and route views are wired next; socketConn connects both sockets before the
        // intent is even checked.
        initUI();
        initPlayErrorView();
        initRouteView();
        socketConn();

        // The launch extras replace a null saved state. When neither exists, the screen finishes
        // before any course data is requested, listener is registered or player is configured.
        if (savedInstanceState == null)
            savedInstanceState = getIntent().getExtras();
        if (savedInstanceState == null){
            finish();
            mForm = 0;
            return;
        }
        // initActivity reads vid and courseId and starts the course request. It must run before
        // setVideoView, which plays that vid.
        initActivity(savedInstanceState);
        setVideoView();
        setOnClick();
        // Registers for the String events handled in onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Starts a background image download. The decoded bitmap is stored in the bitmap field
        // later, and the value returned here is not used.
        returnBitMap("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1566276973110&di=ec926ac3ed5dd8910a7a59a102278770&imgtype=0&src=http%3A%2F%2Ffile.youboy.com%2Fa%2F63%2F26%2F69%2F6%2F7890786.jpg");
        decorView = getWindow().getDecorView();
    }

    /**
     * Configures the main player (teaser, Q&A, subtitles, preload, marquee, resume, gestures) and
     * attaches every gesture and play-state listener. It then applies the orientation from the
     * intent and starts the first play. It runs once, from onCreate, after initActivity has set
     * vid.
     */
    private void setVideoView() {
        videoView.setOpenTeaser(true);// 设置开启片花
        videoView.setOpenQuestion(true);// 设置开启问答功能
        videoView.setOpenSRT(true);// 设置开启SRT字幕
        videoView.setOpenPreload(true, 2);// 设置开启缓存预加载
        videoView.setOpenMarquee(true);// 设置开启跑马灯
        videoView.setAutoContinue(true);// 自动断点续播
        videoView.setNeedGestureDetector(true);
        videoView.setSeekType(1);// 在线视频跳转方式设置
        // Blocks screen capture of the player surface. The marquee configured next draws the user
        // id across the picture.
        videoView.disableScreenCAP(this, true);//禁止截屏录像
        // 跑马灯显示用户id
        String text = "id:"+User.getUserId(this);
        // Marquee item: style 3, 20000 ms duration, size 16, red text and red stroke at alpha 100,
        // stroke width 3, with the text id:<user id>. The same item is kept in marqueeItem.
        videoView.setMarqueeView(marqueeView, marqueeItem = new PolyvMarqueeItem()
                .setStyle(3)
                .setDuration(20000)
                .setText(text)// 跑马灯的内容
                .setSize(16)
                .setColor(Color.RED)
                .setTextAlpha(100)
                .setInterval(500)
                .setLifeTime(3000)
                .setTweenTime(1000)
                .setHasStroke(true)
                .setBlurStroke(true)
                .setStrokeWidth(3)
                .setStrokeColor(Color.RED)
                .setStrokeAlpha(100));
        // Secondary player listener. A pause stores the position in fuviewindex. A start is undone
        // at once while bofangstatus is 0; otherwise the player jumps to the main player's
        // position. Completion shows the replay overlay.
        videoViewsmaol.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                fuviewindex =videoViewsmaol.getCurrentPosition();
            }

            @Override
            public void onPlay() {
                if(bofangstatus==0){
                    videoViewsmaol.pause();
                }else{
                    videoViewsmaol.seekTo(videoView.getCurrentPosition());
                }
            }

            @Override
            public void onCompletion() {
                mChongBoXiaYiJi.setVisibility(View.VISIBLE);
            }
        });
        // Left-side upward gesture raises brightness by 5 per callback, capped at 100; for
        // example, 97 becomes 100, not 102. The light view shows the value and hides when
        // isFinished is true.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean isLandscapeGesture, boolean isFinished) {
                int brightness = videoView.getBrightness(JingPinKeChengActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(JingPinKeChengActivity.this, brightness);
                lightView.setViewLightValue(brightness, isFinished);
            }
        });
        // Left-side downward gesture lowers brightness by 5 per callback, floored at 0; for
        // example, 3 becomes 0.
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean isLandscapeGesture, boolean isFinished) {
                int brightness = videoView.getBrightness(JingPinKeChengActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(JingPinKeChengActivity.this, brightness);
                lightView.setViewLightValue(brightness, isFinished);
            }
        });
        // Right-side gestures change volume in steps of 10 within 0 to 100; for example, 95 + 10
        // is capped at 100.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean isLandscapeGesture, boolean isFinished) {
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isFinished);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean isLandscapeGesture, boolean isFinished) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isLandscapeGesture, isFinished, videoView.getVolume()));
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isFinished);
            }
        });
        // A swipe begins while fastForwardPos is 0 by taking the current position, and each
        // callback then moves the target back by touchSpeed seconds. A target at or below zero
        // becomes -1, so the next callback does not read it as a new swipe. Example: at 60000 ms
        // with speed 3, one step gives 57000. On finish, the target is clamped to 0 and sought,
        // the player is restarted if it had completed, and fastForwardPos is reset to 0.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean isLandscapeGesture, int touchSpeed, boolean isFinished) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isLandscapeGesture, isFinished));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isFinished) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= touchSpeed*1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }

                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFinished, false);
            }
        });
        // Forward swipe mirrors the backward one: each step adds touchSpeed seconds, capped at the
        // duration. On finish, a completed video restarts only if the target is short of the end;
        // for example, with duration 120000 and target 120000, it stays at the end without
        // restarting.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean isLandscapeGesture, int touchSpeed, boolean isFinished) {
                Log.d(TAG, String.format("SwipeRight %b %b", isLandscapeGesture, isFinished));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }

                if (isFinished) {
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                    if (videoView.isCompletedState()) {
                        if (fastForwardPos != videoView.getDuration()) {
                            videoView.seekTo(fastForwardPos);
                            videoView.start();
                        }
                    } else {
                        videoView.seekTo(fastForwardPos);
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos+ touchSpeed*1000;
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }

                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFinished, true);
            }
        });
        // sure() leaves the screen, opening MainActivity on tab 0 when launched with from=1.
        // changsp(1) hides the purchase, join, floating, rule and tip views and stops the app bar
        // from being dragged; any other value rebuilds them from the loaded course.
        mediaController.initConfig(viewLayout, new PolyvPlayerMediaControllerJinPing.StopPlayListener() {
                            @Override
                            public void sure() {
                                if (JingPinKeChengActivity.this.mForm == 1){
                                    Intent intent = new Intent(JingPinKeChengActivity.this, MainActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tabPostion",0);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    finish();
                                }
            }

            @Override
            public void changsp(int i) {
                if(i==1){
                    buttonLayout.setVisibility(View.GONE);
                    mJoinLiveRoom.setVisibility(View.GONE);
                    mXuanFu.setVisibility(View.GONE);
                    tv_rule.setVisibility(View.GONE);
                    ll_tip.setVisibility(View.GONE);
                    // The refusing drag callback is installed on the app bar's behavior, and the
                    // other branch does not replace it, so dragging stays off once this branch has
                    // run.
                    CoordinatorLayout.LayoutParams mParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    AppBarLayout.Behavior mBehavior = (AppBarLayout.Behavior) mParams.getBehavior();
                    mBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }else{
                    // Restores the purchase area from the loaded course. Access (islook "1") shows
                    // the join entry, and otherwise the buy bar. A group buy in status "5" redraws
                    // its buttons and may float the fail message. The whole block is skipped until
                    // the course has loaded.
                    if(mLiveInfVo!=null) {
                        if (mLiveInfVo.getData().getLiveinfo().getIslook().equals("1")) {
                            mJoinLiveRoom.setVisibility(View.VISIBLE);
                            buttonLayout.setVisibility(View.GONE);
                        } else {
                            mJoinLiveRoom.setVisibility(View.GONE);
                            buttonLayout.setVisibility(View.VISIBLE);
                        }
                        if (mLiveInfVo.getData().getLiveinfo().getPindanopen().equals("1")) {
                            if (mLiveInfVo.getData().getLiveinfo().getTypedata().getStatus().equals("5")) {
                                initpindanbtn();
                                if (mLiveInfVo.getData().getLiveinfo().getReturnsuccessopen().equals("1")) {
                                    onMoveshow(mXuanFu2);
                                    mPinDanMess.setText(mLiveInfVo.getData().getLiveinfo().getReturnfailmsg());
                                }
                            }
                        }
                    }
                    // The tip and rule bars follow the flags kept in fields from the last course
                    // load; the push banner is hidden in both branches.
                    if("1".equals(fxOpen)){
                        ll_tip.setVisibility(View.VISIBLE);
                    }else {
                        ll_tip.setVisibility(View.GONE);
                    }
                    if("1".equals(lbopen)){
                        tv_rule.setVisibility(View.VISIBLE);
                    }else {
                        tv_rule.setVisibility(View.GONE);
                    }

                }
                mTuiSongLayout.setVisibility(View.GONE);
            }
        },mTitleLayout);
        videoView.setMediaController(mediaController);
        //是否自动连播
        videoView.setAutoContinue(true);
        //是否开启手势
        videoView.setNeedGestureDetector(true);
        // The loading layout is both the player's buffering indicator and bound to the player, so
        // it tracks buffering on its own.
        videoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(videoView);
        // Double tap toggles play and pause only while the player is in a playback state or has
        // ended through an exception.
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {

            @Override
            public void callback() {
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
                    if (mediaController != null)
                        mediaController.playOrPause();
                }
            }
        });
        // While not playing, the header can scroll away completely. onPlay switches to
        // exit-until-collapsed and onPause switches back, so the player area behaves differently
        // in each state.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_store.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        // Main player state listener. Each callback returns early while allVideoList is empty,
        // which means before the course loads or when it has no lessons, except that onPause still
        // resets the scroll flags first.
        videoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_store.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                if (allVideoList.size() <= 0) {
                    return;
                }
                isPlay = false;
                if (jingPingContentsListFragment != null && videoList.size() > 0) {
                    jingPingContentsListFragment.onNotify(vid, isPlay);
                }
                // Pause position in ms is kept in viewindex.
                viewindex = videoView.getCurrentPosition();

            }

            @Override
            public void onPlay() {
                if (allVideoList.size() <= 0) {
                    return;
                }
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_store.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                isPlay = true;
                if (jingPingContentsListFragment != null) {
                    jingPingContentsListFragment.onNotify(vid, isPlay);
                }
                // Both outcomes hide tv_rule, so the rule button and the push banner disappear
                // during playback whatever the lbopen flag says.
                if ("1".equals(mLiveInfVo.getData().getLiveinfo().getLbopen())) {
                    tv_rule.setVisibility(View.GONE);
                } else
                    tv_rule.setVisibility(View.GONE);
                mTuiSongLayout.setVisibility(View.GONE);
                pindanopen = "0";
            }

            @Override
            public void onCompletion() {
                // On completion, the current row is marked stopped and the overlay shows. Unless
                // tempindex is the last index of allVideoList, a 3000 ms countdown with 1000 ms
                // ticks updates the next label from 3s downward and then calls playNextVide.
                if (allVideoList.size() <= 0) {
                    return;
                }
                isPlay = false;
                if (jingPingContentsListFragment != null) {
                    jingPingContentsListFragment.onNotify(vid, isPlay);
                }
                mChongBoXiaYiJi.setVisibility(View.VISIBLE);
                // time is reset before every countdown, so each completion starts the label at 3
                // again.
                time = 3;
                if((allVideoList.size()-1)==tempindex){
                    tv_next.setVisibility(View.GONE);
                }else {
                    countDownTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long l) {
                            tv_next.setText("即将播放下一节("+time+"s)");
                            time--;
                        }

                        @Override
                        public void onFinish() {
                            playNextVide();
                        }
                    }.start();
                }
            }
        });
        // Reads the playMode extra, defaulting to portrait's code 4. An unknown code maps to null
        // and falls back to portrait. Both modes set aspect ratio 1, and landscape also hides the
        // title bar.
        JingPinKeChengActivity.PlayMode playMode = JingPinKeChengActivity.PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));

        if(playMode==null)
            playMode = JingPinKeChengActivity.PlayMode.portrait;
        switch (playMode){
            case landScape:
                mediaController.changeToLandscape();
                videoView.setAspectRatio(1);
                mTitleLayout.setVisibility(View.GONE);
                break;
            case portrait:
                mediaController.changeToPortrait();
                videoView.setAspectRatio(1);
                mTitleLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Starts the intent's vid at the bitrate stored by VideoInfo. play returns at once if the
        // vid is empty, as when the intent carried none.
        play(vid,VideoInfo.getBitRateEnum(this).getNum(),startNow,false);
        // Single tap shows or hides the controller, but only while a video is in a playback state.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean isLandscapeGesture, boolean hasReconnect) {
                if (videoView.isInPlaybackState()) {
                    if (mediaController != null) {
                        if (mediaController.isShowing()) {
                            mediaController.hide();
                        }else {
                            mediaController.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Finds the overlay views, binds the question view to the already injected player, and builds
     * two tabs over a ViewPager: index 0 is the description fragment and index 1 is the catalogue.
     * Other code selects tabs by these indices.
     */
    private void initUI() {
        // Gives the floating panel a shadowed white background; the sizes go through dpToPx, so 8
        // dp becomes 24 px at density 3.
        ShadowDrawable.setShadowDrawable(mXuanFu,Color.parseColor("#ffffff"),dpToPx(500),Color.parseColor("#66000000"), dpToPx(8),0, 0);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        questionView = findViewById(R.id.polyv_player_question_view);
        marqueeView = findViewById(R.id.polyv_marquee_view);
        loadingLayout = findViewById(R.id.loading_layout);
        questionView.setPolyvVideoView(videoView);
        fragmentManager=getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        jingpin = getResources().getStringArray(R.array.array_jingpin);
        tabs.addTab(tabs.newTab().setText(jingpin[0]).setTag(jingpin[0]));
        tabs.addTab(tabs.newTab().setText(jingpin[1]).setTag(jingpin[1]));
        videoDetialFragment=new VideoDetialFragment();
        // Only sure() acts: it pauses the player when the description fragment reports a pay-way
        // choice. The collection callbacks and quexiao are empty.
        videoDetialFragment.setAPPChoosePayWayListener(new VideoDetialFragment.APPChoosePayWayListener() {
            @Override
            public void sure() {
                videoView.pause();
            }

            @Override
            public void quexiao() {
            }

            @Override
            public void yishoucangshoucang(IndexBlock item) {
            }

            @Override
            public void weishoucang(IndexBlock item) {
            }
        });
        // The catalogue fragment is kept in a field because downloadData fills it and the
        // play-state listeners call its onNotify.
        jingPingContentsListFragment = new JingPingContentsListFragment();
        fragmentArrayList.add(videoDetialFragment);
        fragmentArrayList.add(jingPingContentsListFragment);
        adapter = new FragmentAdapter(fragmentManager,fragmentArrayList,jingpin);
        viewpagerdata.setAdapter(adapter);
        tabs.setupWithViewPager(viewpagerdata);
        // Tab 0 is selected first; downloadData switches to tab 1 when the user has access.
        tabs.getTabAt(0).select();
        tabs.setTabMode(TabLayout.MODE_FIXED);
    }
    /**
     * Next-lesson countdown created in onCompletion. It is not cleared after finishing, so ll_next
     * works once any countdown has existed, and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * Gate for the secondary player's onPlay; this class assigns it only 0.
     */
    private int bofangstatus=0;
    /**
     * Last pause positions in ms of the main and secondary players.
     */
    int viewindex=0;
    int fuviewindex=0;
    /**
     * Posts the indicator change so it runs after the TabLayout has been laid out and has measured
     * tabs; 25 and 25 go to SetIndicator as given.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout,25,25);
            }
        });
    }
    /**
     * Wires the click handlers once, from onCreate. The handlers read fields such as mLiveInfVo at
     * click time, when the course request may still be pending.
     */
    private void setOnClick(){
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress for newId is reported before leaving; only a failed report shows
                // anything, a toast.
                savefilecompletion(newId);
                if (mForm == 1){
                    Intent intent = new Intent(JingPinKeChengActivity.this, MainActivity.class);
                    intent.putExtra("tabPostion",0);
                    startActivity(intent);
                    onFinishActivity();
                }else{
                    isFinish();
                }
            }
        });
        // Opens the share poster dialog once the course has loaded and does nothing before that.
        // tv_shape below opens the same dialog without the null check.
        title_toolIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mLiveInfVo!=null) {
                    DialogVideoHaiBao dialog = new DialogVideoHaiBao(JingPinKeChengActivity.this, mLiveInfVo);
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.showDialog(1);
                }
            }
        });
        tv_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogVideoHaiBao dialog = new DialogVideoHaiBao(JingPinKeChengActivity.this, mLiveInfVo);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showDialog(1);
            }
        });
        // The join entry only switches to the catalogue tab, where lesson rows lead to the live
        // room.
        mJoinLiveRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabs.getTabAt(1).select();
            }
        });
        // Three outcomes: with no lessons at all, DialogNoVideo opens; with lessons but none
        // carrying a key, a toast appears; otherwise playVide loads the first recorded lesson.
        mPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(allVideoList.size()>0){
                    if(isPlayNum()>0){
                        playVide();
                    }else{
                        ToastUtil.show(JingPinKeChengActivity.this,"暂无视频播放~");
                    }
                }else{
                    DialogNoVideo dialogNoVideo = new DialogNoVideo(JingPinKeChengActivity.this);
                    dialogNoVideo.setStyle(R.style.ActionSheetDialogStyle);
                    dialogNoVideo.show();
                }
            }
        });
        // Group-buy order button. Times arrive in seconds and are scaled to ms. After the close
        // time a toast says it has ended. Strictly between start and close it opens the order page
        // with buytype 2, the group price and request code 22202, and when pindanmaxtype is "1"
        // only while places remain. Before the start, or at exactly the close time, nothing
        // happens. Users who are not logged in go to the login screen.
        mPinDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(JingPinKeChengActivity.this)) {
                    if (mLiveInfVo.getData().getLiveinfo().getPindanmaxtype().equals("1")) {
                        long now = System.currentTimeMillis();
                        long closetime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                        long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
                        if (now > closetime) {
                            Toast.makeText(JingPinKeChengActivity.this, "很遗憾，拼单已结束", Toast.LENGTH_SHORT).show();
                        } else {
                            if (systime < now) {
                                if (now < closetime) {
                                    if (mLiveInfVo.getData().getLiveinfo().getShengyu() > 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", mLiveInfVo.getData().getLiveinfo().getTypedata().getParam().getProductid());
                                        bundle.putString("title", mLiveInfVo.getData().getLiveinfo().getTitle());
                                        bundle.putString("buytype", "2");
                                        bundle.putString("kefuid", mLiveInfVo.getData().getLiveinfo().getKefuid());
                                        bundle.putString("pindanid", mLiveInfVo.getData().getLiveinfo().getTypedata().getParam().getPindanid());
                                        bundle.putString("money", mLiveInfVo.getData().getLiveinfo().getPindanprice());
                                        PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PinDanPayOrderActivity.class, 22202, bundle);
                                    } else {
                                        Toast.makeText(JingPinKeChengActivity.this, "很遗憾，拼单名额已满", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } else {
                        long now = System.currentTimeMillis();
                        long closetime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                        long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
                        if (now > closetime) {
                            Toast.makeText(JingPinKeChengActivity.this, "很遗憾，拼单已结束", Toast.LENGTH_SHORT).show();
                        } else {
                            if (systime < now) {
                                if (now < closetime) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", mLiveInfVo.getData().getLiveinfo().getTypedata().getParam().getProductid());
                                    bundle.putString("title", mLiveInfVo.getData().getLiveinfo().getTitle());
                                    bundle.putString("buytype", "2");
                                    bundle.putString("kefuid", mLiveInfVo.getData().getLiveinfo().getKefuid());
                                    bundle.putString("pindanid", mLiveInfVo.getData().getLiveinfo().getTypedata().getParam().getPindanid());
                                    bundle.putString("money", mLiveInfVo.getData().getLiveinfo().getPindanprice());
                                    PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PinDanPayOrderActivity.class, 22202, bundle);
                                }
                            }
                        }
                    }
                } else {
                    PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        // Opens the rules dialog for this course with type "tfal". Its callback,
        // setDialogMoneyRuleCallBack, swaps it for the poster dialog.
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogMoneyRule = new DialogMoneyRule(JingPinKeChengActivity.this,"tfal",courseId);
                dialogMoneyRule.setStyle(R.style.ActionSheetDialogStyle);
                dialogMoneyRule.setCanceledOnTouchOutside(true);
                dialogMoneyRule.setDialogMoneyRuleListener(JingPinKeChengActivity.this);
                dialogMoneyRule.show();
            }
        });
        // Replay: cancels any countdown, hides the overlay and reloads the same vid through
        // setVid, which first reports progress for upId and seeks to the saved percent held in
        // fastForwardPos.
        ll_once.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
                mChongBoXiaYiJi.setVisibility(View.GONE);

                setVid(vid);
            }
        });
        // Next: acts only when a countdown exists, cancelling it and playing the next lesson
        // immediately.
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                    playNextVide();
                }

            }
        });
        // Share from the overlay switches the player back to portrait before opening the poster
        // dialog.
        ll_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaController.changeToPortrait();
                DialogVideoHaiBao dialog = new DialogVideoHaiBao(JingPinKeChengActivity.this, mLiveInfVo);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showDialog(1);
            }
        });
        // Shows the course's service contact from the loaded record in a copy dialog.
        mJointo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CopyCodeDialog copyCodeDialog = new CopyCodeDialog(JingPinKeChengActivity.this, R.style.DialogTheme);
                copyCodeDialog.show();
                copyCodeDialog.initdata("",mLiveInfVo.getData().getLiveinfo().getKefuwechat(),"");
            }
        });
        // Hides or shows mXuanFu2 and flips state, which onMove also reads.
        mXuanFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state) {
                    mXuanFu2.setVisibility(View.GONE);
                    state = false;
                }else{
                    mXuanFu2.setVisibility(View.VISIBLE);
                    state = true;
                }
            }
        });
        // The current isCollic value chooses between uncollect and collect, and both need a login,
        // otherwise the login screen opens. Exceptions thrown while building either request are
        // printed and swallowed.
        mShouCangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isCollic){
                    if (User.isLogin(JingPinKeChengActivity.this)) {
                        try {
                            deleteCollic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PhoneLoginActivity.class);
                    }
                }else{
                    if (User.isLogin(JingPinKeChengActivity.this)) {
                        try {
                            collic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PhoneLoginActivity.class);
                    }
                }
            }
        });
    }


    /**
     * Builds two Handlers and the two socket message listeners, then connects both sockets. The
     * message listeners are attached only in downloadData, after initActivity has created
     * myaplinner and fenxiaoListener, so the handlers find them set when a message arrives.
     */
    private void socketConn() {
        // Created on the main thread during onCreate, so handleMessage runs on the UI thread. A
        // what of 0 hands over to myaplinner, which reads the payload from the mess field, not
        // from the Message.
        final Handler mHand = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what==0){
                    myaplinner.sure(msg.toString());
                }
                super.handleMessage(msg);

            }

        };
        // Same pattern for distribution messages: what 0 calls fenxiaoListener, which reads
        // messFenxiao.
        final Handler mHandFenxiao = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what==0){
                    fenxiaoListener.sure(msg.toString());
                }
                super.handleMessage(msg);

            }

        };
        // Runs on the socket's thread. A worker thread files the payload into mess: payloads
        // containing the cancel-system or open-group markers always replace it, and others replace
        // it only while nothing is pinned (status "0"). It then posts what=0 and sleeps 5 s, which
        // keeps that worker alive but does not delay the post.
        onLogin = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final JSONObject data = (JSONObject) args[0];
                if(!"".equals(data) && data!=null) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Message msg = new Message();
                                msg.what = 0;
                                if((data.toString()).indexOf("cancelsystemmsg")>0){
                                    mess = data;
                                }else if((data.toString()).indexOf("kaituan")>0){
                                    mess = data;
                                }else if((data.toString()).indexOf("cancelsystemmsg")<=0){
                                    if(mTuiSongMessStatus.equals("0")){
                                        mess = data;
                                    }
                                }
                                mHand.sendMessage(msg);
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            super.run();
                        }
                    }.start();
                }
            }
        };
        // Every distribution payload replaces messFenxiao before what=0 is posted to the
        // main-thread handler; the 5 s sleep again affects only the worker thread.
        onFenxiao = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final JSONObject data = (JSONObject) args[0];
                if(!"".equals(data) && data!=null) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Message msg = new Message();
                                msg.what = 0;
                                messFenxiao = data;
                                mHandFenxiao.sendMessage(msg);
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            super.run();
                        }
                    }.start();
                }
            }
        };
        //推送消息socket
        mSocket.on("connect_error", onConnectError);
        // Errors and timeouts on both sockets use the shared listener from the constructor, which
        // changes nothing on screen.
        mSocket.on("connect_timeout", onConnectError);
        mSocket.connect();
        //分销socket
        fenxiaoSocket.on("connect_error", onConnectError);
        fenxiaoSocket.on("connect_timeout", onConnectError);
        fenxiaoSocket.connect();
    }

    /**
     * Looks up the current vid among recorded lessons (keys longer than 20 characters) in
     * allVideoList and loads the one after it. Example: with four lessons and vid at index 2,
     * index 3 plays; at index 3, 3 + 1 >= 4, so tv_next hides and a toast reports none left. If
     * vid is not found, tempindex keeps its earlier value. upId takes newId first, so setVid
     * reports the finished lesson's progress.
     */
    private void playNextVide() {
        String tempVid = vid;
        upId = newId;
        for (int i = 0; i < allVideoList.size(); i++) {
            if(!allVideoList.get(i).getVideo_key().isEmpty()&&allVideoList.get(i).getVideo_key().length()>20){
                if (vid.equals(allVideoList.get(i).getVideo_key())) {
                    tempVid = allVideoList.get(i).getVideo_key();
                    tempindex = i;
                }
            }
        }
        if("".equals(tempVid)||tempVid.equals("")||tempindex==-1||tempindex+1>=allVideoList.size()){
            tv_next.setVisibility(View.GONE);
            Toast.makeText(this,"已经没有视频可播放~",Toast.LENGTH_SHORT).show();
        }else{
            uploadVidoe(allVideoList.get(tempindex+1));
            mChongBoXiaYiJi.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to px with the system display density, rounding half up: 138 dp at density 3
     * gives 414.5, which is cast to 414.
     */
    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Slides the floating panel by 138 dp, toward positive x while state is true and back
     * otherwise, then flips state; the move value and the view argument are not read.
     */
    public void onMove(View view) {
        //开始移动动画
        int move = dpToPx(200);
        if(state){
            translateAnimation(dpToPx(138));
            state = false;
        }else {
            translateAnimation(-dpToPx(138));
            state = true;
        }

    }

    /**
     * Shows all three floating views at once; the view argument is not read.
     */
    public void onMoveshow(View view) {
        mXuanFu2.setVisibility(View.VISIBLE);
        mXuanFu3.setVisibility(View.VISIBLE);
        mXuanFu.setVisibility(View.VISIBLE);
    }

    /**
     * Animates mXuanFu2 horizontally from 1 px to offset px over 1000 ms at a fixed y of 1 px. A
     * TranslateAnimation moves only the drawing, so onAnimationEnd clears it and calls layout on
     * mXuanFu to shift it offset - 1 px; for offset 414 that is 413 px.
     */
    private void translateAnimation(final float offset) {
        Animation translate = new TranslateAnimation(1,offset,1,1);
        translate.setDuration(1000);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //移动结束后，我们使用clearAnimation方法
                left = mXuanFu.getLeft()+(int)(offset-1);
                top = mXuanFu.getTop();
                screenWidth = mXuanFu.getWidth();
                height = mXuanFu.getHeight();
                mXuanFu2.clearAnimation();
                mXuanFu.layout(left, top, left+screenWidth,
                        top+height);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mXuanFu2.startAnimation(translate);
    }
    /**
     * 播放视频
     * @param vid 视频的vid，为空时不播放
     * @param bitrate 播放视频的码率
     * @param startNow 是否立刻播放，false会显示开始播放页面，由用户点击开始
     * @param isMustFromLocal 是否只从本地播放已下载视频
     */
    public void play(String vid, int bitrate, boolean startNow , boolean isMustFromLocal){
        // An empty or null vid returns before any view changes, so the previous video keeps
        // playing.
        if (TextUtils.isEmpty(vid))
            return;
        if(mLoGoImage!=null) {
            if (mLoGoImage.getVisibility() == View.VISIBLE) {
                mLoGoImage.setVisibility(View.GONE);
            }
        }
        // Hides every overlay and releases the player before loading, so nothing from the previous
        // video carries over.
        questionView.hide();
        videoView.release();
        loadingLayout.setVisibility(View.GONE);
        mediaController.hide();
        firstStartView.hide();
        // With an immediate start, the vid loads now; otherwise the preview view waits for a tap
        // and then loads it with viewer id "123".
        if(startNow)
            videoView.setVid(vid, bitrate ,isMustFromLocal);
        else{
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
     * Returning false leaves touches that no view consumed unhandled by the activity.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
    /**
     * Pauses the player and the controller whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        mediaController.pause();
    }
    /**
     * Tears down in this order: question view, EventBus, countdown, both sockets, then the player.
     * The position is read before stopPlayback. The history record (vid with "3" appended, course
     * id, title, image, time and position) is saved after unbindService inside one try, so if
     * unbinding throws, no history is saved.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        questionView.hide();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mSocket.connected()) {
            mSocket.disconnect();
        }
        mSocket.close();
        if (fenxiaoSocket.connected()) {
            fenxiaoSocket.disconnect();
        }
        fenxiaoSocket.close();
        int watchTime = videoView.getCurrentPosition();
        videoView.stopPlayback();
        videoView.destroy();
        try {
            unbindService(serconn);
            VideoHistory history = new VideoHistory();
            history.setVid(vid+"3");
            history.setCourseId(courseId);
            history.setImageUrl(RendaVanApplication.liulanjiluimage);
            history.setLastTime(System.currentTimeMillis());
            history.setTitle(mTitletext.getText().toString());
            history.setWatchTime(watchTime);
            mediaController.disable();
            DBHandler.getDbUtils(this).save(history);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Converts dip to px with the context's display metrics; for example, 10 dip at density 2 is
     * 20 px.
     */
    public float dipToPixels(Context context, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads the launch extras, starts the id marquee, binds the download service, keeps the screen
     * on, sizes the player, requests the course record, and creates the two callbacks the socket
     * Handlers call.
     */
    private void initActivity(Bundle savedInstanceState) {
        mForm = getIntent().getIntExtra("from", 0);
        vid = getIntent().getStringExtra(VID_KEY);
        courseId = getIntent().getStringExtra(COURSE_ID_KEY);
        isOffline = getIntent().getBooleanExtra(IS_VLMS_ONLINE, false);
        startruntext();
        service = new PolyvDBservice(this);
        // The bound service arrives asynchronously in bindSuccess; serconn is kept so onDestroy
        // can unbind it.
        serconn = PolyvDLNotificationService.bindDownloadService(this, new PolyvDLNotificationService.BindListener() {
            @Override
            public void bindSuccess(PolyvDLNotificationService downloadService) {
                JingPinKeChengActivity.this.downloadService = downloadService;
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // ScreenTool gives width then height. The player height is the width divided by 1.7777778
        // (16:9), rounded up; for example, 1080 px gives 607.5, so 608 px.
        int[] normalWH = ScreenTool.getNormalWH(this);
        w = normalWH[0];
        screenHeight = normalWH[1];
        //播放器区域按16:9计算高度
        adjusted_h = (int) Math.ceil(w / 1.7777778f);
        viewLayout.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(w, adjusted_h));
        downloadData(courseId);
        // Push banner update, run on the main thread. It parses mess, and the banner and avatar
        // appear only while pindanopen is "1". A systemmsg pins its text (status "1"), a
        // cancelsystemmsg unpins it, and any other type replaces the text only while nothing is
        // pinned. Parse or field errors are printed and swallowed.
        myaplinner = new tuisongListener() {
            @Override
            public void sure(String s) {
                try {
                    TuiSongMessOneNewVo messVo = new Gson().fromJson(mess.toString(), TuiSongMessOneNewVo.class);
                    if ("1".equals(pindanopen)) {
                        mTuiSongLayout.setVisibility(View.VISIBLE);
                        if (messVo.getData().getHeadimgurl() != null && messVo.getData().getHeadimgurl().length() >= 0) {
                            mTuiSong.setVisibility(View.VISIBLE);
                            GlideUtil.showHead(messVo.getData().getHeadimgurl(), mTuiSong, R.drawable.yuanxingxiaoniu);
                        } else {
                            mTuiSong.setVisibility(View.GONE);
                        }
                    } else {
                        mTuiSongLayout.setVisibility(View.GONE);
                    }
                    if ("systemmsg".equals(messVo.getType())) {
                        mTuiSongMessStatus = "1";
                        messtuisong.setText(messVo.getMsg());
                    } else if ("cancelsystemmsg".equals(messVo.getType())) {
                        mTuiSongMessStatus = "0";
                    } else if ("cancelsystemmsg".equals(messVo.getType())) {
                        mTuiSongMessStatus = "1";
                        messtuisong.setText(messVo.getMsg());
                    } else if (mTuiSongMessStatus.equals("0")) {
                        messtuisong.setVisibility(View.VISIBLE);
                        messtuisong.setText(messVo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void quexiao() {
            }
        };
        // Parses the latest distribution payload as TopBean and puts its msg into the tip bar.
        fenxiaoListener = new fenxiaoListener() {
            @Override
            public void sure(String s) {
                TopBean topBean = new Gson().fromJson(messFenxiao.toString(), TopBean.class);
                tv_tip.setText(topBean.getMsg());
            }

            @Override
            public void quexiao() {
            }
        };
    }

    /**
     * Sets the scrolling id text as a single-line, selected, focusable marquee. After each
     * finished pass it moves to a left margin of 20 px, with top margin and top padding each drawn
     * from 0 to 199 px, and its text is set again.
     */
    private void startruntext() {
        runText.setText(getRunText());
        runText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runText.setSingleLine(true);
        runText.setSelected(true);
        runText.setFocusable(true);
        runText.setFocusableInTouchMode(true);
        runText.setOnMarqueeCompleteListener(new ScrollingTextView.OnMarqueeCompleteListener() {
            @Override
            public void onMarqueeComplete() {
                int playerHeight = (int) dipToPixels(JingPinKeChengActivity.this, getResources().getDimension(R.dimen.top_center_player_height));
                Random random = new Random();
                random.nextInt(playerHeight);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) runText.getLayoutParams();
                random.nextInt(40);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                videoView.measure(widthSpec, heightSpec);
                layoutParams.leftMargin = 20;
                layoutParams.topMargin = random.nextInt(200);
                runText.setPadding(0, random.nextInt(200), 0, 0);
                runText.setText(getRunText());
            }
        });
    }


    /**
     * Builds the marquee text from four identical segments, each the user id in corner brackets
     * followed by a run of spaces that separates the repeats.
     */
    public String getRunText() {
        String dataString = "\u3010id:" + User.getUserId(this) + "\u3011                                           ";
        String dataString2 = "\u3010id:" + User.getUserId(this) + "\u3011                                           ";
        String dataString3 = "\u3010id:" + User.getUserId(this) + "\u3011                                           ";
        String dataString4 = "\u3010id:" + User.getUserId(this) + "\u3011                                           ";
        return dataString + dataString2 + dataString3 + dataString4;
    }

    private Disposable liveDetailDisposable;
    /**
     * Record from the last downloadData reply, stored even when its code is not 10000. Most click
     * handlers and changsp dereference it, so they expect the load to have finished.
     */
    KcinfonewBean mLiveInfVo;
    /**
     * Launch source from the from extra. A value of 1 makes back and the controller's exit open
     * MainActivity on tab 0, and the value is forwarded to the group-buy page.
     */
    private int mForm = 0;
    /**
     * Every lesson of every chapter, in catalogue order, rebuilt on each load. The play button,
     * next-lesson logic and main player listeners work on it.
     */
    private List<KcinfonewBean.DataBean.FilelistBean.ListBean> allVideoList = new ArrayList<>();
    /**
     * Distribution flag kept from the last load for changsp; ll_tip shows only while it is "1".
     */
    String fxOpen = "0";
    DialogMoneyRule dialogMoneyRule;

    /**
     * Seconds shown in the next-lesson label; it is decremented on each tick and reset to 3 before
     * each countdown.
     */
    private int time=3;
    private Emitter.Listener onConnectError;
    public interface APPChoosePayWayListener {
        void sure(String id);
    }
    /**
     * Any String event clears videoList. Only "onrefresh" also reloads the course record, which
     * rebuilds both lists and re-attaches the socket listeners.
     */
    @Subscribe
    public void onEvent(String bt) {

        videoList.clear();
        if ("onrefresh".equals(bt)) {
            downloadData(courseId);
        }

    }

    /**
     * Reports how much of the current video has been watched, for the given lesson id, as a
     * percent rounded up: 30000 of 120000 ms gives 25.0, and 30500 gives 25.42, sent as 26.0. The
     * JSON with sign code, product type, course id, lesson id, app key and token is encrypted by
     * AesEncryptionUtil into the encode_mcaesdata form field. A success reply is ignored, and a
     * failure shows a toast.
     */
    private void savefilecompletion(String videoid){
        double value = (double) videoView.getCurrentPosition()/videoView.getDuration();
        double progress = value * 100;
        if(progress==0){
            progress=0;
        }else{
            progress = (double) videoView.getCurrentPosition()/videoView.getDuration()*100;
        }
        Map<String, String> mapdata = new HashMap<>();
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"producttype\":\"zbjpkc\",\"productid\":\"" + courseId + "\",\"id\":\"" + videoid + "\",\"fcompletion\":\"" + Math.ceil(progress) + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(JingPinKeChengActivity.this, RetrofitClientUrlNew.createApi().savefilecompletion(mapdata), new IResponseListener<BaseSupBean>() {
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(JingPinKeChengActivity.this,e.getEmsg());
            }

            @Override
            public void onSuccess(BaseSupBean object) {

            }
        });
    }
    /**
     * Asks the server whether this user may play key within course liveid. Code 10000 continues to
     * setVid(key), and any other code shows the server's message, so every catalogue or
     * next-lesson choice passes this check before playback.
     */
    private void checkuserlivetype(String liveid,String key){
        Map<String, String> mapdata = new HashMap<>();
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"lid\":\"" + liveid + "\",\"vid\":\""+key+"\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(JingPinKeChengActivity.this, RetrofitClientUrlNew.createApi().checkuserlivetype(mapdata), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean object) {
                if (object.getCode().equals("10000")) {
                    setVid(key);
                }else{
                    Toast.makeText(JingPinKeChengActivity.this, object.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(JingPinKeChengActivity.this,e.getEmsg());
            }
        }, true);
    }
    /**
     * Switch point for a new or replayed lesson: it reports progress for upId first, then loads
     * the vid with the bitrate stored by VideoInfo and the offline flag from the intent.
     */
    private void setVid(String vid) {
        savefilecompletion(upId);
        setVid(vid, VideoInfo.getBitRateEnum(this).getNum(), isOffline);
    }
    /**
     * Stores vid before validating it, so even null, "" or "null" becomes the current vid while
     * nothing loads. On Wi-Fi the video loads at once; otherwise WiFiTiXingDialog asks first.
     */
    private void setVid(String vid, int bitRate, boolean isOffLine) {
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
        ConnectivityManager connectManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean is_wifi = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        if(is_wifi){
            videoView.setVid(vid, bitRate, isOffLine);
            // Here fastForwardPos holds the saved completion percent: 25 with a duration of 120000
            // ms gives 25 × 0.01 × 120000 = 30000 ms as the seek target.
            timeProgress = Math.abs((int) (fastForwardPos * 0.01 * videoView.getDuration()));
            videoView.seekTo(timeProgress);
            mLoGoImage.setVisibility(View.GONE);
            if(mPlayImage.getVisibility()==View.VISIBLE){
                mPlayImage.setVisibility(View.GONE);
                bg_view.setVisibility(View.GONE);
            }
        }else{
            final WiFiTiXingDialog mDialog = new WiFiTiXingDialog(this, R.style.DialogTheme);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    videoView.setVid(vid, bitRate, isOffLine);
                    timeProgress = Math.abs((int) (fastForwardPos * 0.01 * videoView.getDuration()));
                    videoView.seekTo(timeProgress);
                    mLoGoImage.setVisibility(View.GONE);
                    if(mPlayImage.getVisibility()==View.VISIBLE){
                        mPlayImage.setVisibility(View.GONE);
                        bg_view.setVisibility(View.GONE);
                    }
                }

                // Declining mobile playback dismisses the dialog and shows the controller;
                // playOrPause followed by pause leaves the player paused either way.
                @Override
                public void quexiao() {
                    mDialog.dismiss();
                    mediaController.show();
                    mediaController.playOrPause();
                    videoView.pause();
                }
            });
        }
    }
    /**
     * Fetches the course record for liveId and builds the whole screen from it; it is called from
     * initActivity and again on an "onrefresh" event. A reply with another code only shows its msg
     * in a toast, and a failed request shows the error message.
     */
    private void downloadData(String liveId) {
        Map<String, String> mapdata = new HashMap<>();
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"liveid\":\"" + liveId + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(JingPinKeChengActivity.this, RetrofitClientUrlNew.createApi().getKcinfonew(mapdata), new IResponseListener<KcinfonewBean>() {
            @Override
            public void onSuccess(final KcinfonewBean liveInfoVo) {
                mLiveInfVo = liveInfoVo;
                if("10000".equals(mLiveInfVo.getCode())) {

                    // A reply that arrives after the screen has started finishing or has been
                    // destroyed changes no views.
                    if (!isFinishing() && !isDestroyed()) {
                        /**課程详情-课程简述设置数据*/
                        videoDetialFragment.setData(mLiveInfVo);
                        /**课程详情-课程目录设置数据*/
                        jingPingContentsListFragment.setDate(mLiveInfVo.getData().getFilelist(), courseId);
                        // allVideoList is cleared and refilled from every chapter, so a reload
                        // does not duplicate lessons.
                        allVideoList.clear();
                        for (int i = 0; i < mLiveInfVo.getData().getFilelist().size(); i++) {
                            allVideoList.addAll(mLiveInfVo.getData().getFilelist().get(i).getList());
                        }
                        /**如果没有视频就隐藏*/
                        if (allVideoList == null || allVideoList.size() <= 0) {
                            if (mPlayImage != null) {
                                mPlayImage.setVisibility(View.GONE);
                                bg_view.setVisibility(View.GONE);
                            }
                        }
                        /**课程详情-课程目录设置监听,此处用来播放视频*/
                        if (mLiveInfVo.getData().getFilelist().size() > 0) {
                            // videoList and videoInfo start as the first chapter and its first
                            // lesson; initVideoList may then move videoInfo to a free lesson.
                            videoList = mLiveInfVo.getData().getFilelist().get(0).getList();
                            if (videoList.size() > 0) {
                                videoInfo = videoList.get(0);
                            }
                        }
                        // Catalogue row callback: it decides whether a chosen lesson opens the
                        // live room or plays here.
                        jingPingContentsListFragment.setCallBackData(new JingPingContentsListFragment.setCallBackData() {
                            // Receives the chosen row, the index the fragment reports and that
                            // row's chapter list, which replace tempindex, videoList and videoInfo
                            // before any checks run.
                            @Override
                            public void setVideoData(KcinfonewBean.DataBean.FilelistBean.ListBean tempInfo, int temp, List<KcinfonewBean.DataBean.FilelistBean.ListBean> detailInfoVo) {
                                tempindex = temp;
                                videoList = detailInfoVo;
                                videoInfo = tempInfo;
                                // A usable key is non-null, non-empty and not the text "null";
                                // anything else goes to the final else branch, which needs an
                                // upline time.
                                if (tempInfo.getVideo_key() != null && !tempInfo.getVideo_key().isEmpty() && !tempInfo.getVideo_key().equals("null")) {
                                    //key长度小于20的为直播课
                                    if (tempInfo.getVideo_key().length() < 20) {
                                        // A live lesson with no upline time enters the live room
                                        // (playType 0) at once. With a time in seconds, it enters
                                        // only once now has reached it; for example, 100 becomes
                                        // 100000 ms, and an equal time counts as reached.
                                        if (TextUtils.isEmpty(tempInfo.getUplinetime()) || "null".equals(tempInfo.getUplinetime())) {
                                            requestLiveStatus(mLiveInfVo.getData().getLiveinfo().getChannel(), tempInfo.getVideo_key(), mLiveInfVo.getData().getLiveinfo().getId(), 0);
                                        } else {
                                            long now = System.currentTimeMillis();
                                            long timeMillis = Long.parseLong(tempInfo.getUplinetime()) * 1000;
                                            //时间相同也可以播放
                                            if (now >= timeMillis) {
                                                jingPingContentsListFragment.onNotify(tempInfo.getVideo_key(), false);
                                                requestLiveStatus(mLiveInfVo.getData().getLiveinfo().getChannel(), tempInfo.getVideo_key(), mLiveInfVo.getData().getLiveinfo().getId(), 0);
                                            } else {
                                                String newDateTime1 = PolyvTimeUtils.parseDateTime4(timeMillis);
                                                Toast.makeText(JingPinKeChengActivity.this, "该课程将于"+ newDateTime1+ "上线", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        // A recorded lesson without an upline time plays at once:
                                        // the row is marked playing, the cover hides, and
                                        // uploadVidoe starts the server check.
                                        if (TextUtils.isEmpty(tempInfo.getUplinetime()) || "null".equals(tempInfo.getUplinetime())) {
                                            jingPingContentsListFragment.onNotify(tempInfo.getVideo_key(), true);
                                            mLoGoImage.setVisibility(View.GONE);
                                            // upId becomes newId when it is empty, and this row's
                                            // id otherwise; setVid later reports progress under
                                            // upId.
                                            if (StringUtils.isEmpty(upId)) {
                                                upId = newId;
                                            } else {
                                                upId = tempInfo.getId();
                                            }
                                            uploadVidoe(tempInfo);
                                            // Any playing secondary player is hidden and paused,
                                            // so only the main player runs.
                                            if(videoViewsmaol.isPlaying()){
                                                mFuBoFAngqi.setVisibility(View.INVISIBLE);
                                                videoViewsmaol.pause();
                                                bofangstatus = 0;
                                            }else{
                                                bofangstatus = 0;
                                            }
                                            mChongBoXiaYiJi.setVisibility(View.GONE);
                                        } else {
                                            long now = System.currentTimeMillis();
                                            long timeMillis = Long.parseLong(tempInfo.getUplinetime()) * 1000;
                                            //时间相同也可以播放
                                            if (now >= timeMillis) {
                                                //正常视频
                                                jingPingContentsListFragment.onNotify(tempInfo.getVideo_key(), true);
                                                mLoGoImage.setVisibility(View.GONE);
                                                if (StringUtils.isEmpty(upId)) {
                                                    upId = newId;
                                                } else {
                                                    upId = tempInfo.getId();
                                                }
                                                uploadVidoe(tempInfo);
                                                if(videoViewsmaol.isPlaying()){
                                                    mFuBoFAngqi.setVisibility(View.INVISIBLE);
                                                    videoViewsmaol.pause();
                                                    bofangstatus = 0;
                                                }else{
                                                    bofangstatus = 0;
                                                }
                                                mChongBoXiaYiJi.setVisibility(View.GONE);
                                            } else {
                                                String newDateTime1 = PolyvTimeUtils.parseDateTime4(timeMillis);
                                                Toast.makeText(JingPinKeChengActivity.this, "该课程将于"+ newDateTime1+ "上线", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                } else {
                                    // A row without a usable key and with no upline time only
                                    // announces an update. With a time that has passed, it is
                                    // still sent through uploadVidoe and the push banner is
                                    // hidden; with a future time, a toast gives the online date.
                                    if (tempInfo.getUplinetime() == null) {
                                        Toast.makeText(JingPinKeChengActivity.this, "课程即将更新，敬请期待~", Toast.LENGTH_SHORT).show();
                                    } else {
                                        long now = System.currentTimeMillis();
                                        long timeMillis = Long.parseLong(tempInfo.getUplinetime()) * 1000;
                                        if (now >= timeMillis) {
                                            //正常视频
                                            jingPingContentsListFragment.onNotify(tempInfo.getVideo_key(), true);
                                            mTuiSongLayout.setVisibility(View.INVISIBLE);
                                            mLoGoImage.setVisibility(View.GONE);
                                            uploadVidoe(tempInfo);
                                            if(videoViewsmaol.isPlaying()){
                                                mFuBoFAngqi.setVisibility(View.INVISIBLE);
                                                videoViewsmaol.pause();
                                                bofangstatus = 0;
                                            }else{
                                                bofangstatus = 0;
                                            }
                                        } else {
                                            String newDateTime1 = PolyvTimeUtils.parseDateTime4(timeMillis);
                                            Toast.makeText(JingPinKeChengActivity.this, "该课程将于"+ newDateTime1 + "上线", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                            // Replay row: systemtime is in seconds. Once it is reached,
                            // liveinfonew looks up the room and opens its replay; otherwise a
                            // toast gives the start time.
                            @Override
                            public void setVideoLive(String key, String systemtime) {
                                long now = System.currentTimeMillis();
                                long day = Long.parseLong(systemtime) * 1000;
                                Log.e("getVideo_key:"+key,"kaishishijian:"+day);
                                if(now>=day){
                                    liveinfonew(key);
                                }else{
                                    String newDateTime1 = PolyvTimeUtils.parseDateTime4(day);
                                    Toast.makeText(JingPinKeChengActivity.this, "该课程将于"+ newDateTime1 + "上线", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // The floating panel starts hidden, and the fx and lb flags are kept in
                        // fields so changsp can restore the same state later.
                        mXuanFu.setVisibility(View.GONE);
                        fxOpen = mLiveInfVo.getData().getLiveinfo().getFxopen();
                        lbopen = mLiveInfVo.getData().getLiveinfo().getLbopen();
                        if ("1".equals(mLiveInfVo.getData().getLiveinfo().getFxopen())) {
                            ll_tip.setVisibility(View.VISIBLE);
                        } else {
                            ll_tip.setVisibility(View.GONE);
                        }
                        if ("1".equals(mLiveInfVo.getData().getLiveinfo().getLbopen())) {
                            tv_rule.setVisibility(View.VISIBLE);
                        } else {
                            tv_rule.setVisibility(View.GONE);
                        }
                        initVideoList();
                        // A deathstatus of 1 shows DialogTimeOver.
                        if (1 == mLiveInfVo.getData().getLiveinfo().getDeathstatus()) {
                            DialogTimeOver dialogTimeOver = new DialogTimeOver(JingPinKeChengActivity.this);
                            dialogTimeOver.setStyle(R.style.ActionSheetDialogStyle);
                            dialogTimeOver.show();
                        }
                        pindanopen = mLiveInfVo.getData().getLiveinfo().getPindanopen();//1开启拼单  0未开启
                        // The play button hides while playing, when the first chapter is empty, or
                        // when the chosen lesson is live (key under 20 characters), and it shows
                        // for a recorded lesson.
                        if (videoView.isPlaying()) {
                            mPlayImage.setVisibility(View.GONE);
                            bg_view.setVisibility(View.GONE);
                        } else {
                            if (videoList.size() > 0) {
                                if (videoInfo.getVideo_key().length() < 20) {
                                    mPlayImage.setVisibility(View.GONE);
                                    bg_view.setVisibility(View.GONE);
                                } else {
                                    mPlayImage.setVisibility(View.VISIBLE);
                                    bg_view.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mPlayImage.setVisibility(View.GONE);
                                bg_view.setVisibility(View.GONE);
                            }
                        }
                        /**
                         * 有进入直播间权限时按拼单状态设置按钮，
                         * 拼单状态为5或6时跳转到拼单页面
                         * */
                        if (mLiveInfVo.getData().getLiveinfo().getIslook().equals("1")) {//有权限跳转到直播间
                            // With access, the catalogue tab is selected and the join entry
                            // replaces the buy bar; the branches below then depend on the
                            // group-buy status.
                            tabs.getTabAt(1).select();
                            mJoinLiveRoom.setVisibility(View.VISIBLE);
                            buttonLayout.setVisibility(View.GONE);
                            if ("1".equals(pindanopen)) {
                                mTuiSongLayout.setVisibility(View.INVISIBLE);
                                // Statuses "5" and "6" hand over to the group-buy page with the
                                // group-buy id and the from value, and this screen finishes.
                                if (mLiveInfVo.getData().getLiveinfo().getTypedata().getStatus().equals("5") || mLiveInfVo.getData().getLiveinfo().getTypedata().getStatus().equals("6")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", mLiveInfVo.getData().getLiveinfo().getTypedata().getParam().getPindanid());
                                    bundle.putInt("mForm",mForm);
                                    PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PinDanShouYeActivity.class, bundle);
                                    finish();
                                } else if (mLiveInfVo.getData().getLiveinfo().getTypedata().getStatus().equals("4")) {
                                    // Status "4" shows the plain buttons and, once per course, a
                                    // dialog listing finished users. Confirming stores this course
                                    // id under Pindanchenggtixing, so the dialog returns only when
                                    // a different course id is stored.
                                    initbtn();
                                    String tixingyunxu = (String) AppsLocalConfig.readConfig(JingPinKeChengActivity.this, "Pindanchenggtixing", "Pindanchenggtixing", "", 5);
                                    if (tixingyunxu.isEmpty()) {
                                        final PinDanVideoTiShiDialog mDialog = new PinDanVideoTiShiDialog(JingPinKeChengActivity.this, R.style.DialogTheme);
                                        mDialog.show();
                                        mDialog.setCanceledOnTouchOutside(false);
                                        mDialog.setdata(mLiveInfVo.getData().getLiveinfo().getFinishuserlist());
                                        mDialog.setAPPChoosePayWayListener(new PinDanVideoTiShiDialog.APPChoosePayWayListener() {
                                            @Override
                                            public void sure() {
                                                mDialog.dismiss();
                                                AppsLocalConfig.saveConfig(JingPinKeChengActivity.this, "Pindanchenggtixing", "Pindanchenggtixing", mLiveInfVo.getData().getLiveinfo().getId(), 5,true);
                                                tabs.getTabAt(1).select();
                                                if (mLiveInfVo.getData().getLiveinfo().getIslook().equals("1")) {
                                                    mJoinLiveRoom.setVisibility(View.VISIBLE);
                                                    buttonLayout.setVisibility(View.GONE);
                                                } else {
                                                    mJoinLiveRoom.setVisibility(View.GONE);
                                                    buttonLayout.setVisibility(View.VISIBLE);
                                                }
                                            }

                                            @Override
                                            public void quexiao() {

                                            }
                                        });
                                    } else {
                                        initbtn();
                                        if (!tixingyunxu.equals(mLiveInfVo.getData().getLiveinfo().getId())) {
                                            final PinDanVideoTiShiDialog mDialog = new PinDanVideoTiShiDialog(JingPinKeChengActivity.this, R.style.DialogTheme);
                                            mDialog.show();
                                            mDialog.setCanceledOnTouchOutside(false);
                                            mDialog.setdata(mLiveInfVo.getData().getLiveinfo().getFinishuserlist());
                                            mDialog.setAPPChoosePayWayListener(new PinDanVideoTiShiDialog.APPChoosePayWayListener() {
                                                @Override
                                                public void sure() {
                                                    mDialog.dismiss();
                                                    AppsLocalConfig.saveConfig(JingPinKeChengActivity.this, "Pindanchenggtixing", "Pindanchenggtixing", mLiveInfVo.getData().getLiveinfo().getId(), 5,true);
                                                    tabs.getTabAt(1).select();
                                                    if (mLiveInfVo.getData().getLiveinfo().getIslook().equals("1")) {
                                                        mJoinLiveRoom.setVisibility(View.VISIBLE);
                                                        buttonLayout.setVisibility(View.GONE);
                                                    } else {
                                                        mJoinLiveRoom.setVisibility(View.GONE);
                                                        buttonLayout.setVisibility(View.VISIBLE);
                                                    }
                                                }

                                                @Override
                                                public void quexiao() {
                                                }
                                            });
                                        }
                                    }
                                    // The success message floats in when returnsuccessopen is "1".
                                    if (mLiveInfVo.getData().getLiveinfo().getReturnsuccessopen().equals("1")) {
                                        onMoveshow(mXuanFu2);
                                        mPinDanMess.setText(mLiveInfVo.getData().getLiveinfo().getReturnsuccessmsg());
                                    }
                                } else if (mLiveInfVo.getData().getLiveinfo().getTypedata().getStatus().equals("1")) {
                                    // Status "1" shows the plain buttons, and the same success
                                    // message may float in.
                                    initbtn();
                                    if (mLiveInfVo.getData().getLiveinfo().getReturnsuccessopen().equals("1")) {
                                        onMoveshow(mXuanFu2);
                                        mPinDanMess.setText(mLiveInfVo.getData().getLiveinfo().getReturnsuccessmsg());
                                    }
                                } else if (mLiveInfVo.getData().getLiveinfo().getTypedata().getStatus().equals("5")) {
                                    initpindanbtn();
                                    if (mLiveInfVo.getData().getLiveinfo().getReturnsuccessopen().equals("1")) {
                                        onMoveshow(mXuanFu2);
                                        mPinDanMess.setText(mLiveInfVo.getData().getLiveinfo().getReturnfailmsg());
                                    }
                                } else {
                                    // Any other status with access uses the group-buy buttons.
                                    initpindanbtn();
                                }
                            } else {
                                mTuiSongLayout.setVisibility(View.GONE);
                                initbtn();
                            }
                        } else {
                            /*
                             * 没有进入直播间权限：
                             * 拼单未开启按普通课程显示，
                             * 拼单开启且状态为5或6时跳转到拼单页面，否则显示拼单按钮
                             * */
                            tabs.getTabAt(0).select();
                            // Without access: group-buy statuses "5" and "6" again redirect to the
                            // group-buy page, other statuses draw the group-buy buttons with the
                            // banner visible, and a course with no group buy uses the plain
                            // buttons.
                            if (mLiveInfVo.getData().getLiveinfo().getPindanopen().equals("1")) {
                                mTuiSongLayout.setVisibility(View.VISIBLE);
                                if (mLiveInfVo.getData().getLiveinfo().getTypedata().getStatus().equals("5") || mLiveInfVo.getData().getLiveinfo().getTypedata().getStatus().equals("6")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", mLiveInfVo.getData().getLiveinfo().getTypedata().getParam().getPindanid());
                                    bundle.putInt("mForm",mForm);
                                    PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PinDanShouYeActivity.class, bundle);
                                    finish();
                                } else {
                                    //正常拼单中
                                    if ("2".equals(mLiveInfVo.getData().getLiveinfo().getPindanmaxtype())) {
                                        // pindanmaxtype "2" also hides the progress bar row before
                                        // the group-buy buttons are drawn.
                                        mbarLayoutt.setVisibility(View.GONE);
                                        initpindanbtn();
                                    } else {
                                        initpindanbtn();
                                    }
                                }
                            } else {
                                //拼单没有开启
                                initbtn();
                                mTuiSongLayout.setVisibility(View.GONE);
                            }
                        }
                        // Preferential price in the pay bar, and the original price struck through
                        // by adding STRIKE_THRU_TEXT_FLAG to the existing paint flags.
                        playMoneyText.setText("¥" + mLiveInfVo.getData().getLiveinfo().getPricePreferential());
                        mStudyNum.setText("¥" + mLiveInfVo.getData().getLiveinfo().getPriceoriginal());
                        mStudyNum.getPaint().setFlags(mStudyNum.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Calling off before on keeps exactly one listener per event across
                        // reloads; push and distribution messages reach the screen only from this
                        // point.
                        mSocket.off("pushmessage", onLogin);
                        mSocket.on("pushmessage", onLogin);
                        fenxiaoSocket.off("pushmsg", onFenxiao);
                        fenxiaoSocket.on("pushmsg", onFenxiao);
                    }
                } else {
                    ToastUtil.show(JingPinKeChengActivity.this, mLiveInfVo.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(JingPinKeChengActivity.this, e.getEmsg());
            }
        }, true);

    }

    /**
     * Draws the group-buy state: title, cover, group size, remaining places and percent, then one
     * of four states from the start and close times in seconds. The states are ended (now after
     * close), open (start < now < close), pre-sale (now < start), and no change when now equals
     * the start or the close time exactly.
     */
    private void initpindanbtn() {
        mTiShiStatus.setVisibility(View.GONE);
        pindannum.setText(mLiveInfVo.getData().getLiveinfo().getPindanconfignum() + "人拼单");
        mTitletext.setText(mLiveInfVo.getData().getLiveinfo().getTitle());
        mLoGoImage.setVisibility(View.VISIBLE);
        GlideLoadUtils.getInstance().glideLoad(this, mLiveInfVo.getData().getLiveinfo().getImages(), mLoGoImage, R.drawable.no_login_icon);
        // Reserve button, evaluated at click time. A stored reservation together with a stored
        // code equal to this course id only shows success. Every other case schedules a MyPlant
        // reminder for the start time and, on confirmation, saves title + id under
        // JIngPinKeChengYuYue.
        mYuYuePinDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String yuyue = (String) AppsLocalConfig.readConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", "", 5);
                if (!yuyue.isEmpty()) {
                    String code = (String) AppsLocalConfig.readConfig(JingPinKeChengActivity.this, "JIngPinKeChengCode", "JIngPinKeChengCode", "", 5);
                    if (!code.isEmpty()) {
                        if (code.equals(mLiveInfVo.getData().getLiveinfo().getId())) {
                            mBtnWanNeng.setText("预约成功");
                            mYuyUe.setText("预约成功");
                        } else {
                            MyPlant detail_courseName_plant = new MyPlant(JingPinKeChengActivity.this, Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, JingPinKeChengActivity.this);
                            detail_courseName_plant.setAPPChoosePayWayListener(new MyPlant.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    AppsLocalConfig.saveConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId(), 5, true);
                                    mBtnWanNeng.setText("预约成功");
                                    mYuyUe.setText("预约成功");
                                }

                                @Override
                                public void quexiao() {
                                }
                            });
                            detail_courseName_plant.setplant(JingPinKeChengActivity.this, "西语课堂预约购买通知", "您预约购买的" + mLiveInfVo.getData().getLiveinfo().getTitle() + "开始啦！", Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, "100000");
                            mBaiFenBi.setTextColor(getResources().getColor(R.color.tixingziti));
                            mShengYu.setTextColor(getResources().getColor(R.color.yuyueziti));
                        }
                    } else {
                        MyPlant detail_courseName_plant = new MyPlant(JingPinKeChengActivity.this, Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, JingPinKeChengActivity.this);
                        detail_courseName_plant.setAPPChoosePayWayListener(new MyPlant.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                AppsLocalConfig.saveConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId(), 5, true);
                                mBtnWanNeng.setText("预约成功");
                                mYuyUe.setText("预约成功");
                            }

                            @Override
                            public void quexiao() {
                            }
                        });
                        detail_courseName_plant.setplant(JingPinKeChengActivity.this, "西语课堂预约购买通知", "您预约购买的" + mLiveInfVo.getData().getLiveinfo().getTitle() + "开始啦！", Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, "100000");
                        mBaiFenBi.setTextColor(getResources().getColor(R.color.tixingziti));
                        mShengYu.setTextColor(getResources().getColor(R.color.yuyueziti));
                    }
                } else {
                    MyPlant detail_courseName_plant = new MyPlant(JingPinKeChengActivity.this, Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, JingPinKeChengActivity.this);
                    detail_courseName_plant.setAPPChoosePayWayListener(new MyPlant.APPChoosePayWayListener() {
                        @Override
                        public void sure() {
                            AppsLocalConfig.saveConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId(), 5, true);
                            mBtnWanNeng.setText("预约成功");
                            mYuyUe.setText("预约成功");
                        }

                        @Override
                        public void quexiao() {
                        }
                    });
                    detail_courseName_plant.setplant(JingPinKeChengActivity.this, "西语课堂预约购买通知", "您预约购买的" + mLiveInfVo.getData().getLiveinfo().getTitle() + "开始啦！", Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, "100000");
                    mBaiFenBi.setTextColor(getResources().getColor(R.color.tixingziti));
                    mShengYu.setTextColor(getResources().getColor(R.color.yuyueziti));
                }
            }
        });
        mPinDanJinE.setText("¥" + mLiveInfVo.getData().getLiveinfo().getPindanprice());
        mLiJiPrice.setText("¥" + mLiveInfVo.getData().getLiveinfo().getPricePreferential());
        mShengYu.setText("剩余" + mLiveInfVo.getData().getLiveinfo().getShengyu() + "个名额");
        mBaiFenBi.setText(mLiveInfVo.getData().getLiveinfo().getPercent() + "%");
        mPressBar.setProgress(mLiveInfVo.getData().getLiveinfo().getPercent());
        // Server times are seconds, so each is multiplied by 1000 to compare with
        // System.currentTimeMillis().
        long now = System.currentTimeMillis();
        long systemstatusdate = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
        long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
        pintuan.setText(mLiveInfVo.getData().getLiveinfo().getPindanconfignum() + "人拼单");
        // Ended: the label changes, the buy-now and group buttons show with the closed background,
        // and the bar and its texts turn grey.
        if (now > systemstatusdate) {
            pintuan.setText("活动结束");
            mLiJiGiGouMai.setVisibility(View.GONE);
            mBtnWanNeng.setVisibility(View.GONE);
            mLiJiGiGouMai.setVisibility(View.VISIBLE);
            mPinDan.setVisibility(View.VISIBLE);
            mPinDan.setBackground(getResources().getDrawable(R.drawable.shoujin));
            mPressBar.setBgColor(getResources().getColor(R.color.dbdbdb));
            mPressBar.setProgressColor(getResources().getColor(R.color.a9a9a9));
            mPressBar.setProgress(mLiveInfVo.getData().getLiveinfo().getPercent());
            mBaiFenBi.setTextColor(getResources().getColor(R.color.hui717171));
            mShengYu.setTextColor(getResources().getColor(R.color.hui717171));
        } else {
            if (systime < now) {
                if (now < systemstatusdate) {
                    // Open window: pindanmaxtype "1" limits places, so remaining places decide
                    // between the open and sold-out layouts; other types skip that check.
                    if (mLiveInfVo.getData().getLiveinfo().getPindanmaxtype().equals("1")) {
                        if (mLiveInfVo.getData().getLiveinfo().getShengyu() > 0) {
                            mPressBar.setBgColor(getResources().getColor(R.color.bgcolor));
                            mPressBar.setProgressColor(getResources().getColor(R.color.prcolor));
                            mBtnWanNeng.setVisibility(View.GONE);
                            mLiJiGiGouMai.setVisibility(View.VISIBLE);
                            mPinDan.setVisibility(View.VISIBLE);
                            // Remaining time: the close time is formatted by
                            // PolyvTimeUtils.parseDateTime, parsed back with yyyy/MM/dd HH:mm:ss
                            // and compared with now; only a positive difference reaches mDaoJishi,
                            // so 90 s ahead gives 90000 ms.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            long pintuantime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                            Date curDate = new Date();
                            String parseDateTime = PolyvTimeUtils.parseDateTime(pintuantime);
                            Date date = null;
                            try {
                                date = format.parse(parseDateTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long time = date.getTime() - curDate.getTime();
                            if (time > 0) {
                                mDaoJishi.setTime(time);
                            }
                        } else {
                            // No places left: the bar row hides, and the group button gets the
                            // sold-out label and background, while the countdown still runs to the
                            // close time.
                            mbarLayoutt.setVisibility(View.GONE);
                            mPressBar.setBgColor(getResources().getColor(R.color.prcolor));
                            mPressBar.setProgressColor(getResources().getColor(R.color.prcolor));
                            mBtnWanNeng.setVisibility(View.GONE);
                            mLiJiGiGouMai.setVisibility(View.VISIBLE);
                            mPinDan.setVisibility(View.VISIBLE);
                            mPinDan.setBackground(getResources().getDrawable(R.drawable.shoujin));
                            pintuan.setText("已售罄");
                            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            //将时间戳转为时间
                            long pintuantime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                            Date curDate = new Date();
                            String parseDateTime = PolyvTimeUtils.parseDateTime(pintuantime);
                            Date date = null;
                            try {
                                date = format.parse(parseDateTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long time = date.getTime() - curDate.getTime();
                            if (time > 0) {
                                mDaoJishi.setTime(time);
                            }
                        }
                    } else {
                        // Unlimited group buy: always the open layout, counting down to the close
                        // time.
                        mPressBar.setBgColor(getResources().getColor(R.color.bgcolor));
                        mPressBar.setProgressColor(getResources().getColor(R.color.prcolor));
                        mBtnWanNeng.setVisibility(View.GONE);
                        mLiJiGiGouMai.setVisibility(View.VISIBLE);
                        mPinDan.setVisibility(View.VISIBLE);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        long pintuantime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                        Date curDate = new Date();
                        String parseDateTime = PolyvTimeUtils.parseDateTime(pintuantime);
                        Date date = null;
                        try {
                            date = format.parse(parseDateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long time = date.getTime() - curDate.getTime();
                        if (time > 0) {
                            mDaoJishi.setTime(time);
                        }
                    }
                }
            } else if (now < systime) {
                // Pre-sale: reserve and buy-now show, the group button hides, the prices fill in,
                // and the countdown targets the start time rather than the close time.
                mYuYuePinDan.setVisibility(View.VISIBLE);
                mLiJiGiGouMai.setVisibility(View.VISIBLE);
                mPinDan.setVisibility(View.GONE);
                mYuyuePrice.setText("¥" + mLiveInfVo.getData().getLiveinfo().getPindanprice());
                mLiJiPrice.setText("¥" + mLiveInfVo.getData().getLiveinfo().getPricePreferential());
                mBtnWanNeng.setVisibility(View.GONE);
                String yuyue = (String) AppsLocalConfig.readConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", "", 5);
                if (!yuyue.isEmpty()) {
                    if (yuyue.equals(mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId())) {
                        mBtnWanNeng.setText("预约提醒");
                    }
                } else {
                    mBtnWanNeng.setText("预约提醒");
                }
                mPressBar.setBgColor(getResources().getColor(R.color.ffd8e9fd));
                mPressBar.setProgressColor(getResources().getColor(R.color.kaiqiang));
                mTiShiStatus.setText("距离开始");
                mShengYu.setText("共" + mLiveInfVo.getData().getLiveinfo().getShengyu() + "个名额");
                mShengYu.setTextColor(getResources().getColor(R.color.yuyueziti));
                mBaiFenBi.setVisibility(View.GONE);
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                long pintuantime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
                Date curDate = new Date();
                String parseDateTime = PolyvTimeUtils.parseDateTime(pintuantime);
                Date date = null;
                try {
                    date = format.parse(parseDateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long time = date.getTime() - curDate.getTime();
                if (time > 0) {
                    mDaoJishi.setTime(time);
                }
            }
        }
        // Buy-now from the group-buy layout opens the order page with buytype 1, the preferential
        // price and request code 22202; logged-out users go to login.
        mLiJiGiGouMai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(JingPinKeChengActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mLiveInfVo.getData().getLiveinfo().getTypedata().getParam().getProductid());
                    bundle.putString("title", mLiveInfVo.getData().getLiveinfo().getTitle());
                    bundle.putString("buytype", "1");
                    bundle.putString("kefuid", mLiveInfVo.getData().getLiveinfo().getKefuid());
                    bundle.putString("pindanid", mLiveInfVo.getData().getLiveinfo().getTypedata().getParam().getPindanid());
                    bundle.putString("money", mLiveInfVo.getData().getLiveinfo().getPricePreferential());
                    PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PinDanPayOrderActivity.class, 22202, bundle);
                } else {
                    PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, PhoneLoginActivity.class);
                }
            }
        });
    }

    /**
     * Draws the plain-sale state with the same time windows as initpindanbtn, but all on the
     * single mBtnWanNeng button: ended, open, sold out or pre-sale.
     */
    private void initbtn() {
        mTitletext.setText(mLiveInfVo.getData().getLiveinfo().getTitle());
        mLoGoImage.setVisibility(View.VISIBLE);
        GlideUtil.showRectCrop(mLiveInfVo.getData().getLiveinfo().getImages(), mLoGoImage, R.mipmap.bg_live);
        mShengYu.setText("剩余" + mLiveInfVo.getData().getLiveinfo().getShengyu() + "个名额");
        mBaiFenBi.setText(mLiveInfVo.getData().getLiveinfo().getPercent() + "%");
        mPressBar.setProgress(mLiveInfVo.getData().getLiveinfo().getPercent());
        long now = System.currentTimeMillis();  //获取当前时间的毫秒数
        long systemstatusdate = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
        long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
        // Past the close time the difference is negative, so the countdown is never set in this
        // branch.
        if (now > systemstatusdate) {
            long time = systemstatusdate - now;
            if (time > 0) {
                mDaoJishi.setTime(time);
            }
            playMoneyLayout.setVisibility(View.VISIBLE);
            mLiJiGiGouMai.setVisibility(View.GONE);
            mBtnWanNeng.setVisibility(View.VISIBLE);
            mBtnWanNeng.setBackground(getResources().getDrawable(R.drawable.shoujin));
            mBtnWanNeng.setText("活动结束");
            mPressBar.setBgColor(getResources().getColor(R.color.dbdbdb));
            mPressBar.setProgressColor(getResources().getColor(R.color.a9a9a9));
            mPressBar.setProgress(mLiveInfVo.getData().getLiveinfo().getPercent());
            mBaiFenBi.setTextColor(getResources().getColor(R.color.hui717171));
            mShengYu.setTextColor(getResources().getColor(R.color.hui717171));
        } else {
            // Open window: remaining places choose between the normal buy layout and the sold-out
            // label, and both count down to the close time.
            if (systime < now) {
                if (now < systemstatusdate) {
                    if (mLiveInfVo.getData().getLiveinfo().getShengyu() > 0) {
                        mPressBar.setBgColor(getResources().getColor(R.color.bgcolor));
                        mPressBar.setProgressColor(getResources().getColor(R.color.prcolor));
                        mLiJiGiGouMai.setVisibility(View.GONE);
                        mBtnWanNeng.setVisibility(View.VISIBLE);
                        playMoneyLayout.setVisibility(View.VISIBLE);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        long pintuantime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                        Date curDate = new Date();
                        String parseDateTime = PolyvTimeUtils.parseDateTime(pintuantime);
                        Date date = null;
                        try {
                            date = format.parse(parseDateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long time = date.getTime() - curDate.getTime();
                        if (time > 0) {
                            mDaoJishi.setTime(time);
                        }
                    } else {
                        mPressBar.setBgColor(getResources().getColor(R.color.prcolor));
                        mPressBar.setProgressColor(getResources().getColor(R.color.prcolor));
                        mLiJiGiGouMai.setVisibility(View.GONE);
                        mBtnWanNeng.setVisibility(View.VISIBLE);
                        playMoneyLayout.setVisibility(View.VISIBLE);
                        mBtnWanNeng.setBackground(getResources().getDrawable(R.drawable.shoujin));
                        mBtnWanNeng.setText("已售罄");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        long pintuantime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                        Date curDate = new Date();
                        String parseDateTime = PolyvTimeUtils.parseDateTime(pintuantime);
                        Date date = null;
                        try {
                            date = format.parse(parseDateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long time = date.getTime() - curDate.getTime();
                        if (time > 0) {
                            mDaoJishi.setTime(time);
                        }
                    }
                }
            } else if (now < systime) {
                // Pre-sale label: no stored reservation, or one matching this course's title + id,
                // reads as the reminder label; a stored one for another course reads as success.
                String yuyue = (String) AppsLocalConfig.readConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", "", 5);
                if (!yuyue.isEmpty()) {
                    if (yuyue.equals(mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId())) {
                        mBtnWanNeng.setText("预约提醒");
                        mYuyUe.setText("预约提醒");
                    } else {
                        mBtnWanNeng.setText("预约成功");
                        mYuyUe.setText("预约成功");
                    }
                } else {
                    mBtnWanNeng.setText("预约提醒");
                    mYuyUe.setText("预约提醒");
                }
                mPressBar.setBgColor(getResources().getColor(R.color.ffd8e9fd));
                mPressBar.setProgressColor(getResources().getColor(R.color.kaiqiang));
                mLiJiGiGouMai.setVisibility(View.GONE);
                playMoneyLayout.setVisibility(View.VISIBLE);
                mBtnWanNeng.setVisibility(View.VISIBLE);
                mBtnWanNeng.setBackground(getResources().getDrawable(R.drawable.tixingkaiqiang));
                mTiShiStatus.setText("距离开始");
                mShengYu.setText("共" + mLiveInfVo.getData().getLiveinfo().getShengyu() + "个名额");
                mShengYu.setTextColor(getResources().getColor(R.color.yuyueziti));
                mBaiFenBi.setVisibility(View.GONE);
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                long pintuantime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
                Date curDate = new Date();
                String parseDateTime = PolyvTimeUtils.parseDateTime(pintuantime);
                Date date = null;
                try {
                    date = format.parse(parseDateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long time = date.getTime() - curDate.getTime();
                if (time > 0) {
                    mDaoJishi.setTime(time);
                }
            }
        }

        // now, systemstatusdate and systime are the values captured when initbtn ran, so a click
        // is judged against that moment, not the click time. In the open window with places left,
        // it buys through JingPinKePlayOrderActivity with the course id, title, preferential price
        // and request code 22202. In pre-sale it schedules the reminder as initpindanbtn does.
        // Ended or sold out does nothing.
        mBtnWanNeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (now <= systemstatusdate) {
                    if (systime < now) {
                        if (now < systemstatusdate) {
                            if (mLiveInfVo.getData().getLiveinfo().getShengyu() > 0) {
                                if (User.isLogin(JingPinKeChengActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", courseId);
                                    bundle.putString("title", mLiveInfVo.getData().getLiveinfo().getTitle());
                                    bundle.putString("money", mLiveInfVo.getData().getLiveinfo().getPricePreferential());
                                    PassagewayHandler.jumpActivity(JingPinKeChengActivity.this, JingPinKePlayOrderActivity.class, 22202, bundle);
                                } else {
                                    startActivity(new Intent(JingPinKeChengActivity.this, PhoneLoginActivity.class));
                                }
                            }
                        }
                    } else if (now < systime) {
                        String yuyue = (String) AppsLocalConfig.readConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", "", 5);
                        if (!yuyue.isEmpty()) {
                            String code = (String) AppsLocalConfig.readConfig(JingPinKeChengActivity.this, "JIngPinKeChengCode", "JIngPinKeChengCode", "", 5);
                            if (!code.isEmpty()) {
                                if (code.equals(mLiveInfVo.getData().getLiveinfo().getId())) {
                                    mBtnWanNeng.setText("预约成功");
                                } else {
                                    long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
                                    MyPlant detail_courseName_plant = new MyPlant(JingPinKeChengActivity.this, systime, JingPinKeChengActivity.this);
                                    detail_courseName_plant.setAPPChoosePayWayListener(new MyPlant.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            AppsLocalConfig.saveConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId(), 5, true);
                                            mBtnWanNeng.setText("预约成功");
                                            mYuyUe.setText("预约成功");
                                        }

                                        @Override
                                        public void quexiao() {
                                        }
                                    });
                                    detail_courseName_plant.setplant(JingPinKeChengActivity.this, "西语课堂预约购买通知", "您预约购买的" + mLiveInfVo.getData().getLiveinfo().getTitle() + "开始啦！", Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, "100000");
                                    mBaiFenBi.setTextColor(getResources().getColor(R.color.tixingziti));
                                    mShengYu.setTextColor(getResources().getColor(R.color.tixingziti));
                                }
                            } else {
                                long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
                                MyPlant detail_courseName_plant = new MyPlant(JingPinKeChengActivity.this, systime, JingPinKeChengActivity.this);
                                detail_courseName_plant.setAPPChoosePayWayListener(new MyPlant.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        AppsLocalConfig.saveConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId(), 5, true);
                                        mBtnWanNeng.setText("预约成功");
                                        mYuyUe.setText("预约成功");
                                    }

                                    @Override
                                    public void quexiao() {
                                    }
                                });
                                detail_courseName_plant.setplant(JingPinKeChengActivity.this, "西语课堂预约购买通知", "您预约购买的" + mLiveInfVo.getData().getLiveinfo().getTitle() + "开始啦！", Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, "100000");
                                mBaiFenBi.setTextColor(getResources().getColor(R.color.tixingziti));
                                mShengYu.setTextColor(getResources().getColor(R.color.tixingziti));
                            }
                        } else {
                            long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
                            MyPlant detail_courseName_plant = new MyPlant(JingPinKeChengActivity.this, systime, JingPinKeChengActivity.this);
                            detail_courseName_plant.setAPPChoosePayWayListener(new MyPlant.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    AppsLocalConfig.saveConfig(JingPinKeChengActivity.this, "JIngPinKeChengYuYue", "JIngPinKeChengYuYue", mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId(), 5, true);
                                    mBtnWanNeng.setText("预约成功");
                                    mYuyUe.setText("预约成功");
                                }

                                @Override
                                public void quexiao() {
                                }
                            });
                            detail_courseName_plant.setplant(JingPinKeChengActivity.this, "西语课堂预约购买通知", "您预约购买的" + mLiveInfVo.getData().getLiveinfo().getTitle() + "开始啦！", Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, "100000");
                            mBaiFenBi.setTextColor(getResources().getColor(R.color.tixingziti));
                            mShengYu.setTextColor(getResources().getColor(R.color.tixingziti));
                        }
                    }
                }
            }
        });
    }

    /**
     * 选出免费试看的视频
     */
    private void initVideoList() {
        // The local vid is empty, so every lesson flagged free "1" overwrites newId and videoInfo,
        // and the last free lesson in the chapter wins; with none, both keep their earlier values.
        for (int i = 0; i < videoList.size(); i++) {
            KcinfonewBean.DataBean.FilelistBean.ListBean videoInfo = videoList.get(i);
            String vid = "";
            if ("".equals(vid)) {
                if ("1".equals(videoInfo.getFree())) {
                    newId = videoInfo.getId();
                    this.videoInfo = videoInfo;
                }
            } else {
                if (videoInfo.equals(vid)) {
                    this.videoInfo = videoInfo;
                }
            }
        }

    }

    private void startActivityForLive(final String channelId, final String vid, final boolean isVerify, final String callSource,
                                      final String videoTitle,final int playType) {

    }

    /**
     * Passes this activity to enterLiveRoom; playType 0 opens the live room, and 1 opens the
     * replay of vid.
     */
    private void requestLiveStatus(final String channelId, final String vid, final String courseId, final int playType) {
        enterLiveRoom(this, channelId, vid, courseId, playType);
    }

    /** Logs into the live scene on the channel, then opens its live room (playType 0) or the replay of vid; the FM banners' live rooms come here too. */
    public static void enterLiveRoom(final Activity activity, final String channelId, final String vid, final String courseId, final int playType) {
        // The app id and secret come from the application class, and the same three values are
        // used for both the login and the account setup.
        final String appId = RendaVanApplication.appId;
        final String appSecret = RendaVanApplication.appSecret;
        final String userId = "YOUR_POLYV_USER_ID";
        // Login is asynchronous; nothing opens until the listener receives success.
        new PLVSceneLoginManager().loginLiveNew(appId, appSecret, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult data) {
                // Registers the account with PLVLiveChannelConfigFiller before either launch.
                PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);
                PLVLiveChannelType channelType = data.getChannelTypeNew();
                // A channel type the cloud-class scene does not support ends with a toast and no
                // launch.
                if (!PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    return;
                }
                // Live passes the user's id, name and portrait with the course id; replay also
                // passes vid and the playback list type.
                PLVLaunchResult result = playType == 0
                        ? PLVLCCloudClassRoomActivity.launchLive(activity, channelId, channelType, User.getUserId(activity),
                                User.getName(activity), User.getPortrait(activity), data.getLangType(), courseId)
                        : PLVLCCloudClassRoomActivity.launchPlayback(activity, channelId, channelType, vid, null, User.getUserId(activity),
                                User.getName(activity), User.getPortrait(activity), PLVPlaybackListType.PLAYBACK, data.getLangType(), courseId);
                // A launch that fails shows the SDK's error message.
                if (!result.isSuccess()) {
                    ToastUtils.showShort(result.getErrorMessage());
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable error) {
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    private void requestLiveDetail(String channelId, Consumer<String> onSuccess) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }

    }

    /**
     * Looks up the live room for keyid. A 10000 reply opens the replay (playType 1) of its livevid
     * on its channel, with keyid passed as the course id; other codes are ignored silently.
     */
    private void liveinfonew(String keyid) {
        Map<String, String> mapdata = new HashMap<>();
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"liveid\":\"" + keyid + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        // The same encrypted encode_mcaesdata form is sent as in every request in this class, here
        // with liveid set to keyid.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getLiveRoom(mapdata), new IResponseListener<LiveinfonewBean>() {
            @Override
            public void onSuccess(LiveinfonewBean liveinfonewBean) {

                if ("10000".equals(liveinfonewBean.getCode())) {
                    requestLiveStatus(liveinfonewBean.getData().getLiveinfo().getChannel(),liveinfonewBean.getData().getLiveinfo().getLivevid(),keyid,1);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(JingPinKeChengActivity.this, e.getEmsg());
            }
        });
    }
    /**
     * Downloads and decodes the image on a new thread but returns at once, so the result is the
     * bitmap from an earlier completed download, or null; the new bitmap lands in the field later.
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        return bitmap;
    }
    /**
     * Overload chain that supplies defaults: automatic bitrate, then no immediate start, then not
     * local-only.
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid){
        return newIntent(context, playMode, vid, PolyvBitRate.ziDong.getNum());
    }
    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate){
        return newIntent(context, playMode, vid, bitrate, false);
    }

    /**
     * 通过此方法可以获取播放指定视频的intent
     * @param context 上下文
     * @param playMode 播放模式（横屏或者竖屏）详见枚举PlayMode
     * @param vid 视频vid
     * @param bitrate 视频码率
     * @param startNow true：立即播放    false：由用户决定开始播放时机
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow){
        return newIntent(context, playMode, vid, bitrate, startNow, false);
    }

    /**
     * 通过此方法可以获取播放指定视频的intent
     * @param context 上下文
     * @param playMode 播放模式（横屏或者竖屏）详见枚举PlayMode
     * @param vid 视频vid
     * @param bitrate 视频码率
     * @param startNow true：立即播放    false：由用户决定开始播放时机
     * @param isMustFromLocal true：只从本地播放已下载视频
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal){
        // Adds playMode as its code, plus vid, bitrate, startNow and isMustFromLocal. No courseId
        // or from extra is added, so a caller that needs the course record adds COURSE_ID_KEY
        // itself; of these extras, this class reads playMode and vid.
        Intent intent = new Intent(context, JingPinKeChengActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra(VID_KEY, vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        return intent;
    }
    /**
     * 直接进入播放指定视频的页面
     * @param context
     * @param playMode 播放模式（横屏或者竖屏）详见枚举PlayMode
     * @param vid 视频vid
     */
    public static void intentTo(Context context, PlayMode playMode, String vid){
        intentTo(context, playMode, vid, PolyvBitRate.ziDong.getNum());
    }

    /**
     * 直接进入播放指定视频的页面
     * @param context 上下文
     * @param playMode 播放模式（横屏或者竖屏）详见枚举PlayMode
     * @param vid 视频vid
     * @param bitrate 视频码率
     */
    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate){
        intentTo(context, playMode, vid, bitrate, false);
    }

    /**
     * 直接进入播放指定视频的页面
     * @param context 上下文
     * @param playMode 播放模式（横屏或者竖屏）详见枚举PlayMode
     * @param vid 视频vid
     * @param bitrate 视频码率
     * @param startNow true：立即播放    false：由用户决定开始播放时机
     */
    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow){
        intentTo(context, playMode, vid, bitrate, startNow, false);
    }

    /**
     * 直接进入播放指定视频的页面
     * @param context 上下文
     * @param playMode 播放模式（横屏或者竖屏）详见枚举PlayMode
     * @param vid 视频vid
     * @param bitrate 视频码率
     * @param startNow true：立即播放    false：由用户决定开始播放时机
     * @param isMustFromLocal true：只从本地播放已下载视频
     */
    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal){
        // Every intentTo overload ends here, starting the screen from the given context with
        // newIntent's extras.
        context.startActivity(newIntent(context, playMode, vid, bitrate, startNow, isMustFromLocal));
    }

    /**
     * Back in landscape returns to portrait and consumes the key. Otherwise progress for newId is
     * reported and isFinish handles leaving, returning false without calling super; other keys get
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(PolyvScreenUtils.isLandscape(this)) {
                if (mediaController != null) {
                    mediaController.changeToPortrait();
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
     * Retry replays the current vid with the stored bitrate, and the route button opens the route
     * picker on the main player. playErrorView is injected in onCreate before this runs.
     */
    private void initPlayErrorView(){
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {

            @Override
            public void onRetry() {
                play(vid, VideoInfo.getBitRateEnum(JingPinKeChengActivity.this).getNum(), startNow, false);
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
     * Error view injected with the other fields; initPlayErrorView wires its retry and route
     * buttons.
     */
    @ViewInject(R.id.polyv_player_play_error_view)
    private PolyvPlayerPlayErrorView playErrorView;
    /**
     * Picking a route hides the error view and switches the main player to that route.
     */
    private void initRouteView(){
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {

            @Override
            public void onChange(int route) {
                playErrorView.hide();
                videoView.changeRoute(route);
            }
        });
    }
    /**
     * Catalogue fragment created in initUI and filled in downloadData.
     */
    private JingPingContentsListFragment jingPingContentsListFragment;
    /**
     * Counts lessons with any non-empty key, live or recorded; the play button uses the count only
     * to tell "no key at all" from "something to play".
     */
    public int isPlayNum() {
        int index = 0;
        for (int i = 0; i < allVideoList.size(); i++) {
            if (!allVideoList.get(i).getVideo_key().isEmpty()){
                index++;
            }
        }
        return index;
    }
    /**
     * Loads the first lesson whose key is longer than 20 characters; when every lesson is live,
     * nothing happens.
     */
    private void playVide() {

        for (int i = 0; i < allVideoList.size(); i++) {
            if (!allVideoList.get(i).getVideo_key().isEmpty()&&allVideoList.get(i).getVideo_key().length() > 20) {
                uploadVidoe(allVideoList.get(i));
                break;
            }
        }
    }
    /**
     * Push callback created in initActivity and called by the push Handler for each what=0
     * message.
     */
    tuisongListener myaplinner;
    /**
     * Entry point for loading a lesson. It sets the controller title, newId and vid, loads the
     * saved completion percent into fastForwardPos (fcompletion must be an integer string, or
     * Integer.valueOf throws), and asks checkuserlivetype before playing.
     */
    private void uploadVidoe(KcinfonewBean.DataBean.FilelistBean.ListBean videoInfo) {
        mediaController.setTitle(videoInfo.getName());
        newId = videoInfo.getId();
        vid = videoInfo.getVideo_key();
        fastForwardPos = Integer.valueOf(videoInfo.getFcompletion());
        this.videoInfo = videoInfo;
        checkuserlivetype(courseId,vid);
    }

    /**
     * Callback shape used by the push and distribution handlers with what=0; only sure is called
     * in this class.
     */
    public interface tuisongListener{
        void sure(String s);
        void quexiao();
    }
    /**
     * Called by the rules dialog: it dismisses that dialog and opens the poster dialog for the
     * loaded course.
     */
    @Override
    public void setDialogMoneyRuleCallBack() {
        dialogMoneyRule.dismiss();
        DialogVideoHaiBao dialog = new DialogVideoHaiBao(JingPinKeChengActivity.this, mLiveInfVo);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog(1);
    }
    /**
     * Removes the course from the user's collection. A 10000 reply resets the star and label and
     * sets isCollic to false; any other code shows a failure toast.
     */
    private void deleteCollic() {
        Map<String, String> mapdata = new HashMap<>();
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"cid\":\"" + courseId + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(JingPinKeChengActivity.this, RetrofitClientUrlNew.createApi().getCleanCollect(mapdata), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean shibaiBean) {
                if (shibaiBean.getCode().equals("10000")) {
                    Toast.makeText(JingPinKeChengActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                    mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedataone));
                    mShiFouShouCang.setText("收藏");
                    if (shibaiBean != null) {
                        isCollic = false;
                    }
                } else {
                    Toast.makeText(JingPinKeChengActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(JingPinKeChengActivity.this, e.getEmsg());
            }
        }, true);
    }
    /**
     * Adds the course to the user's collection. A 10000 reply fills the star, updates the label
     * and sets isCollic to true; any other code shows a failure toast.
     */
    private void collic() {
        Map<String, String> mapdata = new HashMap<>();
        String jsonString = null;
        try {
            jsonString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"cid\":\"" + courseId + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(JingPinKeChengActivity.this, RetrofitClientUrlNew.createApi().getCollectVideo(mapdata), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean shibaiBean) {
                if (shibaiBean.getCode().equals("10000")) {
                    mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedatatow));
                    mShiFouShouCang.setText("已收藏");
                    Toast.makeText(JingPinKeChengActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    isCollic = true;
                } else {
                    Toast.makeText(JingPinKeChengActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(JingPinKeChengActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Distribution callback created in initActivity and called by the distribution Handler.
     */
    fenxiaoListener fenxiaoListener;
    public interface fenxiaoListener{
        void sure(String s);
        void quexiao();
    }
}
