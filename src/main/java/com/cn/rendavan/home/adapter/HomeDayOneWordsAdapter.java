/*
 * Binds the daily-sentence card: blurred cover background, English and Chinese text, date parts, a
 * ripple animation, and normal and slow play buttons. The play buttons' icons follow playback
 * state shared by the whole adapter. The host changes that state with setIsPlayint, and a
 * "stopPlay" String posted on the default EventBus resets the speed; both paths rebind every row.
 * When the context is a LifecycleOwner, its destroy event unregisters the adapter and cancels the
 * ripple timer.
 */
package com.cn.rendavan.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.WaveView;
import com.cn.rendavan.widget.RoundRectLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页每日一句
 */
public class HomeDayOneWordsAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
  Context context;
  private CountDownTimer countDownTimer;
  /**
   * Shared by all rows rather than kept per item, so one value drives every card's buttons.
   */
  private int is_speed_slow; //0未播放 1正常速度播放 2慢速播放
  private int is_play; //0否 1是

  public HomeDayOneWordsAdapter(Context context) {
    super(R.layout.item_home_day_one_words);
    this.context = context;
    // From here until the Activity is destroyed every String posted on the default EventBus reaches speed().
    EventBus.getDefault().register(this);
    // Cleanup hooks onto the lifecycle only when the context is a LifecycleOwner.
    if (context instanceof LifecycleOwner) {
      ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(LifecycleOwner owner) {
          // Pairs with the register call above, so the bus stops holding this adapter once the
          // screen is destroyed.
          EventBus.getDefault().unregister(HomeDayOneWordsAdapter.this);
          if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
          }
        }
      });
    }
  }

  /**
   * Delivered on the main thread, so notifyDataSetChanged can run directly. Only "stopPlay" acts:
   * it clears the speed state but keeps is_play, which matters again once speed returns to 1 or 2.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void speed(String speed) {
    LogUtil.e("======================HomeDayOneWordsAdapter");
    if (speed.equals("stopPlay")){
      is_speed_slow = 0;
      notifyDataSetChanged();
    }
  }

  /**
   * Sets both values together, then rebinds all rows. For example, (2, 1) animates the slow button
   * and gives the normal button the static icon.
   */
  public void setIsPlayint(int is_speed_slow,int is_play){
    this.is_speed_slow = is_speed_slow;
    this.is_play = is_play;
    notifyDataSetChanged();
  }


  @Override
  protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
    helper.addOnClickListener(R.id.iv_image);
    WaveView mWaveView = helper.getView(R.id.diffuseView_one);
    ImageView iv_speed = helper.getView(R.id.iv_speed);
    ImageView iv_slow = helper.getView(R.id.iv_slow);
    RoundRectLayout rrlayout = helper.getView(R.id.rrlayout);
    ImageView gaosibj = helper.getView(R.id.gaosibj);
    helper.getView(R.id.view_bg);
    TextView tv_words_en = helper.getView(R.id.tv_words_en);
    TextView tv_words_zh = helper.getView(R.id.tv_words_zh);
    TextView tv_day = helper.getView(R.id.tv_day);
    TextView tv_month = helper.getView(R.id.tv_month);
    TextView tv_year = helper.getView(R.id.tv_year);
    //磨砂背景
    if (!((Activity)context).isFinishing()) {
      RequestOptions options = new RequestOptions().centerCrop();
      // Blurs the cover through GlideBlurTransformation before it fills the background image.
      RequestOptions myOptions = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
      Glide.with(context).load(item.getCover_image()).apply(myOptions).into(gaosibj);

    }

    //波纹扩散动画
    mWaveView.setDuration(4000);
    // These ripple settings are reapplied on every bind, because the row view may be recycled.
    mWaveView.setStyle(Paint.Style.STROKE);
    mWaveView.setSpeed(1000);
    mWaveView.setInitialRadius(37);
    mWaveView.setMaxRadiusRate(1);
    mWaveView.setColor(Color.parseColor("#ffffff"));
    mWaveView.setInterpolator(new AccelerateInterpolator(1.2f));

    // Created once per adapter, so it captures the WaveView of the row bound at that moment, and
    // later binds reuse the same timer. It runs 40,000,000 ms (about 11 hours) and ticks every
    // 4000 ms. The ripple therefore alternates between 4 s running and 4 s stopped.
    if (countDownTimer == null){
      countDownTimer = new CountDownTimer(40000000, 4000) {
        @Override
        public void onTick(long millisUntilFinished) {
          if (mWaveView != null) {
            // Reads the view's own running flag to flip between start and stop on each tick.
            if (mWaveView.mIsRunning) {
              mWaveView.stop();
            } else {
              mWaveView.start();
            }
          }
        }
        @Override
        public void onFinish() {
          if (mWaveView != null) {
            mWaveView.stop();
          }
        }
      }.start();

    }

    tv_words_en.setText(item.getOriginal_text());
    tv_words_zh.setText(item.getTranslate());
    tv_day.setText(item.getDay());
    tv_month.setText(item.getMonth() + "月");
    tv_year.setText(item.getYear());

    // These ids report through the adapter's child-click listener, so the host tells the play,
    // slow and card taps apart by view id.
    helper.addOnClickListener(R.id.iv_speed, R.id.tv_speed, R.id.iv_slow, R.id.tv_slow,R.id.rrlayout);

    // A value of 1 marks normal speed and 2 marks slow. The active button shows the animated GIF
    // only while is_play is 1. With speed 0, both buttons show the static icon.
    if (is_speed_slow == 1){
      Glide.with(context).load(R.mipmap.icon_home_day_play).into(iv_slow);
      if (is_play == 1){
        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_home_day_plays, iv_speed, R.mipmap.icon_home_day_play);
      }else {
        Glide.with(context).load(R.mipmap.icon_home_day_play).into(iv_speed);
      }
    }else if (is_speed_slow == 2){
      Glide.with(context).load(R.mipmap.icon_home_day_play).into(iv_speed);
      if (is_play == 1){
        GlideLoadUtils.getInstance().glideLoadasGif(context, R.mipmap.icon_home_day_plays, iv_slow, R.mipmap.icon_home_day_play);
      }else {
        Glide.with(context).load(R.mipmap.icon_home_day_play).into(iv_slow);
      }
    }else {
      Glide.with(context).load(R.mipmap.icon_home_day_play).into(iv_speed);
      Glide.with(context).load(R.mipmap.icon_home_day_play).into(iv_slow);
    }



    // Stops this row's ripple after 1,000,000 ms (1000 s); a new Runnable is posted on every bind.
    mWaveView.postDelayed(new Runnable() {
      @Override
      public void run() {
        mWaveView.stop();
      }
    }, 1000000);

  }
}
