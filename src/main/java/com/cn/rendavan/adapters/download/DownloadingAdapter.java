/*
 * Lists in-progress downloads with the description, formatted size and image. The start button
 * icon comes from the entity's isCheck flag. The arc progress comes from Aria's download entity
 * for the same file URL. Both ll_detial and iv_start are registered for child clicks, so the
 * handler must tell them apart by view id.
 */
package com.cn.rendavan.adapters.download;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.ImageView;

import com.arialyy.aria.core.download.DownloadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.ArcProgressBar;

/**
 *  下载中
 */
public class DownloadingAdapter extends BaseQuickAdapter<FileDownloadEntity, BaseViewHolder> {

    Context context;
    public DownloadingAdapter(Context context) {
        super(R.layout.item_downloaging);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, FileDownloadEntity item){
        ImageView iv_start = helper.itemView.findViewById(R.id.iv_start);

        helper.setText(R.id.name, item.getDescription());
        helper.setText(R.id.playnum, Formatter.formatFileSize(context, item.getFilesize()));
        GlideUtil.showHead(item.getClassFlag(), (ImageView) helper.getView(R.id.iv_logo), R.drawable.newloginniu);
        helper.addOnClickListener(R.id.ll_detial);
        helper.addOnClickListener(R.id.iv_start);

        // The icon depends only on isCheck. When it is true the pause icon shows, otherwise the
        // play icon. Aria's task state is not consulted here.
        if (item.isCheck()) {
            iv_start.setImageResource(R.mipmap.icon_spoken_pause);
        } else {
            iv_start.setImageResource(R.mipmap.icon_downing_play);
        }

        // Progress comes from Aria's entity for this file URL. If none is found, the bar is reset
        // to zero.
        DownloadEntity downloadEntity = AriaDownloadUtils.getUtils().getDownloadEntityByUrl(item.getFileUrl());
        // Progress is read once per bind. The bar moves only when something outside rebinds this
        // row.
        if (downloadEntity != null) {
            ArcProgressBar pb_progress2 = helper.getView(R.id.pb_progress2);
            pb_progress2.setProgress(downloadEntity.getPercent());
        } else {
            ((ArcProgressBar) helper.getView(R.id.pb_progress2)).setProgress(0);
        }

    }


}
