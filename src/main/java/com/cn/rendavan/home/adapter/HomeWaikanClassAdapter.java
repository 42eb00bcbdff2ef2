/*
 * Binds a recommended article entry into item_home_waikan_class: a cover image through
 * GlideUtil.showRectCrop, the title, a reader count and the last update time.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeWaikanClassAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {


    Context context;

    public HomeWaikanClassAdapter(Context context) {
        super(R.layout.item_home_waikan_class);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.showRectCrop(item.getImage(), ivImage, R.mipmap.lodingimage);
        helper.setText(R.id.tvTitle,item.getName());
        // The count and the time are shown as given inside fixed label text; no number or date
        // formatting is applied here.
        helper.setText(R.id.tvLook,item.getNum()+"人在阅读");
        helper.setText(R.id.tvTime,"最近更新："+item.getTime());
    }
}
