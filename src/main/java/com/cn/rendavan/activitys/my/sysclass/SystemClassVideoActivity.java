/*
 * Plays the lessons of a paid course in a Polyv video view and surrounds the player with course
 * details, a lesson list, comments, purchase, collection, sharing and a live-channel launcher.
 * onCreate runs its setup in a fixed order: view injection, initUI, the error and route views, the
 * socket connection, initActivity, setVideoView, then the click handlers. initActivity must run
 * before setVideoView, because it reads vid from the intent and setVideoView starts the first play
 * with it. Data then flows from getSystemCourseClassify to downloadData, which rebuilds the tabs.
 * A lesson picked in the list goes through uploadVidoe to checkuserclasstype and then setVid,
 * which hands the vid to the player. The fields vid, newId, upId, tempindex, allVideoList,
 * mLiveInfVo and isBuy are shared across these steps and across the player callbacks.
 */
package com.cn.rendavan.activitys.my.sysclass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.SysClassificationBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.Bean.TopBean;
import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.play.SysClassPlayOrderActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.adapters.SystemSujectAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.VideoHistory;
import com.cn.rendavan.box.VideoInfo;
import com.cn.rendavan.dao.DBHandler;
import com.cn.rendavan.dialog.DialogMoneyRule;
import com.cn.rendavan.dialog.DialogNoVideo;
import com.cn.rendavan.dialog.DialogSysClassIsBuy;
import com.cn.rendavan.dialog.DialogTimeOver;
import com.cn.rendavan.dialog.DialogVideoClassHaiBao;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.WiFiTiXingDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.VideoReplyFragment;
import com.cn.rendavan.fragments.video.VideoClassDetialFragment;
import com.cn.rendavan.fragments.video.VideoContentsListFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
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
import com.cn.rendavan.views.PolyvPlayerMediaControllerSysclass;
import com.cn.rendavan.views.PolyvPlayerPlayErrorView;
import com.cn.rendavan.views.PolyvPlayerPlayRouteView;
import com.cn.rendavan.views.PolyvPlayerPreviewView;
import com.cn.rendavan.views.PolyvPlayerProgressView;
import com.cn.rendavan.views.ScrollingTextView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.widget.SetIndicator;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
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
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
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
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifEditText;

/**
 * 播放视频的页面
 *
 */
public class SystemClassVideoActivity extends BaseActivity implements DialogMoneyRule.setDialogMoneyRuleListener{
    /**
     * Tag used only by the gesture log lines in setVideoView.
     */
    private static final String TAG = "VideoPlayActivity";
    /**
     * Looked up in initUI, then bound to videoView in setVideoView as its buffering indicator;
     * play() hides it before each new vid.
     */
    private PolyvLoadingLayout loadingLayout = null;
    private View decorView;
    /**
     * Mirrors the player state from the play/pause listener and is pushed to the lesson list
     * fragment through onNotify, together with the current vid.
     */
    boolean isPlay = false;
    /**
     * Whether the course is in the user's collection: set from the server's collect flag (1 means
     * collected) in downloadData and flipped by collic and deleteCollic; the collect button uses
     * it to choose which request to send.
     */
    boolean isCollic = false;
    /**
     * Seek target in milliseconds that builds up during a horizontal swipe. Zero means no swipe is
     * in progress, so the next swipe callback starts from the current position; -1 marks a
     * backward swipe past the start.
     */
    private int fastForwardPos = 0;
    /**
     * Percent of the lesson already watched, copied from the chosen lesson in uploadVidoe; setVid
     * turns it into a seek position.
     */
    private int fcompletion = 0;
    /**
     * Millisecond position derived from fcompletion in setVid, e.g. 40 percent of a 600000 ms
     * video gives 240000.
     */
    private int timeProgress = 0;
    /**
     * True by default, so play() hands the vid to the player at once instead of showing the
     * preview view with its start button.
     */
    private boolean startNow = true;
    // 播放的模式
    public enum PlayMode {
        //横屏还是竖屏
        landScape(3), portrait(4);
        /**
         * The integer written into the "playMode" intent extra and read back through getPlayMode.
         */
        private final int code;

        PlayMode(int type) {
            this.code = type;
        }

        public int getCode() {
            return code;
        }

        /**
         * Turns an extra back into a mode; any code other than 3 or 4 returns null, which
         * setVideoView replaces with portrait.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }
    }

    /**
     * 视频的VidKey
     */
    public static final String VID_KEY = "vid";
    public static final String TITLE_KEY = "title";
    /**
     * Extra holding the course id; initActivity reads it, and every course request in this class
     * sends it.
     */
    public static final String COURSE_ID_KEY = "courseId";
    /**
     * Extra read into isOffline, which setVid(String) passes to the player as the same third
     * argument that play() uses for must-play-local.
     */
    public static final String IS_VLMS_ONLINE = "isVlmsOnline";
    private boolean isOffline = false;
    /**
     * 播放器的View
     */
    @ViewInject(R.id.polyv_video_view)
    public PolyvVideoView videoView;
    /**
     * The injected fields below are filled by ViewUtils.inject in onCreate and are null before
     * that call.
     */
    @ViewInject(R.id.videoPlayContent_buyButton)
    private ImageView buyButton;
    /**
     * Bottom purchase bar; hidden while the comment tab (index 2) is shown and in landscape, and
     * shown again on the other tabs.
     */
    @ViewInject(R.id.llNoPay)
    private LinearLayout buttonLayout;
    /**
     * Overlay shown when a lesson completes, offering replay and next; onCreate sets its width to
     * half the screen width.
     */
    @ViewInject(R.id.chongbixiayiji)
    private LinearLayout mChongBoXiaYiJi;

    /**
     * Large play button over the cover; setVid hides it when playback starts, and a category click
     * shows it again.
     */
    @ViewInject(R.id.bofangshipin)
    private ImageView mPlayImage;
    @ViewInject(R.id.top)
    private LinearLayout mTitleLayout;
    /**
     * Banner text filled from socket push messages by fenxiaoListener.sure.
     */
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;
    /**
     * Shows the countdown before the next lesson; hidden when the finished lesson is the last one.
     */
    @ViewInject(R.id.tv_next)
    private TextView tv_next;
    @ViewInject(R.id.tv_shape)
    private TextView tv_shape;
    @ViewInject(R.id.tv_money)
    TextView tv_money;
    @ViewInject(R.id.rightLadderTv)
    TextView rightLadderTv;
    /**
     * Container of the push-message banner, visible only when fxopen is "1".
     */
    @ViewInject(R.id.ll_tip)
    private RelativeLayout ll_tip;
    /**
     * Id of the lesson whose progress setVid(String) saves before it plays a different vid.
     */
    String upId;

    /**
     * Joint sign-up entry, shown only when the course's is_joint flag is "1".
     */
    @ViewInject(R.id.include_view)
    View include_view;
    @ViewInject(R.id.view_layout)
    private RelativeLayout viewLayout;
    @ViewInject(R.id.tvIsVip)
    private TextView tvIsVip;
    @ViewInject(R.id.tv_class_time)
    TextView tv_class_time;
    @ViewInject(R.id.ll_next)
    private LinearLayout ll_next;
    /**
     * Link to the rule dialog, visible only when lbopen is "1".
     */
    @ViewInject(R.id.tv_rule)
    private TextView tv_rule;

    @ViewInject(R.id.ll_once)
    private LinearLayout ll_once;
    @ViewInject(R.id.tv_unit)
    TextView tv_unit;

    /**
     * Comment input bar, visible only while the comment tab at index 2 is current.
     */
    @ViewInject(R.id.playoyt)
    private LinearLayout playoyt;

    @ViewInject(R.id.zixun)
    private LinearLayout mZixun;
    @ViewInject(R.id.shoucanglayout)
    private LinearLayout mShouCangLayout;
    @ViewInject(R.id.shifoushoucang)
    private TextView mShiFouShouCang;
    @ViewInject(R.id.ll_shape)
    private LinearLayout ll_shape;
    /**
     * Shows the course play count, filled by initBlock.
     */
    @ViewInject(R.id.studynum)
    private TextView mStudyNum;
    @ViewInject(R.id.title_titleText)
    private TextView mTitletext;
    @ViewInject(R.id.logo)
    private ImageView mLogo;
    @ViewInject(R.id.shoucang)
    private ImageView mShouCang;
    @ViewInject(R.id.title_toolIcon)
    private ImageView title_toolIcon;
  @ViewInject(R.id.tv_title_name)
    TextView tv_title;
    /**
     * Scrolling watermark text that carries the user id; see startruntext.
     */
    @ViewInject(R.id.videoPlayContent_runText)
    private ScrollingTextView runText;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    /**
     * 播放loading
     */
    private LoadDialog mDialog;

    /**
     * 视频封面
     */
    @ViewInject(R.id.iv_vlms_cover)
    private ImageView iv_vlms_cover;

    /**
     * 购买按钮
     **/
    @ViewInject(R.id.videoPlayContent_data_playMoneyButton)
    private TextView playMoneyButton;
    @ViewInject(R.id.videoPlayContent_data_playMoneyText)
    private TextView playMoneyText;
    @ViewInject(R.id.videoPlayContent_data_playMoneyLayout)
    private LinearLayout playMoneyLayout;
    /**
     * Purchase popup kept in a field so AloneBuy can refuse to open a second one while this one is
     * showing.
     */
    private PopupWindow buyPop;

    /**
     * 适配器
     **/
    private FragmentAdapter adapter;
    @ViewInject(R.id.polyv_player_media_controller)
    private PolyvPlayerMediaControllerSysclass mediaController;
    /**
     * Last successful course response from downloadData; most click handlers return early while it
     * or its data is null.
     */
    VideoplayBean mLiveInfVo;
    @ViewInject(R.id.tabs)
    private TabLayout tabs;
    @ViewInject(R.id.bg_view)
    private View bg_view;

    /**
     * 模块布局
     **/
    @ViewInject(R.id.appbar_stores)
    private AppBarLayout appBarLayout;
    @ViewInject(R.id.collapsing_store)
    private CollapsingToolbarLayout collapsing_store;

    @ViewInject(R.id.viewpagerdata)
    private ViewPager viewpagerdata;

    @ViewInject(R.id.etContext)
    GifEditText etContext;
 /**
     * 评价
     **/
    @ViewInject(R.id.tvSend)
    TextView tvSend;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    private LinearLayoutManager layoutManager;
    private SystemSujectAdapter sujectAdapter;

    /**
     * 播放详情部分
     **/
    private VideoClassDetialFragment videoClassDetialFragment;
    private VideoContentsListFragment videoContentsListFragment;
    private VideoReplyFragment videoReplyFragment;
    /**
     * Rebuilt on each downloadData call with the detail, lesson list and comment fragments, in
     * that order.
     */
    private ArrayList<Fragment> fragmentArrayList ;
    private FragmentManager fragmentManager;
    /**
     * Course id from the intent, sent by the classification, order check and rule dialog requests.
     */
    private String courseId;
    /**
     * 存放标题的
     **/
    private String[] jingpin;//声明数组
    /**
     * 当前正在播放的Video
     */
    private VideoplayBean.DataBean.SplistBean.ListBean videoInfo;
    /**
     * Lessons of one chapter: the first chapter after loading, or the chapter passed back by the
     * lesson list callback.
     */
    private List<VideoplayBean.DataBean.SplistBean.ListBean> videoList = new ArrayList<>();
    /**
     * Lessons of all chapters flattened in order. It sets the order for playing the next lesson
     * and guards the play button, and an empty list makes the play/pause listener return early.
     */
    private List<VideoplayBean.DataBean.SplistBean.ListBean> allVideoList = new ArrayList<>();

    /**
     * True only when the course response's buy field is exactly "YES".
     */
    boolean isBuy=false;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private Disposable liveDetailDisposable;
    /**
     * Seconds shown in the next-lesson countdown; reset to 3 on each completion and decremented on
     * each tick.
     */
    private int time=3;
    /**
     * Created only when a lesson that is not the last one completes; the replay and next buttons
     * cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * The intent's "from" extra; 1 makes back and stop open MainActivity at tab 0 instead of
     * calling isFinish.
     */
    private int mForm = 0;
    /**
     * Index of the current lesson. The lesson list callback sets it to the position inside the
     * chapter, while playNextVide sets it to the index in allVideoList; completion compares it
     * with the last index of allVideoList.
     */
    int tempindex=0;
    /**
     * Index in allVideoList of the lesson to play next, or -1 when the current lesson is the last
     * one.
     */
    int trueindex=0;
    private PolyvPlayerAnswerView questionView = null;
    private PolyvMarqueeView marqueeView = null;
    private PolyvMarqueeItem marqueeItem = null;
    private Disposable verifyDispose;
    /**
     * Player position recorded on each pause.
     */
    int viewindex = 0;
    /**
     * Last JSON payload pushed on the socket's "pushmsg" event, parsed by fenxiaoListener.sure.
     */
    private JSONObject messFenxiao = null;
    /**
     * Server flags: fxopen "1" shows the push banner, and lbopen "1" shows the rule link.
     */
    String fxopen ="0";
    String lbopen ="0";
    /**
     * vid starts as the literal "vid" until initActivity replaces it with the intent extra; newId
     * is the id of the lesson last loaded by uploadVidoe.
     */
    String sharelink, fxrules, fxrulestitle,vid = VID_KEY,newId;
    int w = 0;
    int h = 0;
    /**
     * Height for a 16:9 frame of width w, rounded up: w 1080 gives 607.5, then 608.
     */
    int adjusted_h = 0;
    DialogMoneyRule dialogMoneyRule;
    public interface fenxiaoListener {
        public void quexiao();
        public void sure(String msg);
    }

    public interface APPChoosePayWayListener {
        void sure(String msg);
    }

    /**
     * Created in initActivity; its sure method runs on the main thread through a Handler and shows
     * the pushed message.
     */
    fenxiaoListener fenxiaoListener;
    private Emitter.Listener onFenxiao;
    /**
     * Course assortment; value 1 on an unbought course makes the member link text appear.
     */
    int assortment=0;
    /**
     * Created in onCreate, used by requestLiveStatus to log in to a live channel, and destroyed in
     * onDestroy.
     */
    private IPLVSceneLoginManager loginManager;
    /**
     * socket
     **/
    private Socket fenxiaoSocket ;

    {
        try {
            // Runs in the instance initializer, before onCreate, building the Socket.IO client
            // from the app's base URL plus port 8120. A malformed URL is rethrown unchecked, so
            // the activity cannot be constructed.
            fenxiaoSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext())+":8120");
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 辅助视频播放器
     */
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private PolyvPlayerAuxiliaryVideoView auxiliaryView = null;
    @ViewInject(R.id.polyv_player_play_error_view)
    private PolyvPlayerPlayErrorView playErrorView;
    @ViewInject(R.id.polyv_player_play_route_view)
    private PolyvPlayerPlayRouteView playRouteView;
    @ViewInject(R.id.polyv_player_first_start_view)
    private PolyvPlayerPreviewView firstStartView;

    /**
     * Registered by socketConn for connect errors and timeouts; it only posts an empty runnable to
     * the UI thread, so the screen stays as it is.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    /**
     * EventBus subscriber on the main thread; the string "onFinish" closes the page through
     * onFinishActivity. onEvent also receives every String event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String event) {
        if ("onFinish".equals(event)) {
            //触发事件要执行的代码
            onFinishActivity();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the saved fragment state so the system does not restore the old tab fragments;
        // downloadData creates new ones each time.
        if (savedInstanceState != null) {
            // 不恢复已保存的Fragment状态
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_class_video);
        //状态栏 / 字体改为深色
        StatusBarUtil.setLightMode(this);
        // Fills every @ViewInject field; nothing above this line may touch those views.
        ViewUtils.inject(this);
        title_toolIcon.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams ms = mChongBoXiaYiJi.getLayoutParams();
        ms.width=getResources().getDisplayMetrics().widthPixels/2;
        mChongBoXiaYiJi.setLayoutParams(ms);
        loginManager = new PLVSceneLoginManager();
        // Pauses the background music player if it is playing and deletes its temp download
        // folder, then pauses the FM video page's static player, so only this player makes sound.
        if (MusicServer.musicUtil != null&&MusicServer.musicUtil.getmMediaPlayer()!=null) {
            if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()){
                MusicServer.musicUtil.getmMediaPlayer().pause();//暂停播放
                BaseFileUtil.deleteFile(FileUtils.getTempDir());
            }
        }
        if (FmVideoMainActivity.videoView!=null){
            FmVideoMainActivity.videoView.pause();
        }
        // initUI must run first because setVideoView uses the light, volume, progress, question
        // and auxiliary views it looks up.
        initUI();

        initPlayErrorView();
        initRouteView();
        socketConn();
        initActivity();
        setVideoView();
        EventBus.getDefault().register(this);//订阅
        setOnclick();

        decorView = getWindow().getDecorView();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
        sujectAdapter = new SystemSujectAdapter(this);
        recyclerview.setAdapter(sujectAdapter);
        // Category click: marks only the clicked item as checked, pauses playback, shows the play
        // button again and loads that category's course data; if no item matches, the id stays
        // empty.
        sujectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id="";
                for (int i=0;i<sList.size();i++){
                    if ( i==position){
                        sList.get(i).isCheck=true;
                        id = sList.get(i).id;
                    } else {
                        sList.get(i).isCheck=false;
                    }
                }
               adapter.notifyDataSetChanged();
                videoView.pause();
                if (mPlayImage.getVisibility() == View.GONE) {
                    mPlayImage.setVisibility(View.VISIBLE);
                    bg_view.setVisibility(View.VISIBLE);
                }
                downloadData(id);
            }
        });
    }
    /**
     * Course categories from getSystemCourseClassify; the first one is checked after loading.
     */
    private List<SysClassificationBean.DataBean> sList = new ArrayList<>();
    private void setVideoView() {
        // Stops the app bar from being dragged by touch, so the player header only moves through
        // the scroll flags.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });

        // Turns on continue-where-left, gestures, ads, teasers, questions, subtitles, preload and
        // the player marquee before any vid is set.
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenTeaserWhenLocalPlay(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);//设置预加载
        videoView.setOpenMarquee(true);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);//设置辅助视频播放器
        auxiliaryView.setPolyvVideoView(videoView);
        questionView.setPolyvVideoView(videoView, collapsing_store);
        videoView.setSeekType(1);
        // Screen-capture blocking is toggled with playback: false here and on pause, true on play.
        videoView.disableScreenCAP(this, false);
        // Player marquee watermark with the user id in red: 20 s duration, 3 s life, 1 s tween,
        // 500 ms interval.
        marqueeItem = new PolyvMarqueeItem()
                .setStyle(3)
                .setDuration(20 * 1000)
                .setText("id:" + User.getUserId(this))
                .setSize(16)
                .setColor(Color.RED)
                .setTextAlpha(100)
                .setInterval(500)
                .setLifeTime(3 * 1000)
                .setTweenTime(1000)
                .setHasStroke(true)
                .setBlurStroke(true)
                .setStrokeWidth(3)
                .setStrokeColor(Color.RED)
                .setStrokeAlpha(100);
        videoView.setMarqueeView(marqueeView, marqueeItem);
        // Stop returns to MainActivity tab 0 when mForm is 1 and otherwise calls isFinish.
        // changsp(1) enters landscape and hides the bottom bars. Any other code restores them from
        // the current tab and the fxopen, lbopen, assortment and isBuy flags.
        mediaController.initConfig(viewLayout,new PolyvPlayerMediaControllerSysclass.StopPlayListener() {
            @Override
            public void sure() {
                if (mForm == 1) {

                    Intent intent = new Intent(SystemClassVideoActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    onFinishActivity();
                } else {
                    isFinish();
                }
            }
            @Override
            public void changsp(int code) {
                // Landscape hides every bottom bar and blocks app bar dragging again.
                if (code==1){//切换横屏
                    playoyt.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                    tv_rule.setVisibility(View.GONE);
                    ll_tip.setVisibility(View.GONE);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }else {//竖屏
                    if (2 ==  viewpagerdata.getCurrentItem()){
                        buttonLayout.setVisibility(View.GONE);
                    }else {
                        buttonLayout.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(fxopen)){
                        ll_tip.setVisibility(View.VISIBLE);
                    }else{
                        ll_tip.setVisibility(View.GONE);
                    }
                    if ("1".equals(lbopen)){
                        tv_rule.setVisibility(View.VISIBLE);
                    }else{
                        tv_rule.setVisibility(View.GONE);
                    }
                    // Same member-link rule as downloadData, but it also applies whenever the
                    // comment tab is current.
                    if (1 == assortment && !isBuy || 2 ==  viewpagerdata.getCurrentItem()){
                        SpannableString sp = new SpannableString("成为会员 >");
                        sp.setSpan(new UnderlineSpan(), 0, tvIsVip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvIsVip.setText(sp);
                    }

                }
            }
        },mTitleLayout);



        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(videoView);
        //左侧上滑调节亮度
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isLandScape, boolean hasMenuShowing) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isLandScape, hasMenuShowing, videoView.getBrightness(SystemClassVideoActivity.this)));
                // Raises brightness in steps of 5 and caps it at 100, e.g. 98 becomes 100, then
                // updates the overlay.
                int brightness = videoView.getBrightness(SystemClassVideoActivity.this);
                brightness += 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(SystemClassVideoActivity.this, brightness);
                lightView.setViewLightValue(brightness, hasMenuShowing);
            }
        });
        //左侧下滑调节亮度
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isLandScape, boolean hasMenuShowing) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isLandScape, hasMenuShowing, videoView.getBrightness(SystemClassVideoActivity.this)));
                // Lowers brightness in steps of 5 with a floor of 0.
                int brightness = videoView.getBrightness(SystemClassVideoActivity.this);
                brightness -= 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(SystemClassVideoActivity.this, brightness);
                lightView.setViewLightValue(brightness, hasMenuShowing);
            }
        });
        //设置广告暂停监听器
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO matter) {
                auxiliaryView.show(matter);
            }
        });
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }

            @Override
            public void onCountDown(int arg0) {
            }
        });
        //设置伴学广告暂停监听器
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String url) {
                auxiliaryView.show(url);
            }
        });
        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });
        //右侧上滑调节音量
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isLandScape, boolean hasMenuShowing) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isLandScape, hasMenuShowing, videoView.getVolume()));
                // Raises volume in steps of 10 and caps it at 100, e.g. 95 becomes 100.
                int volume = videoView.getVolume();
                volume += 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, hasMenuShowing);
            }
        });
        //右侧下滑调节音量
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isLandScape, boolean hasMenuShowing) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isLandScape, hasMenuShowing, videoView.getVolume()));
                // Lowers volume in steps of 10 with a floor of 0.
                int volume = videoView.getVolume();
                volume -= 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, hasMenuShowing);
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int type) {
                // Shows the reason on the error view and returns true, telling the player the
                // error is handled here.
                playErrorView.show(type, videoView);
                return true;
            }
        });
        //设置开始左右移动手势-快进快退
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void callback(boolean isLandScape, int time, boolean hasMenuShowing) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isLandScape, hasMenuShowing));
                // The first callback of a swipe captures the current position. While
                // hasMenuShowing is false, each callback subtracts time seconds, and reaching zero
                // stores -1. When it is true, the target is clamped to 0, applied and reset.
                // Example: at 30000 ms, swipes of 10 and 25 s reach -1, and the final callback
                // seeks to 0.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (hasMenuShowing) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    // A completed player does not resume on seek alone, so it is restarted.
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos - time * 1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), hasMenuShowing, false);
            }
        });
        //设置开始左右移动手势-快进快退
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void callback(boolean isLandScape, int time, boolean hasMenuShowing) {
                Log.d(TAG, String.format("SwipeRight %b %b", isLandScape, hasMenuShowing));
                // Forward counterpart that adds time seconds and clamps to the duration. A
                // completed player is only restarted when the target is before the end, so a swipe
                // to the very end does not replay.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (hasMenuShowing) {
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos + time * 1000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), hasMenuShowing, true);
            }
        });
        // The header scrolls with the content by default; onPlay pins it with exitUntilCollapsed,
        // and onPause restores this.
        AppBarLayout.LayoutParams layp = (AppBarLayout.LayoutParams) collapsing_store.getLayoutParams();
        layp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                // Double tap toggles play and pause only when the player is in playback or has
                // stopped on an exception.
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
                videoView.disableScreenCAP(SystemClassVideoActivity.this, false);
                AppBarLayout.LayoutParams layp = (AppBarLayout.LayoutParams) collapsing_store.getLayoutParams();
                layp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                // Screen capture and scroll flags are reset on every pause, but the state push is
                // skipped while no lessons are loaded.
                if (allVideoList.size() <= 0)return;
                isPlay = false;
                if (videoContentsListFragment!=null){
                    videoContentsListFragment.onNotify(vid, isPlay);
                }
                viewindex = videoView.getCurrentPosition();
            }

            @Override
            public void onPlay() {
                // Without loaded lessons a play event changes nothing here, not even the scroll
                // flags.
                if (allVideoList.size() <= 0)return;
                videoView.disableScreenCAP(SystemClassVideoActivity.this, true);
                AppBarLayout.LayoutParams layp = (AppBarLayout.LayoutParams) collapsing_store.getLayoutParams();
                layp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                isPlay = true;
                if (videoContentsListFragment!=null){
                    videoContentsListFragment.onNotify(vid, isPlay);
                }
                if ("1".equals(lbopen)){
                    tv_rule.setVisibility(View.GONE);
                }else{
                    tv_rule.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompletion() {
                // Shows the replay/next overlay. If tempindex is the last index of allVideoList
                // the next text is hidden; otherwise a 3 s timer ticking each second counts the
                // text down from 3s and then calls playNextVide.
                if (allVideoList.size() <= 0)return;
                isPlay = false;
                if (videoContentsListFragment!=null){
                    videoContentsListFragment.onNotify(vid, isPlay);
                }
                mChongBoXiaYiJi.setVisibility(View.VISIBLE);
                time=3;
                if((allVideoList.size()-1)==tempindex){
                    tv_next.setVisibility(View.GONE);
                }else {
                    countDownTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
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
        //set the video's output
        PlayMode orientation = PlayMode.getPlayMode(getIntent().getIntExtra("playMode",
                PlayMode.portrait.getCode()));
        if (orientation == null)
            orientation = PlayMode.portrait;

        switch (orientation) {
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

        //set the media data
        play(vid, VideoInfo.getBitRateEnum(this).getNum(), startNow,false);
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isLandScape, boolean hasMenuShowing) {
                // Single tap toggles the controller only during playback.
                if (videoView.isInPlaybackState()) {
                    if (mediaController != null) {
                        if (mediaController.isShowing())
                            mediaController.hide();
                        else
                            mediaController.show();
                    }
                }
            }
        });
    }
    /**
     * Looks up the player overlay views by id, creates the loading dialog and reads the tab
     * titles.
     */
    private void initUI() {
        mDialog = new LoadDialog(this,R.style.DialogTheme);

        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        questionView = findViewById(R.id.polyv_player_question_view);
        marqueeView = findViewById(R.id.polyv_marquee_view);
        loadingLayout = findViewById(R.id.loading_layout);
        auxiliaryVideoView = findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryView = findViewById(R.id.polyv_player_auxiliary_view);
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        //获取标题数组
        jingpin = getResources().getStringArray(R.array.array_lubo);

    }
    /**
     * Posts a comment: builds the request with sign code, key, token, course id, IMEI, handset
     * info and the trimmed text. It is serialised with Gson, encrypted with AES and sent as
     * "encode_mcaesdata", the same envelope every request here uses.
     */
    private void sendmess() {
        Map<String, String> map = new HashMap<>();
        String req=null;
        PhoneInfoUtils phoneInfoUtils=new PhoneInfoUtils(this);
        String devId = PhoneInfoUtils.getIMEI(this);
        String phoneType=CommonUtils.getHandSetInfo(this);
        try {
            //生成要请求的json串
            BaseRequestBean requestBean=new BaseRequestBean();
            requestBean.signcode= RendaVanApplication.mSignCode.signcode();
            requestBean.key= User.getAppKey(this);
            requestBean.token= User.getToken(this);
            requestBean.cid=mLiveInfVo.getData().getSp().getId();
            requestBean.device=devId;
            requestBean.phonetype=phoneType;
            requestBean.content=etContext.getText().toString().trim();
            Gson gson=new Gson();
            req= gson.toJson(requestBean);

        }catch (Exception e){
            e.printStackTrace();
        }
        //aes加密
        String data= AesEncryptionUtil.encrypt(req, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", data);
        Observable<BaseMessExtend> videoReply = RetrofitClientUrlNew.createApi().getVideoReply(map);
        RetrofitClientUrlNew.request(this, videoReply, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // "10000" is the code this class treats as success; on it the field is cleared and
                // the comment fragment is told to reload.
                if (baseMessExtend.getCode().equals("10000")) {
                    etContext.setText("");
                    etContext.setHint("输入发言内容");
                    videoReplyFragment.updata("1");
                } else {
                    Toast.makeText(SystemClassVideoActivity.this, baseMessExtend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(SystemClassVideoActivity.this, e.getEmsg());
            }
        }, true);
    }
    private void setOnclick() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending waits until course data has loaded, and blank input only shows a toast.
                if (mLiveInfVo==null ||mLiveInfVo.getData()==null)return;
                if (!etContext.getText().toString().trim().isEmpty()) {
                    sendmess();
                } else {
                    Toast.makeText(SystemClassVideoActivity.this, "评论消息不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current lesson's progress before leaving.
                savefilecompletion(newId);
                if (mForm == 1) {
                    Intent intent = new Intent(SystemClassVideoActivity.this,
                            MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    onFinishActivity();
                } else {
                    isFinish();
                }

            }
        });
        title_toolIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs loaded data with a non-empty share link; otherwise a toast says
                // sharing is not supported.
                if (mLiveInfVo==null ||mLiveInfVo.getData()==null || mLiveInfVo.getData().getSharelink() == null || "".equals(mLiveInfVo.getData().getSharelink())) {
                    ToastUtil.showCenterShort(SystemClassVideoActivity.this,"暂不支持分享~");
                    return;
                }
                DialogVideoClassHaiBao mDialogShare = new DialogVideoClassHaiBao(SystemClassVideoActivity.this,mLiveInfVo);
                mDialogShare.setStyle(R.style.ActionSheetDialogStyle);
                mDialogShare.setCanceledOnTouchOutside(false);
                mDialogShare.showDialog(1);
            }
        });
        tv_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveInfVo==null ||mLiveInfVo.getData()==null || mLiveInfVo.getData().getSharelink() == null || "".equals(mLiveInfVo.getData().getSharelink())) {
                    ToastUtil.showCenterShort(SystemClassVideoActivity.this,"暂不支持分享~");
                    return;
                }
                DialogVideoClassHaiBao mDialogShare = new DialogVideoClassHaiBao(SystemClassVideoActivity.this,mLiveInfVo);
                mDialogShare.setStyle(R.style.ActionSheetDialogStyle);
                mDialogShare.setCanceledOnTouchOutside(false);
                mDialogShare.showDialog(1);
            }
        });
        playMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the course is already bought, a confirm dialog explains that buying again
                // adds a new validity period after the old one. Both paths send logged-out users
                // to phone login and logged-in users to AloneBuy.
                if (mLiveInfVo==null ||mLiveInfVo.getData()==null)return;
                if (isBuy) {
                    DialogSysClassIsBuy buydialog = new DialogSysClassIsBuy(SystemClassVideoActivity.this, "提示", "系统发现您已拥有【" + mLiveInfVo.getData().getSp().getName() + "】课程，是否继续购买？购买成功后，将会在该课程原有的有效期续上新的有效期");
                    buydialog.setStyle(R.style.ActionSheetDialogStyle);
                    buydialog.setShoreListener(new DialogSysClassIsBuy.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            if (User.isLogin(SystemClassVideoActivity.this)) {
                                AloneBuy();
                            } else {
                                Intent mPhoneLoginIntent = new Intent(SystemClassVideoActivity.this, PhoneLoginActivity.class);
                                startActivity(mPhoneLoginIntent);
                            }
                        }
                    });
                    buydialog.show();
                } else {
                    if (User.isLogin(SystemClassVideoActivity.this)) {
                        AloneBuy();
                    } else {
                        Intent mPhoneLoginIntent = new Intent(SystemClassVideoActivity.this, PhoneLoginActivity.class);
                        startActivity(mPhoneLoginIntent);
                    }
                }

            }
        });
        mPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no lessons a no-video dialog appears. With lessons, at least one must have
                // a vid, and playVide then picks the first vid longer than 20 characters; if every
                // vid is shorter, nothing plays.
                if (allVideoList.size() > 0) {
                    int playNum = isPlayNum();
                    if (playNum > 0) {
                        playVide();
                    }else {
                        ToastUtil.show(SystemClassVideoActivity.this, "暂无视频播放~");
                    }
                } else {
                    DialogNoVideo mDialogNoVideo = new DialogNoVideo(SystemClassVideoActivity.this);
                    mDialogNoVideo.setStyle(R.style.ActionSheetDialogStyle);
                    mDialogNoVideo.show();
                }
            }
        });
        mShouCangLayout.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
                // Collect toggles between collic and deleteCollic by isCollic, and asks logged-out
                // users to log in first.
                if (mLiveInfVo==null ||mLiveInfVo.getData()==null)return;
                if (isCollic) {
                    if(User.isLogin(SystemClassVideoActivity.this)){
                        try {
                            deleteCollic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        PassagewayHandler.jumpActivity(SystemClassVideoActivity.this, PhoneLoginActivity.class);
                    }
                } else {
                    if(User.isLogin(SystemClassVideoActivity.this)){
                        try {
                            collic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        PassagewayHandler.jumpActivity(SystemClassVideoActivity.this,PhoneLoginActivity.class);
                    }
                }
            }
        });
        mZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double-click guard so a fast second tap does not open the customer chat page
                // twice.
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                Intent mWebViewIntent = new Intent(SystemClassVideoActivity.this, WebViewActivity.class);
                mWebViewIntent.putExtra("title", "咨询客服");
                mWebViewIntent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                startActivity(mWebViewIntent);
            }
        });
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rule dialog for this course; its confirm arrives in
                // setDialogMoneyRuleCallBack.
                dialogMoneyRule = new DialogMoneyRule(SystemClassVideoActivity.this,"tfav",courseId);
                dialogMoneyRule.setStyle(R.style.ActionSheetDialogStyle);
                dialogMoneyRule.setCanceledOnTouchOutside(true);
                dialogMoneyRule.setDialogMoneyRuleListener(SystemClassVideoActivity.this);
                dialogMoneyRule.show();
            }
        });
        ll_once.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay cancels the pending auto-next, hides the overlay and reloads the same vid
                // through setVid, which saves upId's progress and seeks to the saved percent.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                }
                mChongBoXiaYiJi.setVisibility(View.GONE);
                setVid(vid);
            }
        });
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next acts only once a completion has created the countdown; cancelling it first
                // stops onFinish from advancing a second time.
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    playNextVide();
                }
            }
        });
        ll_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveInfVo==null ||mLiveInfVo.getData()==null || mLiveInfVo.getData().getSharelink() == null || "".equals(mLiveInfVo.getData().getSharelink())) {
                    ToastUtil.showCenterShort(SystemClassVideoActivity.this,"暂不支持分享~");
                    return;
                }
                // Drops to portrait before showing the share poster.
                mediaController.changeToPortrait();
                DialogVideoClassHaiBao mDialogShare = new DialogVideoClassHaiBao(SystemClassVideoActivity.this,mLiveInfVo);
                mDialogShare.setStyle(R.style.ActionSheetDialogStyle);
                mDialogShare.setCanceledOnTouchOutside(false);
                mDialogShare.showDialog(1);
            }
        });
        // Opens joint sign-up with the classify id and purchase state when logged in, and phone
        // login otherwise.
        include_view.setOnClickListener(view -> {
            if (User.isLogin(this)) {
                if (mLiveInfVo==null ||mLiveInfVo.getData()==null)return;
                Bundle bundle = new Bundle();
                bundle.putString("classify_id",mLiveInfVo.getData().getClassify_id());
                bundle.putBoolean("isBuy",isBuy);
                PassagewayHandler.jumpActivity(this, SystemClassSignUpActivity.class, bundle);
            } else {
                PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
            }
        });
    }
    private void playVide() {
        for (int i=0;i<allVideoList.size();i++){
            // Picks the first lesson in allVideoList whose vid is longer than 20 characters; per
            // the note in downloadData, shorter vids are live channel numbers.
            if (!allVideoList.get(i).getVid().isEmpty()&&allVideoList.get(i).getVid().length()>20){
                uploadVidoe(allVideoList.get(i));
                return;
            }
        }
    }
    /**
     * Counts lessons whose vid is non-empty, e.g. vids "a…", "", "b…" give 2.
     */
    public int isPlayNum(){
        int  i=0;
        for (VideoplayBean.DataBean.SplistBean.ListBean lbean : allVideoList){
            if (!lbean.getVid().isEmpty()){
                i++;
            }
        }
        return i;
    }
    //设置下划线宽度
    public void reflex(final TabLayout tabLayout) {
        // Posted so the indicator is set after the tab layout has been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout,10,10);
            }
        });
    }
    // 播放下一级.
    private void playNextVide() {
        // Keeps the finishing lesson's id in upId so setVid saves its progress. It then finds the
        // current vid in allVideoList, e.g. with 5 lessons, index 2 makes trueindex 3, and index 4
        // gives -1, which ends with a toast.
        upId=newId;
        int ay=0;
        for (int k=0;k<allVideoList.size();k++){
            if (vid.equals(allVideoList.get(k).getVid())) {
                tempindex=k;
                if (k == allVideoList.size() - 1) {
                    trueindex=-1;
                }else {
                    ay=k+1;
                    trueindex=ay;
                }
                LogUtil.e(vid+"vid===="+upId+ "upid===" + trueindex + "trueindex===="+tempindex+"======================");
                break;
            }
        }
        if (!vid.isEmpty()&&trueindex!=-1) {
            uploadVidoe(allVideoList.get(trueindex));
            mChongBoXiaYiJi.setVisibility(View.GONE);
        } else {
            tv_next.setVisibility(View.GONE);
            Toast.makeText(this,"已经没有视频可播放~",Toast.LENGTH_SHORT).show();
        }
    }

    private void initPlayErrorView() {
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                // Retry restarts the current vid with the stored bitrate.
                play(vid, VideoInfo.getBitRateEnum(SystemClassVideoActivity.this).getNum(), startNow,false);
            }
        });
        playErrorView.setShowRouteViewListener(new PolyvPlayerPlayErrorView.IShowRouteViewListener() {
            @Override
            public void onShow() {
                playRouteView.show(videoView);
            }
        });
    }

    private void initRouteView() {
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {
            @Override
            public void onChange(int route) {
                // Changing the route hides the error view and switches the player's line.
                playErrorView.hide();
                videoView.changeRoute(route);
            }
        });
    }

    private void socketConn(){
        // Only error handlers are attached before connecting; downloadData adds the "pushmsg"
        // handler later.
        fenxiaoSocket.on("connect_error", onConnectError);
        fenxiaoSocket.on("connect_timeout", onConnectError);
        fenxiaoSocket.connect();
    }
    /**
     * 开始播放视频的方法
     *
     * @param vid               视频的vid
     * @param bitrate           清晰度
     * @param startNow          是否立即播放，如果为false会显示预览和播放按钮
     * @param isMustFromLocal   是否必须播放本地视频
     */
    public void play(String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        // Resets every overlay and releases the previous video before loading a new one. With
        // startNow false, the preview view waits for a tap and then loads the vid with a fixed
        // viewer id.
        if (TextUtils.isEmpty(vid))
            return;
        if (iv_vlms_cover !=null && iv_vlms_cover.getVisibility()==View.VISIBLE){
            iv_vlms_cover.setVisibility(View.GONE);
        }
        mLogo.setVisibility(View.VISIBLE);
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
        if (startNow) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    videoView.setVidWithViewerId(vid, bitrate, isMustFromLocal,"123");
                }
            });
            firstStartView.show(vid);
        }
    }

    @Override
    public void onPause() {
        // Pauses both the player and the controller whenever the page leaves the foreground.
        super.onPause();
        videoView.pause();
        mediaController.pause();

    }

    /**
     * Default thread mode, so it runs on the posting thread. Any String event clears allVideoList,
     * and only "onrefresh" reloads the categories and course data.
     */
    @Subscribe
    public void onEvent(String event) {
        allVideoList.clear();
        if ("onrefresh".equals(event)) {
            getSystemCourseClassify(courseId);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes and cancels the countdown first so no callback runs into a destroyed page,
        // then tears down the socket and the live login.
        EventBus.getDefault().unregister(this);
        questionView.hide();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (fenxiaoSocket.connected()) {
            fenxiaoSocket.disconnect();
        }
        fenxiaoSocket.off();
        fenxiaoSocket.close();
        auxiliaryVideoView.hide();
        auxiliaryView.hide();
        loginManager.destroy();
        // Position is read before the player is stopped and destroyed.
        int watchTime = videoView.getCurrentPosition();
        videoView.stopPlayback();
        videoView.destroy();
        // Stores a local history row with vid plus "0" and the watch position. The try block means
        // that missing course data skips the row, and also the controller's disable call.
        try {
            VideoHistory history = new VideoHistory();
            history.setVid(vid + "0");
            history.setCourseId(mLiveInfVo.getData().getSp().getId());
            history.setImageUrl(RendaVanApplication.liulanjiluimage);
            history.setLastTime(System.currentTimeMillis());
            history.setTitle(mTitletext.getText().toString());
            history.setWatchTime(watchTime);
            mediaController.disable();
            DBHandler.getDbUtils(this).save(history);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 初始化Activity
     **/
    private void initActivity() {
        // Reads the launch extras; vid must be set here before setVideoView calls play.
        mForm = getIntent().getIntExtra("from", 0);
        vid = getIntent().getStringExtra(VID_KEY);
        courseId = getIntent().getStringExtra(COURSE_ID_KEY);
        isOffline = getIntent().getBooleanExtra(IS_VLMS_ONLINE, false);

        startruntext();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Keeps the screen on while this page is open and gives the player box the full screen
        // width with a fixed height.
        int[] result = ScreenTool.getNormalWH(this);
        w = result[0];
        h = result[1];
        adjusted_h = (int) Math.ceil(w / (16f / 9));

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(w, (int) getResources().getDimension(R.dimen.top_center_player_height));
        viewLayout.setLayoutParams(lParams);

        getSystemCourseClassify(courseId);
        // Push handler chain: the socket thread stores the payload in messFenxiao and sends what 0
        // to a Handler created on the main thread. That Handler calls sure, which parses the
        // payload into TopBean and shows its message; the worker thread then sleeps 5 s.
        fenxiaoListener = new fenxiaoListener() {
            @Override
            public void quexiao() {

            }

            @Override
            public void sure(String content) {
                TopBean  mHotVideo = new Gson().fromJson(messFenxiao.toString(), TopBean.class);

                tv_tip.setText(mHotVideo.getMsg());
            }
        };
        final Handler mHandFenxiao = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    fenxiaoListener.sure(msg.toString());
                }
                super.handleMessage(msg);
            }
        };
        onFenxiao = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final JSONObject s = (JSONObject) args[0];
                if (!"".equals(s) || s != null) {
                    new Thread() {
                        public void run() {
                            try {
                                Message msg = new Message();
                                msg.what = 0;
                                messFenxiao = s;
                                mHandFenxiao.sendMessage(msg);
                                sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            super.run();
                        }
                    }.start();
                }
            }
        };
        // Page 2 is the comment tab: it shows the input bar and hides the buy bar, while other
        // pages restore the buy bar and the member link.
        viewpagerdata.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("dml", "onPageScrolled:::::position = " + position);
                if (position == 2) {
                    playoyt.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    playoyt.setVisibility(View.GONE);
                    if (1 == assortment && !isBuy) {
                        SpannableString sp = new SpannableString("成为会员 >");
                        sp.setSpan(new UnderlineSpan(), 0, tvIsVip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvIsVip.setText(sp);
                    }
                    buttonLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("dml", "onPageScrollStateChanged:::::state = " + state);
            }

            @Override
            public void onPageSelected(int select) {
                Log.d("dml", "onPageSelected:::::select ============ " + select);
            }
        });

    }

    /**
     * 开启跑马灯
     **/
    private void startruntext() {
        // Starts the watermark marquee; each time a pass completes, the text gets a random top
        // margin and a random top padding, each 0 to 199 px, so it reappears at a new height.
        runText.setText(getRunText());
        runText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runText.setSingleLine(true);
        runText.setSelected(true);
        runText.setFocusable(true);
        runText.setFocusableInTouchMode(true);
        runText.setOnMarqueeCompleteListener(new ScrollingTextView.OnMarqueeCompleteListener() {
            @Override
            public void onMarqueeComplete() {
                float height = dipToPixels(SystemClassVideoActivity.this, getResources().getDimension(R.dimen.top_center_player_height));
                Random random = new Random();
                int randomInt = random.nextInt(200);
                int randomInt2 = random.nextInt(200);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) runText.getLayoutParams();
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                videoView.measure(widthSpec, heightSpec);
                lp.leftMargin = 20;
                lp.topMargin = randomInt;
                runText.setPadding(0, randomInt2, 0, 0);
                runText.setText(getRunText());
            }
        });
    }

    /**
     * 获取view的px值
     */
    public float dipToPixels(Context context, float dipValue) {
        // Converts dip to px with the screen density, e.g. 10 dip at density 3 gives 30 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回按钮的时候，判断当前视频播放的横竖屏状态， 若为横屏则转换为竖屏， 若为竖屏则关闭播放页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back in landscape only returns to portrait and consumes the key. In portrait it
            // saves progress, calls isFinish and returns false, leaving the key unconsumed.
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unhandled touches on the activity are never consumed.
        return false;
    }

    /**
     * 根据VID设置视频
     *
     * @param vid
     */
    private void setVid(String vid) {
        // Saves the progress of the lesson being left (upId), then plays vid with the stored
        // bitrate and the isOffline flag.
        savefilecompletion(upId);
        int bitrate = VideoInfo.getBitRateEnum(SystemClassVideoActivity.this).getNum();
        setVid(vid, bitrate, isOffline);
    }

    /**
     * 播放指定Vid的视频
     *
     * @param vid
     */
    private void setVid(String vid, int bitrate, boolean isOffLine) {
        // The field is updated even for a rejected vid; null, empty and the literal "null" stop
        // here.
        this.vid = vid;
        if (vid == null)
            return;
        if (vid.equals(""))
            return;
        if (vid.equals("null"))
            return;
        questionView.hide();
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // On Wi-Fi the vid plays at once; otherwise a reminder dialog lets the user play anyway or
        // pause.
        boolean isWiFi = networkInfo.isConnected();
        if (isWiFi) {
            mDialog.dismiss();
            videoView.setVid(vid, bitrate, isOffLine);
            // Seeks to the saved percent of the duration, e.g. 25 percent of 400000 ms gives
            // 100000.
            timeProgress = Math.abs((int) (fcompletion * 0.01 * videoView.getDuration()));
            videoView.seekTo(timeProgress);
            iv_vlms_cover.setVisibility(View.GONE);
            if (mPlayImage.getVisibility() == View.VISIBLE) {
                mPlayImage.setVisibility(View.GONE);
                bg_view.setVisibility(View.GONE);
            }
        } else {
            WiFiTiXingDialog dialog = new WiFiTiXingDialog(this, R.style.DialogTheme);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    dialog.dismiss();
                    videoView.setVid(vid, bitrate, isOffLine);
                    timeProgress = Math.abs((int) (fcompletion * 0.01 * videoView.getDuration()));
                    videoView.seekTo(timeProgress);
                    iv_vlms_cover.setVisibility(View.GONE);
                    if (mPlayImage.getVisibility() == View.VISIBLE) {
                        mPlayImage.setVisibility(View.GONE);
                        bg_view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void quexiao() {
                    // Cancelling on mobile data shows the controller and leaves the player paused.
                    dialog.dismiss();
                    mediaController.show();
                    mediaController.playOrPause();
                    videoView.pause();
                }
            });
        }
        mDialog.dismiss();

    }

    /**
     * 获取课程分类标题的列表
     **/
    private void getSystemCourseClassify(String course_id) {
        BaseRequestBean requestBean = new BaseRequestBean();
        String data = null;
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.course_id = course_id;
            requestBean.token = User.getToken(this);
            String resp = new Gson().toJson(requestBean);
            data = AesEncryptionUtil.encrypt(resp, "YOUR_AES_KEY", "0123456789ABCDEF");
            map.put("encode_mcaesdata", data);
            Observable<SysClassificationBean> getSystemCourseClassify = RetrofitClient.createApi().getSystemCourseClassify(map);
            RetrofitClient.request(SystemClassVideoActivity.this, getSystemCourseClassify, new IResponseListener<SysClassificationBean>() {
                @Override
                public void onSuccess(SysClassificationBean sysClassificationBean) {
                    if (sysClassificationBean.code.equals("10000")) {
                        if ( sysClassificationBean.data!=null&& sysClassificationBean.data.size() > 0) {
                            String id = sysClassificationBean.data.get(0).id;
                            sList.clear();
                            sList.addAll(sysClassificationBean.data);
                            sList.get(0).isCheck=true;
                        sujectAdapter.setNewData(sList);
                        downloadData(id);
                    }
                    }
                }
                @Override
                public void onFail(OkHttpException e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads one category's course data. On success it rebuilds the three tabs and fragments,
     * flattens lessons into allVideoList, reads the flags, fills the header and re-registers the
     * push listener. Any other code shows the message and checks for an unpaid order.
     */
    private void downloadData(String cid) {
        BaseRequestBean requestBean = new BaseRequestBean();
        String data = null;
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.cid= cid;
            requestBean.token = User.getToken(this);
            String resp = new Gson().toJson(requestBean);
            data = AesEncryptionUtil.encrypt(resp, "YOUR_AES_KEY", "0123456789ABCDEF");
            map.put("encode_mcaesdata", data);
            Observable<VideoplayBean> getSystemCourseIndex = RetrofitClient.createApi().getSystemCourseIndex(map);
            RetrofitClient.request(SystemClassVideoActivity.this, getSystemCourseIndex, new IResponseListener<VideoplayBean>() {
                @Override
                public void onSuccess(VideoplayBean videoplayBean) {
                    mLiveInfVo = videoplayBean;
                    if ("10000".equals(mLiveInfVo.getCode())) {
                        isBuy = "YES".equals(mLiveInfVo.getData().getBuy()) ;// 是否购买
                        fragmentArrayList.clear();
                        tabs.removeAllTabs();

                        try {
                            // The reply arrives asynchronously, so tabs and fragments are built
                            // only while the page is still alive.
                            if (SystemClassVideoActivity.this != null && !SystemClassVideoActivity.this.isFinishing() && !SystemClassVideoActivity.this.isDestroyed()) {
                                //添加tab选项卡对象
                                tabs.addTab(tabs.newTab().setText(jingpin[0]).setTag(jingpin[0]));
                                tabs.addTab(tabs.newTab().setText(jingpin[1]).setTag(jingpin[1]));
                                tabs.addTab(tabs.newTab().setText(jingpin[2]).setTag(jingpin[2]));

                                videoClassDetialFragment = new VideoClassDetialFragment(mLiveInfVo,"sys");//课程详情
                                videoContentsListFragment = new VideoContentsListFragment(mLiveInfVo.getData().getSp().getId(), mLiveInfVo.getData().getSplist(),isBuy);//课程列表
                                videoReplyFragment = new VideoReplyFragment(mLiveInfVo.getData().getSp().getId());//课程评论
                                fragmentArrayList.add(videoClassDetialFragment);
                                fragmentArrayList.add(videoContentsListFragment);
                                fragmentArrayList.add(videoReplyFragment);
                                adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, jingpin);
                                viewpagerdata.setAdapter(adapter);
                                tabs.setupWithViewPager(viewpagerdata);
                                // Tab 0 is selected first; further down, bought courses switch to
                                // the lesson list at tab 1.
                                tabs.getTabAt(0).select();
                                tabs.setTabMode(TabLayout.MODE_FIXED);
                                allVideoList.clear();
                                    for (VideoplayBean.DataBean.SplistBean splistBean : mLiveInfVo.getData().getSplist()) {
                                        allVideoList.addAll(splistBean.getList());

                                    }
                                    // Without any lessons the play button and its backdrop are
                                    // hidden.
                                    if (allVideoList == null || allVideoList.size()<=0){
                                        if ( mPlayImage != null){
                                            mPlayImage.setVisibility(View.GONE);
                                            bg_view.setVisibility(View.GONE);
                                        }
                                    }
                                if (mLiveInfVo.getData().getSplist().size() > 0) {
                                    //初始化第一章的视频列表
                                    videoList = mLiveInfVo.getData().getSplist().get(0).getList();
                                    if (videoList.size() > 0) {
                                        videoInfo = videoList.get(0);
                                    }
                                }
                                // Lesson list callback. A vid shorter than 20 characters is a live
                                // channel that opens through requestLiveStatus; a longer vid plays
                                // here. uplinetime is in seconds, multiplied by 1000 for
                                // comparison, and a future time only shows its go-live date.
                                videoContentsListFragment.setCallBackData(new VideoContentsListFragment.setCallBackData() {
                                    /**
                                     * 播放列表窗口回调
                                     *
                                     * @param videoInfo 课程视频对象
                                     */
                                    @Override
                                    public void setVideoData(VideoplayBean.DataBean.SplistBean.ListBean videoInfo, int position, int innerposition, List<VideoplayBean.DataBean.SplistBean.ListBean> videoList) {
                                        tempindex = innerposition;
                                        SystemClassVideoActivity.this.videoList = videoList;
                                        LogUtil.e(tempindex+"当前播放的二级下标============"+ position + "当前播放的父级下标==========");

                                        if (videoInfo.getVid() != null && !videoInfo.getVid().isEmpty() && !videoInfo.getVid().equals("null")) {
                                            // 短vid为直播频道号
                                            if (videoInfo.getVid().length() < 20) {
                                                if (TextUtils.isEmpty(videoInfo.getUplinetime())) {
                                                    requestLiveStatus(videoInfo.getVid(), videoInfo.getVid(), videoInfo.getId(),0);
                                                } else {
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    long uptime = Long.parseLong(videoInfo.getUplinetime()) * 1000;
                                                    if (currentTimeMillis >= uptime) {
                                                        requestLiveStatus(videoInfo.getVid(), videoInfo.getVid(), videoInfo.getId(),0);
                                                    } else {
                                                        String time = PolyvTimeUtils.parseDateTime4(uptime);
                                                        Toast.makeText(SystemClassVideoActivity.this, "该课程将于" + time + "上线", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(videoInfo.getUplinetime())) {
                                                    videoContentsListFragment.onNotify(videoInfo.getVid(), true);
                                                    // Before uploadVidoe replaces videoInfo, upId takes
                                                    // the id of the lesson being left, or newId if upId
                                                    // is still empty.
                                                    if (StringUtils.isEmpty(upId)){
                                                        upId=newId;
                                                    } else {
                                                        upId=SystemClassVideoActivity.this.videoInfo.getId();
                                                    }
                                                    uploadVidoe(videoInfo);
                                                    mChongBoXiaYiJi.setVisibility(View.GONE);
                                                } else {
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    long uptime = Long.parseLong(videoInfo.getUplinetime()) * 1000;
                                                    if (currentTimeMillis >= uptime) {
                                                        videoContentsListFragment.onNotify(videoInfo.getVid(), true);
                                                        if (StringUtils.isEmpty(upId)){
                                                            upId=newId;
                                                        } else {
                                                            upId=SystemClassVideoActivity.this.videoInfo.getId();
                                                        }
                                                        uploadVidoe(videoInfo);
                                                        mChongBoXiaYiJi.setVisibility(View.GONE);
                                                    } else {
                                                        String time = PolyvTimeUtils.parseDateTime4(uptime);
                                                        Toast.makeText(SystemClassVideoActivity.this, "该课程将于" + time + "上线", Toast.LENGTH_SHORT).show();
                                                    }
                                                }


                                            }
                                        } else if (videoInfo.getUplinetime() != null && !videoInfo.getUplinetime().isEmpty() && !videoInfo.getUplinetime().equals("null") && !videoInfo.getUplinetime().equals("-1")) {
                                            long currentTimeMillis = System.currentTimeMillis();
                                            long uptime = Long.parseLong(videoInfo.getUplinetime()) * 1000;
                                            if (currentTimeMillis >= uptime) {
                                                Toast.makeText(SystemClassVideoActivity.this, "课程即将更新，敬请期待~", Toast.LENGTH_SHORT).show();
                                            } else {
                                                String time = PolyvTimeUtils.parseDateTime4(uptime);
                                                Toast.makeText(SystemClassVideoActivity.this, "该课程将于" + time + "上线", Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            Toast.makeText(SystemClassVideoActivity.this, "课程即将更新，敬请期待~", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                                sharelink = mLiveInfVo.getData().getSharelink();
                                fxrules = mLiveInfVo.getData().getFxrules();
                                fxrulestitle = mLiveInfVo.getData().getFxrulestitle();
                                fxopen = mLiveInfVo.getData().getFxopen();
                                lbopen = mLiveInfVo.getData().getLbopen();
                                isCollic = 1 == mLiveInfVo.getData().getCollect() ;//否是已经收藏
                                assortment=mLiveInfVo.getData().getSp().getAssortment();
                                initVideoList();

                                //初始化标签块儿
                                initBlock();
                                //设置界面提示

                                playMoneyLayout.setVisibility(View.VISIBLE);
                                playMoneyButton.setText("购买");

                                if (1 == assortment && !isBuy) {
                                    SpannableString sp = new SpannableString("成为会员 >");
                                    sp.setSpan(new UnderlineSpan(), 0, tvIsVip.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvIsVip.setText(sp);
                                }
                                //设置福利通知
                                if ("1".equals(fxopen)){
                                    ll_tip.setVisibility(View.VISIBLE);
                                }else{
                                    ll_tip.setVisibility(View.GONE);
                                }
                                if ("1".equals(lbopen)){
                                    tv_rule.setVisibility(View.VISIBLE);
                                }else{
                                    tv_rule.setVisibility(View.GONE);
                                }
                                if (isBuy) {
                                    tabs.getTabAt(1).select();
                                } else {
                                    tabs.getTabAt(0).select();
                                }

                                // off before on so repeated loads do not stack duplicate push
                                // handlers.
                                fenxiaoSocket.off("pushmsg", onFenxiao);
                                fenxiaoSocket.on("pushmsg", onFenxiao);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        ToastUtil.show(SystemClassVideoActivity.this, mLiveInfVo.getMsg());
                        checkSystemCourseOrderBuy();
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                    ToastUtil.showCenterShort(SystemClassVideoActivity.this, e.getEmsg());
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是否未购买的
     **/
    private void checkSystemCourseOrderBuy() {
        // Asks the server for an unpaid order of this course; any reply other than "0" is an order
        // id and opens the order details page.
        BaseRequestBean  requestBean = new BaseRequestBean();
        String data = null;
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            requestBean.id=courseId;
        }catch (Exception e){
            e.printStackTrace();
        }
        String resp = new Gson().toJson(requestBean);
        data = AesEncryptionUtil.encrypt(resp, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", data);
        Observable<ToBuySysBean> checkSystemCourseOrderBuy = RetrofitClient.createApi().checkSystemCourseOrderBuy(map);
        RetrofitClient.request(this, checkSystemCourseOrderBuy, new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean data) {
                Bundle bundle = new Bundle();
                if (!"0".equals(data.data)) {
                    bundle.putString("order_id", data.data);
                    PassagewayHandler.jumpActivity(SystemClassVideoActivity.this, SystemClassDetilsActivity.class,bundle);
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }
    private void AloneBuy(){
        // Only one purchase popup at a time: the window is dimmed to half alpha while it shows and
        // restored to full on dismiss.
        if (buyPop!=null&&buyPop.isShowing()){
            LogUtil.e("弹窗显示了===========");
            return;
        }
        View   view_buy = View.inflate(this, R.layout.layout_alonebuy_view, null);
        View include_view = view_buy.findViewById(R.id.include_view);
        TextView tv_alone_buy = view_buy.findViewById(R.id.tv_alone_buy);
        TextView tv_money = view_buy.findViewById(R.id.tv_money);
        TextView tv_cours_name = view_buy.findViewById(R.id.tv_cours_name);
        TextView rightLadderTv = view_buy.findViewById(R.id.rightLadderTv);
        ImageView iv_dismess = view_buy.findViewById(R.id.iv_dismess);
        buyPop = new PopupWindow(view_buy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        buyPop.setBackgroundDrawable(new ColorDrawable(0));
        buyPop.setOutsideTouchable(true);
        buyPop.setFocusable(true);
        final WindowManager.LayoutParams ls = getWindow().getAttributes();
        ls.alpha = 0.5f;
        getWindow().setAttributes(ls);
        buyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams ls = getWindow().getAttributes();
                ls.alpha = 1f;
                getWindow().setAttributes(ls);
            }
        });
        // Fills the popup from the loaded course; the joint entry appears only when is_joint is
        // "1".
        rightLadderTv.setText(mLiveInfVo.getData().getJoint_tips());
       tv_cours_name.setText(mLiveInfVo.getData().getSp().getName());
       tv_money.setText(mLiveInfVo.getData().getSp().getPrice());
        if ("1".equals(mLiveInfVo.getData().getIs_joint())) {
            include_view.setVisibility(View.VISIBLE);
        } else {
            include_view.setVisibility(View.GONE);
        }
        include_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveInfVo ==null || mLiveInfVo.getData()==null)return;
                Bundle bundle = new Bundle();
                bundle.putString("classify_id",mLiveInfVo.getData().getClassify_id());
                bundle.putBoolean("isBuy",isBuy);
                PassagewayHandler.jumpActivity(SystemClassVideoActivity.this,
                        SystemClassSignUpActivity.class, bundle);
                buyPop.dismiss();
            }
        });
        tv_alone_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Single purchase opens the order page with the classify id and an empty title,
                // then closes the popup.
                bundle.putString("id", mLiveInfVo.getData().getClassify_id());
                bundle.putString("title", "");
                PassagewayHandler.jumpActivity(SystemClassVideoActivity.this, SysClassPlayOrderActivity.class, 22202, bundle);
                buyPop.dismiss();
            }
        });
        iv_dismess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyPop.dismiss();
            }
        });
        buyPop.setAnimationStyle(R.style.popWindow_animation);
        buyPop.showAtLocation(playMoneyButton, Gravity.BOTTOM, 0, 0);
    }
    //获取VID数据源
    private void initVideoList() {
        //遍历列表获取VID

        for (int i = 0; i < videoList.size(); i++) {
            // Sets videoInfo to the first lesson of videoList with a non-empty vid and stops
            // there; if none has one, videoInfo keeps the value from downloadData.
            String vid = "";
            VideoplayBean.DataBean.SplistBean.ListBean temVideoInfo = videoList.get(i);

            if ("".equals(vid)) {
                if (!temVideoInfo.getVid().equals("")) {
                    videoInfo = temVideoInfo;
                    break;
                }
            } else {
                if (temVideoInfo.equals(vid)) {
                    videoInfo = temVideoInfo;
                }
            }
        }

    }


    private void initBlock() {
        // Shows the cover and fills price, play count, validity, lesson count and titles from the
        // loaded course.
        iv_vlms_cover.setVisibility(View.VISIBLE);
        GlideLoadUtils.getInstance().glideLoad(this, mLiveInfVo.getData().getSp().getImages(), iv_vlms_cover, R.mipmap.bg_live);
        playMoneyText.setText("¥" + mLiveInfVo.getData().getSp().getPrice());
        mStudyNum.setText("播放量" + mLiveInfVo.getData().getSp().getNum());
        rightLadderTv.setText(mLiveInfVo.getData().getJoint_tips());
        tv_class_time.setText("课程有效时长：" + mLiveInfVo.getData().getExpire_time() + " | 课程：" + mLiveInfVo.getData().getSplistcount() + "节");
        tv_title.setText(mLiveInfVo.getData().getSp().getName());
        tv_unit.setText("¥");
        tv_money.setText(mLiveInfVo.getData().getSp().getPrice());
        if ("1".equals(mLiveInfVo.getData().getIs_joint())) {
            include_view.setVisibility(View.VISIBLE);
        } else {
            include_view.setVisibility(View.GONE);
        }
        mTitletext.setText(mLiveInfVo.getData().getCourse_name());
        // A free course relabels the buy button for a free trial.
        if ("1".equals(mLiveInfVo.getData().getSp().getFree())) {
            playMoneyButton.setText("免费试听");
        }

        int deathstatus = mLiveInfVo.getData().getSp().getDeathstatus();
        // A deathstatus of 1 shows the time-over dialog, but only while the page is still alive.
        if (1 == deathstatus  && !isFinishing() && !isDestroyed()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SystemClassVideoActivity.this != null && !SystemClassVideoActivity.this.isFinishing() && !SystemClassVideoActivity.this.isDestroyed()) {
                        DialogTimeOver mDialogTimeOver = new DialogTimeOver(SystemClassVideoActivity.this);
                        mDialogTimeOver.setStyle(R.style.ActionSheetDialogStyle);
                        mDialogTimeOver.show();
                    }
                }
            });
        }
        // On the comment tab the buy bar is hidden and relabelled; on other tabs it is shown.
        if (2==viewpagerdata.getCurrentItem()) {
            playMoneyButton.setText("参与课程");
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }
        // Collection icon and label follow isCollic.
        if (isCollic) {
            mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedatatow));
            mShiFouShouCang.setText("已收藏");
        } else {
            mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedataone));
            mShiFouShouCang.setText("收藏");
        }
    }



    /**
     * Removes the course from the collection. The JSON is built by hand, encrypted and posted; on
     * success the icon, label and isCollic are reset and the loading dialog is closed.
     */
    private void deleteCollic() {
        Map<String, String> map = new HashMap<>();
        String req = null;
        try {
            req = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(this)+ "\",\"cid\":\"" +mLiveInfVo.getData().getSp().getId()+ "\",\"token\":\"" +
                    User.getToken(this)+ "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(req, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", data);
        Observable<BaseSupBean> CollectCancel = RetrofitClientUrlNew.createApi().getCleanCollect(map);
        RetrofitClientUrlNew.request(this, CollectCancel, new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    Toast.makeText(SystemClassVideoActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                    mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedataone));
                    mShiFouShouCang.setText("收藏");
                    if (baseSupBean != null) {
                        isCollic = false;
                    }
                    mDialog.dismiss();
                } else {
                    Toast.makeText(SystemClassVideoActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(SystemClassVideoActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Adds the course to the collection with the same hand-built request; on success the icon,
     * label and isCollic switch to collected.
     */
    private void collic() {
        Map<String, String> map = new HashMap<>();
        String req = null;
        try {
            req = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(this)+ "\",\"cid\":\"" +mLiveInfVo.getData().getSp().getId()+ "\",\"token\":\"" +
                    User.getToken(this)+ "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(req, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", data);
        Observable<BaseSupBean> collectVideo = RetrofitClientUrlNew.createApi().getCollectVideo(map);
        RetrofitClientUrlNew.request(this, collectVideo, new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    mShouCang.setImageDrawable(getResources().getDrawable(R.drawable.savedatatow));
                    mShiFouShouCang.setText("已收藏");
                    Toast.makeText(SystemClassVideoActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    isCollic = true;
                } else {
                    Toast.makeText(SystemClassVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(SystemClassVideoActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * 启动当前Activity的Intent
     *
     * @param context         上下文
     * @param mode            视频模式
     * @param vid             视频的vid
     * @param bitrate         清晰度
     * @param startNow        是否立即播放
     * @param isMustFromLocal 是否必须播放本地
     * @return 返回一个启动当前Activity的Intent
     */
    public static Intent newIntent(Context context, PlayMode mode, String vid, int bitrate,
                                   boolean startNow, boolean isMustFromLocal) {
        // The overloads below chain down to this one, filling bitrate with automatic, startNow
        // with false and isMustFromLocal with false.
        Intent intent = new Intent(context, SystemClassVideoActivity.class);
        intent.putExtra("playMode", mode.getCode());
        intent.putExtra(VID_KEY, vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        return intent;
    }

    /**
     * 启动当前Activity的Intent
     *
     * @param context  上下文
     * @param mode     视频模式
     * @param vid      视频的vid
     * @param bitrate  清晰度
     * @param startNow 是否立即播放
     * @return 返回一个启动当前Activity的Intent
     */
    public static Intent newIntent(Context context, PlayMode mode, String vid, int bitrate,
                                   boolean startNow) {
        return newIntent(context, mode, vid, bitrate, startNow, false);
    }

    /**
     * 启动当前Activity的Intent
     *
     * @param context 上下文
     * @param mode    视频模式
     * @param vid     视频的vid
     * @param bitrate 清晰度
     * @return 返回一个启动当前Activity的Intent
     */
    public static Intent newIntent(Context context, PlayMode mode, String vid, int bitrate) {
        return newIntent(context, mode, vid, bitrate, false);
    }

    /**
     * 启动当前Activity的Intent
     *
     * @param context 上下文
     * @param mode    视频模式
     * @param vid     视频的vid
     * @return 返回一个启动当前Activity的Intent
     */
    public static Intent newIntent(Context context, PlayMode mode, String vid) {
        return newIntent(context, mode, vid, PolyvBitRate.ziDong.getNum());
    }

    /**
     * 启动当前Activity
     *
     * @param context         上下文
     * @param mode            视频模式
     * @param vid             视频的vid
     * @param bitrate         清晰度
     * @param startNow        是否立即播放
     * @param isMustFromLocal 是否必须播放本地
     */
    public static void intentTo(Context context, PlayMode mode, String vid, int bitrate,
                                boolean startNow, boolean isMustFromLocal) {
        // Each intentTo overload builds the matching newIntent and starts it from the given
        // context.
        context.startActivity(newIntent(context, mode, vid, bitrate, startNow, isMustFromLocal));
    }

    /**
     * 启动当前Activity
     *
     * @param context  上下文
     * @param mode     视频模式
     * @param vid      视频的vid
     * @param bitrate  清晰度
     * @param startNow 是否立即播放
     */
    public static void intentTo(Context context, PlayMode mode, String vid, int bitrate,
                                boolean startNow) {
        context.startActivity(newIntent(context, mode, vid, bitrate, startNow));
    }

    /**
     * 启动当前Activity
     *
     * @param context 上下文
     * @param mode    视频模式
     * @param vid     视频的vid
     * @param bitrate 清晰度
     */
    public static void intentTo(Context context, PlayMode mode, String vid, int bitrate) {
        context.startActivity(newIntent(context, mode, vid, bitrate));
    }

    /**
     * 启动当前Activity
     *
     * @param context 上下文
     * @param mode    视频模式
     * @param vid     视频的vid
     */
    public static void intentTo(Context context, PlayMode mode, String vid) {
        context.startActivity(newIntent(context, mode, vid));
    }

    private void uploadVidoe(VideoplayBean.DataBean.SplistBean.ListBean videoInfo) {
        // Records the chosen lesson in newId, videoInfo, vid and fcompletion, then asks the server
        // whether the user may watch it. Playback starts only from that reply, through setVid.
        mediaController.setTitle(videoInfo.getName());
        newId=videoInfo.getId();
        this.videoInfo = videoInfo;
        vid = videoInfo.getVid();
        fcompletion = videoInfo.getFcompletion();
        checkuserclasstype(mLiveInfVo.getData().getSp().getId(), vid);
        if (this.videoClassDetialFragment != null) {
            this.videoClassDetialFragment.setTitleText(mLiveInfVo.getData().getSp().getName());
        }

    }


    public String getRunText() {
        // Repeats "【id:<user id>】" four times with long runs of spaces, so the marquee shows the
        // id with gaps.
        String purifiedMobile = "【id:" + User.getUserId(this) + "】";
        String text = "                                           ";
        String text1 = "                                           ";
        String text2 = "                                           ";
        String text3 = "                                           ";
        StringBuilder builder = new StringBuilder();
        builder.append(purifiedMobile);
        builder.append(text);
        builder.append(purifiedMobile);
        builder.append(text1);
        builder.append(purifiedMobile);
        builder.append(text2);
        builder.append(purifiedMobile);
        builder.append(text3);

        return builder.toString();
    }
    @Override
    public void setDialogMoneyRuleCallBack() {
        // Rule dialog confirm: closes the dialog and opens the share poster.
        dialogMoneyRule.dismiss();
        DialogVideoClassHaiBao mDialogShare = new DialogVideoClassHaiBao(SystemClassVideoActivity.this,mLiveInfVo);
        mDialogShare.setStyle(R.style.ActionSheetDialogStyle);
        mDialogShare.setCanceledOnTouchOutside(false);
        mDialogShare.showDialog(1);
    }

    /**
     * 保存播放进度
     *
     * @param videoid
     */
    private void savefilecompletion(String videoid) {
        Map<String, String> map = new HashMap<>();
        String req = null;
        // Progress is the percent watched rounded up, e.g. 61000 of 600000 ms gives 10.17, then
        // 11.0, and it is sent as text such as "11.0". A position of 0 sends 0.0. Building the
        // request fails and returns before any call when course data is missing.
        double value = videoView.getCurrentPosition() / (double) videoView.getDuration() * 100;
        double rateDouble = 0.0;
        if (value != 0) {
            double value1 = videoView.getCurrentPosition() / (double) videoView.getDuration() * 100;
            rateDouble = Math.ceil(value1);
        }
        try {
            req = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"producttype\":\"lbkc\",\"productid\":\"" + mLiveInfVo.getData().getSp().getId() + "\",\"id\":\"" + videoid + "\",\"fcompletion\":\"" + rateDouble + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Log.e("记录浏览课程Videoid:", videoid + "进度:" + rateDouble);
        String data = AesEncryptionUtil.encrypt(req, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", data);

        Observable<BaseSupBean> savefile = RetrofitClientUrlNew.createApi().savefilecompletion(map);
        // Success is ignored; only a failure shows a toast.
        RetrofitClientUrlNew.request(this, savefile, new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(SystemClassVideoActivity.this, e.getEmsg());
            }
        });

    }

    /**
     * 判断该课程是否可看
     */
    private void checkuserclasstype(String cid, String vid) {
        Map<String, String> map = new HashMap<>();
        String req = null;
        try {
            // Asks whether the user may watch vid in course cid; "10000" plays it through setVid
            // while the page is alive, and any other reply shows the server message.
            req = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"cid\":\"" + cid + "\",\"vid\":\"" + vid + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("判断是否可以看", "cid:" + cid + " vid:" + vid);
        String data = AesEncryptionUtil.encrypt(req, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", data);

        Observable<BaseSupBean> checkVide = RetrofitClientUrlNew.createApi().CheckVide(map);
        RetrofitClientUrlNew.request(SystemClassVideoActivity.this, checkVide, new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    if (SystemClassVideoActivity.this != null && !SystemClassVideoActivity.this.isFinishing() && !SystemClassVideoActivity.this.isDestroyed()) {
                        setVid(vid);
                    }
                } else {
                    Toast.makeText(SystemClassVideoActivity.this, baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(SystemClassVideoActivity.this, e.getEmsg());
            }
        }, true);

    }

    private void requestLiveStatus(String channelId, String vid,String lid,int type) {
        // Logs in to the live channel with the app's id and secret. Type 0 launches the live room
        // and any other type the playback list; both check that the channel type is supported and
        // toast the error otherwise.
        String appId = RendaVanApplication.appId;
        String appSecret = RendaVanApplication.appSecret;
        String userId = "YOUR_POLYV_USER_ID";
        loginManager.loginLiveNew(
                appId,
                appSecret,
                userId,
                channelId,
                new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                    @Override
                    public void onLoginSuccess(PLVLiveLoginResult plvLiveLoginResult) {
                        PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);
                        PLVLiveChannelType channelType = plvLiveLoginResult.getChannelTypeNew();
                        String lang = plvLiveLoginResult.getLangType();
                        if (type==0){//直播
                            if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                PLVLaunchResult  result = PLVLCCloudClassRoomActivity.launchLive(SystemClassVideoActivity.this, channelId, channelType,
                                        User.getUserId(SystemClassVideoActivity.this), User.getName(SystemClassVideoActivity.this),
                                        User.getPortrait(SystemClassVideoActivity.this),lang,lid);
                                if (!result.isSuccess()) {
                                    ToastUtils.showShort(result.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        } else {//回放
                            if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                PLVLaunchResult result = PLVLCCloudClassRoomActivity.launchPlayback(SystemClassVideoActivity.this, channelId, channelType,
                                        vid, null, User.getUserId(SystemClassVideoActivity.this),
                                        User.getName(SystemClassVideoActivity.this), User.getPortrait(SystemClassVideoActivity.this), PLVPlaybackListType.PLAYBACK,lang,lid);
                                if (!result.isSuccess()) {
                                    ToastUtils.showShort(result.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        }
                    }
                    @Override
                    public void onLoginFailed(String errorMessage, Throwable throwable) {
                        ToastUtils.showShort(errorMessage);
                        PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + throwable.getMessage());
                    }
                }
        );

    }
}
