/*
 * Subtitle lines for translation editing. Each row shows the line text, its translation when there
 * is one, and optionally a 1-based number. The row at the index given to setPostion is coloured
 * with the press colour, and all others are black. postion starts at -1, so no row is highlighted
 * until it is set.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

public class FmEditTranslateAdapter extends BaseQuickAdapter<FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean, BaseViewHolder> {
    boolean isShow=false;
    Context context;
    int postion=-1;
    /**
     * isShow is fixed at construction and controls the number column for every row.
     */
    public FmEditTranslateAdapter(Context context,boolean isShow ){
        super(R.layout.item_edit_translate);
        this.context=context;
        this.isShow=isShow;
    }
    public  void setPostion(int position){
        postion=position;
        LogUtil.e("fmEditTranslateAdapter:","postion:"+postion);
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, FmMainPlayVo.DataBean.AudiodataBean.LyricdataBean.ListBean item) {
        TextView tvNum=helper.getView(R.id.tvNum);
        TextView tvSubtitle=helper.getView(R.id.tvSubtitle);
        TextView tvTranslate=helper.getView(R.id.tvTranslate);
        // Layout position 0 is shown as "1", position 1 as "2", and so on.
        tvNum.setText(String.valueOf(helper.getLayoutPosition()+1));
        if(postion==helper.getLayoutPosition()){
            tvSubtitle.setTextColor(context.getResources().getColor(R.color.press));
            tvTranslate.setTextColor(context.getResources().getColor(R.color.press));
        }else{
            tvSubtitle.setTextColor(context.getResources().getColor(R.color.black));
            tvTranslate.setTextColor(context.getResources().getColor(R.color.black));
        }

        if(isShow){
            tvNum.setVisibility(View.VISIBLE);
        }else{
            tvNum.setVisibility(View.GONE);
        }
        tvSubtitle.setText(item.getContents());
        // An empty translation hides its view so the row shows only the line text. Otherwise the
        // view is made visible again, because a recycled row may have hidden it.
        if(item.getContentsfy().isEmpty()){
            tvTranslate.setVisibility(View.GONE);
        }else{
            tvTranslate.setVisibility(View.VISIBLE);
            tvTranslate.setText(item.getContentsfy());
        }
    }
}
