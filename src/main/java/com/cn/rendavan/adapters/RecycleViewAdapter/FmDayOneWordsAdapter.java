/*
 * Binds daily-sentence cards with these parts: a blurred cover loaded by Glide with
 * GlideBlurTransformation, original and translated text, the date, a pulsing WaveView, and two
 * play buttons (speed and slow). The adapter registers itself on the default EventBus. Two fields
 * are shared by every row: is_speed_slow picks the active button (1 speed, 2 slow, anything else
 * neither), and is_play decides whether that button shows an animated GIF. setIsPlayint sets both
 * and redraws, while a "stopPlay" string event clears the active button. One CountDownTimer field
 * toggles the wave every four seconds.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.WaveView;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FmDayOneWordsAdapter extends BaseQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList, BaseViewHolder> {
    Context context;

    /**
     * Shared by all rows. It is created on the first bind that finds it null and drives only the
     * WaveView captured in that bind.
     */
    private CountDownTimer countDownTimer;
    private int is_speed_slow;
    private int is_play;
    public FmDayOneWordsAdapter(Context context){
        super(R.layout.item_fm_day_one_words);
        this.context=context;
        // Registering here makes speed() receive every String posted on the default bus while the
        // adapter stays registered.
        EventBus.getDefault().register(this);
    }
    /**
     * Runs on the main thread, so notifyDataSetChanged happens on the UI thread. Strings other
     * than "stopPlay" are ignored, and is_play is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void speed(String parm){
        LogUtil.e("======================FmDayOneWordsAdapter");
        if(parm.equals("stopPlay")){
            is_speed_slow=0;
            notifyDataSetChanged();
        }

    }
    /**
     * i selects the active button (1 speed, 2 slow, any other value none), and is_play set to 1
     * animates it. Both values apply to every row on the redraw.
     */
    public  void setIsPlayint(int i,int is_play){
        is_speed_slow=i;
        this.is_play=is_play;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, FmShouYeTuiJianVo.DataBean.RecommendList.ContentList item) {
        helper.addOnClickListener(R.id.iv_image);
        final WaveView mWaveView=helper.getView(R.id.diffuseView_one);
        ImageView ivSpeed=helper.getView(R.id.iv_speed);
        ImageView ivSlow=helper.getView(R.id.iv_slow);
        ImageView gaosibj=helper.getView(R.id.gaosibj);
        TextView tvWordsEn=helper.getView(R.id.tv_words_en);
        TextView tvWordsZh=helper.getView(R.id.tv_words_zh);
        TextView tvDay=helper.getView(R.id.tv_day);
        TextView tvMonth=helper.getView(R.id.tv_month);
        TextView tvYear=helper.getView(R.id.tv_year);
        //设置高斯模糊
        if (!((Activity) context).isFinishing()) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            RequestOptions options = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
            Glide.with(context).load(item.getCover_image()).apply(options).into(gaosibj);
        }

        tvWordsEn.setText(item.getOriginal_text());
        tvWordsZh.setText(item.getTranslate());
        tvDay.setText(item.getDay());
        // Only the month gets the 月 suffix; day and year are set as they arrive.
        tvMonth.setText(item.getMonth()+"月");
        tvYear.setText(item.getYear());
        mWaveView.setDuration(4000);
        mWaveView.setStyle(Paint.Style.STROKE);
        mWaveView.setSpeed(1000);
        mWaveView.setInitialRadius(37f);
        mWaveView.setMaxRadiusRate(1.0f);
        mWaveView.setColor(Color.parseColor("#ffffff"));
        mWaveView.setInterpolator(new AccelerateInterpolator(1.2f));
        if(countDownTimer==null){
            // With a total of 40,000,000 ms and a 4,000 ms interval, onTick fires every four
            // seconds for about eleven hours. Each tick alternates stop and start, so the wave
            // pulses for one interval and rests for the next.
            countDownTimer=new CountDownTimer(40000000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if(mWaveView!=null){
                        if (mWaveView.mIsRunning) {
                            mWaveView.stop();
                        } else {
                            mWaveView.start();
                        }
                    }

                }

                @Override
                public void onFinish() {
                    if(mWaveView!=null){
                        mWaveView.stop();
                    }

                }
            };
            countDownTimer.start();
            // waveTimer keeps the timer reachable after the field is cleared, so the attach
            // listener can restart that same timer.
            final CountDownTimer waveTimer = countDownTimer;
            mWaveView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // On reattach, the timer is restarted only if no newer timer has taken the
                    // field. Calling start() begins the countdown afresh.
                    if(countDownTimer==null){
                        countDownTimer=waveTimer;
                        waveTimer.start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching cancels the timer only while it is still the one in the field. It
                    // then clears the field so a later bind or reattach can install a timer.
                    if(countDownTimer==waveTimer){
                        waveTimer.cancel();
                        countDownTimer=null;
                    }
                }
            });
        }




        // The card body, both buttons and their labels all report taps through the adapter's
        // child-click callback.
        helper.addOnClickListener(R.id.iv_speed, R.id.tv_speed, R.id.iv_slow, R.id.tv_slow, R.id.rrlayout);


        // Both buttons show the static icon by default. Only the active one (1 speed, 2 slow)
        // switches to the GIF, and only while is_play is 1.
        if(is_speed_slow==1){
            Glide.with(context).load(R.mipmap.icon_home_day_play).into(ivSlow);
            if(is_play==1){
                GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_home_day_plays, ivSpeed, R.mipmap.icon_home_day_play);
            }else{
                Glide.with(context).load(R.mipmap.icon_home_day_play).into(ivSpeed);
            }

        }else if(is_speed_slow==2){
            Glide.with(context).load(R.mipmap.icon_home_day_play).into(ivSpeed);
            if(is_play==1){
                GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_home_day_plays, ivSlow, R.mipmap.icon_home_day_play);
            }else{
                Glide.with(context).load(R.mipmap.icon_home_day_play).into(ivSlow);
            }
        }else{
            Glide.with(context).load(R.mipmap.icon_home_day_play).into(ivSpeed);
            Glide.with(context).load(R.mipmap.icon_home_day_play).into(ivSlow);
        }


        // The stopper Runnable is kept as a view tag keyed by the view id. This means its attach
        // listener is added only once per WaveView, however often the row is rebound.
        Runnable stopWave = (Runnable) mWaveView.getTag(R.id.diffuseView_one);
        if (stopWave == null) {
            final Runnable waveStopper = new Runnable() {
                @Override
                public void run() {
                    mWaveView.stop();
                }
            };
            mWaveView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeCallbacks(waveStopper);
                    // 100,000,000 ms is about 27.8 hours of being attached before the wave is
                    // stopped. Each reattach restarts that delay.
                    v.postDelayed(waveStopper, 100000000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(waveStopper);
                }
            });
            mWaveView.setTag(R.id.diffuseView_one, waveStopper);
            stopWave = waveStopper;
        }
        // Removing before posting leaves at most one pending stop per view after each bind.
        mWaveView.removeCallbacks(stopWave);
        mWaveView.postDelayed(stopWave, 100000000);


    }
}
