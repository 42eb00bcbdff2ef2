/*
 * Binds gift-pack entries (GetMyGiftpacksBean.DataBean) to item_gift rows. Each row shows the pack
 * name and getAudittime, and uses ivRed as a marker whose visibility follows getIsread.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyGiftpacksBean;
import com.cn.rendavan.R;

/**
 * 我的礼包
 */
public class MyGiftAdapter extends BaseQuickAdapter<GetMyGiftpacksBean.DataBean, BaseViewHolder> {

    public MyGiftAdapter(){
        super(R.layout.item_gift);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetMyGiftpacksBean.DataBean item) {
        ImageView ghone = helper.getView(R.id.ivRed);

        helper.setText(R.id.tvTitle, item.getGiftpacksname());//礼包名称
        helper.setText(R.id.tvTime, item.getAudittime());//审核时间 audittime

        // Only the value 1 hides the ivRed marker. Any other value, including 0 or an unexpected
        // code, shows it.
        if (1 == item.getIsread()){
            ghone.setVisibility(View.GONE);
        }else {
            ghone.setVisibility(View.VISIBLE);
        }

    }

}
