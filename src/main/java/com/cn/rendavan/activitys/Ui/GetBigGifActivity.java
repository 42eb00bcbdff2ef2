/*
 * Shows a gift screen that takes its title from the title extra and copies the wxId extra from its
 * copy area, which then opens the com.tencent.mm app. Leaving goes through a confirmation dialog.
 * Both the title back icon and a first back-key press call outview, and the dialog's listener
 * closes the screen, first opening MainActivity on tab 0 when status is 1. A second back press
 * within 2000 ms closes the screen directly, without the dialog.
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
import com.cn.rendavan.dialog.GetBigDialog;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;

public class GetBigGifActivity extends BaseActivity {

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

    String title, wxId, imageUrl;
    /**
     * Defaults to 0 and is checked only inside the dialog listener, where 1 sends the user to
     * MainActivity.
     */
    int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_big_gif);
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        status = getIntent().getIntExtra("status", 0);
        title = getIntent().getStringExtra("title");
        wxId = getIntent().getStringExtra("wxId");
        imageUrl = getIntent().getStringExtra("imageUrl");
        tvId.setText("ID:" + User.getUserId(GetBigGifActivity.this));
        GlideUtil.showRectCrop(imageUrl, ivQr);
        titleTitleText.setText(title);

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
                Toast.makeText(GetBigGifActivity.this,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
                // The copy happens first, so a missing app still leaves the account on the
                // clipboard.
                if (!InstallUtil.hasApp(GetBigGifActivity.this,"com.tencent.mm")){
                    ToastUtil.show(GetBigGifActivity.this,"请先安装微信");
                    return;
                }
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                // Rebuilds a launcher-style intent from the launch intent's component; NEW_TASK
                // starts the app outside this activity's task.
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = intent.getComponent();
                intent1.setComponent(cn);
                startActivity(intent1);
                break;
            case R.id.title_backIcon:
                outview();
                break;
        }
    }

    /**
     * Time in ms of the last back press that opened the dialog; 0 means there has been none yet.
     */
    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两秒内再次按返回键直接关闭，否则弹出退出提示
            if (exitTime == 0 || (System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                outview();
            } else {
                // This path calls finish directly, so status is not checked and MainActivity is
                // not opened.
                this.finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void outview() {
        // Each call builds a new dialog and passes it the exit hint text.
        GetBigDialog dialog = new GetBigDialog(GetBigGifActivity.this,"退出后，可在【我的】页面进入【我的礼包】找到领取记录");
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        // The String handed to the listener is ignored; any call to it ends the screen, going
        // through MainActivity tab 0 first when status is 1.
        dialog.setCommunityContentRepost(new GetBigDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost(String content) {
                if (status == 1) {
                    Intent intent = new Intent(GetBigGifActivity.this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        dialog.show();
    }
}
