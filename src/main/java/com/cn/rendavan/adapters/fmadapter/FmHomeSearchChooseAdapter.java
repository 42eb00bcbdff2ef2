/*
 * Renders filter choices for a BaseQuickAdapter list, highlighting the one row whose layout
 * position equals postion with blue text and the bg_fm_search background, while every other row
 * gets black text on a transparent background.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.AlbumlistBean;
import com.cn.rendavan.R;

public class FmHomeSearchChooseAdapter extends BaseQuickAdapter<AlbumlistBean.DataBean.AdvancedfilterlistBean, BaseViewHolder> {
    int postion = 0;

    public FmHomeSearchChooseAdapter(){
        super(R.layout.item_home_search_choose);
    }


    /**
     * Only stores the index; rows are restyled in convert, so the caller has to notify the adapter
     * before the highlight moves.
     */
    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumlistBean.DataBean.AdvancedfilterlistBean item) {
        TextView textView = helper.getView(R.id.tvChoose);
        textView.setText(item.getName());
        // Both branches set text colour and background so a recycled holder drops any highlight
        // left from its earlier position.
        if (postion==helper.getLayoutPosition()){
            textView.setTextColor(Color.parseColor("#69B3FC"));
            textView.setBackgroundResource(R.drawable.bg_fm_search);
        }else {
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundResource(R.color.transparent);
        }

    }
}
