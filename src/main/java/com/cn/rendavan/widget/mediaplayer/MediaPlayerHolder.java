/*
 * Wraps a single, lazily created MediaPlayer and reports its progress to one PlaybackInfoListener.
 * loadMedia resets the player and prepares it asynchronously. The prepared flag stays false until
 * onPrepared, and play, pause, seekTo and speed changes do nothing while it is false. While
 * playing, positionUpdater reposts itself on the main thread every 500 ms and stops once playback
 * halts. release frees the player, and a later loadMedia creates a new one.
 */
package com.cn.rendavan.widget.mediaplayer;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 音频播放（电台、预览翻译）：loadMedia 异步加载网址，加载完回调 onTotalDuration 和状态 4；
 * play / pause / seekTo 控制播放，播放中每 500 毫秒回调 onPositionChanged；
 * changeplayerSpeed 改倍速；播完回调状态 3 和 onPlaybackCompleted。
 */
public class MediaPlayerHolder {
    private static final String TAG = "MediaPlayerHolder";
    private static final int PLAYBACK_POSITION_REFRESH_INTERVAL_MS = 500;

    /**
     * Each code is sent from exactly one place: PLAYING from play, PAUSED from pause, RESET from
     * loadMedia, COMPLETED from completion and PREPARED from preparation.
     */
    private static final int STATE_PLAYING = 0;
    private static final int STATE_PAUSED = 1;
    private static final int STATE_RESET = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_PREPARED = 4;

    public MediaPlayer mMediaPlayer;
    private PlaybackInfoListener mPlaybackInfoListener;
    private boolean prepared;
    private float speed = 1.0f;
    /**
     * Bound to the main looper, so position callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            // Checking prepared and isPlaying on each tick ends the loop by itself after a pause
            // or completion, even without removeCallbacks.
            if (mMediaPlayer != null && prepared && mMediaPlayer.isPlaying()) {
                if (mPlaybackInfoListener != null) {
                    mPlaybackInfoListener.onPositionChanged(mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
                }
                handler.postDelayed(this, PLAYBACK_POSITION_REFRESH_INTERVAL_MS);
            }
        }
    };

    public MediaPlayerHolder() {
    }

    public void setmPlaybackInfoListener(PlaybackInfoListener listener) {
        mPlaybackInfoListener = listener;
    }

    private void initializeMediaPlayer() {
        // An existing player is reused, so the listeners are registered only once; loadMedia
        // relies on reset instead of a new instance.
        if (mMediaPlayer != null) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (mPlaybackInfoListener != null) {
                    mPlaybackInfoListener.onTotalDuration(mp.getDuration());
                    // Reporting position 0 right away lets a progress display start at the
                    // beginning before play is called.
                    mPlaybackInfoListener.onPositionChanged(0, mp.getDuration());
                    mPlaybackInfoListener.onStateChanged(STATE_PREPARED);
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(positionUpdater);
                if (mPlaybackInfoListener != null) {
                    mPlaybackInfoListener.onStateChanged(STATE_COMPLETED);
                    mPlaybackInfoListener.onPlaybackCompleted();
                }
            }
        });
    }

    /**
     * 加载音频（网址或本地路径），加载完成前不能播放
     */
    public void loadMedia(String url) {
        initializeMediaPlayer();
        handler.removeCallbacks(positionUpdater);
        // Clearing prepared before the reset keeps play, pause and seekTo away from the player
        // until the new source finishes preparing.
        prepared = false;
        try {
            mMediaPlayer.reset();
            if (mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onStateChanged(STATE_RESET);
            }
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure in reset, setDataSource or prepareAsync is only logged. prepared stays
            // false, so every control call does nothing until a later loadMedia succeeds.
            Log.e(TAG, "loadMedia fail: " + e);
        }
    }

    public void play() {
        if (mMediaPlayer != null && prepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            // The speed is applied on each start because the stored speed may have changed while
            // paused.
            applySpeed();
            if (mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onStateChanged(STATE_PLAYING);
            }
            // Removing before posting avoids two updater chains running at once, which would
            // double the callback rate.
            handler.removeCallbacks(positionUpdater);
            handler.post(positionUpdater);
        }
    }

    public void pause() {
        if (mMediaPlayer != null && prepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            handler.removeCallbacks(positionUpdater);
            if (mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onStateChanged(STATE_PAUSED);
            }
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && prepared && mMediaPlayer.isPlaying();
    }

    /**
     * 跳到指定位置（毫秒）
     */
    public void seekTo(int position) {
        if (mMediaPlayer != null && prepared) {
            mMediaPlayer.seekTo(position);
            if (mPlaybackInfoListener != null) {
                // The requested position is reported straight away, without waiting for the seek
                // to finish.
                mPlaybackInfoListener.onPositionChanged(position, mMediaPlayer.getDuration());
            }
        }
    }

    /**
     * 改播放倍速；暂停中改的在下次播放时生效
     */
    public void changeplayerSpeed(float speed) {
        this.speed = speed;
        if (mMediaPlayer != null && prepared && mMediaPlayer.isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // PlaybackParams needs API 23 (M). On older devices the speed is stored but never applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = mMediaPlayer.getPlaybackParams();
                mMediaPlayer.setPlaybackParams(params.setSpeed(speed));
            } catch (Exception e) {
                Log.e(TAG, "changeplayerSpeed fail: " + e);
            }
        }
    }

    public void release() {
        handler.removeCallbacks(positionUpdater);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // With prepared cleared, control calls do nothing until a new load completes.
        prepared = false;
    }
}
