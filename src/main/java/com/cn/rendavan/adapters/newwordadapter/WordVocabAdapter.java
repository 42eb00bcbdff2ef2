/*
 * Shows wrong-answer vocabulary grouped by date: each group row gets its own nested list, bound by
 * a fresh WordVocabItemAdapter, and a tap on a word's play icon plays its pronunciation. playWord
 * streams the word's own audio URL through a MediaPlayer when one is usable. Otherwise query asks
 * the Youdao online translator for the word and streams the speak URL it returns. Each new play
 * releases the player held in mediaPlayer first, and the error listeners compare against that
 * field so a stale player cannot clear a newer one. ReleasePlayer is public so the host can free
 * the player.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordVocabWrongBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.AnimUtilfz;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WordVocabAdapter extends BaseQuickAdapter<WordVocabWrongBean.DataBean, BaseViewHolder> {
    private Context context;
    private boolean isSelect = false;
    /**
     * Display mode handed to every nested item adapter, which reads 0, 1 and other values as
     * different starting layouts of a word row.
     */
    private int overturn;
    /**
     * Replay counter read by the completion listeners: while it is 0, a finished clip is started
     * once more and the counter becomes 1. playWord sets it to 2, and nothing ever lowers it back
     * to 0.
     */
    private int mPayNum = 0;
    private MediaPlayer mediaPlayer;
    private Translator translator;
    /**
     * Target language name for translator lookups, resolved with LanguageUtils.getLangByName in
     * query.
     */
    private String to = "中文";
    /**
     * Built with no Looper argument, so it posts to the thread that created the adapter; the
     * translator callbacks use it to reach views and the player there.
     */
    private Handler handler = new Handler();
    private AnimUtilfz animUtilfz;

    public WordVocabAdapter(Context context, AnimUtilfz animUtilfz) {
        super(R.layout.item_word_vocab_wrong_parent);
        this.context = context;
        this.animUtilfz = animUtilfz;
    }

    /**
     * Replaces the adapter's backing list with the given one rather than a copy, maps null to an
     * empty list, and stores the mode that convert passes to each nested adapter.
     */
    public void setFzData(List<WordVocabWrongBean.DataBean> fzData, int overturn) {
        mData = fzData == null ? new ArrayList<WordVocabWrongBean.DataBean>() : fzData;
        this.overturn = overturn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WordVocabWrongBean.DataBean item) {
        // Each group row holds a date header and a nested RecyclerView for that date's words.
        TextView tv_word_time = helper.itemView.findViewById(R.id.tv_word_time);
        RecyclerView recycler_item = helper.itemView.findViewById(R.id.recycler_item);
        tv_word_time.setText(item.date);
        // For a null or empty word list only the date is set, and the nested list is not rebound.
        if (item.list != null && item.list.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recycler_item.setLayoutManager(manager);
            // A new item adapter is made on every bind, so the nested rows use the overturn value
            // current at bind time; setFzData's full refresh rebinds groups and so pushes a new
            // mode down.
            WordVocabItemAdapter adapter = new WordVocabItemAdapter(context, animUtilfz);
            recycler_item.setAdapter(adapter);
            adapter.setFzData(item.list, overturn);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // When ToastUtil.isFastClickOne returns true, the tap is dropped before any
                    // audio work starts.
                    if (ToastUtil.isFastClickOne()) {
                        return;
                    }
                    //播放单词
                    if (view.getId() == R.id.iv_play || view.getId() == R.id.iv_plays) {
                        // The position indexes this group's list, so the word, audio URL and
                        // language code all come from the group captured at bind time.
                        playWord((ImageView) view, item.list.get(position).wordaudio, item.list.get(position).wordname, item.list.get(position).languagetype);
                    }
                }
            });
        }
    }

    /**
     * Plays one word and animates ivPay while it sounds. wordaudio is used directly only when it
     * is not empty, not "-1" and longer than two characters; otherwise query is called with the
     * word and its language code. For example, "" or "-1" goes to query, while "a.mp3" streams
     * directly.
     */
    private void playWord(final ImageView ivPay, String wordaudio, String wordname, String languagetype) {

        // Stopping and freeing the previous player first means a second tap cuts off the earlier
        // word instead of overlapping it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (!wordaudio.equals("") && !wordaudio.equals("-1") && wordaudio.length() > 2) {
            // The animated GIF marks playback; the completion listener swaps it back to the static
            // icon.
            GlideLoadUtils.getInstance().glideLoadasGif(context, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
            ivPay.setColorFilter(Color.BLACK);
            // Set to 2 so this player's completion listener takes its else branch and restores the
            // static icon after a single play.
            mPayNum = 2;
            mediaPlayer = new MediaPlayer();
            // Only spaces are escaped, so "my word.mp3" becomes "my%20word.mp3"; other characters
            // pass unchanged.
            wordaudio = wordaudio.replace(" ", "%20");
            try {
                mediaPlayer.setDataSource(wordaudio);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepareAsync returns at once, and playback begins in the onPrepared listener
                // below.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener for it. The identity check keeps a newer
                        // player, assigned by a later tap, from being nulled.
                        mp.release();
                        if (mp == mediaPlayer) {
                            mediaPlayer = null;
                        }
                        return true;
                    }

                });
                if (mediaPlayer.isPlaying()) {
                    ReleasePlayer();
                }
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start(); //音频播放

                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // playWord set mPayNum to 2 before this player was created, and no
                            // code lowers it, so a finished clip here restores the static speaker
                            // icon.
                            if (mPayNum == 0) {
                                GlideLoadUtils.getInstance().glideLoadasGif(context, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                                mediaPlayer.start();
                                mPayNum = mPayNum + 1;
                            } else {
                                GlideLoadUtils.getInstance().glideLoad(context, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

            } catch (IOException e) {
                // When setDataSource fails, the player is freed and the field nulled through
                // ReleasePlayer.
                e.printStackTrace();
                ReleasePlayer();
            }
        } else {
            // With no usable audio URL, the pronunciation comes from the online translator
            // instead.
            query(wordname, ivPay, languagetype);
        }

    }

    /**
     * The lookup is asynchronous, so this returns before any sound plays; the icon starts
     * animating only once a result arrives.
     */
    private void query(final String wordname, final ImageView mImageView, String languagetype) throws NullPointerException {
        String name = "";
        // parseInt throws NumberFormatException for a null or non-numeric code. Codes 0 to 4 pick
        // a source language name, and any other number leaves name as the empty string.
        switch (Integer.parseInt(languagetype)) {
            case 0:
                name = "自动";
                break;
            case 1:
                name = "西班牙文";
                break;
            case 2:
                name = "日文";
                break;
            case 3:
                name = "韩文";
                break;
            case 4:
                name = "法文";
                break;
        }
        Language from = LanguageUtils.getLangByName(name);
        Language tos = LanguageUtils.getLangByName(to);
        // Asks for MP3 sound output with the VOICE_BOY_UK voice constant and a timeout value of
        // 3000; from comes from the language code and tos from the to field.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(from)
                .to(tos)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();
        long slat = System.currentTimeMillis();
        translator = Translator.getInstance(tps);
        // Every lookup passes the same fixed request id string, so callbacks cannot be told apart
        // by it.
        translator.lookup(wordname, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {

                // Posting through handler runs the view and player work on the adapter's creating
                // thread, whichever thread delivers the result.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(context, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                        mImageView.setColorFilter(Color.BLACK);
                        // Frees whatever player is current, which may have been started by another
                        // tap while this lookup was pending.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // Same space escaping as playWord, applied to the translator's speak URL.
                        String url = result.getSpeakUrl().replace(" ", "%20");
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    mp.release();
                                    if (mp == mediaPlayer) {
                                        mediaPlayer = null;
                                    }
                                    return true;
                                }

                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start(); //音频播放

                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    try {
                                        // This path never sets mPayNum. If no playWord call has
                                        // raised it from 0, the first finished clip is started
                                        // once more and the counter becomes 1; every later
                                        // completion restores the static icon.
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(context, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
                                            mediaPlayer.start();
                                            mPayNum = mPayNum + 1;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            });
                        } catch (IOException e) {
                            // On a bad URL the static icon is restored, the player is freed and
                            // the field cleared, so ReleasePlayer and later taps find no player.
                            e.printStackTrace();
                            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
                            mImageView.setColorFilter(Color.BLACK);
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }


                    }
                });

            }

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String requestId) {

                // Lookup failures are only logged, and the icon is left alone because this path
                // starts the animation only in onResult.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu", translateErrorCode.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });
            }

            @Override
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {
            }
        });
    }

    /**
     * Clears the prepared and completion listeners before reset and release, then nulls the field
     * so the next play starts with a new player; with no player it does nothing.
     */
    public void ReleasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
