/*
 * Binds one course entry of a VIP section into item_home_lubo_more: name, digest and play count as
 * text, and a cover image loaded by Glide with a centre crop and a corner transform.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetClassVipSubjectContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;

public class HomeVipClassAdapter extends BaseQuickAdapter<GetClassVipSubjectContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {


    Context context;

    public HomeVipClassAdapter(Context context) {
        super(R.layout.item_home_lubo_more);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassVipSubjectContentBean.DataBean.ContentlistBean.ListBean item) {
        ImageView ivIamge = helper.getView(R.id.ivIamge);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDigest, item.getDigest());
        helper.setText(R.id.tvNum, item.getPlaynum());
        CornerTransform transformation = new CornerTransform(context, CommonUtils.dip2px(context, 5));
        transformation.setExceptCorner(false, false, true, true);
        // The corner radius is 5 dp converted to pixels for the current screen, so the rounding
        // keeps the same visual size across densities.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .transform(transformation);
        // With the memory cache skipped, each bind decodes the image again from disk or network; a
        // failed load shows lodingimage.
        Glide.with(context).load(item.getImage())
                .error(R.drawable.lodingimage)
                .apply(mRequestOptions)
                .into(ivIamge);
    }
}
