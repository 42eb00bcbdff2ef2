/*
 * Renders each subject as a text tag with the item_home_vip_language layout. Styling is driven
 * only by the item's choose flag, exactly as in HomeVipConfirmLgAdapter, so selection is changed
 * on the items.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.R;

public class HomeVipLanguageAdapter extends BaseQuickAdapter<HomeVipBean.DataBean.SubjectlistBean, BaseViewHolder> {
    Context context;

    public HomeVipLanguageAdapter(Context context) {
        super(R.layout.item_home_vip_language);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVipBean.DataBean.SubjectlistBean item) {
        TextView tvMe = helper.getView(R.id.tvMe);
        tvMe.setText(item.getName());
        // A chosen tag gets the orange background and brown text. Otherwise the tag gets the plain
        // shape and black text, and both are set every time so recycled views are reset.
        if (item.isChoose()) {
            tvMe.setBackgroundResource(R.drawable.bg_home_cheng_10);
            tvMe.setTextColor(context.getResources().getColor(R.color.colors_502110));
        } else {
            tvMe.setBackgroundResource(R.drawable.fm_seach_shape);
            tvMe.setTextColor(context.getResources().getColor(R.color.black));
        }
    }


}
