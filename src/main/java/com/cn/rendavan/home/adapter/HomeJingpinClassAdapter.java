/*
 * Binds featured course items into a card with title, digest, play count, a purchase label and a
 * cover whose top corners are rounded. In landscape the cover is given a fixed height. The image
 * is loaded last, with a custom corner transform and the memory cache skipped.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;

public class HomeJingpinClassAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeJingpinClassAdapter(Context context) {
        super(R.layout.item_home_jingpin_class);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {

        LinearLayout llView = helper.getView(R.id.llView);
        ImageView ivImage = helper.getView(R.id.iv_iamge);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContext = helper.getView(R.id.tv_context);
        TextView tvStudeNum = helper.getView(R.id.tv_stude_num);
        TextView tvFree = helper.getView(R.id.tv_mianfei);

        tvTitle.setText(item.getName());
        tvContext.setText(item.getDigest());
        // The play count goes straight to setText, so a recycled card always shows the current
        // item's count.
        tvStudeNum.setText(item.getPlaynum());

        // In landscape the cover fills the parent width at 650 px high. In portrait nothing is
        // set, so the cover keeps whatever params the view already has.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            ivImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 650));
        }

        // An unbought item with isaudition 1 shows "免费试听" (free trial) in the FF786E colour, and
        // any other unbought item hides the label. A nonzero isbuy shows "直接观看" (watch directly)
        // in dark red.
        if (item.getIsbuy() == 0) {
            // 未购买：试听标记为 1 时显示免费试听
            if (1 == item.getIsaudition()) {
                tvFree.setVisibility(View.VISIBLE);
                tvFree.setText("免费试听");
                tvFree.setTextColor(context.getResources().getColor(R.color.FF786E));
            } else {
                tvFree.setVisibility(View.GONE);
            }
        } else {
            tvFree.setVisibility(View.VISIBLE);
            tvFree.setText("直接观看");
            tvFree.setTextColor(context.getResources().getColor(R.color.holo_red_dark));
        }

        // The 5 dp corner radius is turned into pixels by CommonUtils.dip2px before it is handed
        // to the transform, so rounding keeps its size across densities.
        CornerTransform transformation = new CornerTransform(context, CommonUtils.dip2px(context, 5));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                //不使用内存缓存
                .skipMemoryCache(true)
                .transform(transformation);
        // A new transform and new options are built for every bind, and skipping the memory cache
        // means a scrolled-back card loads its cover again from Glide's other sources.
        Glide.with(context).load(item.getImage()).apply(options).into(ivImage);
    }
}
