/*
 * Renders a topic's tags as chips, with one chip highlighted at a time. setPostion records the
 * highlighted index and redraws the list. convert gives the matching row the chosen background and
 * accent text color, and every other row the plain background and grey text.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityTalkDetailsBean;
import com.cn.rendavan.R;

public class ShequTagAdapter extends BaseQuickAdapter<GetCommunityTalkDetailsBean.DataBean.AlltagsBean, BaseViewHolder> {

    Context context;

    public ShequTagAdapter(Context context) {
        super(R.layout.item_shequ_huati_tag);
        this.context = context;
    }

    /**
     * Defaults to 0, so the first tag is highlighted before any selection is made.
     */
    int postion = 0;

    public void setPostion(int postion) {
        this.postion = postion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityTalkDetailsBean.DataBean.AlltagsBean item) {
        TextView tvMe = helper.getView(R.id.tvMe);
        tvMe.setText(item.getTag());
        if (postion == helper.getLayoutPosition()) {
            tvMe.setBackgroundResource(R.drawable.bg_choose_tag);
            tvMe.setTextColor(Color.parseColor("#EE8469"));
        } else {
            tvMe.setBackgroundResource(R.drawable.bg_tag);
            tvMe.setTextColor(Color.parseColor("#858585"));
        }
    }
}
