/*
 * Shows lyric lines in a list and colors the line at the stored position with the highlight color,
 * and every other line black.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

public class FmNewWordAdapter extends BaseQuickAdapter<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean, BaseViewHolder> {
    /**
     * The value -1 matches no row, so no line is highlighted until setPostion is called.
     */
    int postion = -1;
    Context context;

    public FmNewWordAdapter(Context context) {
        super(R.layout.item_ry_word);
        this.context = context;
    }

    /**
     * Rebinds every row on each call, because both the old and the new highlighted line must
     * change color.
     */
    public void setPostion(int postion) {
        this.postion = postion;
        LogUtil.e("fmNewWordAdapter:", "postion:" + postion);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean item) {
        TextView textView = helper.getView(R.id.tvName);
        // The stored index is compared with the holder's layout position, so it must be given in
        // the same terms as the row positions.
        if (postion == helper.getLayoutPosition()) {
            textView.setTextColor(context.getResources().getColor(R.color.press));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        textView.setText(item.getContents());
    }
}
