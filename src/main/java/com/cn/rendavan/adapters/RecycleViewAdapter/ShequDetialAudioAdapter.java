/*
 * Binds one audio row on a dynamic's details page and shows only its duration followed by an
 * apostrophe, e.g. 12 shows as 12'.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityDynamicsDetailsBean;
import com.cn.rendavan.R;

public class ShequDetialAudioAdapter extends BaseQuickAdapter<GetCommunityDynamicsDetailsBean.DataBean.AudioBean, BaseViewHolder> {
    public ShequDetialAudioAdapter() {
        super(R.layout.item_shequ_audio);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetCommunityDynamicsDetailsBean.DataBean.AudioBean bean) {
        holder.setText(R.id.tvMusicTime, bean.getDuration() + "'");
    }
}
