/*
 * Binds area entries into a tile with a title and a cropped image. The image is loaded through
 * GlideUtil.showRectCrop, with a loading drawable passed as the third argument.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeImageNewTypeAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ArealistBean, BaseViewHolder> {
    Context context;

    public HomeImageNewTypeAdapter(Context context) {
        super(R.layout.item_home_image_type_new);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ArealistBean item) {
        TextView text = helper.getView(R.id.text);
        ImageView image = helper.getView(R.id.image);
        GlideUtil.showRectCrop(item.getImage(), image, R.mipmap.lodingimage);
        // The title is set on every bind, so a recycled tile never keeps an earlier entry's text.
        text.setText(item.getTitle());
    }
}
