/*
 * Binds course items into the jingxuan card layout: a rounded cover, title, digest, play count and
 * purchase label, plus a slanted corner-mark text. The corner mark and the label are both set on
 * every bind, so recycled cards never keep an earlier item's state.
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
import com.cn.rendavan.widget.Textview.LeanTextView;

public class HomeJingXuanNewClassAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeJingXuanNewClassAdapter(Context context) {
        super(R.layout.item_home_jingxuan_class);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        LeanTextView leanTextView = helper.getView(R.id.leanTextView);
        // An empty cornermark hides the slanted text. Otherwise the text is shown, rotated 45
        // degrees and given the mark string, so a mark like "new" appears across the corner.
        if (item.getCornermark().isEmpty()){
            leanTextView.setVisibility(View.GONE);
        }else{
            // Visibility is set again on the shown branch because the view may have been hidden
            // for an earlier item.
            leanTextView.setVisibility(View.VISIBLE);
            leanTextView.setmDegrees(45);
            leanTextView.setText(item.getCornermark());
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The cover uses a 10 px corner radius, given in pixels, so the visible rounding differs
        // across screen densities.
        Glide.with(context).load(item.getImage()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_context, item.getDigest());
        TextView tvStudyNum = helper.getView(R.id.tv_study_num);
        TextView tvFree = helper.getView(R.id.tv_free);
        tvStudyNum.setText(item.getPlaynum());
        // An isbuy of 0 with isaudition 1 shows "免费试听" (free trial) in the FF786E colour, and an
        // isbuy of 0 with any other audition value hides the label. Any nonzero isbuy shows "直接观看"
        // (watch directly) in dark red.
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
    }
}
