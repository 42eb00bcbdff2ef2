/*
 * Fills one row per on-demand order product with its name and its price, each taken straight from
 * the bean's getters and written to the row's text views.
 */
package com.cn.rendavan.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.SysClassPlayOrderBean;

/**
 * 点播订单
 */

public class SysClassPlayOrderAdapter extends BaseQuickAdapter<SysClassPlayOrderBean.DataBean.ProductDataBean, BaseViewHolder> {
    private Context context;

    public SysClassPlayOrderAdapter(Context context) {
        super(R.layout.item_sysclass_play_order);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysClassPlayOrderBean.DataBean.ProductDataBean item) {
        helper.setText(R.id.playOrder_name, item.getName());
        helper.setText(R.id.playOrder_money, item.getPrice());
    }
}
