/*
 * Shows each string as plain text in tv_word_content, using the same
 * item_word_explain_other_example layout as WordExampleAdapter but with no highlighting, icon or
 * divider handling.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

public class WordExplainOtherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public WordExplainOtherAdapter(Context context) {
        super(R.layout.item_word_explain_other_example);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_word_content, item);
    }
}
