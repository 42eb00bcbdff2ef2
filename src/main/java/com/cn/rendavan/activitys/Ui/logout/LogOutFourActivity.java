/*
 * Identity-check step of account deletion. It reads a serialized LogOutBean.DataBean from the
 * intent and shows the country code and masked phone. It lets the user request an SMS code, which
 * starts a 60-second countdown on a worker thread feeding clockHandler. Submitting the typed code
 * verifies it with the server, and success yields a ticket. That ticket, with the nickname typed
 * into a confirmation dialog, is sent to delete the account. On success it wipes locally stored
 * user data, stops playback and opens LogOutFiveActivity. Every request is a Gson-serialized
 * BaseRequestBean, AES-encrypted and sent as the single form field encode_mcaesdata.
 */
package com.cn.rendavan.activitys.Ui.logout;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.LogOutBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.PolyvUserClient;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogLogOutTwo;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogOutFourActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tv_cede)
    TextView tv_cede;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.edit_code)
    TextView edit_code;
    /**
     * Countdown worker created by startRun. It is kept so onDestroy can interrupt it.
     */
    private Thread mThread;
    private static final int COUNTDOWN_SECONDS = 60; // 倒计时总时长，例如：60秒
    /**
     * Overwritten in onCreate by the "dataBean" intent extra. It becomes null when that extra is
     * absent, which the send-code branch checks for.
     */
    private LogOutBean.DataBean dataBean = new LogOutBean.DataBean();
    /**
     * Masked form of the phone, used only for display.
     */
    private String phone;
    /**
     * Closes this screen when a flow screen broadcasts "onfinsih", as LogOutFiveActivity does on
     * exit. Any other posted String is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrish(String str) {
        if ("onfinsih".equals(str)) {
            onFinishActivity();

        }
    }


    /**
     * Created on the main thread when the activity is constructed, so ticks sent from the worker
     * are handled on the UI thread. msg.what carries the seconds left: what 42 shows "42s后获取".
     * What 0 replaces that text with the prompt and re-enables the button that a successful send
     * disabled.
     */
    private Handler clockHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int value = msg.what;
            tv_cede.setText(value + "s后获取");
            if (value == 0) {
                tv_cede.setText("获取验证码");
                tv_cede.setClickable(true);
                tv_cede.setEnabled(true);
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Interrupting makes the worker's sleep throw, which ends its loop. Removing all messages
        // then drops ticks already queued, so none update views after destroy.
        if (mThread != null) {
            mThread.interrupt();
        }
        clockHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_four);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        viewLine.setVisibility(View.GONE);
        titleTitleText.setText("验证身份");

        // The account data arrives as a Serializable extra. If the extra is missing, dataBean is
        // null and the phone line stays unset.
        dataBean = (LogOutBean.DataBean) getIntent().getSerializableExtra("dataBean");

        if (dataBean != null && dataBean.getPhone() != null && !"".equals(dataBean.getPhone())) {


           // Masking example: "13812345678" (11 characters) keeps the first 3 and everything from
           // index 7, giving "138****5678". A 6-character "123456" takes the else branch and keeps
           // 2 characters at each end, giving "12****56".
           if (dataBean.getPhone().length() > 7){
               phone = dataBean.getPhone().substring(0, 3)+ "****" +dataBean.getPhone().substring(7, dataBean.getPhone().length());
           }else {
               phone = dataBean.getPhone().substring(0, 2)+ "****" +dataBean.getPhone().substring(dataBean.getPhone().length() - 2, dataBean.getPhone().length());
           }
            // Displayed as "+", the country code, two spaces, then the masked phone.
            tv_phone.setText("+"+dataBean.getCode()+"  " + phone);

        }


    }

    @OnClick({R.id.title_backIcon,  R.id.tv_cede, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tv_cede:

                // Same null and empty guard as onCreate. Without a phone, no code is requested and
                // a toast asks the user to contact support.
                if (dataBean != null && dataBean.getPhone() != null && !"".equals(dataBean.getPhone())) {
                    logOffSendPhoneCode(dataBean.getPhone(), dataBean.getCode());
                } else {
                    ToastUtil.showCenterShort(this, "手机号异常，请联系客服处理！");
                }
                break;
            case R.id.tv_next:
                // Only presence is checked locally, after trimming. The server decides in
                // judgecode whether the code is correct.
                if (edit_code.getText().toString().trim().isEmpty()) {
                    ToastUtil.showCenterShort(this, "请输入验证码");
                } else {
                    judgecode();
                }
                break;
        }
    }

    /**
     * Sends the phone, country code and typed code for verification. On result code "10000", the
     * response data is converted with toString, used as the deletion ticket, and the confirmation
     * dialog opens. Other codes show the server message, and a null model does nothing.
     */
    private void judgecode() {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // Any exception while filling fields is only printed, and the request still goes out with
        // the fields set so far. The other two requests here behave the same way.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.phone = dataBean.getPhone();
            baseRequestBean.country_code = dataBean.getCode();
            baseRequestBean.phonecode = edit_code.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = new Gson().toJson(baseRequestBean);
        // The JSON is encrypted and becomes the only form parameter, encode_mcaesdata. All three
        // requests in this class are built this way.
        String enData = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");

        params.put("encode_mcaesdata", enData);


        RetrofitClient.request(this, RetrofitClient.createApi().logOffCheckPhoneCode(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean model) {
                if (model != null) {


                    if (model.getCode().equals("10000")) {
                        setNext(model.getData().toString());
                    } else {
                        ToastUtil.showCenterShort(LogOutFourActivity.this, model.getMsg());
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(LogOutFourActivity.this, failuer.getEmsg());
            }
        }, true);

    }


    //发送短信
    public void logOffSendPhoneCode(String phone, String countryCode) {

        // Requests an SMS code for the given phone and country code, with application_type fixed
        // to "1".
        Map<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.phone = phone;
            baseRequestBean.country_code = countryCode;
            baseRequestBean.application_type = "1";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = new Gson().toJson(baseRequestBean);
        String enData = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");

        params.put("encode_mcaesdata", enData);


        RetrofitClient.request(this, RetrofitClient.createApi().logOffSendPhoneCode(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean model) {
                if (model != null) {


                    // Only a "10000" result disables the button and starts the countdown. The
                    // server message is toasted whatever the code.
                    if (model.getCode().equals("10000")) {
                        LogOutFourActivity.this.tv_cede.setEnabled(false);
                        startRun();

                    }
                    ToastUtil.showCenterShort(LogOutFourActivity.this, model.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(LogOutFourActivity.this, failuer.getEmsg());
            }
        });

    }

    //弹出注销确认框
    private void setNext(String ticket) {

        // The warning text embeds the account nickname, and the same name is also handed to
        // DialogLogOutTwo.
        String msg = "注销账号会清空所有的信息和数据（若有购买课程，也无法继续学习观看），您真的要注销吗？确认注销请输入您的昵("+dataBean.getName()+")";


        String name = dataBean.getName();
        DialogLogOutTwo layoutconversiontwo = new DialogLogOutTwo(this, "重要提醒", msg,name);
        layoutconversiontwo.setStyle(R.style.ActionSheetDialogStyle);
        // The listener receives the text the user entered in the dialog (showhint). That text is
        // sent together with the ticket from the verification step.
        layoutconversiontwo.setShoreListener(new DialogLogOutTwo.setShoreListener() {
            @Override
            public void setShoreActivity( String showhint) {
               saveMemberLogOff(ticket,showhint);

            }
        });

        layoutconversiontwo.show();
    }

    /**
     * Final deletion request. The server message is always shown, and only result code "10000"
     * continues to local cleanup and navigation. On any other code, the user stays on this screen.
     */
    private void saveMemberLogOff(String ticket,String name) {

        Map<String, String> params = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.name = name;
            baseRequestBean.ticket = ticket;

        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = new Gson().toJson(baseRequestBean);
        String enData = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", enData);


        RetrofitClient.request(this, RetrofitClient.createApi().saveMemberLogOff(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean model) {
                if (model != null) {

                    ToastUtil.showCenterShort(LogOutFourActivity.this, model.getMsg());
                    if (!"10000".equals(model.getCode())) {
                        return;
                    }

                    //清除用户所有数据信息，退出跳转
                    User.logout(LogOutFourActivity.this);
                    // Resets four SpUtil flags to false, overwrites two AppsLocalConfig entries,
                    // then blanks the saved address, birthdate and portrait. A later login
                    // therefore does not see this account's stored values.
                    SpUtil.setWordUnknow(false);
                    SpUtil.setWordMaster(false);
                    SpUtil.setWordCollect(false);
                    SpUtil.setIsNewOldWord(false);
                    AppsLocalConfig.saveConfig(LogOutFourActivity.this, "bangdingtishi", "bangdingtishi", "", 5, true);

                    AppsLocalConfig.saveConfig(LogOutFourActivity.this, "quxiaobangding", "quxiaobangding", "", 5, true);
                    //清除地址，生日及头像等信息
                    User.saveAddress(LogOutFourActivity.this, "");
                    User.saveBirthdate(LogOutFourActivity.this, "");
                    User.savePortrait(LogOutFourActivity.this, "");



                    MobclickAgent.onProfileSignOff();
                    // MusicServer.musicUtil is a static that may be null. Playback is stopped only
                    // when a player exists and is playing. The key is cleared whenever musicUtil
                    // exists.
                    if (null != MusicServer.musicUtil) {
                        if (null != MusicServer.musicUtil.getmMediaPlayer() && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                            MusicServer.musicUtil.getmMediaPlayer().stop();
                        }
                        MusicServer.musicUtil.setkey("");
                    }

                    PolyvUserClient.getInstance().logout(LogOutFourActivity.this);


                    // The final screen is opened before this one finishes.
                    PassagewayHandler.jumpActivity(LogOutFourActivity.this, LogOutFiveActivity.class);
                    onFinishActivity();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(LogOutFourActivity.this, failuer.getEmsg());
            }
        });

    }
    /**
     * Sends one message per second from 60 down to 0, which is 61 ticks over about 60 seconds.
     * mThread.sleep resolves to the static Thread.sleep, so it pauses the worker itself. An
     * interrupt during sleep ends the loop early.
     */
    private void startRun() {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int index = COUNTDOWN_SECONDS; index >= 0; index--) {
                    // Message.obtain with clockHandler as target puts the seconds left in what.
                    // sendToTarget queues it on the main thread.
                    Message msg = Message.obtain(clockHandler, index);
                    msg.sendToTarget();
                    try {
                        mThread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        mThread.start();
    }
}
