/*
 * Shows each audio clip of a post comment as an item_shequ_audio row carrying only its duration;
 * clicks and playback are handled by whoever sets this adapter's item click listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

public class ShequCommentAudioAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean.AudioBean, BaseViewHolder> {


    public ShequCommentAudioAdapter() {
        super(R.layout.item_shequ_audio);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean.AudioBean item) {
        // The duration is followed by an apostrophe, e.g. a duration of 12 shows as 12'.
        helper.setText(R.id.tvMusicTime, item.getDuration() + "\'");
    }


}
