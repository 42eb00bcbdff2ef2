/*
 * Binds one horizontal recommendation card. Type 2 items get a VIP badge or tag, and resourcetype
 * chooses between a still image and a video-style thumbnail. The card also shows the name, the
 * play count and at most two tags in a nested horizontal RecyclerView. Each bind builds a fresh
 * LinearLayoutManager and FmTagsAdapter for rvTags before filling them, so the tag list shown
 * always comes from the item just bound.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.fmadapter.FmTagsAdapter;
import com.cn.rendavan.util.GlideUtil;

public class RecycleViewTuiJianHengAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public RecycleViewTuiJianHengAdapter(Context context) {
        super(R.layout.item_zhuanji);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {

        ImageView iv = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVip = helper.getView(R.id.ivVip);
        RecyclerView rvTags = helper.getView(R.id.rvTags);

        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvTags.setLayoutManager(layoutManager);

        FmTagsAdapter tagsAdapter = new FmTagsAdapter(context);

        rvTags.setAdapter(tagsAdapter);

        // Only type 2 items show VIP marks. isvip 1 hides ivVip and loads vipimage into ivTag,
        // passing icon_vip_fm as the third argument. Otherwise ivTag is hidden, and ivVip shows
        // unless isbuy is "1".
        if (item.getType() == 2){
            if (item.getIsvip() == 1){
                ivVip.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(),ivTag,R.mipmap.icon_vip_fm);
            }else {
                // Calling equals on the literal also handles a null isbuy, which shows ivVip.
                if ("1".equals(item.getIsbuy()))
                    ivVip.setVisibility(View.GONE);
                else
                ivVip.setVisibility(View.VISIBLE);

                ivTag.setVisibility(View.GONE);
            }
        }else {
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }

        ivUpdate.setVisibility(View.VISIBLE);

        // resourcetype "1" loads the image into iv. Any other value, null included, loads it into
        // ivVideo and shows the play tag.
        if ("1".equals(item.getResourcetype())){
            iv.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);

            GlideUtil.showRectCrop(item.getImage(),iv);


        }else {
            iv.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);

            GlideUtil.showRectCrop(item.getImage(),ivVideo);

        }


        helper.setText(R.id.tvName, item.getName());

        helper.setText(R.id.tvNum, item.getPlaynum() + "次播放");


        // subList returns a view of the first two tags; for example, five tags show only tags 0
        // and 1.
        if (item.getTags().size() > 2)
            tagsAdapter.setNewData(item.getTags().subList(0,2));
        else
            tagsAdapter.setNewData(item.getTags());



    }

}
