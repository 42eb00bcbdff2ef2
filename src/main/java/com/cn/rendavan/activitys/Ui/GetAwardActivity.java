/*
 * Shows a reward screen where the QR image and account come from Intent extras and the signed-in
 * user's ID is shown below them. A tap on the copy area puts the account on the clipboard and then
 * opens the com.tencent.mm app. initUI must run after ButterKnife.bind, because it writes to the
 * bound views. The status extra decides how the screen is left: with status 1, both the title back
 * icon and the back key open MainActivity on tab 0 before closing, and otherwise they just close.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;

public class GetAwardActivity extends BaseActivity {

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
    @BindView(R.id.tvId)
    TextView tvId;

    /**
     * Filled from the Intent in initUI: wxId is the text the copy area puts on the clipboard, and
     * imageUrl is the QR image source.
     */
    String title, wxId, imageUrl;
    /**
     * Set from the status extra and 0 when that extra is absent; only the value 1 routes the exit
     * through MainActivity.
     */
    int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_award);
        // Binding has to come before initUI, which sets text and an image on the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        status = getIntent().getIntExtra("status", 0);
        title = getIntent().getStringExtra("title");
        wxId = getIntent().getStringExtra("wxId");
        imageUrl = getIntent().getStringExtra("imageUrl");
        tvId.setText("ID:" + User.getUserId(GetAwardActivity.this));
        GlideUtil.showRectCrop(imageUrl, ivQr);
        titleTitleText.setText("领取奖励");
    }

    @OnClick({R.id.rlCopy, R.id.title_backIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlCopy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("copyWx", wxId);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(GetAwardActivity.this,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                // The clipboard is written before this check, so without the app installed the
                // account stays copied and only the launch is skipped.
                if (!InstallUtil.hasApp(GetAwardActivity.this,"com.tencent.mm")){
                    ToastUtil.show(GetAwardActivity.this,"请先安装微信");
                    return;
                }
                PackageManager packageManager = getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                // A fresh MAIN/LAUNCHER intent aimed at the launch intent's component starts the
                // app at its launcher entry, and NEW_TASK runs it in its own task rather than on
                // top of this one.
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = launchIntent.getComponent();
                intent1.setComponent(cn);
                startActivity(intent1);
                break;
            case R.id.title_backIcon:
                if (status==1){
                    Intent intent=new Intent(this,MainActivity.class);
                    intent.putExtra("tabPostion",0);
                    startActivity(intent);
                    onFinishActivity();
                }else {
                    onFinishActivity();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super is not called and false is returned, so leaving goes only through
        // the status check below, the same route as the title back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (status==1){
                Intent intent=new Intent(this,MainActivity.class);
                intent.putExtra("tabPostion",0);
                startActivity(intent);
                onFinishActivity();
            }else {
                onFinishActivity();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
