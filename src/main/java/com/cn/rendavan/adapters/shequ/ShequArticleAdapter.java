/*
 * Binds search-result article beans into item_sq_article_detial rows. Each row shows the article
 * name, a summary line of author name, like count and reply count, and an optional cover photo
 * with rounded corners. Rows whose photo field is empty hide the image view entirely.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.R;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequArticleAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.ArticleBean, BaseViewHolder> {
    Context context;

    public ShequArticleAdapter(Context context) {
        super(R.layout.item_sq_article_detial);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.ArticleBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);

        helper.setText(R.id.tvName, item.getName());
        // The fields are tab-separated, e.g. author "A" with 12 likes and 3 comments gives
        // "A\t12人点赞\t3回复".
        helper.setText(R.id.tvContext, item.getMemname() + "\t" + item.getLikecount() + "人点赞\t" + item.getCommentcount() + "回复");

        if (StringUtils.isEmpty(item.getPhoto())) {
            ivImage.setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
            RequestOptions roundCornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
            // VISIBLE must be restored here because a recycled holder may have been hidden by an
            // earlier row with no photo.
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getPhoto()).apply(roundCornerOptions).into(ivImage);
        }

    }
}
