/*
 * Binds tag beans to text chips and highlights at most one of them: the chip whose layout position
 * equals the index stored through setPostoion gets the orange-style background and colour, and
 * every other chip gets the plain tag look.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.R;

public class ShqQuHuatiTagAdapter extends BaseQuickAdapter<GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean, BaseViewHolder> {
    Context context;
    /**
     * Index of the highlighted tag. The starting value of -1 never equals a layout position, so no
     * chip is highlighted until setPostoion is called.
     */
    int postoion=-1;

    public ShqQuHuatiTagAdapter(Context context) {
        super(R.layout.item_shequ_tag);
        this.context=context;
    }

    /**
     * Stores the index without notifying the adapter, so rows that are already bound keep their
     * old look until they are bound again.
     */
    public void setPostoion(int postoion) {
        this.postoion = postoion;

    }

    @Override
    protected void convert(BaseViewHolder holder, GetCommunityIndexTalkListBean.DataBean.ListBean.TagsBean data) {
        TextView tv_me = holder.getView(R.id.tvMe);
        tv_me.setText(data.getTag());
        if (postoion == holder.getLayoutPosition()){
            tv_me.setBackgroundResource(R.drawable.bg_cheng_50);
            tv_me.setTextColor(context.getResources().getColor(R.color.colors_FF7D61));
        }else{
            tv_me.setBackgroundResource(R.drawable.bg_tag_50);
            tv_me.setTextColor(context.getResources().getColor(R.color.colors_4d4d4d));
        }
        }
}
