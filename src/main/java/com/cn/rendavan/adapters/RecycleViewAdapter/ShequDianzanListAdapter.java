/*
 * Binds one row of a community post's like list: the liker's avatar, name, like time, VIP and role
 * badges, and a sex icon. Each bind rewrites every one of these views, clearing empty badges and
 * hiding the sex icon when needed, so a recycled row never keeps the previous liker's state.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityContentLikeListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequDianzanListAdapter extends BaseQuickAdapter<GetCommunityContentLikeListBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public ShequDianzanListAdapter(Context context) {
        super(R.layout.item_dianzan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityContentLikeListBean.DataBean.ListBean item) {

        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ImageView ivSex = helper.getView(R.id.ivSex);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivTag = helper.getView(R.id.ivTag);

        GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.app_logo);
        helper.setText(R.id.tvName, item.getName());

        // The like time arrives as a string of seconds and is scaled to milliseconds before
        // formatting, so "1600000000" becomes 1600000000000. A non-numeric string makes
        // Long.parseLong throw NumberFormatException.
        helper.setText(R.id.tvTime, PolyvTimeUtils.parseDate1(Long.parseLong(item.getLiketime()) * 1000));
        if (!StringUtils.isEmpty(item.getVipimage())) {
            Glide.with(context).load(item.getVipimage()).into(ivVip);

        } else {
            // Loading a null model makes Glide clear the target, which removes a badge left in
            // this view by an earlier row.
            Glide.with(context).load((String) null).into(ivVip);
        }
        if (!StringUtils.isEmpty(item.getRolephoto())) {
            Glide.with(context).load(item.getRolephoto()).into(ivTag);
        } else {
            Glide.with(context).load((String) null).into(ivTag);
        }
        if ("1".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_man);

        } else if ("2".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            // Any sex value other than "1" or "2", null included, hides the icon.
            ivSex.setVisibility(View.GONE);
        }
    }
}
