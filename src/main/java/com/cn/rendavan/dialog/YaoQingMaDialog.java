/*
 * Shows an invite-code dialog that displays a code supplied through initdata, copies that code to
 * the clipboard on request, and checks a code the user types against the server. Tapping the
 * confirm view with non-blank input runs CheckCode, which puts the app sign code, the key from
 * initdata and the typed code into a JSON string, encrypts it and posts it through
 * RetrofitClientUrlNew. A result code of "10000" stores the key and the check time in
 * AppsLocalConfig, calls the listener's sure and dismisses the dialog; any other code only shows
 * an error toast.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.Live;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class YaoQingMaDialog extends AlertDialog {
     Context context;
    private TextView mBack;
    private EditText mWeiXinCode;
    private TextView mFuZhi;
    private TextView more;
    private AppsHttpRequest mrequest;
    private String keyid;
    private int kstime;
    private boolean isStart;
    private int startType;
    private boolean isWork;
    private Live mLive;

    private String id;
    String code;
    String num;
    private String title;
    String key;

    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    /**
     * Host callback; sure is invoked after the server accepts a code, just before the dialog
     * dismisses itself.
     */
    public interface APPChoosePayWayListener {
        void sure();
        void quexiao();
    }
    public YaoQingMaDialog(Context context) {
        super(context);
        this.context = context;
    }

    public YaoQingMaDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_yaoqingma_dialog);
        mrequest = new AppsHttpRequest(context);
        mBack = findViewById(R.id.back);
        mWeiXinCode = findViewById(R.id.mess);
        mFuZhi = findViewById(R.id.gold);
        more = findViewById(R.id.sure);
        // The view with id back copies the text shown in mFuZhi, which is the code given to
        // initdata, to the clipboard; it does not close the dialog.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb5 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴板管理
                cmb5.setText(mFuZhi.getText().toString().trim());
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so whitespace-only text counts as empty and no request
                // is sent; an exception from CheckCode, such as one from encrypting, is only
                // printed, leaving the dialog open with no message.
                if (mWeiXinCode.getText().toString().trim().isEmpty()){
                    Toast.makeText(context, "邀请码不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        CheckCode(mWeiXinCode.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    ///对邀请码进行核查
    private void CheckCode(String code) throws Exception{
        LogUtil.e("ddddddcode","33333"+key);
        Map<String,String> map = new HashMap<>();
        // The JSON is built by concatenation, so key and code go in as raw text; if initdata never
        // ran, key is null and the field holds the text null.
        String aa = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"liveid\":\"" +  key + "\",\"yqm\":\"" + code +"\"}";
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(aa, "AES_KEY_16_CHARS", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().getYaoQingCode(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bsb) {
                if (bsb.getCode().equals("10000")){
                    // Both entries are keyed by the live key: for key 42 it writes yuyuezhiboke42
                    // holding 42 and yaoqingmayouxiaoqi42 holding the current time in
                    // milliseconds.
                    AppsLocalConfig.saveConfig(context, "yuyuezhiboke"+key, "yuyuezhiboke"+key, key,5,true);
                    long a = System.currentTimeMillis();
                    AppsLocalConfig.saveConfig(context, "yaoqingmayouxiaoqi"+key, "yaoqingmayouxiaoqi"+key, String.valueOf(a),5,true);
                    Toast.makeText(context, "校验完成", Toast.LENGTH_SHORT).show();
                    // The listener must have been set by now, otherwise this throws a
                    // NullPointerException and the dialog stays open.
                    mAPPChoosePayWayListener.sure();
                    dismiss();
                }else{
                    Toast.makeText(context, "邀请码有误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }
    String linfenshu;
    /**
     * Stores the key later sent by CheckCode and shows code in mFuZhi; mFuZhi is assigned in
     * onCreate, so this must run after the dialog is shown.
     */
    public void initdata(String key,String code,String num){
        this.num = num;
        this.key = key;
        this.code = code;
        linfenshu = code;
        mFuZhi.setText(code);
    }
}
