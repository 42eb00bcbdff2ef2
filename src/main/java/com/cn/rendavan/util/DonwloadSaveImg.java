/*
 * Downloads an image from a URL with Glide on a new thread, saves it through ImgUtils, and shows a
 * result toast back on the main thread.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * 下载网络图片并保存到相册
 */
public class DonwloadSaveImg {

    public static void donwloadImg(final Context context, final String imageUrl) {
        // Only the application context is kept, so the thread holds no reference to the calling
        // screen.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    // submit().get() blocks until the bitmap is ready, which is why this runs off
                    // the main thread. Any failure leaves saved false and shows the failure toast.
                    Bitmap bitmap = Glide.with(appContext).asBitmap().load(imageUrl).submit().get();
                    saved = ImgUtils.saveImageToGallery(appContext, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean ok = saved;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showCenterShort(appContext, ok ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }
}
