/*
 * Binds the word entries of a WordLookBean list to item_study_over rows, showing each word and its
 * first meaning. It registers the play icon and the row container as child-click views, so taps on
 * them reach whatever item-child-click listener the host sets.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordLookBean;
import com.cn.rendavan.R;

public class WordStudyOverAdapter extends BaseQuickAdapter<WordLookBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public WordStudyOverAdapter(Context context) {
        super(R.layout.item_study_over);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordLookBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_words, item.wordname);
        if(item.meaning != null && item.meaning.size() > 0){
            helper.setText(R.id.tv_word_name, item.meaning.get(0));
        }else {
            helper.setText(R.id.tv_word_name, "");
        }
        helper.addOnClickListener(R.id.iv_plays,R.id.cl_views);
    }
}
