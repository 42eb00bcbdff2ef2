/*
 * Binds audio beans from the community search result into item_shequ_audio rows, writing only the
 * duration followed by an apostrophe into tvMusicTime.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.R;

public class ShequSearchAudioAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.DynamicsBean.AudioBean, BaseViewHolder> {
    Context context;

    public ShequSearchAudioAdapter(Context context) {
        super(R.layout.item_shequ_audio);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.DynamicsBean.AudioBean item) {
        // For example, getDuration returning 45 shows "45'"; no other view in the row is set.
        helper.setText(R.id.tvMusicTime, item.getDuration() + "'");
    }
}
