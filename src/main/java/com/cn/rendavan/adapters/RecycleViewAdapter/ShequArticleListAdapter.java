/*
 * Binds each recommended article in the community index feed using the same row layout as the
 * article-detail list: title, author with like and reply counts, and an optional cover. It differs
 * from that list in its item type, in using a plain tab after the author name, and in a corner
 * radius of 10 instead of 20.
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
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequArticleListAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.ArticlerecommendlistBean, BaseViewHolder> {
    Context context;

    public ShequArticleListAdapter(Context context) {
        super(R.layout.item_sq_article_detial);
        this.context  = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.ArticlerecommendlistBean item) {


        ImageView ivImage = helper.getView(R.id.ivImage);
        helper.setText(R.id.tvName,item.getName());
        // A likecount of 7 and a commentcount of 0 give the author, a tab, 7 with the like suffix,
        // a tab, then 0 with the reply suffix.
        helper.setText(R.id.tvContext,item.getMembername()+"\t"+item.getLikecount()+"人点赞\t"+item.getCommentcount()+"回复");

        // Visibility is set in both branches so a recycled row does not keep another article's
        // cover state.
        if(StringUtils.isEmpty(item.getPhoto())){
            ivImage.setVisibility(View.GONE);
        }else{
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.app_logo);
            // The radius is in pixels, half the value the detail list uses.
            RequestOptions ro = RequestOptions.bitmapTransform(new RoundedCorners(10));
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getPhoto()).apply(ro).into(ivImage);
        }

    }


}
