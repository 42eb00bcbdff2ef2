package com.cn.rendavan.activitys.fm;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.cn.rendavan.Bean.AudioDataBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * FM playback screen. Its click listener serves the controls registered in initData, and the
 * sleep-timer popup sends its choices to MusicServer.
 */
public class FmMainActivity extends BaseActivity implements View.OnClickListener {
    RadioButton Radio1;
    RadioButton Radio2;
    RadioButton Radio3;
    RadioButton Radio4;
    RadioButton Radio5;
    RadioButton Radio6;
    RadioButton Radio7;
    private FmMainPlayVo mDataVo;
    private String videokey;
    Intent serverIntent;
    private int overTime;
    @ViewInject(R.id.tv_show_time)
    private TextView tv_show_time;

    @ViewInject(R.id.ivGai)
    private ImageView ivGai;

    @ViewInject(R.id.ivYin)
    private ImageView ivYin;

    @ViewInject(R.id.up)
    private ImageView up;

    @ViewInject(R.id.play)
    private ImageView play;
    @ViewInject(R.id.dow)
    private ImageView dow;

    @ViewInject(R.id.llAa)
    private LinearLayout llAa;

    @ViewInject(R.id.flView)
    private FrameLayout flView;


    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;

    List<AudioDataBean.DataBean.PlaylistBean> playlistBeen;
    private ArrayList<ArrayList<TextView>> totleTextViewList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops the self-rescheduling 5-second loop in handlers. Without it the Handler keeps
        // posting to itself after the activity is gone.
        handlers.removeMessages(1);
        EventBus.getDefault().post("notify");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                // The cast to double comes before the division so the ratio is not cut to 0 by
                // integer division. For example, 45000 ms played of 180000 ms gives 25.0, which is
                // sent as "25". If the duration is 0 the quotient is NaN or Infinity, and
                // Math.round turns those into 0 or Long.MAX_VALUE.
                double d = (double) MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() / MusicServer.musicUtil.getmMediaPlayer().getDuration() * 100;
                if (mDataVo != null) {
                    recorduserplayprogess(String.valueOf(Math.round(d)));
                }
            }
            // This is posted on every back press, even when there is no player. onDestroy posts
            // "notify" again, so listeners can receive it twice when back finishes the activity.
            EventBus.getDefault().post("notify");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message 1 only reschedules itself every 5000 ms and does nothing else. Once something sends
     * it, the loop runs until onDestroy removes it.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                handlers.sendEmptyMessageDelayed(1, 5000);  //每隔5秒再发送一次
            }
        }
    };

    /**
     * view 的 id 是它所在列表的下标
     */
    private void removeOneTextView(TextView tv) {
        // The outer list is the lock, so removals from different rows are serialized. The view's
        // id must be a valid index into totleTextViewList, otherwise get throws
        // IndexOutOfBoundsException.
        synchronized (totleTextViewList) {
            int position = tv.getId();
            totleTextViewList.get(position).remove(tv);
        }
    }

    /** 随机产生一个 [0, max) 的数 **/
    private int getRandomNumber(int max) {
        // max must be greater than 0, or nextInt throws IllegalArgumentException. For max = 5 the
        // result is 0 to 4.
        Random mr = new Random();
        return mr.nextInt(max);
    }

    /**
     * The list is reset before the load so earlier entries don't remain. The load is skipped if
     * the activity is finishing, but the click listeners are always set.
     */
    private void initData() {
        playlistBeen = new ArrayList<>();
        if (!isFinishing()) {
            LogUtil.e("dowlodingdata", "000");
            dowlodingdata(videokey, "0");
        }
        ivYin.setOnClickListener(this);
        ivGai.setOnClickListener(this);
        llAa.setOnClickListener(this);
        flView.setOnClickListener(this);
        up.setOnClickListener(this);
        play.setOnClickListener(this);
        dow.setOnClickListener(this);
    }

    private PopupWindow mSetTimePopWindow;

    /**
     * A new popup and new listeners are built on every call. The last one built is kept in
     * mSetTimePopWindow so that the handlers can dismiss it.
     */
    private void showDingShiPopupWindow() {
        View outView = LayoutInflater.from(this).inflate(R.layout.pop_settimelayout, null);
        getWindowManager();
        // The popup is full-screen and focusable, so it takes key input while shown. The outside
        // layout covers the area around the options.
        mSetTimePopWindow = new PopupWindow(outView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mSetTimePopWindow.setContentView(outView);
        LinearLayout outside = outView.findViewById(R.id.outside);
        RelativeLayout rl_no_open = outView.findViewById(R.id.rl_no_open);
        RelativeLayout rl_now_play = outView.findViewById(R.id.rl_now_play);
        RelativeLayout rl_10 = outView.findViewById(R.id.rl_10);
        RelativeLayout rl_20 = outView.findViewById(R.id.rl_20);
        RelativeLayout rl_30 = outView.findViewById(R.id.rl_30);
        RelativeLayout rl_60 = outView.findViewById(R.id.rl_60);
        RelativeLayout rl_90 = outView.findViewById(R.id.rl_90);
        Radio1 = outView.findViewById(R.id.Radio1);
        Radio2 = outView.findViewById(R.id.Radio2);
        Radio3 = outView.findViewById(R.id.Radio3);
        Radio4 = outView.findViewById(R.id.Radio4);
        Radio5 = outView.findViewById(R.id.Radio5);
        Radio6 = outView.findViewById(R.id.Radio6);
        Radio7 = outView.findViewById(R.id.Radio7);
        TextView quxiaoshezhi = outView.findViewById(R.id.quxiaoshezhi);

        // The stored index 0 to 6 maps to Radio1 to Radio7, and each handler below writes the same
        // index back. Any other stored value leaves every button unchecked.
        switch (SpUtil.getIstimedPlay()) {
            case 0:
                Radio1.setChecked(true);
                break;
            case 1:
                Radio2.setChecked(true);
                break;
            case 2:
                Radio3.setChecked(true);
                break;
            case 3:
                Radio4.setChecked(true);
                break;
            case 4:
                Radio5.setChecked(true);
                break;
            case 5:
                Radio6.setChecked(true);
                break;
            case 6:
                Radio7.setChecked(true);
                break;
        }

        // A tap on the full-screen background closes the popup without changing the timer.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetTimePopWindow.dismiss();
            }
        });
        rl_no_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("定时关闭");

                serverIntent.putExtra("exec_command", 100011);
                // Every handler reads mDataVo and serverIntent, so both must be set before the
                // popup is shown, or the tap throws NullPointerException. "time" is auditioned
                // seconds times 1000, for example 30 s becomes 30000.
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                // stopstatus is 0 here, 3 for the current-track option and 1 for the timed
                // options. The same intent object is reused, so every extra is overwritten on each
                // tap.
                serverIntent.putExtra("stopstatus", 0);
                serverIntent.putExtra("overTime", String.valueOf(0));
                // From Android O, a service started this way must call startForeground shortly
                // after starting. startService is used only below O.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio1);
                // The index is persisted so the next popup restores the checked button through the
                // switch above.
                SpUtil.setIsTimedPlay(0);
                mSetTimePopWindow.dismiss();
            }
        });
        // Each radio button repeats its row's handler, so tapping the button or the row has the
        // same effect. Edit each pair together, including the overTime value, the stopstatus, the
        // radio and the stored index.
        Radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("定时关闭");

                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);

                serverIntent.putExtra("stopstatus", 0);
                serverIntent.putExtra("overTime", String.valueOf(0));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio1);
                SpUtil.setIsTimedPlay(0);
                mSetTimePopWindow.dismiss();
            }
        });
        rl_now_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 3);
                LogUtil.e("overTime:", overTime + "");
                // When getIsbuy is "0" and getAuditionedsec is not "0", overTime is the auditioned
                // value. In every other case the overTime field is used.
                if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                    if ("0".equals(mDataVo.getData().getAudiodata().getAuditionedsec())) {
                        serverIntent.putExtra("overTime", String.valueOf(overTime));
                    } else {
                        serverIntent.putExtra("overTime", mDataVo.getData().getAudiodata().getAuditionedsec() );
                    }

                } else {
                    serverIntent.putExtra("overTime", String.valueOf(overTime));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                // Unlike the timer rows, this row also updates tv_show_time. The 10 to 90 minute
                // rows leave the label unchanged.
                tv_show_time.setText("当前播完关闭");
                SpUtil.setIsTimedPlay(1);
                changeRadio(Radio2);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 3);
                LogUtil.e("overTime:", overTime + "");
                if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                    if ("0".equals(mDataVo.getData().getAudiodata().getAuditionedsec())) {
                        serverIntent.putExtra("overTime", String.valueOf(overTime));
                    } else {
                        serverIntent.putExtra("overTime", mDataVo.getData().getAudiodata().getAuditionedsec() );
                    }
                } else {
                    serverIntent.putExtra("overTime", String.valueOf(overTime));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                tv_show_time.setText("当前播完关闭");
                SpUtil.setIsTimedPlay(1);
                changeRadio(Radio2);
                mSetTimePopWindow.dismiss();
            }
        });
        rl_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                // 600000 ms is 10 minutes, matching rl_10. The later rows use 1200000 (20 min),
                // 1800000 (30 min), 3600000 (60 min) and 5400000 (90 min).
                serverIntent.putExtra("overTime", String.valueOf(600000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio3);
                SpUtil.setIsTimedPlay(2);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(600000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio3);
                SpUtil.setIsTimedPlay(2);
                mSetTimePopWindow.dismiss();
            }
        });
        rl_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(1200000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio4);
                SpUtil.setIsTimedPlay(3);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(1200000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio4);
                SpUtil.setIsTimedPlay(3);
                mSetTimePopWindow.dismiss();
            }
        });
        rl_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(1800000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio5);
                SpUtil.setIsTimedPlay(4);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(1800000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio5);
                SpUtil.setIsTimedPlay(4);
                mSetTimePopWindow.dismiss();
            }
        });
        rl_60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(3600000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio6);
                SpUtil.setIsTimedPlay(5);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(3600000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio6);
                SpUtil.setIsTimedPlay(5);
                mSetTimePopWindow.dismiss();
            }
        });
        rl_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(5400000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio7);
                SpUtil.setIsTimedPlay(6);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serverIntent.putExtra("exec_command", 100011);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec()  * 1000);
                serverIntent.putExtra("stopstatus", 1);
                serverIntent.putExtra("overTime", String.valueOf(5400000));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                changeRadio(Radio7);
                SpUtil.setIsTimedPlay(6);
                mSetTimePopWindow.dismiss();
            }
        });
        // Cancel only closes the popup, and the stored choice stays as it was.
        quxiaoshezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetTimePopWindow.dismiss();
            }
        });
        mSetTimePopWindow.setOutsideTouchable(true);
        mSetTimePopWindow.setTouchable(true);
        // It is anchored to the bottom of the scroll view. Being full-screen, it covers the
        // activity until it is dismissed.
        mSetTimePopWindow.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);
    }
}
