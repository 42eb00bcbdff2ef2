/*
 * Binds renewal plans into cards showing the plan name, the price with ".00" removed, optional tag
 * lines and an optional image, and draws the checked plan on highlighted backgrounds. While
 * binding, it keeps the price view of the plan whose id is "1". setAnimator later counts that
 * view's text from 399 down to 299 over one second. The animation changes nothing unless convert
 * has bound that plan first, because the update skips a null view.
 */
package com.cn.rendavan.adapters;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.vo.QuestionBankVipRenewalBeam;

/**
 * vip
 */

public class TikuVipExpireAdapter extends BaseQuickAdapter<QuestionBankVipRenewalBeam.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public TikuVipExpireAdapter(Context context) {
        super(R.layout.item_reading_vip_expire);
        this.context = context;
    }

    public void setAnimator(){
        // ofInt steps through whole numbers between the two ends, and each frame writes the
        // current number as text, so the last value shown is 299.
        ValueAnimator animator = ValueAnimator.ofInt(399,299);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                if(tv_year_money!=null){
                    tv_year_money.setText(String.valueOf(currentValue));
                }
            }
        });
        animator.start();
    }
    /**
     * Price view from the most recent bind of the plan with id "1". It stays null until that plan
     * has been bound.
     */
    TextView tv_year_money;
    @Override
    protected void convert(BaseViewHolder helper, QuestionBankVipRenewalBeam.DataBean.ListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_next_month_price = helper.getView(R.id.tv_next_month_price);
        TextView tv_prefer = helper.getView(R.id.tv_prefer);
        helper.setText(R.id.tv_vip_type, item.name);

        // replaceAll takes a regex, so the dot is escaped. "199.00" becomes "199", while "199.50"
        // stays unchanged.
        String  s_money = item.price.replaceAll("\\.00","");
        helper.setText(R.id.tv_year_money,s_money);
        ConstraintLayout cl_year_money = helper.getView(R.id.cl_year_money);
        ConstraintLayout cl_vip_view = helper.getView(R.id.cl_vip_view);
        if("1".equals(item.id)){
            tv_year_money = helper.getView(R.id.tv_year_money);
        }

        if (item.check) {
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_readvip_check);
            cl_vip_view.setBackgroundResource(R.drawable.bg_reading_vip_bg);
        } else {
            cl_year_money.setBackgroundResource(R.drawable.adapterpindanshape);
            cl_vip_view.setBackgroundResource(R.drawable.bg_biaoqian_f3);
        }

        // tags1 and tags2 each show only when they are non-null and non-empty. Otherwise the line
        // is set to GONE so the card closes the gap.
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
            // The context is cast to Activity, so the adapter must be built with an Activity
            // whenever a row has an image.
            GlideLoadUtils.getInstance().glideLoad((Activity) context, item.image, iv_img, R.mipmap.icon_reading_add_two_month);
        } else {
            iv_img.setVisibility(View.GONE);
        }
    }
}
