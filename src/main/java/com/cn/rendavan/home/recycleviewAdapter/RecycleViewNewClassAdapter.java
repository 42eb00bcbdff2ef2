/*
 * Binds each item to a featured-class card with an optional tilted corner label, a cover image
 * with rounded corners, a title, a digest and a play count. A final label depends on the purchase
 * and trial flags. Each branch sets visibility explicitly, because a reused holder keeps whatever
 * the previous item left in its views.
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
import com.cn.rendavan.widget.Textview.LeanTextView;

public class RecycleViewNewClassAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;
    public RecycleViewNewClassAdapter(Context context) {
        super(R.layout.item_home_jingxuan_class);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexRecommendContentListSkipBean.DataBean.ListBean helper) {
        LeanTextView tv = (LeanTextView)holder.getView(R.id.leanTextView);
        // An empty corner-mark string hides the tilted label, and any other text is shown rotated
        // by 45 degrees.
        if (helper.getCornermark().isEmpty()){
            tv.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.VISIBLE);
            tv.setmDegrees(45);//设置倾斜角度，不同角度位置需要自行处理
            tv.setText(helper.getCornermark());
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()//图片填充ImageView布局
                .placeholder(R.mipmap.app_logo);//设置占位符

        // Only this rounded transform, with a radius of 10 pixels, is applied when the cover image
        // is loaded.
        RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(10));//圆角

        Glide.with(context)
                .load(helper.getImage())
                .apply(option)
                .into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, helper.getName());
        holder.setText(R.id.tv_context, helper.getDigest());

        TextView tv_study_num = (TextView) holder.getView(R.id.tv_study_num);
        TextView tv_free = (TextView) holder.getView(R.id.tv_free);
        tv_study_num.setText(helper.getPlaynum());
        // An isbuy of 0 means the class is not bought, and the free-trial label then appears only
        // when isaudition is 1. Any non-zero isbuy shows the watch-directly label in dark red
        // instead.
        if (helper.getIsbuy() == 0) {
//            未购买
            if (1 == helper.getIsaudition()) {
//              有免费试听
                tv_free.setVisibility(View.VISIBLE);
                tv_free.setText("免费试听");
                tv_free.setTextColor(context.getResources().getColor(R.color.FF786E));
            } else {
                // The label is hidden explicitly so that a reused holder does not keep the label
                // bound for an earlier item.
                tv_free.setVisibility(View.GONE);
            }
        } else {
            tv_free.setVisibility(View.VISIBLE);
            tv_free.setText("直接观看");
            tv_free.setTextColor(context.getResources().getColor(R.color.holo_red_dark));
        }
    }

}
