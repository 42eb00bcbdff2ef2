/*
 * Uploads a local file with an HTTP PUT and returns the target URL as the file's address. The URL
 * is built from the server root, a folder chosen by extension and a generated name. upload does
 * the work on the calling thread. uploadImage submits it to a shared cached thread pool and blocks
 * until it finishes, returning an empty string on any failure. UploadHelperList reuses kindOf, so
 * its grouping matches the folder each file lands in.
 */
package com.cn.rendavan.upfile;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.box.User;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传社区图片、音频和附件到文件存储：文件以 HTTP PUT 存到
 * 服务器根地址/{image|audio|file}/{用户id}_{时间}{序号}.{扩展名}，存好（2xx）后该地址即文件的网址。
 * uploadImage 在调用线程上等上传结束并返回网址（网络请求本身在后台线程上进行）。
 */
public class UploadHelper {

    private static final String TAG = "UploadHelper";
    /**
     * A cached pool creates threads on demand and reuses idle ones, so concurrent uploads do not
     * queue behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Shared across all instances and threads; only read and written inside the synchronized
     * nextSequence.
     */
    private static int sSequence;

    /**
     * 上传一张图片
     *
     * @return 图片的网址，失败为空字符串
     */
    public String uploadImage(final String path) {
        // The calling thread waits here for the whole upload.
        Future<String> future = EXECUTOR.submit(() -> upload(path));
        try {
            return future.get();
        } catch (ExecutionException e) {
            // getCause holds what upload threw, such as an IOException for a missing file or a
            // non-2xx status.
            LogUtil.e(TAG, "upload " + path + ": " + e.getCause());
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the upload already
            // submitted keeps running in the pool.
            Thread.currentThread().interrupt();
        }
        return "";
    }

    /** 存放目录：image、audio 或 file */
    static String kindOf(String path) {
        // Matching uses the lowercased extension, so "PHOTO.JPG" counts as an image; a path with
        // no extension goes to file.
        String ext = extensionOf(path);
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image";
            case "mp3":
            case "wav":
            case "aac":
            case "m4a":
            case "amr":
                return "audio";
            default:
                return "file";
        }
    }

    /**
     * 在当前线程上传文件
     *
     * @return 文件的网址
     */
    static String upload(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("no file " + path);
        }
        String ext = extensionOf(path);
        String kind = kindOf(path);
        // Example: user 42, time 1000, sequence 7 and path a/b.PNG give 42_10007.png; the sequence
        // is not padded, so its digits run straight on from the time.
        String name = User.getUserId(RendaVanApplication.getContext()) + "_" + System.currentTimeMillis()
                + nextSequence() + (ext.isEmpty() ? "" : "." + ext);
        String url = UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + "/" + kind + "/" + name;
        RequestBody body = RequestBody.create(MediaType.parse(contentType(kind, ext)), file);
        Request request = new Request.Builder().url(url).put(body).build();
        // try-with-resources closes the response so its connection is released; the body is never
        // read.
        try (Response response = RendaVanApplication.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Any non-2xx status becomes an IOException: uploadImage logs it and returns an
                // empty string, and UploadHelperList reports a failure.
                throw new IOException("HTTP " + response.code() + " for PUT " + url);
            }
        }
        return url;
    }

    private static synchronized int nextSequence() {
        // Wraps from 999 back to 0, keeping the value in 0–999 so two calls in the same
        // millisecond get different numbers.
        sSequence = (sSequence + 1) % 1000;
        return sSequence;
    }

    private static String extensionOf(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Examples: "dir/a.tar.GZ" gives "gz"; "dir.v2/readme" gives "" because only the part
        // after the last slash is searched; "a." also gives "".
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static String contentType(String kind, String ext) {
        if ("image".equals(kind)) {
            // Example: jpg maps to image/jpeg, and png to image/png.
            return "jpg".equals(ext) ? "image/jpeg" : "image/" + ext;
        }
        if ("audio".equals(kind)) {
            return "mp3".equals(ext) ? "audio/mpeg" : "audio/" + ext;
        }
        // pdf keeps its own type; every other file is sent as generic binary.
        return "pdf".equals(ext) ? "application/pdf" : "application/octet-stream";
    }
}
