/*
 * Holds the settings for one capture or pick and the file URI the result goes to. The constructor
 * assigns a fresh URI, so uri is set from the start, and PhotoCropUtil reads the package-private
 * crop and compress fields.
 */
package com.cn.rendavan.camera;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 一次拍照 / 选图的参数：enable 为 true 时得到图片后再裁剪（1:1，输出 300x300），
 * compress 为 true 时把结果压缩后交给 onCompressed。uri 是结果图片存放的 file:// 地址（缓存目录下），
 * refreshUri 为这一次换一个新文件。
 */
public class CropParams {

    final Context context;
    public Uri uri;
    public boolean enable = true;
    public boolean compress = false;
    int aspectX = 1;
    int aspectY = 1;
    int outputX = 300;
    int outputY = 300;
    /** 压缩后长边最大像素与 JPEG 质量 */
    int compressMaxSide = 1080;
    int compressQuality = 80;

    public CropParams(Context context) {
        this.context = context;
        refreshUri();
    }

    public void refreshUri() {
        uri = Uri.fromFile(newImageFile("crop_"));
    }

    File newImageFile(String prefix) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir = new File(dir, "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Example: prefix crop_ at time 1000 gives crop_1000.jpg inside the photo subfolder.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
