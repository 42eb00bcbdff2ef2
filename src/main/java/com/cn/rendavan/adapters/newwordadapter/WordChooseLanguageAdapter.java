/*
 * Lists WordLanguageBean language entries as item_word_choose_language rows, each showing
 * getName() on a background chosen by the entry's isChoose flag.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordLanguageBean;
import com.cn.rendavan.R;

public class WordChooseLanguageAdapter extends BaseQuickAdapter<WordLanguageBean.DataBean, BaseViewHolder> {

    Context  context;
    int postion;

    public WordChooseLanguageAdapter(Context context) {
        super(R.layout.item_word_choose_language);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordLanguageBean.DataBean item) {
        TextView tvLanguage = helper.getView(R.id.tvLanguage);
        // Selection state is read from the bean itself. Both branches set a background, so a
        // recycled row never keeps the previous row's highlight.
        if (item.isChoose) {
            tvLanguage.setBackgroundResource(R.drawable.bg_continue_line5);
        } else {
            tvLanguage.setBackgroundResource(R.drawable.bg_continue_5);
        }
        tvLanguage.setText(item.getName());
    }
}
