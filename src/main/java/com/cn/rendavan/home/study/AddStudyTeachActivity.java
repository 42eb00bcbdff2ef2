/*
 * Shows a study-abroad consultant's QR image and account, both read from the launching Intent
 * extras "kefu_images" and "kefu_account", and lets the user copy that account and open another
 * app. onCreate inflates the layout and binds the views, then initUI fills the title, loads the
 * image into ivQr and stores the account in wxId. Tapping rlCopy puts wxId on the clipboard, then
 * starts the launcher activity of the com.tencent.mm package if InstallUtil reports that package
 * installed. getExclusiveCustomer fetches an image and account from the server and writes them
 * into the same ivQr and wxId.
 */
package com.cn.rendavan.home.study;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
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
 * 联系专属顾问
 */
public class AddStudyTeachActivity extends BaseActivity {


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
     * Account text that the rlCopy tap copies; initUI sets it from the Intent, and a successful
     * getExclusiveCustomer reply replaces it.
     */
    String wxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_schoolteach);
        // Binding has to follow setContentView so the annotated views exist, and it has to precede
        // initUI, which uses them at once.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("联系留学顾问");
        GlideUtil.showRectCrop(getIntent().getStringExtra("kefu_images"),ivQr);
        wxId = getIntent().getStringExtra("kefu_account");
    }

    //二维码
    private void getExclusiveCustomer(){
        final Map<String, String> map = new HashMap<>();
        try {
            // The JSON payload is built by string concatenation from the sign code, the app key
            // and the token.
            String aesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
            // The JSON is AES-encrypted, and the result is sent as the single form field
            // encode_mcaesdata.
            String encrypt = AesEncryptionUtil.encrypt(aesdata, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");

            map.put("encode_mcaesdata", encrypt);
            RetrofitClient.request(this, RetrofitClient.createApi().getExclusiveCustomer(map), new IResponseListener<GetExclusiveCustomerBean>() {
                @Override
                public void onSuccess(GetExclusiveCustomerBean responseObj) {
                    // Only code "10000" counts as success; any other code shows the server message
                    // and leaves the current image and account unchanged.
                    if ("10000".equals(responseObj.getCode())){
                        GlideUtil.showRectCrop(responseObj.getData().getImages(),ivQr);
                        wxId = responseObj.getData().getAccount();
                    }else {
                        ToastUtil.show(AddStudyTeachActivity.this,responseObj.getMsg());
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

    /**
     * Both the back icon and the copy row route here; the binding class delivers these taps
     * through debouncing listeners.
     */
    @OnClick({R.id.title_backIcon, R.id.rlCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.rlCopy:
                //写入剪切板
                ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("copyWx", wxId);
                //添加ClipData对象到剪切板中
                c.setPrimaryClip(clipData);
                // The copy is confirmed before the install check, so the account stays on the
                // clipboard even when the app launch is skipped.
                Toast.makeText(this,"已复制到剪贴板",Toast.LENGTH_SHORT).show();

                if (!InstallUtil.hasApp(this, "com.tencent.mm")) {
                    ToastUtil.show(this,"请先安装微信");
                    return;
                }
                //获得当前应用的packagemanager
                PackageManager packageManager = getPackageManager();
                //通过intent_WeChat获得微信包名为com.tencent.mm
                Intent intent_WeChat = packageManager
                        .getLaunchIntentForPackage("com.tencent.mm");
//发送intent到微信包名下
                Intent intentWeChat = new Intent(
                        Intent.ACTION_MAIN);
                // A fresh MAIN/LAUNCHER intent takes only the component from the package's launch
                // intent, and NEW_TASK starts that component in its own task.
                intentWeChat.addCategory(Intent.CATEGORY_LAUNCHER);
                intentWeChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentWeChat.setComponent(intent_WeChat.getComponent());
                startActivity(intentWeChat);
                break;
        }
    }
}
