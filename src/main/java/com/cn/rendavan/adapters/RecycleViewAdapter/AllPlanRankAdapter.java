/*
 * Shows one ranked participant per item_all_plan_rank row, filling only the avatar from the item's
 * portrait URL via GlideUtil.showHead with a placeholder drawable.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.PunchClassRankBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class AllPlanRankAdapter extends BaseQuickAdapter<PunchClassRankBean.ListBean, BaseViewHolder> {
    Context context;

    public AllPlanRankAdapter(Context context) {
        super(R.layout.item_all_plan_rank);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PunchClassRankBean.ListBean item) {
        // Only the avatar is bound, so any other view in the row layout keeps what the layout
        // defines.
        ImageView ivUserImage=helper.getView(R.id.iv_uimg);
        GlideUtil.showHead(item.getPortrait(),
                ivUserImage,R.drawable.lodingimageyuanjiao);
    }
}
