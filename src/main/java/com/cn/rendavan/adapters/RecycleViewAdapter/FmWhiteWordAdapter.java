/*
 * Shows lyric lines, each with its original text and an optional translation, and highlights one
 * row. setPostion marks the highlighted layout position and setShow toggles translations. Both
 * call notifyDataSetChanged, so every visible row is bound again by convert, which reads that
 * state and the text sizes from SpUtil.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

public class FmWhiteWordAdapter extends BaseQuickAdapter<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean,BaseViewHolder> {
    public FmWhiteWordAdapter( Context context) {
        super(R.layout.item_white_word);
      this.context=context;
    }
    Context context;

    boolean isShow=true;
    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    /**
     * -1 matches no layout position, so until setPostion is called every row is drawn in the
     * dimmed colour.
     */
    int postion=-1;
    public void setPostion(int postion) {
        this.postion = postion;
        notifyDataSetChanged();
    }

    TextView tv_english;
    TextView tv_china;
    @Override
    protected void convert(BaseViewHolder helper, FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean item) {
        tv_english=helper.getView(R.id.tv_english);
        tv_china=helper.getView(R.id.tv_china);
        tv_english.setText(item.getContents());
        // The current row is opaque white and every other row is white with alpha 0x40. Both lines
        // are coloured in each branch so recycled rows lose their old colour.
        if (postion==helper.getLayoutPosition()){
            tv_china.setTextColor(Color.parseColor("#FFFFFF"));
            tv_english.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            tv_english.setTextColor(Color.parseColor("#40FFFFFF"));
            tv_china.setTextColor(Color.parseColor("#40FFFFFF"));
        }
    // When hidden, the translation text is not updated, since the view is GONE.
    if (isShow) {
        tv_china.setVisibility(View.VISIBLE);
        tv_china.setText(item.getContentsfy());
        } else {
            tv_china.setVisibility(View.GONE);
        }
        tv_english.setTextSize(SpUtil.getTextSize());
        tv_china.setTextSize(SpUtil.getTextSizez());
    }
}
