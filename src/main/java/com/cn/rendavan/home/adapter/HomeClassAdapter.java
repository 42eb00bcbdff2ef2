/*
 * Binds recommended course items to item_home_class rows. Each row's visual state is chosen from
 * the adapter-wide type, the item's group-buy flag, its purchased status, and where the current
 * time falls against the item's start and close times. Types 3 and 2 follow the same decision
 * tree. Type 3 mostly swaps row backgrounds, while type 2 keeps a white row and recolors the
 * price, tag, timer and status text. Any other type only sets the title and image. In countdown
 * states the TimerTextView is given a millisecond span and started if it is not already running.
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
import com.cn.rendavan.views.LastSpacingTextView;
import com.cn.rendavan.widget.TimerTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 显示首页课程列表的的适配器
 */
public class HomeClassAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
/**
 * Fixed for the adapter instance and read on every bind to choose the type 3 tree, the type 2
 * tree, or neither.
 */
int type;
Context context;
    public HomeClassAdapter(Context context,int type) {
        super(R.layout.item_home_class);
        this.context=context;
        this.type=type;
    }



    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        LinearLayout ll_bg=helper.getView(R.id.ll_bg);
        TimerTextView time=helper.getView(R.id.time);
        TextView tvTag=helper.getView(R.id.tvTag);
        TextView status_layout=helper.getView(R.id.status_layout);
        LastSpacingTextView tv_price=helper.getView(R.id.tv_price);
        TextView tv_tip=helper.getView(R.id.tv_tip);
        TextView tvStudy=helper.getView(R.id.tvStudy);
        LinearLayout llPrice=helper.getView(R.id.llPrice);
        TextView tv_title=helper.getView(R.id.tv_title);
        ImageView iv_class=helper.getView(R.id.iv_class);

        tv_title.setText(item.getName());
        GlideUtil.showRectCrop(item.getImage(), iv_class, R.mipmap.lodingimage);

        // getTime and getClosetime are second counts held as strings. Multiplying by 1000 turns
        // them into epoch milliseconds that can be compared with currentTimeMillis. Long.parseLong
        // throws NumberFormatException for an empty or non-numeric string.
        long dateTime= Long.parseLong(item.getTime())*1000;
        long  time_millis= System.currentTimeMillis();
        long endTime = Long.parseLong(item.getClosetime()) * 1000;

        // The start and close instants are formatted by PolyvTimeUtils.parseDateTime and parsed
        // back with this pattern to get the Date objects used for countdown lengths. Any parse
        // exception is caught and printed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // nowDate and time_millis are both taken at bind time. State selection uses time_millis;
        // countdown lengths use nowDate.
        Date nowDate = new Date();
        Date beginDate = null;
        Date appDate =null;

        String time_str= PolyvTimeUtils.parseDateTime(dateTime);
        String end_time_str= PolyvTimeUtils.parseDateTime(endTime);
        try {
            beginDate = sdf.parse(time_str);
            appDate= sdf.parse(end_time_str);
        } catch (Exception e) {
        e.printStackTrace();
    }


        // Inside each group-buy or flash-sale branch, the purchased check comes first. Only
        // unpurchased items reach the time-based states.
        if (3 == type) {
            if (1 == item.getPindanopen()) {
                //代表是拼单
                //且已经拼单成功
                if (1 == item.getIslook() || 5 == item.getPindanstatus()) {
                    ll_bg.setBackgroundResource(R.drawable.bg_white5);
                    tv_tip.setTextColor(context.getResources().getColor(R.color.white));
                    tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
                    time.setVisibility(View.GONE);
                    status_layout.setText("已购买");
                    status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                    tvStudy.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.GONE);
                } else {
                    // For items not yet bought, the title, timer and status text switch to white
                    // so they stay readable on the state backgrounds chosen below.
                    tv_title.setTextColor(context.getResources().getColor(R.color.white));
                    time.setTextColor(context.getResources().getColor(R.color.white));
                    status_layout.setTextColor(context.getResources().getColor(R.color.white));
                    tvStudy.setVisibility(View.GONE);
                    llPrice.setVisibility(View.VISIBLE);
                    // States are checked in this order: before start (now < start), after close
                    // (now > close), otherwise on sale. A time exactly equal to either bound is on
                    // sale. For example, with a start of 5,000 ms and a close of 9,000 ms, a time
                    // of 5,000 is on sale and 9,001 is ended.
                    if (time_millis < dateTime) {
                        //处于未开始状态
                        //倒计时
                        time.setTimes(beginDate.getTime()-nowDate.getTime());
                        // The countdown length is the start Date minus nowDate, so a start 90
                        // seconds away gives 90,000 ms. The isRun check keeps a rebound row from
                        // restarting a timer that is already running.
                        if (!time.isRun()) {
                            time.start();
                        }
                        time.setVisibility(View.VISIBLE);
                        status_layout.setText("距离开始");
                        //可以拼单
                        ll_bg.setBackgroundResource(R.drawable.bg_nostart_5);
                        // Before the start, the group-buy price is shown with its own label.
                        tv_price.setText(item.getPindanprice());
                        tv_tip.setText("拼单价");
                    } else if (time_millis > endTime) {
                        //结束
                        status_layout.setText("拼单结束");
                        // After the close, the regular price is shown with the direct-buy label
                        // and no timer.
                        ll_bg.setBackgroundResource(R.drawable.bg_xianshi_5);
                        time.setVisibility(View.GONE);
                        tv_price.setText(item.getPrice());
                        tv_tip.setText("直接购");
                    } else {
                        //处于可以购买的状态中
                        if ((1 == item.getPindanopen()) && (2 == item.getPindanmaxtype()) || item.getBuyremindernum() > 0) {
                            //可以拼单
                            //倒计时
                             time.setTimes(appDate.getTime()-nowDate.getTime());
                            // The condition above parses as (pindanopen == 1 && pindanmaxtype ==
                            // 2) || buyremindernum > 0, because && binds tighter. Here pindanopen
                            // is already 1, so it holds when pindanmaxtype is 2 or when any
                            // reminder count is positive. The countdown then runs to the close
                            // Date.
                            if (!time.isRun()) {
                                time.start();
                            }
                            status_layout.setText("倒计时");
                            tv_price.setText(item.getPindanprice());
                            tv_tip.setText("拼单价");
                            time.setVisibility(View.VISIBLE);
                        } else {
                            //不能拼单   直接购买
                            tv_price.setText(item.getPrice());
                            // Otherwise the row shows the regular price, the direct-buy label and
                            // the sold-out status, with no timer.
                            tv_tip.setText("直接购");
                            status_layout.setText("已售罄");
                            time.setVisibility(View.GONE);
                        }
                        // Both on-sale outcomes share this background, so it is set after the
                        // inner branch.
                        ll_bg.setBackgroundResource(R.drawable.bg_xianshi_5);
                    }
                }
                //没有拼单功能
            } else {
                // Without group buy, the flash-sale label and regular price are set before the
                // purchased check. They remain in place for every sub-state that does not
                // overwrite them.
                tv_tip.setText("抢购价");
                tv_price.setText(item.getPrice());
                // Same purchased rule and layout as in the group-buy branch.
                if (1 == item.getIslook() || 5 == item.getPindanstatus()) {
                    ll_bg.setBackgroundResource(R.drawable.bg_white5);
                    tv_tip.setTextColor(context.getResources().getColor(R.color.white));
                    tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
                    time.setVisibility(View.GONE);
                    status_layout.setText("已购买");
                    status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                    tvStudy.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.GONE);
                } else {
                    tv_title.setTextColor(context.getResources().getColor(R.color.white));
                    time.setTextColor(context.getResources().getColor(R.color.white));
                    status_layout.setTextColor(context.getResources().getColor(R.color.white));
                    tvStudy.setVisibility(View.GONE);
                    llPrice.setVisibility(View.VISIBLE);
                    //代表是抢购
                    if (time_millis < dateTime) {
                        // Countdown to the start, using the same isRun guard against restarting.
                        time.setTimes(beginDate.getTime()-nowDate.getTime());
                        if (!time.isRun()) {
                            time.start();
                        }
                        //还没有开始
                        time.setVisibility(View.VISIBLE);
                        status_layout.setText("距离开始");
                        ll_bg.setBackgroundResource(R.drawable.bg_nostart_5);
                    } else if (time_millis > endTime) {
                        //已结束
                        status_layout.setText("抢购结束");
                        // An ended flash sale gets its own background and hides the timer.
                        ll_bg.setBackgroundResource(R.drawable.bg_end_5);
                        time.setVisibility(View.GONE);
                    } else {
                        //处于可以购买的状态
                        if ((1 == item.getPindanopen()) && (2 == item.getPindanmaxtype()) || item.getBuyremindernum() > 0) {
                            // pindanopen is not 1 in this branch, so the && term is false and only
                            // buyremindernum > 0 keeps the countdown. With 0 reminders the row
                            // drops to the sold-out state below.
                            time.setTimes(appDate.getTime()-nowDate.getTime());
                            if (!time.isRun()) {
                                time.start();
                            }
                            status_layout.setText("倒计时");
                            time.setVisibility(View.VISIBLE);
                            ll_bg.setBackgroundResource(R.drawable.bg_xianshi_5);
                        } else {
                            //不能拼单   抢购结束
                            ll_bg.setBackgroundResource(R.drawable.bg_end_5);
                            // Sold out: the regular price and the direct-buy label replace the
                            // flash-sale label set earlier.
                            tv_price.setText(item.getPrice());
                            tv_tip.setText("直接购");
                            status_layout.setText("已售罄");
                            time.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if (2 == type) {
            // Type 2 always uses the white row background and sets these two colors before
            // branching, so every sub-state starts from them.
            ll_bg.setBackgroundResource(R.drawable.bg_white5);
            tv_tip.setTextColor(context.getResources().getColor(R.color.white));
            tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
            if (1 == item.getPindanopen()) {
                //可以拼单
                //且已经拼单成功
                if (1 == item.getIslook() || 5 == item.getPindanstatus()) {
                    // Purchased state: no timer, status in the color_FF1557 resource, study button
                    // shown and price block hidden.
                    time.setVisibility(View.GONE);
                    status_layout.setText("已购买");
                    status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                    tvStudy.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.GONE);
                } else {
                    // Not purchased: the study button is hidden, and the price block is shown once
                    // the time branch below has finished.
                    tvStudy.setVisibility(View.GONE);
                    if (time_millis < dateTime) {
                        // Before the start, the countdown runs to the start Date. The price, tag,
                        // timer and status all use the color_2FB581 resource with the bg_acction_5
                        // label background.
                        time.setTimes(beginDate.getTime()-nowDate.getTime());
                        if (!time.isRun()) {
                            time.start();
                        }
                        time.setVisibility(View.VISIBLE);
                        status_layout.setText("距离开始");
                        tv_tip.setText("拼单价");
                        tv_price.setText(item.getPindanprice());
                        tv_tip.setBackgroundResource(R.drawable.bg_acction_5);
                        tv_price.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        time.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        //可以拼单
                    } else if (time_millis > endTime) {
                        //结束
                        status_layout.setText("拼单结束");
                        // After the close, the row switches to the direct-buy label and regular
                        // price. The text uses the color_FF1557 resource, the same one the on-sale
                        // state uses.
                        tv_tip.setText("直接购");
                        tv_price.setText(item.getPrice());
                        time.setVisibility(View.GONE);
                        tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                        tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                    } else {
                        // The on-sale colors are applied before the inner branch, so the countdown
                        // and sold-out outcomes look the same apart from their text.
                        tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                        tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        //处于可以购买的状态中
                        if ((1 == item.getPindanopen()) && (2 == item.getPindanmaxtype()) || item.getBuyremindernum() > 0) {
                            //可以拼单
                            time.setTimes(appDate.getTime()-nowDate.getTime());
                            // Same precedence as the type 3 check. With pindanopen already 1, this
                            // is true when pindanmaxtype is 2 or any reminders exist, and the
                            // countdown targets the close Date.
                            if (!time.isRun()) {
                                time.start();
                            }
                            //倒计时
                            status_layout.setText("倒计时");
                            tv_price.setText(item.getPindanprice());
                            tv_tip.setText("拼单价");
                            time.setVisibility(View.VISIBLE);
                        } else {
                            //不能拼单   直接购买
                            tv_price.setText(item.getPrice());
                            tv_tip.setText("直接购");
                            status_layout.setText("已售罄");
                            time.setVisibility(View.GONE);
                        }
                    }
                    // The price block is shown for every unpurchased group-buy state, whichever
                    // time branch ran.
                    llPrice.setVisibility(View.VISIBLE);
                }
            } else {
                // Without group buy, the regular price and flash-sale label are set before the
                // purchased check, as in type 3.
                tv_price.setText(item.getPrice());
                tv_tip.setText("抢购价");
                if (1 == item.getIslook() || 5 == item.getPindanstatus()) {
                    //已购买
                    time.setVisibility(View.GONE);
                    // Purchased rows hide the price block and show the study button.
                    status_layout.setText("已购买");
                    status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                    tvStudy.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.GONE);
                } else {
                    if (time_millis < dateTime) {
                        // Countdown to the start, with green text through the color_2FB581
                        // resource and the bg_acction_5 label background.
                        time.setTimes(beginDate.getTime()-nowDate.getTime());
                        if (!time.isRun()) {
                            time.start();
                        }
                        time.setVisibility(View.VISIBLE);
                        status_layout.setText("距离开始");
                        tv_tip.setBackgroundResource(R.drawable.bg_acction_5);
                        tv_price.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        time.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                    } else if (time_millis > endTime) {
                        // An ended flash sale greys the price, tag and status with the
                        // color_A7A7A7 resource and the bg_over_5 background.
                        status_layout.setText("抢购结束");
                        time.setVisibility(View.GONE);
                        tv_tip.setBackgroundResource(R.drawable.bg_over_5);
                        tv_price.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                        tvTag.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                    } else {
                        //处于可以购买的状态
                        if ((1 == item.getPindanopen()) && (2 == item.getPindanmaxtype()) || item.getBuyremindernum() > 0) {
                            // pindanopen is not 1 here, so only buyremindernum > 0 selects this
                            // countdown to the close Date. Its colors match the type 2 group-buy
                            // on-sale state.
                            time.setTimes(appDate.getTime()-nowDate.getTime());
                            if (!time.isRun()) {
                                time.start();
                            }
                            status_layout.setText("倒计时");
                            time.setVisibility(View.VISIBLE);
                            tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            tvTag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        } else {
                            //不能拼单   抢购结束
                            status_layout.setText("已售罄");
                            // The sold-out state reuses the ended styling but keeps the flash-sale
                            // label and price set earlier.
                            time.setVisibility(View.GONE);
                            tv_tip.setBackgroundResource(R.drawable.bg_over_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                            tvTag.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                        }
                    }
                    // Every unpurchased non-group-buy state ends with the study button hidden and
                    // the price block shown.
                    tvStudy.setVisibility(View.GONE);
                    llPrice.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
