/*
 * Shows the results of a wrong-word drill and plays each word's pronunciation. onCreate binds
 * views, registers with EventBus and reads the drilled words from the intent; getData then counts
 * the words with no errors, sorts the list by error count and hands it to the adapter. Tapping a
 * row opens the analysis screen, while other row children go to playWord, which either streams the
 * word's own audio URL or falls back to query, which gets a speech URL from the Youdao translator.
 * Both paths share the mediaPlayer, mPayNum and ivStop fields, and ReleasePlayer runs before a new
 * player replaces the old one.
 */
package com.cn.rendavan.activitys.newword;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.WordBean.WordDrillBean;
import com.cn.rendavan.Bean.WordBean.WrodCollectEvent;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordFinishAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordWrongFinishActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_wrong_remove)
    TextView tv_wrong_remove;
    @BindView(R.id.rlView)
    LinearLayout rlView;

    private WordFinishAdapter adapter;
    /**
     * Replaced in onCreate by the list from the intent; the collect-event and click handlers index
     * into whichever list is current, and positions match the adapter only because getData passes
     * this same list to setNewData.
     */
    private List<WordDrillBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Words answered with no errors in this drill; only its size is used, for the summary text.
     */
    private List<WordDrillBean.DataBean> rightlist = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Icon of the word currently playing, reset to the static speaker image when another word
     * starts.
     */
    private ImageView ivStop;
    private MediaPlayer mediaPlayer;
    /**
     * Replay counter read by the completion listeners: 0 means the word plays once more after
     * finishing, and any other value ends playback. The direct-URL path sets it to 2 (one play),
     * the translator path to 0 (two plays).
     */
    private int mPayNum = 0;
    private Translator translator;
    /**
     * Target language name for query. Inside query a local Language variable has the same name, so
     * this field is read there as this.to.
     */
    private String to = "中文";
    /**
     * Created on the main thread along with the activity, so posted runnables run on the main
     * thread; query uses it to move translator callbacks there before touching views or the
     * player.
     */
    private Handler handler = new Handler();

    /**
     * Keeps the collect flag of the matching word in sync when a collect change is posted; only
     * the first id match is updated. Any iscollect other than 1 counts as not collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCollectEvent(WrodCollectEvent wrodCollectEvent) {
        if (wrodCollectEvent != null) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (wrodCollectEvent.wid.equals(dataBeanList.get(i).id)) {
                    if (wrodCollectEvent.iscollect == 1) {
                        dataBeanList.get(i).collect = "1";
                    } else
                        dataBeanList.get(i).collect = "0";
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_wrong);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WordFinishAdapter(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that ToastUtil.isFastClickOne judges too soon after the previous one is
                // dropped.
                if (ToastUtil.isFastClickOne()) {
                    return;
                }
                if (view.getId() == R.id.cl_view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DRILL_WRONG_DATA_BEAN", (Serializable) dataBeanList.get(position));
                    PassagewayHandler.jumpActivity(WordWrongFinishActivity.this, WrodAnalysisActivity.class, bundle);
                } else {
                    // Any child other than the row container is cast to ImageView, so every other
                    // clickable child must be an ImageView or the cast throws.
                    playWord((ImageView) view, dataBeanList.get(position).wordaudio, dataBeanList.get(position).wordname, dataBeanList.get(position).languagetype);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // When the extra is missing or empty, getData is skipped and the adapter keeps its empty
        // data.
        dataBeanList = (List<WordDrillBean.DataBean>) getIntent().getSerializableExtra("DATA_BEAN_LIST");
        if (dataBeanList != null) {
            if (dataBeanList.size() > 0) {
                getData();
            }
        }
    }

    private void getData() {
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i).error_num == 0) {
                rightlist.add(dataBeanList.get(i));
            }
        }

        // Sorts by error_num in descending order: t1 minus dataBean puts larger counts first, so
        // counts 0, 3, 1 become 3, 1, 0. Collections.sort is stable, so words with equal counts
        // keep their intent order.
        Collections.sort(dataBeanList, new Comparator<WordDrillBean.DataBean>() {
            @Override
            public int compare(WordDrillBean.DataBean dataBean, WordDrillBean.DataBean t1) {
                return t1.error_num - dataBean.error_num;
            }
        });
        // With counts 0, 3, 1, rightlist holds one word, so the message reports 1.
        tv_wrong_remove.setText("本次测试已将" + rightlist.size() + "个单词移出错词本");
        adapter.setNewData(dataBeanList);
    }

    @OnClick({R.id.tv_rest, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                onFinishActivity();
                break;
            case R.id.tv_rest:
                // The string event reaches every registered String subscriber, this activity's own
                // onfinish included, before the screen closes; tv_exchange closes without posting.
                EventBus.getDefault().post("onFinish");
                onFinishActivity();
                break;

        }
    }

    /**
     * Any player still active is released first and the previous icon is restored; then ivPay
     * becomes the current icon. Audio that is empty, "-1" or at most two characters long counts as
     * missing and the word is voiced through query; otherwise the URL is streamed directly.
     */
    private void playWord(ImageView ivPay, String wordAudio, String wordName, String wordType) {
        if (mediaPlayer != null) {
            ReleasePlayer();
            if (ivStop != null) {
                ivStop.setImageResource(R.drawable.beidancilabanew);
                ivStop.setColorFilter(Color.BLACK);
            }
        }
        ivStop = ivPay;
        if (wordAudio.equals("") || wordAudio.equals("-1") || wordAudio.length() <= 2) {
            query(wordName, ivPay, wordType);
        } else {

            GlideLoadUtils.getInstance().glideLoadasGif(this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
            ivPay.setColorFilter(Color.BLACK);
            // With mPayNum at 2 the completion listener takes its else branch, so a stored
            // recording plays once and then the icon reverts.
            mPayNum = 2;
            mediaPlayer = new MediaPlayer();
            String urlPath = wordAudio;//要播放的音频URL；
            // Only spaces are percent-encoded before the string goes to setDataSource; other
            // characters pass unchanged.
            urlPath = urlPath.replace(" ", "%20");
            try {
                mediaPlayer.setDataSource(urlPath);

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//打开扬声器
                // Playback starts only from the prepared listener set below; a bad source shows up
                // either as the IOException caught below or through the error listener.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener for it.
                        ReleasePlayer();
                        GlideLoadUtils.getInstance().glideLoad(WordWrongFinishActivity.this, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                        ivPay.setColorFilter(Color.BLACK);
                        return true;
                    }
                });
                if (mediaPlayer.isPlaying()) {
                    ReleasePlayer();//释放播放器
                }


                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();//开始播放音频
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        try {
                            // On the first completion with mPayNum 0, the same player restarts and
                            // the counter rises to 1; the next completion then restores the static
                            // icon.
                            if (mPayNum == 0) {
                                GlideLoadUtils.getInstance().glideLoadasGif(WordWrongFinishActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                                WordWrongFinishActivity.this.mediaPlayer.start();
                                mPayNum++;
                            } else {
                                GlideLoadUtils.getInstance().glideLoad(WordWrongFinishActivity.this, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                ReleasePlayer();//释放播放器
            }
        }
    }

    //查询输出
    private void query(String soureceText, ImageView mImageView, final String todyyddd) throws NullPointerException {
        // Maps the numeric languagetype to a source language name, looks the word up through the
        // translator and plays the speech URL it returns. Integer.parseInt throws
        // NumberFormatException for a non-numeric type; codes 0 to 4 select a name, and any other
        // number leaves the initial value.
        int attr = Integer.parseInt(todyyddd);
        String soureceTextLanfe="";
        switch (attr) {
            case 0:
                soureceTextLanfe = "自动";
                break;
            case 1:
                soureceTextLanfe = "西班牙文";
                break;
            case 2:
                soureceTextLanfe = "日文";
                break;
            case 3:
                soureceTextLanfe = "韩文";
                break;
            case 4:
                soureceTextLanfe = "法文";
                break;
        }
        Language from = LanguageUtils.getLangByName(soureceTextLanfe);
        Language to = LanguageUtils.getLangByName(this.to);
        // Requests MP3 sound output, the boy UK voice and a 3000 ms timeout.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(from)
                .to(to)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();

        long mCurrentTime = System.currentTimeMillis();
        // Each lookup replaces the shared translator field with an instance built for these
        // parameters.
        translator = Translator.getInstance(tps);
        translator.lookup(soureceText, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                // Callbacks are posted to the main-thread handler, and the runnable returns early
                // once the activity is destroyed, so nothing touches views or the player after
                // onDestroy.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }

                        GlideLoadUtils.getInstance().glideLoadasGif(WordWrongFinishActivity.this, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                        mImageView.setColorFilter(Color.BLACK);
                        // Any existing player is released before the new one is created, and
                        // mPayNum is set to 0 so the word is spoken twice.
                        ReleasePlayer();
                        mPayNum = 0;
                        mediaPlayer = new MediaPlayer();
                        String urlPath = result.getSpeakUrl();//要播放的音频URL；
                        urlPath = urlPath.replace(" ", "%20");
                        // reset leaves the new player in the idle state that setDataSource
                        // requires.
                        mediaPlayer.reset();//重置音频文件为未初始化状态
                        try {
                            mediaPlayer.setDataSource(urlPath);

                            // This error listener only releases the player; the icon stays
                            // animated.
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//打开扬声器
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();//开始播放音频
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    try {
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(WordWrongFinishActivity.this, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
                                            WordWrongFinishActivity.this.mediaPlayer.start();
                                            mPayNum++;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(WordWrongFinishActivity.this, R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (IOException e) {
                            // An IOException here is only logged; the new player stays assigned
                            // until the next playWord or onDestroy releases it.
                            e.printStackTrace();
                        }
                    }
                });


            }

            @Override
            public void onError(TranslateErrorCode error, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu", error.toString());
                        LogUtil.e("dchaxunshuchu", "2");

                    }
                });

            }

            @Override
            public void onResult(List<Translate> results, List<String> input, List<TranslateErrorCode> errors, String requestId) {

            }

        });
    }


    /**
     * Stops, clears listeners, resets and releases the shared player, then nulls the field so a
     * later call does nothing. stop throws IllegalStateException when the player never finished
     * preparing; that is caught so release still runs.
     */
    private void ReleasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Listeners are cleared before release so no completion callback restarts this player
            // after it is freed.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any sound still playing when the screen closes; the isDestroyed check in query
        // covers translator callbacks that arrive later.
        ReleasePlayer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; the "onFinish" string that tv_rest posts also arrives here and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String event) {

    }
}
