// Stand-in for CretinAutoUpdateLibrary (com.cretin.www): RootActivity, the base of the app's update screen.
// It reads the new version (downloadInfo) from its intent. download() downloads nothing here: it reports
// downloadStart and then downloadFail to the screen's AppDownloadListener; cancelTask() drops the reports
// not yet delivered.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;

public abstract class RootActivity extends AppCompatActivity {

    static final String EXTRA_DOWNLOAD_INFO = "download_info";

    /** 新版本的信息 */
    protected DownloadInfo downloadInfo;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadInfo = (DownloadInfo) getIntent().getSerializableExtra(EXTRA_DOWNLOAD_INFO);
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo(0, "", "", "", "", false);
        }
    }

    public abstract AppDownloadListener obtainDownloadListener();

    public abstract MD5CheckListener obtainMD5CheckListener();

    /** 下载新版本：这里不下载，告诉界面开始了、然后失败了 */
    protected void download() {
        final AppDownloadListener listener = obtainDownloadListener();
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.downloadStart();
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.downloadFail("no download in this build: " + downloadInfo.getApkUrl());
            }
        });
    }

    /** 取消下载：还没送出的回调不再送出 */
    protected void cancelTask() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
