/*
 * Binds "more results" list beans into item_sq_article_detial rows with the same summary line as
 * the article search rows. Here the image comes from the member portrait field and uses 10-pixel
 * rounded corners. An empty portrait hides the image view.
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
import com.cn.rendavan.Bean.GetCommunitySearchMoreListBean;
import com.cn.rendavan.R;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequListArticleAdapter extends BaseQuickAdapter<GetCommunitySearchMoreListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public ShequListArticleAdapter(Context context) {
        super(R.layout.item_sq_article_detial);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchMoreListBean.DataBean.ListBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);

        helper.setText(R.id.tvName, item.getName());
        // For example, memname "A", likecount 5 and commentcount 0 give "A\t5人点赞\t0回复".
        helper.setText(R.id.tvContext, item.getMemname() + "\t" + item.getLikecount() + "人点赞\t" + item.getCommentcount() + "回复");

        if (StringUtils.isEmpty(item.getMemportrait())) {
            ivImage.setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
            RequestOptions roundCornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // Restores visibility for holders recycled from a row that had hidden the image.
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getMemportrait()).apply(roundCornerOptions).into(ivImage);
        }

    }
}
