/*
 * Binds each ReadWordBean to one item_wordread_view row, writing its pronunciation value into the
 * score view and its phoneme between slashes, so a phoneme of "kat" shows as "/kat/".
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.ReadWordBean;
import com.cn.rendavan.R;

public class WordReadAdapter extends BaseQuickAdapter<ReadWordBean, BaseViewHolder> {

    Context context;
    int postion;

    public WordReadAdapter(Context context) {
        super(R.layout.item_wordread_view);
        this.context = context;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadWordBean item) {
        // Appending "" turns the pronunciation value into text whatever its field type, so the
        // CharSequence overload of setText is used.
        helper.setText(R.id.tv_word_score, item.pronunciation + "");
        helper.setText(R.id.tv_word_yb, "/" + item.phoneme + "/");
    }

}
