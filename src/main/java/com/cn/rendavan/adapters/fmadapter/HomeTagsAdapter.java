/*
 * Shows each string of its data list in the tvTags text of an item_home_tags row. It works like
 * FmTagsAdapter, but with its own row layout.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

/**
 * 首页 标签
 */

public class HomeTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    public HomeTagsAdapter(Context context) {
        super(R.layout.item_home_tags);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTags, item);
    }
}
