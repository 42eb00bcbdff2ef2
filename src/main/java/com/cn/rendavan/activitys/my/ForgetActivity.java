/*
 * Resets a password in three steps. First, a picture code is fetched from the server and drawn
 * locally. Next, an SMS code is requested once the phone and picture code pass local checks.
 * Finally, a request sends the phone, SMS code and new password. Each request AES-encrypts a JSON
 * payload into the encode_mcaesdata field. After the SMS request succeeds, a background thread
 * counts down once per second and posts each remaining second to a main-thread handler. That
 * handler relabels the button and re-enables it at zero. onDestroy interrupts the thread and drops
 * its queued messages.
 */
package com.cn.rendavan.activitys.my;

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
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.Code;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：图形验证码 -> 短信验证码 -> 设置新密码
 */
public class ForgetActivity extends BaseActivity {

    /**
     * The thread posts 61 values, 60 down to 0, one second apart, so the button is re-enabled
     * about 60 seconds after the SMS is sent.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.forget_telInput)
    EditText mobileInput;
    @BindView(R.id.yanzhengma)
    EditText mYanZhengMa;
    @BindView(R.id.yanzhengmacode)
    ImageView mYanzhengmacode;
    @BindView(R.id.forget_codeInput)
    EditText codeInput;
    @BindView(R.id.forget_codeButton)
    TextView getCodeButton;
    @BindView(R.id.forget_passwordInput)
    EditText passwordInput;
    @BindView(R.id.forget_passwordAgainInput)
    EditText passwordAgainInput;
    @BindView(R.id.forget_uploadButton)
    TextView uploadButton;

    /**
     * The picture code text from the server, compared exactly with the user's entry. It is null
     * until the first fetch succeeds, so the picture-code check fails before that.
     */
    private String mCode;
    /**
     * Fixed country code sent with both the SMS and the reset requests.
     */
    private String country_code = "86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        titleTitleText.setText("找回密码");
        // A picture code is loaded on open; tapping the image loads a new one.
        getyanzhengCode();
    }

    @OnClick({R.id.title_backIcon, R.id.yanzhengmacode, R.id.forget_codeButton, R.id.forget_uploadButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.yanzhengmacode:
                //更换验证码
                getyanzhengCode();
                break;
            case R.id.forget_codeButton:
                if (ToastUtil.isFastClick()) {
                    return;
                }
                // Checks run in order and only the first failure is shown; the SMS request goes
                // out only when all of them pass.
                if (!isHaveMobile()) {
                    ToastUtil.showCenterShort(this, "请输入手机号");
                } else if (mYanZhengMa.getText().toString().trim().isEmpty()) {
                    ToastUtil.showCenterShort(this, "请输入右侧图形验证码");
                } else if (!isHaveMess()) {
                    ToastUtil.showCenterShort(this, "请输入正确图形验证码");
                } else {
                    getCode();
                }
                break;
            case R.id.forget_uploadButton:
                if (ToastUtil.isFastClick()) {
                    return;
                }
                if (!isHaveMobile()) {
                    ToastUtil.showCenterShort(this, "请输入手机号");
                } else if (TextHandler.getText(codeInput).isEmpty()) {
                    ToastUtil.showCenterShort(this, "请输入短信验证码");
                } else if (passwordInput.getText().toString().length() < 6) {
                    ToastUtil.showCenterShort(this, "请设置不少于6位的密码");
                } else if (!passwordInput.getText().toString().equals(passwordAgainInput.getText().toString())) {
                    ToastUtil.showCenterShort(this, "两次输入的密码不一致");
                } else {
                    getLostPaseword();
                }
                break;
        }
    }

    private boolean isHaveMobile() {
        // Only a length check: more than 5 characters, so "12345" fails and "123456" passes;
        // digits are not verified.
        return TextHandler.getText(mobileInput).length() > 5;
    }

    private boolean isHaveMess() {
        // Every character, including case, must match the server's text, so fetching a new picture
        // code invalidates what was typed.
        return TextHandler.getText(mYanZhengMa).equals(mCode);
    }

    /**
     * 获取图形验证码
     */
    private void getyanzhengCode() {
        Map<String, String> map = new HashMap<>();
        String encodeData = null;
        try {
            encodeData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodeData, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getcodenew(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // A reply other than "10000" is ignored, leaving the previous code and image in
                // place.
                if ("10000".equals(data.getCode())) {
                    // The data payload is cast to String, so the reply must carry the code as
                    // text.
                    mCode = (String) data.getData();
                    mYanzhengmacode.setImageBitmap(new Code().createBitmap(mCode, ForgetActivity.this));
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ForgetActivity.this, failuer.getEmsg());
            }
        });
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
        // The picture code is also sent to the server, untrimmed, alongside the phone.
        requestBean.verify = mYanZhengMa.getText().toString();
        requestBean.application_type = "1";
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getSendMessageNew(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // The server message is shown on every reply, but the countdown starts only on
                // "10000", so a refused send leaves the button usable.
                ToastUtil.showCenterShort(ForgetActivity.this, data.getMsg());
                if ("10000".equals(data.getCode())) {
                    startRun();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ForgetActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * 用短信验证码设置新密码
     */
    private void getLostPaseword() {
        Map<String, String> map = new HashMap<>();
        // JsonObject escapes the values it holds, so a password containing quotes still yields
        // valid JSON.
        JsonObject json = new JsonObject();
        try {
            json.addProperty("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        json.addProperty("phone", TextHandler.getText(mobileInput));
        json.addProperty("country_code", country_code);
        json.addProperty("phonecode", codeInput.getText().toString());
        json.addProperty("password", passwordInput.getText().toString());
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json.toString(), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getLostPaseword(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                ToastUtil.showCenterShort(ForgetActivity.this, data.getMsg());
                // On success the screen closes; on failure the inputs stay for another try.
                if ("10000".equals(data.getCode())) {
                    onFinishActivity();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ForgetActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * 更新倒计时
     */
    private Handler clockHandler = new Handler() {
        @Override
        public void handleMessage(Message clock) {
            // Built as a field while the activity is constructed on the main thread, so
            // handleMessage runs on the UI thread; what carries the seconds left.
            int time = clock.what;
            getCodeButton.setText(time + "s");
            // At zero the "0s" label is immediately replaced and taps are accepted again.
            if (time == 0) {
                getCodeButton.setText("获取");
                getCodeButton.setClickable(true);
            }
        }
    };

    private Thread clockThread;

    private void startRun() {
        // Disabling clicks keeps a second countdown thread from being started while one is
        // running.
        getCodeButton.setClickable(false);
        clockThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int time = COUNTDOWN_SECONDS; time >= 0; time--) {
                    // Each value is posted before sleeping, so 60 shows at once and 0 arrives
                    // after 60 seconds.
                    Message.obtain(clockHandler, time).sendToTarget();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt from onDestroy ends the loop quietly.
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
            clockThread.interrupt();
        }
        // Clears values already queued so the handler does not touch the views of a destroyed
        // screen.
        clockHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
