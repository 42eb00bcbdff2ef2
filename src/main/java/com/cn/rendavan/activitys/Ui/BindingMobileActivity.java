/*
 * Drives a screen that binds a phone number using an openid, nickname, portrait, type and tip text
 * received as intent extras. The user enters a phone number and an image captcha issued by the
 * server, then asks for an SMS code through getCode. Binding then chains three requests: checkcode
 * verifies the SMS code, synregisternew registers and stores the returned key, token and profile,
 * and checkindexsubjectset decides whether to open ShequBiaoqianActivity before finishing. Every
 * request body is JSON, AES-encrypted into a single "encode_mcaesdata" form field. The dialing
 * code chosen in the area picker comes back through EventBus into country_code, and a worker
 * thread counts the SMS button down through clockHandler on the main thread.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.Bean.GetUinfoBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.easybar.CitySortModel;
import com.cn.rendavan.activitys.Ui.easybar.Country;
import com.cn.rendavan.activitys.Ui.easybar.EasySideBarBuilder;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.DialogBindMob;
import com.cn.rendavan.fmdownlodfile.util.GsonUtil;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.Code;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.USerInfcVo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingMobileActivity extends BaseActivity {

    /**
     * Message code for mHandler; a message with this code carries an SMS code string in obj.
     */
    public static final int MSG_RECEIVED_CODE = 1;
    /**
     * Start value of the countdown; the loop runs from 60 down to 0 inclusive, so it sends 61
     * ticks about one second apart.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * Starts as "0" and becomes "1" once the server accepts an SMS send request in getCode.
     */
    private String mBangDingZhuangTai = "0";

    @ViewInject(R.id.title_backIcon)
    public ImageView backIcon;

    @ViewInject(R.id.bindingMobile_uploadButton)
    private TextView mBangDingBtn;
    @ViewInject(R.id.bindingMobile_codeButton)
    private TextView getCodeButton;
    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    @ViewInject(R.id.viewLine)
    public View viewLine;

    @ViewInject(R.id.bindingMobile_telInput)
    private EditText mobileInput;
    @ViewInject(R.id.bindingMobile_codeInput)
    private EditText codeInput;
    @ViewInject(R.id.yanzhengma)
    private EditText mYanZhengMa;
    @ViewInject(R.id.yanzhengmacode)
    private ImageView mYanzhengmacode;
    @ViewInject(R.id.erro)
    private ImageView mDelete;
    @ViewInject(R.id.jinggao)
    private ImageView mJIngGao;
    /**
     * Agreement consent box; the click handling reads its selected state, not its checked state.
     */
    @ViewInject(R.id.checkBox)
    private CheckBox checkBox;
    private USerInfcVo mUser;
    /**
     * Captcha text last returned by the server; it is null until the first getyanzhengCode
     * succeeds, and isHaveMess compares the user's input with it.
     */
    private String mCode;
    @ViewInject(R.id.ll_area_code)
    private LinearLayout ll_area_code;
    @ViewInject(R.id.tv_area_code)
    private TextView tv_area_code;


    /**
     * This handler is built while the activity is constructed on the main thread, so it handles
     * its messages there; the obj of a MSG_RECEIVED_CODE message must be a String, which is
     * written into the SMS code field.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RECEIVED_CODE) {
                String smsCode = (String) msg.obj;
                codeInput.setText(smsCode);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so a destroyed activity no longer receives
        // area-code events.
        EventBus.getDefault().unregister(this);
        if (countdownThread != null) {
            // Interrupting wakes the sleeping countdown loop, which catches InterruptedException
            // and returns.
            countdownThread.interrupt();
        }
        // Drops ticks that are already queued, so no button text is set after the screen is gone.
        clockHandler.removeCallbacksAndMessages(null);



    }

    @ViewInject(R.id.tvContext)
    private TextView tvContext;
    /**
     * A single empty entry, passed to the area picker as its index items.
     */
    private final String[] mIndexItems = {""};
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;
    /**
     * Tip text from the "msg" extra, shown in tv_tip.
     */
    String msg;
    private String type;
    private String pid;
    private String name;
    private String iameg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_mobile);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);

        // synregisternew sends these extras unchanged; a missing extra is null here and becomes
        // the text "null" there through String.valueOf.
        type = getIntent().getStringExtra("type");
        msg = getIntent().getStringExtra("msg");
        pid = getIntent().getStringExtra("pid");
        name = getIntent().getStringExtra("name");
        iameg = getIntent().getStringExtra("image");
        tv_tip.setText(msg);
        initActivity();
        showTextColor();

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that ToastUtil judges to come too soon after the previous one.
                if (ToastUtil.isFastClick()){
                    return;
                }
                // The checks run in order and stop at the first failure: the phone needs at least
                // 6 characters, the captcha field must not be empty, and the captcha must equal
                // mCode.
                if (!isHaveMobile()) {
                    ToastUtil.showCenterShort(BindingMobileActivity.this,"请输入手机号");
                }
                else if (mYanZhengMa.getText().toString().trim().isEmpty()) {
                    ToastUtil.showCenterShort(BindingMobileActivity.this,"请输入右侧图形验证码");
                }
                else if (!isHaveMess()) {
                    ToastUtil.showCenterShort(BindingMobileActivity.this,"请输入正确图形验证码");
                }
                else  if (isHaveMobile()&&isHaveMess())
                {
                    getCode();

                // The keyboard is hidden only when an SMS request was actually sent.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


                imm.hideSoftInputFromWindow(mobileInput.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });
    }

    private void showTextColor() {

        // Builds the consent sentence in which two bracketed document titles are clickable and
        // open WebContentActivity with a title and URL.
        SpannableString spannableString = new SpannableString("首次登录会自动创建新账号，且代表同意《星河外语学院用户协议》和《星河外语学院隐私政策》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) { //设置文字的单击事件
                Intent intent = new Intent(BindingMobileActivity.this, WebContentActivity.class);
                intent.putExtra("title", "星河外语学院用户协议");
                intent.putExtra("URL", "http://www.app-site.example/registerprotocol.html");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) { //设置文字的颜色
                ds.setColor(ContextCompat.getColor(BindingMobileActivity.this, R.color.bule_41ACFF));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // Offsets 18 to 30 cover characters 18 through 29, which is the first bracketed title
        // including its brackets; character 30, between the two titles, stays plain text.
        spannableString.setSpan(clickableSpan1, 18, 30, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) { //设置文字的单击事件
                //跳转到隐私声明
                Intent intent = new Intent(BindingMobileActivity.this, WebContentActivity.class);
                intent.putExtra("title", "星河外语学院隐私声明");
                intent.putExtra("URL", "http://www.app-site.example/secretstatement.html");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) { //设置文字的颜色
                ds.setColor(ContextCompat.getColor(BindingMobileActivity.this, R.color.bule_41ACFF));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // Offsets 31 to 43 cover characters 31 through 42, which is the second bracketed title
        // running to the end of the 43-character string.
        spannableString.setSpan(clickableSpan2, 31, 43, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Taps on the ClickableSpans reach their onClick only because of the LinkMovementMethod
        // set below.
        tvContext.setText(spannableString);
        //使链接可点击
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initActivity() {
        //解析国家/地区数据
        List<Country> countries = GsonUtil.gsonToList(BaseFileUtil.getFromAssets("code.json"), Country.class);
        if (countries != null && countries.size() > 0) {
            DataBaseUtil.cacheCountry(countries);
        }
        // 隐藏顶部分割线
        viewLine.setVisibility(View.GONE);
        // 设置标题
        titleText.setText("");
        // 隐藏返回按钮
        backIcon.setVisibility(View.INVISIBLE);
        // Loads the first image captcha, so that mCode is set and isHaveMess can pass.
        getyanzhengCode();

        // 监听手机号输入事件
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows both the clear icon and the warning icon; empty text hides both.
                if (s.length() > 0) {

                    mDelete.setVisibility(View.VISIBLE);
                    mJIngGao.setVisibility(View.VISIBLE);
                } else {

                    mDelete.setVisibility(View.GONE);
                    mJIngGao.setVisibility(View.GONE);
                }


                // Above 5 characters, the length that isHaveMobile accepts, the warning hides
                // again; for example, 3 characters show both icons and 6 characters show only the
                // clear icon.
                if (mobileInput.getText().toString().length() > 5) {
                    mJIngGao.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除数据
                if (mobileInput.getText().toString().length() > 0) {
                    mobileInput.setText("");
                    // Puts the cursor at the start of the emptied field; the watcher above then
                    // hides both icons.
                    mobileInput.setSelection(0);
                }


            }
        });
        // 验证码输入状态监听事件
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        final Drawable drawableleft = getResources().getDrawable(R.mipmap.icon_choose);
        // setCompoundDrawables draws using the bounds already set on a drawable, so each drawable
        // gets its minimum size here.
        drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(),
                drawableleft.getMinimumHeight());
        final Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_choose_bindmob);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                drawableRight.getMinimumHeight());
        // The box starts unchecked and unselected with the unchecked icon, so the checked state,
        // the selected state and the icon agree.
        checkBox.setChecked(false);
        checkBox.setSelected(false);
        checkBox.setCompoundDrawables(drawableleft,null,null,null);
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox check = (CheckBox)view;
                // CompoundButton toggles its checked state before it calls this listener, so the
                // code reads isSelected as the state before the tap, then sets checked, selected
                // and the icon to the opposite of that state.
                if(check.isSelected()){
                    checkBox.setChecked(false);					checkBox.setSelected(false);
                    checkBox.setCompoundDrawables(drawableleft,null,null,null);
                }else{
                    checkBox.setChecked(true);
                    checkBox.setSelected(true);
                    checkBox.setCompoundDrawables(drawableRight,null,null,null);

                }
            }});



        //更换验证码
        mYanzhengmacode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new captcha replaces mCode, so any captcha typed earlier no longer matches.
                getyanzhengCode();
            }

        });
        // 后退按钮监听事件
        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();

            }
        });
        // 绑定按钮监听事件
        mBangDingBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToastUtil.isFastClick()){
                    return;
                }

                // With consent given, the checks run in order: phone length, captcha entered,
                // captcha matches, SMS code entered; the first failure shows its toast and
                // returns.
                if (checkBox.isChecked()) {
                    if (!isHaveMobile()) {
                        ToastUtil.showCenterShort(BindingMobileActivity.this,"请输入手机号");
                        return;
                    }

                    if (mYanZhengMa.getText().toString().trim().isEmpty()) {
                        ToastUtil.showCenterShort(BindingMobileActivity.this,"请输入右侧图形验证码");
                        return;
                    }

                    if (!isHaveMess()) {
                        ToastUtil.showCenterShort(BindingMobileActivity.this,"请输入正确图形验证码");
                        return;
                    }
                    if (!isHaveCode()) {
                        ToastUtil.showCenterShort(BindingMobileActivity.this,"请输入短信验证码");
                        return;
                    }
                    //请求检查短信验证码
                    checkcode();
                } else {
                    // Without consent, a dialog is shown; its callback marks the box as checked
                    // and selected with the checked icon, but it does not resubmit, so the user
                    // must tap bind again.
                    DialogBindMob dialogBindMob = new DialogBindMob(BindingMobileActivity.this);
                    dialogBindMob.setStyle(R.style.ActionSheetDialogStyle);
                    dialogBindMob.setShoreListener(new DialogBindMob.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            checkBox.setChecked(true);					    checkBox.setSelected(true);
                            checkBox.setCompoundDrawables(drawableRight,null,null,null);				    }
                    });
                    dialogBindMob.show();
                }
            }
        });
        ll_area_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four hot entries carry the dialing codes 86, 852, 853 and 886, all with sort
                // letter "z"; the user's pick comes back through onEvent.
                ArrayList<CitySortModel> mModels = new ArrayList<>();
                CitySortModel citySortModel1 = new CitySortModel("中国", 86L, "z");
                CitySortModel citySortModel2 = new CitySortModel("中国香港", 852L, "z");
                CitySortModel citySortModel3 = new CitySortModel("中国澳门", 853L, "z");
                CitySortModel citySortModel4 = new CitySortModel("中国台湾", 886L, "z");
                mModels.add(citySortModel1);
                mModels.add(citySortModel2);
                mModels.add(citySortModel3);
                mModels.add(citySortModel4);
                new EasySideBarBuilder(BindingMobileActivity.this)
                        .setTitle("城市选择")
                        .setIndexColor(0xff41ACFF)
                        .setHotCityList(mModels)
                        .setIndexHome(1)
                        .setIndexItems(mIndexItems)
                        .setLocationCity("广州")
                        .setMaxOffset(60)
                        .start();
            }
        });

    }
    /**
     * Asks the server to verify the SMS code; the response code "10000" continues to
     * synregisternew, any other code shows the server's message, and a null response does nothing.
     */
    private void checkcode() {

        Map<String, String> encode_data_map = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();


        // If signcode() throws, the fields after it stay unset, but the request is still sent.
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.phone = TextHandler.getText(mobileInput);
            // country_code is "86" unless the area picker has changed it.
            requestBean.country_code = country_code;
            requestBean.phonecode =  codeInput.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();

        String data = gson.toJson(requestBean);
        // The bean is serialized to JSON with Gson and AES-encrypted with fixed key and IV strings
        // into the one form field that every request in this class uses.
        encode_data_map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkcode(encode_data_map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {

                if (data != null) {
                    // "10000" is the success code that every response handler in this class tests.
                    if (data.getCode().equals("10000")) {
                        // 用户登录
                        synregisternew();
                    } else {
                        MessageHandler.showToast(BindingMobileActivity.this, data.getMsg());
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(BindingMobileActivity.this, failuer.getEmsg());
            }
        },true);


    }

    /**
     * 获取图形验证码
     */
    private void getyanzhengCode() {

        // The body holds only the signcode, built by string concatenation; if signcode() throws,
        // encodeData stays null and that null is what gets encrypted.
        Map<String, String> encode_data_map = new HashMap<>();
        String encodeData = null;
        try {
            encodeData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        encode_data_map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodeData, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getcodenew(encode_data_map), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean data) {
                if (data != null) {
                    if (data.getCode().equals("10000")) {
                        // The server returns captcha text rather than an image; it is stored in
                        // mCode and drawn locally by Code.createBitmap, so the picture and the
                        // value that isHaveMess compares come from one string.
                        mCode = (String) data.getData();

                        Code code = new Code();
                        mYanzhengmacode.setImageBitmap(code.createBitmap(mCode, BindingMobileActivity.this));
                    }
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(BindingMobileActivity.this, failuer.getEmsg());
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event (repeat count 0) finishes the screen through
        // onFinishActivity; repeats from a held key are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 重写系统返回事件
            onFinishActivity();

        }
        // Returns false for every key, back included, and never calls super.onKeyDown.
        return false;
    }



    /**
     * 判断是否已输入验证码
     */
    private boolean isHaveCode() {
        // Only checks that the field is not empty; the server judges the SMS code itself in
        // checkcode.
        return TextHandler.getText(codeInput).length() > 0 ? true : false;
    }

    private boolean isHaveMess() {
        // An exact, case-sensitive comparison with mCode; it returns false while mCode is null.
        return TextHandler.getText(mYanZhengMa).equals(mCode) ? true : false;
    }

    /**
     * 判断是否已输入手机
     */
    private boolean isHaveMobile() {
        // Accepts 6 or more characters with no format check; for example, "12345" fails and
        // "123456" passes.
        return TextHandler.getText(mobileInput).length() > 5 ? true : false;
    }

    /**
     * 更新倒计时
     */
    private Handler clockHandler = new Handler() {
        @Override
        public void handleMessage(Message clock) {
            // This handler runs on the main thread it was built on, which lets the worker in
            // startRun update the button; the what field holds the seconds left, shown for example
            // as "42s".
            int time = clock.what;
            getCodeButton.setText(time + "s");
            // 倒计时结束
            if (time == 0) {
                // At 0, the "0s" text just set is replaced by the original label, and the button
                // becomes clickable and enabled again.
                getCodeButton.setText("获取");
                getCodeButton.setClickable(true);
                getCodeButton.setEnabled(true);
            }
        }
    };

    /**
     * Worker thread for the current countdown; onDestroy interrupts it.
     */
    private Thread countdownThread;

    private void startRun() {
        // Blocks further SMS requests until the tick for 0 enables the button again.
        getCodeButton.setClickable(false);
        // 开始倒计时
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends 60, 59, and so on down to 0, sleeping one second after each, so the button
                // stays locked for about 61 seconds.
                for (int time = COUNTDOWN_SECONDS; time >= 0; time--) {
                    Message.obtain(clockHandler, time).sendToTarget();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interruption ends the countdown at once, without sending the tick for
                        // 0.
                        return;
                    }
                }
            }
        });
        countdownThread.start();
    }

    /**
     * Dialing code sent with the phone number by getCode and checkcode; "86" by default.
     */
    private String country_code="86";

    /**
     * Receives the chosen CitySortModel through EventBus on the main thread; for example, code 852
     * sets country_code to "852" and the label to "+852".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CitySortModel msg) {
        if (msg != null) {
            country_code = ""+msg.getCity_code();
            tv_area_code.setText("+" + msg.getCity_code());


        }

    }


    /**
     * 获取短信验证码
     */
    private void getCode() {
        // Requests an SMS code for the phone, sending the dialing code, the typed captcha text as
        // verify, and application_type "1".
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Map<String, String> encode_data_map = new HashMap<>();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.phone = TextHandler.getText(mobileInput);//手机号
            baseRequestBean.country_code= country_code;
            baseRequestBean.verify = mYanZhengMa.getText().toString();//验证码
            baseRequestBean.application_type = "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_data_map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(baseRequestBean), "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getSendNoteBindPhoneNew(encode_data_map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
                // On "10000" the server message is shown, the send is recorded and the button
                // countdown starts; any other code only shows the message.
                if (data.getCode().equals("10000")) {
                    Toast.makeText(BindingMobileActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    mBangDingZhuangTai = "1";
                    // 开始倒计时
                    startRun();
                } else {
                    Toast.makeText(BindingMobileActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(BindingMobileActivity.this, failuer.getEmsg());
            }
        },true);

    }


    /**
     * Registers using device details and the intent extras; on "10000" it stores the returned
     * credentials and then calls checkindexsubjectset.
     */
    private void synregisternew() {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(this);
        // The IMEI and the handset information are sent as device and phonetype.
        String imei = PhoneInfoUtils.getIMEI(this);
        String handSetInfo = CommonUtils.getHandSetInfo(this);
        Map<String, String> encode_data_map = new HashMap<>();
        String encodeData = null;
        try {
            // 由 JsonObject 负责转义各字段中的特殊字符
            JsonObject json = new JsonObject();
            json.addProperty("signcode", String.valueOf(RendaVanApplication.mSignCode.signcode()));
            json.addProperty("device", String.valueOf(imei));
            json.addProperty("phonetype", String.valueOf(handSetInfo));
            json.addProperty("application_type", "1");
            json.addProperty("phone", mobileInput.getText().toString().trim());
            // String.valueOf turns a null extra into the text "null" rather than a JSON null.
            json.addProperty("openid", String.valueOf(pid));
            json.addProperty("nickname", String.valueOf(name));
            json.addProperty("portrait", String.valueOf(iameg));
            json.addProperty("type", String.valueOf(type));
            encodeData = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_data_map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodeData, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(BindingMobileActivity.this, RetrofitClientUrlNew.createApi().synregisternew(encode_data_map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean authData) {
                // The response is serialized back to JSON and read again as GetUinfoBean, which
                // gives typed access to the key, the token and uinfo.
                String data = new Gson().toJson(authData);
                GetUinfoBean getUinfoBean = new Gson().fromJson(data, GetUinfoBean.class);
                if (getUinfoBean.getCode().equals("10000")) {
                    MessageHandler.showToast(BindingMobileActivity.this, "绑定成功");
                    // These saves must finish before checkindexsubjectset, because that request
                    // reads the key and token back through User.
                    User.saveKey(BindingMobileActivity.this, getUinfoBean.getData().getKey());
                    User.saveToken(BindingMobileActivity.this, getUinfoBean.getData().getToken());
                    User.savePortrait(BindingMobileActivity.this, getUinfoBean.getData().getUinfo().getPortrait());
                    User.saveName(BindingMobileActivity.this, getUinfoBean.getData().getUinfo().getName());
                    User.saveUserId(BindingMobileActivity.this, getUinfoBean.getData().getUinfo().getId());
                    checkindexsubjectset();
                } else {
                    ToastUtil.showCenterShort(BindingMobileActivity.this, getUinfoBean.getMsg());

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(BindingMobileActivity.this, failuer.getEmsg());
            }
        },true);
    }
    /**
     * Checks whether the account has any language level or interest tags set, then leaves the
     * screen.
     */
    public void checkindexsubjectset() {

        Map<String, String> encode_data_map = new HashMap<String, String>();
        String encodestring = null;
        try {
            // The key and token come from User storage, so this request depends on the values that
            // synregisternew has just saved.
            encodestring = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_data_map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encodestring, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        // Sent through RetrofitClient, while the other requests in this class use
        // RetrofitClientUrlNew.
        RetrofitClient.request(this, RetrofitClient.createApi().checkindexsubjectset(encode_data_map), new IResponseListener<CheckindexsubjectsetBean>() {
            @Override
            public void onSuccess(CheckindexsubjectsetBean data) {
                if ("10000".equals(data.getCode())) {
                    // ShequBiaoqianActivity opens with type "1" only when the language level is
                    // empty and the interest tag list is empty; for example, an empty level with
                    // one tag skips it.
                    if (data.getData().getSubjectdata().getLanguagelevel().isEmpty() && data.getData().getSubjectdata().getInteresttag().size() <= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(BindingMobileActivity.this, ShequBiaoqianActivity.class, bundle);
                    }
                    // Finishes on every "10000" response, after the jump if there was one; any
                    // other code leaves the screen open and shows nothing.
                    BindingMobileActivity.this.onFinishActivity();
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(BindingMobileActivity.this, failuer.getEmsg());
            }
        });
    }

} // end class BindingMobileActivity
