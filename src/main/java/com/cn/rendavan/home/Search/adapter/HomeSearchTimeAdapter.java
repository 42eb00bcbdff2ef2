/*
 * Binds one scheduled-class row of the home search results. Each row shows prices, a rounded
 * cover, a highlighted title, the start date, the lesson count and a countdown timer. convert sets
 * the sale window from the item's start and close times in seconds. It then takes one of two
 * branches on pindanopen, group buy or not. Inside each branch, purchase status and the current
 * time against the window choose the button text, the price box and the countdown target. The
 * timer view keeps running between binds, so it is started only when it is not already running.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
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
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.views.TimerTextBaiseView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeSearchTimeAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    String etString;
    public HomeSearchTimeAdapter(Context context, String etString) {
        super(R.layout.item_class_time);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        ImageView icon = helper.getView(R.id.indexBlock_blockPic);
        TimerTextBaiseView timer1 = (TimerTextBaiseView)helper.getView(R.id.time);
        TextView date = helper.getView(R.id.date);
        TextView zongtime = helper.getView(R.id.zongtime);
        TextView name = helper.getView(R.id.name);
        TextView tvOver = helper.getView(R.id.tvOver);
        TextView jiage = helper.getView(R.id.jiage);
        TextView yuanjia = helper.getView(R.id.yuanjia);
        RelativeLayout rlPrice = helper.getView(R.id.rlPrice);
        LinearLayout llTime = helper.getView(R.id.llTime);
        LinearLayout llPrice = helper.getView(R.id.llPrice);
        TextView btnAction = helper.getView(R.id.actionbtm);
        TextView status = helper.getView(R.id.status_layout);
        TextView tvOpenPrice = helper.getView(R.id.tvOpenPrice);

        // The current price and the group opening price are both set on every bind. Which of them
        // is visible depends on the branches further down.
        jiage.setText("¥" + item.getPrice());
        tvOpenPrice.setText("¥" + item.getPindanprice());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lodingimage);
        // The cover is loaded with four-pixel rounded corners.
        RequestOptions req= RequestOptions.bitmapTransform(new RoundedCorners(4));
        Glide.with(context).load(item.getImage()).apply(req).into(icon);
        putstrHtml(name, etString , item.getName());
        // kktime is in seconds and is multiplied by 1000 because parseDate2 takes milliseconds.
        date.setText("开班时间:" + PolyvTimeUtils.parseDate2(Long.parseLong(item.getKktime()) * 1000));
        zongtime.setText("总课时:" + item.getVideotime() + "节");
        yuanjia.setText("原价¥" +  item.getOriginalprice());
        // The strike-through flag is OR-ed into the existing paint flags, so the view's other
        // paint flags are kept.
        yuanjia.getPaint().setFlags(yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both window bounds arrive as seconds strings and are scaled to milliseconds before
        // comparison with currentTimeMillis. For example, 90 becomes 90000.
        long beginShijian = Long.parseLong(item.getTime()) * 1000;
        long dis = System.currentTimeMillis(); // 当前时间
        long endShijian = Long.parseLong(item.getClosetime()) * 1000;
        // The bounds are formatted by parseDateTime and parsed back with this pattern. Each
        // countdown length is then the parsed bound minus the current Date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date curDate = new Date();
        String Nowstr = PolyvTimeUtils.parseDateTime(beginShijian);
        String endstr = PolyvTimeUtils.parseDateTime(endShijian);
        Date Nowtme = null;
        Date EndTiem = null;
        try {
            Nowtme = simpleDateFormat.parse(Nowstr);
            EndTiem = simpleDateFormat.parse(endstr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Group-buy branch: the normal price is shown in black, and the opening price box carries
        // the sale.
        if (1 == item.getPindanopen()) {
            //是拼单课程
            jiage.setTextColor(context.getResources().getColor(R.color.top_text_color_black));
            // A bought item, or a group order with status 5, shows only the "进入学习" button. The
            // timer and price rows are hidden.
            if (1 == item.getIsbuy() || 5 == item.getPindanstatus()) {
                //已购买或者已完成
                btnAction.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);
                btnAction.setText("进入学习");
                btnAction.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
                tvOver.setVisibility(View.GONE);
            } else {
                //未购买且未完成
                llTime.setVisibility(View.VISIBLE);
                // Before the start time, the timer counts down to the start. The opening price
                // appears in green on the green box, and the button is hidden.
                if (dis < beginShijian) {
                    //在开始时间之前
                    timer1.setTimes(Nowtme.getTime() - curDate.getTime());
                    // The timer is started only when it is not already running, so rebinding a row
                    // does not start it a second time.
                    if(!timer1.isRun()){
                        timer1.start();
                    }
                    btnAction.setVisibility(View.GONE);
                    timer1.setVisibility(View.VISIBLE);
                    //开团价和原价
                    rlPrice.setVisibility(View.VISIBLE);
                    status.setText("距离开始");
                    tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_05C07C));
                    rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_gree));
                    tvOver.setVisibility(View.GONE);
                } else if (dis > endShijian) {
                    btnAction.setVisibility(View.VISIBLE);
                    timer1.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.VISIBLE);
                    rlPrice.setVisibility(View.GONE);
                    status.setText("距离结束");
                    btnAction.setText("直接购买");
                    tvOver.setVisibility(View.VISIBLE);
                    tvOver.setText("拼单已结束");
                    btnAction.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                    timer1.setText("00 天 00 时 00 分 00 秒");
                    timer1.setonrun("00 天 00 时 00 分 00 秒");
                } else {
                    // && binds tighter than ||. Since pindanopen is 1 here, the row is in progress
                    // when pindanmaxtype is 2 or when buyremindernum is above zero. In progress
                    // means counting down to the close with the red opening price. Otherwise the
                    // row is shown as sold out.
                    if (item.getPindanopen() == 1 && item.getPindanmaxtype() == 2 || item.getBuyremindernum() > 0) {
                        //进入进行中的状态,开团价
                        btnAction.setVisibility(View.GONE);
                        rlPrice.setVisibility(View.VISIBLE);
                        tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                        rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_price));
                        timer1.setTimes(EndTiem.getTime() - curDate.getTime());
                        if (!timer1.isRun()) {
                            timer1.start();
                        }
                        status.setText("距离结束");
                        timer1.setVisibility(View.VISIBLE);
                        tvOver.setVisibility(View.GONE);
                    } else {
                        //已经售罄
                        timer1.setVisibility(View.GONE);
                        btnAction.setVisibility(View.VISIBLE);
                        rlPrice.setVisibility(View.GONE);
                        btnAction.setText("直接购买");
                        tvOver.setVisibility(View.VISIBLE);
                        tvOver.setText("拼单已售罄");
                        btnAction.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                    }
                }
                // The price row is shown for every not-bought state, after whichever time branch
                // ran.
                llPrice.setVisibility(View.VISIBLE);
            }
        } else {
            //非拼单课程
            tvOver.setVisibility(View.GONE);
            jiage.setTextColor(context.getResources().getColor(R.color.color_FF0000));
            // Non-group branch: the red normal price is the only price, and the opening price box
            // is always hidden.
            if (1 == item.getIsbuy() || 5 == item.getPindanstatus()) {
                //已购买或者已完成
                llTime.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText("进入学习");
                btnAction.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
            } else {
                // For an item that is not bought, the time row, price row and action button are
                // all shown. The time branches below only change the text, the background and the
                // timer.
                llTime.setVisibility(View.VISIBLE);
                rlPrice.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                btnAction.setVisibility(View.VISIBLE);
                //未购买且未完成
                if (dis < beginShijian) {
                    //在开始时间之前
                    timer1.setTimes(Nowtme.getTime() - curDate.getTime());
                    // Before the start, the countdown runs to the start and the button reads
                    // "去看看".
                    if(!timer1.isRun()){
                        timer1.start();
                    }
                    timer1.setVisibility(View.VISIBLE);
                    btnAction.setText("去看看");
                    btnAction.setBackground(context.getResources().getDrawable(R.drawable.bg_acction_5));
                    status.setText("距离开始");
                } else if (dis > endShijian) {
                    status.setText("距离结束");
                    //已经结束
                    timer1.setVisibility(View.VISIBLE);
                    timer1.setText("00 天 00 时 00 分 00 秒");
                    timer1.setonrun("00 天 00 时 00 分 00 秒");
                    btnAction.setText("已结束");
                    btnAction.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                } else {
                    // pindanopen is not 1 in this branch, so only a buyremindernum above zero
                    // selects the "去抢购" state with a countdown to the close.
                    if (item.getPindanopen() == 1 && item.getPindanmaxtype() == 2 || item.getBuyremindernum() > 0) {
                        //进入进行中的状态,马上开抢
                        btnAction.setText("去抢购");
                        btnAction.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
                        timer1.setTimes(EndTiem.getTime() - curDate.getTime());
                        if(!timer1.isRun()){
                            timer1.start();
                        }
                        status.setText("距离结束");
                        timer1.setVisibility(View.VISIBLE);
                    } else {
                        //已经售罄
                        timer1.setVisibility(View.GONE);
                        // The sold-out state clears the status label and hides the timer. The rest
                        // of the row stays visible and shows "已售罄".
                        status.setText("");
                        btnAction.setText("已售罄");
                        btnAction.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
                    }
                }
            }
        }
    }
    /**
     * An empty term shows the name as plain text. Otherwise every exact, case-sensitive match is
     * wrapped in a coloured span and rendered through Html.fromHtml.
     */
    private void putstrHtml(TextView textView, String str , String allStr) {
        if (TextUtils.isEmpty(str)) {
            textView.setText(allStr);
        } else {
            String content = "<span style=\"color: #FF7E61;\">"+str+"</span>";
            String ntitle = allStr;
            ntitle = ntitle.replace(str, content);
            textView.setText(Html.fromHtml(ntitle));
        }
    }
}
