/*
 * Lists a comment's audio clips, one row per clip, with the duration plus an apostrophe, so 12
 * shows as 12'; playback comes from the click listener the comment adapter attaches.
 */
package com.cn.rendavan.adapters.shequ;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.R;

public class ShequSearchCommentAudioAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean.AudioBean, BaseViewHolder> {
    public ShequSearchCommentAudioAdapter() {
        super(R.layout.item_shequ_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean.AudioBean item) {
        helper.setText(R.id.tvMusicTime, item.getDuration() + "'");
    }
}
