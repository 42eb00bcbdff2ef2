/*
 * Binds one date group's words as flip cards. Each row has a front face, cl_view, and a back face,
 * cl_views, and the paired word and meaning views get the same text. The overturn mode stored by
 * setFzData decides which face and which background text shows at bind time. Tapping a face swaps
 * to the other unless the mode is 2. The "more" icons open WrodAnalysisActivity with the row's
 * bean, and the play icons are child-click views that the parent WordVocabAdapter turns into audio
 * playback.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordVocabWrongBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WrodAnalysisActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.AnimUtilfz;

import java.util.ArrayList;
import java.util.List;

public class WordVocabItemAdapter extends BaseQuickAdapter<WordVocabWrongBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private boolean isSelect = false;
    /**
     * Mode values: 0 and 1 start on cl_view, each showing a different one of the two background
     * texts; 2 starts on cl_views and locks flipping; any other value also starts on cl_views but
     * still flips on tap.
     */
    private int overturn;
    private AnimUtilfz animUtilfz;

    public WordVocabItemAdapter(Context context, AnimUtilfz animUtilfz) {
        super(R.layout.item_word_vocab_wrong);
        this.context = context;
        this.animUtilfz = animUtilfz;
    }

    /**
     * Replaces the backing list rather than copying it, maps null to an empty list, keeps the mode
     * for every later bind, then refreshes all rows.
     */
    public void setFzData(List<WordVocabWrongBean.DataBean.ListBean> fzData, int overturn) {
        mData = fzData == null ? new ArrayList<WordVocabWrongBean.DataBean.ListBean>() : fzData;
        this.overturn = overturn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WordVocabWrongBean.DataBean.ListBean item) {
        ConstraintLayout cl_view = helper.itemView.findViewById(R.id.cl_view);
        ConstraintLayout cl_views = helper.itemView.findViewById(R.id.cl_views);
        ImageView iv_more = helper.itemView.findViewById(R.id.iv_more);
        ImageView iv_mores = helper.itemView.findViewById(R.id.iv_mores);
        TextView tv_word_bg = helper.itemView.findViewById(R.id.tv_word_bg);
        TextView tv_word_name_bg = helper.itemView.findViewById(R.id.tv_word_name_bg);
        TextView tv_word = helper.itemView.findViewById(R.id.tv_word);
        TextView tv_word_name = helper.itemView.findViewById(R.id.tv_word_name);
        TextView tv_words = helper.itemView.findViewById(R.id.tv_words);
        TextView tv_word_names = helper.itemView.findViewById(R.id.tv_word_names);
        ImageView iv_play = helper.itemView.findViewById(R.id.iv_play);
        ImageView iv_plays = helper.itemView.findViewById(R.id.iv_plays);
        tv_word.setText(item.wordname);
        tv_words.setText(item.wordname);
        // Only the first meaning is shown; with none, the meaning views are cleared.
        if (item.meaning != null && item.meaning.size() > 0) {
            tv_word_name.setText(item.meaning.get(0));
            tv_word_names.setText(item.meaning.get(0));
        } else {
            tv_word_name.setText("");
            tv_word_names.setText("");
        }
        // Taps on these ids reach the OnItemChildClickListener that WordVocabAdapter sets, which
        // plays the word at the tapped position.
        helper.addOnClickListener(R.id.iv_play, R.id.iv_plays);
        // Visibilities are set on every bind because rows are recycled, so a flipped row returns
        // to the mode's starting face when rebound.
        if (overturn == 0) {
            cl_view.setVisibility(View.VISIBLE);
            cl_views.setVisibility(View.INVISIBLE);
            tv_word_bg.setVisibility(View.GONE);
            tv_word_name_bg.setVisibility(View.VISIBLE);
        } else if (overturn == 1) {
            cl_view.setVisibility(View.VISIBLE);
            cl_views.setVisibility(View.INVISIBLE);
            tv_word_bg.setVisibility(View.VISIBLE);
            tv_word_name_bg.setVisibility(View.GONE);
        } else {
            // This branch leaves tv_word_bg and tv_word_name_bg as the layout or an earlier bind
            // set them.
            cl_view.setVisibility(View.INVISIBLE);
            cl_views.setVisibility(View.VISIBLE);
        }
        // Passes the whole bean as a Serializable extra under the key VOCAB_WRONG_DATA_BEAN
        // through PassagewayHandler.jumpActivity; iv_mores below opens the same screen the same
        // way.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("VOCAB_WRONG_DATA_BEAN", item);
                PassagewayHandler.jumpActivity(context, WrodAnalysisActivity.class, bundle);
            }
        });
        iv_mores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("VOCAB_WRONG_DATA_BEAN", item);
                PassagewayHandler.jumpActivity(context, WrodAnalysisActivity.class, bundle);
            }
        });
        // INVISIBLE rather than GONE keeps the hidden face's layout space. In mode 2 the tap is
        // ignored, so the back face stays fixed.
        cl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overturn == 2) {
                    return;
                }
                isSelect = true;
                if (isSelect) {
                    cl_view.setVisibility(View.INVISIBLE);
                    cl_views.setVisibility(View.VISIBLE);
                }
            }
        });
        // Mirror of the front-face handler: swaps back to cl_view, again ignoring taps in mode 2.
        cl_views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overturn == 2) {
                    return;
                }
                isSelect = false;
                if (!isSelect) {
                    cl_views.setVisibility(View.INVISIBLE);
                    cl_view.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
