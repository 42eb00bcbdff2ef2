/*
 * Binds area entries as image tiles whose size comes from the window width. Each tile is a third
 * of the window wide and 40% of that tall, and the image is stretched to fill it.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.util.GlideUtil;

public class HomeImageTypeAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ArealistBean, BaseViewHolder> {
    Context context;


    public HomeImageTypeAdapter(Context context) {
        super(R.layout.item_home_image_type);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ArealistBean item) {
        ImageView image = helper.getView(R.id.image);
        LinearLayout llImage = helper.getView(R.id.ll_image);
        GlideUtil.showRectCrop(item.getImage(), image, R.mipmap.lodingimage);
        double  width = WinHandler.getWinWidth(context) ;
        // The cast binds before the division, so the width is an integer division while the height
        // uses double math. A 1000 window gives a width of 333 and a height of 133 (133.33
        // truncated); a 1080 window gives 360 by 144.
        llImage.setLayoutParams(new LinearLayout.LayoutParams((int) width/3,(int)(width/3*0.4)));
        // FIT_XY stretches the image to the box and ignores its aspect ratio, so covers that are
        // not 5:2 will look distorted.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
