/*
 * Binds friend rows into item_shequ_my_friend with an avatar, name, follow label, location, sex
 * icon, VIP badge and role tag. The follow label reflects getIsfollow and is registered as a
 * child-click view, so the host receives follow taps through the adapter's child-click listener.
 * Each optional element is shown or hidden on every bind, because recycled holders keep the
 * previous row's state.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyCommunityFriendListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class ShequMyFaceAdapter extends BaseQuickAdapter<GetMyCommunityFriendListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Context used for the Glide loads of the VIP and role images.
     */
    Context context;

    public ShequMyFaceAdapter(Context context) {
        super(R.layout.item_shequ_my_friend);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommunityFriendListBean.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvNoFace = helper.getView(R.id.tvNoFace);
        GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.ic_launcher);
        helper.setText(R.id.tvName,item.getName());
        // Only the exact string "1" counts as a mutual follow. Null or any other value shows the
        // plain follow label in white.
        if ("1".equals(item.getIsfollow())){
            tvNoFace.setText("互相关注");
            tvNoFace.setTextColor(Color.parseColor("#ffff854c"));
            tvNoFace.setBackgroundResource(R.drawable.bg_home_search);
        }else {
            tvNoFace.setText("关注");
            tvNoFace.setTextColor(Color.parseColor("#ffffff"));
            tvNoFace.setBackgroundResource(R.drawable.bg_ds_50);
        }
        ImageView ivSex = helper.getView(R.id.ivSex);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivTag = helper.getView(R.id.ivTag);
        TextView tvCity = helper.getView(R.id.tvCity);
        // All three address parts must be non-null, because isEmpty() is called on each one. They
        // are joined with no separator, so "A" + "" + "C" gives "AC".
        if (item.getAddressn().isEmpty() && item.getAddressp().isEmpty() && item.getAddressc().isEmpty()) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(item.getAddressn() + item.getAddressp() + item.getAddressc());
        }
        // Sex "1" and "2" each pick an icon. Any other value, null included, hides the icon.
        if ("1".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        // The VIP and role images load only when their URLs are non-empty. The else branches hide
        // the views so a reused holder does not keep the last row's image.
        if (!StringUtils.isEmpty(item.getVipimage())) {
            ivVip.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getVipimage())
                    .into(ivVip);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getRolephoto())) {
            ivTag.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getRolephoto())
                    .into(ivTag);
        } else {
            ivTag.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tvNoFace);
    }
}
