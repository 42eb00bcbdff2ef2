/*
 * Renders each study-abroad group on the home page as a card with a top image, a name and a nested
 * vertical list of schools. convert styles the card, loads the image with rounded corners through
 * Glide and registers the image and name as child click targets for the host's child-click
 * listener. It also builds a fresh HomeStudyItemAdapter for the inner list on every bind. Tapping
 * a school in that inner list opens HomeSchoolDetailActivity with the school's sha1id in the
 * bundle.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.study.HomeSchoolDetailActivity;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.views.ShadowDrawable;

public class HomeStudyAbroadAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.StudyabroadlistBean, BaseViewHolder> {

    Context context;

    public HomeStudyAbroadAdapter(Context context) {
        super(R.layout.item_home_study_abroad);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.StudyabroadlistBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_image);
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.item_recycleview);
        LinearLayout ll_view = helper.itemView.findViewById(R.id.ll_view);

        helper.setText(R.id.tv_name, item.getName());
        ShadowDrawable.setShadowDrawable(ll_view, Color.parseColor("#ffffff"), 18, Color.parseColor("#80D6D6D6"), 18, 1, 1);
        // The corner radius is 10dp converted to pixels for the device density, so it appears the
        // same size on any screen.
        CornerTransform transformation = new CornerTransform(context, CommonUtils.dip2px(context, 10));
        transformation.setExceptCorner(false, false, true, true);
        // Skipping the memory cache makes each bind fetch the image through Glide again instead of
        // reusing a bitmap held in memory.
        RequestOptions options = new RequestOptions().centerCrop().skipMemoryCache(true).transform(transformation);
        Glide.with(context).load(item.getImage()).apply(options).into(imageView);
        // Registering these IDs routes taps on the image and name to the adapter's child-click
        // listener, which the host must set.
        helper.addOnClickListener(R.id.iv_image);
        helper.addOnClickListener(R.id.tv_name);

        // A new layout manager and inner adapter are created on each bind, replacing whatever a
        // recycled row held, so the inner list matches this item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        HomeStudyItemAdapter homeStudyItemAdapter = new HomeStudyItemAdapter(context);
        recyclerView.setAdapter(homeStudyItemAdapter);
        homeStudyItemAdapter.setNewData(item.getList());
        homeStudyItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // The position is an index into the inner list, so it reads from the same item's
                // list that this listener captured when the row was bound.
                mBundle.putString("sha1id", item.getList().get(position).getSha1id());
                PassagewayHandler.jumpActivity(context, HomeSchoolDetailActivity.class, mBundle);
            }
        });

    }
}
