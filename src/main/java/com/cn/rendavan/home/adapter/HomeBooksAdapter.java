/*
 * Binds recommended book items to item_home_book rows: a cover image loaded through GlideUtil with
 * a loading placeholder, the name, a reader count, and an update line that depends on whether the
 * book is finished.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

/**
 * 显示首页书籍内容列表的适配器
 */
public class HomeBooksAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {

    Context context;
    public HomeBooksAdapter(Context context) {
        super(R.layout.item_home_book);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        ImageView ivImage=helper.getView(R.id.ivImage);
        TextView  tvUpdate=helper.getView(R.id.tvUpdate);
        GlideUtil.showRectCrop(item.getImage(), ivImage, R.mipmap.lodingimage);
        helper.setText(R.id.tvTitle,item.getName());
        helper.setText(R.id.tvLook,item.getReadnum() + "人在阅读");

        // isend equal to 1 shows the finished label. Any other value shows the formatted
        // last-update time instead.
        if (1 == item.getIsend()) {
            tvUpdate.setText("更新完");
        } else {
            // updatetimestamp is in seconds and is multiplied by 1000L to get milliseconds. The
            // long literal makes the product a long even if the getter returns int; in int
            // arithmetic any value above 2,147,483 would overflow.
            tvUpdate.setText("最近更新："+ PolyvTimeUtils.parseDate(item.getUpdatetimestamp() * 1000L));
        }
    }
}
