/*
 * Binds timed sale course entries into cards showing the cover, opening date, lesson count,
 * prices, a countdown view and one action button. convert picks the layout along two axes. The
 * first is whether the item is a group-buy (pindanopen 1). The second is the phase, found by
 * comparing the device clock with the item's start and close timestamps: before start, after
 * close, or in between. An item already watchable, or with pindanstatus 5, skips the phase logic
 * and shows only an enter-study button.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeQianggouBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.views.TimerTextBaiseView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeQianggouClassAdapter extends BaseQuickAdapter<HomeQianggouBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeQianggouClassAdapter(Context context) {
        super(R.layout.item_class_time);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeQianggouBean.DataBean.ListBean item) {
        ImageView showImg = helper.getView(R.id.indexBlock_blockPic);
        TimerTextBaiseView time = helper.getView(R.id.time);
        TextView date = helper.getView(R.id.date);
        TextView zongtime = helper.getView(R.id.zongtime);
        TextView name = helper.getView(R.id.name);
        TextView tvOver = helper.getView(R.id.tvOver);
        TextView jiage = helper.getView(R.id.jiage);
        TextView yuanjia = helper.getView(R.id.yuanjia);
        RelativeLayout rlPrice = helper.getView(R.id.rlPrice);
        LinearLayout llTime = helper.getView(R.id.llTime);
        LinearLayout llPrice = helper.getView(R.id.llPrice);
        TextView actionbtm = helper.getView(R.id.actionbtm);
        TextView status_layout = helper.getView(R.id.status_layout);
        TextView tvOpenPrice= helper.getView(R.id.tvOpenPrice);

        jiage.setText("¥" + item.getPrice());
        tvOpenPrice.setText("¥" + item.getPindanprice());

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.lodingimage);
        // The cover loads with 4 px rounded corners through mRequestOptions.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(4));
        Glide.with(context).load(item.getImage()).apply(mRequestOptions).into(showImg);
        name.setText(item.getName());
        // kktime is a string in seconds, multiplied by 1000 to get milliseconds (for example 60
        // becomes 60000). A non-numeric string makes Long.parseLong throw NumberFormatException.
        date.setText("开班时间:" + PolyvTimeUtils.parseDate2(Long.parseLong(item.getKktime()) * 1000));
        zongtime.setText("总课时:" + item.getVideotime() + "节");
        yuanjia.setText("原价¥" + item.getOriginalprice());
        // The strike-through flag is ORed onto the paint's existing flags, so other flags are
        // kept.
        yuanjia.getPaint().setFlags(yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // time (start) and closetime are also seconds converted to milliseconds. The phase checks
        // below compare currTime with these raw values.
        long hourtime = Long.parseLong(item.getTime()) * 1000;  //开始时间
        long currTime = System.currentTimeMillis();
        long endtime = Long.parseLong(item.getClosetime()) * 1000;

        // Countdown lengths come from a round trip: start and end are formatted with
        // PolyvTimeUtils.parseDateTime, parsed back with this pattern, and then the current Date
        // d1 is subtracted.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date d1 = new Date(); //现在的时间
        String d2 = PolyvTimeUtils.parseDateTime(hourtime);//开始时间
        String d3 = PolyvTimeUtils.parseDateTime(endtime);//结束时间
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = format.parse(d2);
            date2 = format.parse(d3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For group-buy items the price text is black and rlPrice, which holds the group price, is
        // the main indicator.
        if (1 == item.getPindanopen()) {  //代表是拼单商品
            jiage.setTextColor(context.getResources().getColor(R.color.top_text_color_black));
            // If the item is watchable (islook 1) or pindanstatus is 5, the card collapses to the
            // enter-study button, and the time row, price rows and over label are hidden.
            if (1 == item.getIslook() || 5 == item.getPindanstatus()) {

                actionbtm.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);

                actionbtm.setText("进入学习");
                actionbtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));

                tvOver.setVisibility(View.GONE);
            } else {
                llPrice.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
                // Before start, the timer counts down to the start. For example, a start of
                // 10:00:00 with now at 09:59:00 gives setTimes 60000 ms. start is skipped while
                // isRun returns true.
                if (currTime < hourtime) {  //未开班开抢中
                    time.setTimes(date1.getTime() - d1.getTime());
                    if (!time.isRun()) {
                        time.start();
                    }
                    actionbtm.setVisibility(View.GONE);
                    time.setVisibility(View.VISIBLE);
                    rlPrice.setVisibility(View.VISIBLE);
                    status_layout.setText("距离开始");
                    tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_05C07C));
                    rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_gree));
                    tvOver.setVisibility(View.GONE);
                } else if (currTime > endtime) {  //已结束
                    actionbtm.setVisibility(View.VISIBLE);
                    time.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.VISIBLE);
                    rlPrice.setVisibility(View.GONE);
                    status_layout.setText("距离结束");
                    actionbtm.setText("直接购买");
                    tvOver.setVisibility(View.VISIBLE);
                    tvOver.setText("拼单已结束");
                    time.setText("00 天 00 时 00 分 00 秒");
                    time.setonrun("00 天 00 时 00 分 00 秒");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                } else {
                    // This is the window between start and close. Inside this branch pindanopen is
                    // already 1, so the first clause reduces to pindanmaxtype == 2. Either that or
                    // a positive buyremindernum keeps the group price live with a countdown to
                    // close. For example, a close of 12:00:00 with now at 11:00:00 gives 3600000
                    // ms.
                    if ((1 == item.getPindanopen() && 2 == item.getPindanmaxtype()) || item.getBuyremindernum() > 0) {//开抢未开班 开启限量
                        actionbtm.setVisibility(View.GONE);
                        rlPrice.setVisibility(View.VISIBLE);
                        tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                        rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_price));
                        time.setTimes(date2.getTime() - d1.getTime());
                        if (!time.isRun()) {
                            time.start();
                        }
                        status_layout.setText("距离结束");
                        time.setVisibility(View.VISIBLE);
                        tvOver.setVisibility(View.GONE);
                    } else {
                        time.setVisibility(View.GONE);

                        actionbtm.setVisibility(View.VISIBLE);
                        rlPrice.setVisibility(View.GONE);
                        actionbtm.setText("直接购买");

                        tvOver.setVisibility(View.VISIBLE);
                        tvOver.setText("拼单已售罄");
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                    }
                }
            }
        } else {
            // For regular items the over label is always hidden, the price is red, and every
            // sub-branch below hides the rlPrice group price block.
            tvOver.setVisibility(View.GONE);
            jiage.setTextColor(context.getResources().getColor(R.color.color_FF0000));
            // A watchable item, or one with pindanstatus 5, gets the same single enter-study
            // button as in the group-buy branch.
            if (1 == item.getIslook() || 5 == item.getPindanstatus()) {

                llTime.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                actionbtm.setVisibility(View.VISIBLE);

                actionbtm.setText("进入学习");
                actionbtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
            } else {
                llTime.setVisibility(View.VISIBLE);
                rlPrice.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                actionbtm.setVisibility(View.VISIBLE);
                // Before start, the countdown to start is the same as in the group-buy branch,
                // paired with a go-look button.
                if (currTime < hourtime) {//未开班  开始抢购前倒计时
                    time.setTimes(date1.getTime() - d1.getTime());
                    if (!time.isRun()) {
                        time.start();
                    }
                    time.setVisibility(View.VISIBLE);
                    actionbtm.setText("去看看");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_acction_5));
                    status_layout.setText("距离开始");
                } else if (currTime > endtime) {//结束未开班
                    status_layout.setText("距离结束");
                    time.setText("00 天 00 时 00 分 00 秒");
                    time.setonrun("00 天 00 时 00 分 00 秒");
                    time.setVisibility(View.VISIBLE);
                    actionbtm.setText("已结束");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                } else {//开赛未开班
                    // This is the open window. Here pindanopen is not 1, so only buyremindernum >
                    // 0 can make this true. In that case the button offers purchase and the timer
                    // counts down to close. Otherwise the timer is hidden and the button reads
                    // sold out.
                    if ((1 == item.getPindanopen() && 2 == item.getPindanmaxtype()) || item.getBuyremindernum() > 0) {//开抢未开班 开启限量
                        actionbtm.setText("去抢购");
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                        time.setTimes(date2.getTime() - d1.getTime());
                        if (!time.isRun()) {
                            time.start();
                        }
                        status_layout.setText("距离结束");
                        time.setVisibility(View.VISIBLE);
                    } else {//开抢未开班 限制以外
                        time.setVisibility(View.GONE);
                        actionbtm.setText("已售罄");
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                    }
                }
            }
        }
    }
}
