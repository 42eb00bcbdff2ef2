/*
 * Binds a limited-time sale entry: title, cover, price, and a status area whose countdown, label
 * and background depend on where the current clock falls between the item's start and close times.
 * Server seconds are scaled to milliseconds, formatted by PolyvTimeUtils and reparsed with
 * SimpleDateFormat to get the Date values the TimerTextView counts from. A pindanopen of 1 selects
 * the group price and group end label, and type 3 overrides the background after all status logic.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.widget.TimerTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeXianShiClassAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {


    public HomeXianShiClassAdapter(Context context) {
        super(R.layout.item_home_xianshi_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        TimerTextView time = helper.getView(R.id.time);
        TextView statusLayout = helper.getView(R.id.status_layout);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTip = helper.getView(R.id.tv_tip);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivClass = helper.getView(R.id.iv_class);
        tvTitle.setText(item.getName());
        GlideUtil.showRectCrop(item.getImage(),ivClass,R.mipmap.lodingimage);
        // times from the server are in seconds
        long StartTime = Long.parseLong(item.getTime()) * 1000;
        long CurrentTime = System.currentTimeMillis();
        long DeadlineTime = Long.parseLong(item.getClosetime()) * 1000;
        // This pattern must match what PolyvTimeUtils.parseDateTime produces; on a parse failure
        // the exception is only printed and the Date stays null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        String StartTimes = PolyvTimeUtils.parseDateTime(StartTime);
        String DeadlineTimes = PolyvTimeUtils.parseDateTime(DeadlineTime);
        Date StartTimeD = null;
        Date DeadlineTimeD = null;
        try {
            StartTimeD = sdf.parse(StartTimes);
            DeadlineTimeD = sdf.parse(DeadlineTimes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Before the start, count down to the start time. Example: a time of "90" gives StartTime
        // 90000 ms; with the clock at 60000 ms the timer is set to about 30000 ms.
        if (CurrentTime < StartTime) {
            String TimeText = "距离开始:";
            long temp = StartTimeD.getTime() - date.getTime();
            time.setVisibility(View.VISIBLE);
            llBg.setBackgroundResource(R.drawable.bg_nostart_5);
            time.setTimes(temp);
            // start() is called only when the timer is not already running, so a rebind updates
            // the remaining time without starting it twice.
            if (!time.isRun()) {
                time.start();
            }
            statusLayout.setText(TimeText);
        } else if (CurrentTime > DeadlineTime) {
            // After the close time the timer is stopped and hidden, because a recycled row may
            // still hold a running countdown from an earlier item.
            if (1 == item.getPindanopen()) {
                time.setVisibility(View.GONE);
                time.stop();
                llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
                statusLayout.setText("拼单结束");
            } else {
                time.setVisibility(View.GONE);
                time.stop();
                llBg.setBackgroundResource(R.drawable.bg_end_5);
                statusLayout.setText("抢购结束");
            }
        } else if ((item.getPindanopen() == 1) && (item.getPindanmaxtype() == 2) || item.getBuyremindernum() > 0) {
            // Between start and close, the end countdown shows when pindanopen is 1 with
            // pindanmaxtype 2, or whenever buyremindernum is above zero; && binds tighter than ||,
            // so the second case ignores pindanopen.
            String TimeText = "距离结束:";
            long temp = DeadlineTimeD.getTime() - date.getTime();
            time.setVisibility(View.VISIBLE);
            llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
            statusLayout.setText(TimeText);
            time.setTimes(temp);
            if (!time.isRun()) {
                time.start();
            }
        } else {
            // Inside the sale window but matching neither condition, the row shows the same ended
            // state as after the close time.
            if (1 == item.getPindanopen()) {
                time.setVisibility(View.GONE);
                time.stop();
                llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
                statusLayout.setText("拼单结束");
            } else {
                time.setVisibility(View.GONE);
                time.stop();
                llBg.setBackgroundResource(R.drawable.bg_end_5);
                statusLayout.setText("抢购结束");
            }
        }
        if (1 == item.getPindanopen()) {//当前是拼单
            tvPrice.setText(item.getPindanprice());
            tvTip.setText("拼单价");
        } else {
            tvPrice.setText(item.getPrice());
            tvTip.setText("抢购价");
        }
        // Runs after the status branches, so type 3 always ends with bg_white5 whatever status
        // background was set, while types 1 and 2 keep it.
        switch (item.getType()) {
            case 1:
            case 2:
                break;
            case 3:
                llBg.setBackgroundResource(R.drawable.bg_white5);
        }
    }
}
