/*
 * Binds each of today's punch-class tasks into an item_today_task row. Each row shows the item
 * title, the task title, "N人已阅读" and "N字", a horizontal strip of portraits and a blurred cover
 * image. The portrait strip gets a new WhiteImageAdapter and layout manager on every bind, so a
 * recycled row replaces its nested list instead of reusing it.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetPunchClassTodayTaskBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideBlurTransformation;

public class TodayTaskAdapter extends BaseQuickAdapter<GetPunchClassTodayTaskBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public TodayTaskAdapter(Context context) {
        super(R.layout.item_today_task);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPunchClassTodayTaskBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.image);
        helper.setText(R.id.tvContext, item.getThisitemstitle());
        helper.setText(R.id.tvTitle, item.getTitle());
        RecyclerView recycleview = helper.getView(R.id.recyclerdianzanwz);
        helper.setText(R.id.tvLook, item.getIsclockincount() + "人已阅读");
        helper.setText(R.id.tvNum, item.getPunchreadwordnum() + "字");
        WhiteImageAdapter adapter = new WhiteImageAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);
        adapter.setNewData(item.getPortraitlist());
        RequestOptions centerCrop = new RequestOptions().centerCrop();
        // The cover is blurred by handing GlideBlurTransformation to Glide as a bitmap transform.
        // Glide.with(context) ties the request to the context given to the constructor.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
        Glide.with(context)
                .load(item.getBroadwisecover())
                .apply(requestOptions)
                .into(imageView);
    }
}
