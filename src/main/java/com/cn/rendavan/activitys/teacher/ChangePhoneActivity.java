/*
 * Collects a phone number and a verification code, asks the server to send the code and then check
 * it, and on success passes the number to FmFullMessExtendActivity through its static fields
 * before closing. Each request builds a JSON string by hand, encrypts it with AesEncryptionUtil,
 * and sends it through RetrofitClient as the single map entry encode_mcaesdata. On start, CheckNum
 * fetches the remaining submission count and enables or disables input based on it. Sending a code
 * starts a worker thread that posts a countdown from 60 to 0 to clockHandler on the main thread;
 * onDestroy interrupts that thread and clears any queued ticks. Submitting also requires the terms
 * toggle readstatsu to be on.
 */
package com.cn.rendavan.activitys.teacher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmFullMessExtendActivity;
import com.cn.rendavan.activitys.fm.FmXieYiActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.ShengYuShengHeVo;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;

    /**
     * Holds the phone number: the send and submit checks, CheckCode and getmess all read its
     * trimmed text.
     */
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.chosestatus)
    ImageView chosestatus;
    @BindView(R.id.shengyuenum)
    TextView shengyuenum;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;

    /**
     * Terms toggle: 0 means not accepted and 1 means accepted; the chosestatus image flips it, and
     * it must be 1 before CheckCode runs.
     */
    private int readstatsu=0;
    /**
     * Countdown worker started by startRun, kept so that onDestroy can interrupt it.
     */
    private Thread mThread;
    /**
     * Countdown start; the loop posts 61 values, 60 down to 0, about one second apart.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initdata();
    }

    @OnClick({R.id.title_backIcon,R.id.tv_send, R.id.tv_service, R.id.next,R.id.chosestatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.next:
                // Checks run in the order phone, code, terms, so only the first missing item is
                // reported; the phone length is not checked on this path.
                if (email.getText().toString().trim().isEmpty()){
                    Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show();
                }else if (etCode.getText().toString().trim().isEmpty()){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();

                }else {
                    if (readstatsu==0){
                        Toast.makeText(this,"请先阅读服务条款",Toast.LENGTH_SHORT).show();
                    }else {
                        //发送网络请求校验验证码是否正确
                         CheckCode(etCode.getText().toString().trim());
                    }
                }
                break;
            // Opening the terms screen leaves readstatsu unchanged; acceptance comes only from the
            // toggle.
            case R.id.tv_service:
                // 跳转至协议
                PassagewayHandler.jumpActivity(this, FmXieYiActivity.class);

                break;
            case R.id.chosestatus:
                if (readstatsu==0){
                    // Each tap flips readstatsu and swaps the image to match.
                    chosestatus.setImageResource(R.drawable.fmtongyi);
                    readstatsu=1;
                }else {
                    chosestatus.setImageResource(R.drawable.fmweitongyui);
                    readstatsu=0;
                }

                break;
            case R.id.tv_send:
                // Only the length is checked: any trimmed text of exactly 11 characters requests a
                // code, while 10 characters gives the format toast.
                if (email.getText().toString().trim().isEmpty()){
                    Toast.makeText(this,"请填写手机号码",Toast.LENGTH_SHORT).show();
                }else if (email.getText().toString().trim().length()==11){
                    //发送网络请求获取验证码
                    getmess();
                }else {
                    Toast.makeText(this,"手机号码格式不对",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private void initdata() {
        // CheckNum is called first so that its response can set the phone field and the next
        // button from the remaining count.
        CheckNum();
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // At exactly 11 characters the next button gets its active background and is
                // enabled; other lengths switch it back to the inactive background.
                if(charSequence.length() == 11 ){
                    next.setBackground(getResources().getDrawable(R.drawable.fmnexttrue));
                    next.setEnabled(true);
                }else {
                    next.setBackground(getResources().getDrawable(R.drawable.fmnext));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    private void CheckCode(String s) {
        String mcaesdata = null;
        Map<String, String> map = new HashMap<>();
        try {
            // Request body is the JSON object with signcode, phone and phonecode, built by string
            // concatenation and then encrypted as a whole.
            mcaesdata = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"phone\":\"" +
                    email.getText().toString().trim()+ "\",\"phonecode\":\""+s+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        // All three requests in this class use the same encryption parameters, and only the
        // encrypted string is sent.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(mcaesdata,"R+A3I3Yy29B,M(b5","0123456789ABCDEF");
        map.put("encode_mcaesdata",encode_mcaesdata);
        RetrofitClient.request(this,RetrofitClient.createApi().CheckFmCode(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // Code "10000" means success: the number is handed over through
                // FmFullMessExtendActivity's static succ and phonenumnow before this screen
                // closes; any other code shows the server's message.
                if (data.getCode().equals("10000")){
                    FmFullMessExtendActivity.succ=1;
                    FmFullMessExtendActivity.phonenumnow=email.getText().toString().trim();
                    finish();
                }else {
                    Toast.makeText(ChangePhoneActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ChangePhoneActivity.this,e.getEmsg());
            }
        },true);

    }

    private void getmess() {
        String mcaesdata = null;
        Map<String, String> map = new HashMap<>();
        try {
            mcaesdata = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"phone\":\"" +  email.getText().toString().trim()+ "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(mcaesdata,"R+A3I3Yy29B,M(b5","0123456789ABCDEF");
        map.put("encode_mcaesdata",encode_mcaesdata);
        RetrofitClient.request(this,RetrofitClient.createApi().getFmMess(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if (data.getCode().equals("10000")){
                    // The send button stays disabled until clockHandler receives 0, which blocks a
                    // second request during the countdown.
                    tvSend.setEnabled(false);
                    startRun();
                }else {
                    Toast.makeText(ChangePhoneActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ChangePhoneActivity.this,e.getEmsg());
            }
        },true);

    }


    private void startRun() {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The inclusive bounds give 61 messages, 60 through 0, and each value travels in
                // Message.what, so the handler needs no other payload.
                for (int i = COUNTDOWN_SECONDS; i >= 0; i--) {
                    // Message.obtain takes a message from the shared pool, and sendToTarget queues
                    // it on clockHandler's thread, which is where tvSend may be changed.
                    Message message = Message.obtain(clockHandler, i);
                    message.sendToTarget();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt from onDestroy ends the loop at once, so no more messages
                        // are posted.
                        return;
                    }
                }
            }
        });
        mThread.start();
    }


    /**
     * Created by a field initializer while the activity is constructed on the main thread, so the
     * Handler binds to the main looper and handleMessage runs there.
     */
    private Handler clockHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int countDown = msg.what;
            // Each tick shows the seconds left, for example "42s"; at 0 the label returns to the
            // get-code text and the button becomes clickable and enabled again.
            tvSend.setText(countDown+"s");
            if (countDown == 0) {
                tvSend.setText("获取");
                tvSend.setClickable(true);
                tvSend.setEnabled(true);
            }
        }
    };

//检测剩余审核提交次数
    private void CheckNum() {
        String mcaesdata = null;
        Map<String, String> map = new HashMap<>();
        try {
            // Request body holds signcode plus the app key and token stored by User, encrypted the
            // same way as the other requests.
            mcaesdata = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(this)+ "\",\"token\":\""+User.getToken(this)+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(mcaesdata,"R+A3I3Yy29B,M(b5","0123456789ABCDEF");
        map.put("encode_mcaesdata",encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().onCheckShenHeNum(map), new IResponseListener<ShengYuShengHeVo>() {
            @Override
            public void onSuccess(ShengYuShengHeVo data) {
               if (data.getCode().equals("10000")){
                   // auditsubmitnum arrives as a string. A count above 0, such as "3", enables
                   // next and the phone field and shows 3 in shengyuenum. A count of 0 disables
                   // both and leaves shengyuenum as it was, and a code other than 10000 changes no
                   // views.
                   if (Integer.parseInt(data.getData().getAuditsubmitnum())>0){
                           next.setBackground(getResources().getDrawable(R.drawable.fmnexttrue));
                           next.setEnabled(true);
                           email.setEnabled(true);
                       shengyuenum.setText(data.getData().getAuditsubmitnum());
                   }else {

                       next.setBackground(getResources().getDrawable(R.drawable.fmnext));
                       next.setEnabled(false);
                       email.setEnabled(false);
                   }
               }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ChangePhoneActivity.this, e.getEmsg());
            }
        }, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and soft-left both finish the activity, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The interrupt wakes the countdown thread from its sleep and ends it, and removing
        // callbacks drops ticks already queued, so handleMessage does not run against this
        // destroyed activity's views.
        if (mThread != null) {
            mThread.interrupt();
        }
        clockHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // dp转px  px = dp * (dpi/160);
    private int dpToPx(int dp){
        // Example: 10 dp at density 1.75 is 17.5, plus 0.5 gives 18.0, which the cast turns into
        // 18; the added 0.5 rounds to the nearest pixel.
        float density = getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

}
