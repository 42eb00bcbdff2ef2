/*
 * Stand-in for es.voghdev.pdfviewpager.library.remote.DownloadFile, written from this app's
 * callers (PdfLookActivity is the Listener; the app's views.PDFViewPager drives the download):
 * downloads a URL to a file with okhttp3 on a background thread and tells the Listener, on the
 * main thread, the progress in percent (total 100), then success with the URL and the file, or
 * the failure.
 */
package es.voghdev.pdfviewpager.library.remote;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs each download on a new thread through the given OkHttpClient. It writes to destinationPath
 * plus ".part", then renames that file over the target, and posts progress, success or failure to
 * the main looper. In the pdfviewpager library, DownloadFile is an interface declaring
 * download(url, destinationPath), not a class built from an OkHttpClient.
 */
public class DownloadFile {

    public interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /** {@code progress} of {@code total}; this downloader reports percent, so total is 100. */
        void onProgressUpdate(int progress, int total);
    }

    private final OkHttpClient client;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadFile(OkHttpClient client, Listener listener) {
        this.client = client;
        this.listener = listener;
    }

    /** Downloads {@code url} to {@code destinationPath}, replacing what is there. */
    public void download(final String url, final String destinationPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(destinationPath);
                File part = new File(destinationPath + ".part");
                try {
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    Request request = new Request.Builder().url(url).build();
                    try (Response response = client.newCall(request).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        long length = body.contentLength();
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int lastPercent = -1;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                done += n;
                                if (length > 0) {
                                    int percent = (int) (done * 100 / length);
                                    if (percent != lastPercent && percent < 100) {
                                        lastPercent = percent;
                                        postProgress(percent);
                                    }
                                }
                            }
                        }
                    }
                    if (target.exists() && !target.delete()) {
                        throw new IOException("Cannot replace " + target);
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("Cannot move the download to " + target);
                    }
                    postProgress(100);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, destinationPath);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    part.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }, "DownloadFile").start();
    }

    private void postProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgressUpdate(percent, 100);
            }
        });
    }
}
