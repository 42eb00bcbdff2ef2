/*
 * Records microphone audio to a file and plays files back, keeping one MediaRecorder and one
 * MediaPlayer per instance. isRecording guards start and stop so each runs once per recording, and
 * ispaly mirrors playback and is cleared on completion, pause, failure or release. destory must be
 * the last call: it stops any recording, then releases both objects and nulls them, after which
 * the null checks make the other methods leave them alone.
 */
package com.cn.rendavan.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

/**
 * 录音和回放：startRecord 把麦克风录成 AAC（MPEG-4 容器）存到指定文件，stopRecord 结束；
 * play 播放指定文件，pause 暂停，destory 释放录音机和播放器。每个实例有自己的录音机和播放器。
 */
public class SuperMediaManager {
    public static final String TAG = "SuperMediaManager";
    private MediaRecorder mMediaRecorder;
    public MediaPlayer mMediaPlayer;
    public boolean isRecording;
    private boolean ispaly;

    public SuperMediaManager(Context context) {
        // Normal mode with the speakerphone on sends sound to the loudspeaker; this is a system
        // audio setting, not one limited to this instance.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
        mMediaRecorder = new MediaRecorder();
        mMediaPlayer = new MediaPlayer();
        // Clears the playing flag when a file plays to its end.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ispaly = false;
            }
        });
    }

    /**
     * 是否正在播放
     */
    public boolean isIspaly() {
        return ispaly;
    }

    /**
     * 开始录音，保存为指定路径；已在录音时不处理
     *
     * @param localPath 录音文件保存本地路径
     */
    public void startRecord(String localPath) {
        // A second start while recording is ignored, and so is any start after destory.
        if (isRecording || mMediaRecorder == null) {
            return;
        }
        try {
            // 每次录音前按 MediaRecorder 要求的顺序重新设置：音源、格式、编码、输出文件
            mMediaRecorder.reset();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(localPath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Set only after start succeeds; on any exception the flag stays false and the error
            // is only logged, so callers must check isRecording.
            isRecording = true;
        } catch (Exception e) {
            Log.e(TAG, "startRecord fail: " + e);
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        if (mMediaRecorder != null && isRecording) {
            // Cleared before stop, so the flag is false even if stop throws.
            isRecording = false;
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // 录音时间太短时 stop 会抛异常，录下的文件不可用
                Log.e(TAG, "stopRecord fail: " + e);
            }
            // Reset returns the recorder to its idle state so startRecord can configure it again.
            mMediaRecorder.reset();
        }
    }

    /**
     * 播放本地文件
     */
    public void play(String localPath) {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            // Reset lets the same player take a new file, whatever state the last play left it in.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(localPath);
            // prepare is synchronous and blocks until the file is ready to play.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            ispaly = true;
        } catch (IOException | IllegalStateException e) {
            ispaly = false;
            Log.e(TAG, "play fail: " + e);
        }
    }

    public void pause() {
        // isPlaying is checked because pausing a player that is not playing is an invalid state;
        // the flag is cleared either way.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        ispaly = false;
    }

    /**
     * 释放录音机和播放器，之后不能再用
     */
    public void destory() {
        // Stopping first finishes an ongoing recording before the recorder is released.
        stopRecord();
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        ispaly = false;
    }
}
