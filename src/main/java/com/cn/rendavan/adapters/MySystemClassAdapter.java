/*
 * Binds each course-system list entry to item_my_system_class_view: the title, a subject-count
 * label and a cover image loaded by Glide. The Context passed to the constructor is kept only to
 * start the Glide request in convert.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.MySysCoursBean;
import com.cn.rendavan.R;

public class MySystemClassAdapter extends BaseQuickAdapter<MySysCoursBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public MySystemClassAdapter(Context mcontext) {
        super(R.layout.item_my_system_class_view);
        this.context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder holder, MySysCoursBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_class_title, item.name);
        // The count is concatenated raw into the label, so a count of 3 reads as 共包含3科.
        holder.setText(R.id.tv_class_num, "共包含" + item.count + "科");
        ImageView view = holder.getView(R.id.iv_img);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options =  new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.yuantouxiang);
        // Combines center crop with rounded corners of radius 10, which Glide measures in pixels;
        // the placeholder comes from the options applied just before.
        RequestOptions roundOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));
        Glide.with(context)
                .load(item.image)
                .apply(options)
                .apply(roundOptions)
                .into(view);
    }
}
