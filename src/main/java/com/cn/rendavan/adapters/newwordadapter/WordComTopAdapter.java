/*
 * Renders WordTopBean slots in item_word_drill_answer_top, where type decides whether the slot's
 * word appears, in which color and on which background. Unlike the bottom-row adapter, the text
 * itself depends on type, so every branch sets text, color and background together to overwrite
 * whatever a recycled holder still shows.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordTopBean;
import com.cn.rendavan.R;

public class WordComTopAdapter extends BaseQuickAdapter<WordTopBean, BaseViewHolder> {

    private Context context;

    public WordComTopAdapter(Context context) {
        super(R.layout.item_word_drill_answer_top);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordTopBean item) {
        LinearLayout ll_view = helper.itemView.findViewById(R.id.ll_view);
        TextView tv_top_word = helper.itemView.findViewById(R.id.tv_top_word);
        switch (item.type) {
            // Type 1 is an empty slot. The text is cleared explicitly, because otherwise a
            // recycled holder would keep showing a previous word.
            case 1:
                tv_top_word.setText("");
                tv_top_word.setTextColor(Color.parseColor("#000000"));
                ll_view.setBackgroundResource(R.drawable.bg_answer_defaults);
                break;
            case 2:
                tv_top_word.setText(item.word);
                tv_top_word.setTextColor(Color.parseColor("#000000"));
                ll_view.setBackgroundResource(R.drawable.bg_answer_default);
                break;
            case 3:
                tv_top_word.setText(item.word);
                // Type 3 shows the word in blue (#4EB2FF) instead of black, on the same background
                // as type 2.
                tv_top_word.setTextColor(Color.parseColor("#4EB2FF"));
                ll_view.setBackgroundResource(R.drawable.bg_answer_default);
                break;
            // Unknown types render exactly like type 1.
            default:
                tv_top_word.setText("");
                tv_top_word.setTextColor(Color.parseColor("#000000"));
                ll_view.setBackgroundResource(R.drawable.bg_answer_defaults);
                break;

        }
    }
}
