/*
 * Binds language entries into text tags with exactly one highlighted tag. The highlight is chosen
 * by a stored position, not by a flag on the item.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.R;

public class HomeIsVipLanguageAdapter extends BaseQuickAdapter<HomeVipBean.DataBean.LanguageBean, BaseViewHolder> {

    Context context;

    public HomeIsVipLanguageAdapter(Context context) {
        super(R.layout.item_isvip_language);
        this.context = context;
    }

    /**
     * Holds the layout position of the highlighted tag and defaults to the first row. setPostoion
     * only stores the value, so rows that are already bound restyle only after the caller
     * refreshes the adapter.
     */
    int postoion = 0;

    public void setPostoion(int postoion) {
        this.postoion = postoion;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVipBean.DataBean.LanguageBean item) {
        TextView tvMe = helper.getView(R.id.tvMe);
        tvMe.setText(item.getName());
        // Both branches set the background and text colour, so a recycled view drops a previous
        // highlight.
        if (postoion == helper.getLayoutPosition()) {
            tvMe.setBackgroundResource(R.drawable.bg_viptag_5);
            tvMe.setTextColor(context.getResources().getColor(R.color.red_EF7574));
        } else {
            tvMe.setBackgroundResource(R.drawable.bg_tag_5);
            tvMe.setTextColor(context.getResources().getColor(R.color.black));
        }
    }


}
