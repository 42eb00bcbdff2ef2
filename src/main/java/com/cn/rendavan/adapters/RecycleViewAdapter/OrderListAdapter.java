/*
 * Binds each order record into a row of item_shouyi_detail, showing the user name, product name,
 * income, portrait image, order date and income-share percentage, each taken straight from the
 * bean.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OrderListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder>{


    public OrderListAdapter(Context context){
        super(R.layout.item_shouyi_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getUsername());
        helper.setText(R.id.tv_title,item.getProductname());
        helper.setText(R.id.tv_money,item.getIncome());
        GlideUtil.showRectFit(item.getPortrait(),(ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_time,item.getOrderdate());
        // The percentage is followed by a percent sign, so an incomepercent of "30" shows as
        // 收益分成30%.
        helper.setText(R.id.tv_get_money,"收益分成"+item.getIncomepercent()+"%");
    }
}
