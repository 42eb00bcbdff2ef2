/*
 * Binds VIP plan entries into item_ai_vip_expire cards using the same steps as OralVipAdapter. The
 * one difference is that an unselected plan always gets the same price-block background, with no
 * dark-mode check. It also keeps the same setAnimator countdown into tv_year_money, which runs
 * independently of binding.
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

public class OralVipExpireAdapter extends BaseQuickAdapter<AiVipBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Must be an Activity, since convert casts it before loading the tag image.
     */
    private Context context;

    public OralVipExpireAdapter(Context context) {
        super(R.layout.item_ai_vip_expire);
        this.context = context;
    }

    private int first=1;
    int money;

    TextView tv_year_money;

    /**
     * 年费
     */
    public void setAnimator(){
        // Animates from money + 100 down to money in one second. With money 98, the field shows
        // 198 first and 98 at the end, and is updated only while tv_year_money is non-null.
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

        // A price of "168.00" is shown as "168"; prices without ".00" are shown unchanged.
        holder.setText(R.id.tv_year_money, itemBean.price.replaceAll("\\.00",""));

        ConstraintLayout cl_year_money=holder.getView(R.id.cl_year_money);
        ConstraintLayout cl_vip_view=holder.getView(R.id.cl_vip_view);
        // Only the selected state changes the look here. An unselected card always gets the same
        // price-block and white card backgrounds.
        if(itemBean.check){
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_readvip_check);
            cl_vip_view.setBackgroundResource(R.drawable.bg_reading_vip_bg);
        }else {
            cl_year_money.setBackgroundResource(R.drawable.bg_round6_oralvip_back);
            cl_vip_view.setBackgroundResource(R.drawable.bg_white5);
        }

        // An empty or null tag hides its view with GONE, so recycled cards never show a stale tag.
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


        // The tag image loads only for a non-empty URL, and the context must be an Activity for
        // the cast to succeed.
        if (itemBean.tag_img != null&&!"".equals(itemBean.tag_img)) {
            iv_img.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad((Activity) context, itemBean.tag_img, iv_img, R.mipmap.icon_reading_add_two_month);
        }else {
            iv_img.setVisibility(View.GONE);
        }
    }
}
