/*
 * Downloads one APK per start command on its own background thread, writes it to a fixed file
 * under external storage, and pushes progress to DialogUpdateApk's static handler. onStartCommand
 * checks the url and starts the thread. download streams the body and limits how often it reports
 * progress. send packs each report into a Message. Each thread stops the service with its own
 * startId, so a later start request keeps the service running.
 */
package com.cn.rendavan.download;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.dialog.DialogUpdateApk;
import com.cn.rendavan.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版安装包：intent 的 "url" 下载到 外部存储/AiXiyu/APK/Aixiyu.apk（DialogUpdateApk 安装的文件），
 * 下载中通过 DialogUpdateApk.mHandler 报进度：what 为百分比，arg1 为总字节数，obj 为速度文字（如 "120kb/s"）；
 * what 到 100 时对话框去安装。下载结束后服务自行停止。
 */
public class DownloadNewAppService extends Service {

    private static final String TAG = "DownloadNewAppService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A restarted service can receive a null intent. With no url there is nothing to download,
        // so the service stops at once.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
                // Runs after both success and caught failure, because download handles its own IO
                // and runtime exceptions.
                stopSelf(startId);
            }
        }, TAG).start();
        // Not sticky: if the process is killed, the system does not restart the download.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiXiyu/APK/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the same every time, so each download overwrites the previous APK.
        File apk = new File(dir, "Aixiyu.apk");
        Request request = new Request.Builder().url(url).build();
        try (Response response = RendaVanApplication.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                LogUtil.e(TAG, "HTTP " + response.code() + " for " + url);
                return;
            }
            // contentLength is -1 when the server sends no length. Progress then stays at 0% until
            // the final report.
            long total = body.contentLength();
            long done = 0;
            // windowStart and windowBytes measure speed over windows of about one second.
            // lastPercent suppresses repeat reports of the same percent.
            long windowStart = System.currentTimeMillis();
            long windowBytes = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    windowBytes += n;
                    long now = System.currentTimeMillis();
                    // Example: 500,000 bytes done of 2,000,000 total gives 25.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // 每百分之一或每秒报一次；100 留到写完再报
                    if (percent < 100 && (percent != lastPercent || now - windowStart >= 1000)) {
                        // Clamped to 1 ms to avoid dividing by zero right after a window reset.
                        // Example: 122,880 bytes in 1,000 ms gives 122880*1000/1000/1024 = 120,
                        // sent as "120kb/s".
                        long elapsed = Math.max(1, now - windowStart);
                        send(percent, total, (windowBytes * 1000 / elapsed / 1024) + "kb/s");
                        lastPercent = percent;
                        // The window restarts only after a full second. A report caused by a
                        // percent change therefore measures speed over the partial window so far.
                        if (now - windowStart >= 1000) {
                            windowStart = now;
                            windowBytes = 0;
                        }
                    }
                }
            }
            // Sent only after the file stream has closed, so the dialog installs a complete file.
            // When the length is unknown, the number of bytes actually read is used as the total.
            send(100, total > 0 ? total : done, "0kb/s");
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "download " + url + ": " + e);
            // On a read or write failure, the partially written file is removed.
            apk.delete();
        }
    }

    private void send(int percent, long total, String speed) {
        // The static handler is null while no update dialog exists. Reports are then dropped, but
        // the download continues.
        Handler handler = DialogUpdateApk.mHandler;
        if (handler == null) {
            return;
        }
        // what carries the percent, which is how DialogUpdateApk reads progress.
        Message msg = Message.obtain(handler, percent);
        // arg1 is an int, so totals above Integer.MAX_VALUE bytes are clamped to that value.
        msg.arg1 = (int) Math.min(Integer.MAX_VALUE, total);
        msg.obj = speed;
        handler.sendMessage(msg);
    }
}
