/*
 * Lists FmMainPlayVo lyric ListBean lines as item_fm_text rows, coloring each row by its start
 * flag and by whether it is the selected row. setPostion stores the selected layout position and
 * redraws all rows, so that convert can compare each row against it.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

public class FmGetDotAdapter extends BaseQuickAdapter<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean, BaseViewHolder> {
    /**
     * The starting value -1 matches no layout position, so no row is selected until setPostion is
     * called.
     */
    int postion = -1;
    Context context;

    public FmGetDotAdapter(Context context) {
        super(R.layout.item_fm_text);
        this.context = context;
    }


    public void setPostion(int postion) {
        this.postion = postion;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean item) {
        final  TextView tvName = helper.getView(R.id.tvName);
        // A started row is red when it is selected and uses the press color otherwise. A row that
        // is not started is black whatever the selection.
        if (item.isStart()) {
            if (postion == helper.getLayoutPosition()) {
                tvName.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                tvName.setTextColor(context.getResources().getColor(R.color.press));

            }
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));

        }
        tvName.setText(item.getContents());
    }
}
