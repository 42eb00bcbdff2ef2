/*
 * Binds each recommended article under an article's details: its title, one line joining the
 * author with the like and reply counts, and an optional cover image. The cover is hidden when the
 * photo URL is empty; otherwise Glide loads it with rounded corners of radius 20.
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
import com.cn.rendavan.Bean.GetCommunityArticleDetailsBean;
import com.cn.rendavan.R;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequArticleDetialAdapter extends BaseQuickAdapter<GetCommunityArticleDetailsBean.DataBean.RecommendlistBean, BaseViewHolder> {
    Context context;

    public ShequArticleDetialAdapter(Context context) {
        super(R.layout.item_sq_article_detial);
        this.context  = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,
                          GetCommunityArticleDetailsBean.DataBean.RecommendlistBean item) {


        ImageView ivImage = helper.getView(R.id.ivImage);
        helper.setText(R.id.tvName,item.getName());
        // The fields are joined with a space and tabs, so a likecount of 5 and a commentcount of 2
        // give the author, then 5 with the like suffix, then 2 with the reply suffix.
        helper.setText(R.id.tvContext,item.getMembername()+" \t"+item.getLikecount()+"人点赞\t"+item.getCommentcount()+"回复");

        // Visibility is set in both branches so a recycled row does not keep another article's
        // cover state.
        if(StringUtils.isEmpty(item.getPhoto())){
            ivImage.setVisibility(View.GONE);
        }else{
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.app_logo);
            // RoundedCorners takes its radius in pixels, and this list uses 20.
            RequestOptions ro = RequestOptions.bitmapTransform(new RoundedCorners(20));
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getPhoto()).apply(ro).into(ivImage);
        }

    }


}
