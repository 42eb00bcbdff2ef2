/*
 * Shows subject choices as tiles in three visual states: bought, chosen and not chosen. A bought
 * subject gets a dark background and the ivOver marker, and it is disabled. Otherwise the tile is
 * enabled, and the item's choose flag decides its background, text color and whether ivDiss shows.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.R;

/**
 * 语言选择
 */
public class ChosseLanguageAdapter extends BaseQuickAdapter<ClassvipBean.DataBean.SubjectlistBean, BaseViewHolder> {
    Context context;
    boolean isShow=false;
    public ChosseLanguageAdapter(Context context) {
        super(R.layout.item_choose_language);
        this.context=context;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassvipBean.DataBean.SubjectlistBean item) {

        RelativeLayout rlView=helper.getView(R.id.rlView);
        TextView tvName=helper.getView(R.id.tvName);
        ImageView ivDiss=helper.getView(R.id.ivDiss);
        ImageView ivOver=helper.getView(R.id.ivOver);
        tvName.setText(item.getName());
        // Bought takes precedence, so the choose flag is not consulted for a bought item.
        if(item.isBuy()){
            rlView.setBackgroundResource(R.drawable.bg_tou_black_5);
            ivOver.setVisibility(View.VISIBLE);
            tvName.setTextColor(context.getResources().getColor(R.color.BA5850));
            ivDiss.setVisibility(View.GONE);
            // Clearing both clickable and enabled makes the tile ignore taps while the item is
            // bought.
            rlView.setClickable(false);
            rlView.setEnabled(false);

        }else{
            ivOver.setVisibility(View.GONE);
            // Re-enabling is needed because a recycled tile may come from a bought item, which
            // disabled it.
            rlView.setEnabled(true);
            // A chosen tile uses the highlight background and color and shows ivDiss; an unchosen
            // one resets all three, so recycled tiles lose a previous selection look.
            if (item.isChoose()) {
                rlView.setBackgroundResource(R.drawable.bg_language_chosse_5);
                tvName.setTextColor(context.getResources().getColor(R.color.FF786E));
                ivDiss.setVisibility(View.VISIBLE);
            } else {
                rlView.setBackgroundResource(R.drawable.bg_language_nochosse_5);
                tvName.setTextColor(context.getResources().getColor(R.color.black_text_24));
                ivDiss.setVisibility(View.GONE);
            }

        }
    }

}
