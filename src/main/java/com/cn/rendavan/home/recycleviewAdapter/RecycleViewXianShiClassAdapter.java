/*
 * Binds one limited-time class card from a GetIndexRecommendContentBean list item: the title and
 * image, then a countdown view, a status label, an ended label and a background. These last four
 * are picked from the item's start and close times and its group-buy settings. The current instant
 * is read once and used both to choose the phase and to compute the countdowns to start and close.
 * pindanopen 0 shows the flash-sale price, and pindanopen 1 shows the group-buy price and branches
 * on three pairs of pindantimetype and pindanmaxtype. For other values of these fields, the method
 * changes only the title and image, plus the price and tip when pindanopen is 1.
 */
package com.cn.rendavan.home.recycleviewAdapter;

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
import com.cn.rendavan.views.TimerTextBaiseView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecycleViewXianShiClassAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {


    public RecycleViewXianShiClassAdapter(Context context) {
        super(R.layout.item_home_xianshi_class);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        LinearLayout background = viewHolder.getView(R.id.ll_bg);

        TimerTextBaiseView time = viewHolder.getView(R.id.time);

        TextView textView = viewHolder.getView(R.id.timestop);

        TextView statud_layout = viewHolder.getView(R.id.status_layout);

        TextView tv_price = viewHolder.getView(R.id.tv_price);

        TextView tv_tip = viewHolder.getView(R.id.tv_tip);

        TextView tv_title = viewHolder.getView(R.id.tv_title);

        ImageView iv_class = viewHolder.getView(R.id.iv_class);

        tv_title.setText(item.getName());

        // lodingimage is passed as the third argument to GlideUtil.showRectCrop.
        GlideUtil.showRectCrop(item.getImage(),iv_class,R.mipmap.lodingimage);

        Date date1 = new Date();

        long curDate = date1.getTime();

        long startDate = Long.parseLong(item.getTime()) * 1000;

        long endDate = Long.parseLong(item.getClosetime()) * 1000;

        //抢购售卖数量
        int qianggouNum = item.getQianggoubuynum();
        //是否开启拼单免费学
        int pidangopen = item.getPindanopen();
        //拼单售卖数量
        int pidanNum = item.getBuynum();

        //拼单时效性
        int pidanshixiao = item.getPindantimetype();
        //拼单名额限制类型
        int pidanminetype = item.getPindanmaxtype();
        //已拼单人数
        int yijunpdnum = item.getPindanbuynum();
        //最大拼单人数
        int maxpdnum = item.getPindanmaxnum();

        // Start and close are formatted and parsed back to Dates with this pattern. A parse
        // failure prints the trace and leaves the Date null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        String start = PolyvTimeUtils.parseDateTime(startDate);

        String end = PolyvTimeUtils.parseDateTime(endDate);

        Date beginDate = null;

        Date overDate = null;
        try {
            beginDate = sdf.parse(start);
            overDate = sdf.parse(end);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These are the milliseconds until start and until close, and both are negative once those
        // moments pass. startTiem is only given to the timer while the start is still ahead; for
        // example, a start 90 seconds ahead gives 90,000.
        long startTiem = beginDate.getTime() - date1.getTime();

        long endTime = overDate.getTime() - date1.getTime();

        if (0 == pidangopen){//拼单未开启
            tv_price.setText(item.getPrice());

            tv_tip.setText("抢购价");

            // Strictly before start, the card shows a countdown to start on the not-started
            // background. After close, the countdown and status are hidden and the ended label is
            // shown. Otherwise it counts down to close.
            if (startDate > curDate){

                time.setVisibility(View.VISIBLE);
                statud_layout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);

                background.setBackgroundResource(R.drawable.bg_nostart_5);

                time.setTimes(startTiem);
                // The timer is started only when it is not running, so rebinding just sets the new
                // remaining time.
                if (!time.isRun()){

                    time.start();

                }
                statud_layout.setText("距离开始");
            }else if (endDate < curDate){

                time.setVisibility(View.GONE);

                statud_layout.setVisibility(View.GONE);

                textView.setVisibility(View.VISIBLE);

                background.setBackgroundResource(R.drawable.bg_xianshi_5);
            }else {

                time.setVisibility(View.VISIBLE);

                statud_layout.setVisibility(View.VISIBLE);

                textView.setVisibility(View.GONE);

                background.setBackgroundResource(R.drawable.bg_xianshi_5);

                // In the active phase the label reads 已售罄 once qianggoubuynum reaches buynum (for
                // example, 50 of 50), while the countdown keeps running to close.
                if (qianggouNum >= pidanNum){
                    statud_layout.setText("已售罄");
                }else {
                    statud_layout.setText("距离结束");
                }

                time.setTimes(endTime);
                if (!time.isRun()){
                    time.start();
                }
            }

        }else if (1 == pidangopen){//拼单开启了
            tv_price.setText(item.getPindanprice());
            tv_tip.setText("拼单价");
            //表示时间段拼
            if (pidanshixiao == 1 && pidanminetype == 1 ){
                if (startDate > curDate){

                    time.setVisibility(View.VISIBLE);
                    statud_layout.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);

                    background.setBackgroundResource(R.drawable.bg_nostart_5);

                    time.setTimes(startTiem);
                    if (!time.isRun()){
                        time.start();
                    }
                    statud_layout.setText("距离开始");
                }else if (endDate < curDate){
                    time.setVisibility(View.GONE);

                    statud_layout.setVisibility(View.GONE);

                    textView.setVisibility(View.VISIBLE);

                    background.setBackgroundResource(R.drawable.bg_xianshi_5);

                    statud_layout.setText("已结束");
                }else {
                    time.setVisibility(View.VISIBLE);

                    statud_layout.setVisibility(View.VISIBLE);

                    textView.setVisibility(View.GONE);

                    background.setBackgroundResource(R.drawable.bg_xianshi_5);

                    if (yijunpdnum >= maxpdnum){
                        statud_layout.setText("已售罄");
                    }else {
                        statud_layout.setText("距离结束");
                    }

                    time.setTimes(endTime);
                    if (!time.isRun()){
                        time.start();
                    }
                }
            }else if (pidanshixiao == 1 && pidanminetype == 2){//表示时间段拼 名额限制
                // Timetype 1 with maxtype 2 has the same phases with no sold-out check, so the
                // active phase always reads 距离结束.
                if (startDate > curDate){
                    time.setVisibility(View.VISIBLE);
                    statud_layout.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    time.setTimes(startTiem);
                    if (!time.isRun()){
                        time.start();
                    }
                    background.setBackgroundResource(R.drawable.bg_nostart_5);
                    statud_layout.setText("距离开始");
                }else if (endDate < curDate){
                    time.setVisibility(View.GONE);
                    statud_layout.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    background.setBackgroundResource(R.drawable.bg_xianshi_5);
                }else {
                    time.setVisibility(View.VISIBLE);
                    statud_layout.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    background.setBackgroundResource(R.drawable.bg_xianshi_5);
                    statud_layout.setText("距离结束");
                    time.setTimes(endTime);
                    if (!time.isRun()){
                        time.start();
                    }
                }
            }else if (pidanshixiao == 2 && pidanminetype == 1){//无时间限制名额限制到人满
                // Timetype 2 with maxtype 1 skips the phase check. It always shows the active
                // background and counts down to the close time, and the label turns to 已售罄 when
                // pindanbuynum reaches pindanmaxnum (for example, 10 of 10).
                time.setVisibility(View.VISIBLE);
                statud_layout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                background.setBackgroundResource(R.drawable.bg_xianshi_5);
                time.setTimes(endTime);
                if (!time.isRun()){
                    time.start();
                }
                if (yijunpdnum >= maxpdnum){
                    statud_layout.setText("已售罄");
                }else {
                    statud_layout.setText("距离结束");
                }
            }
        }
    }

}
