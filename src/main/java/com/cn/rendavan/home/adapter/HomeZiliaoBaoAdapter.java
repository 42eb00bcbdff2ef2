/*
 * Binds a study-material package entry: a rounded cover, title, summary, share and question-set
 * counts, and at most one tag icon, with an expiry text for entries flagged by setprice or
 * setgold.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;

public class HomeZiliaoBaoAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {

    Context context;

    public HomeZiliaoBaoAdapter(Context context) {
        super(R.layout.item_home_ziliaobao);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageView imageTag = helper.getView(R.id.imageTag);
        TextView tvFree = helper.getView(R.id.tv_free);
        TextView tvNum = helper.getView(R.id.tv_num);

        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // RoundedCorners takes its radius in pixels, so the 10 here is not scaled by screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(item.getImage()).apply(options).into(ivImage);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_context, item.getPag());
        helper.setText(R.id.tv_study_num, item.getSharetext() + "分享");
        // Example: num 12 and viewnum 300 display as "12套题 | 300人在学习".
        tvNum.setText(item.getNum() + "套题 | " + item.getViewnum() + "人在学习");
        // The tags take precedence in order: VIP first, then paid price, then gold, and only the
        // first match is shown. A null setprice or setgold counts as not set.
        tvFree.setText("");
        // tvFree was cleared just above, so a recycled row drops an earlier expiry text when this
        // item has only the VIP tag or none. Each shown branch resets VISIBLE because the last
        // branch hides the tag. Example: isvip "0" and setprice "1" show the pay icon and the
        // expiry text.
        if ("1".equals(item.getIsvip())) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));
        } else if ("1".equals(item.getSetprice())) {
            imageTag.setVisibility(View.VISIBLE);
            tvFree.setText("有效期:" + item.getExptext());
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));
        } else if ("1".equals(item.getSetgold())) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));
            tvFree.setText("有效期:" + item.getExptext());
        } else {
            imageTag.setVisibility(View.GONE);
        }
    }
}
