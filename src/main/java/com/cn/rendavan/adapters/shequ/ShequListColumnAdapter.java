/*
 * Binds "more results" list beans as column rows in item_shequ_my_friend. Each row shows a photo
 * through GlideUtil.showHead with ic_launcher, the title, an article-and-follower count line, and
 * a follow button whose label and look depend on isfollow. Taps on the button are reported through
 * the adapter's item-child click listener rather than handled here.
 */
package com.cn.rendavan.adapters.shequ;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchMoreListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class ShequListColumnAdapter extends BaseQuickAdapter<GetCommunitySearchMoreListBean.DataBean.ListBean, BaseViewHolder> {

    public ShequListColumnAdapter() {
        super(R.layout.item_shequ_my_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchMoreListBean.DataBean.ListBean item) {

        TextView tvContext = helper.getView(R.id.tvContext);
        // The shared layout's tvContext is forced visible because this row always fills it.
        tvContext.setVisibility(View.VISIBLE);
        TextView tvNoFace = helper.getView(R.id.tvNoFace);

        ImageView ivLogo = helper.getView(R.id.ivLogo);
        GlideUtil.showHead(item.getPhoto(), ivLogo, R.mipmap.ic_launcher);
        helper.setText(R.id.tvName, item.getTitle());
        // For example, 8 articles and 120 followers give "8篇文章·120人关注".
        tvContext.setText(item.getArticlecount() + "篇文章·" + item.getFollowcount() + "人关注");

        helper.addOnClickListener(R.id.tvNoFace);

        // Only "1" counts as followed; any other value, null included, gets the "+ 关注" text, color
        // and background.
        if ("1".equals(item.getIsfollow())) {
            tvNoFace.setText("已关注");
            tvNoFace.setTextColor(Color.parseColor("#ffb4b3b3"));
            tvNoFace.setBackgroundResource(R.drawable.bg_transparent_50);
        } else {
            tvNoFace.setText("+ 关注");
            tvNoFace.setTextColor(Color.parseColor("#ffff854c"));
            tvNoFace.setBackgroundResource(R.drawable.bg_face_50);
        }

    }
}
