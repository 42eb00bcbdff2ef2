/*
 * Binds search results into item_music rows: it loads the cover with a placeholder and fills in
 * the name, a play-count label and the upload time. The item's resourcetype then decides whether
 * the cover shows in ivImage, or in ivVideo together with a play tag.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmSearchVoiceBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class FmVoiceAdapter extends BaseQuickAdapter<FmSearchVoiceBean.DataBean.AudiolistBean, BaseViewHolder> {
    public FmVoiceAdapter(Context context) {
        super(R.layout.item_music);
    }
    @Override
    protected void convert(BaseViewHolder helper, FmSearchVoiceBean.DataBean.AudiolistBean item) {
       ImageView ivImage=helper.getView(R.id.ivImage);
        ImageView ivVideo=helper.getView(R.id.ivVideo);
        ImageView ivPlaTag=helper.getView(R.id.ivPlayTag);
        GlideUtil.showRectCrop(item.getImage(),ivImage,R.mipmap.lodingimage);
        helper.setText(R.id.tvName,item.getName());
        // The play count is shown with a fixed Chinese suffix appended.
        helper.setText(R.id.tvNum,item.getPlaynum()+"次播放");
        helper.setText(R.id.tvTime,item.getUploadtime());
        if ("1".equals(item.getResourcetype())){ //音频
            ivImage.setVisibility(View.VISIBLE);
            ivPlaTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            // Requests the cover again with the query suffix and R.drawable.yuantouxiang as the
            // extra argument; this load goes into the same ivImage as the load made above.
            GlideUtil.showRectCrop(item.getImage()+"?imageslim",ivImage,R.drawable.yuantouxiang);
        }else {
            ivImage.setVisibility(View.GONE);
            ivPlaTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(),ivVideo);
            GlideUtil.showRectCrop(item.getImage()+"?imageslim",ivVideo);
        }
    }
}
