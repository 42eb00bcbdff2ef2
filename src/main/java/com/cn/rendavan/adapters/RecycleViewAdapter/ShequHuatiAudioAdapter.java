/*
 * Binds an audio clip row of a topic's dynamic, writing only its duration followed by an
 * apostrophe, so a duration of 45 shows as 45'.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityDynamicsListBean;
import com.cn.rendavan.R;

public class ShequHuatiAudioAdapter extends BaseQuickAdapter<GetCommunityDynamicsListBean.DataBean.ListBean.AudioBean, BaseViewHolder> {


    public ShequHuatiAudioAdapter() {
        super(R.layout.item_shequ_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityDynamicsListBean.DataBean.ListBean.AudioBean item) {

        helper.setText(R.id.tvMusicTime, item.getDuration()+"\'" );

    }
}
