/*
 * Adapter that inflates item_fm_subtitle rows for a list of FmBegSubtitileBean.DataBean entries.
 * Binding looks up the row's text and image views and gives tvDIY a click listener. No field of
 * the item is written into the row.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmBegSubtitileBean;
import com.cn.rendavan.R;

public class FmBegSubtitileListAdapter extends BaseQuickAdapter<FmBegSubtitileBean.DataBean, BaseViewHolder> {
    Context context;
    /**
     * The Context is only stored. The layout id passed to super is the row layout that each item
     * inflates.
     */
    public FmBegSubtitileListAdapter(Context context ){
        super(R.layout.item_fm_subtitle);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmBegSubtitileBean.DataBean item) {
        TextView tvDIY=helper.getView(R.id.tvDIY);
        ImageView ivImage=helper.getView(R.id.ivImage);
        ImageView ivVideo=helper.getView(R.id.ivVideo);
        ImageView ivPlayTag=helper.getView(R.id.ivPlayTag);

        tvDIY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }
}
