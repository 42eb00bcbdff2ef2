/*
 * Binds one area-part entry of the home recommendation data into item_home_areapartlist: a
 * shadowed card showing the name as title, the synopsis and a cropped image. Each convert call
 * repeats the whole setup for the recycled row.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.ShadowDrawable;

public class HomeAreapartlistAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.AreapartlistBean, BaseViewHolder> {
    Context context;

    public HomeAreapartlistAdapter(Context context) {
        super(R.layout.item_home_areapartlist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.AreapartlistBean item) {
        RelativeLayout rrlview = helper.getView(R.id.rrlview);
        ImageView ivImage = helper.getView(R.id.ivImage);
        // The shadow background is applied again on every bind, so every recycled card carries it.
        ShadowDrawable.setShadowDrawable(rrlview, Color.parseColor("#ffffff"), 18, Color.parseColor("#80D6D6D6"), 18, 1, 1);
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvContext, item.getSynopsis());
        // The image loads cropped to the view, with lodingimage passed as the default while it
        // loads.
        GlideUtil.showRectCrop(item.getImage(), ivImage, R.mipmap.lodingimage);
    }

}
