/*
 * Binds "more results" list beans as member rows in item_shequ_my_friend. Each row shows an
 * avatar, the name, a published-count line, a follow button reported through the adapter's
 * item-child click listener, and optional sex, VIP and role badges. Each optional view is shown or
 * hidden on every bind, since recycled holders keep the last row's visibility.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchMoreListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequListMemberAdapter extends BaseQuickAdapter<GetCommunitySearchMoreListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public ShequListMemberAdapter(Context context) {
        super(R.layout.item_shequ_my_friend);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchMoreListBean.DataBean.ListBean item) {

        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ImageView ivSex = helper.getView(R.id.ivSex);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView iv_tag = helper.getView(R.id.ivTag);
        TextView tvContext = helper.getView(R.id.tvContext);
        TextView tvNoFace = helper.getView(R.id.tvNoFace);

        tvContext.setVisibility(View.VISIBLE);
        GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.ic_launcher);
        helper.setText(R.id.tvName, item.getName());
        // For example, publishnum 7 gives "共发布内容7篇".
        tvContext.setText("共发布内容" + item.getPublishnum() + "篇");

        helper.addOnClickListener(R.id.tvNoFace);

        // Only "1" counts as followed; other values get the "+ 关注" text, color and background.
        if ("1".equals(item.getIsfollow())) {
            tvNoFace.setText("已关注");
            tvNoFace.setTextColor(Color.parseColor("#ffb4b3b3"));
            tvNoFace.setBackgroundResource(R.drawable.bg_transparent_50);
        } else {
            tvNoFace.setText("+ 关注");
            tvNoFace.setTextColor(Color.parseColor("#ffff854c"));
            tvNoFace.setBackgroundResource(R.drawable.bg_face_50);
        }

        //性别是否显示：1男2女
        if ("1".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivSex.setVisibility(View.GONE);
        }

        // The VIP and role badges are loaded from their URLs with Glide only when the fields are
        // non-empty; an empty field hides that badge.
        if (!StringUtils.isEmpty(item.getVipimage())) {
            ivVip.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getVipimage()).into(ivVip);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getRolephoto())) {
            iv_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getRolephoto()).into(iv_tag);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
    }
}
