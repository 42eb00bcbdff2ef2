/*
 * Renders each VIP subject section in one of two layouts, chosen by its style. Style 2 shows a
 * vertical list of punch entries through HomeVipPunchAdapter, and any other style shows a
 * two-column course grid through HomeVipClassAdapter. Each bind builds a fresh inner adapter,
 * fills it with the section's list, and wires item and "more" clicks that open activities through
 * PassagewayHandler with a Bundle of string extras. The two inner-adapter fields are shared by all
 * rows and hold whichever adapter the latest bind of that style created.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetClassVipSubjectContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeVipClassActivity;
import com.cn.rendavan.home.HomeVipPunnchActivity;
import com.cn.rendavan.widget.MyGridLayoutManager;

public class HomeVipAdapter extends BaseQuickAdapter<GetClassVipSubjectContentBean.DataBean.ContentlistBean, BaseViewHolder> {


    Context context;
    /**
     * Overwritten on every class-style bind, so it refers to the most recently bound grid, not to
     * a particular row.
     */
    HomeVipClassAdapter homeVipClassAdapter;
    HomeVipPunchAdapter homeVipPunchAdapter;

    public HomeVipAdapter(Context context) {
        super(R.layout.item_home_vip);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassVipSubjectContentBean.DataBean.ContentlistBean item) {
        LinearLayout llPunch = helper.getView(R.id.llPunch);
        RecyclerView recyclerviewPunch = helper.getView(R.id.recyclerviewPunch);
        LinearLayout llMoerPunch = helper.getView(R.id.llMoerPunch);
        LinearLayout llClass = helper.getView(R.id.llClass);
        LinearLayout llMoer = helper.getView(R.id.llMoer);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        // Rows are recycled between styles, so each branch sets both llPunch and llClass
        // visibility; setting only one would leave the other section showing from a previously
        // bound item.
        if (2 == item.getStyle()) {
            llPunch.setVisibility(View.VISIBLE);
            llClass.setVisibility(View.GONE);
            helper.setText(R.id.tvNamePunch, item.getName());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerviewPunch.setLayoutManager(linearLayoutManager);
            // A new adapter is created on each bind, so the inner list is rebuilt from
            // item.getList() whenever this row is bound again.
            homeVipPunchAdapter = new HomeVipPunchAdapter(context);
            recyclerviewPunch.setAdapter(homeVipPunchAdapter);
            homeVipPunchAdapter.setNewData(item.getList());
            homeVipPunchAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GetClassVipSubjectContentBean.DataBean.ContentlistBean.ListBean listBean = (GetClassVipSubjectContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                    // Only punch entries check login: a logged-out user goes to PhoneLoginActivity
                    // without the url, while course entries below open with no check.
                    if (User.isLogin(context)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", listBean.getUrl());
                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                    }
                }
            });
            llMoerPunch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The punch "more" page receives getSubjectid() under "id", while the class
                    // branch passes getId() under the same key.
                    bundle.putString("id", item.getSubjectid());
                    PassagewayHandler.jumpActivity(context, HomeVipPunnchActivity.class, bundle);
                }
            });

        } else {
            llPunch.setVisibility(View.GONE);
            llClass.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvName, item.getName());
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, 2);
            recyclerview.setLayoutManager(gridLayoutManager);
            homeVipClassAdapter = new HomeVipClassAdapter(context);
            recyclerview.setAdapter(homeVipClassAdapter);
            // The empty view is inflated without a parent and set before the data, so an empty
            // list shows empty_no_data inside the grid; the punch branch has no such view.
            View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_no_data, null);
            homeVipClassAdapter.setEmptyView(emptyView);
            homeVipClassAdapter.setNewData(item.getList());
            homeVipClassAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GetClassVipSubjectContentBean.DataBean.ContentlistBean.ListBean listBean = (GetClassVipSubjectContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    // The player screen gets title, courseId (taken from getContentid) and image
                    // as string extras.
                    bundle.putString("title", listBean.getName());
                    bundle.putString("courseId", listBean.getContentid());
                    bundle.putString("image", listBean.getImage());
                    PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                }
            });
            llMoer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    PassagewayHandler.jumpActivity(context, HomeVipClassActivity.class, bundle);
                }
            });
        }
    }
}
