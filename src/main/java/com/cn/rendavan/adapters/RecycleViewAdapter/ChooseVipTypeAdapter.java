/*
 * Lists VIP options by name, drawing the one whose layout position equals the selected index in
 * the highlight color and all others in gray.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.R;

public class ChooseVipTypeAdapter extends BaseQuickAdapter<ClassvipBean.DataBean.VipnodeBean, BaseViewHolder> {
    Context context;
    /**
     * The selected index defaults to 0, so the first option starts highlighted. setPostion only
     * stores the value, so colors change only when rows are bound again.
     */
    int postion=0;
    public ChooseVipTypeAdapter(Context context) {
        super(R.layout.item_chosse_vip);
        this.context=context;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassvipBean.DataBean.VipnodeBean item) {
        TextView tvVip=helper.getView(R.id.tvVip);
        tvVip.setText(item.getVipname());
        // Both branches set a color because a recycled row may carry the previous item's
        // highlight.
        if(postion==helper.getLayoutPosition()){
            tvVip.setTextColor(0xFFFF786E);
        }else{
            tvVip.setTextColor(Color.GRAY);
        }
    }
}
