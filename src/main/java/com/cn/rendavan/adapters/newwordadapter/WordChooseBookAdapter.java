/*
 * Fills item_word_choose_book rows from WordLanguageBean word-book entries, showing cover, name,
 * description and word count through BaseViewHolder setters.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordLanguageBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class WordChooseBookAdapter extends BaseQuickAdapter<WordLanguageBean.DataBean.WordbookListBean, BaseViewHolder> {

    Context  context;
    int postion;

    public WordChooseBookAdapter(Context context) {
        super(R.layout.item_word_choose_book);
        this.context = context;
    }

    public void setPostion(int postion) {
        this.postion = postion;

    }

    @Override
    protected void convert(BaseViewHolder helper, WordLanguageBean.DataBean.WordbookListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.showRectCrop(item.book_cover, ivImage);
        helper.setText(R.id.tvTitle, item.book_name);
        helper.setText(R.id.tvAll, item.book_desc);
        // This count label has no spaces, unlike the other book adapters, e.g. word_count 30 gives
        // "共30词".
        helper.setText(R.id.tvNum, "共" + item.word_count + "词");
    }
}
