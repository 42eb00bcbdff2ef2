/*
 * Binds each audio clip of a comment to a line that shows its duration followed by an apostrophe,
 * so a duration of 15 reads 15'. Taps and playback are handled by ShequHuatiCommentAdapter, which
 * installs this adapter's click listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityDynamicsListBean;
import com.cn.rendavan.R;

public class ShequHuatiCommentAudioAdapter extends BaseQuickAdapter<GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean.AudioBean, BaseViewHolder> {


    public ShequHuatiCommentAudioAdapter() {
        super(R.layout.item_shequ_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean.AudioBean item) {
        helper.setText(R.id.tvMusicTime, item.getDuration() + "'");
    }
}
