/*
 * Shows the words from a finished drill, most-missed first, and lets the user open a word's
 * analysis screen or hear it spoken. onCreate takes the list from DataHolder under
 * "DATA_BEAN_LIST", and getData sorts it and hands it to the adapter. A tap on a row's play icon
 * goes to playWord. playWord streams the word's own audio URL, or falls back to query, which asks
 * the Youdao translator for a spoken URL and plays that. A single mediaPlayer field is shared by
 * both paths, and ReleasePlayer tears it down before each new one. The activity is registered on
 * EventBus for its whole life, so collect events can update the collect flags in the list.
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
import com.cn.rendavan.Bean.DataHolder;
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

public class FinishCementActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.rlView)
    LinearLayout rlView;
    private WordFinishAdapter adapter;
    /**
     * Starts empty but is replaced in onCreate by the list stored in DataHolder. That list can be
     * null if nothing was stored, and it is the same list the adapter receives in getData.
     */
    private List<WordDrillBean.DataBean> dataBeanList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Holds at most one live player; ReleasePlayer stops and releases it and sets the field back
     * to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Read by the completion listeners: 0 replays the audio once and then becomes 1, and any other
     * value just restores the static icon; playWord sets it to 2 before streaming the word's own
     * audio.
     */
    private int mPayNum = 0;
    /**
     * The icon of the word that was played last, so the next play can switch it back to the static
     * speaker image.
     */
    private ImageView ivStop;
    private Translator translator;
    /**
     * Target language name for the translator lookup, resolved through
     * LanguageUtils.getLangByName.
     */
    private String to = "中文";
    /**
     * Created with the activity on the main thread; translator callbacks are posted through it so
     * views and the player are changed on the UI thread.
     */
    private Handler handler = new Handler();

    @Subscribe(threadMode = ThreadMode.MAIN) // UI线程接收
    public void setCollectEvent(WrodCollectEvent msg) {
        // Finds the first entry whose id equals msg.wid and stops there. iscollect 1 stores "1";
        // any other value stores "0".
        if (msg != null) {
            // 更新
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (msg.wid.equals(dataBeanList.get(i).id)) {
                    if (msg.iscollect == 1) {
                        dataBeanList.get(i).collect = "1";
                    } else {
                        dataBeanList.get(i).collect = "0";
                    }
                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_cement);
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; this must run before any collect event can
        // reach setCollectEvent.
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WordFinishAdapter(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores the tap whenever ToastUtil.isFastClickOne() returns true.
                if (ToastUtil.isFastClickOne()) {
                    return;
                }
                switch (view.getId()) {
                    // The row body opens WrodAnalysisActivity with the tapped bean passed as a
                    // Serializable extra.
                    case R.id.cl_view:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DRILL_WRONG_DATA_BEAN", (Serializable) dataBeanList.get(position));
                        PassagewayHandler.jumpActivity(FinishCementActivity.this, WrodAnalysisActivity.class, bundle);
                        break;
                    default:
                        // Any other registered child id is treated as the speaker icon and cast to
                        // ImageView.
                        playWord((ImageView) view, dataBeanList.get(position).wordaudio, dataBeanList.get(position).wordname,
                                dataBeanList.get(position).languagetype);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        dataBeanList = (List<WordDrillBean.DataBean>) DataHolder.getData("DATA_BEAN_LIST");
        // Sorting and binding are skipped on a null or empty list, which leaves the adapter
        // without data.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            getData();
        }
    }

    private void getData() {
        Collections.sort(dataBeanList, new Comparator<WordDrillBean.DataBean>() {
            @Override
            public int compare(WordDrillBean.DataBean o1, WordDrillBean.DataBean o2) {
                // Subtraction gives a descending order: error_Allnum 2 for o1 and 5 for o2 returns
                // 3, so o2 comes first.
                return o2.error_Allnum - o1.error_Allnum;
            }
        });
        adapter.setNewData(dataBeanList);
    }

    @OnClick({R.id.tv_rest, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rest:
                // Posts the plain string "onFinish" to every String subscriber on the default bus
                // before closing; this activity's own onfinish receives it too.
                EventBus.getDefault().post("onFinish");
                onFinishActivity();
                break;
            case R.id.tv_exchange:
                onFinishActivity();
                break;
            default:
                break;
        }
    }

    private void playWord(final ImageView ivPay, final String wordaudio, final String wordsString, String languageType) {
        // A player from an earlier tap is released first, and its icon goes back to the static
        // image, so only one word plays at a time.
        if (mediaPlayer != null) {
            ReleasePlayer();
            if (ivStop != null) {
                ivStop.setImageResource(R.drawable.beidancilabanew);
                ivStop.setColorFilter(Color.BLACK);
            }
        }
        ivStop = ivPay;
        // Audio counts as missing when it is empty, "-1", or two characters or fewer (for example
        // "ab"); such words are spoken through the translator lookup instead.
        if (wordaudio.equals("") || wordaudio.equals("-1") || wordaudio.length() <= 2) {
            query(wordsString, ivPay, languageType);
        } else {
            GlideLoadUtils.getInstance().glideLoadasGif(FinishCementActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
            ivPay.setColorFilter(Color.BLACK);
            // Set to 2 so the completion listener takes the else branch and does not replay this
            // audio.
            mPayNum = 2;
            mediaPlayer = new MediaPlayer();
            // Spaces in the URL are percent-encoded so the data source can be opened.
            String replace = wordaudio.replace(" ", "%20");
            try {
                mediaPlayer.setDataSource(replace);

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation is asynchronous; playback starts in onPrepared below, not here.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        // Returning true marks the error as handled after the player has been
                        // released.
                        ReleasePlayer();
                        return true;
                    }
                });

                if (mediaPlayer.isPlaying()) {
                    ReleasePlayer();
                }
                //准备好之后开始播放音频
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });

                //监听播放状态
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // The replay branch only runs while mPayNum is still 0, which this
                            // direct-audio path never leaves it at.
                            if (mPayNum == 0) {
                                GlideLoadUtils.getInstance().glideLoadasGif(FinishCementActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                                mediaPlayer.start();
                                mPayNum += 1;
                            } else {
                                GlideLoadUtils.getInstance().glideLoad(FinishCementActivity.this, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                // When the source cannot be set, the player is released at once so the field is
                // not left holding a half-set-up player.
                ReleasePlayer();
            }
        }
    }

    private void query(final String sign_YT, final ImageView mImageView, String languageType) throws NullPointerException {
        // languageType must be numeric or parseInt throws. Codes 0 to 4 map to LanguageUtils
        // names, and any other code leaves from as an empty name.
        int type = Integer.parseInt(languageType);
        String from = "";
        switch (type) {
            case 0:
                from = "自动";
                break;
            case 1:
                //西班牙文
                from = "西班牙文";
                break;
            case 2:
                //日语
                from = "日文";
                break;
            case 3:
                //韩文
                from = "韩文";
                break;
            case 4:
                //法语
                from = "法文";
                break;
            default:
                break;
        }
        Language languageByName = LanguageUtils.getLangByName(from);
        Language languageByName1 = LanguageUtils.getLangByName(to);
        // The lookup requests MP3 sound output with a 3000 ms timeout; its result supplies the
        // speak URL that is played below.
        final TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(languageByName)
                .to(languageByName1)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000).build();
        long startQueryTime = System.currentTimeMillis();
        translator = Translator.getInstance(tps);

        // The listener's onResult posts its work to handler, so the view and player changes below
        // run on the main thread.
        translator.lookup(sign_YT, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate translates, String keyword, String query) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {//对返回进行解析，解析之后进行输出显示
                        // The lookup can return after the user has left the screen; nothing is
                        // touched once the activity is destroyed.
                        if (isDestroyed()) {
                            return;
                        }
                        GlideLoadUtils.getInstance().glideLoadasGif(FinishCementActivity.this, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                        mImageView.setColorFilter(Color.BLACK);
                        // Any player that started while the lookup was pending is released before
                        // a new one is created.
                        ReleasePlayer();
                        mediaPlayer = new MediaPlayer();
                        String replace = translates.getSpeakUrl().replace(" ", "%20");
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(replace);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            //准备好之后开始播放音频
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });

                            //监听播放状态
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    try {
                                        // mPayNum keeps whatever value the last playWord call
                                        // left; only 0 causes one replay here and then moves it to
                                        // 1.
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(FinishCementActivity.this, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
                                            mediaPlayer.start();
                                            mPayNum += 1;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(FinishCementActivity.this, R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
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
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {
            }

            @Override
            public void onError(final TranslateErrorCode translateErrorCode, final String s) {
                // A failed lookup is only logged; the icon and player are left as they were.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu", translateErrorCode.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });
            }
        });
    }

    //释放播放器资源
    private void ReleasePlayer() {
        // stop() can throw IllegalStateException on a player that never started, so it is caught
        // and release still runs. Listeners are cleared before reset and release so that no late
        // callback touches the icon.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the player here stops sound after the screen closes, and unregistering ends
        // EventBus delivery to this destroyed instance.
        super.onDestroy();
        //Activity销毁时停止播放，释放资源。不做这个操作，即使退出还是能听到视频播放的声音
        ReleasePlayer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String event posted on the default bus, including the "onFinish" posted from
     * tv_rest, and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // UI线程接收
    public void onfinish(String msg) {
    }
}
