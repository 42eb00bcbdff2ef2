/*
 * Shows each string of its data list in the tvTags text of an item_fm_tags row.
 * FmSearchZhuanJiAdapter creates one for each album row and feeds it at most two tags.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

/**
 * fm 标签
 */

public class FmTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;

    public FmTagsAdapter(Context context) {
        super(R.layout.item_fm_tags);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTags, item);
    }
}
