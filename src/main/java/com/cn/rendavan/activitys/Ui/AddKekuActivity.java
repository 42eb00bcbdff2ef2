/*
 * Shows a QR image and the current user's id, and lets the user copy an account string and open
 * the com.tencent.mm app. Both the account and the image URL come from the launching intent's
 * extras "wxId" and "imageUrl", so this screen makes no server request. initUI has to run after
 * binding because it writes to tvId, ivQr and titleTitleText. The click handler only reads the
 * fields that initUI set.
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

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.ToastUtil;

public class AddKekuActivity extends BaseActivity {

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
     * Read once from the intent extra in initUI and copied as-is on each tap of the copy row.
     */
    String wxId;
    /**
     * The URL passed to GlideUtil to load the QR image into ivQr.
     */
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_big_gif);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        wxId = getIntent().getStringExtra("wxId");
        imageUrl = getIntent().getStringExtra("imageUrl");
        // Shows the locally stored user id with the prefix "ID:". This is a different value from
        // the account that gets copied.
        tvId.setText("ID:" + User.getUserId(this));
        GlideUtil.showRectCrop(imageUrl, ivQr);
        titleTitleText.setText("添加助教专属会员");
    }

    @OnClick({R.id.title_backIcon, R.id.rlCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.rlCopy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("copyWx", wxId);
                // The copy happens before the install check, so the account stays on the clipboard
                // even when the app is not installed.
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                boolean hasWx = InstallUtil.hasApp(this, "com.tencent.mm");//判断是否手机安装微信
                if (!hasWx) {
                    ToastUtil.show(this, "请先安装微信");
                } else {
                    //启动微信
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");//得到该应用的Intent
                    Intent intents = new Intent(Intent.ACTION_MAIN);
                    intents.addCategory(Intent.CATEGORY_LAUNCHER);
                    intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only the component of the package's launch intent is reused. The new
                    // MAIN/LAUNCHER intent with FLAG_ACTIVITY_NEW_TASK starts the app like a
                    // launcher tap.
                    intents.setComponent(intent.getComponent());
                    startActivity(intents);
                }
                break;
        }
    }
}
