/*
 * Binds list items into image tiles. Each item image is loaded with rounded corners, and a corner
 * badge is picked from the item's vip, paid and gold flags.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;

public class HomeImageAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeImageAdapter(Context context) {
        super(R.layout.item_home_image);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        ImageView image = helper.getView(R.id.image);
        ImageView imageTag = helper.getView(R.id.imageTag);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // RoundedCorners takes its radius in pixels, so the corners are 10 px whatever the screen
        // density.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(item.getImage()).apply(mRequestOptions).into(image);
        // Only the first matching flag, checked in the order vip, price, gold, picks the badge. An
        // item with both isvip and setprice set to "1" shows the vip badge alone. Comparing with
        // "1".equals treats a null flag as unset.
        if ("1".equals(item.getIsvip())){
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));
        } else if ("1".equals(item.getSetprice())){
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));
        }else if ("1".equals(item.getSetgold())){
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));
        }else {
            // The badge must be hidden here because a recycled view may still show the badge of
            // the item it held before.
            imageTag.setVisibility(View.GONE);
        }
    }
}
