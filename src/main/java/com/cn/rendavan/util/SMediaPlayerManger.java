/*
 * Singleton that plays one short clip at a time. Each play releases the previous player first,
 * then prepares the new one asynchronously and starts it once it is ready. The listener receives
 * the caller's position when the clip ends, when playback fails, or at once when the source cannot
 * be set. A player that is released early calls nothing. The four-argument overload plays a
 * bundled right or wrong sound when the url is empty.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;

/**
 * 短音频播放（单例，MediaPlayer）：同一时间只播一段，播完（或出错）时回调 playMusicComplete(position)
 */
public class SMediaPlayerManger {

    private static SMediaPlayerManger instance;
    private MediaPlayer mediaPlayer;

    private SMediaPlayerManger() {
    }

    public static synchronized SMediaPlayerManger getInstance() {
        if (instance == null) {
            instance = new SMediaPlayerManger();
        }
        return instance;
    }

    /**
     * 播放网络或本地音频
     */
    public void playMusic(int position, String url, PlayMusicCompleteListener listener) {
        // Releasing first clears the old player's listeners, so the interrupted clip's caller gets
        // no completion callback.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            LogUtil.e("SMediaPlayerManger", "无法播放：" + url + " " + e);
            player.release();
            // Reporting completion at once on a bad source still gives the caller exactly one
            // callback for this position.
            if (listener != null) {
                listener.playMusicComplete(position);
            }
            return;
        }
        start(player, position, listener);
    }

    /**
     * url 为空时播放答对（isRight 为 true）或答错的提示音，否则播放 url
     */
    public void playMusic(int position, boolean isRight, String url, PlayMusicCompleteListener listener) {
        if (!TextUtils.isEmpty(url)) {
            playMusic(position, url, listener);
            return;
        }
        releaseMediaPlayer();
        Context context = RendaVanApplication.getContext();
        MediaPlayer player = new MediaPlayer();
        try {
            // isRight picks the success sound, otherwise the error sound. The file descriptor may
            // be closed as soon as setDataSource returns, because MediaPlayer keeps its own
            // reference.
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(isRight ? R.raw.word_success : R.raw.word_zerror);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
        } catch (Exception e) {
            LogUtil.e("SMediaPlayerManger", "无法播放提示音 " + e);
            player.release();
            if (listener != null) {
                listener.playMusicComplete(position);
            }
            return;
        }
        start(player, position, listener);
    }

    private void start(MediaPlayer player, final int position, final PlayMusicCompleteListener listener) {
        // The player is stored before preparing, so stop and release can reach it while it is
        // still preparing.
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.playMusicComplete(position);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.e("SMediaPlayerManger", "播放出错 " + what + "," + extra);
                if (listener != null) {
                    listener.playMusicComplete(position);
                }
                // Returning true marks the error as handled, which stops MediaPlayer from also
                // calling the completion listener. Without it, the listener would fire twice.
                return true;
            }
        });
        // Preparing asynchronously keeps network sources from blocking the caller; playback begins
        // in onPrepared.
        player.prepareAsync();
    }

    /** 停止播放 */
    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                // This stops playback but keeps the player and its listeners. A stopped
                // MediaPlayer must be prepared again before it can play, and playMusic always
                // creates a new one.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /** 停止并释放 */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // The field is cleared and the listeners removed before stopping, so the discarded
            // player can no longer report to its caller. stop throws in some states, for example
            // before preparing finishes; that is ignored because release follows.
            mediaPlayer = null;
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnPreparedListener(null);
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
    }

    public interface PlayMusicCompleteListener {
        void playMusicComplete(int position);
    }
}
