/*
 * Binds a rounded image tile and a corner tag. The tag is chosen in priority order: VIP first,
 * then getSetprice equal to "1", then getSetgold equal to "1", and otherwise it is hidden.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;

public class RecycleViewImageAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {


    Context context;

    public RecycleViewImageAdapter(Context context) {
        super(R.layout.item_home_image);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean bean) {
        ImageView imageView = helper.getView(R.id.image);
        ImageView imageTag = helper.getView(R.id.imageTag);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // RoundedCorners(10) rounds the loaded image with a radius of 10 pixels.
        RequestOptions centerCrop = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(bean.getImage()).apply(centerCrop).into(imageView);
        // The checks stop at the first match, so an item with isvip 1 and setprice "1" shows only
        // the VIP tag. Because equals is called on getSetprice and getSetgold, those values must
        // not be null when the earlier checks fail.
        if (1 == bean.getIsvip()) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));
        } else if (bean.getSetprice().equals("1")) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));

        } else if (bean.getSetgold().equals("1")) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));

        } else {
            imageTag.setVisibility(View.GONE);
        }

    }
}
