/*
 * A Glide transformation that center-crops to the target size, shrinks the result by 4, and blurs
 * it with three passes of a horizontal plus a vertical box blur, which together approximate a
 * Gaussian. The returned bitmap keeps the reduced size, so the view's scaling enlarges it and
 * softens it further. equals, hashCode and updateDiskCacheKey let Glide treat every instance as
 * the same transformation when caching.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊（背景图用）：先居中裁剪并缩小，再做三次盒式模糊（近似高斯）
 */
public class GlideBlurTransformation extends CenterCrop {

    private static final String ID = "com.cn.rendavan.util.GlideBlurTransformation";
    /** 模糊半径（缩小后的像素） */
    private static final int RADIUS = 10;
    /** 缩小倍数 */
    private static final int SAMPLING = 4;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        // Each side is divided by 4 but never drops below 1: a 400x300 crop becomes 100x75, so the
        // radius of 10 spans about 40 source pixels.
        int width = Math.max(1, cropped.getWidth() / SAMPLING);
        int height = Math.max(1, cropped.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(cropped, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass reads the previous pass's output.
        for (int i = 0; i < 3; i++) {
            pixels = blurHorizontal(pixels, width, height);
            pixels = blurVertical(pixels, width, height);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    private static int[] blurHorizontal(int[] in, int w, int h) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = average(in, y * w, 1, x, w);
            }
        }
        return out;
    }

    private static int[] blurVertical(int[] in, int w, int h) {
        int[] out = new int[in.length];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                out[y * w + x] = average(in, x, w, y, h);
            }
        }
        return out;
    }

    /** 沿一行/一列（起点 base、步长 step、长度 len）求 index 附近 RADIUS 范围内的平均色 */
    private static int average(int[] in, int base, int step, int index, int len) {
        // The window is clipped at the edges and averages fewer samples there: at index 0 it
        // covers 0..10, which is 11 pixels instead of 21.
        int from = Math.max(0, index - RADIUS);
        int to = Math.min(len - 1, index + RADIUS);
        // Channels, alpha included, are summed separately as longs; integer division truncates
        // each average.
        long a = 0, r = 0, g = 0, b = 0;
        for (int i = from; i <= to; i++) {
            int c = in[base + i * step];
            a += c >>> 24;
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
        }
        int n = to - from + 1;
        return (int) ((a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n));
    }

    @Override
    public boolean equals(Object o) {
        // The parameters are constants, so every instance blurs the same way and any two are
        // equal.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The constants are part of the key, so changing RADIUS or SAMPLING creates new disk-cache
        // entries instead of reusing old blurred results.
        messageDigest.update((ID + RADIUS + SAMPLING).getBytes(Charset.forName("UTF-8")));
    }
}
