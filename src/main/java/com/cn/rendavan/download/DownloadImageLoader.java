/*
 * Loads network images into ImageViews with Glide and shows lodingimage while loading and on
 * error. The second overload also rounds the corners.
 */
package com.cn.rendavan.download;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.R;

/**
 * 列表里的网络图片加载（Glide），加载中和失败时显示默认图
 */
public class DownloadImageLoader {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.lodingimage).error(R.mipmap.lodingimage))
                .into(imageView);
    }

    /** 圆角图片，radiusDp 为圆角半径（dp） */
    public static void loadImage(ImageView imageView, String url, int radiusDp) {
        float density = imageView.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to the nearest value, and keeps at least 1 px, because
        // Glide's RoundedCorners needs a positive radius. Example: 8 dp at density 2.75 gives
        // 8*2.75+0.5 = 22.5, which truncates to 22 px.
        int radiusPx = Math.max(1, (int) (radiusDp * density + 0.5f));
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx))
                        .placeholder(R.mipmap.lodingimage).error(R.mipmap.lodingimage))
                .into(imageView);
    }
}
