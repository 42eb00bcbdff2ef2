/*
 * Shows a page with a fixed title, a web view filled with HTML from the server, and a receive
 * button. onCreate sets up the web view and calls getData. getData sends the sign code, app key
 * and token as AES-encrypted JSON through RetrofitClientAi, and on success stores the data bean
 * and renders its teacher_content. A tap on receive opens AiShareDialog with the bean's images and
 * account. The dialog's callback copies text to the clipboard and then opens another app if it is
 * installed.
 */
package com.cn.rendavan.activitys.web;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.ShareAiBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.AiShareDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.VestrewWebView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WebAiActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.wb_content)
    VestrewWebView contentView;
    @BindView(R.id.tv_receive)
    TextView tv_receive;

    /**
     * Null until getData succeeds; setShowDialog checks it, so taps on receive before then do
     * nothing.
     */
    private ShareAiBean.DataBean dataBean;

    private String titlestr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_ai);
        ButterKnife.bind(this);
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setFocusable(false);
        titleTitleText.setText("致老师赠会员年卡");
        getData();
    }

    private void getData() {
        //组装参数
        Map<String, String> mJsonMap = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            // The app key and token are read through the application context, not through this
            // activity.
            requestBean.key = User.getAppKey(RendaVanApplication.getContext());
            requestBean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Serialization runs outside the try, so JSON is built even when filling the bean threw,
        // and the fields after the failing one stay unassigned.
        Gson gson = new Gson();
        String wid = gson.toJson(requestBean);

        mJsonMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        // Only code "10000" with non-null data reaches setDataView; onFail does nothing, so the
        // page stays empty and receive stays inactive.
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getShareVipList(mJsonMap), new IResponseListener<ShareAiBean>() {
            @Override
            public void onSuccess(ShareAiBean mBean) {
                if (mBean.getCode().equals("10000")) {
                    if (mBean.data != null) {
                        setDataView(mBean.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException exception) {
            }
        });
    }

    private void setDataView(ShareAiBean.DataBean bean) {
        dataBean = bean;
        contentView.loadData("www.webapp.example", dataBean.teacher_content);
    }

    /**
     * One handler serves both bound ids, and it chooses the action by the tapped view's id.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_receive:
                setShowDialog();
                break;
        }
    }

    private void setShowDialog() {
        if (dataBean == null) {
            return;
        }
        // The dialog gets the images and account from the fetched bean, and the style is set
        // before it is shown.
        AiShareDialog myPublishDialog = new AiShareDialog(this, dataBean.images, dataBean.account);
        myPublishDialog.setStyle(R.style.ActionSheetDialogStyle);
        myPublishDialog.setCommunityContentRepost(new AiShareDialog.setCommunityContentRepost() {

            @Override
            public void setOnCommunityContentRepost(String text) {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("copyWx", text);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The text is copied before the install check, so it stays on the clipboard even
                // when the method returns early.
                ToastUtil.showCenterShort(WebAiActivity.this, "已复制到剪贴板");
                if (!InstallUtil.hasApp(WebAiActivity.this, "com.tencent.mm")) {
                    ToastUtil.show(WebAiActivity.this, "请先安装微信");
                    return;
                }
                Intent intent;
                PackageManager packageManager = getPackageManager();
                // Only the component of the package's launch intent is reused; a new ACTION_MAIN
                // intent with the launcher category and NEW_TASK flag opens that app at its main
                // screen.
                Intent button = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(button.getComponent());
                startActivity(intent);
            }
        });
        myPublishDialog.show();
    }
}
