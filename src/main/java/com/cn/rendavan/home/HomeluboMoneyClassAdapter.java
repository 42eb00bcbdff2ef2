/*
 * Fills each row of a recommended paid-class list: name, digest and the price with a "¥" prefix.
 * The image is loaded with Glide, centre-cropped and given rounded corners, and an error drawable
 * is shown if the load fails.
 */
package com.cn.rendavan.home;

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

public class HomeluboMoneyClassAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public HomeluboMoneyClassAdapter(Context context) {
        super(R.layout.item_home_lubo_money);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {
        ImageView ivIamge = (ImageView) helper.getView(R.id.ivIamge);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDigest, item.getDigest());
        helper.setText(R.id.tvMoney, "¥" + item.getPrice());

        // The 5 dp radius is converted to pixels for the device's screen density.
        CornerTransform transformation = new CornerTransform(context, CommonUtils.dip2px(context, 5));
        // 只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // skipMemoryCache(true) makes each bind fetch the image again instead of reusing Glide's
        // memory cache.
        RequestOptions options = new RequestOptions().centerCrop().skipMemoryCache(true).transform(transformation);
        Glide.with(context)
                .load(item.getImage())
                .error(R.drawable.lodingimage)
                .apply(options)
                .into(ivIamge);
    }
}
