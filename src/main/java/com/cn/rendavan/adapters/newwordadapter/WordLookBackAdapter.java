/*
 * Shows word review cards with two faces, cl_view and cl_views, each carrying the word and its
 * first meaning. overturn, passed in together with the data through setFzData, picks the starting
 * face and which hint on the front is visible. Tapping a face swaps it for the other one unless
 * overturn is 2. Flips change the views directly, without touching data or calling notify, so any
 * rebind such as scrolling or a new setFzData call restores the layout chosen by overturn.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordLookBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.AnimUtilfz;

import java.util.ArrayList;
import java.util.List;

public class WordLookBackAdapter extends BaseQuickAdapter<WordLookBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Shared by every row's click listeners. It only records the direction of the last flip, and
     * convert never reads it.
     */
    private boolean isSelect = false;
    /**
     * 0 shows cl_view with tv_word_name_bg, and 1 shows cl_view with tv_word_bg. Any other value
     * starts on cl_views, and 2 also blocks flipping.
     */
    private int overturn;
    private AnimUtilfz animUtilfz;

    public WordLookBackAdapter(Context context, AnimUtilfz animUtilfz) {
        super(R.layout.item_word_vocab_wrong);
        this.context = context;
        this.animUtilfz = animUtilfz;
    }

    public void setFzData(List<WordLookBean.DataBean.ListBean> data, int overturn) {
        // Replaces mData, the list that BaseQuickAdapter binds from; a null argument becomes an
        // empty list. notifyDataSetChanged then rebinds every row with the new overturn.
        this.mData = data == null ? new ArrayList<WordLookBean.DataBean.ListBean>() : data;
        this.overturn = overturn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, WordLookBean.DataBean.ListBean item) {
        ConstraintLayout clview = holder.itemView.findViewById(R.id.cl_view);
        ConstraintLayout cl_views = holder.itemView.findViewById(R.id.cl_views);
        ImageView iv_more = holder.itemView.findViewById(R.id.iv_more);
        ImageView iv_mores = holder.itemView.findViewById(R.id.iv_mores);
        TextView tv_word_bg = holder.itemView.findViewById(R.id.tv_word_bg);
        TextView tv_word_name_bg = holder.itemView.findViewById(R.id.tv_word_name_bg);
        TextView tv_word = holder.itemView.findViewById(R.id.tv_word);
        TextView tv_word_name = holder.itemView.findViewById(R.id.tv_word_name);
        TextView tv_words = holder.itemView.findViewById(R.id.tv_words);
        TextView tv_word_names = holder.itemView.findViewById(R.id.tv_word_names);
        ImageView iv_play = holder.itemView.findViewById(R.id.iv_play);
        ImageView iv_plays = holder.itemView.findViewById(R.id.iv_plays);
        tv_word.setText(item.wordname);
        tv_words.setText(item.wordname);
        // Meanings are cleared first, so a recycled row whose meaning list is null or empty shows
        // nothing rather than the previous word's meaning.
        tv_word_name.setText("");
        tv_word_names.setText("");
        if (item.meaning != null) {
            if (item.meaning.size() > 0) {
                tv_word_name.setText(item.meaning.get(0));
                tv_word_names.setText(item.meaning.get(0));
            }
        }
        holder.addOnClickListener(R.id.iv_play, R.id.iv_plays, R.id.iv_more, R.id.iv_mores);
        if (overturn == 0) {
            clview.setVisibility(View.VISIBLE);
            cl_views.setVisibility(View.INVISIBLE);
            tv_word_bg.setVisibility(View.GONE);
            tv_word_name_bg.setVisibility(View.VISIBLE);
        } else if (overturn == 1) {
            clview.setVisibility(View.VISIBLE);
            cl_views.setVisibility(View.INVISIBLE);
            tv_word_bg.setVisibility(View.VISIBLE);
            tv_word_name_bg.setVisibility(View.GONE);

        } else {
            // Any overturn other than 0 or 1 shows the back face first and leaves the two hint
            // views as the layout or an earlier bind set them.
            clview.setVisibility(View.INVISIBLE);
            cl_views.setVisibility(View.VISIBLE);

        }
        // Listeners are replaced on every bind and capture this holder's views, so a tap flips
        // only this row. They read the overturn field at tap time, so a later setFzData also
        // changes how earlier-bound rows respond.
        clview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overturn == 2) {
                    return;
                }
                isSelect = true;
                if (isSelect) {
                    // INVISIBLE rather than GONE keeps the hidden face's space in the layout.
                    clview.setVisibility(View.INVISIBLE);
                    cl_views.setVisibility(View.VISIBLE);
                }
            }
        });
        cl_views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overturn == 2) {
                    return;
                }
                isSelect = false;
                if (!isSelect) {
                    cl_views.setVisibility(View.INVISIBLE);
                    clview.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
