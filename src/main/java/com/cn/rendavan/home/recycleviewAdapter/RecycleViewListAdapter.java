/*
 * Binds each recommended-content item to an item_zixun_list row, showing its name, its
 * introduction and its creation time formatted as a date.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;

public class RecycleViewListAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public RecycleViewListAdapter(Context context) {
        super(R.layout.item_zixun_list);

    }

    @Override
    protected void convert(BaseViewHolder holder, IndexRecommendContentListSkipBean.DataBean.ListBean helper) {

        holder.setText(R.id.tvTitle, helper.getName());
        holder.setText(R.id.tvContext, helper.getIntroduction());
        // createtime holds a count of seconds as text, and it is multiplied by 1000 to get
        // milliseconds before formatting, so 90 becomes 90000. A value that is not numeric makes
        // Long.parseLong throw NumberFormatException.
        holder.setText(R.id.tvTime, PolyvTimeUtils.parseDateTime4(Long.parseLong(helper.getCreatetime()) * 1000));


    }
}
