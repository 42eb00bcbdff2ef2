/*
 * Flips a query card from one view to the next around the X axis and, once the flip ends, plays
 * the word's pronunciation. The flip's end callback restyles the new card and installs a fresh
 * handler in the shared handler field. A background thread then posts a message to that handler
 * 500 ms later, which calls playmusic. playmusic either plays the given audio URL directly or,
 * when none is given, asks the Youdao translator through query for a speak URL and plays that.
 * Both paths share one MediaPlayer field and the mPayNum counter, so a clip plays and then replays
 * once.
 */
package com.cn.rendavan.tools.port;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.IOException;
import java.util.List;

/**
 * 本类比较耦合
 */
public class AnimUtilNew {

    /**
     * The no-arg constructor binds to the constructing thread's Looper. onAnimationEnd replaces
     * this handler with one that dispatches playback. query's translator callbacks post through
     * whatever handler is stored here at that moment, so query must run after a flip has installed
     * it.
     */
    Handler handler = new Handler();

    /**
     * Target language name, looked up through LanguageUtils.getLangByName in query.
     */
    String to = "中文";
    private Handler mHandle;
    private Thread mThread;
    /**
     * Replay counter for the current clip. Completion listeners restart playback only while it is
     * 0 and then raise it to 1. It is cleared when a new clip starts or playback stops.
     */
    private int mPayNum = 0;
    Handler mhandler;
    Translator translator;
    Context mContext;
    /**
     * One player is shared by both playback paths, and each new clip releases it and swaps in a
     * fresh instance. Completion listeners read this field rather than their argument, so they act
     * on whichever player is current.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    //点击查询查询释义卡片动画
    public void FlipAnimatorXViewShow(final View oldView, final View newView, final long time,
                                      final boolean flag, ImageView jiedu, final Context context, String res, String chang,
                                      TextView mTtobe, String videourl, String type) {
        mContext = context;
        //两个动画
        ObjectAnimator animO = ObjectAnimator.ofFloat(oldView, "rotationX", 0.0F, 90.0F);
        // The new card starts edge-on at -90 degrees and turns to 0, continuing the old card's 0
        // to 90 turn so the two halves read as one flip.
        final ObjectAnimator animN = ObjectAnimator
                .ofFloat(newView, "rotationX", -90.0F, 0.0F);
        //这是是为了让翻完以后稍微反弹一下所以使用这个Interpolator
        animN.setInterpolator(new OvershootInterpolator(2.0f));
        animO.addListener(new ObjectAnimator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // The second half starts only once the first has finished, with the same duration.
                // The views swap visibility at this edge-on moment, which hides the switch.
                animN.setDuration(time).start();
                oldView.setVisibility(View.GONE);
                newView.setVisibility(View.VISIBLE);
                //动画结束后根据状态更换图片和文字颜色
                mTtobe.setText(res);
                // flag true gives gray text and the jinrujiei image, and playmusic will play
                // audio. flag false gives black text and the deletecuoci image, and playmusic will
                // only stop audio.
                if (flag == true) {
                    jiedu.setImageDrawable(context.getResources().getDrawable(R.drawable.jinrujiei));
                    mTtobe.setTextColor(context.getResources().getColor(R.color.gray_aa));
                } else {

                    mTtobe.setTextColor(context.getResources().getColor(R.color.black));
                    jiedu.setImageDrawable(context.getResources().getDrawable(R.drawable.deletecuoci));
                }
                // A new handler is created on each flip end, on the animation callback's thread.
                // It is stored in the shared field so that query's translator callbacks later post
                // to that same thread.
                handler = new Handler() {
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            playmusic(oldView, newView, time, flag, jiedu, context, res, chang, mTtobe, videourl, type);
                        }
                    }
                };
                //让播放延迟在动画结束之后执行
                final Handler flipHandler = handler;
                // The thread waits 500 ms and then sends what = 1, so playback begins half a
                // second after the flip ends. flipHandler keeps this flip's handler even if
                // another flip replaces the field meanwhile.
                new Thread() {
                    public void run() {
                        try {
                            sleep(500);
                            Message msg = new Message();
                            msg.what = 1;
                            flipHandler.sendMessage(msg);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });

        // Starting the old card's turn drives everything above through its end listener. Each half
        // uses time, so the whole flip takes twice time.
        animO.setDuration(time).start();
    }

    //播放内容函数
    private void playmusic(View oldView, View newView, long time, boolean flag, ImageView jiedu, Context context, String res, String chang, TextView mTtobe, String videourl, String type) {
        //如果播放状态则播放
        if (flag == true) {
            // Any clip still playing is stopped first, and the player is reset so a clip still
            // preparing never starts. The counter is cleared so the next clip gets its one replay.
            if (mediaPlayer.isPlaying()) {
                mPayNum = 0;
                mediaPlayer.stop();
            }
            // Reset runs even when nothing was playing, clearing any earlier data source before
            // the player is released or reused.
            mediaPlayer.reset();
            // The values -1, empty and the text null all mean there is no recorded audio, so the
            // pronunciation comes from the translator instead.
            if (videourl.equals("-1") || videourl.equals("") || videourl.isEmpty() || videourl.equals("null")) {
                query(chang, type);
            } else {
                mPayNum = 0;
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                String url = "";
                url = videourl;
                // Spaces are percent-encoded, so a URL ending in a b.mp3 becomes a%20b.mp3 before
                // reaching setDataSource.
                url = url.replace(" ", "%20");
                try {
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Preparation runs asynchronously, so playback begins in onPrepared rather
                    // than right after this call.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {

                            try {
                                // On the first completion mPayNum is 0, so the clip restarts and
                                // the counter becomes 1. The second completion finds 1 and does
                                // nothing, so the clip sounds twice.
                                if (mPayNum == 0) {
                                    mediaPlayer.start();
                                    mPayNum++;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // With flag false, any playing clip is stopped and the replay counter cleared. The
            // player itself is kept for the next call.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mPayNum = 0;
                    mediaPlayer.stop();

                }
            }
        }
    }


    //调用有道翻译的接口获得内容
    private void query(String chang, String type) throws NullPointerException {
        String queryString = chang;
        String from = "";
        // type must be numeric: 0 means auto-detect, 1 Spanish, 2 Japanese, 3 Korean and 4 French.
        // Other numbers leave from empty, and non-numeric text throws NumberFormatException.
        switch (Integer.parseInt(type)) {
            case 0:
                from = "自动";
                break;
            case 1:
                from = "西班牙文";
                break;
            case 2:
                from = "日文";
                break;
            case 3:
                from = "韩文";
                break;
            case 4:
                from = "法文";
                break;
            default:
                break;
        }
        mPayNum = 0;
        Language source = LanguageUtils.getLangByName(from);
        Language target = LanguageUtils.getLangByName(to);
        // Asks for MP3 pronunciation in a UK male voice, with a 3000 ms timeout.
        TranslateParameters tps = new TranslateParameters.Builder().source("youdao").from(source).to(target).sound(Constants.SOUND_OUTPUT_MP3).voice(Constants.VOICE_BOY_UK).timeout(3000).build();

        String requestId = String.valueOf(System.currentTimeMillis());
        translator = Translator.getInstance(tps);
        translator.lookup(queryString, "requestId", new TranslateListener() {

            @Override
            public void onError(TranslateErrorCode arg0, String arg1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            public void onResult(final Translate result, String input, String arg2) {
                // Posting to handler moves the player work off the translator callback and onto
                // the handler's thread, where the direct-URL path also runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors the direct-URL path in playmusic: release the old player, build
                        // a new one for the speak URL, and replay once on completion. mPayNum was
                        // already cleared before the lookup.
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        String url = result.getSpeakUrl();
                        url = url.replace(" ", "%20");
                        try {
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer player) {

                                    try {
                                        if (mPayNum == 0) {
                                            mediaPlayer.start();
                                            mPayNum++;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }

            @Override
            public void onResult(List<Translate> arg0, List<String> arg1, List<TranslateErrorCode> arg2,
                                 String arg3) {


            }
        });
    }
}
