/*
 * Fills an item_class_time card for a class or product sold at a limited price, possibly through
 * group buying. It chooses the price boxes, the button text, the status label and a countdown from
 * the item's flags and the current time. The decision runs through four levels: content type 1 or
 * anything else, group buying on (pindanopen 1) or off, not bought or else bought or pindanstatus
 * 5, and finally the time phase of before start, after end or in between. Every branch sets the
 * visibility of the views it uses, because holders are reused. A countdown is started only when
 * its timer is not already running.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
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

public class RecycleViewNewClassTimeAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public RecycleViewNewClassTimeAdapter(Context context) {
        super(R.layout.item_class_time);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexRecommendContentListSkipBean.DataBean.ListBean helper) {
        // Each view is looked up once per bind, and the branches below only change its visibility,
        // text, colour or background.
        ImageView indexBlock_blockPic = (ImageView) holder.getView(R.id.indexBlock_blockPic);
        TimerTextBaiseView timerTextview = holder.getView(R.id.time);//时间差
        TextView date = holder.getView(R.id.date);//日期
        TextView zongtime = holder.getView(R.id.zongtime);//时间
        TextView name = holder.getView(R.id.name);//名称
        TextView tvOver = holder.getView(R.id.tvOver);//结束
        TextView jiage = holder.getView(R.id.jiage);//价格
        TextView yuanjia = holder.getView(R.id.yuanjia);//原价
        TextView tvTag = holder.getView(R.id.tvTag);//标签
        RelativeLayout rlPrice = holder.getView(R.id.rlPrice);//拼小价
        LinearLayout llTime = holder.getView(R.id.llTime);//课程时间
        LinearLayout llPrice = holder.getView(R.id.llPrice);//付款状态价格
        TextView actionbtm = holder.getView(R.id.actionbtm);//按钮
        TextView status_layout = holder.getView(R.id.status_layout);//状态文字
        TextView tvOpenPrice = holder.getView(R.id.tvOpenPrice);//拼小价位格


        // This set supplies the loading placeholder, and its centre crop is repeated inside the
        // MultiTransformation of the second set.
        RequestOptions options = new RequestOptions()
                .centerCrop()//图片填充ImageView布局
                .placeholder(R.drawable.lodingimage);//设置占位符

        // Centre-cropped first, then rounded with a radius of 4 pixels.
        RequestOptions option = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(4)));//圆角

        // Both sets are applied in order, so the placeholder comes from the first set and the
        // crop-then-round transform from the second.
        Glide.with(context)
                .load(helper.getImage())
                .apply(options)
                .apply(option)
                .into(indexBlock_blockPic);
        name.setText(helper.getName());
        // kktime is a count of seconds held in text and is scaled to milliseconds before
        // formatting, so 90 becomes 90000.
        date.setText("开班时间:" + PolyvTimeUtils.parseDate2(Long.parseLong(helper.getKktime()) * 1000));
        zongtime.setText("总课时:" + helper.getVideotime() + "节");
        yuanjia.setText("原价¥" + helper.getOriginalprice());
        // Strike-through is added to the original-price text's paint flags.
        yuanjia.getPaint().setFlags(yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //设置起始时间
        //开始时间
        long starttime = Long.parseLong(helper.getStarttime()) * 1000;
        //当前时间
        long now = System.currentTimeMillis();
        // 目标结束时间
        long endtime = Long.parseLong(helper.getEndtime()) * 1000;
        //转换为日期date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // time is taken separately from now. The phase checks compare now with the raw millisecond
        // values, while the countdown lengths are measured from time to the parsed Dates.
        Date time = new Date();
        // Start and end are formatted as text and then parsed back with the pattern above, so the
        // text returned by parseDateTime has to follow that pattern for parsing to succeed. The
        // parsed Dates keep whole seconds only.
        String starttime2 = PolyvTimeUtils.parseDateTime(starttime);//获取开始时间
        String endtime2 = PolyvTimeUtils.parseDateTime(endtime);//获取结束时间
        Date starttime3 = null;
        Date endtime3 = null;
        try {
            starttime3 = sdf.parse(starttime2);
            endtime3 = sdf.parse(endtime2);
        } catch (Exception e) {
            // A parse failure is caught and printed here, and the method then carries on.
            e.printStackTrace();
        }
        // Content type 1 takes the video layout, which shows the open date and the lesson count.
        // Any other value takes the product layout further down.
        if (1 == helper.getContenttype()) {
            date.setVisibility(View.VISIBLE);
            zongtime.setVisibility(View.VISIBLE);
//          关联视频, 限时价
            jiage.setText("¥" + helper.getPrice());
            // In this path jiage shows the regular price and tvOpenPrice shows the group-buy
            // price. The product path puts the regular price in tvOpenPrice instead.
            tvOpenPrice.setText("¥" + helper.getPindanprice());
            //开启拼单*********************************************************
            if (1 == helper.getPindanopen()) {
                //颜色
                jiage.setTextColor(context.getResources().getColor(R.color.top_text_color_black));

                // Buyers (isbuy 1) and items whose pindanstatus is 5 skip all timing and go to the
                // enter-learning button, so only the rest get a countdown.
                if (1 != helper.getIsbuy() && 5 != helper.getPindanstatus()) {
                    //未购买
                    llTime.setVisibility(View.VISIBLE);
                    //没有进入拼小价状态,总时间判断

                    if (now < starttime) {
//                                判断班级计时,没开始
                        //设置时间差
                        timerTextview.setTimes(starttime3.getTime() - time.getTime());
                        // The timer is started only when it is not already running, so a reused
                        // view is not started twice, and setTimes has already replaced the length
                        // it counts. For example, a start 90 seconds after time gives
                        // setTimes(90000).
                        if (!timerTextview.isRun()) {
                            timerTextview.start();
                        }
                        actionbtm.setVisibility(View.GONE);
                        timerTextview.setVisibility(View.VISIBLE);
                        rlPrice.setVisibility(View.VISIBLE);
                        status_layout.setText("距离开始");
                        tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_05C07C));
                        rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_gree));
                        tvOver.setVisibility(View.GONE);

                    } else if (now > endtime) {
                        //结束未参与
                        actionbtm.setVisibility(View.VISIBLE);

                        // After the end the countdown stays visible but holds a fixed zero text,
                        // which is written both as its shown text and through setonrun. The button
                        // then offers direct purchase.
                        timerTextview.setVisibility(View.VISIBLE);

                        llPrice.setVisibility(View.VISIBLE);

                        rlPrice.setVisibility(View.GONE);
                        status_layout.setText("距离结束");
                        actionbtm.setText("直接购买");
                        tvOver.setVisibility(View.VISIBLE);
                        tvOver.setText("拼单已结束");
                        timerTextview.setText("00 天 00 时 00 分 00 秒");
                        timerTextview.setonrun("00 天 00 时 00 分 00 秒");
                    } else {
                        //如果开始了 没结束, 是否还有拼单名额

                        // 是否有拼单和拼单名额判断, 或有购买提醒名额才显示限时价
                        if ((helper.getPindanopen() == 1 && helper.getPindanmaxtype() == 2) || (helper.getBuyremindernum() > 0)) {
                            // Both phase comparisons are strict, so this in-between branch also
                            // catches now equal to starttime or endtime. Because pindanopen is
                            // already 1 here, the test reduces to pindanmaxtype 2 or a positive
                            // buyremindernum.
                            actionbtm.setVisibility(View.GONE);

                            rlPrice.setVisibility(View.VISIBLE);
                            tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_FF0000));

                            rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_new_price));

                            // In this phase the count runs toward the end rather than the start,
                            // so an end 3600 seconds away gives 3600000.
                            timerTextview.setTimes(endtime3.getTime() - time.getTime());
                            if (!timerTextview.isRun()) {
                                timerTextview.start();
                            }
                            status_layout.setText("距离结束");
                            timerTextview.setVisibility(View.VISIBLE);
                            tvOver.setVisibility(View.GONE);
                        } else {
                            //没有拼单 , 隐藏限时价格盒子
                            timerTextview.setVisibility(View.GONE);
                            // With no quota left, the limited-price box and the timer are hidden,
                            // and the item is marked as sold out for group buying with only direct
                            // purchase on offer.
                            actionbtm.setVisibility(View.VISIBLE);
                            rlPrice.setVisibility(View.GONE);
                            actionbtm.setText("直接购买");
                            tvOver.setVisibility(View.VISIBLE);
                            tvOver.setText("拼单已售罄");
                            actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                        }
                    }


                    // This line runs after all three phase branches, so the payment row shows in
                    // every not-bought phase of this path.
                    llPrice.setVisibility(View.VISIBLE);

                } else {
//                            可以查看路径
                    actionbtm.setVisibility(View.VISIBLE);
                    // A bought item, or one with status 5, hides every timing and price row and
                    // shows only the enter-learning button.
                    llTime.setVisibility(View.GONE);
                    llPrice.setVisibility(View.GONE);
                    rlPrice.setVisibility(View.GONE);
                    actionbtm.setText("进入学习");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
                    tvOver.setVisibility(View.GONE);
                }
            } else {
//                关闭拼单*********************************************
                //拼单,关闭关闭 ,价格颜色变红
                tvOver.setVisibility(View.GONE );
                // With group buying off, the regular price turns red. rlPrice is hidden just below
                // and stays hidden in every phase of this video path.
                jiage.setTextColor(context.getResources().getColor(R.color.color_FF0000));


                if (1 != helper.getIsbuy()  && 5 != helper.getPindanstatus()) {
                    //未购买
                    llTime.setVisibility(View.VISIBLE);
                    rlPrice.setVisibility(View.GONE);

                    llPrice.setVisibility(View.VISIBLE);

                    // The button is made visible once here for all three phases, and each phase
                    // then sets only its text and background.
                    actionbtm.setVisibility(View.VISIBLE);
                    if (now < starttime) {
                        //设置时间差

                        timerTextview.setTimes(starttime3.getTime() - time.getTime());
                        if (!timerTextview.isRun()) {
                            timerTextview.start();
                        }
                        timerTextview.setVisibility(View.VISIBLE);

                        actionbtm.setText("去看看");
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_acction_5));
                        status_layout.setText("距离开始");

                    } else if (now > endtime) {
                        status_layout.setText("距离结束");
                        // The timer is stopped before the zero text is written. This is the only
                        // after-end branch in this method that calls stop().
                        timerTextview.stop();
                        timerTextview.setVisibility(View.VISIBLE);
                        timerTextview.setText("00 天 00 时 00 分 00 秒");
                        timerTextview.setonrun("00 天 00 时 00 分 00 秒");

                        actionbtm.setText("已结束");
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                    } else {
                        //如果开始了没结束
                        // 有拼单判断 , 有没拼单名额, 订购提醒

                        if ((helper.getPindanopen() == 1 && helper.getPindanmaxtype() == 2)  || (helper.getBuyremindernum() > 0 )) {
                            //拼单查看
                            timerTextview.setVisibility(View.VISIBLE);
                            // In this branch pindanopen is not 1, so only a positive
                            // buyremindernum leads to this grab button and the countdown to the
                            // end.
                            actionbtm.setText("去抢购");

                            actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));

                            timerTextview.setTimes(endtime3.getTime() - time.getTime());
                            if (!timerTextview.isRun()) {
                                timerTextview.start();
                            }
                            status_layout.setText("距离结束");
                        } else {
                            //都关了没有名额
                            timerTextview.setVisibility(View.GONE);
                            // The status text is cleared because the countdown is hidden and there
                            // is nothing to count toward.
                            status_layout.setText("");
                            actionbtm.setText("已售罄");
                            actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                        }
                    }

                } else {
//                            可以查看路径
                    actionbtm.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.GONE);
                    llPrice.setVisibility(View.GONE);
                    rlPrice.setVisibility(View.GONE);
                    actionbtm.setText("进入学习");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
                }

            }

        } else {
            //关联产品
            llPrice.setVisibility(View.GONE);
            // The product layout hides the open date, the lesson count and the payment row.
            // tvOpenPrice shows the regular price and tvTag shows the item's tag.
            date.setVisibility(View.GONE);
            zongtime.setVisibility(View.GONE);
            tvOpenPrice.setText("¥" + helper.getPrice());
            tvTag.setText(helper.getTag());
            //开启拼单*********************************************************
            if (1 == helper.getPindanopen()) {
                //颜色
                jiage.setTextColor(context.getResources().getColor(R.color.top_text_color_black));
                // The same gate as the video path applies: buyers and items whose status is 5 go
                // straight to enter-learning.
                if (1 != helper.getIsbuy() && 5 != helper.getPindanstatus()) {
                    //未购买
                    llTime.setVisibility(View.VISIBLE);

//                                时间判断 , 没开始
                    if (now < starttime) {
                        //判断班级计时,没开始
                        //设置时间差
                        timerTextview.setTimes(starttime3.getTime() - time.getTime());
                        if (!timerTextview.isRun()) {
                            timerTextview.start();
                        }
                        actionbtm.setVisibility(View.GONE);
                        timerTextview.setVisibility(View.VISIBLE);
                        rlPrice.setVisibility(View.VISIBLE);
                        status_layout.setText("距离开始");
                        tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_05C07C));
                        rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_gree));
                        tvOver.setVisibility(View.GONE);

                    } else if (now > endtime) {
//                                开始了, 结束了
                        actionbtm.setVisibility(View.VISIBLE);
                        // After the end the timer and the whole time row are hidden, unlike the
                        // video path, which keeps a zeroed countdown on screen.
                        rlPrice.setVisibility(View.GONE);
                        status_layout.setText("距离结束");

                        actionbtm.setText("直接购买");
                        tvOver.setVisibility(View.VISIBLE);
                        tvOver.setText("拼单已结束");

                        timerTextview.setVisibility(View.GONE);
                        llTime.setVisibility(View.GONE);
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                    } else {
                        //如果开始了 没结束, 显示限时价
                        actionbtm.setVisibility(View.GONE);

                        // For products with group buying on, the in-between phase always shows the
                        // red limited-price box and the countdown to the end, with no quota check.
                        rlPrice.setVisibility(View.VISIBLE);
                        tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                        rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_new_price));

                        timerTextview.setTimes(endtime3.getTime() - time.getTime());
                        if (!timerTextview.isRun()) {
                            timerTextview.start();
                        }
                        status_layout.setText("距离结束");
                        timerTextview.setVisibility(View.VISIBLE);
                        tvOver.setVisibility(View.GONE);
                    }

                } else {
//                            可以查看路径
                    actionbtm.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.GONE);
                    rlPrice.setVisibility(View.GONE);
                    actionbtm.setText("进入学习");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
                    tvOver.setVisibility(View.GONE);
                }
            } else {
//                关闭拼单*********************************************
                //拼单,关闭关闭 ,价格颜色变红
                tvOver.setVisibility(View.GONE);
                jiage.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                if (1 != helper.getIsbuy() && 5 != helper.getPindanstatus()) {
                    //未购买
//                                时间判断 , 没开始

                    llTime.setVisibility(View.VISIBLE);
                    // rlPrice is hidden here first, and only the in-between phase below shows it
                    // again.
                    rlPrice.setVisibility(View.GONE);
                    actionbtm.setVisibility(View.VISIBLE);
                    if (now < starttime) {

                        //设置时间差
                        timerTextview.setTimes(starttime3.getTime() - time.getTime());
                        if (!timerTextview.isRun()) {
                            timerTextview.start();
                        }
                        timerTextview.setVisibility(View.VISIBLE);
                        actionbtm.setText("去看看");
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_acction_5));
                        status_layout.setText("距离开始");
                    } else if (now > endtime) {
                        //开始了, 结束了
                        status_layout.setText("距离结束");
                        timerTextview.setVisibility(View.GONE);
                        actionbtm.setText("已结束");
                        // Hiding llTime after the end removes the countdown and the status row
                        // together.
                        llTime.setVisibility(View.GONE);
                        actionbtm.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                    } else {
                        //如果开始了 没结束

                        actionbtm.setVisibility(View.GONE);
                        // Unlike the video path with group buying off, products show the
                        // limited-price box in this phase without checking buyremindernum.
                        rlPrice.setVisibility(View.VISIBLE);
                        tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                        rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_new_price));

                        timerTextview.setTimes(endtime3.getTime() - time.getTime());
                        if (!timerTextview.isRun()) {
                            timerTextview.start();
                        }
                        status_layout.setText("距离结束");
                        timerTextview.setVisibility(View.VISIBLE);

                    }
                } else {
//                            可以查看路径
                    actionbtm.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.GONE);
                    rlPrice.setVisibility(View.GONE);
                    actionbtm.setText("进入学习");
                    actionbtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
                }

            }

        }

    }

}
