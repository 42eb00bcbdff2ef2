/*
 * Lists report reasons as rows, each with a name and a check icon, and marks one row at a time as
 * chosen. setPostion stores the chosen row index and redraws the list. convert compares each bound
 * row's layout position with that index, sets the icon, and writes the match into the item's
 * choose flag.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityReportTypeBean;
import com.cn.rendavan.R;

public class ShequReportAdapter extends BaseQuickAdapter<GetCommunityReportTypeBean.DataBean, BaseViewHolder> {
    public ShequReportAdapter() {
        super(R.layout.item_shequ_report);
    }
    /**
     * Starts at -1, so no row is chosen until setPostion is called, and an index outside the list
     * likewise leaves every row unchosen.
     */
    int postion = -1;

    public void setPostion(int postion) {
        this.postion = postion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityReportTypeBean.DataBean item) {
        helper.setText(R.id.tvName, item.getReportname());
        ImageView ivChoose = helper.getView(R.id.ivChoose);
        if (postion == helper.getLayoutPosition()) {
            ivChoose.setImageResource(R.mipmap.icon_choose_true);
            item.setChoose(true);
        } else {
            item.setChoose(false);
            ivChoose.setImageResource(R.mipmap.icon_sqyz_white);
        }
    }
}
