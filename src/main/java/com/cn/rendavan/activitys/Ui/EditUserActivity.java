/*
 * Edits one line of text for the current user's profile or for a teacher record and saves it to
 * the server. Intent extras set the title, hint, maximum length, request type, result code and
 * whether the target is a teacher. On save, non-empty text is put into the launching intent under
 * "editText" and a result is set, then one of two encrypted requests is sent. The screen closes
 * only when the server answers "10000"; the back icon and the back key report 2000.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class EditUserActivity extends BaseActivity {
    /**
     * "1" sends the text to the teacher endpoint; any other value, including a missing extra,
     * edits the user's own info.
     */
    String isteacher;
    String teacherid;
    String title;
    String hint;
    /**
     * Passed to the server as the type for user edits, or as the contenttype for teacher edits.
     */
    String type;
    /**
     * The result code given back to the caller, 200 unless the intent sets another.
     */
    int resultCode;
    /**
     * Maximum number of characters, 20 unless the intent sets another. It drives both the length
     * filter and the counter.
     */
    int num;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.zileng)
    TextView zileng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        isteacher = getIntent().getStringExtra("isteacher");
        teacherid = getIntent().getStringExtra("teacherid");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        hint = getIntent().getStringExtra("hint");
        num = getIntent().getIntExtra("num", 20);
        resultCode = getIntent().getIntExtra("resultCode", 200);
        titleTitleText.setText(title);
        inputdata.setHint(hint);
        // Shows "0/num", since the field starts empty even though a hint is shown.
        zileng.setText("0" + "/" + num);
        // The LengthFilter stops input at num characters, so the counter below never goes past
        // num/num.
        inputdata.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
        inputdata.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every change, including deletions, so the counter always shows the
                // current length, for example "7/20".
                zileng.setText(String.valueOf(s.length()) + "/" + num);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //==============================修改个人信息=============================================================
    public void editMyInfo(final String type, final String data) {
        String decryptString = null;
        Map<String, String> params = new HashMap<>();
        try {
            // The text passes through Gson.toJson, so it is sent as a quoted, escaped JSON string.
            // The type is placed between quotes as it is.
            decryptString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"type\":\"" + type + "\","
                    + "\"data\":" + new Gson().toJson(data) + ","
                    + "\"token\":\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON envelope is AES-encrypted into one form parameter, the same way as the teacher
        // request.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(decryptString, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().editMyInfo(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {
                    // The result was already set before the request, so finishing here delivers
                    // the "editText" extra to the caller.
                    finish();
                } else {
                    ToastUtil.show(EditUserActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(EditUserActivity.this, failuer.getEmsg());
            }
        });
    }

    //===============================编辑老师相关信息=================================================
    public void editanchorinfonew(final String contenttype, final String data) {
        String decryptString = null;
        Map<String, String> params = new HashMap<>();
        try {
            decryptString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"contenttype\":\"" + contenttype + "\","
                    + "\"anchorid\":\"" + teacherid + "\","
                    + "\"content\":" + new Gson().toJson(data) + ","
                    + "\"token\":\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(decryptString, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().editanchorinfonew(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {
                    finish();
                } else {
                    ToastUtil.show(EditUserActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(EditUserActivity.this, failuer.getEmsg());
            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                setResult(2000);
                onFinishActivity();
                break;
            case R.id.title_toolButton:
                // Empty text is rejected with a toast, so neither request is sent; whitespace-only
                // text still counts as content.
                if (StringUtils.isEmpty(inputdata.getText().toString())){
                    ToastUtil.show(this,"请输入内容");
                }else {
                    // The extra is added to the launching intent and returned as the result data,
                    // where callers read it back under "editText".
                    getIntent().putExtra("editText",inputdata.getText().toString());
                    // The result is set before the request so that a successful finish returns it.
                    // If the request fails, the screen stays open and the user can retry.
                    setResult(resultCode, getIntent());
                    if("1".equals(isteacher)){
                        editanchorinfonew(type,inputdata.getText().toString());
                    }else{
                        editMyInfo(type,inputdata.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Like the back icon, the back key reports 2000 so callers can skip the result; default
        // handling then closes the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            {
                setResult(2000);
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
