/*
 * Registers a new account by phone in three stages. On open, it fetches a picture code from the
 * server, keeps its text in mCode and draws it with Code. The get-code button compares the typed
 * text with mCode, asks the server whether the phone may register, and then requests an SMS code,
 * starting a 60-second countdown on success. The submit button checks the SMS code with the server
 * and, if it is accepted, registers with the password and stores the returned credentials through
 * User. Before closing, it checks the new profile for a language level and interest tags.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.Bean.GetUinfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.Code;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号注册：图形验证码 -> 短信验证码 -> 设置密码
 */
public class RegisterVerificationActivity extends BaseActivity {

    /**
     * The loop counts from this value down to 0 inclusive, so it sends 61 messages, and the last
     * one (0) arrives about 60 seconds after the first.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.register_telInput)
    EditText mobileInput;
    @BindView(R.id.yanzhengma)
    EditText mYanZhengMa;
    @BindView(R.id.yanzhengmacode)
    ImageView mYanzhengmacode;
    @BindView(R.id.register_codeInput)
    EditText codeInput;
    @BindView(R.id.register_codeButton)
    TextView getCodeButton;
    @BindView(R.id.register_passwordInput)
    EditText passwordInput;
    @BindView(R.id.register_uploadButton)
    TextView uploadButton;

    /**
     * Text of the current picture code as sent by the server. It is null until the first fetch
     * succeeds, so isHaveMess fails until then.
     */
    private String mCode;
    /**
     * Sent with the SMS request and the code check; nothing in this class changes it.
     */
    private String country_code = "86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_verification);
        ButterKnife.bind(this);
        titleTitleText.setText("注册");
        // The SMS step needs a picture code, so one is fetched as soon as the screen opens.
        getyanzhengCode();
    }

    @OnClick({R.id.title_backIcon, R.id.yanzhengmacode, R.id.register_codeButton, R.id.register_uploadButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.yanzhengmacode:
                //更换验证码
                getyanzhengCode();
                break;
            case R.id.register_codeButton:
                if (ToastUtil.isFastClick()) {
                    return;
                }
                // Checks run in order (phone length, non-empty picture code, match with mCode),
                // and only the first one that fails is shown.
                if (!isHaveMobile()) {
                    ToastUtil.showCenterShort(this, "请输入手机号");
                } else if (mYanZhengMa.getText().toString().trim().isEmpty()) {
                    ToastUtil.showCenterShort(this, "请输入右侧图形验证码");
                } else if (!isHaveMess()) {
                    ToastUtil.showCenterShort(this, "请输入正确图形验证码");
                } else {
                    getCheckuserPhone();
                }
                break;
            case R.id.register_uploadButton:
                if (ToastUtil.isFastClick()) {
                    return;
                }
                if (!isHaveMobile()) {
                    ToastUtil.showCenterShort(this, "请输入手机号");
                } else if (TextHandler.getText(codeInput).isEmpty()) {
                    ToastUtil.showCenterShort(this, "请输入短信验证码");
                } else if (passwordInput.getText().toString().length() < 6) {
                    ToastUtil.showCenterShort(this, "请设置不少于6位的密码");
                } else {
                    // No local state records that an SMS was sent; whether the code is accepted is
                    // left to the checkcode request.
                    checkcode();
                }
                break;
        }
    }

    private boolean isHaveMobile() {
        // Same rule as login: more than 5 characters, so "123456" passes and "12345" does not.
        return TextHandler.getText(mobileInput).length() > 5;
    }

    private boolean isHaveMess() {
        // Exact, case-sensitive String.equals against the server's text: if mCode is "aB3d", a
        // result of "ab3d" fails.
        return TextHandler.getText(mYanZhengMa).equals(mCode);
    }

    /**
     * 获取图形验证码
     */
    private void getyanzhengCode() {
        Map<String, String> map = new HashMap<>();
        String encodeData = null;
        try {
            // Only signcode is sent; the response's data is the code text itself.
            encodeData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodeData, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getcodenew(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if ("10000".equals(data.getCode())) {
                    // Throws ClassCastException if data is not a String. The same text is both
                    // drawn and kept for the local match.
                    mCode = (String) data.getData();
                    mYanzhengmacode.setImageBitmap(new Code().createBitmap(mCode, RegisterVerificationActivity.this));
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On failure the previous code and its image stay in place.
                ToastUtil.showCenterShort(RegisterVerificationActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * 检查手机号是否可以注册，可以时发送短信验证码
     */
    private void getCheckuserPhone() {
        // Gson leaves null fields out of the JSON by default, so fields not set here, such as
        // country_code, are simply absent.
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            // If signcode() throws, the request still goes out, just without signcode.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBean.phone = TextHandler.getText(mobileInput);
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getCheckuserPhone(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // Only a 10000 reply leads on to getCode, so no SMS is requested for a phone the
                // server refuses.
                if ("10000".equals(data.getCode())) {
                    getCode();
                } else {
                    ToastUtil.showCenterShort(RegisterVerificationActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(RegisterVerificationActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * 获取短信验证码
     */
    private void getCode() {
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBean.phone = TextHandler.getText(mobileInput);
        requestBean.country_code = country_code;
        // Sends the picture code as typed, without trimming.
        requestBean.verify = mYanZhengMa.getText().toString();
        requestBean.application_type = "1";
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getSendNoteNew(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // The server's message is shown for every reply, but only code 10000 starts the
                // countdown.
                ToastUtil.showCenterShort(RegisterVerificationActivity.this, data.getMsg());
                if ("10000".equals(data.getCode())) {
                    startRun();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(RegisterVerificationActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * 校验短信验证码，通过后注册
     */
    private void checkcode() {
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBean.phone = TextHandler.getText(mobileInput);
        requestBean.country_code = country_code;
        // The SMS code is sent as typed, without trimming.
        requestBean.phonecode = codeInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkcode(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                if ("10000".equals(data.getCode())) {
                    // Registration only follows an accepted SMS code; synregisternew reads the
                    // password again at that point rather than carrying it from the click.
                    synregisternew();
                } else {
                    ToastUtil.showCenterShort(RegisterVerificationActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(RegisterVerificationActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    private void synregisternew() {
        new PhoneInfoUtils(this);
        Map<String, String> map = new HashMap<>();
        JsonObject json = new JsonObject();
        try {
            json.addProperty("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        json.addProperty("device", String.valueOf(PhoneInfoUtils.getIMEI(this)));
        json.addProperty("phonetype", String.valueOf(CommonUtils.getHandSetInfo(this)));
        json.addProperty("application_type", "1");
        json.addProperty("phone", TextHandler.getText(mobileInput));
        json.addProperty("password", passwordInput.getText().toString());
        json.addProperty("type", "phone");
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json.toString(), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().synregisternew(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean authData) {
                // Converted by a Gson round trip: the reply is written back to JSON and parsed as
                // GetUinfoBean so its data can be read as typed fields.
                GetUinfoBean bean = new Gson().fromJson(new Gson().toJson(authData), GetUinfoBean.class);
                if ("10000".equals(bean.getCode())) {
                    ToastUtil.showCenterShort(RegisterVerificationActivity.this, "注册成功");
                    // Saved before checkindexsubjectset, which builds its payload from
                    // User.getAppKey and User.getToken.
                    User.saveKey(RegisterVerificationActivity.this, bean.getData().getKey());
                    User.saveToken(RegisterVerificationActivity.this, bean.getData().getToken());
                    User.savePortrait(RegisterVerificationActivity.this, bean.getData().getUinfo().getPortrait());
                    User.saveName(RegisterVerificationActivity.this, bean.getData().getUinfo().getName());
                    User.saveUserId(RegisterVerificationActivity.this, bean.getData().getUinfo().getId());
                    EventBus.getDefault().post("loginSuccess");
                    EventBus.getDefault().post("onrefresh");
                    // Unlike login, this screen stays open until checkindexsubjectset answers;
                    // that callback finishes it on both success and failure.
                    checkindexsubjectset();
                } else {
                    ToastUtil.showCenterShort(RegisterVerificationActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(RegisterVerificationActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * 新用户未设置语言等级和兴趣标签时去设置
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
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().checkindexsubjectset(map), new IResponseListener<CheckindexsubjectsetBean>() {
            @Override
            public void onSuccess(CheckindexsubjectsetBean data) {
                if ("10000".equals(data.getCode())) {
                    // Opens the tag screen only when the language level is empty and the interest
                    // tag list has size 0; having either one skips it.
                    if (data.getData().getSubjectdata().getLanguagelevel().isEmpty() && data.getData().getSubjectdata().getInteresttag().size() <= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(RegisterVerificationActivity.this, ShequBiaoqianActivity.class, bundle);
                    }
                }
                // Runs for every reply code, so the screen closes after the check whether or not
                // the tag screen was opened.
                onFinishActivity();
            }

            @Override
            public void onFail(OkHttpException failuer) {
                onFinishActivity();
            }
        });
    }

    /**
     * 更新倒计时
     */
    private Handler clockHandler = new Handler() {
        @Override
        public void handleMessage(Message clock) {
            // The handler is created during activity construction on the main thread, so it runs
            // there and may touch views. what carries the seconds left: 42 shows "42s", and 0
            // restores the button text and makes it clickable again.
            int time = clock.what;
            getCodeButton.setText(time + "s");
            if (time == 0) {
                getCodeButton.setText("获取");
                getCodeButton.setClickable(true);
            }
        }
    };

    /**
     * Only the latest countdown thread is kept; onDestroy interrupts it.
     */
    private Thread clockThread;

    private void startRun() {
        // The button stays unclickable until the message for 0 arrives, so no second countdown can
        // be started from it in the meantime.
        getCodeButton.setClickable(false);
        clockThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int time = COUNTDOWN_SECONDS; time >= 0; time--) {
                    // The message is posted before the sleep, so 60 shows at once and 0 shows
                    // after 60 sleeps.
                    Message.obtain(clockHandler, time).sendToTarget();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt from onDestroy ends the loop at once, so no further
                        // messages are posted.
                        return;
                    }
                }
            }
        });
        clockThread.start();
    }

    @Override
    protected void onDestroy() {
        if (clockThread != null) {
            // The thread is interrupted first, then removeCallbacksAndMessages(null) drops any
            // countdown message already queued, so handleMessage does not touch views after
            // destruction.
            clockThread.interrupt();
        }
        clockHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
