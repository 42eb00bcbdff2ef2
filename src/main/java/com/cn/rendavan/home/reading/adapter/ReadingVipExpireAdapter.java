/*
 * Shows reading VIP plans for the expired-membership screen from ReadingVipBean list items: name,
 * price with ".00" removed, optional tags1 and tags2 badges, a selection background from the check
 * flag and an optional image. The row with id "1" hands its price view to tv_year_money, which
 * setAnimator then fills with a fixed countdown.
 */
package com.cn.rendavan.home.reading.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ReadingVipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideLoadUtils;

public class ReadingVipExpireAdapter extends BaseQuickAdapter<ReadingVipBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Price view of the most recently bound row with id "1"; null until such a row is bound.
     */
    TextView tv_year_money;

    public ReadingVipExpireAdapter(Context context) {
        super(R.layout.item_reading_vip_expire);
        this.context = context;
    }

    /**
     * Runs from 399 down to 299 over 1000 ms whatever any plan's price is, so the text ends on 299
     * until that row is rebound. Updates are skipped while tv_year_money is null.
     */
    public void setAnimator() {

        ValueAnimator animator = ValueAnimator.ofInt(399, 299);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                // 将当前值去更新View
                if (tv_year_money != null) {
                    tv_year_money.setText(String.valueOf(currentValue));
                }
            }
        });
        animator.start();

    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingVipBean.DataBean.ListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_next_month_price = helper.getView(R.id.tv_next_month_price);
        TextView tv_prefer = helper.getView(R.id.tv_prefer);
        helper.setText(R.id.tv_vip_type, item.name);
        // Every ".00" is stripped by regex, so "299.00" shows as "299".
        helper.setText(R.id.tv_year_money, item.price.replaceAll("\\.00",""));
        ConstraintLayout cl_year_money = helper.getView(R.id.cl_year_money);
        ConstraintLayout cl_vip_view = helper.getView(R.id.cl_vip_view);
        if ("1".equals(item.id)) {
            tv_year_money = helper.getView(R.id.tv_year_money);
        }
        // Both branches set backgrounds, so recycled rows drop the previous selection look; the
        // unselected drawables differ from ReadingVipAdapter's.
        if (item.check) {
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_readvip_check);
            cl_vip_view.setBackgroundResource(R.drawable.bg_reading_vip_bg);
        } else {
            cl_year_money.setBackgroundResource(R.drawable.adapterpindanshape);
            cl_vip_view.setBackgroundResource(R.drawable.bg_biaoqian_f3);
        }
        if (item.tags1 != null && !"".equals(item.tags1)) {
            tv_next_month_price.setVisibility(View.VISIBLE);
            tv_next_month_price.setText(item.tags1);
        } else {
            tv_next_month_price.setVisibility(View.GONE);
        }
        if (item.tags2 != null && !"".equals(item.tags2)) {
            tv_prefer.setVisibility(View.VISIBLE);
            tv_prefer.setText(item.tags2);
        } else {
            tv_prefer.setVisibility(View.GONE);
        }
        if (item.image != null && !"".equals(item.image)) {
            iv_img.setVisibility(View.VISIBLE);
            // The cast requires the constructor to have received an Activity context.
            GlideLoadUtils.getInstance().glideLoad((Activity)context, item.image, iv_img, R.mipmap.icon_reading_add_two_month);
        }else{
            iv_img.setVisibility(View.GONE);
        }
    }
}
