/*
 * Binds one album search result: a cover image, or a video cover with play marker, chosen by
 * resource type, plus an update badge, name, play count and up to two tags in a horizontal list.
 * Each bind creates its own FmTagsAdapter for the row's tag list.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmSearchAlbumBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.fmadapter.FmTagsAdapter;
import com.cn.rendavan.util.GlideUtil;

public class FmAlbumAdapter extends BaseQuickAdapter<FmSearchAlbumBean.DataBean.AlbumlistBean, BaseViewHolder> {
    Context context;

    public FmAlbumAdapter(Context context) {
        super(R.layout.item_zhuanji);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmSearchAlbumBean.DataBean.AlbumlistBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        RecyclerView rvTags = helper.getView(R.id.rvTags);

        // A new layout manager and adapter per bind replace whatever the recycled row held, so the
        // previous item's tags don't carry over.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(layoutManager);
        FmTagsAdapter tagsAdapter = new FmTagsAdapter(context);
        rvTags.setAdapter(tagsAdapter);

        // Only the string "1" shows the update badge.
        if ("1".equals(item.getIsupdate())) {
            ivUpdate.setVisibility(View.VISIBLE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }

        // Type "1" loads the cover into the image view; any other value loads it into the video
        // view and shows the play marker.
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
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvNum, item.getPlaynum() + "次播放");
        // Tags beyond two are dropped: with five tags, subList(0, 2) passes the first two as a
        // view of the item's list.
        if (item.getTags().size() > 2) {
            tagsAdapter.setNewData(item.getTags().subList(0, 2));
        } else {
            tagsAdapter.setNewData(item.getTags());
        }

    }

}
