/*
 * A compound view for one spoken-answer question: it records the learner's voice, lets them play
 * it back, and then marks the question as answered. The mic button asks for permission first.
 * setInputPaly starts the recorder and a one-second counter in time, and locks the ViewPager. ivOk
 * calls setStopAudio, which stops the recording, shows the total length, updates the Question,
 * notifies listeners and unlocks the pager. Playback uses the recorded seconds in time as its stop
 * point, counting up in playTime, while the SuperMediaManager player drives the progress ring.
 * initQuestion must run before any button is pressed, and setInputPaly before play or stop,
 * because those use the viewPager, question and manager it sets up.
 */
package com.cn.rendavan.views.paper.v2.views;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.handlers.TextHandler;
import com.cn.rendavan.interfaces.CallbackForBoolean;
import com.cn.rendavan.interfaces.OnSetQuestionListener;
import com.cn.rendavan.manager.SuperMediaManager;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircularProgressView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

public class PaperSpokenView extends LinearLayout {
    private LayoutInflater inflater;
    private View view;
    @ViewInject(R.id.llPlaying)
    private LinearLayout llPlaying;
    @ViewInject(R.id.llAudio)
    private LinearLayout llAudio;
    @ViewInject(R.id.llTime)
    private LinearLayout llTime;
    @ViewInject(R.id.ivLeft)
    private ImageView ivLeft;
    @ViewInject(R.id.ivRight)
    private ImageView ivRight;
    @ViewInject(R.id.ivAudio)
    private ImageView ivAudio;
    @ViewInject(R.id.ivPlay)
    private ImageView ivPlay;
    @ViewInject(R.id.timer)
    private Chronometer timer;
    @ViewInject(R.id.tvTime)
    private TextView tvTime;
    @ViewInject(R.id.tvAllTime)
    private TextView tvAllTime;
    @ViewInject(R.id.ivLanLeft)
    private ImageView ivLanLeft;
    @ViewInject(R.id.ivLanRight)
    private ImageView ivLanRight;
    @ViewInject(R.id.ivOk)
    private ImageView ivOk;
    @ViewInject(R.id.progressView)
    CircularProgressView progressView;
    private Context context;
    /**
     * Display mode passed in by initQuestion. showSpoken and setStopAudio use it to choose whether
     * the recorder controls and the explanation are shown.
     */
    int isdolx = 0;
    /**
     * 开始计数
     */
    int time = 0;
    /**
     * 播放计数
     */
    int playTime = 0;
    /**
     * Two main-thread handlers are used. mHander drives the recording counter and Hander drives
     * the playback tick, so removing one runnable never cancels the other.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());
    private Handler Hander = new Handler(Looper.getMainLooper());
    boolean inputAudio = false;
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // Posted straight away by setInputPaly, so the first increment happens at once. After
            // 3.5 seconds of recording, the increments at 0, 1, 2 and 3 seconds leave time at 4.
            time++;
            mHander.postDelayed(this, 1000);
        }
    };
    private Runnable playRun = new Runnable() {
        @Override
        public void run() {
            // Also posted at once on play, so playTime is already 1 right after playback starts.
            playTime++;
            // Reschedules only while playing. A pause removes the pending tick, so it does not run
            // again until play posts it.
            if (mIsPlaying) {
                Hander.postDelayed(this, 1000);
                MediaPlayer mediaPlayer;
                try {
                    mediaPlayer = mSuperMediaManager.mMediaPlayer;
                    int position = mediaPlayer.getCurrentPosition();
                    MediaPlayer mediaPlayer1 = mSuperMediaManager.mMediaPlayer;
                    int duration = mediaPlayer1.getDuration();
                    // Progress is a percentage of the clip. At a position of 4500 ms in a 9000 ms
                    // clip, (4500*100)/9000 gives 50. Any exception from the player is caught and
                    // only printed, so the tick still reaches the end check below.
                    int temp = (position * 100) / duration;
                    Log.e("TAG" + position, "temp==" + temp + "duration:" + duration);
                    progressView.setProgress(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Playback ends once the elapsed playback seconds reach the recorded seconds in time.
            // The check runs on every tick. With time 0, the
            // first tick sets playTime to 1 and ends playback at once.
            if (playTime >= time) {
                // Resets the ring to full, the play icon and the still wave images, matching what
                // a manual pause shows.
                progressView.setProgress(100);
                ivPlay.setImageResource(R.mipmap.icon_spoken_play);
                Glide.with(context).load(R.mipmap.icon_spoken_lan_lift).into(ivLanLeft);
                Glide.with(context).load(R.mipmap.icon_spoken_lan_right).into(ivLanRight);
                mIsPlaying = false;
                Hander.removeCallbacks(playRun);
            }
        }
    };
    /**
     * 录音文件
     */
    private File mAudioRecordFile;
    /**
     * Created anew on each recording. Its mMediaPlayer is read by the play toggle and the progress
     * tick.
     */
    SuperMediaManager mSuperMediaManager;
    setCallBackStopPaly setCallBackStopPaly;

    public void setCallBackStopPaly(PaperSpokenView.setCallBackStopPaly setCallBackStopPaly) {
        this.setCallBackStopPaly = setCallBackStopPaly;
    }

    /**
     * Called at the start of recording, each play or pause press, and setStopAudio, when a
     * listener is set.
     */
    public interface setCallBackStopPaly {
        void setStopPaly();
    }

    private boolean mIsPlaying = false;
    /**
     * Formats seconds as mm:ss, with each part padded to two digits. For example, 7 gives "00:07"
     * and 75 gives 01 and 15, so "01:15". Minutes are not capped, so 6000 seconds gives "100:00".
     */
    private static String getTime(long time) {
        if (time < 60) {
            return "00:" + fromatLong("00", time);
        } else {
            return fromatLong("00", time / 60) + ":" + fromatLong("00", time % 60);
        }
    }

    /**
     * A DecimalFormat pattern of "00" pads to at least two digits but never cuts a longer number
     * short.
     */
    private static String fromatLong(String formatt, long times) {
        DecimalFormat df = new DecimalFormat(formatt);
        return df.format(times);
    }

    public PaperSpokenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    OnSetQuestionListener onQuestion;

    public void setOnQuestion(OnSetQuestionListener onQuestion) {
        this.onQuestion = onQuestion;
    }

    public PaperSpokenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaperSpokenView(Context context) {
        super(context);
        initView(context);
    }

    public boolean isInputAudio() {
        return inputAudio;
    }

    public void setInputAudio(boolean inputAudio) {
        this.inputAudio = inputAudio;
    }

    /**
     * The layout is inflated with no parent and then added to this LinearLayout. Injection must
     * come before showView, which loads images into the injected ImageViews.
     */
    private void initView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_paper_spoken, null);
        ViewUtils.inject(this, view);
        showView();
        this.addView(view);
    }

    private void showView() {
        Glide.with(context).load(R.mipmap.icon_spoken_lan_lift).into(ivLanLeft);
        Glide.with(context).load(R.mipmap.icon_spoken_lan_right).into(ivLanRight);
        Glide.with(context).load(R.drawable.icon_audio_left).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(ivLeft);
        Glide.with(context).load(R.drawable.icon_audio_right).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(ivRight);
    }

    @ViewInject(R.id.paperSpokenView_explainView)
    private PaperExplainView explainView;
    private Question question;

    /**
     * The ViewPager and question are kept for setInputPaly and setStopAudio, and listeners are
     * attached here. The explanation view is then set up, and showSpoken runs last so the final
     * visibility follows isdolx.
     */
    public void initQuestion(Question question, QuestionCommentAdapter.CallbackForComment callback, int isdolx, ViewPager viewPager) {
        this.question = question;
        this.isdolx = isdolx;
        this.viewPager = viewPager;
        initViewData();
        explainView.setPANDUAN(1, isdolx);
        explainView.initQuestion(question, callback);
        showSpoken();
    }

    /**
     * 语音
     */
    public void setInputPaly() {
        if (setCallBackStopPaly != null) {
            setCallBackStopPaly.setStopPaly();
        }
        // Swaps the mic button for the recording controls. time is reset so that a new recording
        // replaces the length counted before.
        ivAudio.setVisibility(View.GONE);
        llAudio.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
        time = 0;
        if (mSuperMediaManager != null) {
            mSuperMediaManager = null;
        }
        mSuperMediaManager = new SuperMediaManager(context);
        // Every recording goes to the same path in the app's external files area, so a new
        // recording replaces the previous one. The directory and an empty file are created only
        // when the folder does not exist yet.
        mAudioRecordFile = new File(context.getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/FM/Audio/record.mp3");
        if (!mAudioRecordFile.getParentFile().exists()) {
            mAudioRecordFile.getParentFile().mkdirs();//创建文件夹
            try {
                mAudioRecordFile.createNewFile();//创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mSuperMediaManager.startRecord(mAudioRecordFile.toString());
        mHander.post(mCounter);
        // The Chronometer is only the on-screen clock, starting from zero now. The length used for
        // playback and the total label comes from time.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        // A touch listener that returns true consumes every touch, so the ViewPager cannot be
        // swiped while recording. setStopAudio installs one returning false to release it.
        // This runs only once recording has started.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    ViewPager viewPager;

    /**
     * 数据加载其他
     */
    private void initViewData() {
        //输入语音
        ivAudio.setOnClickListener(v -> {
            // Marks recording input as active. isInputAudio exposes this until setStopAudio clears
            // it.
            setInputAudio(true);
            // The explanation dialog is shown only until it is confirmed once, because confirming
            // saves the PaperSpokenPS flag. Later presses go straight to the permission request,
            // and below Android M recording starts without one.
            if (!SpUtil.isPaperSpoken("PaperSpokenPS")) {
                AuthorityDialog authorityDialog = new AuthorityDialog(context, "存储权限和录音权限申请", "为了正常使用媒体文件服务和录音功能，请允许使用存储权限和录音权限。你可以通过系统“设置”来进行权限管理。");
                authorityDialog.setStyle(R.style.ActionSheetDialogStyle);
                authorityDialog.setShoreListener(new AuthorityDialog.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        SpUtil.setIsPaperSpoken("PaperSpokenPS", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                                @Override
                                public void onGranted() {
                                    setInputPaly();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtil.show(context, "拒绝权限会 导致部分功能无法使用!");
                                }
                            });
                        } else {
                            setInputPaly();
                        }
                    }
                });
                authorityDialog.show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            setInputPaly();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtil.show(context, "拒绝权限会 导致部分功能无法使用!");
                        }
                    });
                } else {
                    setInputPaly();
                }
            }
        });
        //播放控制
        ivPlay.setOnClickListener(v -> {
            // Acts as a toggle on mIsPlaying, so the same button pauses or resumes.
            if (setCallBackStopPaly != null) {
                setCallBackStopPaly.setStopPaly();
            }
            if (mIsPlaying) {
                mIsPlaying = false;
                ivPlay.setImageResource(R.mipmap.icon_spoken_play);
                Glide.with(context).load(R.mipmap.icon_spoken_lan_lift).into(ivLanLeft);
                Glide.with(context).load(R.mipmap.icon_spoken_lan_right).into(ivLanRight);
                // The player is paused, not stopped, but playTime goes back to 0. The next press
                // therefore calls play again and the tick counts a full recording length from
                // zero.
                mSuperMediaManager.mMediaPlayer.pause();
                Hander.removeCallbacks(playRun);
                playTime = 0;
            } else {
                // After playback ends on its own, playTime usually equals time. For example, with
                // time 5 it is reset here so the next press counts from 0 again.
                if (playTime == time) {
                    playTime = 0;
                }
                mIsPlaying = true;
                ivPlay.setImageResource(R.mipmap.icon_spoken_pause);
                // Plays the recorded file through the manager created by setInputPaly. The tick is
                // posted right after, so the progress updates follow this player.
                mSuperMediaManager.play(mAudioRecordFile.toString());
                Hander.post(playRun);
                Glide.with(context).load(R.drawable.spoken_lan_lift).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivLanLeft);
                Glide.with(context).load(R.drawable.spoken_lan_right).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivLanRight);
            }
        });
        //结束语音输入
        ivOk.setOnClickListener(v -> setStopAudio());
    }

    /**
     * Runs from ivOk, and can also be called from outside.
     */
    public void setStopAudio() {
        if (setCallBackStopPaly != null) {
            setCallBackStopPaly.setStopPaly();
        }
        setInputAudio(false);
        llTime.setVisibility(View.GONE);
        llAudio.setVisibility(View.GONE);
        llPlaying.setVisibility(View.VISIBLE);
        // Stopping the counter right after the recorder freezes time at the length that playback
        // later uses as its end point.
        mSuperMediaManager.stopRecord();
        mHander.removeCallbacks(mCounter);
        // Shows the total as "播放录音： " followed by the mm:ss form of time.
        tvAllTime.setText("播放录音： " + getTime(time));
        timer.stop();
        if (callback != null) {
            callback.callback(true);
        }
        // Marks the question as answered, whatever was said, with a fixed answer text from
        // TextHandler. It is then passed to onQuestion with false.
        question.setNoSpeak(true);
        question.setDoing(true);
        question.setDoingRight(TextHandler.getText("1"));
        if (onQuestion != null) onQuestion.onSetQuestion(question, false);
        // Any mode other than 0 shows the explanation once the answer is done. Mode 0 keeps it
        // hidden.
        if (isdolx != 0) {
            question.setShowstatus(true);
            explainView.setVisibility(View.VISIBLE);
        } else {
            question.setShowstatus(false);
            explainView.setVisibility(View.GONE);
        }
        // Returning false lets touches reach the ViewPager again, undoing the lock set in
        // setInputPaly.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * 展示操作
     */
    private void showSpoken() {
        // Modes 0 and 1 leave the recorder usable. Mode 2 hides it only when an answer text is
        // already stored, and modes 3 and 4 always hide it and show the explanation. Any other
        // value hides the explanation and leaves the recorder in its layout state.
        if (0 == isdolx || 1 == isdolx) {
            explainView.setVisibility(View.GONE);
        } else if (2 == isdolx) {
            // An empty answer string means no answer was recorded, so the recorder stays available
            // in mode 2.
            if (!question.getDoingRight().isEmpty()) {
                ivAudio.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llAudio.setVisibility(View.GONE);
                explainView.setVisibility(View.VISIBLE);
            } else {
                explainView.setVisibility(View.GONE);
            }
        } else if (3 == isdolx || 4 == isdolx) {
            ivAudio.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            llAudio.setVisibility(View.GONE);
            explainView.setVisibility(View.VISIBLE);
        } else {
            explainView.setVisibility(View.GONE);
        }
    }

    /**
     * Notified with true from setStopAudio each time a recording is finished.
     */
    private CallbackForBoolean callback;

    public void setOnStop(CallbackForBoolean callback) {
        this.callback = callback;
    }
}
