/*
 * Binds a phone number in two steps: the user enters an 11-character number and requests a code,
 * then enters a 4-character code and submits it for the server to check. Both requests build a
 * JSON string, encrypt it with AesEncryptionUtil, send it under the single form key
 * encode_mcaesdata through RetrofitClient, and treat response code "10000" as success. The next
 * button is enabled only while the code has length 4, the phone has length 11 and readstatsu is 1,
 * and every text watcher and agreement toggle recomputes that state. A successful code request
 * starts a background countdown thread that posts the remaining seconds to clockHandler on the
 * main thread, and onDestroy interrupts it and clears queued messages. After verification the
 * number goes back either as an activity result or through static fields on
 * FmFullMessExtendActivity, chosen by the flag extra.
 */
package com.cn.rendavan.activitys.fm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.DataEditActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class FmPhoneGetMessActivity extends BaseActivity {
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.phone)
    private EditText mPhoneEditext;
    @ViewInject(R.id.email)
    private EditText mEmailEditext;
    @ViewInject(R.id.next)
    private TextView mNext;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.shengming)
    private TextView mShengMing;
    @ViewInject(R.id.woyiyuedu)
    private TextView mWoYiYueDu;
    @ViewInject(R.id.getmess)
    private TextView mGetmess;
    @ViewInject(R.id.chosestatus)
    private ImageView mchosestatus;
    /**
     * Agreement checkbox state, 0 for unchecked and 1 for checked; it is the third condition for
     * enabling mNext and is checked again in the next button's click handler.
     */
    private int readstatsu=0;
    private LoadDialog mDialog;
    /**
     * Countdown worker created by startRun and kept so onDestroy can interrupt it; each successful
     * code request replaces it with a new thread.
     */
    private Thread mThread;
    /**
     * Starting value of the countdown; startRun counts from it down to 0 inclusive, so 61 messages
     * are posted one second apart.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Set from the intent extra flag in initdata; value 5 makes CheckCode return the phone through
     * setResult, and any other value writes the static fields on FmFullMessExtendActivity.
     */
    int flag=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//解决输入框自动获取焦点键盘弹出的问题
        setContentView(R.layout.fm_phonemess_layout);
        ViewUtils.inject(this);
        mDialog=new LoadDialog(this, R.style.DialogTheme);//初始化dialog
        mTitleText.setText("绑定手机号");//设置抬头
        // Starts disabled because both inputs are empty and the agreement is unchecked; only the
        // watchers and toggles below enable it.
        mNext.setEnabled(false);
        initdata();
        initOnclick();
    }

    private void initOnclick() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShengMing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the statement text only ever checks the agreement and never unchecks
                // it, then re-evaluates mNext, and it always opens FmXieYiActivity, even when the
                // agreement is already checked.
                if(readstatsu==0){
                    mchosestatus.setImageResource(R.drawable.fmtongyi);
                    readstatsu =1;
                    if(mEmailEditext.getText().toString().length() == 4
                            &&mPhoneEditext.getText().toString().length()==11){
                        mNext.setBackground(getResources().getDrawable(R.drawable.fmnexttrue));
                        mNext.setEnabled(true);
                    }else {
                        mNext.setBackground(getResources().getDrawable(R.drawable.fmnext));
                        mNext.setEnabled(false);
                    }
                }
                PassagewayHandler.jumpActivity(FmPhoneGetMessActivity.this, FmXieYiActivity.class);
            }
        });
        mWoYiYueDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the agreement. Checking re-evaluates mNext against lengths 4 and 11, and
                // unchecking always disables it; the mchosestatus listener below repeats the same
                // logic.
                if(readstatsu==0){
                    mchosestatus.setImageResource(R.drawable.fmtongyi);
                    readstatsu =1;
                    if(mEmailEditext.getText().toString().length() == 4
                            &&mPhoneEditext.getText().toString().length()==11){
                        mNext.setBackground(getResources().getDrawable(R.drawable.fmnexttrue));
                        mNext.setEnabled(true);
                    }else {
                        mNext.setBackground(getResources().getDrawable(R.drawable.fmnext));
                        mNext.setEnabled(false);
                    }
                }else {
                    mNext.setBackground(getResources().getDrawable(R.drawable.fmnext));
                    mNext.setEnabled(false);
                    mchosestatus.setImageResource(R.drawable.fmweitongyui);
                    readstatsu =0;

                }
            }
        });
        mGetmess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a trimmed length of exactly 11 sends a request; for example "138 0000" is
                // not empty but has length 8, so the format toast is shown and nothing is sent.
                if(mPhoneEditext.getText().toString().trim().isEmpty()){
                    Toast.makeText(FmPhoneGetMessActivity.this, "请填写手机号码", Toast.LENGTH_SHORT).show();
                }else if(mPhoneEditext.getText().toString().trim().length()==11){
                    getmess();
                }else{
                    Toast.makeText(FmPhoneGetMessActivity.this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mEmailEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing the fourth digit while the phone has 11 characters and the
                // agreement is checked enables mNext, and deleting any digit disables it again.
                if(s.toString().length() == 4
                        &&mPhoneEditext.getText().toString().trim().length()==11&&readstatsu==1){
                    mNext.setBackground(getResources().getDrawable(R.drawable.fmnexttrue));
                    mNext.setEnabled(true);
                }else {
                    mNext.setBackground(getResources().getDrawable(R.drawable.fmnext));
                    mNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPhoneEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs whenever the field holds exactly one character after a change and switches
                // the get-code label colour; nothing here switches it back.
                if(s.length()==1){
                    mGetmess.setTextColor(getResources().getColor(R.color.lanseziti));
                }
                if(s.toString().length() == 11
                       &&mEmailEditext.getText().toString().trim().length()==4&&readstatsu==1 ){
                        mNext.setBackground(getResources().getDrawable(R.drawable.fmnexttrue));
                        mNext.setEnabled(true);
                }else {
                    mNext.setBackground(getResources().getDrawable(R.drawable.fmnext));
                    mNext.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order: phone empty, code empty, agreement unchecked. The server call
                // is made only when all three pass.
                if(mPhoneEditext.getText().toString().trim().isEmpty()){
                    Toast.makeText(FmPhoneGetMessActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }else if (mEmailEditext.getText().toString().trim().isEmpty()){
                    Toast.makeText(FmPhoneGetMessActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                }else if(readstatsu ==0 ){
                    Toast.makeText(FmPhoneGetMessActivity.this, "请先阅读服务条款", Toast.LENGTH_SHORT).show();
                }else{
                    //能进来要先验证验证码是否正确，在添加电话信息
                    CheckCode(mEmailEditext.getText().toString().trim());
                }

            }
        });
        mchosestatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(readstatsu==0){
                    mchosestatus.setImageResource(R.drawable.fmtongyi);
                    readstatsu =1;
                    if(mEmailEditext.getText().toString().length() == 4
                            &&mPhoneEditext.getText().toString().length()==11){
                        mNext.setBackground(getResources().getDrawable(R.drawable.fmnexttrue));
                        mNext.setEnabled(true);
                    }else {
                        mNext.setBackground(getResources().getDrawable(R.drawable.fmnext));
                        mNext.setEnabled(false);
                    }
                }else {
                    mNext.setBackground(getResources().getDrawable(R.drawable.fmnext));
                    mNext.setEnabled(false);
                    mchosestatus.setImageResource(R.drawable.fmweitongyui);
                    readstatsu =0;

                }
            }
        });
    }

    private void initdata() {

        // Defaults to 0 when the extra is absent, which selects the static-field path in
        // CheckCode.
        flag=getIntent().getIntExtra("flag",0);
    }

    private void CheckCode(final String phoneCode) {
        // Sends {signcode, phone, phonecode} to CheckFmCode. The trimmed phone is read from the
        // field at send time and read again on success.
        Map<String, String> map = new HashMap<>();
        String json = null;
        // If signcode() throws, the stack trace is printed and json stays null, and it is still
        // passed to encrypt.
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"phone\":\""+mPhoneEditext.getText().toString().trim()+"\"," +
                    "\"phonecode\":\""+phoneCode+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));// encrypt()加密
        // Any code other than "10000" shows the server message and leaves the screen open for
        // another attempt.
        RetrofitClient.request(FmPhoneGetMessActivity.this, RetrofitClient.createApi().CheckFmCode(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if (response.getCode().equals("10000")) {
                    // With flag 5 the phone goes back in an Intent extra under key phone with
                    // result code 5, for the caller's onActivityResult.
                    if(flag==5){
                        Intent intent = new Intent(FmPhoneGetMessActivity.this, DataEditActivity.class).putExtra("phone",mPhoneEditext.getText().toString().trim());
                        setResult(5,intent);
                        finish();
                    }else {
                        // Otherwise succ is set to 1 and the phone is written into static fields
                        // of FmFullMessExtendActivity, shared state that outlives this screen.
                        FmFullMessExtendActivity.succ =1;
                        FmFullMessExtendActivity.phonenumnow = mPhoneEditext.getText().toString().trim();
                        finish();
                    }
                }else {
                    Toast.makeText(FmPhoneGetMessActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmPhoneGetMessActivity.this, e.getEmsg());
            }
        },true);
    }

    /**
     * Requests a code for the trimmed phone through getFmMess with an encrypted {signcode, phone}
     * body; if the request fails, the button stays clickable.
     */
    private void getmess() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"phone\":\""+mPhoneEditext.getText().toString().trim()+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));// encrypt()加密
        RetrofitClient.request(FmPhoneGetMessActivity.this, RetrofitClient.createApi().getFmMess(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if (response.getCode().equals("10000")) {
                    // Disabled here and re-enabled only by clockHandler when the count reaches 0,
                    // which blocks repeat requests for about 60 seconds.
                    mGetmess.setEnabled(false);
                    startRun();//倒计时
                }else {
                    Toast.makeText(FmPhoneGetMessActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmPhoneGetMessActivity.this, e.getEmsg());
            }
        },true);
    }

    private void startRun() {//开始倒计时
        // The thread sleeps one second between messages, and each message's what field carries the
        // remaining seconds, for example 60, 59, and so on down to 0.
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int second = COUNTDOWN_SECONDS; second >= 0; second--) {
                    Message.obtain(clockHandler, second).sendToTarget();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        mThread.start();
    }

    //倒计时处理
    @SuppressLint("HandlerLeak")
    private Handler clockHandler = new Handler() {
        // The handler is created as a field while the activity is built on the UI thread, so it
        // runs on the main looper and may update views. It shows values such as "42s", and at 0 it
        // restores the label and re-enables the button.
        @Override
        public void handleMessage(Message msg) {
            int counter = msg.what;
            mGetmess.setText(counter + "s");
            if (counter == 0) {
                mGetmess.setText("获取");
                mGetmess.setClickable(true);
                mGetmess.setEnabled(true);
            }
        }
    };
    @Override
    protected void onDestroy() {
        if (mThread != null) {
            mThread.interrupt();
        }
        // Removes countdown messages already queued so handleMessage does not run after the
        // activity is destroyed.
        clockHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and soft-left both finish the activity, and the event is still passed to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
