/*
 * Binds album entries from FmZhuBoMoreZhuanJiMessVo to R.layout.item_zhuanji. It chooses corner
 * badges from the type, VIP, purchase and update flags, and shows either a plain image or a video
 * thumbnail with a play tag depending on the resource type. It also fills in the name and play
 * count and shows at most two tags in a nested horizontal list. Flags are compared with
 * "1".equals(...) or "2".equals(...), so a null flag falls into the else branch.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.fmadapter.FmTagsAdapter;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.FmZhuBoMoreZhuanJiMessVo;

public class FmZhuBoInnerMoreListAdapter extends BaseQuickAdapter<FmZhuBoMoreZhuanJiMessVo.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public FmZhuBoInnerMoreListAdapter(Context context) {
        super(R.layout.item_zhuanji);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FmZhuBoMoreZhuanJiMessVo.DataBean.ListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVip = helper.getView(R.id.ivVip);

        // Example: type "2", isvip "0", isbuy "0" shows ivVip and hides ivTag. Type "2" with isvip
        // "1" hides ivVip and loads the VIP image into ivTag. Any other type hides both.
        if ("2".equals(item.getType())) {
            if ("1".equals(item.getIsvip())) {
                ivVip.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(), ivTag, R.mipmap.icon_vip_fm);
            } else {
                if ("1".equals(item.getIsbuy())) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                }
                ivTag.setVisibility(View.GONE);
            }
        } else {
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }

        // This check runs after the badge logic and overrides it: isupdate "1" hides ivTag and
        // ivVip whatever the earlier branch set.
        if ("1".equals(item.getIsupdate())) {
            ivUpdate.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }
        // Only resourcetype "1" uses ivImage. Any other value, including null, uses ivVideo and
        // shows the play tag.
        if ("1".equals(item.getResourcetype())) {
            ivImage.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item.getImage(), ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivVideo);
        }
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvNum, item.getPlaynum()+"次播放");

        RecyclerView rvTags = helper.getView(R.id.rvTags);
        // A new layout manager and a new FmTagsAdapter are created on every bind, replacing
        // whatever the nested list had before.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(manager);
        FmTagsAdapter tagsAdapter = new FmTagsAdapter(context);
        rvTags.setAdapter(tagsAdapter);
        // Example: with five tags, subList(0,2) shows the first two; with two or fewer, the whole
        // list is shown. getTags() must not be null here.
        if (item.getTags().size() > 2){
            tagsAdapter.setNewData(item.getTags().subList(0,2));
        }else {
            tagsAdapter.setNewData(item.getTags());
        }
    }
}
