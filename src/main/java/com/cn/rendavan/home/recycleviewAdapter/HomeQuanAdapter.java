/*
 * Binds coupon entries into cards showing validity days, face value and a buy button. One
 * adapter-wide isOver flag decides, for every card at once, whether that button looks available
 * and reports taps.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.R;

public class HomeQuanAdapter extends BaseQuickAdapter<HomeVipBean.DataBean.ClassvipcouponinfoBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeQuanAdapter(Context context) {
        super(R.layout.item_dialog_quan);
        this.context = context;
    }


    /**
     * isOver is shared by all rows. setOver changes it without rebinding, while setTimeOut also
     * calls notifyDataSetChanged so every visible card restyles.
     */
    boolean isOver = false;

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public void setTimeOut(boolean tmiOver) {
        this.isOver = tmiOver;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVipBean.DataBean.ClassvipcouponinfoBean.ListBean item) {
        TextView title = helper.getView(R.id.tvPay);
        TextView money = helper.getView(R.id.tvQuanMoney);
        // The validity text is built from expirenum, for example 7 gives a seven-day label.
        helper.setText(R.id.tvQuanTime, "有效期" + item.getExpirenum() + "天");
        money.setText(item.getQuota());
        title.setText(item.getPrice() + "元抢");
        // When over, the button gets the unavailable background and its click listener is cleared.
        // Otherwise addOnClickListener routes taps on tvPay to the adapter's item child click
        // listener.
        if (isOver) {
            title.setBackgroundResource(R.mipmap.icon_vip_coupon_btnbgun);
            title.setOnClickListener(null);
        } else {
            title.setBackgroundResource(R.mipmap.icon_vip_coupon_btnbg);
            helper.addOnClickListener(R.id.tvPay);
        }


    }


}
