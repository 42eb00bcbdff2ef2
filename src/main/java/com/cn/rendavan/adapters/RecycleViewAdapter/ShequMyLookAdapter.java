/*
 * Binds visitor rows into item_shequ_my_look: name, visit count, last visit time, location, sex
 * icon, VIP badge and role tag. The adapter-wide isunlockvisit flag decides whether identities are
 * revealed. The value "1" shows the user block and the real portrait. Any other value, including
 * the initial null, hides the user block and shows the ivContext view instead. The flag is read
 * inside convert, so it must be set before rows bind.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyCommunityFriendListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class ShequMyLookAdapter extends BaseQuickAdapter<GetMyCommunityFriendListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    /**
     * Only stores the flag. Rows already on screen keep their old look until the caller triggers a
     * rebind, for example with notifyDataSetChanged.
     */
    public void setIsunlockvisit(String isunlockvisit) {
        this.isunlockvisit = isunlockvisit;
    }

    String isunlockvisit;

    public ShequMyLookAdapter(Context context) {
        super(R.layout.item_shequ_my_look);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommunityFriendListBean.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        LinearLayout llUser = helper.getView(R.id.llUser);

        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvNum, item.getBrowsenum() + "次");
        // The browse time is read as seconds and multiplied by 1000, so "60" becomes 60000. A null
        // or non-numeric value makes Long.parseLong throw NumberFormatException.
        helper.setText(R.id.tvTime, PolyvTimeUtils.parseDate1(Long.parseLong(item.getBrowsetime()) * 1000));
        ImageView ivSex = helper.getView(R.id.ivSex);
        ImageView ivContext = helper.getView(R.id.ivContext);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivTag = helper.getView(R.id.ivTag);
        TextView tvCity = helper.getView(R.id.tvCity);
        if ("1".equals(isunlockvisit)) {
            llUser.setVisibility(View.VISIBLE);
            ivContext.setVisibility(View.GONE);
            GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.ic_launcher);
        } else {
            // INVISIBLE, unlike GONE, keeps the user block's space, so locked rows keep the same
            // layout as unlocked rows. The avatar is drawn by GlideUtil.showHeadGaosi, which is
            // given no URL, so the user's portrait is not loaded.
            llUser.setVisibility(View.INVISIBLE);
            GlideUtil.showHeadGaosi(ivLogo);
            ivContext.setVisibility(View.VISIBLE);
        }
        // All three address parts must be non-null. They are shown joined without separators, or
        // the city view is hidden when all three are empty.
        if (item.getAddressn().isEmpty() && item.getAddressp().isEmpty() && item.getAddressc().isEmpty()) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(item.getAddressn() + item.getAddressp() + item.getAddressc());
        }
        if ("1".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(item.getSex())) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        // The VIP and role badges load only for non-empty URLs. Otherwise they are hidden, so
        // recycled rows do not keep the last row's images.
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
