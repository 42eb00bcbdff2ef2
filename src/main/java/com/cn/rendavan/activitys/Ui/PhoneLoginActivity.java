/*
 * Runs a quick-login screen built around WeChat sign-in, with buttons that lead to the
 * registration, password-reset and password-login screens. A tap on the WeChat icon, gated by the
 * agreement checkbox, sends a WeChat auth request. The WXUserInfo that later arrives over EventBus
 * goes to the server's login call or its bind call, chosen by isWxBing. Each server call builds a
 * JSON string, AES-encrypts it and sends it as the single form field encode_mcaesdata. A
 * successful login stores the credentials through User, uploads the push id, checks the user's
 * subject settings and leaves through close(), whose target depends on the intent extras read in
 * onCreate.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.Bean.GetUinfoBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.ForgetActivity;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.BangDingWeiXinCodeDialog;
import com.cn.rendavan.dialog.DialogBindMob;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.USerInfcVo;
import com.cn.rendavan.wxapi.WXUserInfo;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 手机快捷登录页面
 */

public class PhoneLoginActivity extends BaseActivity {

    public final static int RequestCode = 12002;
    /**
     * The xUtils annotations bind these fields to layout ids; they stay null until
     * ViewUtils.inject runs in onCreate, so nothing may touch them earlier.
     */
    @ViewInject(R.id.login_mobileInput)
    private EditText mobileInput;
    @ViewInject(R.id.login_passwordInput)
    private EditText passwordInput;

    @ViewInject(R.id.tvContext)
    private TextView tvContext;
    @ViewInject(R.id.checkBox)
    private CheckBox checkBox;
    /**
     * Taps on this image are counted in num; the eleventh tap swaps tv_zikf for the
     * alternative-login row.
     */
    @ViewInject(R.id.title)
    private ImageView title;
    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    @ViewInject(R.id.qitafangshilayout)
    private LinearLayout mZhanKai;

    @ViewInject(R.id.tv_zikf)
    public TextView tv_zikf;
    /**
     * Hidden until a login reply with code "10099", then shows that reply's message.
     */
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;
    private USerInfcVo mUser;
    /**
     * Icon for the unticked agreement box; drawableRight is the ticked icon. Both get bounds in
     * initActivity because setCompoundDrawables draws with the drawable's existing bounds.
     */
    private Drawable drawableleft;
    private Drawable drawableRight;
    /**
     * Created once in onCreate and reused by every successful login reply whose wxopenid is empty.
     */
    private BangDingWeiXinCodeDialog mDialogBangDing;
    /**
     * Tap counter for title; it is never reset, so every tap after the tenth applies the same
     * visibility change again.
     */
    int num = 0;
    /**
     * Intent extras, each 0 when absent: from == 1 sends back navigation to MainActivity's first
     * tab, and from_reading == 1 posts "tabHome" on back.
     */
    int from;
    int from_reading;
    /**
     * When 1, close() opens PunchWebViewActivity with url before finishing.
     */
    int MainLoding;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newlogin_layout);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this); // 黑字
        // Must follow setContentView because injection looks the views up in the inflated layout.
        ViewUtils.inject(this);
        // Pans the window instead of resizing it when the soft keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mDialogBangDing = new BangDingWeiXinCodeDialog(this, R.style.DialogTheme);
        // initActivity needs the injected views, and initWXAPI must run before any WeChat tap
        // because wechatLogin dereferences api.
        initActivity();
        initWXAPI();
        showTextColor();
        from = getIntent().getIntExtra("from", 0);
        from_reading = getIntent().getIntExtra("from_reading", 0);
        MainLoding = getIntent().getIntExtra("MainLoding", 0);
        url = getIntent().getStringExtra("url");
        // From here until onDestroy, onWeChatLoginEvent and onEvent receive posts on the default
        // bus.
        EventBus.getDefault().register(this);
    }

    private void showTextColor() {
        // Span offsets count characters of this string: 7 is the first opening bracket and 18 its
        // closing bracket, 19 is the joining character, and the second title runs from 20 to 31,
        // so the end-exclusive ranges 7–19 and 20–32 cover exactly the two bracketed titles.
        String imgText = "我已阅读并同意《蓝帆外语学苑用户协议》和《蓝帆外语学苑隐私政策》";
        SpannableString spannableString = new SpannableString(imgText);
        // The first link opens the user agreement page in WebContentActivity.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PhoneLoginActivity.this, WebContentActivity.class);
                intent.putExtra("title", "蓝帆外语学苑用户协议");
                intent.putExtra("URL", "http://www.language-school.example/registerprotocol.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }
        }, 7, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The second link opens the privacy statement page the same way.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PhoneLoginActivity.this, WebContentActivity.class);
                intent.putExtra("title", "蓝帆外语学苑隐私声明");
                intent.putExtra("URL", "http://www.language-school.example/secretstatement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }
        }, 20, 32, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContext.setText(spannableString);//最后一步必须设置TextView控件的内容
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());//使链接可点击
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String events, including "tabHome", "loginSuccess" and "onrefresh" that this class
     * posts while it is registered, and does nothing with them.
     */
    @Subscribe
    public void onEvent(String msg) {
    }


    private IWXAPI api;

    /**
     * Creates the WeChat API handle and registers the app id with WeChat. wechatLogin relies on
     * api being set here.
     */
    private void initWXAPI() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    @OnClick(R.id.login_customerService)
    public void onService(View v) {
        // A rapid second tap is dropped, so only one chat page opens.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "咨询客服");
        intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so this navigation replaces the default back
        // behaviour. It matches onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // "tabHome" is posted before leaving so any subscriber can switch to the home tab.
            if (from_reading == 1) {
                EventBus.getDefault().post("tabHome");
            }
            // When from == 1, MainActivity is started on tab 0 before this screen finishes.
            // Otherwise the screen just finishes.
            if (from == 1) {
                Intent intent = new Intent(PhoneLoginActivity.this, MainActivity.class);
                intent.putExtra("tabPostion", 0);
                startActivity(intent);
                onFinishActivity();
            } else {
                onFinishActivity();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.right_back)
    public void onBack(View v) {
        if (from_reading == 1) {
            EventBus.getDefault().post("tabHome");
        }
        if (from == 1) {
            Intent intent = new Intent(PhoneLoginActivity.this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        } else {
            onFinishActivity();
        }
    }

    @OnClick(R.id.login_goLoginBtn)
    public void onRegister(View v) {
        PassagewayHandler.jumpActivity(PhoneLoginActivity.this, RegisterVerificationActivity.class);
        finish();
    }

    @OnClick(R.id.forgetpwd)
    public void onForget(View v) {
        PassagewayHandler.jumpActivity(PhoneLoginActivity.this, ForgetActivity.class);
    }

    @OnClick(R.id.login_goregisterBtn)
    public void onLogin(View v) {
        // Replaces this screen with the password LoginActivity.
        PassagewayHandler.jumpActivity(PhoneLoginActivity.this, LoginActivity.class);
        finish();
    }

    @OnClick(R.id.image_weixin)
    public void onWechatLogin(View v) {
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        // Login proceeds only when the agreement box is ticked. Otherwise DialogBindMob asks, and
        // its confirm callback ticks the box and swaps the icon the same way the checkbox listener
        // does, then continues with wechatLogin.
        if (checkBox.isChecked()) {
            wechatLogin();
        } else {
            DialogBindMob mBindMob = new DialogBindMob(this);
            mBindMob.setStyle(R.style.ActionSheetDialogStyle);
            mBindMob.setShoreListener(new DialogBindMob.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    checkBox.setChecked(true);
                    checkBox.setSelected(true);
                    checkBox.setCompoundDrawables(drawableRight, null, null, null);
                    wechatLogin();
                }
            });
            mBindMob.show();
        }
    }

    private void initActivity() {
        drawableleft = getResources().getDrawable(R.mipmap.icon_choose);
        // Bounds are set to the drawable's minimum size because setCompoundDrawables does not
        // compute them.
        drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
        drawableRight = getResources().getDrawable(R.mipmap.icon_choose_bindmob);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

        // The box starts unticked each time the screen is created.
        checkBox.setChecked(false);
        checkBox.setSelected(false);
        checkBox.setCompoundDrawables(drawableleft, null, null, null);
        // CompoundButton toggles its checked state before the click listener runs. The listener
        // therefore keys off the selected flag and rewrites checked, selected and the icon
        // together so all three stay in step. onWechatLogin later reads isChecked.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isSelected()) {
                    checkBox.setChecked(false);
                    checkBox.setSelected(false);
                    checkBox.setCompoundDrawables(drawableleft, null, null, null);
                } else {
                    checkBox.setChecked(true);
                    checkBox.setSelected(true);
                    checkBox.setCompoundDrawables(drawableRight, null, null, null);
                }

            }
        });
        // The alternative-login row also replaces this screen with the password LoginActivity.
        mZhanKai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(PhoneLoginActivity.this, LoginActivity.class);
                finish();
            }
        });
        setInputListener(mobileInput);
        setInputListener(passwordInput);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num first exceeds 10 on the eleventh tap. At that point tv_zikf is hidden and
                // mZhanKai is shown.
                num++;
                if (num > 10) {
                    tv_zikf.setVisibility(View.GONE);
                    mZhanKai.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void setInputListener(EditText inputEt) {

    }

    /**
     * Ends the login flow. finish() only schedules destruction and the bus registration lasts
     * until onDestroy, so the "onrefresh" post after it still goes out.
     */
    private void close() {
        if (MainLoding == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("url", url);
            PassagewayHandler.jumpActivity(PhoneLoginActivity.this, PunchWebViewActivity.class, bundle);
        }
        finish();
        EventBus.getDefault().post("onrefresh");
    }

    private void wechatLogin() {

        // Without the WeChat client no request is sent, and only a toast tells the user.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showCenterShort(this, "您的设备未安装微信客户端");
        } else {
            // Only sends the auth request. Login continues in onWeChatLoginEvent once a WXUserInfo
            // is posted on the bus.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login_aixiyu";
            api.sendReq(req);
        }
    }

    WXUserInfo userInfo;

    /**
     * MAIN thread mode makes the toasts, dialogs and navigation below run on the UI thread
     * whatever thread posts. A null user info ends with a "login failed" toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(WXUserInfo userInfo1) {
        userInfo = userInfo1;
        if (userInfo == null) {
            ToastUtil.showCenterShort(this, "登录失败");
            return;
        }
        if (isWxBing) {
            synloginnew();
        } else {
            bangdingweixin();
        }
    }

    /**
     * While true, a WeChat result is treated as a login. It is set to false only by the binding
     * dialog's confirm, and nothing here sets it back, so every later result goes to
     * bangdingweixin.
     */
    boolean isWxBing = true;

    private void synloginnew() {
        new PhoneInfoUtils(this);
        String phoneModel = CommonUtils.getHandSetInfo(this);
        String imei = PhoneInfoUtils.getIMEI(this);
        String json = null;
        Map<String, String> mMap = new HashMap<>();
        try {
            // Login payload: the WeChat unionid is sent in the "openid" field, and
            // application_type is fixed to "1".
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"type\":\"wechat\","
                    + "\"device\":\"" + imei + "\","
                    + "\"phonetype\":\"" + phoneModel + "\","
                    + "\"application_type\":\"1\","
                    + "\"openid\":\"" + userInfo.getUnionid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY";
        String iv = "0123456789ABCDEF";
        // The encrypted text is the only field sent. Every request in this file uses the same key,
        // iv and field name.
        String encrypt = AesEncryptionUtil.encrypt(json, key, iv);
        mMap.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().synloginnew(mMap), new IResponseListener<GetUinfoBean>() {
            @Override
            public void onSuccess(GetUinfoBean baseMessageBeanSupBean) {
                // Reply codes: "10000" means logged in, "10008" means the WeChat account has no
                // phone bound, and "10099" shows its message in tv_tip as well as a toast. Any
                // other code is only toasted.
                if (baseMessageBeanSupBean.getCode().equals("10000")) {
                    ToastUtil.showCenterShort(PhoneLoginActivity.this, "登录成功");
                    SpUtil.setisFirstLogin(true);
                    MobclickAgent.onProfileSignIn("WX", baseMessageBeanSupBean.getData().getUinfo().getId());
                    // Key and token are saved before saveMemberDeviceJpushid and
                    // checkindexsubjectset run, because both read them back from User. Calling
                    // either earlier would send the values stored before this login.
                    User.saveKey(PhoneLoginActivity.this, baseMessageBeanSupBean.getData().getKey());
                    User.saveToken(PhoneLoginActivity.this, baseMessageBeanSupBean.getData().getToken());
                    User.savePortrait(PhoneLoginActivity.this, baseMessageBeanSupBean.getData().getUinfo().getPortrait());
                    User.saveName(PhoneLoginActivity.this, baseMessageBeanSupBean.getData().getUinfo().getName());
                    User.saveUserId(PhoneLoginActivity.this, baseMessageBeanSupBean.getData().getUinfo().getId());
                    saveMemberDeviceJpushid();
                    checkindexsubjectset();
                    EventBus.getDefault().post("loginSuccess");
                    //微信绑定对话框
                    if (baseMessageBeanSupBean.getData().getWxopenid().isEmpty()) {
                        // An empty wxopenid opens the binding dialog. Confirming sets isWxBing to
                        // false and reruns WeChat auth, so the next WXUserInfo goes to
                        // bangdingweixin, whose success calls close(). Cancelling just closes.
                        mDialogBangDing.show();
                        // Touches outside the dialog do not dismiss it, so the user must pick
                        // confirm or cancel.
                        mDialogBangDing.setCanceledOnTouchOutside(false);
                        mDialogBangDing.setAPPChoosePayWayListener(new BangDingWeiXinCodeDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure(String id, String name, String img, String msg) {
                                isWxBing = false;
                                wechatLogin();
                                mDialogBangDing.dismiss();

                            }

                            @Override
                            public void quexiao() {
                                mDialogBangDing.dismiss();
                                close();
                            }
                        });
                    } else {
                        close();
                    }
                } else if (baseMessageBeanSupBean.getCode().equals("10008")) {//未绑定手机号
                    // Passes the WeChat identity and the server message to BindingMobileActivity,
                    // then ends this screen through onFinishActivity.
                    ToastUtil.showCenterShort(PhoneLoginActivity.this, "未绑定手机号");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "wechat");
                    bundle.putString("pid", userInfo.getUnionid());
                    bundle.putString("name", userInfo.getNickname());
                    bundle.putString("image", userInfo.getHeadimgurl());
                    bundle.putString("msg", baseMessageBeanSupBean.getMsg());
                    PassagewayHandler.jumpActivity(PhoneLoginActivity.this, BindingMobileActivity.class, bundle);
                    onFinishActivity();

                } else if (baseMessageBeanSupBean.getCode().equals("10099")) {
                    ToastUtil.showCenterShort(PhoneLoginActivity.this, baseMessageBeanSupBean.getMsg());
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText(baseMessageBeanSupBean.getMsg());
                } else {
                    ToastUtil.showCenterShort(PhoneLoginActivity.this, baseMessageBeanSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Shows the transport error message, then a generic request-failed toast. The
                // screen stays open for another try.
                ToastUtil.showCenterShort(PhoneLoginActivity.this, failuer.getEmsg());
                ToastUtil.showCenterShort(PhoneLoginActivity.this, "接口请求失败");
            }
        });
    }

    /*上传极光推送id和设备id*/
    private void saveMemberDeviceJpushid() {
        // Uploads the push registration id and device id with the key and token stored by the
        // login, so it must run after they are saved. Unlike the login call, it goes through
        // RetrofitClient rather than RetrofitClientUrlNew.
        new PhoneInfoUtils(this);
        String imei = PhoneInfoUtils.getIMEI(this);
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"device\":\"" + imei + "\","
                    + "\"jpushid\":\"" + JPushInterface.getRegistrationID(this) + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"system\":\"2\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY";
        String iv = "0123456789ABCDEF";
        String encrypt = AesEncryptionUtil.encrypt(json, key, iv);
        map.put("encode_mcaesdata", encrypt);
        // Both callbacks are empty, so the upload's outcome never affects the login flow.
        RetrofitClient.request(this, RetrofitClient.createApi().saveMemberDeviceJpushid(map), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend baseMessageBeanSupBean) {
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });

    }

    /**
     * Fetches the user's subject settings with the stored key and token. On a "10000" reply it
     * opens ShequBiaoqianActivity with type "1" only when both the language level and the interest
     * tags are unset.
     */
    public void checkindexsubjectset() {
        String json = null;
        Map<String, String> mMap = new HashMap<>();
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY";
        String iv = "0123456789ABCDEF";
        String encrypt = AesEncryptionUtil.encrypt(json, key, iv);
        mMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().checkindexsubjectset(mMap), new IResponseListener<CheckindexsubjectsetBean>() {
            @Override
            public void onSuccess(CheckindexsubjectsetBean checkindexsubjectsetBean) {
                if ("10000".equals(checkindexsubjectsetBean.getCode())) {
                    // Both conditions must hold. An empty level with an empty tag list opens the
                    // screen, while an empty level with one tag, or a set level with no tags, does
                    // not.
                    if (StringUtils.isEmpty(checkindexsubjectsetBean.getData().getSubjectdata().getLanguagelevel()) && checkindexsubjectsetBean.getData().getSubjectdata().getInteresttag().size() <= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(PhoneLoginActivity.this, ShequBiaoqianActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On failure only the error message is shown, and login continues regardless.
                ToastUtil.showCenterShort(PhoneLoginActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Binds the WeChat account to the account whose key and token User currently holds. The
     * unionid is sent as "openid" and the WeChat openid as "withdrawopenid".
     */
    private void bangdingweixin() {
        new PhoneInfoUtils(this);
        String phoneModel = CommonUtils.getHandSetInfo(this);
        String imei = PhoneInfoUtils.getIMEI(this);
        String json = null;
        Map<String, String> mMap = new HashMap<>();
        try {
            // 昵称由用户填写，需转义后再拼入 JSON
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"openid\":\"" + userInfo.getUnionid() + "\","
                    + "\"name\":" + JSONObject.quote(userInfo.getNickname()) + ","
                    + "\"type\":\"wechat\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"device\":\"" + imei + "\","
                    + "\"phonetype\":\"" + phoneModel + "\","
                    + "\"withdrawopenid\":\"" + userInfo.getOpenid() + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "YOUR_AES_KEY";
        String iv = "0123456789ABCDEF";
        String encrypt = AesEncryptionUtil.encrypt(json, key, iv);
        mMap.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().BindWx(mMap), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean baseMessageBeanSupBean) {
                if (baseMessageBeanSupBean.getCode().equals("10000")) {
                    // close() is wrapped so an exception thrown inside it does not stop the
                    // success toast below.
                    try {
                        close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtil.showCenterShort(PhoneLoginActivity.this, baseMessageBeanSupBean.getMsg());
                } else if (baseMessageBeanSupBean.getCode().equals("10017")) {
                } else {
                    ToastUtil.showCenterShort(PhoneLoginActivity.this, baseMessageBeanSupBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On transport failure only the error message is toasted. isWxBing stays false, so
                // the next WeChat attempt tries binding again.
                ToastUtil.showCenterShort(PhoneLoginActivity.this, failuer.getEmsg());

            }
        });
    }
}
