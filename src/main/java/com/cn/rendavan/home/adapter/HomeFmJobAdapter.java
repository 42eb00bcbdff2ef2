/*
 * Binds a job-section FM card: cropped cover, a fixed translucent overlay with rounded corners,
 * play count and name. A play tag appears when resourcetype is "2". Only type-2 items get pricing
 * badges: either the VIP image or the ivVip marker, depending on the VIP and purchase flags.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeFmJobAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeFmJobAdapter(Context context) {
        super(R.layout.item_home_fm_job);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        TextView titlenum = helper.getView(R.id.titlenum);
        TextView title = helper.getView(R.id.title);
        ImageView showimage = helper.getView(R.id.showimage);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView showimage2 = helper.getView(R.id.showimage2);

        GlideUtil.showRectCrop(item.getImage(), showimage);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo)
                ;
        // RoundedCorners takes its radius in pixels, so the overlay corners are 10 px regardless
        // of screen density.
        RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(R.drawable.fmbantoumingshang).apply(myOptions).into(showimage2);

        titlenum.setText(item.getPlaynum());
        title.setText(item.getName());

        ImageView image_tag = helper.getView(R.id.ivTag);
        ImageView ivVip = helper.getView(R.id.ivVip);
        // Comparing from the constant side lets a null resourcetype simply hide the play tag
        // instead of throwing.
        if ("2".equals(item.getResourcetype())) {
            ivPlayTag.setVisibility(View.VISIBLE);
        } else {
            ivPlayTag.setVisibility(View.GONE);
        }

        // VIP items show their VIP image in ivTag and hide ivVip. Other type-2 items hide ivTag
        // and show ivVip unless isbuy is 1. Every other type hides both.
        if (2 == item.getType()) {
            if (1 == item.getIsvip()) {
                ivVip.setVisibility(View.GONE);
                image_tag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(), image_tag, R.mipmap.icon_vip_fm);
            } else {
                if (1 == item.getIsbuy()) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                }
                image_tag.setVisibility(View.GONE);
            }
        } else {
            image_tag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }
    }
}
