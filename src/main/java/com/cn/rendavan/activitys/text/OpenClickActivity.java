/*
 * Turns a tapped push notification into navigation inside the app. handleOpenClick reads the
 * notification JSON from the launching Intent and parses it into the pushExtrasBean field. When
 * the payload has n_extras, it passes the numeric type to getJumpIntent, which picks the target
 * screen and its extras; afterwards it calls onFinishActivity and reports the open to JPush. Some
 * types need a server round trip first: checkliveroom chooses between live, playback, a course
 * page or an invitation-code dialog, and requestLiveStatus logs into the live SDK before launching
 * the classroom. Jumps that build an Intent directly, plus type 41, also send the encrypted,
 * fire-and-forget saveMemberPushClickCount report.
 */
package com.cn.rendavan.activitys.text;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.JPushAndroidBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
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
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收到通知点击后会进到这里，然后跳转到对应页面
 */
public class OpenClickActivity extends BaseActivity {

    /**
     * Parsed payload shared between handleOpenClick, which assigns it, and getJumpIntent, which
     * reads it. Any caller of getJumpIntent must set it first, because almost every case reads
     * getN_extras() from it.
     */
    JPushAndroidBean pushExtrasBean;
    /**
     * Blank view used as the whole content, so the activity has something to show while it routes
     * to the real screen.
     */
    private TextView mTextView;
    private static final String TAG = "OpenClickActivity";

    /**
     * JSON keys read from the notification payload. rom_type is an int telling which push channel
     * delivered the message, and it is narrowed to a byte before use.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    /**
     * Routing runs inside onCreate, so the jump happens the moment the notification opens this
     * activity.
     */
    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTextView = new TextView(this);
    setContentView(mTextView);
    // Runs before loginManager is assigned on the next line. Anything handleOpenClick reaches
    // synchronously must not use loginManager; requestLiveStatus is only reached later, from
    // network callbacks, when the field is set.
    handleOpenClick();

    loginManager = new PLVSceneLoginManager();
}

@Override
protected void onDestroy() {
    super.onDestroy();
    // Releases the live SDK login manager that was created in onCreate.
    loginManager.destroy();
}

/**
 * Live-scene login manager used by requestLiveStatus to authenticate a channel before launching
 * live or playback.
 */
private IPLVSceneLoginManager loginManager;
    /**
     * 处理点击事件
     */
private void handleOpenClick() {
    Log.d(TAG, "用户点击打开了通知");
    //获取用户点击通知的消息内容
    String data = null;
    //可以通过getData()或getExtras()的方式获取data数据
    if (null != getIntent().getData()) {
        data = getIntent().getData().toString();
    }

    if (TextUtils.isEmpty(data) && null != getIntent().getExtras()) {
        data = getIntent().getExtras().getString("JMessageExtra");
    }

    Log.w(TAG, "msg content is " + String.valueOf(data));
    // With no payload from either source there is nothing to route, so the method returns without
    // jumping, finishing or reporting.
    if (TextUtils.isEmpty(data)) {
        return;
    }
    try {
        // The same string is parsed twice. Gson fills the typed bean used for routing, while
        // JSONObject gives direct access to the top-level keys needed for the click report.
        pushExtrasBean = new Gson().fromJson(data, JPushAndroidBean.class);
        JSONObject contentJson = new JSONObject(data);
        String msgId = contentJson.optString(KEY_MSGID);
        // optInt returns 0 when rom_type is missing, so a payload without it is reported as
        // channel 0, which getPushSDKName maps to "jpush".
        byte whichPushSDK = (byte) contentJson.optInt(KEY_WHICH_PUSH_SDK);
        String title = contentJson.optString(KEY_TITLE);
        String content = contentJson.optString(KEY_CONTENT);
        String extras = contentJson.optString(KEY_EXTRAS);
        StringBuilder sb = new StringBuilder();
        sb.append("msgId:" + String.valueOf(msgId));
        sb.append("\n");
        sb.append("title:" + String.valueOf(title));
        sb.append("\n");
        sb.append("content:" + String.valueOf(content));
        sb.append("\n");
        sb.append("extras:" + String.valueOf(extras));
        sb.append("\n");
        sb.append("platform:" + getPushSDKName(whichPushSDK));
        // Routing happens only when n_extras parsed to an object. A payload without it still gets
        // onFinishActivity and the click report below.
        if (pushExtrasBean != null && pushExtrasBean.getN_extras() != null) {
            getJumpIntent(OpenClickActivity.this, pushExtrasBean.getN_extras().getType());
        }
        // Called right after getJumpIntent starts the next screen or its asynchronous request. The
        // report to JPush follows, so the open is reported whether or not a jump happened.
        onFinishActivity();
        //上报点击事件
        JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);
        Log.w(TAG, "上报点击事件:msgId:" + msgId + "whichPushSDK:" + whichPushSDK);
    } catch (JSONException | JsonSyntaxException ex) {
        Log.w(TAG, "parse notification error");
    }
}

    /**
     * Maps a push type to a destination. Most cases fill bundle and set intent, and the block at
     * the end launches it. Other cases start their screen through PassagewayHandler or a network
     * callback, leaving intent null, so nothing is launched at the end and no click count is sent.
     * For example, type 3 becomes MainActivity with tabPostion 1, while type 23 does nothing at
     * all.
     */
    public void getJumpIntent(Context context, int type) {
        Log.e(TAG, "[getJumpIntent] " + type);

        Intent intent = null;
        Bundle bundle = new Bundle();
        // Types 1–3 and the default case all open MainActivity and differ only in tabPostion: type
        // 1 uses tab 0, type 2 uses tab 2, type 3 uses tab 1, and any unlisted type uses tab 2.
        switch (type) {
            case 1:
                bundle.putInt("tabPostion", 0);
                intent = new Intent(context, MainActivity.class);
                break;
            case 2:
                bundle.putInt("tabPostion", 2);
                intent = new Intent(context, MainActivity.class);
                break;
            case 3:
                bundle.putInt("tabPostion", 1);
                intent = new Intent(context, MainActivity.class);
                break;
            case 4:
                // The id is put into the bundle before the sub-switch. If assigntype is 5 or any
                // other unlisted value, intent stays null and nothing opens.
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());
                switch (pushExtrasBean.getN_extras().getAssigntype()) {
                    case 1:
                        intent = new Intent(context, HomeNewActivity.class);
                        break;
                    case 2:
                        intent = new Intent(context, HomePunchCardActivity.class);
                        break;
                    case 3:
                        intent = new Intent(context, HomeLuboClassActivity.class);
                        break;
                    case 4:
                        intent = new Intent(context, HomeQianggouClassActivity.class);
                        break;
                    case 6:
                        intent = new Intent(context, HomeVipActivity.class);
                        break;
                }
                break;
            case 5:
                // contenttype picks the audio list screen. Types 8/15 and 10/16 also pass type
                // "0", while case 6 below opens the same screens with type "1". Every unlisted
                // contenttype falls back to RecycleViewNewActivity keyed by "id".
                switch (pushExtrasBean.getN_extras().getContenttype()) {
                    case 8:
                    case 15:
                        bundle.putString("albumid", pushExtrasBean.getN_extras().getParam().getParamid());
                        bundle.putString("type", String.valueOf(0));
                        intent = new Intent(context, FmZhuanjiMoreActivity.class);
                        break;
                    case 9:
                        bundle.putString("albumid", pushExtrasBean.getN_extras().getParam().getParamid());
                        intent = new Intent(context, FmZhuboMoreActivity.class);
                        break;
                    case 10:
                    case 16:
                        bundle.putString("albumid", pushExtrasBean.getN_extras().getParam().getParamid());
                        bundle.putString("type", String.valueOf(0));
                        intent = new Intent(context, FmYinpinMoreActivity.class);
                        break;
                    default:
                        bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());
                        intent = new Intent(context, RecycleViewNewActivity.class);
                        break;
                }
                break;
            case 6:
                // pushtype is compared as a string: "2" opens the audio-list screen, and any other
                // value opens the album-list screen, both with type "1". A null pushtype throws
                // here.
                if (pushExtrasBean.getN_extras().getPushtype().equals("2")) {
                    bundle.putString("albumid", pushExtrasBean.getN_extras().getParam().getParamid());
                    bundle.putString("type", String.valueOf(1));
                    intent = new Intent(context, FmYinpinMoreActivity.class);
                } else {
                    bundle.putString("albumid", pushExtrasBean.getN_extras().getParam().getParamid());
                    bundle.putString("type", String.valueOf(1));
                    intent = new Intent(context, FmZhuanjiMoreActivity.class);
                }
                break;
            case 7:
                bundle.putString("courseId", pushExtrasBean.getN_extras().getParam().getParamid());
                bundle.putInt("from", 1);
                intent = new Intent(context, VideoPlayContentNoStartActivity.class);
                break;
            case 8:
                intent = new Intent(context, JingPinKeChengActivity.class);
                bundle.putString("courseId", pushExtrasBean.getN_extras().getParam().getParamid());
                // This flag is put straight on the intent rather than in bundle. It survives
                // because putExtras at the end merges the bundle into the existing extras instead
                // of replacing them.
                intent.putExtra("isVlmsOnline",false);
                break;
            case 9:
                // Repeated taps within the fast-click window return early, which skips the
                // live-room request entirely.
                if (ToastUtil.isFastClickOne()) {
                    return;
                }
                // Asynchronous path: checkliveroom decides the destination in its callback, so
                // intent stays null here and no click count is recorded for this type.
                checkliveroom(pushExtrasBean.getN_extras().getParam().getParamid());
                break;
            case 10:
                if (User.isLogin(context)) {
                    intent = new Intent(context, VIPPayMeneyActivity.class);
                    // For this VIP purchase screen the paramid is passed as "type", not as an id.
                    // Logged-out users are sent to phone login instead.
                    bundle.putString("type", pushExtrasBean.getN_extras().getParam().getParamid());
                    bundle.putString("jumptype", "0");
                    bundle.putString("showstatus", "0");
                } else {
                    intent = new Intent(context, PhoneLoginActivity.class);
                }
                break;
            case 11:
                bundle.putString("name", "资料包");
                // Opens the package list under a fixed title, with an empty image and package "0".
                // Only the package id comes from the push.
                bundle.putString("did", pushExtrasBean.getN_extras().getParam().getParamid());
                bundle.putString("image", "");
                bundle.putString("package", "0");
                intent = new Intent(context, PackegListActivity.class);
                break;
            case 12:
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, FmZhuanJiActivity.class);
                break;
            case 13:
                bundle.putString("zhuboid", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, FMZhuBoActivity.class);
                break;
            case 14:
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, RecycleViewActivity.class);
                break;
            case 15:
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, FMActivity.class);
                break;
            case 16:
                intent = new Intent(context, TiKuActivity.class);
                // The id goes directly on the intent rather than in bundle; the merge at the end
                // keeps both.
                intent.putExtra("id", pushExtrasBean.getN_extras().getParam().getParamid());
                break;
            case 17:
                // The same paramid is passed under two keys, "type" and "lantype".
                bundle.putString("type", pushExtrasBean.getN_extras().getParam().getParamid());
                bundle.putString("lantype", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, NewPackegActivity.class);
                break;
            case 18:
                bundle.putString("languageId", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, WordAddBookActivity.class);
                break;
            case 19:
                bundle.putString("title", "咨询助教");
                bundle.putString("URL", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, WebContentActivity.class);
                break;
            case 20:
                bundle.putString("kid", pushExtrasBean.getN_extras().getParam().getParamid());
                bundle.putInt("isdo", 0);
                bundle.putInt("tag", 1);
                // The question id is also kept in an application-wide static field, so the paper
                // screens can read it besides the "kid" extra.
                RendaVanApplication.shuatitimuid = pushExtrasBean.getN_extras().getParam().getParamid();
                // A saved preference decides whether the first-time paper screen or the regular
                // paper screen opens. Both receive the same bundle.
                if (SpUtil.isFirstPage()) {
                    intent = new Intent(context, PaperFirstActivity.class);
                } else {
                    intent = new Intent(context, PaperActivity.class);
                }
                break;
            case 21:
                if (User.isLogin(context)) {
                    bundle.putString("wid", pushExtrasBean.getN_extras().getParam().getParamid());
                    intent = new Intent(context, WordHomeActivity.class);
                } else {
                    intent = new Intent(context, PhoneLoginActivity.class);
                }
                break;
            case 22:
                if (User.isLogin(context)) {
                    intent = new Intent(context, HomeVipActivity.class);
                } else {
                    intent = new Intent(context, PhoneLoginActivity.class);
                }
                break;
            case 23:
                break;
            case 24:
                break;
            case 25:// 跳转到社区的文章
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, ShequArticleDetialActivity.class);
                break;
            case 26:// 跳转到社区的话题
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());//话题id
                bundle.putString("tagId", pushExtrasBean.getN_extras().getParam().getParamid());//话题id
                intent = new Intent(context, ShequHuatiDetialActivity.class);
                break;
            case 27:// 跳转到社区的专栏
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());//专栏id
                intent = new Intent(context, ShequZhuanlanDetialActivity.class);
                break;
            case 28:// 跳转到社区的推荐
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());//首页推荐id
                intent = new Intent(context, ShequTuijianActivity.class);
                break;
            case 29:// 跳转到社区的精选
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());//首页精选id
                intent = new Intent(context, ShequJinxuanActivity.class);
                break;
            case 30:// 跳转到社区的话题列表
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());//首页话题id
                intent = new Intent(context, ShequHuatiActivity.class);
                break;
            case 31:// 跳转到社区的专栏列表
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());//首页专栏id
                intent = new Intent(context, ShequZhuanlanActivity.class);
                break;
            case 32:// 跳转到获取助教好友
                intent = new Intent(context, GetTeachActivity.class);
                break;
            case 33:// 跳转到直播间详情
                bundle.putString("id", pushExtrasBean.getN_extras().getParam().getParamid());
                intent = new Intent(context, RecycleViewNewActivity.class);
                break;
            case 34:// 跳转到标准答案网址
                if (User.isLogin(context)) {
                    // Cases 34, 35 and 36 open the same web screen but take the url from different
                    // payload fields: url, practice_link and paramid. All three require login.
                    bundle.putString("url", pushExtrasBean.getN_extras().getUrl());
                    intent = new Intent(context, PunchWebViewActivity.class);
                } else {
                    intent = new Intent(context, PhoneLoginActivity.class);
                }
                break;
            case 35:// 跳转到练习答案网址
                if (User.isLogin(context)) {
                    bundle.putString("url", pushExtrasBean.getN_extras().getPractice_link());
                    intent = new Intent(context, PunchWebViewActivity.class);
                } else {
                    intent = new Intent(context, PhoneLoginActivity.class);
                }
                break;
            case 36:// 跳转到专网网站
                if (User.isLogin(context)) {
                    bundle.putString("url", pushExtrasBean.getN_extras().getParam().getParamid());
                    intent = new Intent(context, PunchWebViewActivity.class);
                } else {
                    intent = new Intent(context, PhoneLoginActivity.class);
                }
                break;
            case 39:// 跳转到每日一词
                bundle.putInt("type_view", 1);
                // The word id comes from sentenceparam, not from param, and the skip id is passed
                // empty.
                bundle.putString("word_id", pushExtrasBean.getN_extras().getSentenceparam());
                bundle.putString("Sentence_skip_id", "");
                intent = new Intent(context, HomeOneDayDrillActivity.class);
                break;
            case 41:// 跳转到系统课  课后练习
                // Type 41 records the click itself, because intent stays null and the common
                // reporting at the end is skipped. The course screen opens later, from the
                // purchase check's callback.
                checkSystemCourseOrderBuy(context, pushExtrasBean.getN_extras().getParam().getParamid());
                saveMemberPushClickCount(context, pushExtrasBean.getN_extras().getId());
                break;
            case 42:// 跳转到微信小程序
                String APP_ID = "YOUR_WECHAT_APP_ID";
                // Launches a WeChat mini program through the WeChat open SDK. The request carries
                // the program's original id and an empty path, which opens the program's home
                // page.
                IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 43:// 跳转到我的推广
                // PassagewayHandler starts the screen itself, so intent stays null and no click
                // count is recorded for types 43–46.
                PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                break;
            case 44:// 跳转到研究生加油站
                if (User.isLogin(context)) {
                    bundle.putString("url", pushExtrasBean.getN_extras().getPostgraduate_param().getLink());
                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
                break;
            case 45:// 跳转到学习中心
                bundle.putInt("tabPostion", 4);
                // Cases 45 and 46 open MainActivity at tab 4 and tab 1 using this activity as the
                // context, rather than the context parameter.
                PassagewayHandler.jumpActivity(this, MainActivity.class, bundle);
                break;
            case 46:// 跳转到直播课
                bundle.putInt("tabPostion", 1);
                PassagewayHandler.jumpActivity(this, MainActivity.class, bundle);
                break;
            default:
                bundle.putInt("tabPostion", 2);
                intent = new Intent(context, MainActivity.class);
                break;
        }
        // A null intent means the case either did nothing or started its destination some other
        // way.
        if (intent != null) {
            intent.putExtras(bundle);
            // NEW_TASK lets the start work from any Context. CLEAR_TOP brings an existing instance
            // of the target to the front and removes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            // The click is counted only after a launch, using the push record id from n_extras.
            saveMemberPushClickCount(context, pushExtrasBean.getN_extras().getId());
        }
    }

    /**
     * Asks the server whether the user already bought the system course and opens the matching
     * screen from the callback. Credential lookups are wrapped in try/catch, so if they fail the
     * request is still sent, without those fields.
     */
    private void checkSystemCourseOrderBuy(Context context, String course_id) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Map<String, String> maps = new HashMap<>();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(context);
            baseRequestBean.token = User.getToken(context);
            baseRequestBean.id = course_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(baseRequestBean);
        // The Gson JSON of the request bean is AES-encrypted, and the cipher text is sent as the
        // single form field encode_mcaesdata, the same scheme used by the other two requests in
        // this class.
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(context, RetrofitClient.createApi().checkSystemCourseOrderBuy(maps), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean response) {
                Intent intent;
                Bundle bundle = new Bundle();
                // Only code "10000" counts as success. Any other code does nothing: no toast and
                // no navigation.
                if (response.code.equals("10000")) {
                    // Here data is either "0" (not purchased), which opens the video analysis
                    // screen with the course id, or an order id, which opens the details screen
                    // keyed by order_id.
                    if ("0".equals(response.data)) {    //说明没有购买过该系统课，直接跳转到有声课程解析页面
                        bundle.putString("courseId", course_id);
                        intent = new Intent(context, SystemClassVideoActivity.class);
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else {
                        bundle.putString("order_id", response.data);
                        intent = new Intent(context, SystemClassDetilsActivity.class);
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Network failures only show a short toast. This activity has no retry.
                Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Records that the user opened the push identified by id. The JSON is built by hand with
     * system fixed at "2", and values are appended verbatim, so they must not contain quote
     * characters.
     */
    private void saveMemberPushClickCount(Context context, String id) {
        Map<String, String> maps = new HashMap<String, String>();
        String result = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("{").append("\"signcode\":\"").append(RendaVanApplication.mSignCode.signcode()).append("\",")
                    .append("\"id\":\"").append(id).append("\",")
                    .append("\"key\":\"").append(User.getAppKey(context)).append("\",")
                    .append("\"system\":\"2\",")
                    .append("\"token\":\"").append(User.getToken(context)).append("\"")
                    .append("}");
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(result, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encode_mcaesdata);
        // Both callbacks are empty: the result is ignored and a failure goes unnoticed, so this
        // report never blocks or changes navigation.
        RetrofitClient.request(this, RetrofitClient.createApi().saveMemberPushClickCount(maps), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Looks up live room lid and, on success, decides both the play mode and the entry path. This
     * request uses RetrofitClientUrlNew rather than RetrofitClient, so it goes through the other
     * API client.
     */
    private void checkliveroom(String lid) {
        Map<String, String> maps = new HashMap<String, String>();
        String result = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("{").append("\"signcode\":\"").append(RendaVanApplication.mSignCode.signcode()).append("\",")
                    .append("\"key\":\"").append(User.getAppKey(this)).append("\",")
                    .append("\"lid\":\"").append(lid).append("\",")
                    .append("\"token\":\"").append(User.getToken(this)).append("\"")
                    .append("}");
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(result, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkliveroom(maps), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean bean) {
                // getCode is an int here, compared with 10000. On any other code the server
                // message is shown as a toast.
                if (10000 == bean.getCode()) {
                    int palyType;

                    long currentTimeMillis = System.currentTimeMillis();
                    // The server sends start (kktime) and close times in seconds as strings, so
                    // they are parsed and multiplied by 1000 to compare with currentTimeMillis.
                    // Non-numeric values make parseLong throw.
                    long closetime = Long.parseLong(bean.getData().getClosetime()) * 1000;
                    long kktime = Long.parseLong(bean.getData().getKktime()) * 1000;
                    // palyType becomes 1 (playback) only after the close time. For example, with
                    // kktime 1000 s, close 2000 s and now 2,500,000 ms, 2,500,000 is above
                    // 2,000,000, so the result is 1; at now 1,500,000 or 500,000 the result is 0
                    // (live).
                    if (currentTimeMillis >= kktime) {      //开课时间
                        // 直播结束
                        if (currentTimeMillis > closetime) {
                            palyType = 1;
                        } else {
                            boolean isPlayBack;

                            if (kktime < currentTimeMillis) {
                                isPlayBack = true;
                            } else if (kktime == currentTimeMillis) {
                                isPlayBack = false;
                            } else {
                                isPlayBack = false;
                            }
                            palyType = 0;
                        }
                    } else {
                        // 等待kk时间点启动直播
                        palyType = 0;
                    }

                    // paytype chooses the entry path: 0 and 1 go straight to the live login, 2
                    // opens an ordinary course page, 3 requires an invitation code, and any other
                    // value does nothing.
                    switch (bean.getData().getPaytype()) {
                        case 0:
                        case 1:
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                            break;
                        case 2:
                            //普通课程跳转
                            RendaVanApplication.liulanjiluimage = bean.getData().getImages();
                            // paytype 2 opens the course page in portrait mode. The bound video id
                            // is passed as courseId, and the cover image is also stored in a
                            // static application field.
                            Intent intent = JingPinKeChengActivity.newIntent(OpenClickActivity.this,
                                    JingPinKeChengActivity.PlayMode.portrait,
                                    bean.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", bean.getData().getName());

                            bundle.putString("courseId", bean.getData().getBind_video_id());
                            bundle.putString("image", bean.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline",false);
                            startActivity(intent);
                            break;
                        case 3:
                            // Reads the cached invitation code for this room. An empty value means
                            // the user has not entered one yet, so the dialog is shown and only
                            // its confirm callback proceeds to requestLiveStatus; cancelling does
                            // nothing.
                            String fcode = (String) AppsLocalConfig.readConfig(OpenClickActivity.this, "yuyuezhiboke" + bean.getData().getId(), "yuyuezhiboke" + bean.getData().getId(), "", 5);
                            if (fcode.isEmpty() || fcode.equals("")) {
                                YaoQingMaDialog yaoQingMaDialog = new YaoQingMaDialog(OpenClickActivity.this, R.style.DialogTheme);
                                yaoQingMaDialog.show();
                                yaoQingMaDialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                // Clearing these two flags lets the dialog's input field take
                                // focus and raise the soft keyboard.
                                yaoQingMaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                yaoQingMaDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);          //设置软键盘弹出模式（ 显示或隐藏时是否改变Activity布局）
                                yaoQingMaDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener()
                                {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // The stored value is the time the invitation code was saved, in
                                // milliseconds, and it must parse as a long. The code expires
                                // after 24 × 60 × 60 × 1000 = 86,400,000 ms: saved at 1,000,000
                                // and now 90,000,000 gives a difference of 89,000,000, which is
                                // over the limit, so the dialog is shown again.
                                long yaoqingmayouxiaoqi = Long.parseLong((String) AppsLocalConfig.readConfig(OpenClickActivity.this, "yaoqingmayouxiaoqi" + bean.getData().getId(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5));
                                if ((currentTimeMillis - yaoqingmayouxiaoqi) >= 24 * 60 * 60 * 1000) {
                                    YaoQingMaDialog yaoQingMaDialog = new YaoQingMaDialog(OpenClickActivity.this, R.style.DialogTheme);
                                    yaoQingMaDialog.show();
                                    yaoQingMaDialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                    yaoQingMaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                    yaoQingMaDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);          //设置软键盘弹出模式（ 显示或隐藏时是否改变Activity布局）
                                    yaoQingMaDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener()
                                    {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }else{
                                    // A code entered less than a day ago is still valid, so the
                                    // live login starts without asking again.
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtil.show(OpenClickActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                Toast.makeText(OpenClickActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 请求直播课的直播、回放验证成功后才跳转进入云课堂
     */
    private void requestLiveStatus(String channelId, final String vid, final String cid, final int palyType) {

        // Logs into the channel with the app credentials from the application class. Only after a
        // successful login is the classroom launched, in live mode when palyType is 0 and in
        // playback of video vid otherwise. The cid value is passed to both launches.
        final String openUserId = "YOUR_POLYV_USER_ID";
        final String appId = RendaVanApplication.appId;
        final String appSecret = RendaVanApplication.appSecret;

        loginManager.loginLiveNew(appId, appSecret, openUserId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                // Stores the account on the SDK config before either launch, since the launch
                // calls rely on the account already being set.
                PLVLiveChannelConfigFiller.setupAccount(openUserId, appId, appSecret); //设置账号信息
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                String channelLangType = result.getLangType();
                if (palyType == 0) {
                    // Both modes launch only channel types that the cloud-class scene supports;
                    // any other type gets a toast instead.
                    if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                        PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchLive(
                                OpenClickActivity.this,
                                channelId,
                                channelType,
                                User.getUserId(OpenClickActivity.this),
                                User.getName(OpenClickActivity.this),
                                User.getPortrait(OpenClickActivity.this),
                                channelLangType,
                                cid);
                        if (!launchResult.isSuccess()) {
                            // Launch failures are reported only as a toast of the SDK's error
                            // message.
                            ToastUtils.showShort(launchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                } else {
                    if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                        PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchPlayback(
                                OpenClickActivity.this,
                                channelId,
                                channelType,
                                vid,
                                null, User.getUserId(OpenClickActivity.this), User.getName(OpenClickActivity.this), User.getPortrait(OpenClickActivity.this),
                                PLVPlaybackListType.PLAYBACK,
                                channelLangType,
                                cid);
                        if (!launchResult.isSuccess()) {
                            ToastUtils.showShort(launchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                }
            }

            @Override
            public void onLoginFailed(String error, Throwable throwable) {
                // Login failures show the SDK's error text and are logged. No launch is attempted.
                ToastUtils.showShort(error);
                PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }

    /**
     * Turns the rom_type byte into a channel name used in the log summary. Values 0–6 and 8 have
     * their own names; 7, negative and any other value fall back to "jpush".
     */
    private String getPushSDKName(byte whichPushSDK) {
        String name;
        switch (whichPushSDK) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";
        }
        return name;
    }

}
