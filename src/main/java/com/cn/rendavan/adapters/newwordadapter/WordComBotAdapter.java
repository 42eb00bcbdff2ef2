/*
 * Draws each WordBotBean in item_word_drill_answer_bot as its word on a background chosen by the
 * bean's type code. The text is set on every bind, and only the ll_view drawable varies with type.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordBotBean;
import com.cn.rendavan.R;

public class WordComBotAdapter extends BaseQuickAdapter<WordBotBean, BaseViewHolder> {

    private Context context;

    public WordComBotAdapter(Context context) {
        super(R.layout.item_word_drill_answer_bot);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, WordBotBean item) {
        LinearLayout ll_view = helper.itemView.findViewById(R.id.ll_view);
        TextView tv_bot_word = helper.itemView.findViewById(R.id.tv_bot_word);
        tv_bot_word.setText(item.word);
        // type maps 1 to bg_answer_defaults, 2 to bg_answer_default, 3 to bg_answer_right, 4 to
        // bg_answer_wrong and 5 to bg_beg_line. For example, a bean with type 4 gets the
        // bg_answer_wrong background.
        switch (item.type) {
            case 1:
                ll_view.setBackgroundResource(R.drawable.bg_answer_defaults);
                break;
            case 2:
                ll_view.setBackgroundResource(R.drawable.bg_answer_default);
                break;
            case 3:
                ll_view.setBackgroundResource(R.drawable.bg_answer_right);
                break;
            case 4:
                ll_view.setBackgroundResource(R.drawable.bg_answer_wrong);
                break;
            case 5:
                ll_view.setBackgroundResource(R.drawable.bg_beg_line);
                break;
            // Any other value, such as 0, falls back to the same drawable as type 1.
            default:
                ll_view.setBackgroundResource(R.drawable.bg_answer_defaults);
                break;

        }
    }
}
