/*
 * Shows an agreement page whose address comes from the server. On create, it sends an encrypted
 * request whose JSON holds only the signcode. When the reply code is "10000", it loads the
 * returned URL into the WebView. The back icon, the back key and the soft-left key all finish the
 * activity.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmUrlVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class FmXieYiActivity extends BaseActivity {
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.dataview)
    private WebView mDataWebView;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The soft keyboard is set to start hidden before the layout is inflated.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.fm_xieyi_layout);
        ViewUtils.inject(this);
        initActivity();
        initOnclick();
    }

    private void initOnclick() {
        mBack.setOnClickListener(new View.OnClickListener() {//头部返回
            @Override
            public void onClick(View v) {
                FmXieYiActivity.this.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FmXieYiActivity.this.finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {

            FmXieYiActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        FmXieYiActivity.this.finish();
        super.onBackPressed();
    }

    private void initActivity() {
        // Requests the page address as soon as the screen is set up.
        getlastdata();

    }

    /**
     * 从网络获取数据
     */
    private void getlastdata() {

        String json= null;
        try {
            // If signcode() throws, json stays null and is still handed to the encryption call.
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(FmXieYiActivity.this, RetrofitClient.createApi().GetXieYi(map), new IResponseListener<FmUrlVo>() {
            @Override
            public void onSuccess(FmUrlVo mMoneybean) {
                // Any code other than "10000" leaves the WebView empty without a message; only
                // transport failures show a toast with the exception's error text.
                if (mMoneybean.getCode().equals("10000")) {
                    mDataWebView.loadUrl(mMoneybean.getData().getUrl());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmXieYiActivity.this, e.getEmsg());
            }
        }, true);

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
