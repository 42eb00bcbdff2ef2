/*
 * Static Glide helpers for circular avatars and for center-cropped or fitted images.
 * Glide.with(view) ties each load to the target ImageView's lifecycle.
 */
package com.cn.rendavan.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.R;

/**
 * 图片加载（Glide）
 */
public class GlideUtil {

    /** 默认头像 */
    public static void showHead(ImageView imageView) {
        // Loads the bundled drawable, cropped to a circle.
        Glide.with(imageView)
                .load(R.drawable.touxiang)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /** 圆形头像；加载中和失败时显示 placeholder */
    public static void showHead(String url, ImageView imageView, int placeholder) {
        // The same placeholder covers loading and failure, so a null or failed URL shows it.
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .transform(new CircleCrop()))
                .into(imageView);
    }

    /** 模糊的默认头像（未解锁的内容） */
    public static void showHeadGaosi(ImageView imageView) {
        // The transformations run in the listed order: the blur works on a reduced copy first,
        // then the circle crop cuts the blurred result.
        Glide.with(imageView)
                .load(R.drawable.touxiang)
                .apply(new RequestOptions().transform(new GlideBlurTransformation(imageView.getContext()), new CircleCrop()))
                .into(imageView);
    }

    /** 居中裁剪 */
    public static void showRectCrop(String url, ImageView imageView) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into(imageView);
    }

    /** 居中裁剪；加载中和失败时显示 placeholder */
    public static void showRectCrop(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .transform(new CenterCrop()))
                .into(imageView);
    }

    /** 完整显示（不裁剪） */
    public static void showRectFit(String url, ImageView imageView) {
        // fitCenter scales the whole image inside the view and keeps its aspect ratio, so, unlike
        // showRectCrop, nothing is cut off.
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().fitCenter())
                .into(imageView);
    }
}
