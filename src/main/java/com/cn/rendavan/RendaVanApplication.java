/*
 * Holds process-wide state: the application context, one shared OkHttpClient, one greenDAO
 * session, the activity stack and flags shared between pages. onCreate sets the static context and
 * instance before any SDK starts, then initialises preferences, download, image, database,
 * gallery, push, update, analytics and WeChat libraries. The client, session and ActivityManager
 * are created lazily under class-level synchronization, so each exists once per process. Signing
 * codes are computed fresh per request.
 */
package com.cn.rendavan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.arialyy.aria.core.Aria;
import com.cn.rendavan.activitys.Ui.CustomActivity;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.dao.DaoMaster;
import com.cn.rendavan.dao.DaoSession;
import com.cn.rendavan.dao.DatabaseConfig;
import com.cn.rendavan.topup.weixin.MD5;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.UIUtil;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;

/**
 * 应用入口：保存全局上下文、网络客户端、数据库会话、页面栈和各页面共用的状态，
 * 并在启动时初始化各个 SDK。
 */
public class RendaVanApplication extends Application {

    /** 占位：直播 SDK 的账号 */
    public static String appId = "LIVE_APP_ID_PLACEHOLDER";
    public static String appSecret = "LIVE_APP_SECRET_PLACEHOLDER";
    /** 占位：微信开放平台 AppID */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 占位：友盟 AppKey */
    public static final String UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";
    /** 占位：请求签名用的应用密钥（signcode） */
    public static final String SIGN_APP_KEY = "SIGN_APP_KEY_PLACEHOLDER";

    /**
     * Set in onCreate, so it is null for code that runs before the application is created.
     */
    public static Context context;
    private static RendaVanApplication instance;
    private static OkHttpClient okHttpClient;
    private static DaoSession daoSession;
    private static ActivityManager activityManager;
    private UIUtil formatter;

    /** 打开过的页面（BaseActivity 注册） */
    public static List<Activity> activityStack = new ArrayList<>();
    /**
     * Captured once at startup, so later locale changes inside the app do not overwrite it.
     */
    public static Locale defaultLocale;
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static SignCode mSignCode = new SignCode();

    /** 刷题：当前题目 id 与页码 */
    public static String shuatitimuid = "";
    public static int shuatiindex = 0;
    /** 背单词：更换单词本、消息、刷新、金币购买的标记（"0" 为未发生） */
    public static String beifdancigenghuandianciben = "0";
    public static String mMessData = "0";
    public static String mShuaXinShuJu = "0";
    public static String BeiDanCIGOuMAIJINBI = "0";
    /** 意见反馈的红点状态 */
    public static String HONGDIANTATUS = "0";
    /** 观看记录用的封面图 */
    public static String liulanjiluimage = "";
    /**
     * Static and set from outside this class; it stays null until a page assigns it.
     */
    public static ChilPageListener mChilPageListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        defaultLocale = Locale.getDefault();
        formatter = new UIUtil();

        // SpUtil must be ready here, because getProtocol is read further down in this method.
        SpUtil.init(this);
        Aria.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        FileDownloader.setup(this);
        LitePal.initialize(this);

        // 相册选择
        CoreConfig coreConfig = new CoreConfig.Builder(this, ThemeConfig.DEFAULT).build();
        GalleryFinal.init(coreConfig);

        // 推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        // 版本更新：自定义界面 CustomActivity
        UpdateConfig updateConfig = new UpdateConfig()
                .setCustomActivityClass(CustomActivity.class);
        AppUpdateUtils.init(this, updateConfig);

        // 统计：同意隐私协议前只做预初始化
        UMConfigure.setLogEnabled(false);
        // preInit runs on every start; full init follows only once getProtocol returns true.
        UMConfigure.preInit(this, UMENG_APP_KEY, "default");
        if (SpUtil.getProtocol()) {
            UMConfigure.init(this, UMENG_APP_KEY, "default", UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        // 微信
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    public static RendaVanApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public UIUtil getFormatter() {
        return formatter;
    }

    /** 四个 Retrofit 客户端共用的 OkHttpClient */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Connect times out after 15 s; read and write each after 30 s.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return okHttpClient;
    }

    /** greenDAO 会话（下载记录、国家、口语对话） */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // The application context is used so the session does not hold on to the caller's
            // activity.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DatabaseConfig.DB_NAME);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static synchronized ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    /**
     * 页面栈管理
     */
    public static class ActivityManager {

        /**
         * Ignores non-Activity contexts and activities already on the stack, so repeated
         * registration adds nothing.
         */
        public void addActivity(Context activity) {
            if (activity instanceof Activity && !activityStack.contains(activity)) {
                activityStack.add((Activity) activity);
            }
        }

        /** 关闭全部页面 */
        public void finishAll() {
            // Copying and clearing first means that changes to activityStack during finish()
            // cannot disturb this loop, and any register-or-remove calls then act on the empty
            // list.
            List<Activity> list = new ArrayList<>(activityStack);
            activityStack.clear();
            for (Activity activity : list) {
                // Activities already finishing are skipped, so finish() is not called twice.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 请求签名：每次请求现算。
     * 格式：秒级时间戳 + "." + MD5(秒级时间戳 + SIGN_APP_KEY) 的 32 位小写十六进制。
     */
    public static class SignCode {

        public String signcode() throws Exception {
            // Integer division drops the milliseconds: 12345678 ms gives "12345". The result is
            // then "12345." plus the MD5 hex of "12345" followed by the key.
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            // getBytes("UTF-8") declares UnsupportedEncodingException, which is why the method
            // throws Exception and callers wrap it in try.
            return time + "." + MD5.getMessageDigest((time + SIGN_APP_KEY).getBytes("UTF-8"));
        }
    }

    /**
     * 刷题页之间的翻页回调
     */
    public interface ChilPageListener {
        void Scring(Question question, int position, int count);

        void quexiao();
    }
}
