/*
 * Binds each recommended content entry into a tile showing a cover with a rounded overlay, the
 * name, the play count and several badge icons. convert decides badge visibility in three passes:
 * VIP and price state, play type, then update state. Later passes can hide what earlier ones
 * showed, so an updated item never shows the VIP tag or price badge.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeFmAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeFmAdapter(Context context) {
        super(R.layout.item_tuijian_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        TextView titles = helper.getView(R.id.title);
        TextView titleNm = helper.getView(R.id.titlenum);
        LinearLayout yincang = helper.getView(R.id.yincangview);
        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView showImage = helper.getView(R.id.showimage);
        ImageView showImage2 = helper.getView(R.id.showimage2);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVip = helper.getView(R.id.ivVip);

        // Only type 2 items get VIP-related badges. With isvip 1, the tag shows the item's
        // vipimage with a fallback icon. Otherwise ivVip shows unless isbuy is 1. Every other type
        // hides both.
        if (2 == item.getType()) {  //课程播放

            if (1==item.getIsvip()) {  //是VIP类目
                ivVip.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(), ivTag, R.mipmap.icon_vip_fm);
            } else {
                if (1==item.getIsbuy()) {//单独购买
                    ivVip.setVisibility(View.GONE);
                }else {
                    ivVip.setVisibility(View.VISIBLE);
                }
                ivTag.setVisibility(View.GONE);

            }
        } else {
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }

        // The play tag shows only when resourcetype is the string "2". Calling equals on the
        // literal means a null resourcetype counts as not 2 instead of throwing.
        if ("2".equals(item.getResourcetype())) {
            ivPlayTag.setVisibility(View.VISIBLE);
        } else {
            ivPlayTag.setVisibility(View.GONE);
        }

        // This runs after the VIP block so that an item with isupdate "1" hides ivTag and ivVip
        // even when the type 2 branch just showed them.
        if ("1".equals(item.getIsupdate())) {
            ivUpdate.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }


        GlideUtil.showRectCrop(item.getImage(), showImage);
        // The overlay drawable is drawn over the cover with RoundedCorners, whose radius of 10 is
        // in pixels.
        Glide.with(context).load(R.drawable.fmbantoumingshang)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(showImage2);
        // The yincang block is set invisible for every item, which keeps its space in the layout.
        yincang.setVisibility(View.INVISIBLE);
        titles.setText(item.getName());
        titleNm.setText(item.getPlaynum());
    }


}
