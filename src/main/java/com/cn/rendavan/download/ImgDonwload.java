/*
 * Downloads an image on a new thread into the picture directory and names the file
 * MD5Helper.encrypt16 of its URL plus ".jpg", so the same URL always writes the same file. On
 * success, the absolute path is posted to the main thread and given to the static callback, if one
 * is registered at that moment. Failures are only logged and produce no callback.
 */
package com.cn.rendavan.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.MD5Helper;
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
 * 把网络图片下载到本地图片目录，完成后在主线程把本地路径交给 callback
 * （先调 donwloadImg 再 setcallback 也能收到，因为下载在后台线程进行）。
 */
public class ImgDonwload {

    private static final String TAG = "ImgDonwload";
    /**
     * One shared callback for all downloads. Setting a new one replaces the old, and whichever is
     * set when a download finishes receives its path.
     */
    private static callback sCallback;

    public interface callback {
        void succ(String path);
    }

    public static void setcallback(callback callback) {
        sCallback = callback;
    }

    public static void donwloadImg(Context context, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Created on the calling thread but bound to the main looper, so succ always runs on the
        // UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(FileUtils.getPicturePath(), MD5Helper.encrypt16(url) + ".jpg");
                Request request = new Request.Builder().url(url).build();
                try (Response response = RendaVanApplication.getOkHttpClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        LogUtil.e(TAG, "HTTP " + response.code() + " for " + url);
                        return;
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    LogUtil.e(TAG, "download " + url + ": " + e);
                    // A failed write leaves no partial file, and the return skips the callback.
                    file.delete();
                    return;
                }
                // Reached only after both streams have closed, so the file is complete when its
                // path is handed out.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read at delivery time, so a callback set after the download started
                        // still receives the path.
                        if (sCallback != null) {
                            sCallback.succ(file.getAbsolutePath());
                        }
                    }
                });
            }
        }, TAG).start();
    }
}
