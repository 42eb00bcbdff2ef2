/*
 * Shows answer options as strings in item_word_drill_answer_one and marks them right or wrong once
 * an answer exists. setType chooses which text view holds each option, and setdataView records the
 * chosen row and the correct row and then refreshes. convert compares each holder's adapter
 * position with those two values. Type 0 draws every option plain, and any other Type switches to
 * marking mode.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

public class WordDrillChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Together with Options, this selects the text view: if either one equals 2, the option goes
     * into tv_word_en; otherwise it goes into tv_word.
     */
    private int type_five;

    /**
     * 0 -> 默认样式，其它 -> 显示对错样式
     */
    private int Type;
    private int Options;
    /**
     * Adapter position of the correct option, or -1. With -1, only the row at positon is marked,
     * and it is marked as right.
     */
    private int right;
    /**
     * Adapter position of the chosen option, compared against each row in convert.
     */
    private int positon;

    public WordDrillChooseAdapter(Context context, int type) {
        super(R.layout.item_word_drill_answer_one);
        this.context = context;
        this.Type = type;
    }

    /**
     * Only stores fields and does not call notifyDataSetChanged, so rows that are already bound
     * keep their look until the next refresh.
     */
    public void setType(int type, int option, int option_five) {
        this.Type = type;
        this.Options = option;
        this.type_five = option_five;

    }

    /**
     * Example: positon 1, right 2, type 1 gives row 2 the right icon, gives row 1 the wrong icon
     * and resets every other row to default.
     */
    public void setdataView(int positon, int right, int type) {
        this.positon = positon;
        this.right = right;
        this.Type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tv_word = holder.itemView.findViewById(R.id.tv_word);
        TextView tv_word_en = holder.itemView.findViewById(R.id.tv_word_en);
        LinearLayout ll_view = holder.itemView.findViewById(R.id.ll_view);
        ImageView iv_wrong_right = holder.itemView.findViewById(R.id.iv_wrong_right);
        if (Options == 2 || type_five == 2) {
            tv_word_en.setVisibility(View.VISIBLE);
            tv_word.setVisibility(View.GONE);
            tv_word_en.setText(item);
        } else {
            tv_word_en.setVisibility(View.GONE);
            tv_word.setVisibility(View.VISIBLE);
            tv_word.setText(item);

        }
        // Every branch sets both the background and the icon visibility, so recycled holders never
        // keep an old mark.
        if (Type == 0) {
            ll_view.setBackgroundResource(R.drawable.bg_answer_default);
            iv_wrong_right.setVisibility(View.GONE);

        } else {
            // right == -1: the chosen row is drawn as correct, and all other rows stay default.
            if (right == -1) {
                if (positon == holder.getAdapterPosition()) {
                    ll_view.setBackgroundResource(R.drawable.bg_answer_right);
                    iv_wrong_right.setVisibility(View.VISIBLE);
                    iv_wrong_right.setImageResource(R.mipmap.icon_word_right);
                } else {
                    ll_view.setBackgroundResource(R.drawable.bg_answer_default);
                    iv_wrong_right.setVisibility(View.GONE);
                }

            } else {
                if (right == holder.getAdapterPosition()) {
                    ll_view.setBackgroundResource(R.drawable.bg_answer_right);
                    iv_wrong_right.setVisibility(View.VISIBLE);
                    iv_wrong_right.setImageResource(R.mipmap.icon_word_right);

                } else {
                    // The wrong mark goes only on the chosen row when it differs from right. When
                    // positon equals right, the branch above has already drawn it as right.
                    if (positon == holder.getAdapterPosition()) {
                        ll_view.setBackgroundResource(R.drawable.bg_answer_wrong);
                        iv_wrong_right.setVisibility(View.VISIBLE);
                        iv_wrong_right.setImageResource(R.mipmap.icon_word_wrong);
                    } else {
                        ll_view.setBackgroundResource(R.drawable.bg_answer_default);
                        iv_wrong_right.setVisibility(View.GONE);
                    }

                }

            }

        }
    }
}
