/*
 * Binds one recommended-content item into the item_home_book card. The card shows a cover loaded
 * through GlideUtil, the title, the reader count, and either a finished label or the last update
 * date.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class RecycleviewBooksAdapter  extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public RecycleviewBooksAdapter(Context context) {
        super(R.layout.item_home_book);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {


        ImageView  ivImage = helper.getView(R.id.ivImage);
        TextView tvUpdate = (TextView) helper.getView(R.id.tvUpdate);

        // The third argument, lodingimage, is a mipmap resource passed to GlideUtil along with the
        // cover URL.
        GlideUtil.showRectCrop(item.getImage(), ivImage, R.mipmap.lodingimage);
        helper.setText(R.id.tvTitle,item.getName());
        helper.setText(R.id.tvLook,item.getReadnum()+"人在阅读");

        // An isend value of 1 shows the finished label. Otherwise the timestamp in seconds is
        // multiplied by 1000L into milliseconds before PolyvTimeUtils formats it as a date.
        if (1 == item.getIsend()) {

            tvUpdate.setText("更新完");
        } else {

            tvUpdate.setText("最近更新："+ PolyvTimeUtils.parseDate(item.getUpdatetimestamp() * 1000L));
        }
    }
}
