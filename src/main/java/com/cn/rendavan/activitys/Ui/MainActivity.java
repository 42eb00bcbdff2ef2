/*
 * Acts as the app's home screen: a bottom bar of six tabs drives a ViewPager that cannot be swiped
 * and holds six fragments. onCreate builds the pages through inits(), selects the start tab, then
 * starts the update check, the grade/tag check, the delayed ad popup, the gift-pack timer and the
 * notification prompt. Each server call puts a hand-built JSON string, encrypted with the class's
 * key and IV, into the "encode_mcaesdata" field, and acts only when the reply code is "10000".
 * EventBus strings, popup callbacks, forSkip and onActivityResult all switch tabs through
 * setIcon(), which keeps the bar and the current page in step.
 */
package com.cn.rendavan.activitys.Ui;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.Bean.GetUserGiftpacksBean;
import com.cn.rendavan.Bean.UpdataApkBean;
import com.cn.rendavan.Bean.UpdataAppBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.my.MyFanKuiActivity;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.broadcast.SDCardListenSer;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.DialogAppScore;
import com.cn.rendavan.dialog.DialogBigGif;
import com.cn.rendavan.dialog.DialogImage;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.LibLoader;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.fragments.TikuFragment;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.fragments.fm.FmAiHomeNewFragment;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.SystemHandle;
import com.cn.rendavan.home.HomeNewViewPageFragment;
import com.cn.rendavan.home.reading.HomeReadingFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.services.LogcatScannerService;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppStoreUtils;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.ConstUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.MacTool;
import com.cn.rendavan.util.NetWorkUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.FanKuiHuiFuNumVo;
import com.cn.rendavan.vo.GuangGaoVo;
import com.cn.rendavan.widget.ControlViewPaper;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/****
 * 首页
 */
public class MainActivity extends BaseActivity implements PopBarFragment.setCallBack {
    @BindView(R.id.viewPager)
    ControlViewPaper viewPager;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.rlHome)
    RelativeLayout rlHome;
    @BindView(R.id.ivFm)
    ImageView ivFm;
    @BindView(R.id.tvFm)
    TextView tvFm;
    @BindView(R.id.rlFm)
    RelativeLayout rlFm;
    @BindView(R.id.ivShequ)
    ImageView ivShequ;
    @BindView(R.id.tvShequ)
    TextView tvShequ;
    @BindView(R.id.rlShequ)
    RelativeLayout rlShequ;
    @BindView(R.id.ivTiku)
    ImageView ivTiku;
    @BindView(R.id.tvTiku)
    TextView tvTiku;
    @BindView(R.id.rlTiku)
    RelativeLayout rlTiku;
    @BindView(R.id.ivreword)
    ImageView ivreword;
    @BindView(R.id.tvreword)
    TextView tvreword;
    @BindView(R.id.ivMy)
    ImageView ivMy;
    @BindView(R.id.tvMy)
    TextView tvMy;
    @BindView(R.id.rlMy)
    RelativeLayout rlMy;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.fragmentpop)
    FrameLayout fragmentpop;
    //取得保存的fragment容器
    List<Fragment> fragmentList;
    /**
     * Created in inits() over fragmentList. Its page order, 0 home, 1 AI audio, 2 question bank, 3
     * words, 4 reading, 5 me, is the vpPostion numbering that setIcon uses.
     */
    FragmentAdapter fragmentAdapter;

    boolean isFristCreated;
    FragmentManager fragmentManager;
    Fragment showFg;    //当前显示的Fragment
    HomeNewViewPageFragment homeNewViewPageFragment;     //首页
    WordHomeFragment wordHomeFragment;       //单词
    FmAiHomeNewFragment fmHomeNewFragment;       //AI有声
    TikuFragment tikuFragment;       //题库
    MyFragment myFragment;       //我
    HomeReadingFragment readingFragment;       //阅读

    PopBarFragment popBarFragment;
    /**
     * Time of the last Back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Optional hook set by a fragment through setFragment2Fragment. forSkip calls it before it
     * switches the tab.
     */
    private Fragment2Fragment fragment2Fragment;
    /**
     * Five-second one-shot timer that starts the ad popup request. onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * Gift-pack delay timer. It is created only when the server reports status "1", so onDestroy
     * checks it for null.
     */
    CountDownTimer bigGIfTiem;
    /**
     * Holds the most recent ad popup built by getfuhuokanum.
     */
    DialogImage dialogImage;

    /**
     * Settings action used to open this app's details page when the user allows notifications.
     */
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    private static final int REQUEST_CODE = 5000;

    /**
     * Key and IV passed to AesEncryptionUtil.encrypt for every request payload built in this
     * class.
     */
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "0123456789ABCDEF";

    /**
     * Read in onCreate and by isDarkMode(). It must be assigned before isDarkMode() is called.
     */
    private UiModeManager uiModeManager;


    /**
     * Order matters here. The views are bound before anything touches them, EventBus is registered
     * before any posted tab event can arrive, and the start tab is chosen only after inits() has
     * attached the pager adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //显示状态栏图标与文字为黑色
        StatusBarUtil.setLightMode(this);
        EventBus.getDefault().register(this);       //第一步：注册，当前页面进行注册
        tabPostion = getIntent().getIntExtra("tabPostion", 2);      //判断是哪个fragment，默认是题库
        SpUtil.setIsPlayCurrent(false);
        // Resets saved playback and timed-play state on every launch, so a fresh home screen
        // starts with no timer running.
        SpUtil.setIsTimedPlay(0);           //重置定时数据

        inits();
        // Maps the launch tab index to its icon and label. The numbers match the fragmentList
        // order in inits(). A value outside 0 to 5 leaves the pager on page 0 with no tab
        // highlighted.
        switch (tabPostion) {
            case 0:     //首页
                setIcon(ivHome, tvHome, 0);
                break;
            case 1:     //AI有声
                setIcon(ivFm, tvFm, 1);
                break;
            case 2:     //题库
                setIcon(ivTiku, tvTiku, 2);
                break;
            case 3:     //单词
                setIcon(ivreword, tvreword, 3);
                break;
            case 4:     //阅读社区
                setIcon(ivShequ, tvShequ, 4);
                break;
            case 5:     //我的
                setIcon(ivMy, tvMy, 5);
                break;
        }
        //延时判断是否弹出广告弹窗
        countDownTimer=new CountDownTimer(5*1000,1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                getfuhuokanum();
            }
        }.start();
        //判断是否有权限展示大礼包
        getUserGiftpacks();

        // The mini-player fragment is created once here and reused. showPop places it in
        // fragmentpop, and setFinishFragament removes it.
        popBarFragment = PopBarFragment.instance();         //创建弹窗

        popBarFragment.setCallBack(this);     //回调点击事件
        //判断是否有通知权限
        setMessage();


        //夜间模式

        uiModeManager= (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // Saves the current night-mode state so that code reading SpUtil can follow the system
        // theme.
        SpUtil.setDarkModeUi(isDarkMode());

    }

    //判断是否是夜间模式
    private boolean isDarkMode() {
        // UiModeManager reports MODE_NIGHT_YES as 2, so any other mode, including auto, counts as
        // not dark.
        int mode = uiModeManager.getNightMode();
        return mode == 2;
    }


    /**
     * Builds the six page fragments and adds them in tab order. It also starts two background
     * services, runs the update check and the first-run setup, and checks grade/tag settings only
     * for a logged-in user.
     */
    private void inits() {
        fragmentManager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        homeNewViewPageFragment = new HomeNewViewPageFragment();
        fmHomeNewFragment = new FmAiHomeNewFragment();
        tikuFragment = new TikuFragment();
        wordHomeFragment = new WordHomeFragment();
        myFragment = new MyFragment();
        readingFragment = new HomeReadingFragment();


        fragmentList.add(homeNewViewPageFragment);
        fragmentList.add(fmHomeNewFragment);
        fragmentList.add(tikuFragment);
        fragmentList.add(wordHomeFragment);
        fragmentList.add(readingFragment);

        fragmentList.add(myFragment);

        fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList, null);

        viewPager.setAdapter(fragmentAdapter);

        viewPager.setDisableScroll(true);
        // Offscreen limit equals the page count (6), so every page stays alive. Switching tabs
        // then never recreates a fragment.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        startService(new Intent(this, LogcatScannerService.class));
        startService(new Intent(this, SDCardListenSer.class));
        // Runs the upgrade check. Without network it shows the cached reply from the last
        // successful request instead.
        UploadApp();//升级

        if (User.isLogin(this)) {
            checkindexsubjectset();        //判断是否弹出设置年级、标签页面
        }
        SystemHandle.setFirst(this);

    }

    /***********App升级***************/
    private void UploadApp() {
        // Offline path. A cached reply from SpUtil is parsed as UpdataApkBean, and the dialog
        // appears only if the code is "10000" and versionnum and isforce are both non-empty. The
        // method then returns without any request.
        if (!NetWorkUtil.isNetAvailable(this)) {            //网络不可用时使用缓存的升级数据
            LogUtil.e("当前网络不可用============");
            if (null != SpUtil.getUpdataStr() && !"".equals(SpUtil.getUpdataStr())) {
                UpdataApkBean updataApkBean = new Gson().fromJson(SpUtil.getUpdataStr(), UpdataApkBean.class);
                if ("10000".equals(updataApkBean.getCode())) {
                    if (null != updataApkBean.getData() && null != updataApkBean.getData().getVersionnum() && !"".equals(updataApkBean.getData().getVersionnum()) && null != updataApkBean.getData().getIsforce() && !"".equals(updataApkBean.getData().getIsforce())) {
                        LogUtil.e("当前网络不可用============123");
                        String forceurl = "";
                        // A "64" architecture gets the 64-bit download link. Every other value
                        // gets the default link.
                        if (MacTool.getArchType(this).equals("64")) {
                            forceurl = updataApkBean.getData().getForceurl_64();
                        } else {
                            forceurl = updataApkBean.getData().getForceurl();
                        }
                        // versionnum and isforce are parsed with Integer.valueOf, so a non-numeric
                        // value throws NumberFormatException here.
                        showUpdataAppDialog(Integer.valueOf(updataApkBean.getData().getVersionnum()), Integer.valueOf(updataApkBean.getData().getIsforce()), updataApkBean.getData().getForceinfo(), forceurl);
                    }
                }
            }
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        String s = null;
        try {
            // If signcode() throws, s stays null, and that null is what gets passed to encrypt.
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(s, AES_KEY, AES_IV);
        map.put("encode_mcaesdata", data);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getForceUpdata(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // Caches the raw reply as JSON before it is parsed. The offline branch above reads
                // this same string on a later launch.
                String rtnval = new Gson().toJson(baseSupBean);
                SpUtil.setUpdataStr(rtnval);
                UpdataApkBean updataApkBean = new Gson().fromJson(rtnval, UpdataApkBean.class);
                if ("10000".equals(updataApkBean.getCode())) {
                    if (null != updataApkBean.getData() && null != updataApkBean.getData().getVersionnum() && !"".equals(updataApkBean.getData().getVersionnum()) && null != updataApkBean.getData().getIsforce() && !"".equals(updataApkBean.getData().getIsforce())) {
                        String forceurl = "";
                        if (MacTool.getArchType(MainActivity.this).equals("64")) {
                            forceurl = updataApkBean.getData().getForceurl_64();
                        } else {
                            forceurl = updataApkBean.getData().getForceurl();
                        }
                        showUpdataAppDialog(Integer.valueOf(updataApkBean.getData().getVersionnum()), Integer.valueOf(updataApkBean.getData().getIsforce()), updataApkBean.getData().getForceinfo(), forceurl);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }

        });
    }

    /**
     * Builds the JSON that AppUpdateUtils.checkUpdate parses from the server's version number,
     * force flag, log and URL. The fixed fields, versionName "v", the size string and the two
     * config numbers, are passed through unchanged.
     */
    private void showUpdataAppDialog(int version, int isForceUpdate, String updateLog, String downurl) {
        UpdataAppBean updataAppBean = new UpdataAppBean();
        updataAppBean.versionCode = version;//版本code
        // The baseline is always one below the offered version. For example, version 120 gives
        // 119.
        updataAppBean.preBaselineCode = version - 1;
        updataAppBean.versionName = "v";//版本name
        updataAppBean.isForceUpdate = isForceUpdate;//是否需要强制更新（0不强制，  1强制)
        updataAppBean.downurl = downurl;//下载地址
        updataAppBean.updateLog = updateLog;//更新文案
        updataAppBean.size = "313383366";//安装包大小
        // A forced update lists the six codes before it, each followed by "|". For example,
        // version 120 gives "119|118|117|116|115|114|". A non-forced update lists none.
        if (isForceUpdate == 1) {
            updataAppBean.hasAffectCodes = (version - 1) + "|" + (version - 2) + "|" + (version - 3) + "|" + (version - 4) + "|" + (version - 5) + "|" + (version - 6) + "|";//影响用户code
        } else {
            updataAppBean.hasAffectCodes = "";//影响用户code
        }
        String s = new Gson().toJson(updataAppBean);
        LogUtil.e(s);
        AppUpdateUtils.getInstance().getUpdateConfig().setUiThemeType(399);//Activity弹窗设置
        AppUpdateUtils.getInstance().getUpdateConfig().setDataSourceType(12);//返回的数据类型设置
        AppUpdateUtils.getInstance().checkUpdate(s);
    }


    /**
     * Shows the playback mini-bar only while media is actually playing. For resourcetype "1" it
     * checks the MusicServer player, and for any other type it checks
     * FmVideoMainActivity.videoView. replace() keeps at most one copy in fragmentpop, and
     * commitAllowingStateLoss avoids an exception if state was already saved.
     */
    private void showPop() {
        if ("1".equals(SpUtil.getResourcetype())) {
            if (null != MusicServer.musicUtil && null != MusicServer.musicUtil.getmMediaPlayer() && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();  //加入播放音频小弹窗
            }
        } else {
            if (null != FmVideoMainActivity.videoView && FmVideoMainActivity.videoView.isPlaying()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();  //加入播放视频小弹窗
            }
        }
    }

    /**
     * Refreshes the message badge and the rating prompt for logged-in users, and shows the
     * mini-player for any resourcetype other than "0". It also clears the launcher badge and
     * resets the one-shot "from" launch extra.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (User.isLogin(this)) {

            getnewsnum();       //获取消息

            // The rating flag is consumed on first use. The dialog shows if no date was ever saved
            // ("0") or if getGapCount from the saved date to now is at least 90. The saved date is
            // refreshed either way, so a skipped prompt also restarts the count.
            if (SpUtil.isAppScore()) {
                SpUtil.setAppScore(false);
                if ("0".equals(SpUtil.getAppScoreTimeDialog())) {
                    setAppScoreDialog();
                } else {
                    if (TimeUtils.getGapCount(TimeUtils.string2Date(SpUtil.getAppScoreTimeDialog()), TimeUtils.getNowTimeDate()) >= 90) {
                        setAppScoreDialog();
                    }
                }
                SpUtil.setAppScoreTimeDialog(TimeUtils.date2String(TimeUtils.getNowTimeDate()));
            }
        }

        if (!"0".equals(SpUtil.getResourcetype())) {
            showPop();
        }

        JPushInterface.setBadgeNumber(this, 0);
        LogUtil.e(MacTool.getArchType(this) + "====================jiguang极光注册ID=" + JPushInterface.getRegistrationID(this));
        /****
         * 带参启动时，重置启动参数
         */
        if (1 == getIntent().getIntExtra("from", 0)) {
            // Writing 0 back means the launch parameter is acted on only once. onNewIntent stores
            // a newer intent, so a later launch with "from" set is seen again.
            getIntent().putExtra("from", 0);
        }

    }

    /**
     * Rating dialog. A choice of "1" opens the store rating page, and any other choice opens the
     * feedback screen with code "0". Dismissal goes through the listener's setShoreDismiss.
     */
    public void setAppScoreDialog() {
        DialogAppScore dialogAppScore = new DialogAppScore(this, "");
        dialogAppScore.setStyle(R.style.ActionSheetDialogStyle);
        dialogAppScore.setCanceledOnTouchOutside(false);
        dialogAppScore.setShoreListener(new DialogAppScore.setShoreListener() {
            @Override
            public void setShoreActivity(String s) {
                if ("1".equals(s)) {
                    AppStoreUtils.openAppScore();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", String.valueOf(0));
                    PassagewayHandler.jumpActivity(MainActivity.this, MyFanKuiActivity.class, bundle);
                }
            }

            @Override
            public void setShoreDismiss() {
                dialogAppScore.dismiss();
            }
        });
        dialogAppScore.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so that getIntent() in onResume sees the extras of this
        // newest launch.
        setIntent(intent);
    }

    /**
     * 判断是否设置年级
     */
    public void checkindexsubjectset() {
        // Posts signcode, key and token. On code "10000", a reply with an empty language level and
        // no interest tags opens ShequBiaoqianActivity with type "1". If only one of the two is
        // missing, nothing opens.
        Map<String, String> map = new HashMap<String, String>();
        String s = null;
        try {
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(s, AES_KEY, AES_IV);
        map.put("encode_mcaesdata", data);
        RetrofitClient.request(this, RetrofitClient.createApi().checkindexsubjectset(map), new IResponseListener<CheckindexsubjectsetBean>() {
            @Override
            public void onSuccess(CheckindexsubjectsetBean checkindexsubjectsetBean) {
                if ("10000".equals(checkindexsubjectsetBean.getCode())) {
                    // getData() and getSubjectdata() are used without null checks, so a reply
                    // missing either throws here.
                    if (StringUtils.isEmpty(checkindexsubjectsetBean.getData().getSubjectdata().getLanguagelevel()) && checkindexsubjectsetBean.getData().getSubjectdata().getInteresttag().size() <= 0) {
                        //没有年级和标签，弹出填写年级、标签
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(MainActivity.this, ShequBiaoqianActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failure shows the server's error message as a centred toast.
                ToastUtil.showCenterShort(MainActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Offers the notification permission prompt only when notifications are off and getGapCount
     * from the last saved prompt date to now is at least 7. Saving the date straight after show()
     * starts that gap counting from this prompt.
     */
    private void setMessage() {
        boolean isNotify = NotificationManagerCompat.from(this).areNotificationsEnabled();     //是否获取了通知权限
        if (!isNotify) {  //没有权限弹
            if (TimeUtils.getGapCount(TimeUtils.string2Date(SpUtil.getTimeDialog()), TimeUtils.getNowTimeDate()) >= 7) {
                new CommomDialog(MainActivity.this, R.style.dialog, "“晨星学堂”想给你发送通知", "“通知”可能包括提醒，声音和图标记。这些可在“设置”中配置", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Both branches start the same app-details settings intent for this
                            // package. On cancel, the dialog is only dismissed.
                            if (Build.VERSION.SDK_INT >= 1) {
                                Intent intent = new Intent().setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", "com.cn.rendavan", null));
                                startActivity(intent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                Intent intent = new Intent().setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", "com.cn.rendavan", null));
                                startActivity(intent);
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setShowTip(false).setNegativeButton("不允许").setPositiveButton("允许").show();

                SpUtil.setTimeDialog(TimeUtils.date2String(TimeUtils.getNowTimeDate()));
            }
        }
    }

    /**
     * 判断是否需要弹窗
     */
    private void getfuhuokanum() {
        Map<String,String> map = new HashMap<>();
        String s = null;
        try {
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"ispush\":\"1\""
                    + ",\"token\":\"" + User.getToken(this) +"\"}";
            String data = AesEncryptionUtil.encrypt(s, AES_KEY,
                    AES_IV);
            map.put("encode_mcaesdata", data);
            RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getGuangGa(map), new IResponseListener<GuangGaoVo>() {
                @Override
                public void onSuccess(GuangGaoVo guangGaoVo) {
                    if (guangGaoVo.getCode().equals("10000")) {
                        if (guangGaoVo.getData().size()>0){
                            // Math.random() is in [0,1), so the index stays in 0..size-1. For
                            // example, with 3 ads, 0.7 × 3 = 2.1, which gives index 2.
                            int size = (int) (Math.random() * guangGaoVo.getData().size());
                            dialogImage=new DialogImage(MainActivity.this,guangGaoVo,size);
                            dialogImage.setCanceledOnTouchOutside(false);
                            dialogImage.SetOnClickListener(new DialogImage.setDialogImage() {
                                @Override
                                public void setonBackReturn(String value,int position) {
                                    // Clicking the popup switches tabs using the same 0 to 5
                                    // numbering as onCreate. parseInt throws on a non-numeric
                                    // value.
                                    switch (Integer.parseInt(value)){
                                        case 0:         //首页
                                            setIcon(ivHome, tvHome, 0);
                                            break;
                                        case 1:         //AI有声
                                            setIcon(ivFm, tvFm, 1);
                                            break;
                                        case 2:         //题库
                                            setIcon(ivTiku, tvTiku, 2);
                                            break;
                                        case 3:         //单词
                                            setIcon(ivreword, tvreword, 3);
                                            break;
                                        case 4:         //阅读社区
                                            setIcon(ivShequ, tvShequ, 4);
                                            break;
                                        case 5:         //我的
                                            setIcon(ivMy, tvMy, 5);
                                            break;
                                    }
                                }
                            });
                            //弹窗展示策略：未记录过展示时间，或距上次展示超过指定天数时弹窗
                            if (0L==SpUtil.getTimeString(guangGaoVo.getData().get(size).getId())){
                                dialogImage.show();
                            }else {
                                // Otherwise the gap from the stored time to now, in milliseconds,
                                // must exceed the ad's days × 86,400,000. For example, days 3
                                // needs more than 259,200,000 ms.
                                long timeSpan = TimeUtils.getTimeSpan(SpUtil.getTimeString(guangGaoVo.getData().get(size).getId()), TimeUtils.getNowTimeMills(), ConstUtils.TimeUnit.MSEC);
                                if (timeSpan>guangGaoVo.getData().get(size).getDays()*24*60*60*1000){
                                    dialogImage.show();
                                }
                            }
                        }
                    }else {
                        // A code other than "10000" shows the server message as a toast. Network
                        // failures are ignored.
                        ToastUtil.showShort(MainActivity.this, guangGaoVo.getMsg());
                    }
                }
                @Override
                public void onFail(OkHttpException e) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /***************  获取大礼包 ************/
    private void getUserGiftpacks() {
        // Asks whether a gift pack applies for the current subject. With status "1" it starts a
        // timer of happensecond × 1000 ms. For example, 30 seconds gives 30,000 ms, after which it
        // shows the gift dialog.
        Map<String, String> map = new HashMap<String, String>();
        String s = null;
        try {
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\"}";
            String data = AesEncryptionUtil.encrypt(s, AES_KEY,
                    AES_IV);
            map.put("encode_mcaesdata", data);
            RetrofitClient.request(this, RetrofitClient.createApi().getUserGiftpacks(map), new IResponseListener<GetUserGiftpacksBean>() {
                @Override
                public void onSuccess(GetUserGiftpacksBean getUserGiftpacksBean) {
                    if (getUserGiftpacksBean.getCode().equals("10000")) {
                        if ("1".equals(getUserGiftpacksBean.getData().getStatus())) {
                            bigGIfTiem= new CountDownTimer(getUserGiftpacksBean.getData().getGiftpacksdata().getHappensecond() * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                }

                                @Override
                                public void onFinish() {
                                    // The dialog shows only if this activity is not finishing and
                                    // is still the top activity of its task. Otherwise the timer
                                    // ends with just a log line.
                                    if (!isFinishing() && isForeground(MainActivity.this, MainActivity.class.getName())) {
                                        DialogBigGif dialogBigGif = new DialogBigGif(MainActivity.this, getUserGiftpacksBean);
                                        dialogBigGif.setCanceledOnTouchOutside(false);
                                        dialogBigGif.show();
                                    } else {
                                        LogUtil.e("大礼包主页不可见===================");
                                    }
                                }
                            }.start();
                        }
                    } else {
                        ToastUtil.showShort(MainActivity.this, getUserGiftpacksBean.getMsg());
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


    //判断是否在主界面固定的activity下
    public static boolean isForeground(Context context, String className) {
        // Returns false for a null context or an empty class name without asking ActivityManager.
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Only the top task is fetched, and only its top activity's class name is compared. An
        // activity that is open but covered returns false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }


    /**
     * Handles a double press of Back to exit. Back-key down events stop here and are not passed to
     * super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // More than 2,000 ms since the last toast means this is a first press. For example, a
            // press at 10,000 ms sets exitTime, and a second press at 11,500 ms (a gap of 1,500)
            // exits.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.showCenterShort(this, "再次点击退出");     //弹出提示
                exitTime = System.currentTimeMillis();
            } else {
                // Stops any playing audio and the MusicServer service before exiting, so playback
                // does not outlive the app.
                if (null != MusicServer.musicUtil && null != MusicServer.musicUtil.getmMediaPlayer() && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {             //杀死全局播放服务,并且随着app停止
                    MusicServer.musicUtil.getmMediaPlayer().stop();
                }
                stopService(new Intent(this, MusicServer.class));
                LibLoader.exitAPP();
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        if (bigGIfTiem != null) {
            bigGIfTiem.cancel();
        }
        EventBus.getDefault().unregister(this);       //第二步：在当前页面解绑
    }

    /**
     * Handles string events from other screens. "tabHome", "tabAi", "tabRead" and "tabTiku" switch
     * tabs, "go_down" plays the go-down GIF, and the two home-top events bring back the normal
     * home icon. Other strings are only logged.
     */
    @Subscribe
    public void onEvent(String event) {    //第三步：写一个方法监听，方法名onEvent随便写，但是这个方法必须是 public void 类型，这样才能被外界调用。
        LogUtil.e(event + "eventdef============================");
        if ("tabHome".equals(event)) {
            setHome();
        } else if ("go_down".equals(event)) {
            setGifView(1, R.mipmap.icon_go_down);
        } else if ("is_home_top".equals(event) || "is_home_newPage".equals(event)) {
            ll_home.setVisibility(View.VISIBLE);
            ll_home_gif.setVisibility(View.GONE);
        } else if ("tabAi".equals(event)) {
            setAi();
        } else if ("tabRead".equals(event)) {
            setRead();
        } else if ("tabTiku".equals(event)) {
            setTiku();
        }
    }


    /**
     * setGifView GIF动画
     */
    @BindView(R.id.ll_home_gif)
    LinearLayout ll_home_gif;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.iv_home_gif)
    ImageView imagegif;

    /**
     * Swaps the home tab icon for a GIF that plays once. With type 1 the GIF is left on the rest
     * image. Any other type posts "go_to_Hometop" and brings back the normal home icon when it
     * ends.
     */
    private void setGifView(int type, int res) {

        ll_home_gif.setVisibility(View.VISIBLE);
        ll_home.setVisibility(View.GONE);

        Glide.with(this)
                .asGif()
                .load(res)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A loop count of 1 makes onAnimationEnd fire after a single play.
                        resource.setLoopCount(1);

                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {       //播放完毕后回调
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);

                                if (type == 1) {
                                    imagegif.setImageResource(R.mipmap.icon_go_rest);
                                } else {
                                    EventBus.getDefault().post("go_to_Hometop");                //回到首页顶部
                                    ll_home_gif.setVisibility(View.GONE);
                                    ll_home.setVisibility(View.VISIBLE);
                                }

                                // Removing the callback means this listener cannot run again if
                                // the same GifDrawable is played again.
                                resource.unregisterAnimationCallback(this);          //重要!!一定要记得解绑监听

                            }
                        });

                        return false;
                    }


                }).into(imagegif);
    }


    private void setHome() {
        setIcon(ivHome, tvHome, 0);
    }

    private void setAi() {
        setIcon(ivFm, tvFm, 1);
    }

    private void setRead() {
        setIcon(ivShequ, tvShequ, 4);
    }

    private void setTiku() {
        setIcon(ivTiku, tvTiku, 2);
    }

    /******
     * 设置底部tab切换
     */
    private void setIcon(ImageView iv, TextView tv, int vpPostion) {

        if (ll_home_gif.getVisibility() == View.VISIBLE) {
            ll_home_gif.setVisibility(View.GONE);
            ll_home.setVisibility(View.VISIBLE);
            EventBus.getDefault().post("is_Hometop");
        }

        ivHome.setImageResource(R.mipmap.icon_main_home);
        ivFm.setImageResource(R.mipmap.icon_main_fm);
        ivShequ.setImageResource(R.mipmap.icon_main_shequ);
        ivTiku.setImageResource(R.mipmap.icon_main_tiku);
        ivreword.setImageResource(R.mipmap.icon_main_word);
        ivMy.setImageResource(R.mipmap.icon_main_my);
        tvHome.setTextColor(ColorHandle.getColorForID(this, R.color.color_898989));
        tvFm.setTextColor(ColorHandle.getColorForID(this, R.color.color_898989));
        tvShequ.setTextColor(ColorHandle.getColorForID(this, R.color.color_898989));
        tvTiku.setTextColor(ColorHandle.getColorForID(this, R.color.color_898989));
        tvreword.setTextColor(ColorHandle.getColorForID(this, R.color.color_898989));
        tvMy.setTextColor(ColorHandle.getColorForID(this, R.color.color_898989));

        tv.setTextColor(ColorHandle.getColorForID(this, R.color.color_ff5f5f));
        switch (iv.getId()) {
            case R.id.ivHome:
                this.ivHome.setImageResource(R.mipmap.icon_main_home_red);
                break;
            case R.id.ivFm:
                this.ivFm.setImageResource(R.mipmap.icon_main_fm_red);
                break;
            case R.id.ivShequ:
                this.ivShequ.setImageResource(R.mipmap.icon_main_shequ_red);
                break;
            case R.id.ivTiku:
                this.ivTiku.setImageResource(R.mipmap.icon_main_tiku_red);
                break;
            case R.id.ivreword:
                this.ivreword.setImageResource(R.mipmap.icon_main_word_red);
                break;
            case R.id.ivMy:
                this.ivMy.setImageResource(R.mipmap.icon_main_my_red);
                break;
        }
        // The page is chosen only by vpPostion, so the icon passed in and this index must refer to
        // the same tab.
        viewPager.setCurrentItem(vpPostion, false);
    }


    /**
     * Launch tab index. onCreate overwrites it from the "tabPostion" extra, defaulting to 2.
     */
    int tabPostion = 0;

    /**
     * Takes the support library's saved fragment state out of the bundle, so the fragments are not
     * restored from it. They are rebuilt fresh in inits().
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存Fragment状态
        if (outState != null) {
            outState.remove("android:support:fragments");
        }
    }

    /**
     * Sets the visibility of the unread badge tvNum. It shows only when the server code is "10000"
     * and newsnum parses to more than 0, and is hidden otherwise. parseInt throws on a non-numeric
     * count.
     */
    private void getnewsnum() {
        Map<String, String> map = new HashMap<String, String>();
        String s = null;
        try {
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(s, AES_KEY, AES_IV);
        map.put("encode_mcaesdata", data);
        RetrofitClient.request(this, RetrofitClient.createApi().getnewsnum(map), new IResponseListener<FanKuiHuiFuNumVo>() {
            @Override
            public void onSuccess(FanKuiHuiFuNumVo baseSupBean) {
                if (baseSupBean.getCode().equals("10000")) {
                    if (Integer.parseInt(baseSupBean.getData().getNewsnum()) > 0) {
                        tvNum.setVisibility(View.VISIBLE);
                    } else {
                        tvNum.setVisibility(View.GONE);
                    }
                } else {
                    tvNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg() + "============错误Mainnewsnum");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 2121 from any started activity returns the user to the home tab,
        // whatever the request code.
        if (resultCode == 2121) {
            setIcon(ivHome, tvHome, 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A home click while the GIF is showing plays the back-to-top GIF (type 2) instead of
     * switching. Every other tab also calls homeNewViewPageFragment.changView() after switching.
     */
    @OnClick({R.id.rlHome, R.id.rlFm, R.id.rlTiku, R.id.rlreword, R.id.rlShequ, R.id.rlMy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHome:
                if (ll_home_gif.getVisibility() == View.VISIBLE) {
                    setGifView(2, R.mipmap.icon_go_top);
                } else {
                    setIcon(ivHome, tvHome, 0);
                }
                break;
            case R.id.rlFm:
                setIcon(ivFm, tvFm, 1);
                homeNewViewPageFragment.changView();
                break;
            case R.id.rlTiku:
                setIcon(ivTiku, tvTiku, 2);
                homeNewViewPageFragment.changView();
                break;
            case R.id.rlreword:
                setIcon(ivreword, tvreword, 3);
                homeNewViewPageFragment.changView();
                break;
            case R.id.rlShequ:
                setIcon(ivShequ, tvShequ, 4);
                homeNewViewPageFragment.changView();
                break;
            case R.id.rlMy:
                setIcon(ivMy, tvMy, 5);
                homeNewViewPageFragment.changView();
                break;
        }
    }


    /****
     * 响应PopBarFragment弹窗关闭暂停播放事件
     */
    @Override
    public void setFinishFragament() {
        // Called when the mini-player is closed. It clears the temporary download directory, then
        // removes the pop fragment with a plain commit().
        BaseFileUtil.deleteFile(FileUtils.getTempDir());        //清空临时下载文件
        getSupportFragmentManager().beginTransaction().remove(popBarFragment).commit();
    }
    /*
     * 定义接口
     */
    public interface OnHideKeyboardListener {
        /**
         * Callbacks for the down, move and up stages of a touch event.
         */
        void onAcrionDown(MotionEvent ev);

        void onAcrionMove(MotionEvent ev);

        void onAcrionUp(MotionEvent ev);
    }

    /**
     * Fragment到fragment
     */
    public interface Fragment2Fragment {
        /* 切换fragment */
        void gotoFragment(ViewPager viewPager);
    }

    /**
     * Stores the hook that forSkip invokes. Passing null turns the hook off.
     */
    public void setFragment2Fragment(Fragment2Fragment fragment2Fragment) {
        this.fragment2Fragment = fragment2Fragment;
    }

    /* 主动切换fragment，同时切换底部按钮状态 */
    public void forSkip(int type) {
        if (fragment2Fragment != null) {
            fragment2Fragment.gotoFragment(viewPager);
        }
        switch (type) {
            case 0:         //首页
                setIcon(ivHome, tvHome, 0);
                break;
            case 1:         //AI有声
                setIcon(ivFm, tvFm, 1);
                break;
            case 2:         //题库
                setIcon(ivTiku, tvTiku, 2);
                break;
            case 3:         //单词
                setIcon(ivreword, tvreword, 3);
                break;
            case 4:         //阅读社区
                setIcon(ivShequ, tvShequ, 4);
                break;
            case 5:         //我的
                setIcon(ivMy, tvMy, 5);
                break;
        }
    }
}
