/*
 * A LinearLayout widget that inflates an audio bar and plays the current question's audio URL
 * through one static MediaPlayer shared by every instance and by the static helpers. initQuestion
 * must run first: it stores the question, replaces the shared player and wires play/pause, ±15 s
 * seek, loop and speed buttons. Play resets the player, prepares it asynchronously and starts it
 * in startPlayer, which launches a thread that messages a Handler every second to refresh the
 * elapsed time and seek bar. Pausing saves the position in durationtime and releases the player,
 * and the next play rebuilds it and seeks back there. The static methods and the nested receiver
 * let other code halt the shared player.
 */
package com.cn.rendavan.views.paper.v2.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

import java.io.IOException;

/**
 * Each player created here gets this view as buffering and prepared listener; playmusic later
 * installs its own prepared listener over that one.
 */
public class PaperAudioView extends LinearLayout implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {
    LayoutInflater inflater;
    View view;
    Context context;

    //播放组件
    SeekBar playSeekBar; //进度条
    TextView playTimeText;//播放时间
    TextView mDangQianShiChang;//当前时长
    ImageView ivPlay;//播放暂停按钮
    ImageView subFive, addFive, ivXun;//-15秒，+15秒，播放顺序按钮
    TextView tvQuack;//倍速

    /**
     * Resume position in milliseconds: set from the current position on pause and from a seek-bar
     * drag, zeroed on completion, and sought to by startPlayer when above 0.
     */
    private int durationtime;//全局播放时间
    /**
     * Static, so all instances and the static helpers act on the same player; every release path
     * sets it back to null.
     */
    public static MediaPlayer mediaPlayer; // 媒体播放器
    /**
     * Recreated on each updatapress call; stop and ReleasePlayer use it to drop callbacks posted
     * for mThread.
     */
    static Handler mHandle;
    static String mZanTing = "0"; // 0没有暂停 1暂停
    static Thread mThread;
    APPChoosePayWayListener appChoosePayWayListener;
    /**
     * Incremented once per progress tick handled by the handler.
     */
    int LUNBOTYPEINDEX = 0;

    //当前倍速状态
    int spstatus = 1;

    //判断是否是单曲循环
    boolean isXunHuan = false;

    public void APPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        this.appChoosePayWayListener = appChoosePayWayListener;
    }

    Question question;
    /**
     * Keeps the error toast to one per play press; playmusic clears it each time.
     */
    private boolean isToast;// 是否已经显示Toast

    //================参数配置===================
    public PaperAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public PaperAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context) {

        this.context = context;
        //获得xml的View的对象
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);//对象实例化
        // Inflating with a null root ignores the XML root's layout attributes; addView then gives
        // it this LinearLayout's default layout params.
        view = inflater.inflate(R.layout.layout_paper_audio, null);
        playSeekBar = view.findViewById(R.id.mySeekBar); // 获取播放条
        playTimeText = view.findViewById(R.id.text_timu);// 控制当前播放时间
        mDangQianShiChang = view.findViewById(R.id.indextime);// 当前时长
        ivPlay = view.findViewById(R.id.ivPlay);
        subFive = view.findViewById(R.id.subFive);
        addFive = view.findViewById(R.id.addFive);
        ivXun = view.findViewById(R.id.ivXun);
        tvQuack = view.findViewById(R.id.tvQuack);
        addView(view);
    }

    /**
     * Must be called before any button is tapped, because the click handlers are attached in
     * initViewData and read question.
     */
    public void initQuestion(Question questionBean) {
        this.question = questionBean;
        initViewData();
    }

    /**
     * 音频播放
     */

    private void playmusic() {
        isToast=false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            setStopSoundIcon();
        } else {
            // The player is null after a pause, since setStopSoundIcon releases it, so it is
            // rebuilt here.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnPreparedListener(this);
            }
            // The seek bar works on a 0–100 percent scale; the handler and the drag listener
            // convert between that and milliseconds.
            playSeekBar.setMax(100); // 设置进度条总长
            ivPlay.setImageResource(R.mipmap.icon_paper_audio_paly);// 控制播放暂停图标
            try {
                // reset returns the player to the idle state, the only state in which
                // setDataSource is accepted, even if a source was set before.
                mediaPlayer.reset(); // 把各项参数恢复到初始状态
                mediaPlayer.setDataSource(question.getVideourl());
                // prepareAsync returns at once; the listeners registered below are in place before
                // the prepared or error callback can be delivered on this thread's looper.
                mediaPlayer.prepareAsync(); // 进行缓冲
                LogUtil.e("Videourl：>>>",question.getVideourl());
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {// 监听初始化事件
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        startPlayer();
                    }
                });
                // Returning false from onError makes MediaPlayer also call the completion
                // listener, though stop() here has already released and nulled the player.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int arg1, int arg2) {
                        LogUtil.e("===================错误信息");
                        if (!isToast) {
                            isToast=true;
                            ToastUtil.showCenterLong(context,"该题目的音频暂未收集到，暂时不能播放。待收集到资源，会第一时间更新。");
                        }
                        if (mediaPlayer != null) {
                            stop();
                        }
                        return false;
                    }
                });
                // Every completed seek resumes playback, so ±15 s jumps, drags and startPlayer's
                // resume seek all continue playing.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { //音频播放完成
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (isXunHuan) {
                            if (mediaPlayer != null)
                                mediaPlayer.start();
                            ivPlay.setImageResource(R.mipmap.icon_paper_audio_paly);// 控制播放暂停图标
                            mZanTing = "0";
                        } else {
                            if (mediaPlayer != null)
                                mediaPlayer.pause();
                            ivPlay.setImageResource(R.mipmap.icon_paper_audio_no_paly);// 控制播放暂停图标
                            playSeekBar.setProgress(0);
                            durationtime = 0;
                            mZanTing = "1";
                        }
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                LogUtil.e("TAG", "IllegalArgumentException" + question.getVideourl());
            } catch (SecurityException e) {
                e.printStackTrace();
                LogUtil.e("TAG", "SecurityException" + question.getVideourl());
            } catch (IllegalStateException e) {
                e.printStackTrace();
                LogUtil.e("TAG", "IllegalStateException" + question.getVideourl());
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.e("fff", "文件找不到");
                LogUtil.e("TAG", "IOException无法播放" + question.getVideourl());
                mediaPlayer.stop();
                mediaPlayer.reset();//重置
                mediaPlayer.release();//释放资源
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("TAG", "Exception无法播放" + question.getVideourl());
                mediaPlayer.stop();
                mediaPlayer.reset();//重置
                mediaPlayer.release();//释放资源
                mediaPlayer = null;
            }
        }
        // playerSpeed only acts on a playing player, so the chosen step is also reapplied by
        // startPlayer once playback has begun.
        playerSpeed(stepSpeed(spstatus));
    }

    /**
     * Removing callbacks does not end the polling thread; its loop exits when isPlaying returns
     * false or the access throws.
     */
    public static void stop() {
        if (mediaPlayer != null) {
            if (mHandle != null) {
                mHandle.removeCallbacks(mThread); // 线程结束
            }
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 把秒换成格式
     *
     * @param second
     * @return
     */
    private String getTime(long second) {
        StringBuilder stringBuilder = new StringBuilder();
        int hour = (int) (second / 60);
        int min = (int) (second % 60);
        stringBuilder.append(hour).append(":");
        if (min < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(min);
        return stringBuilder.toString();
    }


    /**
     * Full teardown callable without an instance: drops handler callbacks, stops the player, tries
     * prepare with errors swallowed, clears listeners, then resets, releases and nulls it; the
     * closing stop() then finds the player null.
     */
    public static void ReleasePlayer() {
        if (mHandle != null) {
            mHandle.removeCallbacks(mThread); // 线程结束
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare(); // 在调用stop后如果需要再次通过start进行播放,需要之前调用prepare函数
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("player初始化失败！");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            if (mThread != null)
                mThread.interrupt();
            stop();
        }
    }

    /**
     * Calling this again through initQuestion replaces every click listener with a new one bound
     * to the new question.
     */
    private void initViewData() { //初始化控件
        try {
            // Each call to initQuestion releases the shared static player and replaces it with a new one.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        playSeekBar.setOnSeekBarChangeListener(seekBarChangeListener); //监听播放条时间
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("tjhd",question.getVideourl());
                // A null or empty URL only shows the toast, and no player is touched.
                if (question.getVideourl()!=null&&!"".equals(question.getVideourl())){
                    playmusic();
                }else {
                    LogUtil.e("tjhd","未发现播放地址==========");
                    ToastUtil.showCenterLong(context,"该题目的音频暂未收集到，暂时不能播放。待收集到资源，会第一时间更新。");
                }

            }
        });

        addFive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFastForward(15);
            }
        });

        subFive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFastRewind(15);
            }
        });

        // Toggling only changes the flag and icon; the current playback is not altered until it
        // completes.
        ivXun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isXunHuan) {
                    isXunHuan = true;
                    ivXun.setImageResource(R.mipmap.icon_audio_xunhuan);
                    ToastUtil.show(context, "单曲循环");
                } else {
                    isXunHuan = false;
                    ivXun.setImageResource(R.mipmap.icon_audio_no_xunhuan);
                    ToastUtil.show(context, "单曲播放");

                }
            }
        });
        // Cycles 1 → 1.2 → 1.5 → 2 → 0.5 → 1; the label and spstatus change even when nothing
        // plays, since playerSpeed then ignores the call.
        tvQuack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (spstatus) {
                    case 1:
                        playerSpeed(1.2f);
                        spstatus = 2;
                        tvQuack.setText("X1.2");
                        break;
                    case 2:
                        playerSpeed(1.5f);
                        spstatus = 3;
                        tvQuack.setText("X1.5");
                        break;
                    case 3:
                        playerSpeed(2.0f);
                        spstatus = 4;
                        tvQuack.setText("X2");
                        break;
                    case 4:
                        playerSpeed(0.5f);
                        spstatus = 5;
                        tvQuack.setText("X0.5");
                        break;
                    case 5:
                        playerSpeed(1.0f);
                        spstatus = 1;
                        tvQuack.setText("X1");
                        break;
                }
            }
        });
    }

    /**
     * 设置音频速度(在播放中设置)
     *
     * @param speed
     */
    public void playerSpeed(float speed) {
        // Ignores the request when the player is null or not playing.
        if ((null != mediaPlayer) && (mediaPlayer.isPlaying())) {
            changeplayerSpeed(speed);
        }
    }

    /**
     * 设置音频速度
     *
     * @param speed
     */
    public void changeplayerSpeed(float speed) {
        if (null == mediaPlayer)
            return;
        //API LEVEL 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The speed is set between pause and start; when not playing it just pauses, and
                // any exception is swallowed.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    // setSpeed modifies the player's current params, so the other playback
                    // settings carry over.
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showCenterShort(context, "暂不支持Android 5.0以前版本");
        }
    }

    /**
     * 音频快进seekTo
     */
    public void onFastForward(final int seconds) {
        // Works only while playing and skips a jump that would pass the end: at 50,000 ms of
        // 60,000, +15 s gives 65,000 and nothing happens.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            final long currentPostion = mediaPlayer.getCurrentPosition();
            if (currentPostion + seconds * 1000 <= mediaPlayer.getDuration()) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + seconds * 1000);
            }
        }
    }

    /**
     * 音频快退seekTo
     */
    public void onFastRewind(final int seconds) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            final long currentPostion = mediaPlayer.getCurrentPosition();
            // The result must stay above 0: at 10,000 ms, −15 s gives −5,000, so no seek occurs
            // rather than seeking to 0.
            if (currentPostion - seconds * 1000 > 0) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - seconds * 1000);
            }
        }
    }


    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Converts percent to milliseconds: duration 200,000 and progress 25 give 50,000, also
            // stored in durationtime for a later resume.
            if (mediaPlayer != null) {
                // The product is an int, exact while duration × 100 fits, i.e. durations under
                // 21,474,837 ms.
                durationtime = (mediaPlayer.getDuration() * seekBar
                        .getProgress()) / 100;
                mediaPlayer.seekTo(durationtime);
            }
        }

    };

    /**
     * Called from startPlayer each time playback starts, so each start makes a new Handler and a
     * new polling thread.
     */
    private void updatapress() {
        if (mediaPlayer != null) {
            try {
                // The no-argument Handler binds to the calling thread's looper, so handleMessage
                // updates the views on that thread.
                mHandle = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1 && mediaPlayer != null) {
                            mDangQianShiChang.setText(getTime(mediaPlayer.getCurrentPosition() / 1000));
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            int duration = mediaPlayer.getDuration();
                            //设置进度条百分比
                            if (duration > 0) {
                                // 30,000 ms played of 120,000 gives 100 × 30,000 / 120,000 = 25.
                                long pos = playSeekBar.getMax()
                                        * currentPosition / duration;
                                playSeekBar.setProgress((int) pos);
                            }
                            LUNBOTYPEINDEX++;
                        }
                    }
                };
            } catch (Exception e) {
                e.printStackTrace();
            }
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null) {
                        try {
                            // Sends one tick per second until playback stops; a pause releases and
                            // nulls the player, so the check then throws and the catch ends the
                            // loop.
                            while (mediaPlayer.isPlaying()) {
                                Message msg = new Message();
                                msg.what = 1;
                                mHandle.sendMessage(msg); // 发送消息
                                try {
                                    Thread.sleep(1000); // 每隔1秒发送 handler
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e(e.getMessage() + "异常===============");
                        }
                    } else {
                        mThread.interrupt(); // 线程结束
                    }
                }
            });
            mThread.start();
        } else {
            mThread.interrupt(); // 线程结束
        }
    }

    /**
     * Any step outside 2–5, including 1, maps to normal speed.
     */
    private float stepSpeed(int step) {
        switch (step) {
            case 2:
                return 1.2f;
            case 3:
                return 1.5f;
            case 4:
                return 2.0f;
            case 5:
                return 0.5f;
            default:
                return 1.0f;
        }
    }

    /**
     * 准备播放音乐
     */
    private void startPlayer() {
        if (mediaPlayer == null)
            return;
        //1准备
        try {
            try {
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
        }
        //2开始播放
        mediaPlayer.start();

        // Seeking back to the saved position after a pause; the seek-complete listener then calls
        // start again.
        if (durationtime > 0) {
            mediaPlayer.seekTo(durationtime);
        }
        if (mediaPlayer.isPlaying()) {
            LogUtil.e("===============");
            // Step 1 is normal speed, so the speed change is skipped.
            if (spstatus != 1) {
                playerSpeed(stepSpeed(spstatus));
            }
            playTimeText.setText(getTime(mediaPlayer.getDuration() / 1000));
            updatapress();
        }
    }

    /**
     * @desc 暂停
     */
    public void setStopSoundIcon() {
        LogUtil.e("000================setStopSoundIcon");
        if (mediaPlayer == null)
            return;

        durationtime = mediaPlayer.getCurrentPosition();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
        ivPlay.setImageResource(R.mipmap.icon_paper_audio_no_paly);// 控制播放暂停图标
        mZanTing = "1";
    }

    /**
     * 重新开始播放音乐
     */
    private void restartPlayer() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.start();
    }

    /**
     * 跳到60000毫秒处播放音乐
     */
    private void seekPlayer() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.seekTo(1 * 60 * 1000);
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
    }

    /**
     * 停止播放音乐
     */
    private void stopPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        stopNotif();
        ivPlay.setImageResource(R.mipmap.icon_paper_audio_no_paly);// 控制播放暂停图标
        playSeekBar.setProgress(0);
        mZanTing = "1";

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Starts playback directly, but only while this view is still the player's prepared listener.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    public interface APPChoosePayWayListener {
        void setStopAudio();
    }

    /**
     * Stops and releases without removing handler callbacks; any exception is swallowed, and then
     * the field keeps its value.
     */
    public static void stopNotif() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }
    /**
     * On the "stopplay" action it pauses and rewinds to 0, clearing the seek listener first so the
     * rewind does not restart playback.
     */
    public static class updatastatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtil.e("onReceive:",intent.getAction());
            if (intent.getAction().equals("stopplay")) {
                if (mediaPlayer != null ) {
                mediaPlayer.pause();
                    mediaPlayer.setOnSeekCompleteListener(null);
                    mediaPlayer.seekTo(0);
                    mZanTing="0";
                }
            }
        }
    }
}
