/*
 * Binds poster items into a card that shows a cover image with a fallback drawable, a title, a
 * reader count and a nested horizontal strip of at most three portraits. The card size is worked
 * out from the window width and whether the device is a pad, and in which orientation. The start
 * button checks login only when it is tapped. A logged-in user is sent to a web page for the
 * item's url; anyone else is sent to the phone login screen.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.WhiteImageAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.Utils;

/**
 * 海报
 */
public class HomeHaibaoAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeHaibaoAdapter(Context context) {
        super(R.layout.item_home_haibao);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        TextView tvStart = helper.getView(R.id.tvStart);

        ImageView ivImage = helper.getView(R.id.ivImage);
        GlideUtil.showRectCrop(item.getImage(), ivImage, R.mipmap.icon_bg_punch_haibao);

        RelativeLayout rlView = helper.getView(R.id.rlView);
        // On a pad the width is 60% of the window in landscape and 90% in portrait. On a phone it
        // is the window width minus 40, so a 1080 window gives 1040.
        double width;
        if (Utils.isPad(context)){
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                width = WinHandler.getWinWidth(context)*0.6;;
            }else{
                //竖屏
                width = WinHandler.getWinWidth(context)*0.9;
            }
        }else {
            //手机
            width = WinHandler.getWinWidth(context)-40;
        }
        // The height is always 1.2 times the width, so a 1040-wide card is 1248 high, and the
        // casts drop fractional pixels. The params are LinearLayout ones, so they only take effect
        // if rlView's parent is a LinearLayout.
        rlView.setLayoutParams(new LinearLayout.LayoutParams((int)width,(int)(width*1.2)));

        RecyclerView recyclerImage = helper.getView(R.id.recyclerdImage);
        // A fresh nested adapter and layout manager are built on every bind, recycled rows
        // included, so no portrait state carries over from an earlier item.
        WhiteImageAdapter mAdapter = new WhiteImageAdapter(context);
        LinearLayoutManager layoutManagerman = new LinearLayoutManager(context);
        layoutManagerman.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerImage.setLayoutManager(layoutManagerman);
        recyclerImage.setAdapter(mAdapter);
        // subList keeps only the first three portraits: a list of five shows entries 0 to 2, and a
        // list of three or fewer is shown whole.
        if (item.getPortraitlist().size()>3){
            mAdapter.setNewData(item.getPortraitlist().subList(0,3));
        }else{
            mAdapter.setNewData(item.getPortraitlist());
        }
        helper.setText(R.id.tvTitle, item.getName());
        // The read count is joined to the suffix meaning "people reading", so a count of 12 shows
        // as "12人在阅读".
        helper.setText(R.id.tvLook, item.getReadnum()+"人在阅读");

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getUrl());
                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
            }
        });
    }
}
