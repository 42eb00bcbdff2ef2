/*
 * Binds each recommended item to an album card with a cover, name, play count, up to two tags, and
 * overlay badges. Badge visibility is settled in two passes. First the type, isvip and isbuy
 * fields decide ivTag and ivVip. Then the isupdate check can hide both and show ivUpdate, so the
 * update badge wins whenever it is set.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.fmadapter.FmTagsAdapter;
import com.cn.rendavan.util.GlideUtil;

public class HomeTuiJianHengAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {


    Context context;

    public HomeTuiJianHengAdapter(Context context) {
        super(R.layout.item_zhuanji);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        TextView name = helper.getView(R.id.tvName);
        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        ImageView team = helper.getView(R.id.ivTag);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        // Only type 2 can show ivTag or ivVip. A VIP item shows its vip image in ivTag, with
        // icon_vip_fm as the placeholder. A non-VIP item shows ivVip only while isbuy is not 1.
        if (2 == item.getType()) {
            if (1 == item.getIsvip()) {
                ivVip.setVisibility(View.GONE);
                team.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(), team, R.mipmap.icon_vip_fm);
            } else {
                if (1 == item.getIsbuy()) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                }
                team.setVisibility(View.GONE);
            }

        } else {
            team.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }

        // Resourcetype "1" draws the cover in ivImage. Every other value uses ivVideo plus the
        // play tag. Calling equals on the literal means a null field takes the video branch
        // instead of throwing.
        if ("1".equals(item.getResourcetype())) {
            ivImage.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item.getImage(), ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivVideo);
        }
        // Because this check runs after the badge block, an updated item ends with ivTag and ivVip
        // hidden even if the branch above showed them.
        if ("1".equals(item.getIsupdate())) {
            ivUpdate.setVisibility(View.VISIBLE);
            team.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        tvNum.setText(item.getPlaynum() + "次播放");

        RecyclerView rvTags = helper.getView(R.id.rvTags);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(layoutManager);
        FmTagsAdapter fmTagsAdapter = new FmTagsAdapter(context);
        rvTags.setAdapter(fmTagsAdapter);
        // At most two tags are shown, so three tags become subList(0, 2).
        if (item.getTags().size() > 2) {
            fmTagsAdapter.setNewData(item.getTags().subList(0, 2));
        } else {
            fmTagsAdapter.setNewData(item.getTags());
        }
    }
}
