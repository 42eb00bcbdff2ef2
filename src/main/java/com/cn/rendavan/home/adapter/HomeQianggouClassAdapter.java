/*
 * Binds each recommended-content list item to a card showing its name, cover image, a price, a
 * status label and an optional countdown, for a list driven by BaseQuickAdapter. The constructor's
 * type picks one of two visual styles: 3 recolors the whole card background per phase, and 2 keeps
 * a white card and recolors the price label, price, tag, timer and status text. Within a style,
 * the item's content type, pindan flag and purchase state, and the current time against the item's
 * start and end, pick the labels, the price and whether a TimerTextView counts down. Start and end
 * arrive as second-based strings and are used both for the phase tests and, after a round trip
 * through text, for the countdown lengths. No state is kept between bindings besides the two
 * constructor fields.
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
 * Items must supply start and end as numeric strings of seconds; every field is read afresh on
 * each bind and nothing per item is cached in the adapter.
 */
public class HomeQianggouClassAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {


    /**
     * Style selector read by convert: only 3 and 2 have branches, so any other value leaves a row
     * with just its title, image and, for content types other than 1, the tag text in tv_tip.
     */
    int type;
    /**
     * Used only to resolve color resources while binding.
     */
    Context context;

    /**
     * Every row inflates item_home_class; the style and context are fixed for the adapter's
     * lifetime.
     */
    public HomeQianggouClassAdapter(Context context, int type) {
        super(R.layout.item_home_class);
        this.context = context;

        this.type =type;
    }

    /**
     * Called for each row as it is bound, including when a recycled holder is reused, so it sets
     * views for this item. Branches nest as content type, then style type, then pindan open, then
     * purchased, then time phase (before start, after end, otherwise in window).
     */
    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {

        // All views are fetched up front because the branches below each touch a different subset
        // of them.
        LinearLayout llBg=helper.getView(R.id.ll_bg);
        TimerTextView time=helper.getView(R.id.time);
        TextView tv_tag=helper.getView(R.id.tvTag);
        TextView status_layout=helper.getView(R.id.status_layout);
        LastSpacingTextView tv_price=helper.getView(R.id.tv_price);
        TextView tv_tip=helper.getView(R.id.tv_tip);
        TextView tvStudy=helper.getView(R.id.tvStudy);
        LinearLayout llPrice=helper.getView(R.id.llPrice);
        TextView tv_title=helper.getView(R.id.tv_title);
        ImageView iv_class=helper.getView(R.id.iv_class);
        tv_title.setText( item.getName());

        // Cover image is loaded through GlideUtil with R.mipmap.lodingimage as the placeholder.
        GlideUtil.showRectCrop(item.getImage(),iv_class,R.mipmap.lodingimage);
        // The item gives seconds as a string; times 1000 puts it on the millisecond scale of
        // System.currentTimeMillis, e.g. "120" becomes 120000. A null or non-numeric string makes
        // Long.parseLong throw NumberFormatException out of convert.
        long starttime = Long.parseLong(item.getStarttime())*1000;
        // Read once so every phase test in this call compares against the same instant.
        long nowtime = System.currentTimeMillis();
        long endtime = Long.parseLong(item.getEndtime())*1000;
        SimpleDateFormat format=null;
        Date time1=null,time2=null;
         // The parse below only succeeds if PolyvTimeUtils.parseDateTime returns text in this
         // pattern.
         format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Reference instant for the countdown lengths; it is taken just after nowtime, so it can
        // be a few milliseconds later.
        Date first = new Date();
        // Start and end are turned into text and parsed back into Date objects, and every
        // countdown is computed from these parsed dates rather than from the raw millisecond
        // values, so any precision the text drops is also dropped from the countdown.
        String  stime= PolyvTimeUtils.parseDateTime(starttime);
        String etime= PolyvTimeUtils.parseDateTime(endtime);
        // If either parse fails the stack trace is printed and binding goes on, with time1 and/or
        // time2 left null.
        try {
             time1 = format.parse(stime);
             time2 = format.parse(etime);
        } catch (Exception e){
            e.printStackTrace();
        }

        // Content type 1 gets fixed label texts such as "拼单价" and "抢购价" in tv_tip; every other
        // content type shows the item's own tag there instead (see the else branch).
        if (1==item.getContenttype()){
            // Style 3: the phase is shown by swapping the whole card background (llBg), with white
            // timer and status text in all not-purchased cases.
            if (3==type){
                // Pindan open: the pindan price is shown before start and inside the window, and
                // the ordinary price once the window has ended or sold out.
                if (1==item.getPindanopen()){
                    // Purchased means isbuy is 1 or pindanstatus is 5; either one hides the price
                    // row, shows tvStudy and starts no timer.
                    if (1==item.getIsbuy()||5==item.getPindanstatus()){
                        llBg.setBackgroundResource(R.drawable.bg_white5);
                        tv_tip.setTextColor(context.getResources().getColor(R.color.white));
                        // tv_title's color is set only here, in the other purchased style-3
                        // branches and at the top of style 2, so a style-3 row in another state
                        // keeps whatever color its holder last had.
                        tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
                        status_layout.setText("已购买");
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvStudy.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                    }else{
                        tv_tip.setText("拼单价");
                        tv_price.setText(item.getPindanprice());
                        // Before start: count down to the start. Example: a start 90 s after first
                        // gives setTimes(90000) and the "距离开始" status.
                        if (nowtime<starttime){
                            //距离开始
                            time.setTimes(time1.getTime()-first.getTime());
                            // start is called only when the timer reports it is not running, so a
                            // rebound holder whose timer is already going is just given the new
                            // length.
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("距离开始");
                            llBg.setBackgroundResource(R.drawable.bg_nostart_5);

                        }else if (nowtime>endtime){
                            //拼单结束
                            status_layout.setText("拼单结束");
                            // After end, strictly later than endtime: the timer is hidden and the
                            // ordinary price replaces the pindan price, labelled "直接购".
                            llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
                            time.setVisibility(View.GONE);
                            tv_price.setText(item.getPrice());
                            tv_tip.setText("直接购");

                        } else{
                            //拼单 接口返回  抢购倒计时
                            if (item.getPindanopen()==1&&item.getPindanmaxtype()==2||item.getBuyremindernum()>0){
                                //拼单 显示倒计时
                                time.setTimes(time2.getTime()-first.getTime());
                                // In window, which includes nowtime equal to start or end. The
                                // test above parses as (pindanopen==1 && pindanmaxtype==2) ||
                                // buyremindernum>0, because && binds tighter than ||, so
                                // pindanmaxtype 1 with buyremindernum 3 still counts down, here to
                                // the end time.
                                if (!time.isRun()){
                                    time.start();
                                }
                                status_layout.setText("倒计时");

                                tv_price.setText(item.getPindanprice());
                                tv_tip.setText("拼单价");

                                time.setVisibility(View.VISIBLE);
                            }else{

                                // Neither part of the test holds: the row shows "已售罄" with the
                                // ordinary price, "直接购" and no timer.
                                tv_price.setText(item.getPrice());
                                tv_tip.setText("直接购");
                                //已卖罄
                                status_layout.setText("已售罄");
                                time.setVisibility(View.GONE);
                            }
                            // Both in-window outcomes share this background, the same one used
                            // after the pindan has ended.
                            llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
                        }
                        // Runs after all three phases of the not-purchased pindan case: white
                        // timer and status text, study button hidden, price row shown.
                        time.setTextColor(context.getResources().getColor(R.color.white));
                        status_layout.setTextColor(context.getResources().getColor(R.color.white));
                        tvStudy.setVisibility(View.GONE);
                        llPrice.setVisibility(View.VISIBLE);
                    }
                }else{
                    //抢购
                    tv_tip.setText("抢购价");
                    // Non-pindan sale: the ordinary price and "抢购价" are set before the purchase
                    // check, so they are also in the price row that the purchased case hides.
                    tv_price.setText(item.getPrice());
                    // Same purchased rule as above: isbuy 1 or pindanstatus 5.
                    if (1==item.getIsbuy()||5==item.getPindanstatus()){
                        //已购买
                        llBg.setBackgroundResource(R.drawable.bg_white5);
                        tv_tip.setTextColor(context.getResources().getColor(R.color.white));
                        tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
                        status_layout.setText("已购买");
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvStudy.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                    }else{
                        // Same three phases as the pindan branch, but the price is only switched
                        // in the sold-out case, and the ended state uses bg_end_5 instead of
                        // bg_xianshi_5.
                        if (nowtime<starttime){
                            //距离开始
                            time.setTimes(time1.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("距离开始");
                            llBg.setBackgroundResource(R.drawable.bg_nostart_5);

                        }else if (nowtime>endtime){
                            //抢购结束
                            status_layout.setText("抢购结束");
                            // A non-pindan sale that has ended keeps the "抢购价" label and the
                            // ordinary price set above.
                            llBg.setBackgroundResource(R.drawable.bg_end_5);
                            time.setVisibility(View.GONE);

                        } else{
                            //拼单 接口返回  抢购倒计时
                            if (item.getPindanopen()==1&&item.getPindanmaxtype()==2||item.getBuyremindernum()>0){
                                //拼单 显示倒计时
                                time.setTimes(time2.getTime()-first.getTime());
                                // Counts down to the end; the length is time2 minus first, e.g. an
                                // end 45 s after first gives 45000.
                                if (!time.isRun()){
                                    time.start();
                                }
                                time.setVisibility(View.VISIBLE);
                                status_layout.setText("倒计时");
                                llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
                            }else{
                                // The sold-out case here also uses bg_end_5 and relabels the
                                // ordinary price "直接购".
                                llBg.setBackgroundResource(R.drawable.bg_end_5);
                                tv_price.setText(item.getPrice());
                                tv_tip.setText("直接购");
                                //已卖罄
                                status_layout.setText("已售罄");
                                time.setVisibility(View.GONE);
                            }
                        }
                        // Shared tail for every not-purchased non-pindan phase in style 3.
                        time.setTextColor(context.getResources().getColor(R.color.white));
                        status_layout.setTextColor(context.getResources().getColor(R.color.white));
                        tvStudy.setVisibility(View.GONE);
                        llPrice.setVisibility(View.VISIBLE);
                    }
                }
            }else if (2==type){
                // Style 2: the card stays white with dark title text, and the phase is shown by
                // tv_tip's background and the colors of price, tag, timer and status: color_2FB581
                // before start, color_FF1557 in window or after a pindan ends, color_A7A7A7 once a
                // non-pindan sale ends or sells out.
                llBg.setBackgroundResource(R.drawable.bg_white5);
                tv_tip.setTextColor(context.getResources().getColor(R.color.white));
                tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
                // Pindan open in style 2 follows the same phase rules as in style 3.
                if (1==item.getPindanopen()){
                    //拼单时间
                    if (1==item.getIsbuy()||5==item.getPindanstatus()){
                        //已购买
                        time.setVisibility(View.GONE);
                        // Purchased in style 2 hides the timer here, which the style-3 purchased
                        // branches do not do.
                        status_layout.setText("已购买");
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvStudy.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                    }else{
                        // The study button is hidden once here, before the phase test, for all
                        // three phases.
                        tvStudy.setVisibility(View.GONE);

                        // Before start, the pindan price and "拼单价" label are set together with the
                        // green color set.
                        if (nowtime<starttime){
                            //距离开始
                            time.setTimes(time1.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("距离开始");
                            tv_tip.setText("拼单价");
                            tv_price.setText(item.getPindanprice());
                            tv_tip.setBackgroundResource(R.drawable.bg_acction_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            time.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        }else if (nowtime>endtime){
                            //拼单结束
                            status_layout.setText("拼单结束");
                            // After end, the row falls back to the ordinary price labelled "直接购",
                            // shown in color_FF1557 rather than grey.
                            tv_tip.setText("直接购");
                            tv_price.setText(item.getPrice());
                            time.setVisibility(View.GONE);
                            tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        } else{
                            // Colors are set before the inner test, so both in-window outcomes,
                            // countdown and sold out, get color_FF1557.
                            tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            //拼单 接口返回  抢购倒计时
                            if (item.getPindanopen()==1&&item.getPindanmaxtype()==2||item.getBuyremindernum()>0){
                                //拼单 显示倒计时
                                time.setTimes(time2.getTime()-first.getTime());
                                if (!time.isRun()){
                                    time.start();
                                }
                                status_layout.setText("倒计时");

                                tv_price.setText(item.getPindanprice());
                                tv_tip.setText("拼单价");
                                time.setVisibility(View.VISIBLE);
                            }else{
                                // Sold out in style 2 pindan: the ordinary price with "直接购" and no
                                // timer.
                                tv_price.setText(item.getPrice());
                                tv_tip.setText("直接购");
                                //已卖罄
                                status_layout.setText("已售罄");
                                time.setVisibility(View.GONE);
                            }
                        }
                        // The price row is shown for every not-purchased pindan phase.
                        llPrice.setVisibility(View.VISIBLE);
                    }
                }else{
                    //抢购
                    tv_price.setText(item.getPrice());
                    // Non-pindan style 2: the ordinary price and "抢购价" are set first, and the
                    // purchased branch only changes status and visibility.
                    tv_tip.setText("抢购价");
                    // Purchased here leaves the timer's visibility as the holder last had it.
                    if (1==item.getIsbuy()||5==item.getPindanstatus()){
                        //已购买
                        status_layout.setText("已购买");
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvStudy.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                    }else{
                        // Before start: green set and a countdown to the start.
                        if (nowtime<starttime){
                            //距离开始
                            time.setTimes(time1.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("距离开始");
                            tv_tip.setBackgroundResource(R.drawable.bg_acction_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            time.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        }else if (nowtime>endtime){
                            //抢购结束
                            status_layout.setText("抢购结束");
                            time.setVisibility(View.GONE);
                            // An ended non-pindan sale greys out with bg_over_5 and color_A7A7A7;
                            // the ordinary price stays as set above.
                            tv_tip.setBackgroundResource(R.drawable.bg_over_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                        } else{
                            //拼单 接口返回  抢购倒计时
                            if (item.getPindanopen()==1&&item.getPindanmaxtype()==2||item.getBuyremindernum()>0){

                                //拼单 显示倒计时
                                time.setTimes(time2.getTime()-first.getTime());
                                if (!time.isRun()){
                                    time.start();
                                }

                                status_layout.setText("倒计时");
                                time.setVisibility(View.VISIBLE);
                                // Countdown to the end with the red set, using the same && / ||
                                // grouping as the other in-window tests.
                                tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                                tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                                tv_tag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                                time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                                status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            }else{
                                //已卖罄
                                status_layout.setText("已售罄");
                                // Sold out uses the same grey look as the ended state.
                                time.setVisibility(View.GONE);
                                tv_tip.setBackgroundResource(R.drawable.bg_over_5);
                                tv_price.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                                tv_tag.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                                status_layout.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                            }
                        }
                        // Shared tail for every not-purchased non-pindan phase in style 2.
                        tvStudy.setVisibility(View.GONE);
                        llPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else{
            // Content types other than 1 label tv_tip with the item's tag, and no branch below
            // changes that text; they only set its color or background.
            tv_tip.setText(item.getTag());
            // Style 3 for these content types mirrors content type 1's style 3 backgrounds and
            // white text.
            if (3==type){
                // Pindan open: the pindan price before start and in window, the ordinary price
                // after end.
                if (1==item.getPindanopen()){
                    //拼单时间
                    if (1==item.getIsbuy()||5==item.getPindanstatus()){
                        //已购买
                        llBg.setBackgroundResource(R.drawable.bg_white5);
                        tv_tip.setTextColor(context.getResources().getColor(R.color.white));
                        tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
                        status_layout.setText("已购买");
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvStudy.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                    }else{
                        // Same phase order as above: before start, after end (strictly later),
                        // otherwise in window.
                        if (nowtime<starttime){
                            //距离开始
                            time.setTimes(time1.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("距离开始");
                            llBg.setBackgroundResource(R.drawable.bg_nostart_5);
                            // Only the price is set here, because tv_tip keeps the tag text.
                            tv_price.setText(item.getPindanprice());

                        }else if (nowtime>endtime){
                            //拼单结束
                            status_layout.setText("拼单结束");
                            // After end the timer is hidden and the ordinary price replaces the
                            // pindan price.
                            time.setVisibility(View.GONE);
                            llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
                            tv_price.setText(item.getPrice());
                        } else{
                            // Unlike content type 1, the in-window case has no pindanmaxtype or
                            // buyremindernum test: it always counts down to the end with the
                            // pindan price, so these content types never reach a sold-out state.
                            time.setTimes(time2.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }

                            status_layout.setText("倒计时");
                            tv_price.setText(item.getPindanprice());
                            time.setVisibility(View.VISIBLE);
                            llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
                        }
                        // White timer and status text, study button hidden and price row shown for
                        // every not-purchased phase.
                        time.setTextColor(context.getResources().getColor(R.color.white));
                        status_layout.setTextColor(context.getResources().getColor(R.color.white));
                        tvStudy.setVisibility(View.GONE);
                        llPrice.setVisibility(View.VISIBLE);
                    }
                }else{
                    //抢购
                    tv_price.setText(item.getPrice());
                    // Non-pindan style 3: the ordinary price is set once above, and the phases
                    // below change only the background, timer and status.
                    if (1==item.getIsbuy()||5==item.getPindanstatus()){
                        //已购买
                        status_layout.setText("已购买");
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvStudy.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                        // Purchased gets the white card and dark title, the same look as the other
                        // style-3 purchased branches.
                        llBg.setBackgroundResource(R.drawable.bg_white5);
                        tv_tip.setTextColor(context.getResources().getColor(R.color.white));
                        tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
                    }else{
                        // Before start counts down to the start on bg_nostart_5.
                        if (nowtime<starttime){
                            //距离开始
                            time.setTimes(time1.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("距离开始");
                            llBg.setBackgroundResource(R.drawable.bg_nostart_5);

                        }else if (nowtime>endtime){
                            //抢购结束
                            status_layout.setText("抢购结束");
                            time.setVisibility(View.GONE);
                            // An ended sale uses bg_end_5 with the timer hidden.
                            llBg.setBackgroundResource(R.drawable.bg_end_5);
                        } else{
                            // In window, including nowtime equal to start or end, the row always
                            // counts down to the end on bg_xianshi_5.
                            time.setTimes(time2.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("倒计时");
                            llBg.setBackgroundResource(R.drawable.bg_xianshi_5);
                        }
                        // Shared tail for every not-purchased non-pindan phase of these content
                        // types in style 3.
                        time.setTextColor(context.getResources().getColor(R.color.white));
                        status_layout.setTextColor(context.getResources().getColor(R.color.white));
                        tvStudy.setVisibility(View.GONE);
                        llPrice.setVisibility(View.VISIBLE);
                    }
                }
            }else if (2==type){
                // Style 2 for these content types uses the same white card, dark title and color
                // sets as content type 1's style 2, with the tag as the label text.
                llBg.setBackgroundResource(R.drawable.bg_white5);
                tv_tip.setTextColor(context.getResources().getColor(R.color.white));
                tv_title.setTextColor(context.getResources().getColor(R.color.color_323232));
                // Pindan open follows the same purchased test: isbuy 1 or pindanstatus 5.
                if (1==item.getPindanopen()){
                    //拼单时间
                    if (1==item.getIsbuy()||5==item.getPindanstatus()){
                        //已购买
                        time.setVisibility(View.GONE);
                        status_layout.setText("已购买");
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvStudy.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                    }else{
                        tvStudy.setVisibility(View.GONE);

                        // Before start: pindan price and countdown to the start in the green set.
                        if (nowtime<starttime){
                            //距离开始
                            time.setTimes(time1.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("距离开始");
                            // Only the price changes; tv_tip keeps the tag and gets the
                            // bg_acction_5 background.
                            tv_price.setText(item.getPindanprice());
                            tv_tip.setBackgroundResource(R.drawable.bg_acction_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            time.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        }else if (nowtime>endtime){
                            //拼单结束
                            status_layout.setText("拼单结束");
                            tv_price.setText(item.getPrice());
                            time.setVisibility(View.GONE);
                            // An ended pindan shows the ordinary price in color_FF1557, not grey.
                            tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        } else{
                            // In window, with no sold-out test here: always a countdown to the end
                            // with the pindan price in the red set.
                            time.setTimes(time2.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            status_layout.setText("倒计时");
                            tv_price.setText(item.getPindanprice());
                            time.setVisibility(View.VISIBLE);
                            tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        }
                        // The price row is shown for every not-purchased pindan phase.
                        llPrice.setVisibility(View.VISIBLE);
                    }
                }else{
                    //抢购
                    tv_price.setText(item.getPrice());
                    // Purchased hides the price row and shows the study button, leaving the
                    // timer's visibility unchanged.
                    if (1==item.getIsbuy()||5==item.getPindanstatus()){
                        //已购买
                        status_layout.setText("已购买");
                        status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        tvStudy.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                    }else{
                        // Before start: countdown to the start in the green set.
                        if (nowtime<starttime){
                            //距离开始
                            time.setTimes(time1.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            time.setVisibility(View.VISIBLE);
                            status_layout.setText("距离开始");
                            tv_tip.setBackgroundResource(R.drawable.bg_acction_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            time.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                        }else if (nowtime>endtime){
                            //抢购结束
                            status_layout.setText("抢购结束");
                            time.setVisibility(View.GONE);
                            // An ended non-pindan sale greys out with bg_over_5 and color_A7A7A7.
                            tv_tip.setBackgroundResource(R.drawable.bg_over_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                        } else{
                            // In window the row always counts down to the end in the red set; no
                            // sold-out state exists for these content types.
                            time.setTimes(time2.getTime()-first.getTime());
                            if (!time.isRun()){
                                time.start();
                            }
                            status_layout.setText("倒计时");
                            time.setVisibility(View.VISIBLE);
                            tv_tip.setBackgroundResource(R.drawable.bg_ff_5);
                            tv_price.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            tv_tag.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            time.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                            status_layout.setTextColor(context.getResources().getColor(R.color.color_FF1557));
                        }
                        // Shared tail for every not-purchased non-pindan phase of these content
                        // types in style 2.
                        tvStudy.setVisibility(View.GONE);
                        llPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
