/*
 * Fills each row of a BaseQuickAdapter list from an AlbumlistBean list item using the item_music
 * layout. The adapter calls convert once per bound row. Each row shows the name, play count,
 * upload time and an update badge. It also shows either an image cover or a video cover with a
 * play marker, chosen by resourcetype. The keyword given to the constructor colours each match
 * inside the name.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.AlbumlistBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

/**
 * FM搜索 音频adapter
 */

public class FmSearchYinPinAdapter extends BaseQuickAdapter<AlbumlistBean.DataBean.ListBean,BaseViewHolder> {

    /**
     * Keyword to colour inside each name; an empty or null value shows names unstyled.
     */
    String etString;
    public FmSearchYinPinAdapter(Context context,String etString) {
        super(R.layout.item_music);
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumlistBean.DataBean.ListBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        tvName.setText(item.getName());
        helper.setText(R.id.tvNum,item.getPlaynum()+"次播放");
        helper.setText(R.id.tvTime, item.getUploadtime());

        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivImageTag = helper.getView(R.id.ivImageTag);
        // An update flag of "1" hides the VIP and tag icons so only the update badge shows;
        // otherwise only the badge is hidden and the other two icons keep the state the layout or
        // the reused row gave them.
        if ("1".equals(item.getIsupdate())){
            ivUpdate.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }else {
            ivUpdate.setVisibility(View.GONE);
        }
        // Only "1" selects the still image; any other value, null included, shows the video cover
        // and play marker.
        if ("1".equals(item.getResourcetype())){
            ivImage.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item.getImage()+"?imageslim",ivImage,R.drawable.yuantouxiang);

        }else {
            ivImage.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(),ivVideo);
            GlideUtil.showRectCrop(item.getImage()+"?imageslim",ivVideo);
        }

        // Replaces the plain name set above with the highlighted version.
        putstrHtml(tvName,etString,item.getName());

    }

    /**
     * Replaces every exact, case-sensitive occurrence of strht in strcome with a #FF7E61 span and
     * renders it through Html.fromHtml; strcome must not be null when a keyword is set.
     */
    private void putstrHtml(TextView textView, String strht, String strcome){
        if(TextUtils.isEmpty(strht)){
            textView.setText(strcome);
        }else{
            String str = strcome.replace(strht, "<span style=\"color: #FF7E61;\">"+strht+"</span>");
            textView.setText(Html.fromHtml(str));
        }
    }
}
