/*
 * Binds one recommended item into the same album row layout, with name, play count, cover image
 * and up to two tags in a horizontal list.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendAreaContentListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.fmadapter.FmTagsAdapter;
import com.cn.rendavan.util.GlideUtil;

public class FmAllAdapter extends BaseQuickAdapter<GetIndexRecommendAreaContentListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public FmAllAdapter(Context context) {
        super(R.layout.item_zhuanji);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendAreaContentListBean.DataBean.ListBean item) {
        // Only the image view is loaded; the video cover, play marker and update badge keep the
        // visibility the layout gives them, since this adapter never changes it.
        ImageView ivImage = helper.getView(R.id.ivImage);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvNum, item.getPlaynum()+"次播放");
        GlideUtil.showRectCrop(item.getImage(),ivImage);

        RecyclerView rvTags = helper.getView(R.id.rvTags);

        // A fresh horizontal layout manager and tag adapter are set on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(layoutManager);
        FmTagsAdapter tagsAdapter = new FmTagsAdapter(context);
        rvTags.setAdapter(tagsAdapter);

        // Three or more tags are cut to the first two; two or fewer pass through unchanged.
        if (item.getTags().size()>2){
            tagsAdapter.setNewData(item.getTags().subList(0,2));
        }else {
            tagsAdapter.setNewData(item.getTags());
        }

    }


}
