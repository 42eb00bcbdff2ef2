/*
 * Binds each community author row: name, optional VIP and role badges, a gender icon, portrait, a
 * published-count line, and a followed/not-followed pair of views. Each optional image hides its
 * view when its URL is empty. The two follow views are registered as child clicks, so the hosting
 * screen's item-child-click listener decides what a tap does.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityColumnAuthorListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequAllUserAdapter extends BaseQuickAdapter<GetCommunityColumnAuthorListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public ShequAllUserAdapter(Context context) {
        super(R.layout.item_face_user);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCommunityColumnAuthorListBean.DataBean.ListBean item) {

        TextView tvFace = helper.getView(R.id.tvFace);
        TextView tvNoFace = helper.getView(R.id.tvNoFace);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivSex = helper.getView(R.id.ivSex);
        ImageView ivTag = helper.getView(R.id.ivTag);

        helper.setText(R.id.tvName, item.getName());
        // Both optional badges set their visibility in both branches, so a recycled row never
        // keeps the previous author's badge.
        if (!StringUtils.isEmpty(item.getVipimage())) {
            ivVip.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getVipimage()).into(ivVip);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getRolephoto())) {
            ivTag.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getRolephoto()).into(ivTag);
        } else {
            ivTag.setVisibility(View.GONE);
        }

        // Sex is compared as a string: "1" shows the male icon, "2" shows the female icon, and any
        // other value, including null, hides the icon.
        if ("1".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        GlideUtil.showHead(item.getPortrait(), (ImageView) helper.getView(R.id.ivLogo), R.drawable.newloginniu);

        // The count is concatenated between a prefix and a suffix, so a publishnum of 12 gives the
        // prefix, then 12, then the article suffix.
        helper.setText(R.id.tvContext, "共发布内容" + item.getPublishnum() + "篇");

        // Only "1" counts as followed. Any other value, including null, shows the not-followed
        // view.
        if ("1".equals(item.getIsfollow())) {//1已关注
            tvFace.setVisibility(View.VISIBLE);
            tvNoFace.setVisibility(View.GONE);
        } else {
            tvFace.setVisibility(View.GONE);
            tvNoFace.setVisibility(View.VISIBLE);
        }
        // Both views are registered whichever one is visible; only the visible one can receive a
        // tap.
        helper.addOnClickListener(R.id.tvFace);
        helper.addOnClickListener(R.id.tvNoFace);

    }
}
