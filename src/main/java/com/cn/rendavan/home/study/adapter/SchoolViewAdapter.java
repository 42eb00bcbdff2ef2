/*
 * Shows a list of image URLs, one image per row, each loaded through Glide with a center crop,
 * rounded corners and the app logo as a placeholder while loading.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

/**
 * 课程介绍
 *
 */
public class SchoolViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;

    public SchoolViewAdapter(Context context) {
        super(R.layout.item_school_view);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_img);
        // The options are rebuilt on every bind; the later transform call replaces the earlier
        // centerCrop with a combined center crop followed by 10-pixel corner rounding, so the
        // corners are cut on the cropped bitmap.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        RequestOptions requestOptions = options.transform(
                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        // Glide is tied to the stored context, so loads follow that context's lifecycle.
        Glide.with(context)
                .load(item)
                .apply(requestOptions)
                .into(imageView);
    }
}
