/*
 * Binds each audio attachment in the followed-users feed with the shared audio row layout, setting
 * only the duration text, so a duration of 30 shows as 30'. It keeps no play state and sets no
 * icon.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
import com.cn.rendavan.R;

public class ShequAudioDynamicsAdapter extends BaseQuickAdapter<GetMyCommunityFollowListBean.DataBean.ListBean.AudioBean, BaseViewHolder> {

  public ShequAudioDynamicsAdapter() {
    super(R.layout.item_shequ_audio);
  }

  @Override
  protected void convert(BaseViewHolder helper, GetMyCommunityFollowListBean.DataBean.ListBean.AudioBean item) {
    helper.setText(R.id.tvMusicTime, item.getDuration() + "'");
  }
}
