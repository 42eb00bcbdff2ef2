/*
 * Binds one recommended-content item into the item_home_punch_class card. The card shows a cover
 * with rounded corners, the title, the reader count, an update line and a price. The update line
 * shows either a finished label or the last update date. The price is either "免费" (free) or the
 * item's price shown next to the RMB label.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;

public class RecyclerViewPunchClassAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public RecyclerViewPunchClassAdapter(Context context) {
        super(R.layout.item_home_punch_class);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {

        LinearLayout llMoney = (LinearLayout)helper.getView(R.id.llMoney);
        TextView tvRMB = (TextView)helper.getView(R.id.tvRMB);
        TextView tvTime = (TextView)helper.getView(R.id.tvTime);
        TextView tvPrice = (TextView)helper.getView(R.id.tvPrice);
        ImageView ivImage = (ImageView)helper.getView(R.id.ivImage);
        // Converts 5 dp to pixels with CommonUtils.dip2px before passing the radius to
        // CornerTransform. On a screen with density 3 this gives 15 px.
        CornerTransform cornerTransform = new CornerTransform(context, CommonUtils.dip2px(context, 5));

        // Passes four flags to CornerTransform, which decide how it treats each corner.
        cornerTransform.setExceptCorner(false, false, true, true);
        // Because of skipMemoryCache(true), Glide skips its memory cache for this cover, so each
        // bind reloads it from disk or the network.
        RequestOptions options2 = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .transform(cornerTransform);


        Glide.with(context)
                .load(item.getImage())
                .apply(options2)
                .into(ivImage);
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvLook, item.getReadnum() + "人在阅读");
        // An isend value of 1 marks the item as finished, so no date is shown.
        if (1 == item.getIsend()) {
            //1为已完结
            tvTime.setText("更新完毕");
        } else {
            // The timestamp is in seconds and is multiplied by 1000L to get milliseconds. The long
            // literal keeps the product in long arithmetic. For example, 1,700,000,000 seconds
            // becomes 1,700,000,000,000 ms, which would overflow an int.
            tvTime.setText("最近更新：" + PolyvTimeUtils.parseDate(item.getUpdatetimestamp() * 1000L));

        }

        // The item counts as free only when both the buy-type and the free-type flags are 1. In
        // every other case the RMB label is made visible again and the price string is shown.
        if (1 ==item.getOriginaltext_buytype() && 1 == item.getOriginaltext_freetype()) {
            tvPrice.setText("免费");
            tvRMB.setVisibility(View.GONE);
        } else {
            tvRMB.setVisibility(View.VISIBLE);
            tvPrice.setText( item.getPrice());
        }
    }
}
