/*
 * Binds search-result column beans into item_user_fang rows, showing each column's photo with
 * 20-pixel rounded corners in ivLogo and its title in the tvName view. There is no empty check, so
 * every row starts a Glide load of whatever getPhoto returns.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.R;

public class ShequColumnAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.ColumnBean, BaseViewHolder> {
    Context context;

    public ShequColumnAdapter(Context context) {
        super(R.layout.item_user_fang);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.ColumnBean item) {

        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvMembername = helper.getView(R.id.tvName);

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        RequestOptions roundCornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(item.getPhoto()).apply(roundCornerOptions).into(ivLogo);

        // The view found by R.id.tvName receives the column title, despite the local variable's
        // name.
        tvMembername.setText(item.getTitle());

    }
}
