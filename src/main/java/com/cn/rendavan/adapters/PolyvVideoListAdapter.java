/*
 * Binds each file entry of the live-info response to one row of layout_video_history_item. Each
 * row gets a rect-cropped cover loaded through GlideUtil, the title, and a duration label.
 */
package com.cn.rendavan.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.LiveinfonewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class PolyvVideoListAdapter extends BaseQuickAdapter<LiveinfonewBean.DataBean.FilelistBean,BaseViewHolder> {
    public PolyvVideoListAdapter() {
        super(R.layout.layout_video_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveinfonewBean.DataBean.FilelistBean item) {
        ImageView videoPic = helper.getView(R.id.videoHistory_videoPic);
        GlideUtil.showRectCrop(item.getVideo_img(), videoPic);

        helper.setText(R.id.videoHistory_titleText, item.getTitle());
        // video_time is appended after the fixed prefix exactly as received, with no formatting.
        helper.setText(R.id.videoHistory_lastTimeText, "直播时长 " + item.getVideo_time());

    }
}
