/*
 * Binds each audio entry of a notice as a row showing its duration with an apostrophe appended, so
 * a duration of 15 shows "15'". Click handling is left to the adapter that creates this one.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityMessageNoticeListBean;
import com.cn.rendavan.R;

/*
 *  接收的音频的Adapter
 * */
public class ShequReceivedAudioAdapter extends BaseQuickAdapter<GetCommunityMessageNoticeListBean.DataBean.ListBean.AudioBean, BaseViewHolder> {

    public ShequReceivedAudioAdapter() {
        super(R.layout.item_shequ_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityMessageNoticeListBean.DataBean.ListBean.AudioBean item) {
        // The duration is shown as returned, with no unit conversion. A null duration shows
        // "null'".
        helper.setText(R.id.tvMusicTime,item.getDuration()+"'");
    }
}
