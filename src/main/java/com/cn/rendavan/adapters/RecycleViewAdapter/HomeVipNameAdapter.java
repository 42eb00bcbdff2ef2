/*
 * Lists VIP plan names and colors the one at the stored position differently from the rest.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.R;

public class HomeVipNameAdapter extends BaseQuickAdapter<HomeVipBean.DataBean.VipdatalistBean, BaseViewHolder> {
    Context context;
    /**
     * Selected position; it starts at 0, so the first row is marked before any choice.
     */
    int postion = 0;

    public HomeVipNameAdapter(Context context) {
        super(R.layout.item_chosse_vip);
        this.context = context;

    }

    public void setPostion(int position) {
        postion = position;
        // A full rebind, so the old row loses its color as the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVipBean.DataBean.VipdatalistBean item) {
        TextView tvVip = helper.getView(R.id.tvVip);
        tvVip.setText(item.getVipname());
        // Compares with the holder's layout position, so header rows, if any, count in the index.
        if (postion == helper.getLayoutPosition()){
            tvVip.setTextColor(0xFFFF786E);
        }else {
            tvVip.setTextColor(0xFF888888);
        }
    }
}
