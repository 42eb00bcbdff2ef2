/*
 * Uploads a list of files one after another on a new background thread and reports the outcome on
 * the main thread. Each path goes through UploadHelper.upload, and UploadHelper.kindOf sorts the
 * returned URL into an image, audio or other list, keeping input order within each. The first
 * failure stops the loop, so later files are not sent, and only updataFailure is posted. Otherwise
 * upSuccessList receives the three lists. The callback field is read when the result is delivered
 * on the main thread, not when uploading starts.
 */
package com.cn.rendavan.upfile;

import android.os.Handler;
import android.os.Looper;

import com.cn.rendavan.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量上传（发布社区动态）：在后台线程依次上传各文件（方式见 UploadHelper），
 * 全部成功后在主线程按图片、音频、其他文件三组（各组内保持原顺序）把网址交给 upSuccessList；
 * 任一文件失败则调 updataFailure。
 */
public class UploadHelperList {

    private static final String TAG = "UploadHelperList";

    public interface setCallback {
        void upSuccessList(List<String> imagesList, List<String> audioList, List<String> otherlist);

        void updataFailure();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private setCallback callback;

    public void setCallback(setCallback callback) {
        this.callback = callback;
    }

    public void uploadFiles(List<String> paths) {
        // Null or empty input returns at once, and neither callback method is called.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Copies the list so later changes to the caller's list cannot affect the running loop.
        final List<String> files = new ArrayList<>(paths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> images = new ArrayList<>();
                final List<String> audios = new ArrayList<>();
                final List<String> others = new ArrayList<>();
                try {
                    for (String path : files) {
                        String url = UploadHelper.upload(path);
                        switch (UploadHelper.kindOf(path)) {
                            case "image":
                                images.add(url);
                                break;
                            case "audio":
                                audios.add(url);
                                break;
                            default:
                                others.add(url);
                                break;
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    LogUtil.e(TAG, "upload: " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.updataFailure();
                            }
                        }
                    });
                    // Returning here stops the success post from also running after a failure.
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.upSuccessList(images, audios, others);
                        }
                    }
                });
            }
        }, TAG).start();
    }
}
