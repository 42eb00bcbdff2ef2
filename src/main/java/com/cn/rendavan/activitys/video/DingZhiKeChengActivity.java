/*
 * Shows a custom course's detail page with an embedded Polyv player, a registration and countdown
 * bar, and three tabs: introduction, video list and comments. onCreate injects the views,
 * configures the PolyvVideoView and its media controller, and adds the player fragments. It then
 * calls initActivity, which reads the intent extras, sizes the player to 16:9, makes the first
 * play() attempt and fires downloadData. The encrypted course request fills mLiveInfVo, and its
 * success callback drives everything that depends on the course: the collect icon, initbtn's
 * time-window buttons and countdown, initVideoList and the first tab. Most click handlers read
 * mLiveInfVo through getData().getLiveinfo(), so they assume that response has already arrived.
 * On-demand playback goes through play and setVid behind a Wi-Fi prompt, while live rooms and
 * replays go through requestLiveStatus, which logs into the live-scene SDK before launching the
 * classroom.
 */
package com.cn.rendavan.activitys.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.MsgEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.LoginActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.download.DownLodVideoListActivity;
import com.cn.rendavan.activitys.my.GetMessActivity;
import com.cn.rendavan.activitys.play.JingPinKePlayOrderActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.adapters.DingZhiVideoMaxTextAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.MyVideoInfo;
import com.cn.rendavan.box.Teacher;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.VideoDownloadInfo;
import com.cn.rendavan.box.VideoHistory;
import com.cn.rendavan.box.VideoInfo;
import com.cn.rendavan.dao.DBHandler;
import com.cn.rendavan.dialog.DialogTimeOver;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.PaySuccDialog;
import com.cn.rendavan.dialog.WiFiTiXingDialog;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.fragments.course.DingZhiKeChengDataNoStartFragment;
import com.cn.rendavan.fragments.course.DingZhiVideoListFragment;
import com.cn.rendavan.fragments.course.JIngPinReplyFragment;
import com.cn.rendavan.fragments.video.PolyvPlayerDanmuFragment;
import com.cn.rendavan.fragments.video.PolyvPlayerTabFragment;
import com.cn.rendavan.fragments.video.PolyvPlayerTopFragment;
import com.cn.rendavan.fragments.video.PolyvPlayerViewPagerFragment;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvPlayerVolumeView;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.MyPlant;
import com.cn.rendavan.util.PolyvScreenUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.video.dao.PolyvDBservice;
import com.cn.rendavan.video.server.PolyvDLNotificationService;
import com.cn.rendavan.views.PolyvPlayerAnswerView;
import com.cn.rendavan.views.PolyvPlayerLightView;
import com.cn.rendavan.views.PolyvPlayerMediaController;
import com.cn.rendavan.views.PolyvPlayerPreviewView;
import com.cn.rendavan.views.ScrollingTextView;
import com.cn.rendavan.views.TimerTextHeSeView;
import com.cn.rendavan.views.ZzHorizontalProgressBar;
import com.cn.rendavan.vo.LiveInfVo;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.sub.vlms.entity.PolyvCoursesInfo;
import com.easefun.polyvsdk.util.ScreenTool;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 定制课程界面（含播放器）
 */
public class DingZhiKeChengActivity extends BaseActivity {
    /**
     * Read from the COURSE_ID_KEY extra in initActivity. It is sent as "liveid" by downloadData,
     * wrapped as "cid" in block for the collect requests, and passed as "id" to the order page and
     * as "sid" to the download manager.
     */
    private String courseId;//专辑id，直播消息id
    private static final String TAG = "VideoPlayActivity";
    // 屏幕宽高及按16:9调整后的高度
    int w = 0, h = 0, adjusted_h = 0;
    /**
     * Intent keys that initActivity reads. IS_VLMS_ONLINE is also read by addFragment, where it
     * decides whether the top, tab and view-pager player fragments are added and a "course"
     * parcelable is expected among the extras.
     */
    public static final String VID_KEY = "vid";
    public static final String TITLE_KEY = "title";
    public static final String COURSE_ID_KEY = "courseId";
    public static final String IS_VLMS_ONLINE = "isVlmsOnline";

    /**
     * Percentage label for the progress bar below. initbtn writes getPercent() followed by "%"
     * here and hides the label once the activity has ended.
     */
    @ViewInject(R.id.percent)
    private TextView mBaiFenBi;

    /**
     * initbtn feeds it Integer.parseInt(getPercent()), so the server value must be a plain integer
     * string such as "45"; a value like "45.5" would throw NumberFormatException before any button
     * is set up.
     */
    @ViewInject(R.id.pb)
    private ZzHorizontalProgressBar mPressBar;

    /**
     * The same view is released at the start of every play(), paused in onPause and destroyed in
     * onDestroy's finally block, so a new video is always loaded into a freshly released player.
     */
    @ViewInject(R.id.polyv_video_view)
    //视频播放
    private PolyvVideoView videoView;
    /**
     * Configured in onCreate with viewLayout and mTitleLayout. Its resume and pause calls are tied
     * to the activity lifecycle, and landscape or portrait switching goes through it in
     * initActivity and onKeyDown.
     */
    @ViewInject(R.id.polyv_player_media_controller)
    //视频播放控制
    private PolyvPlayerMediaController mediaController;
    @ViewInject(R.id.title_backIcon)//返回
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)//视频标题
    private TextView mTitletext;
    /**
     * Reserve/register button. Its click handler in initActivity branches on the server's start
     * and close times, and initbtn recolours it to match the current time window.
     */
    @ViewInject(R.id.yuyue)//预约按钮
    private TextView mLiftBtm;

    @ViewInject(R.id.timestatus)
    private TextView mTiShiStatus;
    /**
     * Injected from the same view id as playMoneyButton below, so both fields refer to one view.
     * The GONE that onCreate sets through playMoneyButton applies to this button too.
     */
    @ViewInject(R.id.videoPlayContent_data_playMoneyButton)//底部按钮
    private TextView mBtnWanNeng;


    /**
     * Countdown view. initbtn gives it a remaining time in milliseconds and starts it only when
     * isRun() reports it is not already running, so a reload does not start a second countdown.
     */
    @ViewInject(R.id.time)
    private TimerTextHeSeView mDaoJishi;

    /**
     * Created in onCreate, used by requestLiveStatus to log into a live channel, and destroyed in
     * onDestroy before the history record is saved.
     */
    private IPLVSceneLoginManager loginManager;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private ProgressBar loadingProgress = null;
    private String vid;
    /**
     * Parsed into an ACTION_VIEW intent by the consult button handler. The scheme is not http, so
     * it opens only through an app that registers that scheme.
     */
    String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
    private String title;
    private PolyvDBservice service;
    /**
     * Filled asynchronously by the bind listener in initActivity; it stays null until the service
     * connection succeeds.
     */
    private PolyvDLNotificationService downloadService;// 下载视频的后台服务
    /**
     * Returned by bindDownloadService in initActivity and passed to unbindService in onDestroy.
     */
    private ServiceConnection serconn;// 绑定下载service用到的类
    /**
     * Loading dialog shown by initActivity. It is dismissed when playback first reports onPlay, at
     * the end of every setVid call, and after a successful un-collect in deleteCollic.
     */
    private LoadDialog mDialog;
    /**
     * Passed to play() as its autoplay flag. With the value true it holds here, play loads the
     * video directly, or after the Wi-Fi prompt, instead of showing the preview view.
     */
    private boolean startNow = true;// 是否立即播放
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Added by addFragment for every launch; setVid on it is called by play() before the video
     * itself is loaded.
     */
    private PolyvPlayerDanmuFragment danmuFragment;// 弹幕布局fragment
    /**
     * Created only when the IS_VLMS_ONLINE extra is true. onKeyDown checks it for null before
     * asking whether its side icons are visible.
     */
    private PolyvPlayerViewPagerFragment viewPagerFragment;// 左右滑动布局fragment
    private PolyvPlayerTopFragment topFragment;// 播放器顶部布局fragment
    private PolyvPlayerTabFragment tabFragment;// 播放器选项卡布局fragment
    /**
     * Created lazily the first time the introduction tab is selected. onRestart removes it and
     * sets it to null, so the next selection builds it again from the newest mLiveInfVo.
     */
    private DingZhiKeChengDataNoStartFragment dataFragment;// 课程介绍界面
    /**
     * Created on the first selection of the comments tab, with the live id from mLiveInfVo.
     * hideFragments closes its input before hiding it.
     */
    private JIngPinReplyFragment replyFragment;// 评论区界面
    /**
     * Created on the first selection of the video tab, with the sorted videoList and a callback
     * that either opens the download manager or plays the chosen item.
     */
    private DingZhiVideoListFragment videoListFragment;// 多视频界面
    private PolyvPlayerAnswerView questionView = null;
    private PolyvMarqueeView marqueeView = null;
    private PolyvMarqueeItem marqueeItem = null;
    private int fastForwardPos = 0;

    /**
     * The three underline views and three tab labels below are reset to gray and invisible by
     * initButton, and the selected tab's pair is then highlighted by onDataButton, onVideoButton
     * or onReplyButton.
     */
    @ViewInject(R.id.videoPlayContent_dataLine)
    private View dataLine;// 课程介绍所在的竖线
    @ViewInject(R.id.videoPlayContent_videoLine)
    private View videoLine;// 视频列表所在的竖线
    @ViewInject(R.id.videoPlayContent_replyLine)
    private View replyLine;// 评论所在的竖线
    @ViewInject(R.id.videoPlayContent_dataText)
    private TextView dataText;// 课程介绍对应的选项卡
    @ViewInject(R.id.videoPlayContent_videoText)
    private TextView videoText;// 视频列表对应的选项卡
    @ViewInject(R.id.videoPlayContent_replyText)
    private TextView replyText;// 评论对应的选项卡
    /**
     * Scrolling watermark that shows the user id. initActivity makes it scroll and moves it to a
     * random spot after each pass.
     */
    @ViewInject(R.id.videoPlayContent_runText)
    private ScrollingTextView runText;// 滚动的文字
    /**
     * Injected from the same id as mBtnWanNeng, so hiding it in onCreate also hides that button.
     */
    @ViewInject(R.id.videoPlayContent_data_playMoneyButton)
    private TextView playMoneyButton;// 使用币卡栏位的按钮
    @ViewInject(R.id.videoPlayContent_data_playMoneyLayout)
    private LinearLayout playMoneyLayout;// 使用币卡栏位
    /**
     * Shown or hidden by the tab handlers and by downloadData according to the islook flag; the
     * comments tab always hides it.
     */
    @ViewInject(R.id.videoPlayContent_data_buttonLayout)
    private LinearLayout buttonLayout;// 该课程可用阳光币、该课程可用优惠币的按钮所在栏位
    @ViewInject(R.id.videoPlayContent_data_playMoneyText)
    private TextView playMoneyText;// 使用币卡的东西

    @ViewInject(R.id.videoPlayContent_collectionButton)
    private ImageView collectionButton;// 收藏按钮
    @ViewInject(R.id.videoPlayContent_buyButton)
    private ImageView buyButton;// 购买按钮

    /**
     * Join button for the live room. It gets a click handler only when islook is "1", and is
     * hidden otherwise.
     */
    @ViewInject(R.id.joinliveroom)//立即报名按钮
    private LinearLayout mJoinLiveRoom;
    /**
     * Shares its view id with mLoGoImage, so both fields hold the same ImageView. addFragment
     * reassigns this field through findViewById, and play() hides the view whenever it is visible.
     */
    @ViewInject(R.id.iv_vlms_cover)
    private ImageView iv_vlms_cover;//  播放器主页面顶部的Logo
    @ViewInject(R.id.studynum)
    private TextView mStudyNum;

    @ViewInject(R.id.zixun)//咨询
    private LinearLayout mZixun;
    /**
     * Preview view used when play() is called without autoplay; its start callback runs the same
     * Wi-Fi check before loading the video.
     */
    @ViewInject(R.id.polyv_player_first_start_view)
    private PolyvPlayerPreviewView firstStartView;

    /**
     * Assigned in initActivity before downloadData is sent, so onButton and onRestart, which run
     * after the response or after a restart, find it set.
     */
    private FragmentManager fragmentManager;
    /**
     * initActivity replaces its layout params with LinearLayout.LayoutParams, so its parent in the
     * layout must be a LinearLayout for the 16:9 size to take effect.
     */
    @ViewInject(R.id.view_layout)// 视频加载的总布局
    private RelativeLayout viewLayout;
    @ViewInject(R.id.iv_vlms_cover)
    private ImageView mLoGoImage;//线上课程的线上图片
    /**
     * Collect toggle row. The icon and text below are updated by collic and deleteCollic only when
     * the server answers with code "10000", and isCollic records which request the next tap sends.
     */
    @ViewInject(R.id.shoucanglayout)
    private LinearLayout mShouCangLayout;
    @ViewInject(R.id.shifoushoucang)
    private TextView mShiFouShouCang;

    @ViewInject(R.id.shoucang)
    private ImageView mShouCang;
    /**
     * Title-bar collect icon for the live course. Its tag holds the current collect state as "1"
     * or "0", and the click handler set in downloadData reads that tag.
     */
    @ViewInject(R.id.title_toolIcon)
    private ImageView title_toolIcon;
    @ViewInject(R.id.shengyu)
    private TextView mShengYu;

    @ViewInject(R.id.goumai)
    private TextView mGouMai;

    @ViewInject(R.id.goumaiandyuyue)
    private LinearLayout mGouMaiAndYuYue;

    /**
     * initbtn casts this view's background to GradientDrawable, so the layout must give it a shape
     * drawable background, or the cast throws ClassCastException.
     */
    @ViewInject(R.id.jindutiaowaikuang)
    private RelativeLayout mPrBarWaiBian;

    /**
     * Hidden in landscape and shown again in portrait or when the side icons are closed, so the
     * title bar does not cover the full-screen player.
     */
    @ViewInject(R.id.titlayout)
    private LinearLayout mTitleLayout;

    @ViewInject(R.id.fab)
    private ImageView mKeFu;

    private boolean mshoucang;

    private String ImageUrl;
    /**
     * Read from the "mForm" extra. The value 1 makes every exit path (back icon, back key, the
     * controller's stop) open MainActivity on tab 0 before finishing; any other value just
     * finishes.
     */
    private int mForm = 0;
    private Teacher teacher;
    /**
     * Built in initActivity from the JSON {"cid": courseId}. collic and deleteCollic read its
     * course id, and addDownloadFile marks it downloaded and saves it.
     */
    private IndexBlock block;//收藏对象;
    /**
     * Set to "1" once a reservation reminder is confirmed in the reserve button's handler.
     */
    private String yuyuezhuangttai = "0";
    boolean isBuy;
    /**
     * Stays 0 until the user picks a video in the list, which sets it to 1. uploadVidoe starts
     * playback only when it is nonzero, so the free trial items recorded during initVideoList are
     * remembered but not played.
     */
    private int playstatus = 0;
    /**
     * Holds the last MyVideoInfo built by initVideoList's loop; onVideoButton hands it to the list
     * fragment.
     */
    MyVideoInfo video;

    private Disposable liveDetailDisposable;
    private Disposable verifyDispose;
    /**
     * The selected video, set by uploadVidoe. addDownloadFile marks it downloaded and saves it.
     */
    private MyVideoInfo videoInfo;
    /**
     * Rebuilt from the response's file list on every initVideoList call and sorted ascending by
     * getSort.
     */
    private List<MyVideoInfo> videoList;//视频列表

    /**
     * The last successful downloadData response, null until then. initbtn, the tab builders, the
     * click handlers and onDestroy's history record all read through it.
     */
    private LiveInfVo mLiveInfVo;
    PaySuccDialog paySuccDialog;


    /**
     * Holds the IS_VLMS_ONLINE extra and is passed as the third argument of videoView.setVid by
     * the one-argument setVid.
     */
    private boolean isOffline = false;
    /**
     * Decides whether the collect row's tap sends an un-collect or a collect request. It flips
     * only after the server returns "10000".
     */
    private boolean isCollic = false;

    /**
     * A Handler made with the no-argument constructor binds to the thread that creates the
     * activity, the main thread, so handleMessage can build dialogs. Any Message whose data bundle
     * has a "msg" string is shown in a non-cancelable alert that only the confirm button closes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(DingZhiKeChengActivity.this);
            builder.setTitle("提示");
            builder.setMessage(msg.getData().getString("msg"));
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate stops the fragment manager from
        // recreating old fragments, so addFragment and the lazy tab fragments start with nothing
        // attached and no duplicate tags.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_dingzhi_no_start);
        // Every @ViewInject field is null until this call, so it has to come before the first use
        // of mKeFu on the next line.
        ViewUtils.inject(this);//控件的绑定
        mKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DingZhiKeChengActivity.this, WebViewActivity.class);
                intent.putExtra("title", "咨询客服");
                intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                startActivity(intent);
            }
        });
        // Must exist before initActivity, because the join and video-list handlers can call
        // requestLiveStatus, which uses it.
        loginManager = new PLVSceneLoginManager();

        playMoneyLayout.setVisibility(View.GONE);//设置使用币卡位隐藏
        playMoneyButton.setVisibility(View.GONE);

        mGouMaiAndYuYue.setVisibility(View.VISIBLE);

        lightView = findViewById(R.id.polyv_player_light_view);//左边调节亮度的布局
        volumeView = findViewById(R.id.polyv_player_volume_view);//右边边调节音量的布局
        questionView = findViewById(R.id.polyv_player_question_view);//答题模式,，默认是隐藏状态
        marqueeView = findViewById(R.id.polyv_marquee_view);//跑马灯

        // The answer view needs the player reference before questions are enabled on the player
        // below.
        questionView.setPolyvVideoView(videoView);
        videoView.setOpenTeaser(true);//打开广告
        videoView.setOpenQuestion(true);//打开答题模式
        videoView.setOpenSRT(true);//打开字幕
        videoView.setOpenPreload(true, 2);//打开预加载
        videoView.setOpenMarquee(true);//打开跑马灯
        videoView.disableScreenCAP(this, true);//禁止录屏
        // Shows the logged-in user's id over the video as a moving watermark. The style, timing,
        // size, colour and stroke values are passed as-is to PolyvMarqueeItem, and the item is
        // also kept in marqueeItem.
        videoView.setMarqueeView(marqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(3)
                .setDuration(20000).setText("【id:" + User.getUserId(this) + "】")
                .setSize(16).setColor(Color.RED).setTextAlpha(100).setInterval(500)
                .setLifeTime(3000).setTweenTime(1000).setHasStroke(true)
                .setBlurStroke(true).setStrokeWidth(3).setStrokeColor(Color.RED)
                .setStrokeAlpha(100));//设置跑动的文字
        // Created before initActivity, which shows it right away and relies on later callbacks to
        // dismiss it.
        mDialog = new LoadDialog(this, R.style.DialogTheme);//加载动画
        addFragment();//添加fragment

        // The stop callback follows the same exit rule as the back icon: with mForm 1 it returns
        // to MainActivity tab 0, otherwise it just finishes. changsp has no body here.
        mediaController.initConfig(viewLayout, new PolyvPlayerMediaController.StopPlayListener() {

            @Override
            public void sure() {//停止播放器
                if (mForm == 1) {
                    Intent intent = new Intent(DingZhiKeChengActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }

            @Override
            public void changsp(int ijkZadin) {

            }

        }, mTitleLayout);//视频播放控制
        // Attached only after initConfig has given the controller its layouts, so the player gets
        // a fully set-up controller.
        videoView.setMediaController(mediaController);
        videoView.setAutoContinue(true);//自动连播
        videoView.setNeedGestureDetector(true);//是否需要进行手势识别,播放器主页面的左右滑动手势识别key true 播放器有左右手势调节音量和亮度 false 播放器没有左右滑动手势调节音量和亮度
        videoView.setPlayerBufferingIndicator(loadingProgress);//缓冲提示
        // Runs last because it calls play() and downloadData, which need the player, controller,
        // dialog and fragments set up above.
        initActivity();//初始化

        //收藏、取消收藏
        mShouCangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollic) {
                    if (User.isLogin(DingZhiKeChengActivity.this)) {
                        try {
                            deleteCollic(block);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        PassagewayHandler.jumpActivity(DingZhiKeChengActivity.this, LoginActivity.class);
                    }


                } else {
                    if (User.isLogin(DingZhiKeChengActivity.this)) {
                        try {
                            collic(block);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        PassagewayHandler.jumpActivity(DingZhiKeChengActivity.this, PhoneLoginActivity.class);
                    }
                }
            }
        });

        //咨询
        mZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits onMsgEvent to the visible
        // activity. Because the event is sticky, one posted while the page was stopped is
        // delivered on the next registration.
        EventBus.getDefault().register(this);
    }

    /**
     * Ignores an empty vid. Otherwise it hides the cover image, releases the current playback and
     * hides the controller, preview and question overlays before the new video is set. With
     * autoplay the video loads at once on Wi-Fi, or after the Wi-Fi prompt; without it the preview
     * view is shown and the same check runs when the user taps start.
     */
    public void play(String vid, final int bitrate, boolean autoplay, final boolean isMustFromLocal) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (null != iv_vlms_cover && iv_vlms_cover.getVisibility() == View.VISIBLE) {//隐藏图片
            iv_vlms_cover.setVisibility(View.GONE);
        }
        // Releasing first clears the previous video and its state before setVid loads a new one.
        videoView.release();
        mediaController.hide();
        firstStartView.hide();
        questionView.hide();
        // The danmu fragment gets the vid and player before the video loads, so comments attach
        // from the first frame.
        danmuFragment.setVid(vid, videoView);//一进入播放器就弹
        if (autoplay) {
            ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only the Wi-Fi interface is checked, so any other connection, mobile data included,
            // goes through the prompt.
            NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi.isConnected()) {
                videoView.setVid(vid, bitrate, isMustFromLocal);
            } else {
                WiFiTiXingDialog mDialog = new WiFiTiXingDialog(this, R.style.DialogTheme);
                mDialog.show();
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                    @Override
                    public void sure() {
                        // Confirming on the prompt loads the video and lets it play.
                        mDialog.dismiss();
                        videoView.setVid(vid, bitrate, isMustFromLocal);
                    }

                    @Override
                    public void quexiao() {
                        // Declining still loads the video, but leaves it paused with the
                        // controller showing. videoView.pause() runs after the controller's
                        // toggle, so the player ends up paused whatever state the toggle left.
                        mDialog.dismiss();
                        videoView.setVid(vid, bitrate, isMustFromLocal);
                        mediaController.show();
                        mediaController.playOrPause();
                        videoView.pause();
                    }

                });

            }
        } else {
            // Same Wi-Fi branching as the autoplay path, deferred until the user taps the preview.
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {//点击预览图开播

                    ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifi.isConnected()) {
                        videoView.setVid(vid, bitrate, isMustFromLocal);
                    } else {
                        WiFiTiXingDialog mDialog = new WiFiTiXingDialog(DingZhiKeChengActivity.this, R.style.DialogTheme);
                        mDialog.show();
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                mDialog.dismiss();
                                videoView.setVid(vid, bitrate, isMustFromLocal);
                            }

                            @Override
                            public void quexiao() {
                                mDialog.dismiss();
                                videoView.setVid(vid, bitrate, isMustFromLocal);
                                mediaController.show();
                                mediaController.playOrPause();
                                videoView.pause();
                            }

                        });

                    }
                }
            });
            // show(vid) runs after the callback is set, so a tap on the preview always finds a
            // callback.
            firstStartView.show(vid);
        }
    }


    /***
     * 添加fragment
     *
     **/
    private void addFragment() {
        danmuFragment = new PolyvPlayerDanmuFragment();//一进入播放器就弹

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_danmu, danmuFragment, "danmuFragment");

        if (getIntent().getBooleanExtra(IS_VLMS_ONLINE, false)) {
            // An online-course intent is expected to carry a "course" parcelable; without it,
            // course.cover_image throws.
            PolyvCoursesInfo.Course course = (PolyvCoursesInfo.Course) getIntent().getExtras().getParcelable("course");
            // Universal Image Loader shows the loading image first and the fallback image on an
            // empty URI or a failure. RGB_565 uses two bytes per pixel instead of ARGB_8888's
            // four, and results are cached in memory and on disk.
            ImageLoader.getInstance().displayImage(course.cover_image, iv_vlms_cover = (ImageView) findViewById(R.id.iv_vlms_cover), new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.video_logo_icon_new) // 设置图片在下载期间显示的图片
                    .showImageForEmptyUri(R.drawable.polyv_demo)// 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.polyv_demo)  // 设置图片加载或解码过程中发生错误显示的图片
                    .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true)// 设置下载的图片是否缓存在内存中
                    .build());
            topFragment = new PolyvPlayerTopFragment();
            topFragment.setArguments(getIntent().getExtras());
            tabFragment = new PolyvPlayerTabFragment();
            viewPagerFragment = new PolyvPlayerViewPagerFragment();
            transaction.add(R.id.fl_top, topFragment, "topFragmnet");
            transaction.add(R.id.fl_tab, tabFragment, "tabFragment");
            transaction.add(R.id.fl_viewpager, viewPagerFragment, "viewPagerFragment");
            transaction.commit();
        } else {
            transaction.commit();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the controller restore its own state whenever the activity returns to the
        // foreground.
        mediaController.resume();
    }

    @Override
    protected void onRestart() {
        // onRestart runs after onStop, when instance state may already be saved. A plain commit()
        // could then throw IllegalStateException, so the stale introduction fragment is removed
        // with commitAllowingStateLoss.
        super.onRestart();
        if (dataFragment != null) {
            fragmentManager.beginTransaction().remove(dataFragment).commitAllowingStateLoss();
        }
        // Clearing the reference makes downloadData's success call onButton for the data tab,
        // which builds a new introduction fragment from the fresh response.
        dataFragment = null;
        /**
         *
         * 重新请求数据 ，防止在发生购买事件后依然未能更新
         *
         *
         **/

        try {
            // Fetches the course again so purchase or registration changes made on other screens
            // appear. The success callback re-runs initbtn, initVideoList and the data tab.
            downloadData(courseId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing both the player and the controller keeps the controller's play icon in step with
        // the paused video.
        videoView.pause();//视频暂停的两种
        mediaController.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hiding the question view and destroying the login manager happen before the try, so they
        // run even when the history save fails.
        questionView.hide();
        loginManager.destroy();

        // Everything in this block shares one try. Anything that throws early, such as
        // unbindService or a null mLiveInfVo, also skips saving history; videoView.destroy()
        // always runs.
        try {
            unbindService(serconn);
            // The history vid comes from the live info's livevid, not from the vid being played.
            // The watch time is the player's current position, in milliseconds for a standard
            // player.
            VideoHistory record = new VideoHistory();
            record.setVid(mLiveInfVo.getData().getLiveinfo().getLivevid() + "");
            record.setCourseId(courseId);
            record.setImageUrl(RendaVanApplication.liulanjiluimage);
            record.setLastTime(System.currentTimeMillis());
            record.setTitle(mLiveInfVo.getData().getLiveinfo().getTitle());
            record.setWatchTime(videoView.getCurrentPosition());
            mediaController.disable();
            DBHandler.getDbUtils(this).save(record);//本地数据库添加

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            videoView.destroy();
        }
    }


    /**
     * applyDimension multiplies by the display density; for example 10dp on a screen with density
     * 2.0 gives 20.0 pixels.
     */
    public float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                metrics);
    }

    /**
     * 初始化界面数据及事件
     */
    private void initActivity() {
        // Reads every launch setting before any listener that depends on them is attached.
        mForm = getIntent().getIntExtra("mForm", 0);
        title = getIntent().getStringExtra(TITLE_KEY);

        vid = getIntent().getStringExtra(VID_KEY);
        courseId = getIntent().getStringExtra(COURSE_ID_KEY);//课程id
        // Wraps the course id in a one-entry JSON object so IndexBlock can be built the same way
        // as blocks parsed from server data.
        block = new IndexBlock(new JSONObject(Collections.singletonMap("cid", courseId)));//收藏对象
        isOffline = getIntent().getBooleanExtra(IS_VLMS_ONLINE, false);
        // The server's start and close times are in seconds and are multiplied by 1000 to compare
        // with currentTimeMillis. Before the start, a reminder is offered unless one exists;
        // inside the window with slots left, a registration form opens unless this course was
        // already registered; otherwise only a log line is written.
        mLiftBtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLoginAndShowMessage(DingZhiKeChengActivity.this)) {
                    long now = System.currentTimeMillis();
                    long systemstatusdate = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;//直播结束时间
                    long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;//直播开始时间
                    // TryLisene holds one string, title followed by id, for the single course most
                    // recently reserved. Saving a new reservation overwrites it, and initbtn
                    // clears it during the live window.
                    String tryLisene = (String) AppsLocalConfig.readConfig(DingZhiKeChengActivity.this, "TryLisene", "TryLisene", "", 5);
                    if (now < systime) {
                        if (tryLisene.equals(mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId())) {
                            Toast.makeText(DingZhiKeChengActivity.this, "您已预约过", Toast.LENGTH_SHORT).show();
                        } else {

                            // MyPlant schedules a notification at the start time in milliseconds.
                            // Local state changes only in sure(), so a cancelled reminder leaves
                            // the button reservable.
                            MyPlant plant = new MyPlant(DingZhiKeChengActivity.this, Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, DingZhiKeChengActivity.this);
                            plant.setplant(DingZhiKeChengActivity.this, "示例学堂预约购买通知", "您预约购买的" + mLiveInfVo.getData().getLiveinfo().getTitle() + "开始啦！", Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, "100000");
                            plant.setAPPChoosePayWayListener(new MyPlant.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    AppsLocalConfig.saveConfig(DingZhiKeChengActivity.this, "TryLisene", "TryLisene", mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId(), 5, true);
                                    mLiftBtm.setBackground(getResources().getDrawable(R.drawable.action3));
                                    mBtnWanNeng.setText("已预约");
                                    yuyuezhuangttai = "1";
                                }

                                @Override
                                public void quexiao() {

                                }
                            });


                        }

                    } else if (systime < now && now < systemstatusdate) {
                        LogUtil.e("zhixingzhuangtaima", "2");
                        // 剩余名额
                        if (Integer.parseInt(mLiveInfVo.getData().getLiveinfo().getShengyu()) > 0) {
                            // 是否已保存过报名信息
                            String ditailsId = (String) AppsLocalConfig.readConfig(DingZhiKeChengActivity.this, "DingZHiKeXinXiBaio", "DingZHiKeXinXiBaio", "", 5);//专题课信息保存
                            // The registration key is id followed by title, the reverse of the
                            // reservation key's title followed by id. The form opens only when
                            // this course's key is not stored.
                            if (!ditailsId.equals(mLiveInfVo.getData().getLiveinfo().getId() + mLiveInfVo.getData().getLiveinfo().getTitle())) {

                                Bundle bundle = new Bundle();
                                bundle.putString("liveid", mLiveInfVo.getData().getLiveinfo().getId());
                                bundle.putString("name", mLiveInfVo.getData().getLiveinfo().getTitle());
                                PassagewayHandler.jumpActivity(DingZhiKeChengActivity.this, GetMessActivity.class, bundle);
                            }


                        }
                    } else if (now >= systime) {
                        LogUtil.e("zhixingzhuangtaima", "6");

                    }
                }

            }
        });

        // Same exit rule as the back key and the controller's stop callback.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mForm == 1) {
                    Intent intent = new Intent(DingZhiKeChengActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            }
        });

        // Resets all tabs to the unselected look before data arrives; the first selection happens
        // in downloadData's success.
        initButton();
        mDialog.show();
        // A TextView marquee scrolls only when it is single-line, ellipsized with MARQUEE and
        // selected, which is why all three are set here along with focusability.
        runText.setText(getRunText());
        runText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runText.setSingleLine(true);
        runText.setSelected(true);
        runText.setFocusable(true);
        runText.setFocusableInTouchMode(true);
        runText.setOnMarqueeCompleteListener(new ScrollingTextView.OnMarqueeCompleteListener() {
            @Override
            public void onMarqueeComplete() {
                // 每轮滚动结束后随机调整文字位置
                int playerHeight = (int) getResources().getDimension(R.dimen.top_center_player_height);
                Random random = new Random();
                int range = random.nextInt(playerHeight);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) runText.getLayoutParams();
                layoutParams.leftMargin = random.nextInt(40);
                int topBound = range / 16 * 9;
                layoutParams.topMargin = topBound > 0 ? random.nextInt(topBound) : 0;
                runText.setLayoutParams(layoutParams);
                runText.setText(getRunText());
            }
        });
        fragmentManager = getSupportFragmentManager();
        service = new PolyvDBservice(this);
        // Binding is asynchronous: downloadService stays null until bindSuccess fires, and serconn
        // is unbound in onDestroy.
        serconn = PolyvDLNotificationService.bindDownloadService(this, new PolyvDLNotificationService.BindListener() {

            @Override
            public void bindSuccess(final PolyvDLNotificationService service) {
                downloadService = service;
            }
        });

        // The "playMode" extra defaults to portrait's code 4. Any code other than 3 or 4 makes
        // getPlayMode return null, which the next check turns into portrait.
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        /**
         *
         * 设置屏幕常亮
         *
         **/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /**
         *
         * 对屏幕的宽高进行判断，设置宽高值，使视频播放时能够填满屏幕
         *
         **/
        int[] wh = ScreenTool.getNormalWH(this);
        // The player's height is the screen width divided by 16/9. For example, a width of 1080
        // gives 607.49..., which ceil raises to 608, and the layout becomes 1080 by 608.
        w = wh[0];
        h = wh[1];
        adjusted_h = (int) Math.ceil((float) w / 1.777777778f);
        viewLayout.setLayoutParams(new LinearLayout.LayoutParams(w,
                adjusted_h));


        // 获取课程数据
        downloadData(courseId);
        // The first onPlay closes the loading dialog shown above. Pause and completion have no
        // handling here.
        videoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {//开始播放时关闭加载框

            @Override
            public void onPlay() {
                mDialog.dismiss();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCompletion() {
            }

        });


        // Landscape hides the title bar so the player fills the screen, and portrait shows it
        // again.
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                 mTitleLayout.setVisibility(View.GONE);
                break;
            case portrait:
                mediaController.changeToPortrait();
                 mTitleLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Loads the intent's vid at the preferred bitrate. The final argument is the
        // must-from-local flag, passed as true here.
        play(vid, VideoInfo.getBitRateEnum(this).getNum(), startNow, true);
        // Taps toggle the controller only while the player is in a playback state, so taps during
        // loading or on the preview do nothing.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {//点击切换控制栏显示
            @Override
            public void callback(boolean start, boolean end) {
                if (videoView.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(this)) {
                if (null != mediaController) {
                    mediaController.changeToPortrait();
                    mTitleLayout.setVisibility(View.VISIBLE);

                    return true;
                }
            }
            if (null != viewPagerFragment && PolyvScreenUtils.isPortrait(this)
                    && viewPagerFragment.isSideIconVisible()) {
                viewPagerFragment.setSideIconVisible(false);
                mTitleLayout.setVisibility(View.VISIBLE);

                return true;
            }

            if (mForm == 1) {
                Intent intent = new Intent(DingZhiKeChengActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("tabPostion", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                finish();
            }


        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses the saved bitrate preference and isOffline as the third argument.
     */
    private void setVid(String vid) {

        setVid(vid, VideoInfo.getBitRateEnum(this).getNum(), isOffline);
    }

    /**
     * Rejects null, empty and the literal string "null", then stores the vid and runs the same
     * Wi-Fi check as play(). Unlike play(), it does not release the player or hide overlays first.
     */
    private void setVid(final String vid, final int bitRate, final boolean isOffLine) {
        if (vid == null) {
            return;
        }
        if (vid.equals("")) {
            return;
        }
        if (vid.equals("null")) {
            return;
        }
        this.vid = vid;

        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi.isConnected()) {
            mDialog.dismiss();
            videoView.setVid(vid, bitRate, isOffLine);
        } else {
            // This local prompt hides the field of the same name inside the else branch only; the
            // dismiss after the if/else refers to the LoadDialog field.
            WiFiTiXingDialog mDialog = new WiFiTiXingDialog(this, R.style.DialogTheme);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    mDialog.dismiss();
                    videoView.setVid(vid, bitRate, isOffLine);
                }

                @Override
                public void quexiao() {
                    mDialog.dismiss();
                    videoView.setVid(vid, bitRate, isOffLine);
                    mediaController.show();
                    mediaController.playOrPause();
                    videoView.pause();
                }

            });
        }

        // Closes the loading dialog whatever path was taken, even while the Wi-Fi prompt is still
        // open.
        mDialog.dismiss();
    }

    /**
     * Builds the request JSON by string concatenation from a fresh sign code, the app key, the
     * given id as "liveid" and the user token. It AES-encrypts the JSON with a fixed key and IV
     * and posts it as the single form field encode_mcaesdata. The same envelope is used by
     * deleteCollic, collic and quxiaoshoucang.
     */
    private void downloadData(String targetUrl) {

        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            String signcode = RendaVanApplication.mSignCode.signcode();
            json = "{\"signcode\":\"" + signcode + "\",\"key\":\"" + User.getAppKey(this) + "\",\"liveid\":\"" + targetUrl + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {

            e.printStackTrace();
        }
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", json);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().geJingPinKeChengMess(map), new IResponseListener<LiveInfVo>() {
            @Override
            public void onSuccess(LiveInfVo data) {
                // The response is turned back into JSON text so the purchase page receives the
                // whole course as its "jsonstr" extra.
                String result = new Gson().toJson(data);
                if (data != null) {
                    mLiveInfVo = data;
                    mTitletext.setText(mLiveInfVo.getData().getLiveinfo().getTitle());
                    // collecttype "1" means collected. The tag set next lets the click handler and
                    // quxiaoshoucang track the state without changing the response.
                    if ("1".equals(mLiveInfVo.getData().getLiveinfo().getCollecttype())) {//已收藏
                        title_toolIcon.setImageResource(R.drawable.yoishoucangzhibo);
                    } else {//未收藏
                        title_toolIcon.setImageResource(R.drawable.weishoucangzhibo);
                    }
                    title_toolIcon.setTag(mLiveInfVo.getData().getLiveinfo().getCollecttype());

                    title_toolIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When collected, the click sends type "2" to remove; otherwise it
                            // sends "1" to add. The icon and its tag state are updated on
                            // success, not collecttype.
                            if ("1".equals(title_toolIcon.getTag())) {
                                try {
                                    quxiaoshoucang("2");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    quxiaoshoucang("1");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // deathstatus "1" shows the time-over dialog, but the rest of the page is
                    // still filled in beneath it.
                    if ("1".equals(mLiveInfVo.getData().getLiveinfo().getDeathstatus())) {
                        DialogTimeOver dialogTimeOver = new DialogTimeOver(DingZhiKeChengActivity.this);
                        dialogTimeOver.setStyle(R.style.ActionSheetDialogStyle);
                        dialogTimeOver.show();

                    }

                    // DingZHiKeXinXiBaio holds id followed by title of the registered course; a
                    // match relabels the reserve button as reserved.
                    String ditailsId = (String) AppsLocalConfig.readConfig(DingZhiKeChengActivity.this, "DingZHiKeXinXiBaio", "DingZHiKeXinXiBaio", "", 5);
                    if (!ditailsId.isEmpty() && ditailsId != "" && ditailsId != null) {
                        if (ditailsId.equals(mLiveInfVo.getData().getLiveinfo().getId() + mLiveInfVo.getData().getLiveinfo().getTitle())) {
                            mLiftBtm.setText("已预约");
                        }
                    }
                    // Logged-in users go to the payment page with the full course JSON and its id;
                    // others go to phone login.
                    mGouMai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (User.isLogin(DingZhiKeChengActivity.this)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("jsonstr", result);
                                bundle.putString("cid", mLiveInfVo.getData().getLiveinfo().getId());
                                PassagewayHandler.jumpActivity(DingZhiKeChengActivity.this, DingZHiKeChengZhiFuGouMaiActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(DingZhiKeChengActivity.this, PhoneLoginActivity.class);
                            }
                        }
                    });

                    // islook "1" marks the user as registered. Only then does the join button get
                    // a handler, which picks live or replay from the close time: with closetime
                    // "100" the cutoff is 100000 ms, and any later now passes 1 for replay,
                    // otherwise 0 for live.
                    if ("1".equals(mLiveInfVo.getData().getLiveinfo().getIslook())) {//是否报名
                        buttonLayout.setVisibility(View.GONE);
                        mJoinLiveRoom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (User.isLoginAndShowMessage(DingZhiKeChengActivity.this)) {
                                    long now = System.currentTimeMillis();
                                    long systemstatusdate = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;//直播结束时间
                                    long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;//直播开始时间
                                    int zhixingzhuangtaima = 0;//直播
                                    if (now > systemstatusdate) {
                                        zhixingzhuangtaima = 1;//已结束，看回放
                                    }
                                    requestLiveStatus(mLiveInfVo.getData().getLiveinfo().getChannel(), mLiveInfVo.getData().getLiveinfo().getBind_video_id(), mLiveInfVo.getData().getLiveinfo().getId(), zhixingzhuangtaima);
                                }
                            }
                        });
                        initbtn();
                    } else {
                        initbtn();
                        mJoinLiveRoom.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);

                    }
                    // Rebuilds the video list on every response, including reloads from onRestart.
                    initVideoList("1".equals(mLiveInfVo.getData().getLiveinfo().getIslook()));

                    // Selecting the data tab here is what creates the introduction fragment, since
                    // that needs mLiveInfVo.
                    onButton(findViewById(R.id.videoPlayContent_dataButton));
                    // Prices are displayed as the raw server strings after a currency sign.
                    playMoneyText.setText("¥" + mLiveInfVo.getData().getLiveinfo().getPricePreferential());
                    mStudyNum.setText("¥" + mLiveInfVo.getData().getLiveinfo().getPriceoriginal());


                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(DingZhiKeChengActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Runs on the main thread and removes the sticky event first, so a payment result opens the
     * success dialog once and is not redelivered on the next onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // The dialog receives mLiveInfVo as it stands when the event arrives, together with the
        // event's content.
        paySuccDialog = new PaySuccDialog(this, mLiveInfVo, event.getContent());
        paySuccDialog.setStyle(R.style.ActionSheetDialogStyle);
        paySuccDialog.show();
    }

    /**
     * Fills the cover, remaining slots and percentage, then styles the buttons, progress bar and
     * countdown for one of three windows computed from the server's start and close times in
     * seconds times 1000. After close the page looks ended; between start and close it counts down
     * to the close; before start it counts down to the start.
     */
    private void initbtn() {


        GlideLoadUtils.getInstance().glideLoad(DingZhiKeChengActivity.this, mLiveInfVo.getData().getLiveinfo().getImages(), iv_vlms_cover, R.drawable.ic_launcher);
        Glide.with(this).load(mLiveInfVo.getData().getLiveinfo().getImages()).into(mLoGoImage);
        mShengYu.setText("剩余" + mLiveInfVo.getData().getLiveinfo().getShengyu() + "个名额");
        mBaiFenBi.setText(mLiveInfVo.getData().getLiveinfo().getPercent() + "%");

        // The percentage string must parse as an int, as the field comment above describes.
        mPressBar.setProgress(Integer.parseInt(mLiveInfVo.getData().getLiveinfo().getPercent()));
        // 获取当前时间
        long now = System.currentTimeMillis();
        long systemstatusdate = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;//直播结束时间
        long systime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;//直播开始时间
        // 活动已结束
        if (now > systemstatusdate) {

            mLiftBtm.setBackground(getResources().getDrawable(R.drawable.action6));
            mLiftBtm.setText("活动结束");


            mBtnWanNeng.setBackground(getResources().getDrawable(R.drawable.shoujin));
            mBtnWanNeng.setText("活动已结束");

            mBaiFenBi.setVisibility(View.INVISIBLE);
            mPressBar.setBgColor(getResources().getColor(R.color.gray_aa));
            mPressBar.setProgressColor(getResources().getColor(R.color.gray_aa));
            GradientDrawable drawable = (GradientDrawable) mPrBarWaiBian.getBackground();
            drawable.setColor(getResources().getColor(R.color.gray_aa));
            drawable.setStroke(1, getResources().getColor(R.color.gray_bg_f7));

        } else if (systime < now && now < systemstatusdate) {


            // Entering the live window clears any stored reservation, so reservation state starts
            // empty for the next course.
            AppsLocalConfig.saveConfig(DingZhiKeChengActivity.this, "TryLisene", "TryLisene", "", 5, true);

            // 如果活动没有结束查看剩余名额是否为0

            if (Integer.parseInt(mLiveInfVo.getData().getLiveinfo().getShengyu()) > 0) {
                // Colours are set twice in this block; the later calls decide the final colours,
                // so the bar ends up with bgcolor and prcolor and the frame with bgcolor.
                mPressBar.setBgColor(getResources().getColor(R.color.yuyue));
                mPressBar.setProgressColor(getResources().getColor(R.color.prcolor));
                mLiftBtm.setBackground(getResources().getDrawable(R.drawable.action3));
                mPressBar.setBgColor(getResources().getColor(R.color.bgcolor));
                mPressBar.setProgressColor(getResources().getColor(R.color.prcolor));
                GradientDrawable drawable = (GradientDrawable) mPrBarWaiBian.getBackground();
                drawable.setColor(getResources().getColor(R.color.prcolor));
                drawable.setColor(getResources().getColor(R.color.bgcolor));
                // The close time is formatted by PolyvTimeUtils.parseDateTime and parsed back with
                // this pattern. The round trip needs that helper to produce "yyyy/MM/dd HH:mm:ss"
                // text, otherwise mDate stays null and getTime throws. The result is whole
                // seconds, so a close 90 seconds away gives cha of about 90000 ms.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                long time = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                Date mDate = null;
                String videoTimestamp = PolyvTimeUtils.parseDateTime(time);

                try {

                    mDate = formatter.parse(videoTimestamp);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long cha = mDate.getTime() - curDate.getTime();
                mDaoJishi.setTimes(cha);
                if (!mDaoJishi.isRun()) {
                    mDaoJishi.start();
                }
            } else {//如果剩余名额是0
                mPressBar.setBgColor(getResources().getColor(R.color.gray_bg_f7));
                mPressBar.setProgressColor(getResources().getColor(R.color.gray_aa));
                mLiftBtm.setBackground(getResources().getDrawable(R.drawable.action6));
                mPressBar.setBgColor(getResources().getColor(R.color.gray_aa));
                mPressBar.setProgressColor(getResources().getColor(R.color.gray_aa));
                GradientDrawable drawable = (GradientDrawable) mPrBarWaiBian.getBackground();
                drawable.setColor(getResources().getColor(R.color.gray_aa));
                mLiftBtm.setText("活动结束");
                mBtnWanNeng.setBackground(getResources().getDrawable(R.drawable.shoujin));
                mBtnWanNeng.setText("活动结束");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                long time = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                Date mDate = null;
                String videoTimestamp = PolyvTimeUtils.parseDateTime(time);

                try {

                    mDate = formatter.parse(videoTimestamp);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long cha = mDate.getTime() - curDate.getTime();
                mDaoJishi.setTimes(cha);
                if (!mDaoJishi.isRun()) {
                    mDaoJishi.start();
                }
            }

        } else if (now < systime) {
            String tryLisene = (String) AppsLocalConfig.readConfig(DingZhiKeChengActivity.this, "TryLisene", "TryLisene", "", 5);
            if (tryLisene.equals(mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId())) {
                mLiftBtm.setBackground(getResources().getDrawable(R.drawable.action3));
                mBtnWanNeng.setText("已预约");

            } else {
                mBtnWanNeng.setText("预约提醒");
                mLiftBtm.setBackground(getResources().getDrawable(R.drawable.action5));

            }

            mPressBar.setBgColor(getResources().getColor(R.color.yuyuebg));
            mPressBar.setProgressColor(getResources().getColor(R.color.yuyue));
            GradientDrawable drawable = (GradientDrawable) mPrBarWaiBian.getBackground();
            drawable.setColor(getResources().getColor(R.color.yuyue));
            playMoneyText.setTextColor(getResources().getColor(R.color.green));
            mBtnWanNeng.setBackground(getResources().getDrawable(R.drawable.action1));//底部按钮设置
            mTiShiStatus.setTextColor(getResources().getColor(R.color.green));
            mTiShiStatus.setText("距离开始");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            long time = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            Date mDate = null;
            String videoTimestamp = PolyvTimeUtils.parseDateTime(time);

            try {

                mDate = formatter.parse(videoTimestamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long cha = mDate.getTime() - curDate.getTime();
            mDaoJishi.setTimes(cha);
            if (!mDaoJishi.isRun()) {
                mDaoJishi.start();
            }


        }

        // The handler uses the now, systime and systemstatusdate captured when initbtn ran, so its
        // branch reflects the time of the last load rather than the time of the click. Only the
        // live window with slots left leads to the order page.
        mBtnWanNeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (now <= systemstatusdate) {
                    if (systime < now && now < systemstatusdate) {//支付活动
                        if (Integer.parseInt(mLiveInfVo.getData().getLiveinfo().getShengyu()) > 0) {
                            if (User.isLogin(DingZhiKeChengActivity.this)) {
                                LogUtil.e("dsadsad", "3");
                                Bundle bundle = new Bundle();
                                bundle.putString("id", courseId);
                                bundle.putString("title", mLiveInfVo.getData().getLiveinfo().getTitle());
                                bundle.putString("money", mLiveInfVo.getData().getLiveinfo().getPricePreferential());
                                // Opens the order page with the course id, title and discounted
                                // price under request code 22202.
                                PassagewayHandler.jumpActivity(DingZhiKeChengActivity.this, JingPinKePlayOrderActivity.class, 22202, bundle);
                            } else {
                                Intent intent = new Intent(DingZhiKeChengActivity.this, PhoneLoginActivity.class);
                                startActivity(intent);
                            }
                        }

                    } else if (now < systime) {
                        mBtnWanNeng.setText("预约提醒");
                    }

                }
            }
        });


    }


    /**
     * Wraps each file-list entry with the islook flag and sorts ascending by getSort; sorts 3, 1,
     * 2 become 1, 2, 3. vid is set to "" before each item's check, so every free item in order
     * passes through uploadVidoe. The last free item therefore leaves vid, videoInfo and the
     * controller title set, while playstatus 0 keeps it from playing.
     */
    private void initVideoList(boolean isLook) {
        videoList = new ArrayList<>();
        for (int m = 0; m < mLiveInfVo.getData().getFilelist().size(); m++) {
            video = new MyVideoInfo(mLiveInfVo.getData().getFilelist().get(m), mLiveInfVo.getData().getLiveinfo().getIslook());
            videoList.add(video);
        }


        Collections.sort(videoList, new Comparator<MyVideoInfo>() {
            @Override
            public int compare(MyVideoInfo video1, MyVideoInfo video2) {
                // Subtraction gives a negative, zero or positive result by sort order; both
                // branches return the same difference.
                int flag = video1.getSort() - video2.getSort();
                if (flag == 0) {
                    return video1.getSort() - video2.getSort();
                } else {
                    return flag;
                }
            }
        });


        for (int i = 0; i < videoList.size(); i++) {
            MyVideoInfo videoItem = videoList.get(i);
            vid = "";
            if (vid.equals("")) {
                if (videoItem.isFree()) {//记录试看视频
                    uploadVidoe(videoItem);

                }
            } else if (videoItem.equals(vid)) {
                videoInfo = videoItem;
            }

        }


    }

    /**
     * These overloads fill in defaults: automatic bitrate, startNow false and isMustFromLocal
     * false. The video id is stored under the key "value" and the play mode as its integer code.
     */
    public static Intent newIntent(Context context, PlayMode playMode,
                                   String vid) {
        return newIntent(context, playMode, vid,
                PolyvBitRate.ziDong.getNum());
    }

    public static Intent newIntent(Context context, PlayMode playMode,
                                   String vid, int bitrate) {
        return newIntent(context, playMode, vid, bitrate,
                false);
    }

    public static Intent newIntent(Context context, PlayMode playMode,
                                   String vid, int bitrate, boolean startNow) {
        return newIntent(context, playMode, vid, bitrate, startNow,
                false);
    }

    public static Intent newIntent(Context context, PlayMode playMode,
                                   String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        Intent intent = new Intent(context, DingZhiKeChengActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("value", vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        return intent;
    }

    /**
     * Same defaults as newIntent; the last overload starts the activity with the intent built
     * there.
     */
    public static void intentTo(Context context, PlayMode playMode, String vid) {
        intentTo(context, playMode, vid,
                PolyvBitRate.ziDong.getNum());
    }

    public static void intentTo(Context context, PlayMode playMode,
                                String vid, int bitrate) {
        intentTo(context, playMode, vid, bitrate,
                false);
    }

    public static void intentTo(Context context, PlayMode playMode,
                                String vid, int bitrate, boolean startNow) {
        intentTo(context, playMode, vid, bitrate, startNow,
                false);
    }

    public static void intentTo(Context context, PlayMode playMode,
                                String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        context.startActivity(newIntent(context, playMode, vid, bitrate,
                startNow, isMustFromLocal));
    }

    /**
     * A callback contract with a single string argument.
     */
    public interface APPChoosePayWayListener {

        public void sure(String liulan);

    }

    /**
     * Each mode carries the integer code stored in the "playMode" extra. getPlayMode maps 3 and 4
     * back to a mode and returns null for anything else, which initActivity replaces with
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
     * Records the item as current by setting the controller title, videoInfo and vid, but starts
     * playback through setVid only when playstatus is nonzero. After such a start, playstatus is
     * set to 1.
     */
    private void uploadVidoe(MyVideoInfo videoItem) {
        mediaController.setTitle(videoItem.getName());
        videoInfo = videoItem;
        vid = videoItem.getVid();
        if (playstatus != 0) {
            setVid(videoItem.getVid());
            playstatus = 1;
        }

    }

    /**
     * Sends the un-collect request for block's course id. On code "10000" it restores the
     * uncollected icon and text, clears isCollic and closes the loading dialog; any other code
     * only shows a failure toast.
     */
    private void deleteCollic(IndexBlock block) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            String signcode = RendaVanApplication.mSignCode.signcode();
            json = "{\"signcode\":\"" + signcode + "\",\"key\":\"" + User.getAppKey(this) + "\",\"cid\":\"" + block.getCourseid() + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {

            e.printStackTrace();
        }
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");

        map.put("encode_mcaesdata", json);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getCleanCollect(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    Toast.makeText(DingZhiKeChengActivity.this, "取消成功", Toast.LENGTH_SHORT).show();

                    mShouCang.setImageDrawable(getDrawable(R.drawable.savedataone));
                    mShiFouShouCang.setText("收藏");
                    if (baseSupBean != null) {
                        isCollic = false;
                    }
                    mDialog.dismiss();
                } else {
                    Toast.makeText(DingZhiKeChengActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(DingZhiKeChengActivity.this, e.getEmsg());
            }
        }, true);

    }

    /**
     * Sends the collect request for block's course id. Only code "10000" switches the row to the
     * collected icon and text and sets isCollic, so a failed request leaves the toggle unchanged.
     */
    private void collic(IndexBlock block) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            String signcode = RendaVanApplication.mSignCode.signcode();
            json = "{\"signcode\":\"" + signcode + "\",\"key\":\"" + User.getAppKey(this) + "\",\"cid\":\"" + block.getCourseid() + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {

            e.printStackTrace();
        }
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");

        map.put("encode_mcaesdata", json);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getCollectVideo(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    mShouCang.setImageDrawable(getDrawable(R.drawable.savedatatow));
                    mShiFouShouCang.setText("已收藏");

                    Toast.makeText(DingZhiKeChengActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    isCollic = true;
                } else {
                    Toast.makeText(DingZhiKeChengActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(DingZhiKeChengActivity.this, e.getEmsg());
            }
        }, true);

    }

    /**
     * Records the download in the Polyv download database, then marks both block and videoInfo
     * downloaded. videoInfo takes the current video's first image, or "" when nothing is loaded,
     * and both are saved. Any exception along the way is only printed.
     */
    private void addDownloadFile(VideoDownloadInfo videoDownloadInfo) {
        try {
            service.addDownloadFile(videoDownloadInfo);
            block.setDownload(true);
            videoInfo.setDownload(true);
            videoInfo.setImage(this.videoView.getVideo() != null ? this.videoView
                    .getVideo().getFirstImage() : "");
            DBHandler.getDbUtils(this).saveOrUpdate(block);
            DBHandler.getDbUtils(this).saveOrUpdate(videoInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets callers on background threads show a toast, since runOnUiThread moves the call to the
     * main thread.
     */
    private void showMessageOnUiThread(final String message) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                MessageHandler.showToast(DingZhiKeChengActivity.this, message);
            }
        });
    }

    /**
     * xUtils binds the three tab buttons to this method, and downloadData also calls it directly
     * for the data tab. Each call resets the tab styles, queues hides for every existing tab
     * fragment on one transaction, and lets the chosen tab builder add or show its fragment and
     * commit.
     */
    @OnClick({R.id.videoPlayContent_dataButton, R.id.videoPlayContent_videoButton,
            R.id.videoPlayContent_replyButton})
    public void onButton(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        initButton();
        hideFragments(transaction);
        switch (v.getId()) {
            case R.id.videoPlayContent_dataButton:
                onDataButton(transaction);
                if ("1".equals(mLiveInfVo.getData().getLiveinfo().getIslook())) {//是否报名
                    buttonLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.videoPlayContent_videoButton:
                onVideoButton(transaction);
                if ("1".equals(mLiveInfVo.getData().getLiveinfo().getIslook())) {//是否报名
                    buttonLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonLayout.setVisibility(View.VISIBLE);
                    mJoinLiveRoom.setVisibility(View.GONE);
                }
                break;
            case R.id.videoPlayContent_replyButton:
                onReplyButton(transaction);
                break;
            default:
                break;
        }
    }

    /**
     * The first call adds the comments fragment and later calls show it again. Both paths hide the
     * purchase bar and join button so the comment input has room.
     */
    private void onReplyButton(FragmentTransaction transaction) {
        replyText.setTextColor(ColorHandle.getColorForID(this, R.color.lanseziti));
        replyLine.setVisibility(View.VISIBLE);
        if (replyFragment == null) {

            replyFragment = new JIngPinReplyFragment(mLiveInfVo.getData().getLiveinfo().getId());//评论列表
            transaction.add(R.id.videoPlayContent_contentLayout, replyFragment);
            buttonLayout.setVisibility(View.GONE);
            mJoinLiveRoom.setVisibility(View.GONE);
        } else {
            transaction.show(replyFragment);
            buttonLayout.setVisibility(View.GONE);
            mJoinLiveRoom.setVisibility(View.GONE);
        }
        transaction.commit();
    }

    /**
     * The list callback opens the download manager for downloads. For an item without a vid it
     * checks uplinetime: missing, "null" or "-1" shows a coming-soon toast, and a future time
     * shows the release time. A vid shorter than 20 characters goes through requestLiveStatus as
     * live or replay; a longer one hides the logo and plays through uploadVidoe with playstatus
     * set to 1.
     */
    private void onVideoButton(FragmentTransaction transaction) {
        videoText.setTextColor(ColorHandle.getColorForID(this,
                R.color.lanseziti));
        videoLine.setVisibility(View.VISIBLE);
        if (videoListFragment == null) {
            videoListFragment = new DingZhiVideoListFragment(videoView, video, videoList, mLiveInfVo.getData().getLiveinfo().getIslook(), new DingZhiVideoMaxTextAdapter.OnVideoListener() {
                @Override
                public void callback(MyVideoInfo videoItem, boolean isDownload) {
                    if (isDownload == true) {
                        Intent intent = new Intent(DingZhiKeChengActivity
                                .this, DownLodVideoListActivity.class);
                        intent.putExtra("sid", courseId);
                        startActivity(intent);//下载管理
                    } else {//播放视频
                        if (videoItem.getVid() == null || videoItem.getVid().isEmpty() || videoItem.getVid().equals("null")) {
                            if (videoItem.getUplinetime() == null || videoItem.getUplinetime().isEmpty() || videoItem.getUplinetime().equals("null") || videoItem.getUplinetime().equals("-1")) {
                                Toast.makeText(DingZhiKeChengActivity.this, "课程即将更新，敬请期待~", Toast.LENGTH_SHORT).show();

                            } else {
                                long now = System.currentTimeMillis();
                                // uplinetime is in seconds like the course times; a time that has
                                // already passed produces no toast and no playback.
                                long systemstatusdate = Long.parseLong(videoItem.getUplinetime()) * 1000;
                                if (now < systemstatusdate) {
                                    String videoTimestamp = PolyvTimeUtils.parseDateTime4(systemstatusdate);//时间戳换成时间
                                    Toast.makeText(DingZhiKeChengActivity.this, "该课程将于" + videoTimestamp + "上线", Toast.LENGTH_SHORT).show();

                                }
                            }


                        } else {
                            if (videoItem.getVid().length() < 20) {
                                if (User.isLoginAndShowMessage(DingZhiKeChengActivity.this)) {
                                    long now = System.currentTimeMillis();
                                    long systemstatusdate = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;//直播结束时间
                                    int zhixingzhuangtaima = 0;//直播
                                    if (now > systemstatusdate) {
                                        zhixingzhuangtaima = 1;//已结束，看回放
                                    }
                                    requestLiveStatus(mLiveInfVo.getData().getLiveinfo().getChannel(), mLiveInfVo.getData().getLiveinfo().getBind_video_id(), mLiveInfVo.getData().getLiveinfo().getId(), zhixingzhuangtaima);
                                }
                            } else {
                                mLoGoImage.setVisibility(View.GONE);
                                playstatus = 1;
                                uploadVidoe(videoItem);
                            }
                        }
                    }
                }

            });
            transaction.add(R.id.videoPlayContent_contentLayout, videoListFragment);

        } else {
            transaction.show(videoListFragment);
        }
        transaction.commit();
    }

    /**
     * The introduction fragment is built once per mLiveInfVo, because onRestart clears it. Its
     * callbacks pause the player and forward collect and un-collect to collic and deleteCollic
     * with the block the fragment supplies.
     */
    private void onDataButton(FragmentTransaction transaction) {
        dataText.setTextColor(ColorHandle.getColorForID(this,
                R.color.lanseziti));
        dataLine.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        if (dataFragment == null) {
            dataFragment = new DingZhiKeChengDataNoStartFragment(mLiveInfVo);//课程介绍
            dataFragment.setAPPChoosePayWayListener(new DingZhiKeChengDataNoStartFragment.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    videoView.pause();
                }

                @Override
                public void yishoucangshoucang(IndexBlock block) {
                    try {
                        collic(block);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void weishoucang(IndexBlock block) {
                    try {
                        deleteCollic(block);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void quexiao() {

                }
            });
            transaction.add(R.id.videoPlayContent_contentLayout, dataFragment);

        } else {
            transaction.show(dataFragment);
        }
        transaction.commit();
    }

    /**
     * Gives all three tabs the unselected colour and hides their underlines; callers then
     * highlight one.
     */
    private void initButton() {
        dataText.setTextColor(ColorHandle.getColorForID(this,
                R.color.gray_text_56));
        videoText.setTextColor(ColorHandle.getColorForID(this,
                R.color.gray_text_56));
        replyText.setTextColor(ColorHandle.getColorForID(this,
                R.color.gray_text_56));
        dataLine.setVisibility(View.INVISIBLE);
        videoLine.setVisibility(View.INVISIBLE);
        replyLine.setVisibility(View.INVISIBLE);

    }

    /**
     * Hides every tab fragment that exists. The comments fragment closes its input first, so the
     * keyboard does not stay open over the next tab.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (dataFragment != null) {
            transaction.hide((dataFragment));
        }
        if (replyFragment != null) {
            replyFragment.closeInput();
            transaction.hide(replyFragment);
        }
        if (videoListFragment != null) {
            transaction.hide(videoListFragment);

        }
    }

    /*
     * 收藏、取消收藏直播
     * */
    private void quxiaoshoucang(String sttype) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            String signcode = RendaVanApplication.mSignCode.signcode();
            json = "{\"signcode\":\"" + signcode + "\",\"key\":\"" + User.getAppKey(this) + "\",\"liveid\":\"" + mLiveInfVo.getData().getLiveinfo().getId() + "\",\"type\":\"" + sttype + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {

            e.printStackTrace();
        }
        json = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");

        map.put("encode_mcaesdata", json);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().savelive(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if (data.getCode().equals("10000")) {

                    Toast.makeText(DingZhiKeChengActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                    if (sttype.equals("2")) {
                        title_toolIcon.setImageResource(R.drawable.weishoucangzhibo);
                        title_toolIcon.setTag("0");
                    } else {
                        title_toolIcon.setImageResource(R.drawable.yoishoucangzhibo);
                        title_toolIcon.setTag("1");
                    }
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(DingZhiKeChengActivity.this, e.getEmsg());

            }
        }, true);
    }

    /**
     * Repeats the user-id tag four times with long gaps, so the scrolling line is much wider than
     * the player and keeps moving across it.
     */
    public String getRunText() {

        String content = "【id:" + User.getUserId(this) + "】";
        content += "                                           ";
        content += "【id:" + User.getUserId(this) + "】";
        content += "                                           ";
        content += "【id:" + User.getUserId(this) + "】";
        content += "                                           ";
        content += "【id:" + User.getUserId(this) + "】";
        content += "                                           ";
        return content;
    }

    //登录直播后进入直播间或回放
    private void requestLiveStatus(String channelId, String videoVid, String chapterId, int zhixingzhuangtai) {

        String appId = RendaVanApplication.appId;
        String appSecret = RendaVanApplication.appSecret;
        String userId = "YOUR_POLYV_USER_ID";
        loginManager.loginLiveNew(appId, appSecret, userId, channelId,
                new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                    @Override
                    public void onLoginSuccess(PLVLiveLoginResult data) {
                        PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);

                        PLVLiveChannelType channelType = data.getChannelTypeNew();
                        String langType = data.getLangType();

                        if (zhixingzhuangtai == 0) {//直播

                            //判断频道类型是否支持
                            if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                PLVLaunchResult result = PLVLCCloudClassRoomActivity.launchLive(DingZhiKeChengActivity.this, channelId,
                                        channelType,
                                        User.getUserId(DingZhiKeChengActivity.this),
                                        User.getName(DingZhiKeChengActivity.this),
                                        User.getPortrait(DingZhiKeChengActivity.this),
                                        langType,
                                        chapterId);
                                if (!result.isSuccess()) {
                                    ToastUtils.showShort(result.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }

                        } else {//回放
                            //判断频道类型是否支持
                            if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                PLVLaunchResult result = PLVLCCloudClassRoomActivity.launchPlayback(DingZhiKeChengActivity.this,
                                        channelId,
                                        channelType,
                                        videoVid,
                                        null,
                                        User.getUserId(DingZhiKeChengActivity.this),
                                        User.getName(DingZhiKeChengActivity.this),
                                        User.getPortrait(DingZhiKeChengActivity.this),
                                        PLVPlaybackListType.PLAYBACK,
                                        langType,
                                        chapterId);
                                if (!result.isSuccess()) {
                                    ToastUtils.showShort(result.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        }

                    }

                    @Override
                    public void onLoginFailed(String errorMessage, Throwable error) {
                        ToastUtils.showShort(errorMessage);
                        PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + error.getMessage());
                    }

                });
    }


}
