/*
 * Shows a coupon grid for a subject together with a rush-buy countdown. The constructor takes the
 * coupon list, the subject id, the countdown length in seconds and a position value, builds the
 * grid and starts a CountDownTimer. Each tick writes the remaining time as hh:mm:ss. When the
 * timer runs out it shows an ended message and calls setTimeOut(true) on the adapter. Tapping a
 * coupon's tvPay child while the adapter's isOver() is false opens the pay screen for a logged-in
 * user, or the login screen otherwise, then asks the host to close through setDissDialog, which
 * must be set beforehand. The timer is cancelled when the dialog leaves the window.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.play.QuanPayActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.recycleviewAdapter.HomeQuanAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogQuan extends BaseDialog {
    View view;
    Context context;
    RecyclerView recyclerview;
    TextView tvTime;
    CountDownTimer timer;
    HomeQuanAdapter homeQuanAdapter;
    String subjectid;
    /**
     * rushbuytime is the countdown length in seconds; mpostion is passed unchanged into the pay
     * screen's bundle.
     */
    int rushbuytime, mpostion;
    private GridLayoutManager ms;
    List<HomeVipBean.DataBean.ClassvipcouponinfoBean.ListBean> list = new ArrayList<>();


    //设置关闭对象
    setDissDialog setDissDialog;

    public void setDissDialog(setDissDialog setDissDialog) {
        this.setDissDialog = setDissDialog;
    }

    public interface setDissDialog {
        void onDissDialog();
    }

    public DialogQuan(Context context, String subjectid, int rushbuytime,
                      List<HomeVipBean.DataBean.ClassvipcouponinfoBean.ListBean> list, int mpostion) {
        super(context);
        this.context = context;
        this.subjectid = subjectid;
        this.rushbuytime = rushbuytime;
        this.list = list;
        this.mpostion = mpostion;
        initUI();
    }

    private void initUI() {
        //设置RelativeLayout
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);// 创建一个显示参数
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //设置LayoutInflater
        view = getLayoutInflater().inflate(R.layout.dialog_home_quan, null, false);
        tvTime = view.findViewById(R.id.tvTime);
        recyclerview = view.findViewById(R.id.recyclerview);

        // Only a single coupon gets one column; zero, two or more coupons all use two.
        switch (list.size()) {
            case 0:
                ms = new GridLayoutManager(context, 2);
                break;
            case 1:
                ms = new GridLayoutManager(context, 1);
                break;
            case 2:
                ms = new GridLayoutManager(context, 2);
                break;
            default:
                ms = new GridLayoutManager(context, 2);
                break;
        }

        recyclerview.setLayoutManager(ms);
        homeQuanAdapter = new HomeQuanAdapter(context);
        //加载空布局
        View empty = LayoutInflater.from(context).inflate(R.layout.empty_home, null);
        // The empty layout is shown in place of rows when the list has no coupons.
        homeQuanAdapter.setEmptyView(empty);
        recyclerview.setAdapter(homeQuanAdapter);


        homeQuanAdapter.setNewData(list);
        homeQuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View mview, int positions) {

                HomeVipBean.DataBean.ClassvipcouponinfoBean.ListBean bean =
                        (HomeVipBean.DataBean.ClassvipcouponinfoBean.ListBean) adapter.getItem(positions);
                switch (mview.getId()) {
                    case R.id.tvPay: {
                        // Taps do nothing once the adapter reports isOver(). Otherwise the host is
                        // asked to close after either screen is opened.
                        if (!homeQuanAdapter.isOver()) {
                            //  判断该学生是否登录
                            if (User.isLogin(context)) {
                                // The pay screen receives the tapped coupon's id, the subject id
                                // and mpostion.
                                Bundle mbundle = new Bundle();
                                mbundle.putString("id", bean.getId());
                                mbundle.putString("subjectid", subjectid);
                                mbundle.putInt("mpostion", mpostion);
                                PassagewayHandler.jumpActivity(context, QuanPayActivity.class, 22202, mbundle);

                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);

                            }
                            setDissDialog.onDissDialog();
                        }
                        break;
                    }
                    default:
                        break;

                }
            }
        });
        // Counts down from rushbuytime seconds in 1000 ms steps. For rushbuytime 90, the first
        // tick arrives at about 90000 ms and shows "00:01:30".
        timer = new CountDownTimer(rushbuytime * 1000, 1000) {
            @Override
            public void onTick(long mung) {
                tvTime.setText(formatTime(mung) + "");

            }

            @Override
            public void onFinish() {
                tvTime.setText("本场抢券已结束");

                homeQuanAdapter.setTimeOut(true);


            }
        }.start();
        addContentView(view, layoutParams);// 窗口设置显示的View以及LayoutParams

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops pending ticks and onFinish from writing to views after the dialog is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }


    //两位格式化
    public String formatTime(long msec) {
        // Truncates to whole seconds and splits them. 3725000 ms gives 3725 s, hour 1, minute 2,
        // second 5, returned as "01:02:05". Hours are padded only below 10 and are not capped, so
        // 100 hours prints as "100:00:00".
        long mmsec = msec / 1000;
        int hour = (int) (mmsec / (60 * 60));
        int minute = (int) (mmsec % (60 * 60) / 60);
        int second = (int) (mmsec % 60);
        String minuteText = (minute < 10 ? "0" : "") + minute;
        if (hour < 10) {
            //添加0
            if (second < 10) {
                return "0" + hour + ":" + minuteText + ":0" + second;
            } else {
                return "0" + hour + ":" + minuteText + ":" + second;
            }
        } else {
            //添加0
            if (second < 10) {
                return hour + ":" + minuteText + ":0" + second;
            } else {
                return hour + ":" + minuteText + ":" + second;
            }
        }
    }


}
