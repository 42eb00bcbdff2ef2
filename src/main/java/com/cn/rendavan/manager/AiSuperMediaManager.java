/*
 * Records microphone audio to an AAC-encoded MPEG-4 file at a caller-given path and plays audio
 * files back through one MediaPlayer that all instances share through a static field. The Context
 * constructor switches the device to in-communication mode with the speakerphone on and configures
 * the recorder. startRecord and stopRecord bracket one recording, and while it runs a
 * Handler-posted runnable samples the peak amplitude every 200 ms. The no-argument constructor
 * creates no recorder, so recording needs an instance built with a Context. destory releases both
 * objects, and the static player stays null until another Context instance is built.
 */
package com.cn.rendavan.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.cn.rendavan.util.LogUtil;

import java.io.IOException;

public class AiSuperMediaManager {
    public static final String TAG = "MYTAG";
    private MediaRecorder mMediaRecorder;
    /**
     * Created only when null, so every later instance reuses the same player and any instance's
     * destory releases it for all of them.
     */
    public static MediaPlayer mMediaPlayer;
    /**
     * Set only after prepare and start succeed; it stops startRecord from running twice and
     * stopRecord from calling stop when nothing was started.
     */
    public boolean isRecording;
    private boolean ispaly;
    private Handler handler = new Handler();
    /**
     * Holds the recording start time, then moves forward each time the polling runnable sees a
     * quiet stretch of two seconds.
     */
    private long lastRecordTime;
    public boolean isIspaly() {
        return ispaly;
    }

    public void setIspaly(boolean ispaly) {
        this.ispaly = ispaly;
    }

    public AiSuperMediaManager(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(true);
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                LogUtil.e("处理信息1=========="+what);
                // The listener only logs; 800 matches
                // MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED.
                if(what == 800||what==1){
                    LogUtil.e("处理信息2==========");
                }

            }
        });
        // MediaRecorder needs the source set before the output format, and the format before the
        // encoder.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }

    }

    public AiSuperMediaManager() {

    }

    /**
     * 开始录音，保存为指定路径
     *
     * @param localPath 录音文件保存本地路径
     */

    public void startRecord(String localPath) {
        Log.v(TAG, "startRecord startRecord");
        Log.v(TAG, "file path:" + localPath);
        // A second call during a recording returns at once and leaves the current output file
        // unchanged.
        if (isRecording) {
            return;
        }

        mMediaRecorder.setOutputFile(localPath);
        try {
            // If prepare or start throws, the error is only logged, isRecording stays false and no
            // polling is posted.
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            lastRecordTime = System.currentTimeMillis();
            // The first amplitude check runs on the handler's looper right away, then repeats
            // every 200 ms.
            handler.post(checkRecordingRunnable);
            isRecording = true;
            Log.v(TAG, "startRecord record succ...");
        } catch (Exception e) {
            Log.v(TAG, "startRecord record fail:" + e.toString());
        }
    }
    // 录音期间每200毫秒检查一次音量
    private Runnable checkRecordingRunnable = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            int amplitude = mMediaRecorder != null ? mMediaRecorder.getMaxAmplitude() : 0;
            if (mMediaRecorder != null) {
                LogUtil.e("处理信息1=========="+amplitude+"时间间隔"+(currentTime-lastRecordTime));
            }
            // Example: recording starts at t=0 and the amplitude stays under 6000, so the quiet
            // branch logs at t=2000 and moves the baseline there, and the next log comes at
            // t=4000. Loud samples never move the baseline.
            if (mMediaRecorder != null && amplitude < 6000) {
                if (currentTime - lastRecordTime >= 2000) {
                    LogUtil.e("处理信息3==========");
                    lastRecordTime = currentTime;
                }
            }
            // Reschedules itself every time, so only removeCallbacks in stopRecord or destory ends
            // the polling.
            handler.postDelayed(this, 200);
        }
    };
    /**
     * 停止录音
     */
    public void stopRecord() {
        if (mMediaRecorder != null && isRecording) {
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            // reset clears source, format and encoder; set them again for the next startRecord.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            isRecording = false;
            handler.removeCallbacks(checkRecordingRunnable);
        }
    }

    public void start() {

        // Resumes only a player that is not already playing, and always clears the ispaly flag.
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
        ispaly = false;

    }

    public void play(String localPath) {
        // Reset returns the player to its idle state, which setDataSource requires before a new
        // file is loaded.
        mMediaPlayer.reset();
        try {
            if (mMediaPlayer.isPlaying()) {
               return;
            } else {
                ispaly = true;
                mMediaPlayer.setDataSource(localPath);
                mMediaPlayer.prepare();

                mMediaPlayer.start();
                // Resetting on completion leaves the finished player idle, ready for the next play
                // call.
                mMediaPlayer.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.reset();
                            }
                        });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void destory() {
        // Polling stops before the recorder is released, and the runnable also checks for a null
        // recorder.
        handler.removeCallbacks(checkRecordingRunnable);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void pause() {
        // The null check covers a call made after destory has cleared the static player.
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }
}
