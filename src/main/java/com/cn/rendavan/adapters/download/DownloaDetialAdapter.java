/*
 * Lists a course's downloaded files with the description, formatted size and an image from
 * getClassFlag. A tap on ll_detial is reported through the child-click listener.
 */
package com.cn.rendavan.adapters.download;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.util.GlideUtil;

/**
 *  详情
 */
public class DownloaDetialAdapter extends BaseQuickAdapter<FileDownloadEntity, BaseViewHolder> {
    Context context;
    public DownloaDetialAdapter(Context context) {
        super(R.layout.item_downloagdetial);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileDownloadEntity item) {
        helper.setText(R.id.name, item.getDescription());
        helper.setText(R.id.playnum, Formatter.formatFileSize(context, item.getFilesize()));
        // The handler tells ll_detial taps apart from row taps by this view id.
        helper.addOnClickListener(R.id.ll_detial);

        GlideUtil.showHead(item.getClassFlag(), (ImageView) helper.getView(R.id.iv_logo), R.drawable.newloginniu);
    }
}
