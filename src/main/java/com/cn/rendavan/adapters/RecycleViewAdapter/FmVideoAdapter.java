/*
 * Binds search results (AudiolistBean) into item_fm_video rows, one row per item in the
 * BaseQuickAdapter data list. convert copies seven text fields straight from the item's getters
 * and loads the same cover image into two image views. The item's resourcetype then decides which
 * pair of views is shown.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmSearchVoiceBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class FmVideoAdapter extends BaseQuickAdapter<FmSearchVoiceBean.DataBean.AudiolistBean,BaseViewHolder> {
    public FmVideoAdapter( Context context) {
        super(R.layout.item_fm_video);
        this.context=context;

    }
    Context context;
    @Override
    protected void convert(BaseViewHolder helper, FmSearchVoiceBean.DataBean.AudiolistBean item) {
        ImageView ivImage=helper.getView(R.id.iv_image);
        ImageView imVideo=helper.getView(R.id.imVideo);
        ImageView ivPlay=helper.getView(R.id.ivPlay);
        ImageView ivVideo=helper.getView(R.id.ivVideo);
        // Both covers are loaded on every bind, whatever the resource type, so whichever pair is
        // shown below already has its image.
        GlideUtil.showRectCrop(item.getImage(),imVideo);
        GlideUtil.showRectCrop(item.getImage(),ivImage);
        Log.e("cover:",item.getName());
          helper.setText(R.id.tv_titele,item.getName());
          helper.setText(R.id.tv_zuozhe,item.getAnchorname());
          helper.setText(R.id.tv_zhuanji,item.getAlbumname());
          helper.setText(R.id.tv_paly_num,item.getPlaynum());
          helper.setText(R.id.tv_zonglan_num,item.getPlaytime());
          helper.setText(R.id.tv_guanzhu_num,item.getCommentnum());
          helper.setText(R.id.tv_tiem,item.getUploadtime());
        // Only the exact string "1" selects the ivImage/ivPlay pair; null or any other value gets
        // the imVideo/ivVideo pair. Both branches set all four views because recycled rows keep
        // the previous item's visibility.
        if ("1".equals(item.getResourcetype())){
            ivImage.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            imVideo.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);

        }else {
            ivPlay.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            imVideo.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
        }

    }
}
