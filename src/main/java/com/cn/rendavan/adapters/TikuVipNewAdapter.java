/*
 * Binds plan cards whose shown price and two tag lines depend on the renewal settings. A plan with
 * renewal_open 1 either shows its renewal price with the server tags (when preferential is "1"),
 * or shows its own price with fixed text naming the renewal price. Any other plan shows its own
 * price and the server tags. Checked plans get highlighted backgrounds, and setAnimator counts
 * tv_year_money down to money from money plus 100.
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

public class TikuVipNewAdapter extends BaseQuickAdapter<QuestionBankVipRenewalBeam.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public TikuVipNewAdapter(Context context) {
        super(R.layout.item_tiku_new_vip);
        this.context = context;
    }
    /**
     * Target value for setAnimator, set from the same package. With the default of 0, the count
     * runs from 100 down to 0.
     */
    int money;
    public void setAnimator(){
        // For example, money 199 makes the text count 299, 298 and onward down to 199 over 1000
        // ms.
        ValueAnimator animator = ValueAnimator.ofInt(money+100,money);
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
     * Assigned only from outside this class. While it is null, setAnimator's frame updates are
     * skipped.
     */
    TextView tv_year_money;
    private int first=1;
    @Override
    protected void convert(BaseViewHolder helper, QuestionBankVipRenewalBeam.DataBean.ListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_next_month_price = helper.getView(R.id.tv_next_month_price);
        TextView tv_prefer = helper.getView(R.id.tv_prefer);
        helper.setText(R.id.tv_vip_type, item.name);

        // The price with every ".00" removed, so "30.00" becomes "30" and "9.90" stays "9.90". It
        // is used unless the preferential branch swaps in the renewal price.
        String  s_money = item.price.replaceAll("\\.00","");
        ConstraintLayout cl_year_money = helper.getView(R.id.cl_year_money);
        ConstraintLayout cl_vip_view = helper.getView(R.id.cl_vip_view);
        // Every branch below writes this view again, so the branch decides the final text.
        helper.setText(R.id.tv_year_money,s_money);

        // renewal_open: 是否有续费
        // preferential: "1" 则显示续费价及标签，否则显示优惠文字:首月优惠仅1次，次月续费 ¥续费价
        if (item.renewal_open==1) {
            // For example, renewal_open 1, preferential "0", price "9.90" and renewal "30.00" show
            // 9.90 with "首月优惠仅1次" and "次月续费¥30".
            if("1".equals(item.preferential)){
                // Shows the renewal price in place of the plan price, with ".00" stripped the same
                // way. renewal must be non-null on this path.
                helper.setText(R.id.tv_year_money,item.renewal.replaceAll("\\.00",""));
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
            }else{
                helper.setText(R.id.tv_year_money, "" + s_money);
                tv_next_month_price.setText("首月优惠仅1次");
                tv_next_month_price.setVisibility(View.VISIBLE);
                tv_prefer.setVisibility(View.VISIBLE);
                tv_prefer.setText("次月续费¥" + item.renewal.replaceAll("\\.00",""));
            }

        } else {
            tv_next_month_price.setVisibility(View.GONE);
            tv_prefer.setVisibility(View.GONE);
            // Without renewal, tags1 and tags2 show only when they are non-null and non-empty, as
            // in the expire card layout.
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
            helper.setText(R.id.tv_year_money, "" + s_money);
        }

        // Checked plans get the highlighted drawables, and unchecked plans get the back and white
        // drawables, so a selection change needs the rows to be bound again.
        if (item.check) {
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_readvip_check);
            cl_vip_view.setBackgroundResource(R.drawable.bg_reading_vip_bg);
        } else {
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_readvip_back);
            cl_vip_view.setBackgroundResource(R.drawable.bg_white5);
        }

        if (item.image != null && !"".equals(item.image)) {
            iv_img.setVisibility(View.VISIBLE);
            // The context is cast to Activity, so any row with an image requires the adapter to be
            // built with an Activity.
            GlideLoadUtils.getInstance().glideLoad((Activity) context, item.image, iv_img, R.mipmap.icon_reading_add_two_month);
        } else {
            iv_img.setVisibility(View.GONE);
        }
    }
}
