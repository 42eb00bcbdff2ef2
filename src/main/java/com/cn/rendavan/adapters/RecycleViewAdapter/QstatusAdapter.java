/*
 * Binds range labels (qujian) as chips whose look follows each item's status flag: a set flag
 * shows the new badge, the chosen background and white text, while a clear flag hides the badge
 * and uses the unchosen background and the lanseziti colour.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.TypetoBanktwoformalNewBean;
import com.cn.rendavan.R;

public class QstatusAdapter extends BaseQuickAdapter<TypetoBanktwoformalNewBean.DataBean.SelectpageBean, BaseViewHolder> {
    Context context;

    public QstatusAdapter(Context context) {
        super(R.layout.item_qstatus);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypetoBanktwoformalNewBean.DataBean.SelectpageBean item) {
        // Holders are marked not recyclable, so a bound holder is not put back in the shared pool
        // for reuse.
        helper.setIsRecyclable(false);
        TextView tvText = helper.getView(R.id.tvText);
        ImageView ivNew = helper.getView(R.id.ivNew);
        helper.setText(R.id.tvText, item.getQujian());
        if (item.isStatus()) {

            ivNew.setVisibility(View.VISIBLE);
            tvText.setBackground(context.getResources().getDrawable(R.drawable.chooseindexitem));
            tvText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ivNew.setVisibility(View.GONE);
            tvText.setBackground(context.getResources().getDrawable(R.drawable.unchooseindexitem));
            tvText.setTextColor(context.getResources().getColor(R.color.lanseziti));
        }

    }
     @Override
     public int getItemViewType(int position) {
         return position;
     }
}
