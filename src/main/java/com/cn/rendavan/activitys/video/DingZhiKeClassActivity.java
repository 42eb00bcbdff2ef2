/*
 * Shows a course page with an embedded video player above a two-tab pager (course detail and video
 * list), plus actions for reserving, favoriting, contacting support and going back. onCreate runs
 * in a fixed order: bind views, build the tabs (initUI), read the launch extras, configure the
 * player (setVideoView), read course identifiers and request course data (initActivity), then
 * attach click handlers (setOnClick). Many handlers and onDestroy read mLiveInfVo, the course info
 * object, so they depend on it being filled before they run. Every playback request ends in
 * videoView.setVid behind the same Wi-Fi check, which shows WiFiTiXingDialog when Wi-Fi is not
 * connected. Each server call builds a JSON string, encrypts it with AesEncryptionUtil and sends
 * it as the single "encode_mcaesdata" parameter.
 */
package com.cn.rendavan.activitys.video;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.Bean.MsgEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.LoginActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.GetMessActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.VideoDownloadInfo;
import com.cn.rendavan.box.VideoHistory;
import com.cn.rendavan.box.VideoInfo;
import com.cn.rendavan.dao.DBHandler;
import com.cn.rendavan.dialog.DialogDingzhiPaySucc;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.WiFiTiXingDialog;
import com.cn.rendavan.fragments.DingZhiClassDetialFragment;
import com.cn.rendavan.fragments.DingZhiClassVideoListFragment;
import com.cn.rendavan.fragments.video.PolyvPlayerDanmuFragment;
import com.cn.rendavan.fragments.video.PolyvPlayerTabFragment;
import com.cn.rendavan.fragments.video.PolyvPlayerTopFragment;
import com.cn.rendavan.fragments.video.PolyvPlayerViewPagerFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.live.PolyvPlayerVolumeView;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.MyPlant;
import com.cn.rendavan.util.PolyvScreenUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.video.dao.PolyvDBservice;
import com.cn.rendavan.video.server.PolyvDLNotificationService;
import com.cn.rendavan.views.PolyvPlayerAnswerView;
import com.cn.rendavan.views.PolyvPlayerLightView;
import com.cn.rendavan.views.PolyvPlayerMediaControllerJinPing;
import com.cn.rendavan.views.PolyvPlayerPreviewView;
import com.cn.rendavan.views.PolyvPlayerProgressView;
import com.cn.rendavan.views.ScrollingTextView;
import com.cn.rendavan.views.TimerTextHeSeView;
import com.cn.rendavan.views.ZzHorizontalProgressBar;
import com.cn.rendavan.widget.SetIndicator;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.util.ScreenTool;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingZhiKeClassActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    /**
     * Tab titles from R.array.array_jingpin. initUI reads entries 0 and 1 by index, so the array
     * needs at least two items.
     */
    private String[] jingpin;
    private ArrayList<Fragment> fragmentArrayList;
    private DingZhiClassVideoListFragment jingPingContentsListFragment;
    private FragmentAdapter adapter;
    private LoadDialog mDialog;
    private DingZhiClassDetialFragment videoDetialFragment;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;
    @BindView(R.id.tabs)
    TabLayout tabs;
    private String title;
    private String vid;
    /**
     * Passed to play as autoContinue. When true the video loads right away, after the Wi-Fi check.
     * When false a preview view is shown and loading waits for the user to tap start.
     */
    private boolean startNow = true;
    /**
     * Filled from the IS_VLMS_ONLINE extra. While false, initActivity requests course data.
     * setVid(String) passes it on as the player's local-source flag.
     */
    private boolean isOffline = false;
    /**
     * Local favorite state. collic sets it true and deleteCollic sets it false, each only after a
     * "10000" response. The shoucanglayout click reads it to choose between adding and removing.
     */
    private boolean isCollic = false;
    @BindView(R.id.count_down)
    TextView countDown;
    /**
     * w and h hold the screen size from ScreenTool. adjusted_h is the 16:9 player height derived
     * from w in initActivity.
     */
    int w = 0;
    int h = 0;
    int adjusted_h = 0;
    @BindView(R.id.videoPlayContent_data_playMoneyText)
    TextView videoPlayContentDataPlayMoneyText;
    @BindView(R.id.videoPlayContent_runText)
    ScrollingTextView videoPlayContentRunText;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.fl_danmu)
    FrameLayout flDanmu;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar auxiliaryLoadingProgress;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.appbar_stores)
    AppBarLayout appbarStores;
    @BindView(R.id.collapsing_store)
    CollapsingToolbarLayout collapsingStore;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView polyvPlayerFirstStartView;
    @BindView(R.id.polyv_player_question_view)
    PolyvPlayerAnswerView polyvPlayerQuestionView;
    @BindView(R.id.polyv_marquee_view)
    PolyvMarqueeView polyvMarqueeView;
    @BindView(R.id.srt)
    TextView srt;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.shifoushoucang)
    TextView shifoushoucang;
    @BindView(R.id.percent)
    TextView percent;
    @BindView(R.id.zixun)
    LinearLayout zixun;
    @BindView(R.id.shengyu)
    TextView shengyu;
    @BindView(R.id.time)
    TimerTextHeSeView time;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView mTitletext;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.top)
    LinearLayout mTitleLayout;
    @BindView(R.id.linone)
    View linone;
    @BindView(R.id.studynum)
    TextView studynum;
    @BindView(R.id.yuyue)
    TextView yuyue;
    @BindView(R.id.goumai)
    TextView goumai;
    @BindView(R.id.goumaiandyuyue)
    LinearLayout mGouMaiAndYuYue;
    @BindView(R.id.pb)
    ZzHorizontalProgressBar pb;
    @BindView(R.id.shoucanglayout)
    LinearLayout shoucanglayout;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;
    @BindView(R.id.iv_vlms_cover)
    ImageView ivVlmsCover;
    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;
    @BindView(R.id.videoPlayContent_data_playMoneyLayout)
    LinearLayout playMoneyLayout;
    @BindView(R.id.videoPlayContent_data_playMoneyButton)
    TextView playMoneyButton;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView videoView;//播放器视图
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaControllerJinPing mediaController;//控制栏
    @BindView(R.id.videoPlayContent_data_buttonLayout)
    LinearLayout videoPlayContentDataButtonLayout;
    @BindView(R.id.jindutiaowaikuang)
    RelativeLayout jindutiaowaikuang;
    @BindView(R.id.titlayout)
    LinearLayout titlayout;
    @BindView(R.id.timestatus)
    TextView timestatus;
    /**
     * Extra keys read by initActivity. The newIntent overloads write their own, different keys.
     */
    public static final String COURSE_ID_KEY = "courseId";
    public static final String TITLE_KEY = "title";
    public static final String VID_KEY = "vid";
    public static final String IS_VLMS_ONLINE = "isVlmsOnline";

    /**
     * serconn is the connection returned when the download service is bound in initActivity.
     * onDestroy unbinds it.
     */
    private PolyvDBservice service;
    private ServiceConnection serconn;

    private PolyvPlayerViewPagerFragment viewPagerFragment;
    private PolyvPlayerTopFragment topFragment;
    private PolyvPlayerTabFragment tabFragment;
    private PolyvPlayerDanmuFragment danmuFragment;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView lightView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView volumeView;
    /**
     * The course list item most recently chosen by uploadVidoe.
     */
    private KcinfonewBean.DataBean.FilelistBean.ListBean videoInfo;

    /**
     * Default course id. initActivity overwrites it with the COURSE_ID_KEY extra, which becomes
     * null if that extra is absent.
     */
    private String courseId = "70";
    private List<KcinfonewBean.DataBean.FilelistBean.ListBean> videoList = new ArrayList<>();
    /**
     * Course and live info. The reservation, favorite-toggle, history-saving and pay-dialog code
     * all dereference it without a null check.
     */
    KcinfonewBean mLiveInfVo;

    /**
     * Assigned asynchronously, only once the bind callback reports success, so it stays null until
     * then.
     */
    private PolyvDLNotificationService downloadService;
    /**
     * Opened with ACTION_VIEW by the zixun click. If no installed app handles the scheme, the
     * click has no effect.
     */
    String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
    /**
     * Set to 1 when the launching intent carries a "from" extra. In that case back, the title back
     * icon and the controller's stop callback open MainActivity on tab 0 before finishing, instead
     * of only finishing.
     */
    private int mForm = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears saved fragment state before super.onCreate so the FragmentManager does not
        // restore old fragments. initUI always builds new fragment instances.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingzhi_class);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. onMsgEvent is a sticky subscriber, so an event
        // posted earlier is delivered during this call, before initUI has run.
        EventBus.getDefault().register(this);

        initUI();


        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = getIntent().getExtras();
        }

        // With no extras the page closes at once and none of the player or handler setup below
        // happens.
        if (extras == null) {
            finish();//加载数据有问题时，关闭当前页面
            mForm = 0;
            return;
        } else {
            try {
                // getString returns null when "from" is missing, which leaves mForm at 0 below.
                res = extras.getString("from");

            } catch (Exception e) {
                throw e;
            }
        }
        if (res != null) {
            mForm = 1;
        } else {
            mForm = 0;
        }
        // Call order matters: setVideoView reads the "playMode" extra and calls play using the vid
        // field, and initActivity only assigns vid afterwards. play returns early whenever vid is
        // null or empty.
        setVideoView();
        initActivity(extras);
        setOnClick();


    }

    private void initUI() {
        // Loading dialog shared by the class. onPlay, setVid and deleteCollic dismiss it.
        mDialog = new LoadDialog(DingZhiKeClassActivity.this, R.style.DialogTheme);

        playMoneyLayout.setVisibility(View.GONE);
        playMoneyButton.setVisibility(View.GONE);
        mGouMaiAndYuYue.setVisibility(View.VISIBLE);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        fragmentManager = getSupportFragmentManager();
        //ViewPager设置适配器
        fragmentArrayList = new ArrayList<>();

        jingpin = getResources().getStringArray(R.array.array_jingpin);
        //Tablayout设置tab
        tabs.addTab(tabs.newTab().setText(jingpin[0]).setTag(jingpin[0]));
        tabs.addTab(tabs.newTab().setText(jingpin[1]).setTag(jingpin[1]));
        //添加fragment
        videoDetialFragment = new DingZhiClassDetialFragment();
        jingPingContentsListFragment = new DingZhiClassVideoListFragment();

        fragmentArrayList.add(videoDetialFragment);
        fragmentArrayList.add(jingPingContentsListFragment);
        // Page 0 is the detail fragment and page 1 is the video list, in the same order as the tab
        // titles.
        adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, jingpin);

        viewpagerdata.setAdapter(adapter);
        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter's
        // page titles.
        tabs.setupWithViewPager(viewpagerdata);
        // Starts on the first tab, the course detail page.
        tabs.getTabAt(0).select();
        tabs.setTabMode(TabLayout.MODE_FIXED);

    }

    public void reflex(final TabLayout tabLayout) {
        // Posting delays the indicator change until the tab layout has been laid out. SetIndicator
        // is then called with 20 and 20.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout, 20, 20);
            }
        });


    }

    public void setVideoView() {

        // The controller's stop callback repeats the back-navigation rule driven by mForm. changsp
        // is left empty.
        mediaController.initConfig(viewLayout, new PolyvPlayerMediaControllerJinPing.StopPlayListener() {
            @Override
            public void sure() {
                if (mForm == 1) {
                    Intent intent = new Intent(DingZhiKeClassActivity.this, MainActivity.class);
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
            public void changsp(int sp) {

            }
        }, mTitleLayout);//控制栏
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);//显示字幕
        // Enables the player features: teaser, questions, subtitles, preloading with argument 2,
        // and the marquee. The question view is attached to this same player.
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
        polyvPlayerQuestionView.setPolyvVideoView(videoView);
        videoView.disableScreenCAP(DingZhiKeClassActivity.this, true);//开启防录屏
        // The marquee item shows the logged-in user's id in red. The item is also kept in the
        // marqueeItem field.
        videoView.setMarqueeView(marqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(3)
                .setDuration(20000).setText("【id:" + User.getUserId(DingZhiKeClassActivity.this) + "】").setSize(16).setColor(Color.RED).setTextAlpha(100)
                .setInterval(500).setLifeTime(3000).setTweenTime(1000)
                .setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(Color.RED).setStrokeAlpha(100));//开启跑马灯
        videoView.setMediaController(mediaController);

        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        // The player shows loadingProgress while buffering.
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                LogUtil.e("dasdsadsadasd","1");

            }

            @Override
            public void onPlay() {
                LogUtil.e("dasdsadsadasd","2");

                // The first play event closes the loading dialog created in initUI.
                mDialog.dismiss();
            }

            @Override
            public void onCompletion() {
                LogUtil.e("dasdsadsadasd","3");

            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean left, boolean onClick) {
                // Tapping the video toggles the controller only while the player is in a playback
                // state. Taps before loading do nothing.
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
        // The "playMode" extra holds PlayMode codes. For example, 3 from newIntent(...,
        // PlayMode.landScape, ...) switches to landscape and hides the title bar. A missing extra
        // defaults to 4, portrait, and any other code makes getPlayMode return null, which is also
        // treated as portrait.
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null)
            playMode = PlayMode.portrait;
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


        // Uses the bit rate from VideoInfo settings and startNow as autoContinue. The final true
        // forces the local source.
        play(vid, VideoInfo.getBitRateEnum(DingZhiKeClassActivity.this).getNum(),
                startNow, true);
    }

    public void setOnClick() {

        // Reservation click, handled only when the user is logged in. Server times are in seconds
        // and are multiplied by 1000 to compare with the current milliseconds; a time of "100"
        // becomes 100000. Before the start time the user may reserve. Between start and close the
        // user may be sent to GetMessActivity. All other times only log.
        jindutiaowaikuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLoginAndShowMessage(DingZhiKeClassActivity.this)) {
                    long l = System.currentTimeMillis();
                    long longtime = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getClosetime()) * 1000;
                    long longtm = Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000;
                    String pop = (String) AppsLocalConfig.readConfig(DingZhiKeClassActivity.this, "TryLisene", "TryLisene", "", 5);
                    if (l < longtm) {

                        // The "TryLisene" config stores title plus id once a reservation is
                        // confirmed. A match means this course is already reserved, and only a
                        // toast is shown.
                        if (pop.equals(mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId())) {
                            Toast.makeText(DingZhiKeClassActivity.this, "您已预约过", Toast.LENGTH_SHORT).show();
                        } else {
                            MyPlant myPlant = new MyPlant(DingZhiKeClassActivity.this, (Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000), DingZhiKeClassActivity.this);
                            myPlant.setplant(DingZhiKeClassActivity.this, "蓝帆预约购买通知", "您预约购买的" + mLiveInfVo.getData().getLiveinfo().getTitle() + "开始啦！", Long.parseLong(mLiveInfVo.getData().getLiveinfo().getTime()) * 1000, "100000");
                            myPlant.setAPPChoosePayWayListener(new MyPlant.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    // Runs only when the user confirms in MyPlant. It saves the
                                    // reservation marker, swaps the button background and shows
                                    // "已预约".
                                    AppsLocalConfig.saveConfig(DingZhiKeClassActivity.this, "TryLisene", "TryLisene", mLiveInfVo.getData().getLiveinfo().getTitle() + mLiveInfVo.getData().getLiveinfo().getId(), 5, true);
                                    jindutiaowaikuang.setBackground(getResources().getDrawable(R.drawable.action3));
                                    playMoneyButton.setText("已预约");
                                }

                                @Override
                                public void quexiao() {

                                }
                            });


                        }
                    } else if (longtm < l && l < longtime) {
                        /*
                        正在进行中
                         */
                        LogUtil.e("zhixingzhuangtaima", "2");

                        // Needs remaining places (getShengyu above 0). The "DingZHiKeXinXiBaio"
                        // marker is compared with id plus title, the reverse order of the
                        // reservation marker. A matching marker suppresses the jump.
                        if (mLiveInfVo.getData().getLiveinfo().getShengyu() > 0) {
                            String baiope = (String) AppsLocalConfig.readConfig(DingZhiKeClassActivity.this, "DingZHiKeXinXiBaio", "DingZHiKeXinXiBaio", "", 5);
                            if (!baiope.equals(mLiveInfVo.getData().getLiveinfo().getId() + mLiveInfVo.getData().getLiveinfo().getTitle())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("liveid", mLiveInfVo.getData().getLiveinfo().getId());
                                bundle.putString("name", mLiveInfVo.getData().getLiveinfo().getTitle());
                                PassagewayHandler.jumpActivity(DingZhiKeClassActivity.this, GetMessActivity.class, bundle);
                            }
                        }
                    } else if (l >= longtm) {
                        // Reached only when the current time equals the start time exactly or is
                        // at or past the close time. In both cases it only logs.
                        LogUtil.e("zhixingzhuangtaima", "6");

                    }

                }
            }
        });
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mForm == 1) {
                    Intent intent = new Intent(DingZhiKeClassActivity.this, MainActivity.class);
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
        zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any app registered for the url scheme may handle this intent. The exception is
                // caught so a missing handler does not crash the page.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web view with a fixed title and chat page address.
                Intent intent = new Intent(DingZhiKeClassActivity.this, WebViewActivity.class);
                intent.putExtra("title", "咨询客服");
                intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=SITE_ID&userId=USER_ID&siteToken=SITE_TOKEN");

                startActivity(intent);

            }

        });

        shoucanglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, removing a favorite routes to LoginActivity and adding one
                // routes to PhoneLoginActivity. Request exceptions are caught and only printed.
                if (isCollic) {
                    //如果是登录的状态那么取消收藏
                    if (User.isLogin(DingZhiKeClassActivity.this)) {
                        try {
                            deleteCollic();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        PassagewayHandler.jumpActivity(DingZhiKeClassActivity.this, LoginActivity.class);
                    }
                }
                else {
                    if (User.isLogin(DingZhiKeClassActivity.this)) {
                        try {
                            collic();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        PassagewayHandler.jumpActivity(DingZhiKeClassActivity.this, PhoneLoginActivity.class);
                    }
                }


            }
        });

        titleToolIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A collecttype of 1 sends type "2", anything else sends "1". On success
                // quxiaoshoucang stores 0 for "2" and 1 otherwise, so repeated taps alternate
                // between the two types.
                if (1 == mLiveInfVo.getData().getLiveinfo().getCollecttype()) {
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
    }

    public void play(final String vid, int bitRate, boolean autoContinue, final boolean isMustFromLocal) {
        // A null or empty vid leaves the current player state untouched.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (ivVlmsCover != null && ivVlmsCover.getVisibility() == View.VISIBLE) {
            ivVlmsCover.setVisibility(View.GONE);
        }
        // Releases the previous playback and hides the controller and preview before loading. The
        // danmu fragment is given the new vid and the player.
        videoView.release();
        mediaController.hide();
        polyvPlayerFirstStartView.hide();
        danmuFragment.setVid(vid, videoView);
        // With autoContinue the video loads now, behind the Wi-Fi check. Otherwise loading is
        // deferred to the preview view's start callback, which runs the same check.
        if (autoContinue) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); //获取网络服务
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {//如果WiFi处于连接状态
                videoView.setVid(vid, bitRate, isMustFromLocal);

            } else {
                final WiFiTiXingDialog mDialog = new WiFiTiXingDialog(DingZhiKeClassActivity.this, R.style.DialogTheme);
                mDialog.show();
                mDialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不关闭Dialog
                // Both dialog buttons load the video. quexiao also shows the controller, calls
                // playOrPause and pauses the player, so the video is loaded but held paused.
                mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                    @Override
                    public void sure() {
                        mDialog.dismiss();
                        videoView.setVid(vid, bitRate, isMustFromLocal);

                    }

                    @Override
                    public void quexiao() {
                        mDialog.dismiss();
                        videoView.setVid(vid, bitRate, isMustFromLocal);
                        mediaController.show();
                        mediaController.playOrPause();
                        videoView.pause();
                    }

                });
            }
        } else {
            polyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); //获取网络服务
                    if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {//如果WiFi处于连接状态
                        videoView.setVid(vid, bitRate, isMustFromLocal);

                    } else {
                        final WiFiTiXingDialog mDialog = new WiFiTiXingDialog(DingZhiKeClassActivity.this, R.style.DialogTheme);
                        mDialog.show();
                        mDialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不关闭Dialog
                        mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                mDialog.dismiss();
                                videoView.setVid(vid, bitRate, isMustFromLocal);

                            }

                            @Override
                            public void quexiao() {
                                mDialog.dismiss();
                                videoView.setVid(vid, bitRate, isMustFromLocal);
                                mediaController.show();
                                mediaController.playOrPause();
                                videoView.pause();
                            }

                        });
                    }

                }
            });
            // Shows the preview for this vid. The callback set above is what eventually calls
            // setVid.
            polyvPlayerFirstStartView.show(vid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses both the player and the controller whenever the activity leaves the foreground.
        videoView.pause();
        mediaController.pause();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Any exception in this block, such as from unbinding or from missing course info, skips
        // the rest of the block. The player is still destroyed and EventBus is still unregistered
        // below.
        try {
            unbindService(serconn);

            //看了记录
            VideoHistory videoHistory = new VideoHistory();
            // The history row records the live vid, course id, cover image, time of leaving and
            // current playback position. The controller is disabled before the row is saved.
            videoHistory.setVid("" + mLiveInfVo.getData().getLiveinfo().getLivevid());
            videoHistory.setCourseId(courseId);
            videoHistory.setImageUrl(RendaVanApplication.liulanjiluimage);
            videoHistory.setLastTime(System.currentTimeMillis());
            videoHistory.setTitle(mLiveInfVo.getData().getLiveinfo().getTitle());
            videoHistory.setWatchTime(videoView.getCurrentPosition());
            mediaController.disable();
            DBHandler.getDbUtils(DingZhiKeClassActivity.this).save(videoHistory);

        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.destroy();
        EventBus.getDefault().unregister(this);
    }


    private void initActivity(Bundle extras) {
        title = extras.getString(TITLE_KEY);
        // vid defaults to an empty string here, unlike title and courseId, which become null when
        // their extras are missing.
        vid = extras.getString(VID_KEY, "");
        courseId = extras.getString(COURSE_ID_KEY);
        isOffline = extras.getBoolean(IS_VLMS_ONLINE, false);


        service = new PolyvDBservice(this);
        // Binding starts here and downloadService is filled later, in bindSuccess. onDestroy
        // unbinds serconn.
        serconn = PolyvDLNotificationService.bindDownloadService(this, new PolyvDLNotificationService.BindListener() {

            @Override
            public void bindSuccess(PolyvDLNotificationService service) {
                downloadService = service;
            }
        });
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        int[] size = ScreenTool.getNormalWH(DingZhiKeClassActivity.this);
        w = size[0];
        h = size[1];
        // Derives a 16:9 height from the width. For example, w = 1080 gives 1080 / 1.77777778 =
        // 607.5, rounded up to 608.
        adjusted_h = (int) Math.ceil(w / 1.77777778f);


        // Sizes the player container to full width by adjusted_h.
        viewLayout.setLayoutParams(new LinearLayout.LayoutParams(w, adjusted_h));


        if (!isOffline) {
            vid = extras.getString(VID_KEY, "");

            try {
                // courseId is sent as the liveid field. Exceptions while building or sending the
                // request are caught so page setup goes on.
                downloadData(courseId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (vid.equals("")) {
                return;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves landscape, then hides the side icons. Each of these steps consumes the
        // key and returns true. Only after both does back leave the page, following the mForm
        // rule.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (PolyvScreenUtils.isLandscape(DingZhiKeClassActivity.this) && mediaController != null) {
                LogUtil.e("dsaddsadsayyyyyyyy", "1");

                mediaController.changeToPortrait();
                mTitleLayout.setVisibility(View.VISIBLE);
                return true;
            } else if (viewPagerFragment != null && PolyvScreenUtils.isPortrait(DingZhiKeClassActivity.this)
                    && viewPagerFragment.isSideIconVisible()) {
                viewPagerFragment.setSideIconVisible(false);
                mTitleLayout.setVisibility(View.VISIBLE);
                LogUtil.e("dsaddsadsayyyyyyyy", "2");

                return true;
            } else {
                if (mForm == 1) {
                    Intent intent = new Intent(DingZhiKeClassActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPostion", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        } else {
            LogUtil.e("dsaddsadsayyyyyyyy", "3");

        }
        // Also reached after the page has been finished or left through MainActivity, and for
        // every key other than back.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single-method callback that passes a string value.
     */
    public interface APPChoosePayWayListener {
        void sure(String value);
    }

    /**
     * Codes 3 and 4 round-trip through getCode and getPlayMode. getPlayMode returns null for any
     * other code, so callers must handle null.
     */
    public enum PlayMode {landScape, portrait;

        public int getCode() {
            switch (this) {
                case landScape:
                    return 3;

                case portrait:
                    return 4;
            }
            return 0;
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
     * Plays a downloaded item with its own bit rate and always from the local source, behind the
     * same Wi-Fi check and dialog as play.
     */
    public void setVideo(final VideoDownloadInfo download) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); //获取网络服务
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {//如果WiFi处于连接状态
            videoView.setVid(download.getVid(), download.getBitrate(), true);

        } else {

            final WiFiTiXingDialog mDialog = new WiFiTiXingDialog(DingZhiKeClassActivity.this, R.style.DialogTheme);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不关闭Dialog
            mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    mDialog.dismiss();
                    videoView.setVid(download.getVid(), download.getBitrate(), true);


                }

                @Override
                public void quexiao() {
                    mDialog.dismiss();
                    videoView.setVid(download.getVid(), download.getBitrate(), true);
                    mediaController.show();
                    mediaController.playOrPause();
                    videoView.pause();
                }

            });
        }


    }


    private void setVid(String textText) {
        // Uses the bit rate from VideoInfo settings and passes isOffline as the local-source flag.
        setVid(textText, VideoInfo.getBitRateEnum(DingZhiKeClassActivity.this).getNum(), isOffline);
    }

    private void setVid(final String vid, final int value, final boolean isOffline) {
        LogUtil.e("cshizhixingshuju", "1");
        // Rejects null, the empty string and the literal text "null", which arises when a null
        // value is concatenated into a string.
        if (vid == null) {
            return;
        }
        if (vid.equals("")) {
            return;
        }
        if (vid.equals("null")) {
            return;
        }
        // 设置播放器
        this.vid = vid;

        LogUtil.e("cshizhixingshuju", "2");

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); //获取网络服务
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {//如果WiFi处于连接状态
            // On Wi-Fi the loading dialog is closed before the video loads.
            mDialog.dismiss();
            videoView.setVid(vid, value, isOffline);

        } else {

            // This local mDialog hides the LoadDialog field only inside the else block. The
            // dismiss after the block acts on the field again.
            final WiFiTiXingDialog mDialog = new WiFiTiXingDialog(DingZhiKeClassActivity.this, R.style.DialogTheme);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不关闭Dialog
            mDialog.setAPPChoosePayWayListener(new WiFiTiXingDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    mDialog.dismiss();
                    videoView.setVid(vid, value, isOffline);

                }

                @Override
                public void quexiao() {
                    mDialog.dismiss();
                    videoView.setVid(vid, value, isOffline);
                    mediaController.show();
                    mediaController.playOrPause();
                    videoView.pause();
                }

            });
        }
        // Closes the loading dialog on both paths, including right after the Wi-Fi dialog has been
        // shown.
        mDialog.dismiss();


    }

    private void downloadData(String liveid) {

        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The payload is built by string concatenation from the sign code, app key, course id
            // and login token. Encryption runs even if building the payload throws and json stays
            // null.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(DingZhiKeClassActivity.this) + "\",\"liveid\":\"" + liveid + "\",\"token\":\"" + User.getToken(DingZhiKeClassActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jiami = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", jiami);
        RetrofitClientUrlNew.request(DingZhiKeClassActivity.this, RetrofitClientUrlNew.createApi().getKcinfonew(map), new IResponseListener<KcinfonewBean>() {
            @Override
            public void onSuccess(KcinfonewBean kcinfoBean) {

            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Failures are only shown as a centered toast. Nothing is retried.
                ToastUtil.showCenterShort(DingZhiKeClassActivity.this, failuer.getEmsg());

            }
        }, true);
    }

    DialogDingzhiPaySucc paySuccDialog;

    /**
     * Runs on the main thread. Being sticky, it also receives an event posted before registration,
     * at EventBus registration in onCreate. It shows the pay-success dialog with the course info
     * and the event's content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgEvent(MsgEvent event) {
        paySuccDialog = new DialogDingzhiPaySucc(DingZhiKeClassActivity.this, mLiveInfVo, event.getContent());
        paySuccDialog.setStyle(R.style.ActionSheetDialogStyle);
        paySuccDialog.show();
    }

    private void initVideoList() {

        // Sorts the list ascending by getSort. Equal sort values compare as 0 and keep their
        // order, since Collections.sort is stable.
        Collections.sort(videoList, new Comparator<KcinfonewBean.DataBean.FilelistBean.ListBean>() {
            @Override
            public int compare(KcinfonewBean.DataBean.FilelistBean.ListBean listBean1, KcinfonewBean.DataBean.FilelistBean.ListBean listBean2) {
                int i = listBean1.getSort() - listBean2.getSort();
                if (i == 0) {
                    return listBean1.getSort() - listBean2.getSort();
                }
                return i;
            }
        });

        // Each item whose getFree is "1" is passed to uploadVidoe, in sorted order. For example,
        // sorts 3, 1, 2 with items 1 and 3 free become 1, 2, 3, so item 1 loads and then item 3,
        // which ends in videoInfo and vid. Off Wi-Fi, each call can open its own Wi-Fi dialog.
        for (int i = 0; i < videoList.size(); i++) {

            KcinfonewBean.DataBean.FilelistBean.ListBean vidInfo = videoList.get(i);
            vid = "";
            if ("".equals("")) {//表示此视频为可播放的，如果有更多的检索条件如收费之类的这里就可以另加条件
                if ("1".equals(vidInfo.getFree())) {
                    uploadVidoe(vidInfo);
                    videoInfo = vidInfo;
                }
            } else if (vidInfo.equals(vid)) {
                videoInfo = vidInfo;
            }
        }
    }


    private void deleteCollic() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // Identifies the course as cid, using courseId.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(DingZhiKeClassActivity.this) + "\",\"cid\":\"" + courseId + "\",\"token\":\"" + User.getToken(DingZhiKeClassActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jiami = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", jiami);
        RetrofitClientUrlNew.request(DingZhiKeClassActivity.this, RetrofitClientUrlNew.createApi().getCleanCollect(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean kcinfoBean) {
                // Code "10000" means success. It clears isCollic and closes the loading dialog.
                // Any other code only shows the failure toast and leaves the state as it was.
                if (kcinfoBean.getCode().equals("10000")) {
                    Toast.makeText(DingZhiKeClassActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                    if (kcinfoBean != null) {
                        isCollic = false;
                    }

                    mDialog.dismiss();
                } else {
                    Toast.makeText(DingZhiKeClassActivity.this, "取消失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(DingZhiKeClassActivity.this, failuer.getEmsg());
            }
        }, true);
    }


    private void collic() {

        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(DingZhiKeClassActivity.this) + "\",\"cid\":\"" + courseId + "\",\"token\":\"" + User.getToken(DingZhiKeClassActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jiami = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", jiami);
        RetrofitClientUrlNew.request(DingZhiKeClassActivity.this, RetrofitClientUrlNew.createApi().getCollectVideo(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean kcinfoBean) {
                // On "10000" it marks the course as favorited. Unlike deleteCollic, it does not
                // touch the loading dialog.
                if (kcinfoBean.getCode().equals("10000")) {
                    Toast.makeText(DingZhiKeClassActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    isCollic = true;
                } else {
                    Toast.makeText(DingZhiKeClassActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(DingZhiKeClassActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * @param context 跳转的context对象
     * @param mode    播放模式
     * @param value   vid或视频id，在非离线模式代表vid,在离线模式代表视频id
     */
    public static Intent newIntent(Context context, PlayMode mode, String value) {
        // Each overload fills one default and passes the call down. This one uses the bit rate
        // number of PolyvBitRate.ziDong. Later overloads default startNow and isMustFromLocal to
        // false.
        return newIntent(context, mode, value, PolyvBitRate.ziDong.getNum());
    }

    public static Intent newIntent(Context context, PlayMode mode, String value, int bitrate) {
        return newIntent(context, mode, value, bitrate, false);
    }

    public static Intent newIntent(Context context, PlayMode mode, String value, int bitrate, boolean startNow) {
        return newIntent(context, mode, value, bitrate, startNow, false);
    }

    public static Intent newIntent(Context context, PlayMode mode, String value, int bitrate, boolean startNow, boolean isMustFromLocal) {
        // Writes the extras "playMode" (a PlayMode code), "value", "bitrate", "startNow" and
        // "isMustFromLocal".
        Intent intent = new Intent(context, DingZhiKeClassActivity.class);
        intent.putExtra("playMode", mode.getCode());
        intent.putExtra("value", value);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        return intent;
    }

    public static void intentTo(Context context, PlayMode mode, String value) {
        intentTo(context, mode, value, PolyvBitRate.ziDong.getNum());
    }

    public static void intentTo(Context context, PlayMode mode, String value, int bitrate) {
        intentTo(context, mode, value, bitrate, false);
    }

    public static void intentTo(Context context, PlayMode mode, String value, int bitrate, boolean startNow) {
        intentTo(context, mode, value, bitrate, startNow, false);
    }

    public static void intentTo(Context context, PlayMode mode, String value, int bitrate, boolean startNow,
                                boolean isMustFromLocal) {
        // Builds the intent through the full newIntent overload and starts it from the given
        // context.
        context.startActivity(newIntent(context, mode, value, bitrate, startNow, isMustFromLocal));
    }

    /**
     * Holds the "from" extra read in onCreate. A non-null value sets mForm to 1.
     */
    String res = "";

    private void uploadVidoe(KcinfonewBean.DataBean.FilelistBean.ListBean videoInfo) {
        // Stores the item and its video key, then loads it through setVid(String). If the key
        // fails setVid's checks, vid still keeps the value assigned here.
        this.videoInfo = videoInfo;
        vid = videoInfo.getVideo_key();
        setVid(videoInfo.getVideo_key());
    }


    /**
     * 收藏或取消收藏直播
     *
     * @param type 操作类型，"1" 或 "2"
     */
    private void quxiaoshoucang(final String type) {
        // The payload names the live id and the operation type. On success collecttype becomes 0
        // for type "2" and 1 otherwise. Any other code leaves it unchanged with no message.
        Map<String, String> map = new HashMap<>();

        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(DingZhiKeClassActivity.this) + "\",\"liveid\":\"" + mLiveInfVo.getData().getLiveinfo().getId() + "\",\"type\":\"" + type + "\",\"token\":\"" + User.getToken(DingZhiKeClassActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jiami = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", jiami);
        RetrofitClientUrlNew.request(DingZhiKeClassActivity.this, RetrofitClientUrlNew.createApi().savelive(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean kcinfoBean) {
                if (kcinfoBean.getCode().equals("10000")) {
                    Toast.makeText(DingZhiKeClassActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                    mLiveInfVo.getData().getLiveinfo().setCollecttype("2".equals(type) ? 0 : 1);
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(DingZhiKeClassActivity.this, failuer.getEmsg());
            }
        }, true);
    }
    /**
     * These field initializers run when the activity object is constructed, before onCreate. So
     * the marqueeItem assigned in setVideoView is not reset to null afterwards.
     */
    private PolyvPlayerAnswerView questionView = null;// 问题视图
    private PolyvMarqueeView marqueeView = null;// 跑马灯视图
    private PolyvMarqueeItem marqueeItem = null;// 跑马灯内容对象


    /**
     * 获取跑马灯文本
     */
    public String getRunText() {


        // Repeats the user-id tag four times, each followed by a long run of spaces, and reads the
        // user id once per repetition.
        return "【id:" + User.getUserId(this) + "】                                           "+"【id:" + User.getUserId(this) + "】                                           "+"【id:" + User.getUserId(this) + "】                                           "+"【id:" + User.getUserId(this) + "】                                           ";
    }
}
