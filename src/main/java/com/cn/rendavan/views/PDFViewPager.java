/*
 * Downloads a PDF on a background thread as soon as the pager is constructed, then reports back
 * through a DownloadFile.Listener. fetch streams the HTTP body into a cache file and posts
 * progress. download wraps fetch and posts either success with the absolute path or the thrown
 * exception. Every callback goes through one main-looper Handler, so callbacks arrive in posting
 * order, and the final 100% progress precedes onSuccess.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * 在线 PDF 翻页视图：创建时在后台把 url 下载到缓存目录（文件名取 url 的最后一段，
 * 和 FileUtil.extractFileNameFromURL 一致），下载进度按百分比回调 onProgressUpdate(进度, 100)，
 * 下载完回调 onSuccess(url, 本地路径)，失败回调 onFailure。回调都在主线程。
 * 页面由调用者拿本地文件建 PDFPagerAdapter 后 setAdapter。
 */
public class PDFViewPager extends ViewPager {
    /**
     * Connect and read timeout in milliseconds, 15 s each. A read that stalls longer throws and
     * ends in onFailure.
     */
    private static final int TIMEOUT = 15000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        // The download starts here, and nothing else in the class triggers or restarts it.
        download(context, url, listener);
    }

    private void download(Context context, final String url, final DownloadFile.Listener listener) {
        // Two URLs with the same last segment map to the same cache file, and the later download
        // overwrites the earlier one.
        final File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, dest, listener);
                    final String path = dest.getAbsolutePath();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(url, path);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailure(e);
                            }
                        }
                    });
                }
            }
        }, "PDFViewPager-download").start();
    }

    private void fetch(String url, File dest, final DownloadFile.Listener listener) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("empty pdf url");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        try {
            int code = connection.getResponseCode();
            // Only 2xx is accepted. For example, a 404 becomes "pdf download failed: HTTP 404".
            if (code < 200 || code >= 300) {
                throw new IOException("pdf download failed: HTTP " + code);
            }
            // This is -1 when the server sends no length. Then no intermediate progress is posted
            // and only the final 100 arrives.
            long total = connection.getContentLength();
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Capped at 99 so that 100 is reported only after the streams are closed.
                        // For example, with a total of 20000 and 8192 bytes done, the percent is
                        // 8192*100/20000 = 40.
                        final int percent = (int) Math.min(99, done * 100 / total);
                        // Posting only when the integer percent changes limits the loop to at most
                        // 100 messages, for 0 through 99.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            postProgress(listener, percent);
                        }
                    }
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
            postProgress(listener, 100);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The listener is null-checked on the main thread at delivery time, and the maximum passed is
     * always 100.
     */
    private void postProgress(final DownloadFile.Listener listener, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgressUpdate(percent, 100);
                }
            }
        });
    }
}
