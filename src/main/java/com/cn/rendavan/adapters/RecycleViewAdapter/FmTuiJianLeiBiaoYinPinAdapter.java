/*
 * Binds recommended content entries to item_music rows with the name, play count, upload time,
 * badges and a cover, but no tag list. Every convert sets each badge and cover view in all
 * branches, so recycled rows carry nothing over from their last item.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;

public class FmTuiJianLeiBiaoYinPinAdapter extends BaseQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList, BaseViewHolder> {

    Context context;

    public FmTuiJianLeiBiaoYinPinAdapter(Context context) {
        super(R.layout.item_music);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FmShouYeTuiJianVo.DataBean.RecommendList.ContentList item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        ImageView ivVideo = holder.getView(R.id.ivVideo);

        // Text fields are set from the item as they come, apart from the 次播放 suffix on the play
        // count, so 1200 reads 1200次播放.
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvNum, item.getPlaynum() + "次播放");
        holder.setText(R.id.tvTime, item.getUploadtime());
        ImageView ivUpdate = holder.getView(R.id.ivUpdate);
        ImageView ivVip = holder.getView(R.id.ivVip);
        ImageView ivTag = holder.getView(R.id.ivTag);
        ImageView ivPlayTag = holder.getView(R.id.ivPlayTag);
        ImageView ivImageTag = holder.getView(R.id.ivImageTag);

        // Badges follow type, isvip and isbuy, and only type "2" can show one. Vip items get
        // vipimage in ivTag with icon_vip_fm as the placeholder, and unbought non-vip items get
        // ivVip.
        if ("2".equals(item.getType())) {
            if ("1".equals(item.getIsvip())) {
                //vip 图片
                ivVip.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(), ivTag, R.mipmap.icon_vip_fm);
            } else {
                //非vip
                if ("1".equals(item.getIsbuy())) {
                    //是否购买
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                }
                //无标签
                ivTag.setVisibility(View.GONE);
            }
        } else {
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }
        // The isupdate check runs last and hides both badges, so an updated vip item shows only
        // ivUpdate.
        if ("1".equals(item.getIsupdate())) {
            ivUpdate.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }
        // The image branch uses yuantouxiang as the Glide placeholder. Other resource types load
        // into ivVideo and show the play tag.
        if ("1".equals(item.getResourcetype())) {
            ivImage.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivImage,R.drawable.yuantouxiang);
        } else {
            ivImage.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivVideo);
            GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivVideo);
        }
    }
}
