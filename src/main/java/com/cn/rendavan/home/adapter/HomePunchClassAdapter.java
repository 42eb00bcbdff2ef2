/*
 * Binds one course entry into the item_home_punch_class row, showing a cover loaded by Glide with
 * rounded corners, the title, a reader count, an update line and a price. HomePunnchAdapter
 * creates it for type-2 sections and passes it a section's list through setNewData.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;

/**
 * 打卡课程
 */
public class HomePunchClassAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    /**
     * Used both to convert the corner radius to pixels and as the Glide request scope.
     */
    Context context;

    public HomePunchClassAdapter(Context context) {
        super(R.layout.item_home_punch_class);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        LinearLayout llMoney = helper.getView(R.id.llMoney);
        TextView tvRMB = helper.getView(R.id.tvRMB);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ImageView ivImage = helper.getView(R.id.ivImage);

        // The radius is 5dp converted to pixels for the screen density. The four flags passed next
        // choose which corners are left out of the rounding.
        CornerTransform cornerTransform = new CornerTransform(context, CommonUtils.dip2px(context, 5f));
        cornerTransform.setExceptCorner(false, false, true, true);
        // skipMemoryCache makes each bind fetch the image from Glide's disk cache or the network
        // instead of its in-memory cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .transform(cornerTransform);
        Glide.with(context)
                .load(item.getImage())
                .apply(options)
                .into(ivImage);

        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvLook, item.getReadnum() + "人在阅读");

        //是否结束
        if (1 == item.getIsend()) {
            tvTime.setText("更新完毕");
        } else {
            // The timestamp is treated as seconds and scaled to milliseconds. The long literal
            // makes the product a long, so a value such as 1,700,000,000 times 1000 does not
            // overflow int.
            String updateTime = PolyvTimeUtils.parseDate(item.getUpdatetimestamp() * 1000l);
            tvTime.setText("最近更新：" + updateTime);
        }

        // A row is shown as free, with the currency sign hidden, only when both flags equal 1. Any
        // other pair, such as buytype 1 with freetype 0, shows getPrice and makes the sign visible
        // again, which a recycled row needs.
        if (1 == item.getOriginaltext_buytype() && 1 == item.getOriginaltext_freetype()) {
            tvPrice.setText("免费");
            tvRMB.setVisibility(View.GONE);

        } else {
            tvRMB.setVisibility(View.VISIBLE);
            tvPrice.setText(item.getPrice());
        }


    }
}
