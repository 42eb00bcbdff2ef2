/*
 * Binds rows of a ShapeMoneyBean list. Each row shows the buyer's portrait, name and ID, the
 * product name, the bonus amount, the purchase time and a colour-coded settlement status.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ShapeMoneyBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class FmfxsyAdapter extends BaseQuickAdapter<ShapeMoneyBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public FmfxsyAdapter(Context context) {
        super(R.layout.item_fx_fxsy);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShapeMoneyBean.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.iv_logo);
        TextView tvStatus = helper.getView(R.id.tv_status);
        GlideUtil.showHead(item.getPortrait(), iv, R.drawable.newloginniu);
        helper.setText(R.id.tv_title, item.getBuyuname());
        helper.setText(R.id.tv_context, item.getProductname());
        // A bonustype of 1 shows the amount in yuan with a ¥ prefix; any other type shows it in
        // coins, e.g. 5 becomes "5金币".
        if(1 == item.getBonustype()){
            helper.setText(R.id.tv_money, "¥" + item.getFxbonus());
        }else{
            helper.setText(R.id.tv_money, item.getFxbonus() + "金币");
        }
        helper.setText(R.id.tv_tip, "ID" + item.getBuyuid());
        // buytime is a string of epoch seconds, multiplied by 1000 to get milliseconds, e.g.
        // "1000" gives 1000000 ms. A non-numeric value throws NumberFormatException.
        helper.setText(R.id.tv_time, PolyvTimeUtils.parseDateTime(Long.parseLong(item.getBuytime()) * 1000));
        // A status outside 0–3 sets nothing, so a recycled row keeps the previous item's label and
        // colour.
        switch (item.getVerifystatus()) {
            case 0:
                tvStatus.setText("待入账");
                tvStatus.setTextColor(Color.parseColor("#1C7763"));
                break;
            case 1:
                tvStatus.setText("已入账");
                tvStatus.setTextColor(Color.parseColor("#FFDE2F"));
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
