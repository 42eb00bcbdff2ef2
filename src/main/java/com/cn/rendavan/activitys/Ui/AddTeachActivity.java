/*
 * Fetches the user's exclusive contact from the server, shows its QR image, and lets the user copy
 * its account and open the com.tencent.mm app. The payload holds only the signcode, app key and
 * token, with no id. It is encrypted into encode_mcaesdata and sent through getExclusiveCustomer.
 * Response code "10000" fills ivQr and wxId, and the copy row does nothing until then.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.ClipData;
import android.content.ClipboardManager;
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

public class AddTeachActivity extends BaseActivity {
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
    @BindView(R.id.rlCopy)
    RelativeLayout rlCopy;
    /**
     * Null until a successful response. While it is null, the click handler returns without any
     * message.
     */
    String wxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_teach);
        // Binding must follow setContentView so that the views exist before initUI writes the
        // title.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("联系专属助教");
        getExclusiveCustomer();
    }

    private void getExclusiveCustomer() {
        Map<String, String> map = new HashMap<>();
        try {
            // The JSON is built by string concatenation from the signcode, app key and token, then
            // AES-encrypted and sent as the single form field.
            String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
            String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
            map.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(this, RetrofitClient.createApi().getExclusiveCustomer(map), new IResponseListener<GetExclusiveCustomerBean>() {
                @Override
                public void onSuccess(GetExclusiveCustomerBean getExclusiveCustomerBean) {
                    // Only the code "10000" counts as success. Any other code shows the server's
                    // message and leaves wxId null.
                    if ("10000".equals(getExclusiveCustomerBean.getCode())) {
                        GlideUtil.showRectCrop(getExclusiveCustomerBean.getData().getImages(), ivQr);
                        wxId = getExclusiveCustomerBean.getData().getAccount();
                    } else {
                        ToastUtil.show(AddTeachActivity.this, getExclusiveCustomerBean.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException e) {
                }
            });
        } catch (Exception e) {
            // Any exception while building or encrypting the payload is only logged. No request
            // goes out and wxId stays null.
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
                // A tap before the response arrives is ignored without any message.
                if (wxId == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("copyWx", wxId);
                // The account is copied before the install check, so it stays on the clipboard
                // even if the app is not installed.
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                boolean hasWx = InstallUtil.hasApp(this, "com.tencent.mm");//判断是否手机安装微信
                if (!hasWx) {
                    ToastUtil.show(this, "请先安装微信");
                } else {
                    //启动微信
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");//得到该应用的Intent
                    // Only the component of the package's launch intent is reused. A new
                    // MAIN/LAUNCHER intent with FLAG_ACTIVITY_NEW_TASK opens the app like a
                    // launcher tap.
                    Intent intents = new Intent(Intent.ACTION_MAIN);
                    intents.addCategory(Intent.CATEGORY_LAUNCHER);
                    intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intents.setComponent(intent.getComponent());
                    startActivity(intents);
                }
                break;
        }
    }


}
