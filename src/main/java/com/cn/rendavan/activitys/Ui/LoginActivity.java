/*
 * Signs a user in with phone number and password. The click handler checks both inputs, and
 * getLogin sends them AES-encrypted in the form field encode_mcaesdata. When the server answers
 * with code 10000, the key, token, portrait, name and user id are stored through User and two
 * follow-up requests are started. One uploads the push registration id with the device id. The
 * other checks whether the profile has a language level or interest tags. Success is also posted
 * on the EventBus, and the activity finishes without waiting for the follow-ups.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.Bean.GetUinfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.activitys.my.ForgetActivity;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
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
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号 + 密码登录（从手机快捷登录页进入）
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.login_mobileInput)
    EditText mobileInput;
    @BindView(R.id.login_passwordInput)
    EditText passwordInput;
    @BindView(R.id.login_loginBtn)
    TextView loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView because binding looks the views up in the inflated layout;
        // titleTitleText is null before this line.
        ButterKnife.bind(this);
        titleTitleText.setText("密码登录");
    }

    /**
     * One handler serves four views; the register and forget-password texts have no fields here
     * and are wired only for clicks.
     */
    @OnClick({R.id.title_backIcon, R.id.login_loginBtn, R.id.login_registerText, R.id.login_forgetText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.login_loginBtn:
                // Returns early when ToastUtil.isFastClick reports a rapid repeat tap, so a quick
                // double tap does not start a second login request.
                if (ToastUtil.isFastClick()) {
                    return;
                }
                // The phone check is only a length test on TextHandler.getText's result: "12345"
                // is rejected and "123456" goes on, with no format check. The password only has to
                // be non-empty.
                if (TextHandler.getText(mobileInput).length() <= 5) {
                    ToastUtil.showCenterShort(this, "请输入手机号");
                } else if (TextHandler.getText(passwordInput).isEmpty()) {
                    ToastUtil.showCenterShort(this, "请输入密码");
                } else {
                    getLogin();
                }
                break;
            case R.id.login_registerText:
                PassagewayHandler.jumpActivity(this, RegisterVerificationActivity.class);
                // Registration replaces this screen, while the forgot-password path below leaves
                // it on the back stack.
                finish();
                break;
            case R.id.login_forgetText:
                PassagewayHandler.jumpActivity(this, ForgetActivity.class);
                break;
        }
    }

    private void getLogin() {
        // The instance is discarded; only the constructor call happens before the static
        // PhoneInfoUtils.getIMEI used below.
        new PhoneInfoUtils(this);
        Map<String, String> map = new HashMap<>();
        try {
            // 由 JsonObject 负责转义输入内容
            JsonObject json = new JsonObject();
            json.addProperty("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
            json.addProperty("phone", TextHandler.getText(mobileInput));
            json.addProperty("password", passwordInput.getText().toString());
            // String.valueOf turns a null IMEI into the text "null" instead of throwing.
            json.addProperty("device", String.valueOf(PhoneInfoUtils.getIMEI(this)));
            json.addProperty("phonetype", String.valueOf(CommonUtils.getHandSetInfo(this)));
            json.addProperty("application_type", "1");
            // The whole JSON body travels as one encrypted string under the single field
            // encode_mcaesdata; every request in this class uses that field name.
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json.toString(), "YOUR_AES_KEY", "0123456789ABCDEF"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenterShort(this, "登录失败，请重试");
            return;
        }
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getLogin(map), new IResponseListener<GetUinfoBean>() {
            @Override
            public void onSuccess(GetUinfoBean bean) {
                // Success is the string code 10000; any other code only shows the server's message
                // and leaves the screen open.
                if ("10000".equals(bean.getCode())) {
                    ToastUtil.showCenterShort(LoginActivity.this, "登录成功");
                    SpUtil.setisFirstLogin(true);
                    // Ties Umeng analytics sessions to the signed-in user id.
                    MobclickAgent.onProfileSignIn(bean.getData().getUinfo().getId());
                    // These saves come before saveMemberDeviceJpushid and checkindexsubjectset,
                    // which build their payloads from User.getAppKey and User.getToken.
                    User.saveKey(LoginActivity.this, bean.getData().getKey());
                    User.saveToken(LoginActivity.this, bean.getData().getToken());
                    User.savePortrait(LoginActivity.this, bean.getData().getUinfo().getPortrait());
                    User.saveName(LoginActivity.this, bean.getData().getUinfo().getName());
                    User.saveUserId(LoginActivity.this, bean.getData().getUinfo().getId());
                    saveMemberDeviceJpushid();
                    checkindexsubjectset();
                    // Plain strings are posted on the default EventBus, so subscribers must
                    // compare against these exact texts.
                    EventBus.getDefault().post("loginSuccess");
                    EventBus.getDefault().post("onrefresh");
                    // Runs while both follow-up requests are still pending; checkindexsubjectset
                    // opens its screen from the application context rather than this activity.
                    finish();
                } else {
                    ToastUtil.showCenterShort(LoginActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(LoginActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /*上传极光推送id和设备id*/
    private void saveMemberDeviceJpushid() {
        new PhoneInfoUtils(this);
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // Built by string concatenation rather than JsonObject; system is sent as the fixed
            // string 2.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"device\":\"" + PhoneInfoUtils.getIMEI(this) + "\","
                    + "\"jpushid\":\"" + JPushInterface.getRegistrationID(this) + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\","
                    + "\"system\":\"2\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));
        // Both callbacks are empty, so a failed upload is neither shown nor retried.
        RetrofitClient.request(this, RetrofitClient.createApi().saveMemberDeviceJpushid(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }

    /**
     * 未设置语言等级和兴趣标签时去设置
     */
    private void checkindexsubjectset() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().checkindexsubjectset(map), new IResponseListener<CheckindexsubjectsetBean>() {
            @Override
            public void onSuccess(CheckindexsubjectsetBean data) {
                if ("10000".equals(data.getCode())) {
                    // Opens the tag screen only when both are unset: the language level is empty
                    // and the interest tag list has size 0. Having either one skips it.
                    if (data.getData().getSubjectdata().getLanguagelevel().isEmpty() && data.getData().getSubjectdata().getInteresttag().size() <= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(RendaVanApplication.getContext(), ShequBiaoqianActivity.class, bundle);
                    }
                }
            }

            // Failures are ignored; login has already completed at this point.
            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }
}
