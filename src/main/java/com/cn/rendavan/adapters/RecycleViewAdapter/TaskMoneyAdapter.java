/*
 * Draws a daily sign-in reward strip in which each item is the coin count for one day, and row
 * position p is day p + 1. The day number set through setSignindays marks today: that day gets
 * orange text, the label "今天" and an animated GIF. Earlier days get the signed icon, later days
 * get the unsigned icon, and every day except today shows gray text with the label "N天".
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideLoadUtils;

public class TaskMoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    /**
     * This is a 1-based day number. The default of 0 matches no row, so every row is drawn as a
     * later day with the unsigned icon.
     */
    int setSignindays;

    public void setSignindays(int setSignindays) {
        this.setSignindays = setSignindays;
    }

    public TaskMoneyAdapter(Context context) {
        super(R.layout.item_money_qd);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivLoger = helper.getView(R.id.iv_loger);
        View viewLine = helper.getView(R.id.viewLine);
        TextView tvMei = helper.getView(R.id.tv_mei);
        tvMei.setText(item + "枚");
        // The connector line is hidden on the last row only, so it ends at the final day.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        // Example with setSignindays = 3: position 2 (day 3) shows "今天" and the GIF, positions 0
        // and 1 get the signed icon, and position 3 reads "4天" with the unsigned icon.
        if (setSignindays == helper.getLayoutPosition() + 1) {
            tvMei.setTextColor(Color.parseColor("#FF7E00"));
            helper.setText(R.id.tv_day, "今天");
        } else {
            tvMei.setTextColor(Color.parseColor("#B4B9BF"));
            helper.setText(R.id.tv_day, helper.getLayoutPosition() + 1 + "天");
        }
        if (setSignindays < helper.getLayoutPosition() + 1) {
            GlideLoadUtils.getInstance().glideLoad(context, R.mipmap.icon_no_qd, ivLoger, R.mipmap.icon_no_qd);
        } else if (setSignindays == helper.getLayoutPosition() + 1) {
            GlideLoadUtils.getInstance().glideLoadasGif(context, R.drawable.gif_today, ivLoger, R.drawable.gif_today);
        } else {
            GlideLoadUtils.getInstance().glideLoad(context, R.mipmap.icon_qd, ivLoger, R.mipmap.icon_qd);
        }
    }
}
