/*
 * Binds rows of a GetMoneyBean list: product name, remark, bonus in yuan, product type, an
 * optional finish time and a status label. Status 1 shows how many people are still needed.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMoneyBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;

public class FmhqjjAdapter extends BaseQuickAdapter<GetMoneyBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public FmhqjjAdapter(Context context) {
        super(R.layout.item_fx_hdjj);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMoneyBean.DataBean.ListBean item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvTime = helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_title, item.getProductname());
        helper.setText(R.id.tv_context, item.getRemark());
        helper.setText(R.id.tv_money, "¥" + item.getLevelbonus());
        helper.setText(R.id.tv_tip, item.getProducttype());
        // A finishtime of "0" means no finish time and hides the view. Any other value is parsed
        // as epoch seconds and multiplied by 1000 to get milliseconds.
        if ("0".equals(item.getFinishtime())){
            tvTime.setVisibility(View.GONE);
        }else{
            tvTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, PolyvTimeUtils.parseDateTime(Long.parseLong(item.getFinishtime()) * 1000));
        }
        // A status outside 0–3 leaves the recycled label's previous text and colour.
        switch (item.getVerifystatus()) {
            case 0:
                tvStatus.setText("待入账");
                tvStatus.setTextColor(Color.parseColor("#1C7763"));
                break;
            case 1:
                // Shows the shortfall, e.g. a dvalue of 3 gives "差3人".
                tvStatus.setText("差" + item.getDvalue() + "人");
                tvStatus.setTextColor(Color.parseColor("#DD3737"));
                break;
            case 2:
                tvStatus.setText("可提现");
                tvStatus.setTextColor(Color.parseColor("#508AEA"));
                break;
            case 3:
                tvStatus.setText("已退款");
                tvStatus.setTextColor(Color.parseColor("#DD3737"));
                break;
        }
    }
}
