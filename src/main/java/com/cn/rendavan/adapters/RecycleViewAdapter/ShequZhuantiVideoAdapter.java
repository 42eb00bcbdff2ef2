/*
 * Shows each string item as an image loaded by Glide into the row's image view, with its corners
 * rounded by a 20-pixel radius.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

public class ShequZhuantiVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    /**
     * The context passed here is the one Glide.with uses, so each row's image request is tied to
     * that context's lifecycle.
     */
    public ShequZhuantiVideoAdapter(Context context) {
        super(R.layout.item_shequ_zhuanti_video);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage=helper.getView(R.id.ivImage);
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // The RoundedCorners transform is applied to the decoded bitmap, so the rounding is part
        // of the displayed image and not of the view.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        // 使用Glide框架动态加载一张图片显示

        Glide.with(context)
                .load(item)
                .apply(myOptions)
        .into(ivImage);
    }
}
