/*
 * Binds one timed-sale course card: the original price struck through, lesson count, name, price,
 * a rounded-corner image, opening date and purchase progress. It then picks one of three phases by
 * comparing the current time with the item's start and close times, which come in seconds and are
 * scaled to milliseconds. Each phase sets the countdown view, progress bar colors, action button,
 * card border and fill, and the slot text. After that, for items with group buying open
 * (pindanopen 1), a second block may replace the button text and background from pindanstatus and
 * hide the card. That block must stay after the phase block for its values to win.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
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
import com.cn.rendavan.views.ZzHorizontalProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecycleViewTimeAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    public RecycleViewTimeAdapter(Context context) {
        super(R.layout.item_time_class);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {


        ImageView bg = helper.getView(R.id.indexBlock_blockPic);
        TextView yuan = helper.getView(R.id.yuanjia);
        TextView date = helper.getView(R.id.date);
        TextView zongtieme = helper.getView(R.id.zongtime);
        ZzHorizontalProgressBar pb = helper.getView(R.id.pb);
        TextView btm = helper.getView(R.id.percent);
        TextView timestop = helper.getView(R.id.timestop);
        TextView shengyu = helper.getView(R.id.shengyu);
        TextView acitonBtm = helper.getView(R.id.actionbtm);
        TextView layout = helper.getView(R.id.status_layout);
        TimerTextBaiseView   tb = helper.getView(R.id.time);
        RelativeLayout ks =helper.getView(R.id.waimianlkuang);
        //设置虚线价格
        yuan.setText(item.getOriginalprice());
        //虚线
        yuan.getPaint().setFlags(yuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //设置课时
        zongtieme.setText(item.getVideotime()+"节");

        //设置名称
        helper.setText(R.id.name, item.getName());
        //设置价格
        helper.setText(R.id.jiage,"¥"+item.getPrice());

        //设置图片
        RequestOptions options = new RequestOptions()
                .centerCrop()//中心点缩放
                .placeholder(R.drawable.lodingimage);
        // Only options2, four-pixel rounded corners, is applied to the image request below.
        RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(4));
        Glide.with(context).load(item.getImage()).apply(options2).into(bg);
        //设置日期
        date.setText( PolyvTimeUtils.parseDate2(Long.parseLong(item.getKktime()) * 1000));
        //设置百分比
        btm.setText(item.getBuyprogess() + "%");
        //设置进度条
        pb.setProgress(item.getBuyprogess());
        //开始时间戳
        Long time = Long.parseLong(item.getTime()) * 1000;
        //当前时间戳
        long dateTime = System.currentTimeMillis();
        //结束时间戳
        Long closetime = Long.parseLong(item.getClosetime()) * 1000;

        // Start and close times are formatted to strings and parsed back with this pattern to get
        // Date objects. If parsing throws, the trace is printed and the Date stays null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date curDate = new Date();
        String start = PolyvTimeUtils.parseDateTime(time);
        String end = PolyvTimeUtils.parseDateTime(closetime);
        Date beginDate = null;
        Date overDate = null;
        try {
            beginDate = sdf.parse(start);
            overDate = sdf.parse(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Strictly before the start time, the countdown is the time left until start; for example,
        // a start one hour ahead gives setTimes about 3,600,000 ms. A moment equal to the start or
        // close time falls through to the active branch.
        if (dateTime < time) {
            tb.setTimes(beginDate.getTime() - curDate.getTime());
            // The timer is started only if it is not already running, so rebinding the same view
            // only calls setTimes again.
            if (!tb.isRun()) {
                tb.start();
            }
            pb.setBgColor(context.getResources().getColor(R.color.kaiqiangbg));
            pb.setProgressColor(context.getResources().getColor(R.color.kaiqiangbg));
            acitonBtm.setText("开抢提醒");
            layout.setText("距离开始");
            acitonBtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
            // mutate() gives this card's background its own drawable state, so changing its stroke
            // and fill does not alter other views sharing the same drawable. The cast requires the
            // card background to be a GradientDrawable.
            GradientDrawable ziti = (GradientDrawable)ks.getBackground().mutate();
            ziti.setStroke(1  , context.getResources().getColor(R.color.kaiqiang));
            ziti.setColor(context.getResources().getColor(R.color.kaiqiangpr));
            btm.setVisibility(View.INVISIBLE);
            shengyu.setText("共"+item.getBuyremindernum()+"个名额");
            shengyu.setTextColor(context.getResources().getColor(R.color.kaiqiang));
        } else if (dateTime > closetime) {
            btm.setVisibility(View.VISIBLE);
            pb.setBgColor(context.getResources().getColor(R.color.silver));
            pb.setProgressColor(context.getResources().getColor(R.color.gray_aa));
            acitonBtm.setText("活动结束");
            layout.setText("距离结束");
            acitonBtm.setBackground(context.getResources().getDrawable(R.drawable.shoujin));
            tb.setText("00 天 00 时 00 分 00 秒");
            tb.setonrun("00 天 00 时 00 分 00 秒");
            GradientDrawable ziti = (GradientDrawable)ks.getBackground().mutate();
            ziti.setStroke(1  , context.getResources().getColor(R.color.gray_aa));
            ziti.setColor(context.getResources().getColor(R.color.white));
            shengyu.setText("剩余"+item.getBuyremindernum()+"个名额");
            shengyu.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            btm.setVisibility(View.VISIBLE);
            // In the active phase the countdown runs to the close time.
            tb.setTimes(overDate.getTime() - curDate.getTime());
            if (!tb.isRun()) {
                tb.start();
            }
            pb.setBgColor(context.getResources().getColor(R.color.bgcolor));
            pb.setProgressColor(context.getResources().getColor(R.color.prcolor));
            layout.setText("距离结束");
            acitonBtm.setText("马上抢购");
            //剩余名额
            shengyu.setVisibility(View.VISIBLE);
            shengyu.setTextColor(context.getResources().getColor(R.color.white));
            acitonBtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
            GradientDrawable ziti = (GradientDrawable)ks.getBackground().mutate();
            ziti.setStroke(1  , context.getResources().getColor(R.color.red));
            ziti.setColor(context.getResources().getColor(R.color.bgcolor));

            // With group buying open, the button shows the original price plus the group-buy
            // label. Otherwise pindanopen is not 1, so the button reads 马上抢购 when buyremindernum
            // is above zero and 已售罄 when it is zero or less.
            if (1== item.getPindanopen()){//开启了拼单

                acitonBtm.setText("¥"+item.getOriginalprice()+"拼单");
            }else{
                if ((item.getPindanopen()==1&&item.getPindanmaxtype()==2)||item.getBuyremindernum()>0){//表示限制了名额
                    acitonBtm.setText("马上抢购");
                }else{
                    acitonBtm.setText("已售罄");
                }
            }
            shengyu.setText("剩余"+item.getBuyremindernum()+"个名额");

        }

        // The card is reset to visible on every bind because the block below can hide it, and a
        // recycled view would otherwise stay hidden.
        ks.setVisibility(View.VISIBLE);
        // This runs for every phase, including ended, and overrides the button set above.
        // pindanstatus 3 or 4 gives 直接购买. Statuses 5 to 7 give 进入学习 and hide the card when
        // pindanmaxtype is 1. Any other status gives 进入学习 only when islook is 1, and otherwise
        // leaves the phase's button as it was.
        if (1== item.getPindanopen()){
            if ((3==item.getPindanstatus()||4==item.getPindanstatus())){
                acitonBtm.setText("直接购买");
                acitonBtm.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
            }else {
                if ((5==item.getPindanstatus()||6==item.getPindanstatus()||7==item.getPindanstatus())){
                    acitonBtm.setText("进入学习");
                    acitonBtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
                    if (1==item.getPindanmaxtype()){

                        ks.setVisibility(View.GONE);
                    }else{
                        ks.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (1==item.getIslook()){
                        acitonBtm.setText("进入学习");
                        acitonBtm.setBackground(context.getResources().getDrawable(R.drawable.tixingkaiqiang));
                    }
                }
            }
        }
    }

}
