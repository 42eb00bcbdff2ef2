/*
 * Binds each audio attachment in the community comment list with the shared audio row layout,
 * setting only the duration text, so a duration of 12 shows as 12'. It keeps no play state and
 * sets no icon.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.R;

public class ShequAudioCommentAdapter extends BaseQuickAdapter<GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean, BaseViewHolder> {

  public ShequAudioCommentAdapter() {
    super(R.layout.item_shequ_audio);
  }

  @Override
  protected void convert(BaseViewHolder helper, GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean item) {
    helper.setText(R.id.tvMusicTime, item.getDuration() + "'");
  }
}
