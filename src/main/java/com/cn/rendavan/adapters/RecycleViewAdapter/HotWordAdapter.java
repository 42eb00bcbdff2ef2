/*
 * Shows each hot search word's name as a single text row in item_hot_word; no other field of the
 * item is used.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HotWordBean;
import com.cn.rendavan.R;

public class HotWordAdapter extends BaseQuickAdapter<HotWordBean.DataBean,BaseViewHolder> {
    public HotWordAdapter() {
        super(R.layout.item_hot_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotWordBean.DataBean item) {
        helper.setText(R.id.tvMe,item.getName());
    }
}
