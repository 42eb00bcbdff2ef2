/*
 * Shows a countdown in an inflated layout, refreshing the day/hour, hour, minute and second views
 * once a second from a CountDownTimer restarted by setTime. Each tick pads values below 10 with a
 * leading zero and sets both separators to ":". When the countdown ends, it calls the registered
 * stopListener. A listener must therefore be set through getStopListener before the time runs out,
 * or onFinish throws a NullPointerException.
 */
package com.cn.rendavan.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class CountTimerView extends LinearLayout {
    private Context context;
    private long time;
    private MyCount mc;
    private stopListener listener;
    private int hour_decade;
    private int hour_unit;
    private int min_decade;
    private int min_unit;
    private int sec_decade;
    private int sec_unit;
    private int days_decade;
    private int days_unit;
    private TextView tvHourDecade;
    private TextView tvHourUnit;
    private TextView tvMinUnit;
    private TextView tvSecUnit;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvMinDecade;
    private TextView tvSecDecade;
    public interface stopListener {
        void isStop();
    }

    public void getStopListener(CountTimerView.stopListener listener) {
        this.listener = listener;
    }

    public CountTimerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.count_down_timer, this);
        tvHourDecade = view.findViewById(R.id.tvHourDecade);
        tvHourUnit = view.findViewById(R.id.tvHourUnit);
        tvMinUnit = view.findViewById(R.id.tvMinUnit);
        tvSecUnit = view.findViewById(R.id.tvSecUnit);
        tvOne = view.findViewById(R.id.tvOne);
        tvTwo = view.findViewById(R.id.tvTwo);
        tvThree = view.findViewById(R.id.tvThree);

    }

    /**
     * Truncates to whole seconds, e.g. 90500 ms runs 90000 ms; cancelling the old timer first
     * stops two timers from writing to the same views.
     */
    public void setTime(long l) {
        time = l / 1000;
        if (mc != null) {
            mc.cancel();
        }
        mc = new MyCount(time * 1000L, 1000);
        mc.start();
    }

    private class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture 表示以「 豪秒」為單位
         *                       倒數的總數
         *                       例如 millisInFuture=1000
         *                       表示1秒
         * @param countDownInterval 表示間隔 「豪秒」
         *                          * 接收回調的時間間隔
         *                          * onTick(long l)
         *                          例如countDownInterval=1000
         *                          表示每1秒
         */

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // For l = 3,725,000 ms: 3725 s gives hours 1, minutes 2 and seconds 5.
            long hours = l / 1000 / 3600;
            long minutes = (l / 1000 - hours * 60 * 60) / 60;
            long seconds = l / 1000 - hours * 60 * 60 - minutes * 60;

            // hours / 24 is whole days and hours % 24 the hour within the day; minutes and seconds
            // are already below 60.
            hour_decade = (int) (hours / 24);
            hour_unit = (int) (hours % 24);
            min_decade = (int) (minutes / 60);
            min_unit = (int) (minutes % 60);
            sec_decade = (int) (seconds / 60);
            sec_unit = (int) (seconds % 60);
            int time = (int) (l / 1000);
            // At one day or more, the first view shows days instead of the tens of hours.
            if (time >= 24 * 60 * 60) {//超过24小时
                tvOne.setText(":");
                tvTwo.setText(":");
                int days = hour_decade;//天数
                days_decade = hour_decade / 24;
                days_unit = hour_decade % 24;
                // Hours after whole days, 0 to 23, so the % 60 below leaves it unchanged: 90,000 s
                // gives days 1 and itime 1, shown as "01", "01", "00", "00".
                int itime = (int) (hours - days * 24);
                hour_decade = itime / 24;
                hour_unit = itime % 60;

                // Padding gives two digits up to 99 days; 100 or more shows all its digits.
                if(days<10){
                    tvHourDecade.setText("0"+days);
                }else {
                    tvHourDecade.setText(days+"");
                }
                if (hour_unit<10){
                    tvHourUnit.setText("0"+hour_unit);
                }else {
                    tvHourUnit.setText(hour_unit+"");
                }
                if (min_unit<10){
                    tvMinUnit.setText("0"+min_unit);
                }else {
                    tvMinUnit.setText(min_unit+"");
                }
                if (sec_unit<10){
                    tvSecUnit.setText("0"+sec_unit);
                }else {
                    tvSecUnit.setText(sec_unit+"");
                }
            } else {
                    tvOne.setText(":");
                    tvTwo.setText(":");
                    // Under a day, hour_decade is always 0, so 3725 s shows "00", "01", "02",
                    // "05".
                    if(hour_decade<10){
                        tvHourDecade.setText("0"+hour_decade);
                    }else {
                        tvHourDecade.setText(hour_decade+"");
                    }
                    if (hour_unit>=10){
                        tvHourUnit.setText(hour_unit+"");
                    }else {
                        tvHourUnit.setText("0"+hour_unit);
                    }
                    if (min_unit>=10){
                        tvMinUnit.setText(min_unit+"");
                    }else {
                        tvMinUnit.setText("0"+min_unit);
                    }
                    if (sec_unit>=10){
                        tvSecUnit.setText(sec_unit+"");
                    }else {
                        tvSecUnit.setText("0"+sec_unit);
                    }
            }

        }

        @Override
        public void onFinish() {
            mc.cancel();
            // The listener must be non-null here.
            listener.isStop();
        }
    }
}
