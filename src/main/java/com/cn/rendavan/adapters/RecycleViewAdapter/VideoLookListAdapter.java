/*
 * Binds each viewed-video record into an item_video_list row with a cover image, the course and
 * video names, when it was viewed, and how much of it was played. The cover is sent to im_logn
 * twice: first through a Glide request with 20-pixel rounded corners, then through
 * GlideUtil.showRectCrop. The view id iv_detial is registered for child clicks.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.VideoLookBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class VideoLookListAdapter extends BaseQuickAdapter<VideoLookBean.DataBean, BaseViewHolder>{
    Context context;
    public VideoLookListAdapter(Context context) {
        super(R.layout.item_video_list);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLookBean.DataBean item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        RequestOptions optionss = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(item.getImage()).apply(optionss).into((ImageView) helper.getView(R.id.im_logn));
        GlideUtil.showRectCrop(item.getImage(),(ImageView) helper.getView(R.id.im_logn));
        helper.setText(R.id.tv_title,item.getKcname());
        helper.setText(R.id.tv_context,item.getVname());
        // getBrowsetime is read as whole seconds and multiplied by 1000 to get milliseconds, so
        // "1600000000" becomes 1600000000000L; a null or non-numeric value makes Long.parseLong
        // throw during binding.
        helper.setText(R.id.tv_time, PolyvTimeUtils.parseDateTime(Long.parseLong(item.getBrowsetime())*1000));
        // Only the exact string "100" picks the finished label. Any other value, such as "45" or
        // "100.0", is shown after the played prefix with a percent sign, as in "45%".
        if("100".equals(item.getBrowsecompletion())){
            helper.setText(R.id.tv_play,"已播完");
        }else {
            helper.setText(R.id.tv_play,"已播放"+item.getBrowsecompletion()+"%");
        }

        // A tap on iv_detial goes to the adapter's child-click listener, separate from the row
        // click.
        helper.addOnClickListener(R.id.iv_detial);
    }
}
