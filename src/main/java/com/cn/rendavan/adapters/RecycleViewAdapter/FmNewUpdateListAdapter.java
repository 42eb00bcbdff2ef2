/*
 * Binds one newly updated content item into a row with its name, play time and upload time. The
 * image goes to the audio slot when the resource type is "1"; otherwise it goes to the video slot,
 * whose tag is shown too. The download icon comes from the download record looked up by the first
 * file's audio key.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmNewUpdateBean;
import com.cn.rendavan.R;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.util.GlideUtil;

public class FmNewUpdateListAdapter extends BaseQuickAdapter<FmNewUpdateBean.DataBean.ListBean.ContentlistBean, BaseViewHolder> {
    Context context;

    public FmNewUpdateListAdapter(Context context) {
        super(R.layout.item_new_update);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmNewUpdateBean.DataBean.ListBean.ContentlistBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView yinpinStatus = helper.getView(R.id.yinpinstatus);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvPlayTime, item.getPlaytime());
        helper.setText(R.id.tvTime, item.getUploadtime());
        // Every branch sets all three image views, so a recycled row never keeps the previous
        // item's layout.
        if ("1".equals(item.getResourcetype())) {
            ivImage.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item.getImage(), ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivPhoto);
        }
        // The downloaded icon shows only when a record is found for the first file's audio key and
        // its file name equals that key. An item with no file, or with no matching record, shows
        // the download icon. Unlike the catalog adapter, this check does not look at the record's
        // download state.
        if (item.getFileinfo().size() > 0) {
            FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadDataByKey(item.getFileinfo().get(0).getAudiokey());
            if (fileDownloadEntity != null && item.getFileinfo().get(0).getAudiokey().equals(fileDownloadEntity.getFileName())) {
                yinpinStatus.setImageResource(R.mipmap.fmyixiazai);
            } else {
                yinpinStatus.setImageResource(R.mipmap.fmxiazaiiconnew);
            }
        } else {
            yinpinStatus.setImageResource(R.mipmap.fmxiazaiiconnew);
        }
    }

}
