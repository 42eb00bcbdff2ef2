/*
 * Crops images to fill; each constructor sets this after the super constructor has applied the XML
 * attributes, so it overrides any scaleType given there.
 */
package com.cn.rendavan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 按网址显示网络图片的 ImageView（退款凭证缩略图）：setImageURL 后用 Glide 加载，居中裁剪。
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageURL(String path) {
        // The load is tied to this view's context, and a new call replaces any request already on
        // this view.
        Glide.with(getContext()).load(path).into(this);
    }
}
