/*
 * Drives a record-then-review audio dialog: tapping the microphone starts a SuperMediaManager
 * recording into one fixed file, a once-per-second counter caps it at the time limit, and the same
 * file can then be played back, re-recorded or handed to the caller. Two main-thread handlers
 * share the dialog's fields: mHander runs the recording counter that advances time, and Hander
 * runs the playback ticker that advances playTime against that recorded length. Stopping, playback
 * and confirming all use mSuperMediaManager and mAudioRecordFile, which are created when recording
 * starts, so the order is record, stop, then play or confirm. Dismissing pauses playback and
 * cancels both tickers.
 */
package com.cn.rendavan.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.manager.SuperMediaManager;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DialogAudioMp3 extends BaseDialog implements View.OnClickListener {
    Context context;
    LinearLayout ll_view;
    LinearLayout llPlaying;
    LinearLayout llOver;
    TextView tvTime;
    TextView tvOnce;
    TextView tvOk;
    TextView tvTip;
    TextView tvNum;
    ImageView ivPlaying;
    ImageView ivAudio, ivPlay;
    ImageView ivLeft, ivRight;

    /**
     * Target file of the current take; the same path is rebuilt on every take, and re-recording
     * deletes the previous file first.
     */
    private File mAudioRecordFile;
    /**
     * True while playback runs; playRun queues its next tick only while this is set, and the play
     * button pauses or starts depending on it.
     */
    private boolean mIsPlaying = false;
    SuperMediaManager mSuperMediaManager;
    /**
     * Ticker for playRun; both handlers use the main looper so their runnables can update the
     * views directly.
     */
    private Handler Hander = new Handler(Looper.getMainLooper());
    /**
     * Ticker for mCounter while recording.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());

    //控件变量参数
    int time = 0;
    /**
     * Seconds played of the current take; zero means the next play loads the file from the
     * beginning.
     */
    int playTime = 0;
    /**
     * Recording cap in seconds; mCounter ends the recording once time reaches it.
     */
    int timelimit;
    /**
     * Used only in the count label text.
     */
    int playNum = 1;

    /**
     * Receives the finished take; it must be set before tvOk is tapped, because it is called
     * without a null check.
     */
    setCallBack setCallBack;

    /**
     * The view is built at once, so timelimit and playNum are assigned before initUI reads them
     * for the labels.
     */
    public DialogAudioMp3(Context context, int timelimit, int playNum) {
        super(context);
        this.context = context;
        this.playNum = playNum;
        this.timelimit = timelimit;
        initUI();
    }

    View view;

    public void setCallBack(DialogAudioMp3.setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    public interface setCallBack {
        /**
         * Gets the recorded file and its length in seconds (the value of time).
         */
        void setPialyAudioTime(File file, int num);
    }

    /**
     * Inflates the layout, wires every clickable view to onClick and fills the labels, e.g. with a
     * limit of 60 the time label starts as 0”/60”.
     */
    private void initUI() {
        LinearLayout.LayoutParams FF = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FF.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_audio_mp3, null, false);
        llPlaying = view.findViewById(R.id.llPlaying);
        llOver = view.findViewById(R.id.llOver);
        ll_view = view.findViewById(R.id.ll_view);
        tvTime = view.findViewById(R.id.tvTime);
        tvTip = view.findViewById(R.id.tvTip);
        tvOnce = view.findViewById(R.id.tvOnce);
        tvOk = view.findViewById(R.id.tvOk);
        tvNum = view.findViewById(R.id.tvNum);
        ivPlaying = view.findViewById(R.id.ivPlaying);
        ivAudio = view.findViewById(R.id.ivAudio);
        ivPlay = view.findViewById(R.id.ivPlay);
        ivLeft = view.findViewById(R.id.ivLeft);
        ivRight = view.findViewById(R.id.ivRight);
        tvOnce.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        ivPlaying.setOnClickListener(this);
        ivAudio.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ll_view.setOnClickListener(this);
        tvNum.setText("只能录制" + playNum + "条音频");
        tvTime.setText(time + "”/" + timelimit + "”");
        // Each listener returns false, telling Glide the event was not consumed, so Glide still
        // puts the image into the target as usual.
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
        // The width comes from the application formatter's screen width, so the content spans the
        // screen.
        this.addContentView(view, FF);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void dismiss() {
        // After closing, playback is paused and both runnables are removed so no pending tick
        // touches the views; only then are the handlers dropped.
        super.dismiss();
        if (mSuperMediaManager != null) {
            mSuperMediaManager.pause();
            mSuperMediaManager = null;
        }
        if (Hander != null) {
            Hander.removeCallbacks(playRun);
            Hander = null;
        }
        if (mHander != null) {
            mHander.removeCallbacks(mCounter);
            mHander = null;
        }

    }

    //录音的定时器每秒刷新一次
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one second and shows time/limit, then queues the next tick before
            // checking the cap.
            time++;
            tvTime.setText(time + "”/" + timelimit + "”");
            mHander.postDelayed(this, 1000);
            // At the cap, e.g. time 60 with a limit of 60, the recording ends exactly as the stop
            // button ends it: the label is reset to 0/recorded length, the tip changes, the
            // recorder stops and the review panel replaces the recording panel.
            if (time >= timelimit) {

                LogUtil.e("停止录音了--------------------");
                tvTime.setText("0”/ " + time + "”");
                // Cancels the tick that was just queued above, since queuing happens before this
                // check.
                mHander.removeCallbacks(mCounter);
                tvTip.setText("点击一下预览录音");
                mSuperMediaManager.stopRecord();
                llPlaying.setVisibility(View.GONE);
                llOver.setVisibility(View.VISIBLE);
                ivAudio.setVisibility(View.GONE);

            }
        }
    };

    //播放录音
    private Runnable playRun = new Runnable() {
        @Override
        public void run() {
            // Advances the played seconds; the next tick is queued only while playing, so pausing
            // stops the ticker.
            playTime++;

            if (mIsPlaying) {
                Hander.postDelayed(this, 1000);
            }
            tvTime.setText(playTime + "”/ " + time + "”");
            // When the played seconds reach the recorded seconds, e.g. 5 of 5, the play icon
            // returns and the flag clears; playTime stays equal to time, which the play button
            // reads as a finished take.
            if (playTime >= time) {
                ivPlay.setImageResource(R.mipmap.icon_audio_play);
                mIsPlaying = false;
                Hander.removeCallbacks(playRun);
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // From API 23 the microphone and storage permissions are requested first and recording
            // starts only in onGranted; a denial just shows a toast. Below that version the same
            // start steps run directly.
            case R.id.ivAudio:
                //开始录音
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AcpOptions options = new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .build();
                    Acp.getInstance(context).request(options, new AcpListener() {
                        @Override
                        public void onGranted() {
                            // Hides the mic button, shows the recording panel, resets time to 0
                            // and replaces any earlier manager with a new one.
                            llPlaying.setVisibility(View.VISIBLE);
                            llOver.setVisibility(View.GONE);
                            ivAudio.setVisibility(View.GONE);
                            tvTip.setText("点击一下暂停录音");
                            time = 0;
                            if (mSuperMediaManager != null) {
                                mSuperMediaManager = null;
                            }
                            mSuperMediaManager = new SuperMediaManager(context);
                            mAudioRecordFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiXiyu/FM/Audio/appaudio.mp3");
                            // The folders and an empty file are created only when the parent
                            // folder is missing; otherwise the path is handed to startRecord as
                            // is.
                            if (!mAudioRecordFile.getParentFile().exists()) {
                                mAudioRecordFile.getParentFile().mkdirs();
                                try {
                                    mAudioRecordFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            mSuperMediaManager.startRecord(mAudioRecordFile.toString());
                            // The first counter tick comes one second after recording starts, so
                            // the label reads 1 after one second.
                            mHander.postDelayed(mCounter, 1000);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                            ToastUtil.show(context, "拒绝权限会 导致部分功能无法使用!");
                        }
                    });
                } else {
                    llPlaying.setVisibility(View.VISIBLE);
                    llOver.setVisibility(View.GONE);
                    ivAudio.setVisibility(View.GONE);
                    tvTip.setText("点击一下暂停录音");
                    time = 0;
                    if (mSuperMediaManager != null) {
                        mSuperMediaManager = null;
                    }
                    mSuperMediaManager = new SuperMediaManager(context);
                    mAudioRecordFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiXiyu/FM/Audio/appaudio.mp3");
                    if (!mAudioRecordFile.getParentFile().exists()) {
                        mAudioRecordFile.getParentFile().mkdirs();
                        try {
                            mAudioRecordFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    mSuperMediaManager.startRecord(mAudioRecordFile.toString());
                    mHander.postDelayed(mCounter, 1000);
                }
                break;
            case R.id.ivPlaying:
                //停止录音
                tvTime.setText("0”/ " + time + "”");
                mHander.removeCallbacks(mCounter);
                tvTip.setText("点击一下预览录音");
                mSuperMediaManager.stopRecord();
                llPlaying.setVisibility(View.GONE);
                llOver.setVisibility(View.VISIBLE);
                ivAudio.setVisibility(View.GONE);
                break;
            case R.id.ivPlay:
                //播放录音
                if (mIsPlaying) {
                    mIsPlaying = false;
                    mSuperMediaManager.pause();
                    Hander.removeCallbacks(playRun);
                    ivPlay.setImageResource(R.mipmap.icon_audio_play);
                } else {
                    // A finished take (playTime equal to time, e.g. 5 and 5) is reset to 0 so the
                    // next play starts over.
                    if (playTime == time) {
                        playTime = 0;
                    }
                    mIsPlaying = true;
                    ivPlay.setImageResource(R.mipmap.icon_audio_stop);
                    // At 0 the file is loaded and played from the start; otherwise the paused
                    // mMediaPlayer is resumed directly.
                    if (playTime == 0) {
                        mSuperMediaManager.play(mAudioRecordFile.toString());
                    } else {
                        mSuperMediaManager.mMediaPlayer.start();
                    }

                    // The first playback tick comes one second after play starts.
                    Hander.postDelayed(playRun, 1000);
                }
                break;
            case R.id.tvOnce:
                // Re-recording goes through a confirmation dialog; only on confirm are both
                // counters reset, the old file deleted, the old manager paused and dropped, and a
                // new recording and counter started.
                CommomDialog dialog = new CommomDialog(context, R.style.dialog, "", "是否确定重录?", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            //重新录音
                            llPlaying.setVisibility(View.VISIBLE);
                            llOver.setVisibility(View.GONE);
                            ivAudio.setVisibility(View.GONE);
                            time = 0;
                            playTime = 0;
                            if (mAudioRecordFile != null) {
                                mAudioRecordFile.delete();
                            }
                            if (mSuperMediaManager != null) {
                                mSuperMediaManager.pause();
                                mSuperMediaManager = null;
                            }
                            mSuperMediaManager = new SuperMediaManager(context);
                            mAudioRecordFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiXiyu/FM/Audio/appaudio.mp3");
                            if (!mAudioRecordFile.getParentFile().exists()) {
                                mAudioRecordFile.getParentFile().mkdirs();
                                try {
                                    mAudioRecordFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            mSuperMediaManager.startRecord(mAudioRecordFile.toString());
                            mHander.postDelayed(mCounter, 1000);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tvOk:
                //录音结束，回调录音文件和时长
                LogUtil.i("Tag8", "mAudioRecordFile：" + mAudioRecordFile.toString());
                setCallBack.setPialyAudioTime(mAudioRecordFile, time);
                dismiss();
                break;
            // Tapping the outer container closes the dialog.
            case R.id.ll_view:
                dismiss();
        }
    }
}
