/*
 * Builds result rows for drilled words in item_finish_cement: the word name, its first meaning,
 * and an error count whose number is drawn in red. Taps on iv_play and cl_view are forwarded as
 * child clicks to the hosting screen.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordDrillBean;
import com.cn.rendavan.R;

public class WordFinishAdapter extends BaseQuickAdapter<WordDrillBean.DataBean, BaseViewHolder> {
    private Context context;

    public WordFinishAdapter(Context context) {
        super(R.layout.item_finish_cement);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WordDrillBean.DataBean item) {
        TextView tv_word = holder.itemView.findViewById(R.id.tv_word);
        TextView tv_wrong = holder.itemView.findViewById(R.id.tv_wrong);
        TextView tv_word_zh = holder.itemView.findViewById(R.id.tv_word_zh);
        holder.addOnClickListener(R.id.iv_play, R.id.cl_view);
        tv_word.setText(item.wordname);
        // Only the first meaning is shown. With a null or empty list, tv_word_zh is cleared.
        tv_word_zh.setText("");
        if (item.meaning != null) {
            if (item.meaning.size() > 0) {
                tv_word_zh.setText(item.meaning.get(0));
            }
        }
        String strword = "答错" + item.error_Allnum + "次";

        SpannableStringBuilder style = new SpannableStringBuilder(strword);

        // The span runs from index 2, after the two-character prefix 答错, to length - 1, before the
        // trailing 次, so only the digits turn red. For example, error_Allnum 12 gives "答错12次" and
        // colors indices 2 to 4, end exclusive.
        style.setSpan(new ForegroundColorSpan(Color.RED), 2, strword.length() - 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_wrong.setText(style);
    }
}
