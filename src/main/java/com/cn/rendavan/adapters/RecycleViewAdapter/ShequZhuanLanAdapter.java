/*
 * Lists columns on the community index, binding each entry's title, its validity text and a photo
 * loaded by Glide with rounded corners.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

public class ShequZhuanLanAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public ShequZhuanLanAdapter(Context context) {
        super(R.layout.item_sq_zhuanlan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean item) {

        helper.setText(R.id.tvName, item.getTitle());
        // The validity value is shown as-is in the second text line.
        helper.setText(R.id.TVContext, item.getValidity());
        ImageView ivImage = helper.getView(R.id.ivImage);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The photo is requested on every bind with no empty check, so the item's photo value goes
        // straight to Glide along with the rounded-corner transform.
        Glide.with(context).load(item.getPhoto()).apply(requestOptions).into(ivImage);// 加载图片
    }
}
