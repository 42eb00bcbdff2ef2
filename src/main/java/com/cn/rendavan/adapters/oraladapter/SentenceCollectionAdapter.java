/*
 * Binds collected sentences into item_sentence_collection cards with English and Chinese text and
 * colors chosen by theme. The collection date appears as a group header only on the first card of
 * each date. getIsFrist finds that first card by scanning the adapter's data on every bind, so the
 * headers group correctly only when items with the same date sit next to each other.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.CollectListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.SpUtil;

public class SentenceCollectionAdapter extends BaseQuickAdapter<CollectListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public SentenceCollectionAdapter(Context context) {
        super(R.layout.item_sentence_collection);
        this.context = context;
    }

    /**
     * Scans getData() from the start for the first item whose create_date equals the given date,
     * and returns true only when that item's index equals layoutPosition. With dates [A, A, B],
     * positions 0 and 2 give true and position 1 gives false. If nothing matches, it returns
     * false. Each call is linear in the list size.
     */
    private boolean getIsFrist(String create_date, int layoutPosition) {
        boolean is_frist = false;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).create_date.equals(create_date)) {
                if (layoutPosition == i) {
                    is_frist = true;
                } else {
                    is_frist = false;
                }

                break;
            }
        }
        return is_frist;
    }


    @Override
    protected void convert(BaseViewHolder holder, CollectListBean.DataBean.ListBean entity) {
        ConstraintLayout cl_sentence = holder.getView(R.id.cl_sentence);
        TextView tv_collection_time = holder.getView(R.id.tv_collection_time);
        TextView tv_en_content = holder.getView(R.id.tv_en_content);
        TextView tv_zh_content = holder.getView(R.id.tv_zh_content);
        ImageView iv_voices = holder.getView(R.id.iv_voices);
        holder.setText(R.id.tv_en_content, entity.sentence_en);
        holder.setText(R.id.tv_zh_content, entity.sentence_cn);
        // Light mode recolors the texts and sets the light voice icon. Dark mode only changes the
        // background.
        if (SpUtil.isDarkModeUi()) {
            cl_sentence.setBackgroundResource(R.drawable.bg_ai_invite_black);
        } else {
            cl_sentence.setBackgroundResource(R.drawable.adapterpindanshape);
            tv_en_content.setTextColor(UiUtil.getColor(R.color.black));
            tv_zh_content.setTextColor(UiUtil.getColor(R.color.color_686868));
            tv_collection_time.setTextColor(UiUtil.getColor(R.color.black));
            iv_voices.setImageResource(R.mipmap.icon_ai_voices_light);
        }

        // Visibility is set in both branches, so a reused card never keeps another date's header.
        if (getIsFrist(entity.create_date, holder.getLayoutPosition())) {
            tv_collection_time.setVisibility(View.VISIBLE);
            tv_collection_time.setText(entity.create_date);
        } else {
            tv_collection_time.setVisibility(View.GONE);
        }
    }
}
