/*
 * Shows the playback history list. Each row loads the item's image with 20-pixel rounded corners
 * into both the audio and the video image views, fills album, title and play time, and states the
 * progress. The resource type then picks which image is visible, and taps on the detail icon go to
 * the adapter's child-click listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmHistoryListBean;
import com.cn.rendavan.R;

public class FMHistoryListAdapter extends BaseQuickAdapter<FmHistoryListBean.DataBean, BaseViewHolder> {
    Context context;

    public FMHistoryListAdapter(Context context) {
        super(R.layout.item_history_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmHistoryListBean.DataBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ImageView imVideo = helper.getView(R.id.imVideo);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // Both views get the same image, so the type only changes which one is visible.
        RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(item.getImage()).apply(requestOptions1).into(ivLogo);
        Glide.with(context).load(item.getImage()).apply(requestOptions1).into(imVideo);
        helper.setText(R.id.tv_title, item.getAlbumname());
        helper.setText(R.id.tv_context, item.getAudiotitle());
        helper.setText(R.id.tv_time, item.getPlaytime());
        // Progress is a percentage string: exactly "100" shows the finished label, and anything
        // else, e.g. "42", shows the played label with 42%.
        if("100".equals(item.getPlayprogess())){
            helper.setText(R.id.tv_play,"已播完");
        }else {
            helper.setText(R.id.tv_play, "已播放" + item.getPlayprogess() + "%");
        }

        // Type "1" shows only the plain image; every other value, null included, shows the video
        // image with its play marker.
        if ("1".equals(item.getResourcetype())) {
            ivLogo.setVisibility(View.VISIBLE);
            imVideo.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.GONE);
            imVideo.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_detial);
    }


}
