/*
 * Lists downloaded files for selection before deletion. Each row has a check box that reflects the
 * entity's isCheck flag, the description, the formatted file size, and an image loaded from
 * getClassFlag. The adapter only mirrors the flag; changing it and rebinding are left to the
 * caller.
 */
package com.cn.rendavan.adapters.download;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.util.GlideUtil;

/**
 * 删除
 */
public class DownloaDeleteAdapter extends BaseQuickAdapter<FileDownloadEntity, BaseViewHolder> {

    Context context;
    public DownloaDeleteAdapter(Context context) {
        super(R.layout.item_download_delete);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileDownloadEntity item) {

        // The check state is set in both branches from item.isCheck(). A recycled row therefore
        // never shows the tick of the file it displayed before.
        CheckBox countryName = helper.itemView.findViewById(R.id.check_box);

        if (item.isCheck()) {
            countryName.setChecked(true);
        } else {
            countryName.setChecked(false);
        }

        helper.setText(R.id.name, item.getDescription());
        // getFilesize is a byte count, which Formatter.formatFileSize turns into a short localized
        // size string.
        helper.setText(R.id.playnum, Formatter.formatFileSize(context, item.getFilesize()));
        // The getClassFlag value is the image source passed to GlideUtil.showHead, with
        // newloginniu as the fallback.
        GlideUtil.showHead(item.getClassFlag(), (ImageView) helper.getView(R.id.iv_logo), R.drawable.newloginniu);

    }
}
