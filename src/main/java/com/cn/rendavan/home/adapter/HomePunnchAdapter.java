/*
 * Renders the home page's check-in sections: each ContentlistBean becomes a row with a title, an
 * optional icon and a nested RecyclerView whose adapter and layout depend on the section's type.
 * Type 1 shows posters in a vertical list and hides the "more" bar. Types 2 and 3 show courses or
 * books, two per row in landscape and one per row in portrait, and show the "more" bar. Tapping a
 * nested item opens its url in PunchWebViewActivity for a logged-in user and otherwise goes to
 * PhoneLoginActivity, while tapping "more" opens RecycleViewPunnchActivity with the section id.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.RecycleViewPunnchActivity;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡分类
 */
public class HomePunnchAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {
    /**
     * Used to build layout managers and child adapters and to start activities.
     */
    Context context;
    /**
     * Starts as an empty list, so it is not null before setTasklist replaces it.
     */
    List<GetIndexRecommendContentBean.DataBean.TasklistBean> tasklist = new ArrayList<>();

    /**
     * These child adapters and layout managers are shared fields, overwritten whenever convert
     * binds a section of the matching type, so each one refers only to the most recently bound
     * row.
     */
    HomeBooksAdapter homeBooksAdapter;
    HomePunchClassAdapter homePunchClassAdapter;
    HomeHaibaoAdapter homeHaibaoAdapter;
    LinearLayoutManager manager;
    MyGridLayoutManager gridLayoutManager;

    public HomePunnchAdapter(Context context) {
        super(R.layout.item_home_type_punch);
        this.context = context;
    }

    /**
     * Stores the given reference as is, so passing null replaces the empty default.
     */
    public void setTasklist(List<GetIndexRecommendContentBean.DataBean.TasklistBean> tasklist) {
        this.tasklist = tasklist;
    }

    /**
     * Every bind of type 1, 2 or 3 builds a fresh layout manager and child adapter, so a recycled
     * row does not keep the previous section's nested adapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean item) {
        LinearLayout llMoer = helper.getView(R.id.llMoer);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvUpdateMore = helper.getView(R.id.tvUpdateMore);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);

        tvName.setText(item.getName());

        // An empty image string hides the icon. Otherwise GlideUtil loads it, with newloginniu
        // passed as its drawable argument.
        if (item.getImage().isEmpty()) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtil.showHead(item.getImage(), ivIcon, R.drawable.newloginniu);
        }
//1 海报  2课程  3书籍格式
        switch (item.getType()) {
            // Posters always use a vertical list. Because the "more" bar is GONE here, the
            // listener attached to it below cannot fire for this type.
            case 1:
                llMoer.setVisibility(View.GONE);

                //设置垂直布局
                manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(manager);

                homeHaibaoAdapter = new HomeHaibaoAdapter(context);
                recyclerview.setAdapter(homeHaibaoAdapter);
                homeHaibaoAdapter.setNewData(item.getList());

                homeHaibaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This local item is the tapped child entry and shadows the section
                        // parameter of convert.
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // Login is checked at tap time, so a user who logs in after the list was
                        // bound reaches the web page on the next tap without a rebind.
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });
                break;

            case 2:
                llMoer.setVisibility(View.VISIBLE);
                // Landscape gets a two-column MyGridLayoutManager and portrait a single vertical
                // column, chosen from the current configuration each time the row is bound.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);//设置为一行两列的布局
                    //设置布局管理器
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    //设置为垂直布局，这也是默认的
                    manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(manager);
                }

                homePunchClassAdapter = new HomePunchClassAdapter(context);
                recyclerview.setAdapter(homePunchClassAdapter);
                // All three types feed the same getList entries to their child adapter.
                homePunchClassAdapter.setNewData(item.getList());

                homePunchClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });

                break;
            // Layout choice and click handling match type 2, but HomeBooksAdapter renders the
            // entries.
            case 3:
                llMoer.setVisibility(View.VISIBLE);
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);//设置为一行两列的布局
                    //设置布局管理器
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    //设置为垂直布局，这也是默认的
                    manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(manager);
                }

                homeBooksAdapter = new HomeBooksAdapter(context);
                recyclerview.setAdapter(homeBooksAdapter);
                homeBooksAdapter.setNewData(item.getList());

                homeBooksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });


                break;
        }

        // The listener is attached for every type and captures the section passed to this convert
        // call, so a rebind of a recycled row replaces it with the new section's id.
        llMoer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The section id is sent under the key "id", while item taps send the entry url
                // under "url".
                bundle.putString("id", item.getId());
                PassagewayHandler.jumpActivity(context, RecycleViewPunnchActivity.class, bundle);
            }
        });


    }
}
