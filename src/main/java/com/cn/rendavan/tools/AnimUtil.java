/*
 * Flips one view out and another in around the X axis, restyles the label and icon, then plays or
 * stops an audio clip. FlipAnimatorXViewShow starts the first half-turn. When it ends, the second
 * starts, and a background thread waits 500 ms before messaging a Handler that calls playmusic on
 * the animator's thread. playmusic streams the given URL or, when the URL is "-1" or empty, calls
 * query. query asks the Youdao online translator for the text and streams the returned speak URL.
 * mediaPlayer, handler and mPayNum are shared by these paths, and query posts to the handler set
 * during the flip.
 */
package com.cn.rendavan.tools;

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

public class AnimUtil {
    /**
     * Replaced with a new instance before each clip and set to null by stoppalyer, so the code
     * checks it for null before stopping or releasing it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so building this object
     * needs a thread with a Looper. Each flip replaces it, and query's callbacks post to whichever
     * Handler is current.
     */
    Handler handler = new Handler();
    Translator translator;
    /**
     * Target language name given to LanguageUtils.getLangByName in query; the source language
     * comes from the type code instead.
     */
    String to = "中文";
    /**
     * Counts replays of the current clip. It is reset to 0 before each new clip or stop, and the
     * completion listener replays only while it is 0, so a clip is heard twice in all.
     */
    private int mPayNum = 0;
    Context mContext;


    /**
     * Acts only while the player is playing. Listeners are detached before reset and release, and
     * the field becomes null until playmusic creates a new player. A paused or idle player is left
     * untouched.
     */
    public void stoppalyer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }


    /**
     * Runs a two-stage flip: oldView turns from 0 to 90 degrees over time ms, then newView turns
     * from -90 to 0. res is the label text, and status picks the icon and text colour and whether
     * playmusic plays or stops. chang is the text to translate, videourl a ready clip URL and type
     * the source-language code.
     */
    public void FlipAnimatorXViewShow(final View oldView, final View newView, final long time, final boolean status, final ImageView mInage, final Context context, final String res, final String chang, final TextView mText, final String videourl, final String type) {
        mContext = context;
        ObjectAnimator animator = ObjectAnimator.ofFloat(oldView, "rotationX", 0.0F, 90.0F);
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(newView, "rotationX", -90.0F, 0.0F);
        // Tension 2 makes newView swing past flat and settle back, so only the incoming half-turn
        // bounces.
        animator2.setInterpolator(new OvershootInterpolator(2f));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Starting newView's turn only when the first animator ends makes the two
                // half-turns run one after the other, each lasting time ms, for 2 × time in all.
                animator2.setDuration(time).start();
                // Visibility is swapped when oldView has reached 90 degrees and is edge-on, and
                // newView starts edge-on at -90.
                oldView.setVisibility(View.GONE);
                newView.setVisibility(View.VISIBLE);
                mText.setText(res);
                if (status) {
                    mInage.setImageDrawable(context.getResources().getDrawable(R.drawable.jinrujiei));
                    mText.setTextColor(context.getResources().getColor(R.color.gray_aa));
                } else {
                    mText.setTextColor(context.getResources().getColor(R.color.black));
                    mInage.setImageDrawable(context.getResources().getDrawable(R.drawable.biaoqianrenshi));
                }

                // A Handler made here binds to the Looper of the thread running onAnimationEnd,
                // the thread that started the animator. playmusic and all MediaPlayer calls
                // therefore run there, not on the sleeping thread.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            playmusic(oldView, newView, time, status, mInage, context, res, chang, mText, videourl, type);
                        }
                    }
                };

                // The thread sends to this local reference, so a later flip that replaces the
                // handler field cannot route this message to the other flip's arguments.
                final Handler flipHandler = handler;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Audio begins 500 ms after newView starts turning; with time = 800 it
                            // begins 300 ms before that turn ends.
                            Thread.sleep(500);
                            Message measage = new Message();
                            measage.what = 1;
                            flipHandler.sendMessage(measage);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Returns at once; all later work runs in the listener once this first half-turn ends,
        // time ms from now.
        animator.setDuration(time).start();

    }


    /**
     * Of its arguments only status, videourl, chang and type are read. With status true it starts
     * a clip; with status false it stops a playing clip and resets mPayNum, leaving the player
     * allocated.
     */
    private void playmusic(View oldView, View newView, long time, boolean status, ImageView mInage, final Context context, final String res, String chang, TextView mText, final String videourl, String type) {
        if (status) {
            // A null videourl throws NullPointerException here. "-1" or an empty string means
            // there is no ready clip, so the text in chang is translated and its speech played
            // instead.
            if (videourl.equals("-1") || videourl.equals("") || videourl.isEmpty()) {
                query(chang, type);
            } else {
                mPayNum = 0;
                if (mediaPlayer != null) {
                    // The previous player is released before replacement to free its resources;
                    // after stoppalyer the field is null and this is skipped.
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                // Only spaces are percent-encoded, so "a b.mp3" becomes "a%20b.mp3"; every other
                // character is passed on as it is.
                String mm = videourl.replace(" ", "%20");
                try {
                    mediaPlayer.setDataSource(mm);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Preparation runs asynchronously, and the prepared listener starts playback.
                    // An IOException from setDataSource skips the rest of this block, and the new
                    // player stays in the field unprepared.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            try {
                                // With mPayNum at 0 the player restarts and the counter becomes 1,
                                // so the next completion does nothing.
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
            // This branch only stops a playing clip. The player is released later, when the next
            // clip replaces it.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mPayNum = 0;
                    mediaPlayer.stop();
                }
            }
        }
    }


    /**
     * Maps the type code to a source-language name and builds parameters that target the to
     * language, with MP3 sound output and a 3000 ms timeout. It then looks up mSource; the
     * listener hands playback to handler. A non-numeric mTarget makes parseInt throw
     * NumberFormatException.
     */
    private void query(String mSource, String mTarget) throws NullPointerException {
        String b = "";
        int c = Integer.parseInt(mTarget);
        // Codes 0 to 4 each pick a language name; for example "2" selects 日文. Any other code
        // matches no case and leaves b as initialised.
        switch (c) {
            case 0:
                b = "自动";
                break;
            case 1:
                b = "西班牙文";
                break;
            case 2:
                b = "日文";
                break;
            case 3:
                b = "韩文";
                break;
            case 4:
                b = "法文";
                break;
        }
        // Reset so the clip fetched by this lookup also gets its one replay.
        mPayNum = 0;
        // 设置请求的参数
        Language source = LanguageUtils.getLangByName(b);
        Language target = LanguageUtils.getLangByName(to);

        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(source)
                .to(target)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();
        long start = System.currentTimeMillis();
        translator = Translator.getInstance(tps);

        TranslateListener listener = new TranslateListener() {

            @Override
            public void onResult(final Translate result, String s1, String s2) {
                // Posting to handler moves the MediaPlayer work onto handler's thread, whichever
                // thread the translator uses for this callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // The speak URL from the result is streamed with the same space encoding
                        // used for ready clips.
                        String mm = result.getSpeakUrl().replace(" ", "%20");

                        try {
                            mediaPlayer.setDataSource(mm);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer mp) {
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
            public void onResult(List<Translate> translates, List<String> ls1, List<TranslateErrorCode> ltec, String s2) {

            }

            @Override
            public void onError(final TranslateErrorCode translateErrorCode, String s) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }
        };
        // The lookup starts only after the listener exists, and the same literal request id is
        // passed on every call.
        translator.lookup(mSource, "requestId", listener);
    }


}
