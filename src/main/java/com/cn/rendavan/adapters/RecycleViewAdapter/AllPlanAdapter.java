/*
 * Binds each punch-class plan entry to an item_all_plan row. The row shows the title, a start-end
 * date range, two badge images whose visibility follows integer flags, a start-button label chosen
 * by plan type, and a cover image loaded through GlideUtil. Taps on the study area and the start
 * button are not handled here; they are registered as child clicks for the owning screen to
 * receive.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetPunchClassPlanListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class AllPlanAdapter extends BaseQuickAdapter<GetPunchClassPlanListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public AllPlanAdapter(Context context) {
        super(R.layout.item_all_plan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPunchClassPlanListBean.DataBean.ListBean item) {
        ImageView ivTime = helper.getView(R.id.ivTime);
        ImageView ivImage = helper.getView(R.id.image);
        ImageView ivGetBuqian=helper.getView(R.id.ivGetBuqian);
        TextView tvStart = helper.getView(R.id.tvStart);

        helper.setText(R.id.tvTitle, item.getProductname());
        // Dates are concatenated unformatted around a single hyphen, so a null end date prints as
        // the text null.
        helper.setText(R.id.tvTime, item.getStartdate() + "-" + item.getEnddate());
        // Only the exact value 1 shows the badge. The else branch is needed because a recycled row
        // may still show it from a previous item.
        if (1 == item.getExpired()) {
            ivTime.setVisibility(View.VISIBLE);
        } else {
            ivTime.setVisibility(View.GONE);
        }

        // Type 1 gets one label, and every other value, including 0, gets the other.
        if (1 == item.getPunchtype()) {
            tvStart.setText("开始阅读");
        } else {
            tvStart.setText("开始闯关");
        }

        if(1==item.getIsreplacement()){
            ivGetBuqian.setVisibility(View.VISIBLE);
        }else{
            ivGetBuqian.setVisibility(View.GONE);
        }
        GlideUtil.showRectCrop(item.getBroadwisecover(),
                ivImage, R.drawable.lodingimageyuanjiao);

        // Clicks on llStudy and tvStart reach the listener set on this adapter through
        // BaseQuickAdapter's item-child-click mechanism, together with the row position.
        helper.addOnClickListener(R.id.llStudy);
        helper.addOnClickListener(R.id.tvStart);
    }
}
