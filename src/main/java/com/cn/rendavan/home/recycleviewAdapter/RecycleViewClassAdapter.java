/*
 * Fills a course card from an IndexRecommendContentListSkipBean list item: a rounded image loaded
 * with Glide, the title, the digest, the play count and a label whose text and color depend on the
 * free flag. Every view is set again on each call to convert, so a recycled row keeps nothing from
 * its previous item.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;

public class RecycleViewClassAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {


    Context context;

    public RecycleViewClassAdapter(Context context) {
        super(R.layout.item_home_jingxuan_class);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean bean) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // RoundedCorners takes its radius in pixels, so the corners look smaller on denser
        // screens.
        RequestOptions centerCrop = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(bean.getImage()).apply(centerCrop).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, bean.getName());
        helper.setText(R.id.tv_context, bean.getDigest());
        TextView studynum = helper.getView(R.id.tv_study_num);
        TextView free = helper.getView(R.id.tv_free);

        studynum.setText(bean.getPlaynum());
        // A free value of 0 selects the first label and its color. Any other value, including
        // unexpected ones, selects the second label in red. The label is made visible in both
        // cases.
        if (bean.getFree() == 0) {
            free.setVisibility(View.VISIBLE);
            free.setText("免费试听");
            free.setTextColor(context.getResources().getColor(R.color.FF786E));
        } else {
            free.setVisibility(View.VISIBLE);
            free.setText("直接观看");
            free.setTextColor(context.getResources().getColor(R.color.holo_red_dark));
        }
    }
}
