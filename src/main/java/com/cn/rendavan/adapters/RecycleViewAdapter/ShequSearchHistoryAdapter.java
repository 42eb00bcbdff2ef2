/*
 * Shows search history entries, binding each entry's name into the single text view of a tag-style
 * row layout.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ShequHistoryBean;
import com.cn.rendavan.R;

public class ShequSearchHistoryAdapter extends BaseQuickAdapter<ShequHistoryBean, BaseViewHolder> {
    public ShequSearchHistoryAdapter() {
        super(R.layout.item_shequ_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShequHistoryBean item) {
        helper.setText(R.id.tvMe, item.getName());
    }
}
