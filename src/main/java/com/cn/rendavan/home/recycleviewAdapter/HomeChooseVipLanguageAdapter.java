/*
 * Binds each subject entry from the VIP data into a selectable chip. The chip's look comes only
 * from two flags on the item, the bought flag and the choose flag, with bought taking priority.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.R;

public class HomeChooseVipLanguageAdapter extends BaseQuickAdapter<HomeVipBean.DataBean.SubjectlistBean, BaseViewHolder> {
    Context context;

    public HomeChooseVipLanguageAdapter(Context context) {
        super(R.layout.item_choose_vip_language);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVipBean.DataBean.SubjectlistBean item) {
        RelativeLayout rlView = helper.getView(R.id.rlView);
        TextView tvMe = helper.getView(R.id.tvName);
        ImageView ivOver = helper.getView(R.id.ivOver);
        tvMe.setText(item.getName());
        // A bought subject ignores isChoose. It shows the over mark, uses the dark background and
        // is made neither clickable nor enabled, so the row cannot be tapped.
        if (item.isBuy()) {
            rlView.setBackgroundResource(R.drawable.bg_tou_black_50);
            ivOver.setVisibility(View.VISIBLE);
            tvMe.setTextColor(context.getResources().getColor(R.color.BA5850));
            rlView.setClickable(false);
            rlView.setEnabled(false);
        } else {
            // The over mark is hidden here so that a recycled row that last showed a bought
            // subject does not keep it.
            ivOver.setVisibility(View.GONE);
            // When not bought, the chosen state picks the orange background and text colour, and
            // the unchosen state picks grey text.
            if (item.isChoose()) {
                rlView.setBackgroundResource(R.drawable.bg_home_cheng_50);
                tvMe.setTextColor(context.getResources().getColor(R.color.colors_FF7D61));
            } else {
                rlView.setBackgroundResource(R.drawable.bg_tag_50);
                tvMe.setTextColor(context.getResources().getColor(R.color.colors_4d4d4d));
                rlView.setBackgroundResource(R.drawable.bg_language_nochosse_50);
            }
        }
    }
}
