/*
 * Drives an app-update dialog on top of the update library's RootActivity, which supplies
 * downloadInfo, download() and cancelTask(). The update log is shown, and the cancel choice is
 * hidden when the update is forced. Tapping update switches to the progress layout and starts the
 * download. The library's callbacks then move the progress bar, and they enable the install button
 * once the file is complete. The fields md5CheckFailed and apk_path are shared between the click
 * handlers and those callbacks, so a failed file check blocks installing even if a completion
 * arrives.
 */
package com.cn.rendavan.activitys.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.ZzHorizontalProgressBar;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.cretin.www.cretinautoupdatelibrary.utils.RootActivity;

import java.io.File;

public class CustomActivity extends RootActivity {
    private TextView tvInfo;
    private TextView tvUpdate;
    private TextView tvCancel;
    private TextView anzhuanmg;
    private TextView baifenbi;
    private ImageView iv_dismess;

    LinearLayout anniulayout;
    LinearLayout jindutiaolayout;
    ZzHorizontalProgressBar pb;
    /**
     * Null until a download completes without a failed check. It is set back to null when the
     * check fails. The install tap does nothing while it is null.
     */
    private String apk_path;
    /**
     * Cleared at the start of each download. While it is set, completion callbacks are ignored and
     * installing is refused.
     */
    private boolean md5CheckFailed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_layout);
        findView();
        // A forced update hides both the cancel text and the dismiss icon, so the dialog can only
        // move forward. Otherwise the dismiss icon keeps whatever visibility the layout gives it.
        if (downloadInfo.isForceUpdateFlag()) {
            tvCancel.setVisibility(View.GONE);
            iv_dismess.setVisibility(View.GONE);
            tvUpdate.setText("更新");
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        tvInfo.setText(downloadInfo.getUpdateLog());
    }

    private void findView() {
        tvInfo = findViewById(R.id.messshow);
        tvUpdate = findViewById(R.id.gengxin);
        tvCancel = findViewById(R.id.jujue);

        anniulayout = findViewById(R.id.anniulayout);
        jindutiaolayout = findViewById(R.id.jindutiaolayout);
        anzhuanmg = findViewById(R.id.anzhuanmg);
        baifenbi = findViewById(R.id.baifenbi);
        iv_dismess = findViewById(R.id.iv_dismess);
        pb = findViewById(R.id.pb);

        // Stops any running download task before closing, so nothing keeps downloading after the
        // dialog is gone.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTask();
                finish();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The UI switches to the progress state before download() is called, so the button
                // row is hidden at once.
                anniulayout.setVisibility(View.GONE);
                jindutiaolayout.setVisibility(View.VISIBLE);
                anzhuanmg.setVisibility(View.VISIBLE);
                anzhuanmg.setBackground(getResources().getDrawable(R.drawable.shixiao));
                // The install button stays disabled until downloadComplete enables it.
                anzhuanmg.setEnabled(false);
                // Resetting the flag here lets a retry go ahead after an earlier check failure.
                md5CheckFailed = false;
                download();
            }
        });

        iv_dismess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        anzhuanmg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installing needs three things: no failed check, a known path, and a file that
                // still exists. If any is missing, the tap is silently ignored.
                if (md5CheckFailed || apk_path == null) {
                    return;
                }
                File tempApkFile = new File(apk_path);
                if (tempApkFile.exists()) {
                    AppUtils.installApkFile(CustomActivity.this, tempApkFile);
                }
            }
        });
    }

    @Override
    public AppDownloadListener obtainDownloadListener() {
        return new AppDownloadListener() {
            @Override
            public void downloading(int progress) {
                // The value is shown directly with a percent sign, so a progress of 42 shows as
                // 42%.
                pb.setProgress(progress);
                baifenbi.setText(progress+"%");
            }
            @Override
            public void downloadFail(String msg) {
                // A failed download brings the button row back, so the user can tap update again.
                anniulayout.setVisibility(View.VISIBLE);
                jindutiaolayout.setVisibility(View.GONE);
                anzhuanmg.setVisibility(View.GONE);
                ToastUtil.showCenterShort(CustomActivity.this,"安装文件下载失败");
            }
            @Override
            public void downloadComplete(String path) {
                // If the check failure was reported before this callback, the path is not stored
                // and the install button stays disabled.
                if (md5CheckFailed) {
                    return;
                }
                apk_path= path;
                anzhuanmg.setText("安装中");
                anzhuanmg.setEnabled(true);
                anzhuanmg.setBackground(getResources().getDrawable(R.drawable.tongyi));
            }
            @Override
            public void downloadStart() {
                anniulayout.setVisibility(View.GONE);
                jindutiaolayout.setVisibility(View.VISIBLE);
                anzhuanmg.setVisibility(View.VISIBLE);
                anzhuanmg.setBackground(getResources().getDrawable(R.drawable.shixiao));
                anzhuanmg.setEnabled(false);
            }
            @Override
            public void pause() {
            }
            @Override
            public void reDownload() {
            }
        };
    }

    @Override
    public MD5CheckListener obtainMD5CheckListener() {
        return new MD5CheckListener() {
            @Override
            public void fileMd5CheckFail(String path, String md5) {
                // The flag and the cleared path together block installing, including on any later
                // completion callback.
                md5CheckFailed = true;
                apk_path = null;
                anzhuanmg.setEnabled(false);
                anniulayout.setVisibility(View.VISIBLE);
                jindutiaolayout.setVisibility(View.GONE);
                anzhuanmg.setVisibility(View.GONE);
                ToastUtil.showCenterShort(CustomActivity.this,"安装文件校验失败");
            }

            @Override
            public void fileMd5CheckSuccess() {
            }
        };
    }
}
