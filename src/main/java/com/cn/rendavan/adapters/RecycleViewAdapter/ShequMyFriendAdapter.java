/*
 * Binds friend rows into the same item_shequ_my_friend layout that the follow-list adapter uses,
 * but always hides the follow label. That leaves the avatar, name, location, sex icon, VIP badge
 * and role tag. The visibility of each optional view is set on every bind, so recycled holders are
 * reset.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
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

public class ShequMyFriendAdapter extends BaseQuickAdapter<GetMyCommunityFriendListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Context used for the Glide badge loads.
     */
    Context context;

    public ShequMyFriendAdapter(Context context) {
        super(R.layout.item_shequ_my_friend);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommunityFriendListBean.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvNoFace = helper.getView(R.id.tvNoFace);
        // The label is hidden on every bind because this list shows no follow state, while
        // ShequMyFaceAdapter uses the same layout and shows it.
        tvNoFace.setVisibility(View.GONE);
        GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.ic_launcher);
        helper.setText(R.id.tvName, item.getName());
        ImageView ivSex = helper.getView(R.id.ivSex);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivTag = helper.getView(R.id.ivTag);
        TextView tvCity = helper.getView(R.id.tvCity);
        // Each address part must be non-null. The three parts are concatenated without separators.
        if (item.getAddressn().isEmpty() && item.getAddressp().isEmpty() && item.getAddressc().isEmpty()) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(item.getAddressn() + item.getAddressp() + item.getAddressc());
        }
        // Sex "1" or "2" selects an icon. Any other value hides the icon.
        if ("1".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        // Each badge loads through Glide only when its URL is non-empty. Otherwise the badge view
        // is hidden.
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

        // Writes the joined address again without the emptiness check. When all parts are empty
        // the text becomes empty, and the view stays hidden from the check above.
        helper.setText(R.id.tvCity, item.getAddressn() + item.getAddressp() + item.getAddressc());
        helper.addOnClickListener(R.id.tvNoFace);
    }
}
