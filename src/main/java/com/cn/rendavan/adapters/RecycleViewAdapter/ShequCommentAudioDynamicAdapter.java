/*
 * Shows each audio clip of a comment from the follow list as an item_shequ_audio row carrying only
 * its duration; playback is left to the item click listener set on this adapter.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
import com.cn.rendavan.R;

public class ShequCommentAudioDynamicAdapter extends BaseQuickAdapter<GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean.AudioBean, BaseViewHolder> {


    public ShequCommentAudioDynamicAdapter() {
        super(R.layout.item_shequ_audio);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean.AudioBean item) {
        // The duration is followed by an apostrophe, e.g. a duration of 45 shows as 45'.
        helper.setText(R.id.tvMusicTime, item.getDuration() + "\'");
    }


}
