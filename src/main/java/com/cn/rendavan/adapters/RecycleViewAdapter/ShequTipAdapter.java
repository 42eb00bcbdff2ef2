/*
 * Lists newly posted topics, each with a rounded thumbnail loaded by Glide, a title, an
 * introduction and a "new" badge row. The badge row is hidden once the item is marked as browsed,
 * so each bind sets the badge state from the item alone.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityNewTalkListBean;
import com.cn.rendavan.R;

public class ShequTipAdapter extends BaseQuickAdapter<GetCommunityNewTalkListBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public ShequTipAdapter(Context context) {
        super(R.layout.item_shequ_tip);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityNewTalkListBean.DataBean.ListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        LinearLayout llNew = helper.getView(R.id.llNew);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // The Glide request applies this rounded-corner transform to the photo.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ivImage.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getPhoto()).apply(requestOptions).into(ivImage);// 加载图片
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvContext, item.getIntroduce());
        // Only an isbrowse of exactly "1" hides the badge. A null or any other value shows it, so
        // an item with an unknown state is treated as new.
        if ("1".equals(item.getIsbrowse())) {
            llNew.setVisibility(View.GONE);
        } else {
            llNew.setVisibility(View.VISIBLE);
        }
    }
}
