/*
 * Shows the assistant's contact for an experience class: a QR image and an account string, fetched
 * from the server for the id passed in the intent. initUI reads the id and starts the request. A
 * successful response loads the QR image and stores the account in wxId. Tapping rlCopy copies
 * that account to the clipboard and, if the target app is installed, opens it; the back icon
 * closes the screen.
 */
package com.cn.rendavan.activitys.my.sysclass;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GetExclusiveCustomerBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 体验课助教老师跟微信
 */

public class SysClassKefuActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.ivQr)
    ImageView ivQr;
    /**
     * Intent extra "id", concatenated as-is into the request body; a missing extra becomes the
     * literal text null in the JSON.
     */
    String id;
    /**
     * Account from the last successful response. It is null until then, which makes a copy tap do
     * nothing.
     */
    String wxId;
    @BindView(R.id.rlCopy)
    RelativeLayout rlCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysclass_kefu);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        id = this.getIntent().getStringExtra("id");
        titleTitleText.setText("联系助教");

        getCustomerInfo();
    }

    /**
     * Builds the JSON body by concatenation, encrypts it into encode_mcaesdata and requests the
     * customer info. Any exception while building or sending is only printed.
     */
    private void getCustomerInfo() {
        Map<String, String> map = new HashMap<>();
        try {
            //json数据
            String jsonData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(SysClassKefuActivity.this) + "\"," +
                    "\"id\":\"" + id + "\",\"token\":\"" + User.getToken(SysClassKefuActivity.this) + "\"}";
            //加密
            String encryptData = AesEncryptionUtil.encrypt(jsonData, "AES_KEY_16_CHARS", "0123456789ABCDEF");
            //传递参数
            map.put("encode_mcaesdata", encryptData);
            //请求网络
            RetrofitClient.request(SysClassKefuActivity.this, RetrofitClient.createApi().getCustomerInfo(map), new IResponseListener<GetExclusiveCustomerBean>() {
                @Override
                public void onSuccess(GetExclusiveCustomerBean data) {

                    if ("10000".equals(data.getCode())) {
                        // 二维码
                        GlideUtil.showRectCrop(data.getData().getImages(), ivQr);
                        wxId = data.getData().getAccount();

                    } else {//操作失败
                        // A non-10000 code shows the server's message; onFail below ignores
                        // network failures.
                        ToastUtil.show(SysClassKefuActivity.this, data.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException failuer) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_backIcon, R.id.rlCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.rlCopy:
                // An empty or not-yet-loaded account skips both the copy and the app launch.
                if (wxId != null && !"".equals(wxId)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("copyWx",wxId));
                    Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();


                    if (InstallUtil.hasApp(this, "com.tencent.mm")) {
                        // Only the component is taken from the launch intent. A fresh
                        // MAIN/LAUNCHER intent with FLAG_ACTIVITY_NEW_TASK is built around it, so
                        // the app opens in its own task.
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        Intent intent1 = new Intent(Intent.ACTION_MAIN);
                        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.setComponent(intent.getComponent());
                        startActivity(intent1);

                    } else {
                        // The account has already been copied; only the launch is replaced by this
                        // toast.
                        ToastUtil.show(this, "请先安装微信");
                    }
                }
                break;
        }
    }
}
