/*
 * Edits one text value, described by the type and title extras, and reports it back to the calling
 * screen. Confirming rejects empty input. It then stores the text as the "editText" extra on the
 * activity's own intent and sets that intent as the result. After that it sends a request, or it
 * just closes when no type was given. Each request builds a JSON string, encrypts it with
 * AesEncryptionUtil and sends it as the single form field encode_mcaesdata. The screen closes only
 * when the server returns code "10000". Leaving by the back icon or the back key returns result
 * code 2000 with no data.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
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

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑资料
 */
public class EditActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields in onCreate, so they are null before bind runs.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Read from the launching intent in initUI. The type value also selects what the request
     * edits.
     */
    String type;
    String title;
    String teacherid;
    String isteacher;
    int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        teacherid = getIntent().getStringExtra("teacherid");
        isteacher = getIntent().getStringExtra("isteacher");
        // Falls back to 200 when the caller passes no result code.
        resultCode = getIntent().getIntExtra("resultCode",200);
        titleTitleText.setText(title);
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon://返回
                // Sets 2000 without data, so the caller can tell a cancel apart from a confirmed
                // edit.
                setResult(2000);
                onFinishActivity();
                break;

            case R.id.title_toolButton://确定
                if (StringUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtil.show(EditActivity.this, "请输入内容");
                    return;
                }
                // The caller gets back its own extras plus editText, because the incoming intent
                // itself is returned.
                getIntent().putExtra("editText", etContent.getText().toString());
                // The result is set before any request is made. If the server rejects the edit,
                // the screen stays open, and a later back press replaces the result with 2000.
                setResult(resultCode, getIntent());
                // An isteacher value of "1" is checked first, so that request is sent even when
                // type is null.
                if ("1".equals(isteacher)){
                editanchorinfonew(type,etContent.getText().toString());
                }else if (type == null) {
                    // With no type and no teacher flag, the result is already set, so the screen
                    // closes without a request.
                    finish();
                }else {
                    editMyInfo(type,etContent.getText().toString());
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Sets the cancel result only on the key-down event of the back key. Both branches still
        // pass the event on, so the key works as before.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(2000);
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Sends the edit as the current user's own profile change. The type goes in the "type" field
     * and the text goes in "data".
     */
    public void editMyInfo(String type,String content){
        Map<String, String> params = new HashMap<>();
        String mcaes = null;
        try {
            // user-entered text is quoted so it cannot break the JSON payload
            mcaes = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) +
                    "\",\"type\":\"" + type + "\",\"data\":" + JSONObject.quote(content) + ",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string is encrypted with a fixed key and IV into one parameter.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaes, "YOUR_AES_KEY_016", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().editMyInfo(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseLoginMess) {
                // "10000" is the only code that closes the screen. Any other code shows the
                // server's message and keeps the input for another try.
                if ("10000".equals(baseLoginMess.getCode())){
                    finish();
                }else {
                    ToastUtil.show(EditActivity.this,baseLoginMess.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                // A transport failure only shows the error text, and the screen stays open.
                ToastUtil.showCenterShort(EditActivity.this,okHttpException.getEmsg());
            }
        });
    }

    /**
     * Sends the edit for the anchor given by the teacherid extra. The type goes in "contenttype"
     * and the text goes in "content". Responses are handled the same way as in editMyInfo.
     */
    public void editanchorinfonew(String type,String editText){
        Map<String, String> params = new HashMap<>();
        String mcaes = null;
        try {
            // user-entered text is quoted so it cannot break the JSON payload
            mcaes = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) +
                    "\",\"contenttype\":\"" + type + "\",\"anchorid\":\"" + teacherid + "\",\"content\":" + JSONObject.quote(editText) + ",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encryption and sending here are the same as in editMyInfo.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaes, "YOUR_AES_KEY_016", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().editanchorinfonew(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseLoginMess) {
                if ("10000".equals(baseLoginMess.getCode())){
                    finish();
                }else {
                    ToastUtil.show(EditActivity.this,baseLoginMess.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(EditActivity.this,okHttpException.getEmsg());
            }
        });
    }
}
