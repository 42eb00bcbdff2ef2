/*
 * Fills item_withdraw rows from withdrawal records. It shows the apply time, requested amount,
 * deducted amount and received amount, plus a status text picked from the audit status code. The
 * context argument is accepted but not kept.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WithdrawBean;
import com.cn.rendavan.R;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawBean.DataBean.WithdrawrecordBean.ListBean, BaseViewHolder> {

    public WithdrawAdapter(Context context) {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawBean.DataBean.WithdrawrecordBean.ListBean item) {
        // The four amount and time getters go straight to setText with no formatting, so they
        // appear exactly as the record holds them.
        helper.setText(R.id.tv_data,item.getWithdrawapplytime());
        helper.setText(R.id.tv_money,item.getWithdrawmoney());
        helper.setText(R.id.tv_sui,item.getCutmoney());
        helper.setText(R.id.tv_get_money,item.getAccountmoney());
        // Codes 1, 2 and 3 each map to one fixed status text. Any other code leaves tv_state as it
        // was set by the record this recycled row showed before.
        switch (item.getAuditstatus()) {
            case 1: {
                helper.setText(R.id.tv_state, "打款成功");
            }
            break;
            case 2: {
                helper.setText(R.id.tv_state, "审核中");
            }
            break;
            case 3: {
                helper.setText(R.id.tv_state, "审核不通过");
            }
            break;
        }

    }
}
