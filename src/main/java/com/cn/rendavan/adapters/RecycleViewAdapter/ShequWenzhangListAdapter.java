/*
 * Lists recommended articles with a title, a summary line of author, likes and replies, and an
 * optional rounded thumbnail. Articles without a photo hide the image view entirely rather than
 * showing an empty frame.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityRecommendArticleListBean;
import com.cn.rendavan.R;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequWenzhangListAdapter extends BaseQuickAdapter<GetCommunityRecommendArticleListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public ShequWenzhangListAdapter(Context context) {
        super(R.layout.item_sq_article_detial);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityRecommendArticleListBean.DataBean.ListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        helper.setText(R.id.tvName, item.getName());
        // Fields are separated by tabs, e.g. author Li with 5 likes and 2 replies gives
        // "Li\t5人点赞\t2回复".
        helper.setText(R.id.tvContext, item.getMembername() + "\t" + item.getLikecount() + "人点赞\t" + item.getCommentcount() + "回复");
        // An empty photo takes the GONE branch. The else branch must set VISIBLE again, because a
        // recycled holder may still carry GONE from a photo-less article.
        if (StringUtils.isEmpty(item.getPhoto())) {
            ivImage.setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.app_logo);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getPhoto()).apply(requestOptions).into(ivImage);// 加载图片
        }

    }
}
