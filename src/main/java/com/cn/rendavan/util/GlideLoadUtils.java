/*
 * A singleton wrapper around Glide loads for URLs, drawable resources and GIFs. Every method first
 * asks isGone whether its context can still take a load, then uses the same placeholder for both
 * the loading and the error state.
 */
package com.cn.rendavan.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.tools.CornerTransform;

/**
 * 图片加载（Glide）：页面已关闭时不再加载，避免 Glide 对已销毁的 Activity 报错
 */
public class GlideLoadUtils {

    private static GlideLoadUtils instance;

    private GlideLoadUtils() {
    }

    public static synchronized GlideLoadUtils getInstance() {
        if (instance == null) {
            instance = new GlideLoadUtils();
        }
        return instance;
    }

    /**
     * An Activity counts as gone when it is finishing or destroyed. Any other context counts as
     * gone only when it is null, which also covers a null Activity argument.
     */
    private static boolean isGone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    public void glideLoad(Activity activity, String url, ImageView imageView, int placeholder) {
        if (isGone(activity)) {
            return;
        }
        // The placeholder doubles as the error image, so a failed URL leaves the placeholder
        // showing.
        Glide.with(activity).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /** 加载本地图片资源（静态） */
    public void glideLoad(Context context, int resId, ImageView imageView, int placeholder) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(resId).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /** 播放本地 GIF 资源 */
    public void glideLoadasGif(Context context, int gifResId, ImageView imageView, int placeholder) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).asGif().load(gifResId).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /** 居中裁剪 */
    public void showRectCrop(String url, ImageView imageView, int placeholder) {
        // The check uses the view's context, while the request is tied to the view itself and
        // follows its lifecycle.
        if (isGone(imageView.getContext())) {
            return;
        }
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).transform(new CenterCrop()))
                .into(imageView);
    }

    /**
     * 只有右上角为圆角
     *
     * @param radiusDp 圆角半径（dp）
     */
    public void showRectCropTopRight(int resId, ImageView imageView, int placeholder, int radiusDp) {
        Context context = imageView.getContext();
        if (isGone(context)) {
            return;
        }
        // The radius is converted to pixels first: 8 dp at density 2 gives 16 px.
        CornerTransform transform = new CornerTransform(context, CommonUtils.dip2px(context, radiusDp));
        transform.setExceptCorner(true, false, true, true);
        Glide.with(imageView).load(resId)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).transform(transform))
                .into(imageView);
    }
}
