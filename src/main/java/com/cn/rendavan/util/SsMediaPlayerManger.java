/*
 * A separate singleton for word pronunciation, so it can play at the same time as
 * SMediaPlayerManger. It follows the same cycle: release the old player, set the URL, prepare
 * asynchronously, start when ready, and report the position on completion or error.
 */
package com.cn.rendavan.util;

import android.media.MediaPlayer;

/**
 * 单词发音播放（单例，MediaPlayer），与 SMediaPlayerManger 各自独立：播完（或出错）时回调 playMusicComplete(position)
 */
public class SsMediaPlayerManger {

    private static SsMediaPlayerManger instance;
    private MediaPlayer mediaPlayer;

    private SsMediaPlayerManger() {
    }

    public static synchronized SsMediaPlayerManger getInstance() {
        if (instance == null) {
            instance = new SsMediaPlayerManger();
        }
        return instance;
    }

    public void playMusic(final int position, String url, final PlayMusicCompleteListener listener) {
        // Releasing first removes the old player's listeners, so the interrupted word gets no
        // callback.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            LogUtil.e("SsMediaPlayerManger", "无法播放：" + url + " " + e);
            player.release();
            // A source that cannot be set is reported as complete at once, so the caller still
            // gets its callback.
            if (listener != null) {
                listener.playMusicComplete(position);
            }
            return;
        }
        // The player is stored before preparing, so releaseMediaPlayer can stop it while it is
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
                if (listener != null) {
                    listener.playMusicComplete(position);
                }
                // Returning true stops MediaPlayer from also calling onCompletion, so an error
                // produces only one callback.
                return true;
            }
        });
        player.prepareAsync();
    }

    /** 停止并释放 */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // The field is cleared and the listeners removed first, so the released player cannot
            // report back. The stop failure is ignored because release follows.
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
