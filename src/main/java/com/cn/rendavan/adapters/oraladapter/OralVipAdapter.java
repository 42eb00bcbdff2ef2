/*
 * Binds each VIP plan entry into an item_oral_vip card. It shows the title, the price with ".00"
 * removed, optional tag texts and an optional tag image. The backgrounds depend on whether the
 * plan is selected (check) and, when it is not, on the dark-mode setting. setAnimator is a
 * separate call that counts a number down into tv_year_money whenever that field is set. The
 * constructor context is cast to Activity for image loading.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.AiVipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.SpUtil;

public class OralVipAdapter extends BaseQuickAdapter<AiVipBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Must be an Activity, because convert casts it before loading the tag image.
     */
    private Context context;

    public OralVipAdapter(Context context) {
        super(R.layout.item_oral_vip);
        this.context = context;
    }

    private int first=1;
    int money;

    TextView tv_year_money;

    /**
     * 年费
     */
    public void setAnimator(){
        // Counts from money + 100 down to money over 1000 ms. For money 298 the text runs from 398
        // to 298. Each frame's value is written to tv_year_money only if that field is non-null.
        ValueAnimator animator = ValueAnimator.ofInt(money+100, money);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                if(tv_year_money !=null){
                    tv_year_money.setText(String.valueOf(curValue) );
                }

            }
        });
        animator.start();
    }

    @Override
    protected void convert(BaseViewHolder holder, AiVipBean.DataBean.ListBean itemBean) {
        ImageView iv_img=holder.getView(R.id.iv_img);
        TextView tv_next_month_price=holder.getView(R.id.tv_next_month_price);
        TextView tv_prefer=holder.getView(R.id.tv_prefer);
        holder.setText(R.id.tv_vip_type,itemBean.title);

        // Removes every ".00" from the price text, so "298.00" shows as "298" while "29.90" stays
        // unchanged.
        holder.setText(R.id.tv_year_money, itemBean.price.replaceAll("\\.00",""));

        ConstraintLayout cl_year_money=holder.getView(R.id.cl_year_money);
        ConstraintLayout cl_vip_view=holder.getView(R.id.cl_vip_view);
        // A selected plan gets the highlight backgrounds. Otherwise the price block uses a dark or
        // light variant and the card gets a plain white background.
        if(itemBean.check){
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_readvip_check);
            cl_vip_view.setBackgroundResource(R.drawable.bg_reading_vip_bg);
        }else {
            if(SpUtil.isDarkModeUi()){
                cl_year_money.setBackgroundResource(R.drawable.bg_round6_oralvip_back);
            }else {
                cl_year_money.setBackgroundResource(R.drawable.bg_round6_oralvip_back_l);
            }
            cl_vip_view.setBackgroundResource(R.drawable.bg_white5);
        }

        // Each tag text is shown only when it is non-null and non-empty. Otherwise it is set to
        // GONE, so a reused holder does not keep showing an older plan's text.
        if(itemBean.bottom_tag1!=null&&!"".equals(itemBean.bottom_tag1)){
            tv_next_month_price.setVisibility(View.VISIBLE);
            tv_next_month_price.setText(itemBean.bottom_tag1);
        }else {
            tv_next_month_price.setVisibility(View.GONE);
        }
        if(itemBean.bottom_tag2!=null&&!"".equals(itemBean.bottom_tag2)){
            tv_prefer.setVisibility(View.VISIBLE);
            tv_prefer.setText(itemBean.bottom_tag2);
        }else {
            tv_prefer.setVisibility(View.GONE);
        }


        // The cast to Activity throws ClassCastException if the adapter was built with any other
        // kind of Context.
        if (itemBean.tag_img != null&&!"".equals(itemBean.tag_img)) {
            iv_img.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad((Activity) context, itemBean.tag_img, iv_img, R.mipmap.icon_reading_add_two_month);
        }else {
            iv_img.setVisibility(View.GONE);
        }
    }
}
