/*
 * Plays one audio address at a time through a single ExoPlayer that lives on a dedicated
 * background thread, with completion and error callbacks delivered on the main thread. Public
 * calls store the position, speed, address and listeners in fields, then queue a message to the
 * worker handler. That handler rebuilds the player for PLAY and routes stop and release requests
 * to methods that post more work onto the same worker queue. Player events are forwarded to the
 * main-thread handler, which calls the stored listeners, so callers must set listeners through
 * playMusic before events can reach them.
 */
package com.cn.rendavan.util;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.cn.rendavan.RendaVanApplication;

/**
 * 在后台线程中使用 ExoPlayer 按地址播放音频的单例管理类。
 */

public class SMediaExoPlayManger {
    /**
     * Read, replaced and released only by code running on the worker handler, so player calls stay
     * on one thread.
     */
    ExoPlayer player;
    private PlayMusicCompleteListener listener;
    private PlayMusicErrorListener errorlistener;
    /**
     * Kept across calls, so the four-argument playMusic plays at whatever speed was last given,
     * for example 1.5 after an earlier call with 1.5.
     */
    private float speed =1.0f;
    private int position;
    private String url;
    /**
     * Lazily created on the first getInstance call; the worker thread and handler are built once
     * with it.
     */
    private static SMediaExoPlayManger instance;
    private SMediaExoPlayManger() {
        createHandlerThreadIfNeed();
        createHandlerIfNeed();
    }
    public static SMediaExoPlayManger getInstance() {
        if (instance == null) {
            instance = new SMediaExoPlayManger();
        }
        return instance;
    }

    public void playMusic(int position, String url, PlayMusicCompleteListener listener,PlayMusicErrorListener errorlistener) {
        this.position = position;
        this.url = url;
        this.listener = listener;
        this.errorlistener = errorlistener;
        // The PLAY message reads the fields only when the worker handles it, so a second call
        // before then overwrites the values the first one stored.
        playHandler.sendEmptyMessageDelayed(PLAY, 0);
    }

    public void playMusic(int position, float speed,String url, PlayMusicCompleteListener listener,PlayMusicErrorListener errorlistener) {
        this.position = position;
        this.speed = speed;
        this.url = url;
        this.listener = listener;
        this.errorlistener = errorlistener;
        playHandler.sendEmptyMessageDelayed(PLAY, 0);
    }

    private Handler playHandler;
    private HandlerThread playHandlerThread;
    /**
     * Must run before createHandlerIfNeed, because the handler needs the started thread's looper.
     */
    private void createHandlerThreadIfNeed() {
        if (playHandlerThread == null) {
            playHandlerThread = new HandlerThread("playHandlerThread");
            playHandlerThread.start();
        }
    }

    /**
     * Message codes dispatched by the worker handler below; each one runs its method on the worker
     * thread.
     */
    private static final int PLAY = 101;
    private static final int STOP = 102;
    private static final int RELEASE = 103;
    private static final int ONSTOP = 104;
    private void createHandlerIfNeed() {
        if (playHandler == null) {
            playHandler = new Handler(playHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case PLAY:
                            playMusic01();
                            break;
                        case ONSTOP:
                            stopMediaPlayer03();
                            break;
                        case STOP:
                            stopMediaPlayer02();
                            break;
                        case RELEASE:
                            releaseMediaPlayer02();
                            break;
                    }
                }

            };
        }
    }

    public void playMusic01() {
        playMusic02(url,position);
    }

    /**
     * Releases any earlier player before building a new one, so at most one instance holds the
     * audio at a time.
     */
    public void playMusic02(String url, int position) {
        if(player!=null) {
            player.release();
            LogUtil.e("1111ExoPlayer=========================="+"release"+url);
        }
        player = new ExoPlayer.Builder(RendaVanApplication.getContext()).build();
        LogUtil.e("1111ExoPlayer=========================="+url);
        // A speed of 2.0f on API 23 or higher sets PlaybackParameters, while 1.0f skips the block
        // and the player keeps its default speed; an exception here is printed and playback still
        // starts.
        if(speed!=1.0f&&android.os.Build.VERSION.SDK_INT >= 23) {
            // 创建 PlaybackParameters 对象，设置播放速度
            try {
                PlaybackParameters parameters = new PlaybackParameters(speed);
                player.setPlaybackParameters(parameters);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        MediaItem mediaItem = MediaItem.fromUri(url);
        // 准备并自动播放
        player.addMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        // The listener belongs to this new player, so the position it reports is the one captured
        // for this call.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // 播放完成，通知回调
                    playMusicComplete(position);
                }
            }
            @Override
            public void onPlayerError(PlaybackException error) {
                // ExoPlayer 播放出现错误，处理错误逻辑
                LogUtil.e(error.errorCode +"=================播放错误码");
                // The ExoPlayer error code is passed on unchanged to the error listener on the
                // main thread.
                playMusicError(error.errorCode);
            }
        });

    }
    /**
     * Posts to the worker queue instead of acting at once, so the stop runs after any message
     * already being handled there.
     */
    public void stopMediaPlayer02() {
        playHandler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    try {
                        if (player.isPlaying()) {
                            player.setPlayWhenReady(false);
                            player.stop();
                        }
                        player.release();
                    } catch (IllegalStateException e) {
                        LogUtil.e(e.getMessage() + "异常信息================");
                    }
                }
                // Cleared even when release throws, so the next PLAY builds a fresh player.
                player = null;
            }
        });
    }

    public void releaseMediaPlayer() {
        playHandler.sendEmptyMessage(RELEASE);

    }

    public void releaseMediaPlayer02() {
        // Drops pending PLAY messages and queued callbacks on both handlers before the release is
        // posted, so no stale playback or callback runs afterwards.
        playHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        playHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (player != null) {
                        player.removeListener(listener);
                        player.release();
                        player = null;
                    }
                } catch (IllegalStateException e) {
                    LogUtil.e(e.getMessage() + "异常信息================");
                }
            }
        });
    }

    /**
     * The stop is queued on the worker while the completion callback goes to the main thread, so
     * the two run on different threads.
     */
    public void stopMediaPlayer03() {
        stopMediaPlayer02();
        playMusicComplete(position);
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The listener is read when the runnable runs on the main thread, not when it is posted.
     */
    public void playMusicComplete(final int position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.playMusicComplete(position);
                }
            }
        });
    }

    public void playMusicError(final int errorcode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorlistener != null) {
                    errorlistener.playMusicError(errorcode);
                }
            }
        });
    }

    /**
     * Because this extends Player.Listener, the same object can be passed to removeListener on the
     * player.
     */
    public interface PlayMusicCompleteListener extends Player.Listener {
        public void playMusicComplete(int position);
    }
    public interface PlayMusicErrorListener {
        public void playMusicError(int errorcode);
    }
}
