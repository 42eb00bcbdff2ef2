/*
 * Lists uploaded recording files, one item_audio_list row each, showing each file's duration and
 * exposing a close icon as a child click for the host to handle.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.R;

/**
 * 录音上传的文件展示类
 */
public class AudioListAdapter extends BaseQuickAdapter<SendRequestBean.fileBean, BaseViewHolder> {
    Context context;
    public AudioListAdapter(Context context) {
        super(R.layout.item_audio_list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SendRequestBean.fileBean item) {
        // The mark is appended by string concatenation with no unit conversion, so a duration of
        // 12 shows as 12’.
        helper.setText(R.id.tvTime,item.getDuration()+"’");
        helper.addOnClickListener(R.id.ivClose);
    }
}
