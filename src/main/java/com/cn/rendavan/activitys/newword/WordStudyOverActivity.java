/*
 * Shows the screen reached after a day's word study plan is done: it asks the server for a paged
 * list of that day's studied words, shows the day's counts, and can play each word's
 * pronunciation. Two independent filter groups set listtype1 (all, known, unknown) and listtype2
 * (all, new, review). Each filter click calls getData, which refetches page one with both current
 * values. When the server reports more than one page, loadMore installs a listener that fetches
 * and appends the following pages. A row tap either opens the word analysis screen or plays audio.
 * Playback uses the single mediaPlayer field, fed from the row's audio URL or, when that is
 * unusable, from the speak URL of a translation lookup. EventBus events keep collect flags in sync
 * and can close the screen.
 */
package com.cn.rendavan.activitys.newword;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordLookBean;
import com.cn.rendavan.Bean.WordBean.WrodCollectEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordStudyOverAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习完成界面
 */
public class WordStudyOverActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView title_titleText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private LinearLayoutManager layoutManager;
    private WordStudyOverAdapter adapter;
    /**
     * Holds the same rows as the adapter, in the same order, because click positions from the
     * adapter index into it. getData clears and refills it, and loadMore appends to it.
     */
    private List<WordLookBean.DataBean.ListBean> mDataBean = new ArrayList<>();
    private AppsHttpRequest mrequest;
    /**
     * One-based page of the last requested load. getData resets it to 1, loadMore increments it
     * before each request, and a failed page decrements it again.
     */
    private int page = 1;
    /**
     * Total page count, refreshed from pagesum on every successful response; loadMore stops once
     * page reaches it.
     */
    private int pageNum; //总页数
    private int listtype1 = 1;//1：今日学习单词总览 2：认识的单词 3：不认识的单词
    private int listtype2 = 1;//1：全部 2：新学单词 3：复习单词

    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.llKnow)
    LinearLayout llKnow;
    @BindView(R.id.llNoKnow)
    LinearLayout llNoKnow;

    private String calendar_id;//完成情况列表id
    //已学习新/复习单词
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_unknow_num)
    TextView tvUnknowNum;
    @BindView(R.id.tv_know_num)
    TextView tvKnowNum;
    @BindView(R.id.tv_word_listsize)
    TextView tv_word_listsize;
    @BindView(R.id.tvNewAll)
    TextView tvNewAll;
    @BindView(R.id.tvNewStudy)
    TextView tvNewStudy;
    @BindView(R.id.tvNewReview)
    TextView tvNewReview;
    @BindView(R.id.tvStudy)
    TextView tvStudy;
    @BindView(R.id.tvOver)
    TextView tvOver;

    /**
     * The one player shared by both playback paths. Any non-null instance is released before a new
     * one is made, and again in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Speaker icon of the row last played. When a new play interrupts it, it is set back to the
     * static speaker image.
     */
    private ImageView ivStop;
    /**
     * Decides whether a completion replays the word. Completion handlers replay once when it is 0
     * and then increment it. playWord sets it to 2 on the URL path, so that path plays once, while
     * the lookup path leaves it as it was.
     */
    private int mPayNum = 0;
    private Translator translator;
    /**
     * Destination language name given to LanguageUtils.getLangByName for every lookup.
     */
    private String to = "中文";

    /**
     * Created when the activity is constructed on the main thread, so translation callbacks posted
     * to it run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Closes the screen only for the exact string event "onFinish"; any other string posted on the
     * bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String fag) {
        if ("onFinish".equals(fag)) {
            onFinishActivity();
        }
    }

    /**
     * Copies a collect change from another screen into the matching row, so later taps pass the
     * current flag on. An iscollect of 1 gives "1", any other value gives "0", and the loop
     * returns after the first row whose id equals wid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCollectEvent(WrodCollectEvent wrodCollectEvent) {
        if (wrodCollectEvent != null) {
            for (int i = 0; i < mDataBean.size(); i++) {
                if (wrodCollectEvent.wid.equals(mDataBean.get(i).id)) {
                    if (wrodCollectEvent.iscollect == 1) {
                        mDataBean.get(i).collect = "1";
                    } else {
                        mDataBean.get(i).collect = "0";
                    }
                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_over);
        // Registration happens here and the matching unregister is in onDestroy, so subscribers
        // only receive events while the activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mrequest = new AppsHttpRequest(this);
        // initUI ends by calling getData, so the first request starts during onCreate with both
        // filters at 1.
        initUI();
    }

    private void initUI() {
        SpUtil.setAppScore(true);
        // The back icon is hidden, but its click is still routed to onViewClicked.
        titleBackIcon.setVisibility(View.INVISIBLE);
        title_titleText.setText("今日学习计划完成");
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new WordStudyOverAdapter(this);
        recyclerview.setAdapter(adapter);
        // Child clicks go through a fast-click guard. A click on cl_views opens the analysis
        // screen. Any other clickable child is cast to ImageView and used as the speaker icon, so
        // every such child must be an ImageView.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ToastUtil.isFastClickOne()) {
                    return;
                }
                if (view.getId() == R.id.cl_views) {
                    Bundle bundle = new Bundle();
                    // The row bean is passed whole through the Bundle, which needs it to be
                    // Serializable at runtime.
                    bundle.putSerializable("LOOK_DATA_BEAN", (Serializable) mDataBean.get(position));
                    PassagewayHandler.jumpActivity(WordStudyOverActivity.this, WrodAnalysisActivity.class, bundle);
                } else {
                    playWord((ImageView) view, mDataBean.get(position).wordaudio, mDataBean.get(position).wordname, mDataBean.get(position).languagetype);
                }
            }
        });
        getData();
    }

    /**
     * 获取总览
     */
    private void getData() {
        // Resetting to page one makes a filter change start the list over instead of continuing
        // the previous paging.
        page = 1;
        Map<String, String> bodyS = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // If a field getter throws, the trace is printed and the request is still sent with
        // whatever fields were set before the failure.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.page = page + "";
            baseRequestBean.listtype1 = listtype1 + "";
            baseRequestBean.listtype2 = listtype2 + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request bean is serialized to JSON, encrypted, and sent as the single form field
        // encode_mcaesdata.
        String bodyData = new Gson().toJson(baseRequestBean);
        bodyS.put("encode_mcaesdata", AesEncryptionUtil.encrypt(bodyData, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsTodayFinish(bodyS), new IResponseListener<WordLookBean>() {
            @Override
            public void onSuccess(WordLookBean baseR) {
                LogUtil.e("返回数据whb反反复复---------------");
                // Counts as success only when the code is "10000" and the list is non-empty.
                // Otherwise the adapter is emptied and shows the empty layout, while the counters
                // and calendar_id keep their previous values.
                if (baseR.getCode().equals("10000") && baseR.data != null && baseR.data.list != null && baseR.data.list.size() > 0) {
                    mDataBean.clear();
                    mDataBean.addAll(baseR.data.list);
                    adapter.setNewData(baseR.data.list);
                    pageNum = baseR.data.pagesum;
                    setDataView(baseR.data);
                    // The load-more listener is installed only when pagesum is above 1. For a
                    // single page, the adapter gets no load-more callback from this call.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    adapter.setEmptyView(LayoutInflater.from(WordStudyOverActivity.this).inflate(R.layout.empty_no_data, null));
                }
            }

            // A transport failure changes nothing, so the list keeps its previous contents.
            @Override
            public void onFail(OkHttpException e) {

            }

        });
    }

    /**
     * Example with pagesum 3: the first trigger moves page from 1 to 2 and appends page 2, and the
     * next moves to 3. The third trigger finds page 3 >= 3 and ends loading. The listener reads
     * the page and pageNum fields at trigger time, so a later getData reset is picked up.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    adapter.loadMoreEnd();
                    adapter.removeAllFooterView();
                } else {
                    // Incremented before the request, so the body carries the page being fetched.
                    page++;
                    Map<String, String> bodyS = new HashMap<>();
                    BaseRequestBean baseRequestBean = new BaseRequestBean();
                    try {
                        baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
                        baseRequestBean.key = User.getAppKey(WordStudyOverActivity.this);
                        baseRequestBean.token = User.getToken(WordStudyOverActivity.this);
                        baseRequestBean.page = page + "";
                        baseRequestBean.listtype1 = listtype1 + "";
                        baseRequestBean.listtype2 = listtype2 + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String bodyData = new Gson().toJson(baseRequestBean);
                    bodyS.put("encode_mcaesdata", AesEncryptionUtil.encrypt(bodyData, "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(WordStudyOverActivity.this, RetrofitClient.createApi().getReciteWordsTodayFinish(bodyS), new IResponseListener<WordLookBean>() {
                        @Override
                        public void onSuccess(WordLookBean baseR) {
                            if (baseR.getCode().equals("10000") && baseR.data != null && baseR.data.list != null && baseR.data.list.size() > 0) {
                                // Appends to both the adapter and mDataBean, so positions stay
                                // aligned for the click handler.
                                adapter.addData(baseR.data.list);
                                mDataBean.addAll(baseR.data.list);
                                pageNum = baseR.data.pagesum;
                                adapter.loadMoreComplete();
                                adapter.removeAllFooterView();
                            } else {
                                // Rolling page back means the next trigger asks for the same page
                                // again. An empty page or a non-10000 code also takes this path
                                // and toasts the server message.
                                page--;
                                adapter.loadMoreFail();
                                ToastUtil.showCenterShort(WordStudyOverActivity.this, baseR.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure rolls back the same way but shows no message.
                            page--;
                            adapter.loadMoreFail();
                        }
                    });
                }
            }

        }, recyclerview);
    }

    /**
     * Stores calendar_id for the study-again button and fills the three counters and the total,
     * each followed by the 词 suffix.
     */
    private void setDataView(WordLookBean.DataBean baseR) {
        calendar_id = baseR.calendar_id;
        tvAllNum.setText(baseR.day_study_count + "词");
        tvUnknowNum.setText(baseR.day_unknow_count + "词");
        tvKnowNum.setText(baseR.day_know_count + "词");
        tv_word_listsize.setText("共" + baseR.count + "词");
    }

    /**
     * The two filter groups keep separate state, and each click sends both. Tapping llKnow and
     * then tvNewReview requests listtype1 2 with listtype2 3. Only the tapped group's highlight
     * changes.
     */
    @OnClick({R.id.llAll, R.id.llKnow, R.id.llNoKnow, R.id.title_backIcon, R.id.tvNewAll, R.id.tvNewStudy, R.id.tvNewReview, R.id.tvStudy, R.id.tvOver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAll:
                llAll.setBackgroundResource(R.drawable.bg_study_over15);
                llKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                llNoKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype1 = 1;
                getData();
                break;
            case R.id.llKnow:
                llKnow.setBackgroundResource(R.drawable.bg_study_over15);
                llAll.setBackgroundResource(R.drawable.bg_study_noover15);
                llNoKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype1 = 2;
                getData();
                break;
            case R.id.llNoKnow:
                llNoKnow.setBackgroundResource(R.drawable.bg_study_over15);
                llKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                llAll.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype1 = 3;
                getData();
                break;
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tvNewAll:
                tvNewAll.setBackgroundResource(R.drawable.bg_white_50);
                tvNewStudy.setBackgroundResource(R.drawable.bg_study_noover15);
                tvNewReview.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype2 = 1;
                getData();
                break;
            case R.id.tvNewStudy:
                tvNewStudy.setBackgroundResource(R.drawable.bg_white_50);
                tvNewAll.setBackgroundResource(R.drawable.bg_study_noover15);
                tvNewReview.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype2 = 2;
                getData();
                break;

            case R.id.tvNewReview:
                tvNewReview.setBackgroundResource(R.drawable.bg_white_50);
                tvNewStudy.setBackgroundResource(R.drawable.bg_study_noover15);
                tvNewAll.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype2 = 3;
                getData();
                break;
            case R.id.tvStudy:
                // Uses calendar_id from the last successful getData; it is still null if none has
                // succeeded yet.
                WordCementActivity.getInto(this, calendar_id, "1");
                break;
            case R.id.tvOver:
                // Opens the task screen first, then closes this one.
                PassagewayHandler.jumpActivity(WordStudyOverActivity.this, WordStudyOverTaskActivity.class);
                onFinishActivity();
                break;
        }
    }


    /**
     * Stops any playback in progress and restores the previous row's icon, then releases the old
     * player before choosing a source. Any audioUrl of at most two characters, which covers "" and
     * "-1", goes to the translation lookup; longer URLs play directly.
     */
    private void playWord(final ImageView ivPay, String audioUrl, String name, String newlanguage_type) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (ivStop != null) {
                ivStop.setImageResource(R.drawable.beidancilabanew);
                ivStop.setColorFilter(Color.BLACK);
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ivStop = ivPay;
        if (audioUrl.equals("") || audioUrl.equals("-1") || audioUrl.length() <= 2) {
            // 无音频地址时通过有道查询发音
            query(name, ivPay, newlanguage_type);
        } else {
            // Shows the animated playing image on the tapped icon while the word plays.
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
            ivPay.setColorFilter(Color.BLACK);
            // Set to 2 so the completion handler below takes its else branch: one play, then the
            // static icon.
            mPayNum = 2;
            mediaPlayer = new MediaPlayer();
            // Spaces are percent-encoded so a URL containing them can be given to setDataSource.
            final String playUrl = audioUrl.replace(" ", "%20"); //空格替换成%20
            try {
                mediaPlayer.setDataSource(playUrl);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation is asynchronous; playback starts only in onPrepared, so this call
                // does not block on the network.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // On a player error the player is released and nulled, and returning true
                        // marks the error as handled. The icon is not reset here.
                        ReleasePlayer();
                        return true;
                    }
                });
                if (mediaPlayer.isPlaying()) {
                    ReleasePlayer();
                }
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        player.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // Replays once when the counter is 0 and increments it; any other
                            // value switches the icon back to the static speaker.
                            if (mPayNum == 0) {
                                GlideLoadUtils.getInstance().glideLoadasGif(WordStudyOverActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                                mediaPlayer.start();
                                mPayNum++;
                            } else {
                                GlideLoadUtils.getInstance().glideLoad(WordStudyOverActivity.this, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

            } catch (IOException e) {
                // A bad data source releases the player at once, leaving mediaPlayer null for the
                // next tap.
                e.printStackTrace();
                ReleasePlayer();
            }
        }

    }

    /**
     * Maps the word's numeric language type to a source language name: 0 automatic, 1 Spanish, 2
     * Japanese, 3 Korean, 4 French. Any other number leaves the name "". A non-numeric type makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void query(String content, final ImageView mImageView, String newlanguage_type) throws NullPointerException {
        String language = "";
        //原先语言
        switch (Integer.parseInt(newlanguage_type)) {
            case 0:
                language = "自动";
                break;
            case 1:
                language = "西班牙文";
                break;
            case 2:
                language = "日文";
                break;
            case 3:
                language = "韩文";
                break;
            case 4:
                language = "法文";
                break;
        }
        Language srcLanguage = LanguageUtils.getLangByName(language);
        Language dstLanguage = LanguageUtils.getLangByName(to);
        // Asks for MP3 sound output in the UK male voice, with a 3000 ms timeout.
        final TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(srcLanguage)
                .to(dstLanguage)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();
        translator = Translator.getInstance(tps);
        // Only the single-result callback plays audio. Its work is posted to the handler so the
        // icon and player are changed on the UI thread.
        translator.lookup(content, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(WordStudyOverActivity.this, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                        mImageView.setColorFilter(Color.BLACK);
                        // Releases whatever player exists before a new one replaces the field, so
                        // two players never run at once.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // The lookup result supplies the speech URL, with spaces percent-encoded
                        // as on the direct path.
                        String vSpeechUrl = result.getSpeakUrl().replace(" ", "%20");
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(vSpeechUrl);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });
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
                                        // Depends on mPayNum left from earlier plays. From the
                                        // initial 0, the first lookup plays twice and leaves it at
                                        // 1, and later completions reset the icon. After any
                                        // direct-URL play it is 2, so lookups play once.
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(WordStudyOverActivity.this, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
                                            mediaPlayer.start();
                                            mPayNum++;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(WordStudyOverActivity.this, R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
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

            // The multi-result callback is not used by this screen.
            @Override
            public void onResult(List<Translate> translate, List<String> translateNe, List<TranslateErrorCode> translateErrorCode, String queryStringServer) {

            }

            // Lookup errors are only logged on the UI thread; no player is created and the icon is
            // left unchanged.
            @Override
            public void onError(final TranslateErrorCode error, String queryStringServer) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu", error.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });
            }
        });

    }

    /**
     * Idempotent: a null player is skipped. stop() is wrapped because the player may be in a state
     * where stopping throws IllegalStateException. The listeners are cleared so no callback
     * touches the icon after release, and the field is nulled so playWord creates a fresh player.
     */
    private void ReleasePlayer() {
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


    /**
     * Releases audio and unregisters from the bus so no event or playback outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ReleasePlayer();
        EventBus.getDefault().unregister(this);
    }

}
