/*
 * Shows reading VIP plans from ReadingVipBean list items: name, price with any ".00" removed,
 * optional tag badges, a selection background from the check flag and an optional image. Plans
 * with renewal_open 1 show renewal pricing; other plans show the plain price. On its first bind,
 * the plan with id "1" shows 100 above its price. setAnimator then counts it down in
 * tv_year_money, using the view and money value captured during that bind.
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

public class ReadingVipAdapter extends BaseQuickAdapter<ReadingVipBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Counts binds of the plan with id "1"; only the first bind, while the count is 1, shows the
     * raised price.
     */
    private int first = 1;
    /**
     * Price view of the most recently bound row with id "1"; null until such a row is bound.
     */
    TextView tv_year_money;
    /**
     * That plan's price as an int; it stays 0 until parsed, and the animation ends on it.
     */
    int money;

    public ReadingVipAdapter(Context context) {
        super(R.layout.item_reading_vip);
        this.context = context;
    }

    /**
     * Counts from money + 100 down to money over 1000 ms and writes each value into tv_year_money;
     * with a price of 199 the text runs from 299 down to 199. Before a row with id "1" is bound,
     * money is 0 and tv_year_money is null, so the updates are skipped.
     */
    public void setAnimator(){

        ValueAnimator animator = ValueAnimator.ofInt(money+100,  money);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                // 将当前值去更新View
                if(tv_year_money!=null){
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
        // replaceAll treats its argument as a regex and removes every ".00": "199.00" becomes
        // "199", while "19.90" stays unchanged.
        String price = item.price.replaceAll("\\.00","");
        ConstraintLayout cl_year_money = helper.getView(R.id.cl_year_money);
        ConstraintLayout cl_vip_view = helper.getView(R.id.cl_vip_view);
        // Any renewal_open other than 1 takes the plain-price path, where tags1 and tags2 drive
        // the two badges.
        if(item.renewal_open!=1){
            tv_next_month_price.setVisibility(View.GONE);
            tv_prefer.setVisibility(View.GONE);
            if(item.tags1 !=null && !"".equals(item.tags1)){
                tv_next_month_price.setVisibility(View.VISIBLE);
                tv_next_month_price.setText(item.tags1);
            }else{
                tv_next_month_price.setVisibility(View.GONE);
            }
            if(item.tags2 !=null && !"".equals(item.tags2)){
                tv_prefer.setVisibility(View.VISIBLE);
                tv_prefer.setText(item.tags2);
            }else{
                tv_prefer.setVisibility(View.GONE);
            }
            // For id "1" with price "199", the first bind shows 299 and later binds show 199. The
            // parsed value is kept in money for setAnimator.
            if("1".equals(item.id)){
                if(first == 1){
                    helper.setText(R.id.tv_year_money, (100+Integer.parseInt(price))+"");
                }else{
                    helper.setText(R.id.tv_year_money, price);
                }
                first++;
                tv_year_money = helper.getView(R.id.tv_year_money);
                try {
                    money = Integer.parseInt(price);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                helper.setText(R.id.tv_year_money,""+price);
            }
        }else{
            // With renewal on, a preferential of "1" shows the renewal price and the tag badges.
            // Otherwise the base price shows with two fixed texts: the first-month discount
            // applies once only, and next-month renewal costs the renewal price.
            if("1".equals(item.preferential)){
                helper.setText(R.id.tv_year_money,item.renewal.replaceAll("\\.00",""));
                if(item.tags1 !=null && !"".equals(item.tags1)){
                    tv_next_month_price.setVisibility(View.VISIBLE);
                    tv_next_month_price.setText(item.tags1);
                }else{
                    tv_next_month_price.setVisibility(View.GONE);
                }
                if(item.tags2 !=null && !"".equals(item.tags2)){
                    tv_prefer.setVisibility(View.VISIBLE);
                    tv_prefer.setText(item.tags2);
                }else{
                    tv_prefer.setVisibility(View.GONE);
                }
            }else{
                helper.setText(R.id.tv_year_money,""+price);
                tv_next_month_price.setText("首月优惠仅1次");
                tv_next_month_price.setVisibility(View.VISIBLE);
                tv_prefer.setVisibility(View.VISIBLE);
                tv_prefer.setText("次月续费¥"+item.renewal.replaceAll("\\.00",""));
            }
        }
        if(item.check){
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_readvip_check);
            cl_vip_view.setBackgroundResource(R.drawable.bg_reading_vip_bg);
        }else{
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_readvip_back);
            cl_vip_view.setBackgroundResource(R.drawable.bg_white5);
        }
        if (item.image != null && !"".equals(item.image)) {
            iv_img.setVisibility(View.VISIBLE);
            // The cast needs the adapter to have been constructed with an Activity context; a
            // default mipmap resource is passed along with the image URL.
            GlideLoadUtils.getInstance().glideLoad((Activity)context, item.image, iv_img, R.mipmap.icon_reading_add_two_month);
        }else{
            iv_img.setVisibility(View.GONE);
        }
    }
}
