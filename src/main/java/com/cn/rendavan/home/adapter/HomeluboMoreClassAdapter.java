/*
 * Binds one entry of an IndexRecommendContentListSkipBean list into item_home_lubo_more, using the
 * same row fields and image treatment as HomeVipClassAdapter.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;

public class HomeluboMoreClassAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {


    Context context;
    public HomeluboMoreClassAdapter(Context context) {
        super(R.layout.item_home_lubo_more);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {
        ImageView ivIamge = helper.getView(R.id.ivIamge);
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvDigest,item.getDigest());
        // Appending "" passes a String, so the play count is always shown as text; a bare int
        // would be taken as a string resource id by setText.
        helper.setText(R.id.tvNum,item.getPlaynum()+"");
       // The corner radius is 5 dp in pixels; later, memory caching is skipped and lodingimage is
       // shown when loading fails.
       CornerTransform transformation = new CornerTransform(context, CommonUtils.dip2px(context,5));
       transformation.setExceptCorner(false, false, true, true);
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .transform(transformation);
        Glide.with(context).load(item.getImage())
                .error(R.drawable.lodingimage)
                .apply(mRequestOptions)
                .into(ivIamge);
    }
}
