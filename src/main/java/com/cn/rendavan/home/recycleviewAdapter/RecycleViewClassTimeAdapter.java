/*
 * Binds a timed course card. It sets the image, name, start date, lesson count, the struck-through
 * original price and the current price, then chooses which of the action button, countdown row,
 * price rows and status texts to show. The choice splits first on getPindanopen being 1, then on
 * whether the item is owned. After that it compares the current time with the open and close
 * times, and last it checks getPindanmaxtype and getBuyremindernum. Countdowns run in
 * TimerTextBaiseView, which is started only when it is not already running.
 */
package com.cn.rendavan.home.recycleviewAdapter;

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
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.views.TimerTextBaiseView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecycleViewClassTimeAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {


    Context context;

    public RecycleViewClassTimeAdapter(Context context) {
        super(R.layout.item_class_time);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean bean) {

        ImageView shopLogo = helper.getView(R.id.indexBlock_blockPic);
        TimerTextBaiseView atvTime = helper.getView(R.id.time);
        TextView riqi = helper.getView(R.id.date);
        TextView tvZongshinum = helper.getView(R.id.zongtime);
        TextView shopname = helper.getView(R.id.name);
        TextView tvOver = helper.getView(R.id.tvOver);
        TextView shopprice = helper.getView(R.id.jiage);
        TextView yuanjia = helper.getView(R.id.yuanjia);
        TextView tvTag = helper.getView(R.id.tvTag);
        RelativeLayout rlPrice = helper.getView(R.id.rlPrice);

        LinearLayout llTime = helper.getView(R.id.llTime);
        LinearLayout llPrice = helper.getView(R.id.llPrice);



        TextView actionbtm = helper.getView(R.id.actionbtm);
        TextView statuslayout = helper.getView(R.id.status_layout);
        TextView tvOpenPrice = helper.getView(R.id.tvOpenPrice);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lodingimage);

        RequestOptions centerCrop = RequestOptions.bitmapTransform(new RoundedCorners(4));
        Glide.with(context).load(bean.getImage()).apply(centerCrop).into(shopLogo);
        shopname.setText(bean.getName());
        // getKktime holds seconds as a string, and multiplying by 1000 gives the milliseconds that
        // parseDate2 takes; for example "120" becomes 120000. Long.parseLong throws
        // NumberFormatException on non-numeric text.
        riqi.setText("开班时间:" + PolyvTimeUtils.parseDate2(Long.parseLong(bean.getKktime()) * 1000));
        tvZongshinum.setText("总课时:" + bean.getVideotime() + "节");
        yuanjia.setText("原价¥" + bean.getOriginalprice());
        // Strike-through is added to the paint's flags.
        yuanjia.getPaint().setFlags(yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both times arrive as seconds strings and are turned into epoch milliseconds so they can
        // be compared with System.currentTimeMillis. They are read only while binding, so the
        // branch chosen below shows the state at that moment and is not checked again while the
        // row stays on screen.
        long opentime = Long.parseLong(bean.getTime()) * 1000;
        long nowtime = System.currentTimeMillis();
        long colsetime = Long.parseLong(bean.getClosetime()) * 1000;

        // The open and close times are formatted to text by PolyvTimeUtils.parseDateTime and
        // parsed back into Dates with this pattern. Countdown lengths come from these Dates, while
        // the branch choice uses the raw millisecond values. A parse failure is only printed, and
        // the Dates stay null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // This is a second clock reading, taken after nowtime; the countdowns subtract its
        // milliseconds from the parsed Dates.
        Date date = new Date();
        String starttime = PolyvTimeUtils.parseDateTime(opentime);
        String endtime = PolyvTimeUtils.parseDateTime(colsetime);

        Date startdate = null;
        Date enddate = null;
        try {
            startdate = sdf.parse(starttime);
            enddate = sdf.parse(endtime);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The tag is hidden and both prices are written before branching, so these views never
        // depend on the branch that ran for the row's previous item.
        tvTag.setVisibility(View.GONE);
        shopprice.setText("¥" + bean.getPrice());
        tvOpenPrice.setText("¥"+bean.getPindanprice());
        // When getPindanopen is 1, the regular price is black and the rlPrice row may appear. In
        // the else branch the price is red and rlPrice stays hidden in every case.
        if(1==bean.getPindanopen()){
            shopprice.setTextColor(context.getResources().getColor(R.color.top_text_color_black));
            // An item counts as owned when getIsbuy is 1 or getPindanstatus is 5. Only the action
            // button then remains, and the time row, price rows and ended label are hidden.
            if(1==bean.getIsbuy()||5==bean.getPindanstatus()){
                //查看课程
                actionbtm.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);

                actionbtm.setText("进入学习");
                actionbtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
                tvOver.setVisibility(View.GONE);
            }else {
                // The time row shows for all three time cases, and llPrice is made visible once
                // the case has been handled.
                llTime.setVisibility(View.VISIBLE);
                // The case depends on where nowtime falls. Before opentime, it counts down to the
                // start. After colsetime, the item is ended. Anything else, including exactly on
                // either bound, counts down to the close. For example, with opentime 100000,
                // colsetime 200000 and nowtime 150000, neither test holds, so the countdown of
                // about 50000 ms runs.
                if (nowtime < opentime) {
                    //未开课
                    atvTime.setTimes(startdate.getTime() - date.getTime());
                    if(!atvTime.isRun()){
                        atvTime.start();
                    }
                    actionbtm.setVisibility(View.GONE);
                    atvTime.setVisibility(View.VISIBLE);
                    rlPrice.setVisibility(View.VISIBLE);
                    statuslayout.setText("距离开始");

                    tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_05C07C));
                    rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_gree));
                    tvOver.setVisibility(View.GONE);
                } else if (nowtime > colsetime) {
                    //已过期
                    actionbtm.setVisibility(View.VISIBLE);
                    atvTime.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.VISIBLE);
                    rlPrice.setVisibility(View.GONE);
                    statuslayout.setText("距离结束");
                    actionbtm.setText("直接购买");
                    tvOver.setVisibility(View.VISIBLE);
                    tvOver.setText("拼单已结束");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                    atvTime.setText("00 天 00 时 00 分 00 秒");
                    atvTime.setonrun("00 天 00 时 00 分 00 秒");
                } else {
                    //拼团中
                    if ((bean.getPindanopen() == 1 && bean.getPindanmaxtype() == 2) || bean.getBuyremindernum() > 0) {
                        //可拼团
                        actionbtm.setVisibility(View.GONE);
                        rlPrice.setVisibility(View.VISIBLE);

                        tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                        rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_price));
                        //拼团时间
                        atvTime.setTimes(enddate.getTime() - date.getTime());
                        if(!atvTime.isRun()){
                            atvTime.start();
                        }
                        statuslayout.setText("距离结束");
                        atvTime.setVisibility(View.VISIBLE);
                        tvOver.setVisibility(View.GONE);
                    } else {
                        // In the sold-out state no countdown is shown. Only the buy button and the
                        // sold-out label remain.
                        atvTime.setVisibility(View.GONE);

                        actionbtm.setVisibility(View.VISIBLE);
                        rlPrice.setVisibility(View.GONE);
                        actionbtm.setText("直接购买");

                        tvOver.setVisibility(View.VISIBLE);
                        tvOver.setText("拼单已售罄");

                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                    }
                }
                // This runs after each of the three time cases, so the price row always ends up
                // visible for items that are not owned.
                llPrice.setVisibility(View.VISIBLE);
            }

        }else{
            //不支持拼团
            tvOver.setVisibility(View.GONE);
            // Without that mode the price is red, the ended label is hidden, and the rlPrice row
            // is never used.
            shopprice.setTextColor(context.getResources().getColor(R.color.color_FF0000));
            // This is the same ownership test as in the other mode. Here too only the action
            // button stays.
            if(1==bean.getIsbuy()||5==bean.getPindanstatus()){
                //查看课程
                actionbtm.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);

                actionbtm.setText("进入学习");
                actionbtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
            }else {
                // The visibility of these rows is set once before the time cases. Each case then
                // changes only the button text and background, the timer and the status text.
                llTime.setVisibility(View.VISIBLE);
                rlPrice.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                actionbtm.setVisibility(View.VISIBLE);
                // The three cases are split exactly as in the other mode: before opentime, after
                // colsetime, or between them.
                if (nowtime < opentime) {
                    //未开课
                    atvTime.setTimes(startdate.getTime() - date.getTime());
                    if(!atvTime.isRun()){
                        atvTime.start();
                    }
                    atvTime.setVisibility(View.VISIBLE);
                    actionbtm.setText("去看看");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_acction_5));
                    statuslayout.setText("距离开始");
                } else if (nowtime > colsetime) {
                    //已过期
                    statuslayout.setText("距离结束");
                    atvTime.setVisibility(View.VISIBLE);
                    atvTime.setText("00 天 00 时 00 分 00 秒");
                    atvTime.setonrun("00 天 00 时 00 分 00 秒");
                    actionbtm.setText("已结束");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                } else {
                    //拼团中
                    if ((bean.getPindanopen() == 1 && bean.getPindanmaxtype() == 2) || bean.getBuyremindernum() > 0) {
                        actionbtm.setText("去抢购");
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                        //拼团时间
                        atvTime.setTimes(enddate.getTime() - date.getTime());
                        if(!atvTime.isRun()){
                            atvTime.start();
                        }
                        statuslayout.setText("距离结束");
                        atvTime.setVisibility(View.VISIBLE);
                    } else {
                        // With no countdown the status text is cleared, so no start or end wording
                        // stays on screen.
                        atvTime.setVisibility(View.GONE);
                        statuslayout.setText("");
                        actionbtm.setText("已售罄");
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                    }
                }
            }
        }
    }
}
