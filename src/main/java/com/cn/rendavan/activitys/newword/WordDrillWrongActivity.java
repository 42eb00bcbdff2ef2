/*
 * Drills the user on words they previously answered wrongly: it fetches that word list, flattens
 * every word's exercises into one shuffled queue, and shows them one at a time through a window of
 * at most three (listBeans) that is refilled from the queue. The head exercise's style picks one
 * of four layouts: a choice list for styles 1 to 3, or a tile board for style 4 where tapped tiles
 * fill answer slots. A click is judged, a success or error sound plays, and when that sound (or
 * its fallback player) completes, either setStatusDataView advances the queue or the analysis
 * screen opens for a wrong answer. Per-word counters in dataBeanList change as answers arrive, and
 * the list is handed to the finish screen at the end; a countdown timer reports study time while
 * the screen lives.
 */
package com.cn.rendavan.activitys.newword;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.datasource.RawResourceDataSource;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordBotBean;
import com.cn.rendavan.Bean.WordBean.WordDrillBean;
import com.cn.rendavan.Bean.WordBean.WordTopBean;
import com.cn.rendavan.Bean.WordBean.WrodCollectEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordComBotAdapter;
import com.cn.rendavan.adapters.newwordadapter.WordComTopAdapter;
import com.cn.rendavan.adapters.newwordadapter.WordDrillChooseAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogWordOver;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.SMediaExoPlayManger;
import com.cn.rendavan.util.SMediaPlayerManger;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.StatusBarView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state is spread over many fields that the click handlers, sound callbacks and bus events
 * all mutate on the main thread, so the order in which they run decides what the user sees next.
 */
public class WordDrillWrongActivity extends BaseActivity {

    @BindView(R.id.iv_word_plays)
    ImageView ivWordPlays;

    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tv_word_siyi)
    TextView tvWordSiyi;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_play_siyi)
    ImageView ivPlaySiyi;
    @BindView(R.id.ll_views_one)
    LinearLayout llViewsOne;
    @BindView(R.id.tv_clear_answer)
    TextView tvClearAnswer;

    @BindView(R.id.tv_words_zh)
    TextView tvWordsZh;

    /**
     * Style of the current head exercise, parsed in setUI and read by setDataView; the parameter
     * of setStatusDataView shadows it and means correct or wrong instead.
     */
    private int type = 0;
    private String calendar_id = "";
    /**
     * Words returned by the server, each carrying its exercises plus answered_num, error_num and
     * error_Allnum, which this screen increments before serializing the whole list to the finish
     * screen.
     */
    private List<WordDrillBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Created once in setTime and cancelled in onDestroy.
     */
    private CountTimer timer = null;
    @BindView(R.id.tv_hit)
    TextView tv_hit;
    @BindView(R.id.tv_hit_word)
    TextView tv_hit_word;
    @BindView(R.id.tv_look_answer)
    TextView tvLookAnswer;
    /**
     * Every exercise of every word, shuffled; its size is the total shown in the title and the
     * threshold that ends the drill.
     */
    private List<WordDrillBean.DataBean.ExerciseBean> wordlist = new ArrayList<>();
    /**
     * Sliding window of up to three exercises; element 0 is always the one on screen, and
     * answering removes it.
     */
    private List<WordDrillBean.DataBean.ExerciseBean> listBeans = new ArrayList<>();
    /**
     * Also incremented when the user opens the answer with "look answer", so the title and the end
     * test in setStatusDataView count that as answered.
     */
    private int is_right = 0;//已作答的题数
    private int is_r_w = 0;//答对为1，答错为2，初始为0
    /**
     * Position in wordlist of the next exercise to move into listBeans; it only grows and stops at
     * wordlist.size().
     */
    private int index = 0;
    @BindView(R.id.ll_one_two_three)
    LinearLayout llOneTwoThree;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerViewTop;

    private Translator translator;
    /**
     * Set once an answer is judged so further taps are ignored until the feedback sound's
     * completion callback clears it.
     */
    private boolean isClickitem = false;
    /**
     * Answer slots of the tile board; type 1 is an empty slot, 2 a slot holding a placed tile, 3 a
     * slot the user emptied by tapping it.
     */
    private List<WordTopBean> toplist = new ArrayList<>();
    /**
     * Tiles of the tile board; type 1 is available, 2 placed in a slot, 3 part of a correct
     * answer, 4 part of a wrong answer, 5 taken back out of a slot.
     */
    private List<WordBotBean> botlist = new ArrayList<>();
    private WordComTopAdapter topAdapter;
    private WordComBotAdapter botAdapter;
    /**
     * Index in dataBeanList of the word that owns the head exercise; setDataView and
     * setDataCombination set it, and every audio, hint, counter and navigation step reads it.
     */
    private int supIndex = 0;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager layoutManager;
    private WordDrillChooseAdapter chooseAdapter;
    private List<String> mDatalist = new ArrayList<>();
    /**
     * Chooses the icon restored when word audio finishes: 0 reloads the animated icon and
     * increments, any other value loads the static speaker icon; playWord sets it to 2 before
     * playing.
     */
    private int mPayNum = 0;
    /**
     * Target language name handed to the translation SDK when no stored audio exists.
     */
    private String to = "中文";
    private boolean is_error_correct;
    /**
     * Created with the activity on the main thread, so runnables posted from translator callbacks
     * touch views on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Keeps the local collect flag in step with a collect change made elsewhere: the first word
     * whose id matches event.wid gets "1" when iscollect is 1, otherwise "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCollectEvent(WrodCollectEvent event) {
        if (event != null) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (event.wid.equals(dataBeanList.get(i).id)) {
                    if (event.iscollect == 1) {
                        dataBeanList.get(i).collect = "1";

                    } else {
                        dataBeanList.get(i).collect = "0";
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before getData runs because its response callback writes to them through
        // setUI.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_drill_answer);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it neither bus handler
        // in this class would receive events.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        getData();
    }


    /**
     * Any String posted on the bus arrives here; only "next" counts, and it advances the drill as
     * a wrong answer (2), which is how the flow continues after a wrong answer's analysis screen
     * has been opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNext(String msgevent) {
        if ("next".equals(msgevent)) {
            if (wordlist != null) {
                if (wordlist.size() > 0) {
                    setStatusDataView(2);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Request fields are signcode, app key and token; if reading one throws, the trace is printed
     * and the request is still sent with whatever was set. The bean is turned into JSON,
     * AES-encrypted and posted as the single form field encode_mcaesdata, the same envelope every
     * request here uses.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();
        BaseRequestBean reqBean = new BaseRequestBean();
        try {
            reqBean.signcode = RendaVanApplication.mSignCode.signcode();
            reqBean.key = User.getAppKey(this);
            reqBean.token = User.getToken(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String str = AesEncryptionUtil.encrypt(new Gson().toJson(reqBean), "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", str);
        LogUtil.ee("wwwwwww00", "jiami:" + str);

        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsIncorrectStudyList(map),
                new IResponseListener<WordDrillBean>() {
                    @Override
                    public void onSuccess(WordDrillBean extend) {
                        LogUtil.e("返回数据whb反反复复---------------");
                        // Only code "10000" with a non-empty list starts the drill; any other
                        // code, an empty list or a failed request leaves the screen unfilled and
                        // the timer unstarted.
                        if (extend.getCode().equals("10000")) {
                            if (extend.data != null && extend.data.size() > 0) {
                                dataBeanList.clear();
                                dataBeanList.addAll(extend.data);
                                setinitData();
                                setTime();
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException reason) {
                    }
                }, true);

    }

    /**
     * The timer is created once and reused, so a second call restarts the same countdown instead
     * of adding another.
     */
    private void setTime() {
        if (timer == null) {
            // One hour (1 × 60 × 60 × 1000 = 3,600,000 ms) in ticks of 10,000 ms, so roughly 360
            // time reports per session before the countdown ends.
            timer = new CountTimer(1 * 60 * 60 * 1000, 10 * 1000);
        }
        timer.start();
    }

    /**
     * Inner (non-static) class so each tick can call saveDataTiem on this activity.
     */
    class CountTimer extends CountDownTimer {
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick reports a fixed 10 seconds that matches the tick interval rather than
            // measuring elapsed time.
            saveDataTiem(10 + "");
        }

        /**
         * Nothing is reported after the hour runs out, so study time beyond one hour is not sent.
         */
        @Override
        public void onFinish() {

        }
    }

    /**
     * Adds time (seconds as a string) to the usual signed, encrypted envelope; success and failure
     * replies are both ignored.
     */
    private void saveDataTiem(String num) {
        LogUtil.e("定时请求===================");
        Map<String, String> map = new HashMap<>();
        BaseRequestBean reqBean = new BaseRequestBean();
        try {
            reqBean.signcode = RendaVanApplication.mSignCode.signcode();
            reqBean.key = User.getAppKey(this);
            reqBean.token = User.getToken(this);
            reqBean.time = num;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String str = AesEncryptionUtil.encrypt(new Gson().toJson(reqBean), "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", str);

        RetrofitClient.request(this, RetrofitClient.createApi().saveReciteWordsStudyTimeing(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend extend) {

                    }

                    @Override
                    public void onFail(OkHttpException reason) {
                    }
                });
    }

    private void setinitData() {
        // Every exercise is stamped with its parent word's id so setDataView and
        // setDataCombination can later find the owning word and set supIndex.
        wordlist.clear();
        for (int i = 0; i < dataBeanList.size(); i++) {
            for (int j = 0; j < dataBeanList.get(i).exercise.size(); j++) {
                dataBeanList.get(i).exercise.get(j).id = dataBeanList.get(i).id;
                wordlist.add(dataBeanList.get(i).exercise.get(j));
            }
        }
        // Shuffling before the window is seeded means the exercises of one word are scattered
        // through the session rather than shown together.
        Collections.shuffle(wordlist);
        // The window starts with min(3, size) exercises and index points just past them; for
        // example 7 exercises give listBeans = wordlist[0..2] and index = 3. The last branch
        // covers four or more.
        if (wordlist.size() == 1) {
            index = 1;
            listBeans.add(wordlist.get(0));
        } else if (wordlist.size() == 2) {
            listBeans.add(wordlist.get(0));
            listBeans.add(wordlist.get(1));
            index = 2;
        } else if (wordlist.size() == 3) {
            listBeans.add(wordlist.get(0));
            listBeans.add(wordlist.get(1));
            listBeans.add(wordlist.get(2));
            index = 3;
        } else {
            listBeans.add(wordlist.get(0));
            listBeans.add(wordlist.get(1));
            listBeans.add(wordlist.get(2));
            index = 3;
        }
        setUI();
    }

    private void setUI() {
        tv_hit_word.setVisibility(View.GONE);
        // supIndex still refers to the word of the exercise just answered, because setDataView
        // updates it only afterwards; a word answered 4 times with no errors is removed from the
        // wrong-word list on the server without leaving the screen (isfinish 0).
        if (dataBeanList.get(supIndex).answered_num == 4 && dataBeanList.get(supIndex).error_num == 0) {
            removeReciteWords(dataBeanList.get(supIndex).id, 0);
        }
        // The style arrives as a string; a value outside 1 to 4 matches no case and leaves the
        // previous layout and data on screen.
        type = Integer.parseInt(listBeans.get(0).style);
        LogUtil.e("type", type + "----------");
        switch (type) {
            // Style 1: prompt text with its own play button beside it, plus the choice list.
            case 1:
                tvWord.setVisibility(View.VISIBLE);
                llViewsOne.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                ivWordPlays.setVisibility(View.GONE);
                recyclerViewTop.setVisibility(View.GONE);
                tvWordsZh.setVisibility(View.GONE);
                tv_hit.setVisibility(View.GONE);
                setOneTwoAdapter(1);
                setDataView();
                break;
            // Style 2: prompt text and choices, no audio control.
            case 2:
                tvWord.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                ivWordPlays.setVisibility(View.GONE);
                llViewsOne.setVisibility(View.GONE);
                recyclerViewTop.setVisibility(View.GONE);
                tvWordsZh.setVisibility(View.GONE);
                tv_hit.setVisibility(View.GONE);
                setOneTwoAdapter(2);
                setDataView();
                break;
            // Style 3: listening only; the text is hidden, the big play button and the hint button
            // are shown.
            case 3:
                tvWord.setVisibility(View.GONE);
                llViewsOne.setVisibility(View.GONE);
                ivWordPlays.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewTop.setVisibility(View.GONE);
                tvWordsZh.setVisibility(View.GONE);
                tv_hit.setVisibility(View.VISIBLE);
                setOneTwoAdapter(3);
                setDataView();
                break;
            // Style 4: tile assembly; the translation text and a slot row above a tile grid.
            case 4:
                tvWord.setVisibility(View.GONE);
                llViewsOne.setVisibility(View.GONE);
                ivWordPlays.setVisibility(View.VISIBLE);
                recyclerViewTop.setVisibility(View.VISIBLE);
                tvWordsZh.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                tv_hit.setVisibility(View.GONE);
                setCombinationAdapter();
                setDataCombination();
                break;
        }
    }

    /**
     * Sends the word id in the encrypted envelope to drop it from the wrong-word list. When
     * isfinish is 1 the finish screen opens only from the success callback, so on failure no
     * finish screen opens, while the caller still finishes this screen.
     */
    private void removeReciteWords(String id, int isfinish) {

        Map<String, String> map = new HashMap<>();
        BaseRequestBean reqBean = new BaseRequestBean();
        try {
            reqBean.signcode = RendaVanApplication.mSignCode.signcode();
            reqBean.key = User.getAppKey(this);
            reqBean.token = User.getToken(this);
            reqBean.id = id;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String str = AesEncryptionUtil.encrypt(new Gson().toJson(reqBean), "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", str);
        LogUtil.ee("wwwwwww00", "jiami:" + str);

        RetrofitClient.request(this, RetrofitClient.createApi().removeReciteWordsExerciseIncorrect(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend extend) {
                        if (isfinish == 1) {
                            Bundle bundle = new Bundle();
                            // dataBeanList is an ArrayList, which implements Serializable; the
                            // cast also relies on its elements being serializable.
                            bundle.putSerializable("DATA_BEAN_LIST", (Serializable) dataBeanList);
                            PassagewayHandler.jumpActivity(WordDrillWrongActivity.this, WordWrongFinishActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onFail(OkHttpException reason) {
                    }
                });
    }

    private void setCombinationAdapter() {
        // New layout managers are built on every call, since a RecyclerView's layout manager
        // cannot be shared and the views switch between list and grid layouts as styles change.
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewTop.setLayoutManager(layoutManager);
        // Adapters are created once and reused across style-4 exercises; the listeners below are
        // re-set on each call, replacing the previous ones.
        if (topAdapter == null) {
            topAdapter = new WordComTopAdapter(this);
        }
        recyclerViewTop.setAdapter(topAdapter);
        gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (botAdapter == null) {
            botAdapter = new WordComBotAdapter(this);
        }
        recyclerView.setAdapter(botAdapter);

        botAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //已放到顶部的选项不再响应
                if (botlist.get(position).type == 2) {
                    return;
                }
                if (isClickitem) {
                    LogUtil.e("现在还不能选择==================================现在还不能选择");
                    return;
                }
                //将点击的底部item替换到顶部
                for (int i = 0; i < toplist.size(); i++) {
                    if (toplist.get(i).type == 1) {
                        toplist.set(i, new WordTopBean(botlist.get(position).word, 2));
                        botlist.get(position).type = 2;
                        break;
                    } else if (toplist.get(i).type == 3) {
                        toplist.set(i, new WordTopBean(botlist.get(position).word, 2));
                        botlist.get(position).type = 2;
                        for (int j = 0; j < botlist.size(); j++) {
                            if (botlist.get(j).type == 5) {
                                botlist.get(j).type = 1;
                            }
                        }
                        break;
                    }
                }
                StringBuilder answer = new StringBuilder();
                boolean isfullanswer = false;//true 表示还没填满
                // Filled slots are joined in order; slots of type 1 or 3 contribute nothing and
                // mark the board as not full.
                for (int i = 0; i < toplist.size(); i++) {
                    if (toplist.get(i).type == 2) {
                        answer.append(toplist.get(i).word);
                    } else {
                        isfullanswer = true;
                    }
                }
                // For example, right = "ab" with two slots: tapping "a" then "b" gives "ab", so
                // the placed tiles turn 3 and the success sound plays; tapping "b" then "a" fills
                // both slots with "ba", so they turn 4 and the error sound plays. A partial answer
                // is neither judged nor sounded.
                if (answer.toString().equals(listBeans.get(0).right)) {
                    for (int i = 0; i < botlist.size(); i++) {
                        if (botlist.get(i).type == 2) {
                            botlist.get(i).type = 3;
                        }
                    }
                    isClickitem = true;
                    playRing(R.raw.word_success, 1);
                } else if (isfullanswer == false) {//填满了
                    for (int i = 0; i < botlist.size(); i++) {
                        if (botlist.get(i).type == 2) {
                            botlist.get(i).type = 4;
                        }
                    }
                    isClickitem = true;
                    playRing(R.raw.word_zerror, 0);
                }
                // The clear button appears after any placement, judged or not.
                tvClearAnswer.setVisibility(View.VISIBLE);

                topAdapter.notifyDataSetChanged();
                botAdapter.notifyDataSetChanged();
            }
        });

        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Empty slots ignore taps; the fast-click check stops one double tap from being
                // taken as two removals.
                if (toplist.get(position).type == 1) {
                    return;
                }
                if (ToastUtil.isFastClickTwo()) {
                    LogUtil.e("连续点击===================");
                    return;
                }
                //将点击的顶部item替换到底部
                for (int i = 0; i < botlist.size(); i++) {
                    if (botlist.get(i).type == 2 && botlist.get(i).word.equals(toplist.get(position).word)) {
                        toplist.get(position).type = 3;
                        botlist.get(i).type = 5;
                        break;
                    }
                }
                botAdapter.notifyDataSetChanged();
                topAdapter.notifyDataSetChanged();
            }
        });


    }

    private void setDataCombination() {
        // The clear button stays hidden until the first tile is placed.
        tvClearAnswer.setVisibility(View.GONE);
        // Title reads answered + 1 over total, e.g. "3/7" after two answers out of seven
        // exercises.
        titleTitleText.setText((is_right + 1) + "/" + wordlist.size());
        // supIndex is matched by the id stamped onto the exercise in setinitData; if none matches
        // it keeps its previous value.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (listBeans.get(0).id.equals(dataBeanList.get(i).id)) {
                supIndex = i;
                break;
            }
        }
        tvWordsZh.setText(listBeans.get(0).top);
        // Audio plays automatically, after supIndex has been updated, so the current word is
        // heard.
        playWord(ivWordPlays);
        toplist.clear();
        // One empty slot per entry of the owning word's combination list, while the tiles come
        // from the exercise's own bottom list.
        for (int i = 0; i < dataBeanList.get(supIndex).combination.size(); i++) {
            toplist.add(new WordTopBean(dataBeanList.get(supIndex).combination.get(i), 1));
        }
        botlist.clear();
        for (int j = 0; j < listBeans.get(0).bottom.size(); j++) {
            botlist.add(new WordBotBean(listBeans.get(0).bottom.get(j), 1));
        }
        topAdapter.setNewData(toplist);
        botAdapter.setNewData(botlist);
    }

    private void setDataView() {
        // Same title formula and supIndex lookup as setDataCombination, for the choice styles.
        titleTitleText.setText((is_right + 1) + "/" + wordlist.size());
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (listBeans.get(0).id.equals(dataBeanList.get(i).id)) {
                supIndex = i;
                break;
            }
        }
        // Only style 1 auto-plays through the small button next to the text; style 3 auto-plays
        // through the big button because its text is hidden.
        if (type == 1) {
            if (dataBeanList != null && dataBeanList.size() > 0 && dataBeanList.get(supIndex).yinbiao != null && dataBeanList.get(supIndex).yinbiao.size() > 0) {
                tvWordSiyi.setText("");
            } else {
                tvWordSiyi.setText("");
            }
            tvWord.setText(listBeans.get(0).top);
            playWord(ivPlaySiyi);
        } else if (type == 2) {
            tvWord.setText(listBeans.get(0).top);
        } else if (type == 3) {
            playWord(ivWordPlays);
        }
        if (type == 1 || type == 2 || type == 3 || type == 4) {
            mDatalist.clear();
            mDatalist.addAll(listBeans.get(0).bottom);
        } else {
            mDatalist.clear();
            mDatalist.addAll(listBeans.get(0).bottom);
        }
        // The adapter receives the style before the new options so it can render them for that
        // style.
        chooseAdapter.setType(0, type, 0);
        chooseAdapter.setNewData(mDatalist);
    }


    /**
     * type 1 means the answer was correct, anything else wrong (setNext passes 2). The owning
     * word's answered_num rises first on every call, so setUI's removal check sees the updated
     * count.
     */
    private void setStatusDataView(int type) {
        tvClearAnswer.setVisibility(View.GONE);
        tv_hit_word.setVisibility(View.GONE);
        dataBeanList.get(supIndex).answered_num += 1;
        // Callers increment is_right before calling, so is_right >= total means the last exercise
        // was just answered correctly; is_right is clamped back to total - 1 for the finish
        // screen.
        if (type == 1) {
            //做对了
            if (is_right >= wordlist.size()) {
                is_right = wordlist.size() - 1;
                ToastUtil.showCenterShort(this, "完成任务，你真厉害！");
                // A word with 4 answers and no errors is removed first and the finish screen opens
                // from that request's success callback; otherwise the finish screen opens here.
                if (dataBeanList.get(supIndex).answered_num == 4 && dataBeanList.get(supIndex).error_num == 0) {
                    removeReciteWords(dataBeanList.get(supIndex).id, 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA_BEAN_LIST", (Serializable) dataBeanList);
                    PassagewayHandler.jumpActivity(this, WordWrongFinishActivity.class, bundle);
                }
                onFinishActivity();
            } else {
                // The head is dropped and, while the queue still has entries, the next one takes
                // the empty place. With 5 exercises: [e0,e1,e2] index 3, then [e1,e2,e3] index 4,
                // then [e2,e3,e4] index 5, after which the window only shrinks: [e3,e4], [e4].
                if (wordlist.size() > 3) {
                    listBeans.remove(0);

                    if (index < wordlist.size()) {
                        listBeans.add(wordlist.get(index));
                        index++;
                    }
                } else {
                    listBeans.remove(0);
                }
                setUI();
            }
        } else {
            // Both the session error count and the running total rise; error_num being non-zero is
            // what keeps a word from removal in setUI.
            dataBeanList.get(supIndex).error_num += 1;
            dataBeanList.get(supIndex).error_Allnum += 1;

            // A wrong answer on the only remaining exercise ends the drill straight away, without
            // the is_right test the correct path uses.
            if (listBeans.size() == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA_BEAN_LIST", (Serializable) dataBeanList);
                PassagewayHandler.jumpActivity(this, WordWrongFinishActivity.class, bundle);
                onFinishActivity();
            } else if (listBeans.size() == 2) {
                if (wordlist.size() > 3) {
                    listBeans.remove(0);

                    if (index < wordlist.size()) {
                        listBeans.add(wordlist.get(index));
                        index++;
                    }
                } else {
                    listBeans.remove(0);
                }
                setUI();
            } else if (listBeans.size() == 3) {
                if (wordlist.size() > 3) {
                    listBeans.remove(0);

                    if (index < wordlist.size()) {
                        listBeans.add(wordlist.get(index));
                        index++;
                    }
                } else {
                    listBeans.remove(0);
                }
                setUI();
            }
        }
    }

    private void setOneTwoAdapter(int type) {
        // A vertical list for the choice styles; the adapter is created once and reused, and its
        // click listener is replaced on each call.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        if (chooseAdapter == null) {
            chooseAdapter = new WordDrillChooseAdapter(this, 0);
        }
        recyclerView.setAdapter(chooseAdapter);

        chooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isClickitem is set before judging, so a second tap during the feedback sound is
                // ignored.
                if (isClickitem) {
                    LogUtil.e("现在还不能选择==================================现在还不能选择");
                } else {
                    isClickitem = true;
                    if (listBeans != null && listBeans.size() > 0) {
                        // Correct: only the tapped row is marked (-1 means no second row). Wrong:
                        // the first option equal to the right answer is also found and passed so
                        // both rows can be marked; righindex stays -1 if no option matches.
                        if (listBeans.get(0).right.equals(listBeans.get(0).bottom.get(position))) {
                            chooseAdapter.setdataView(position,-1, 1);
                            playRing(R.raw.word_success, 1);
                        } else {
                            int righindex = -1;
                            for (int i = 0; i < listBeans.get(0).bottom.size(); i++) {
                                if (listBeans.get(0).right.equals(listBeans.get(0).bottom.get(i))) {
                                    righindex = i;
                                    break;
                                }
                            }
                            chooseAdapter.setdataView(position, righindex, 1);
                            playRing(R.raw.word_zerror, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only type decides which sound plays: 1 the success sound, anything else the error sound.
     */
    private void playRing(int moviro, int type) {
        try {
            String ringUri;
            if (type == 1) {
                ringUri = RawResourceDataSource.buildRawResourceUri(R.raw.word_success).toString();
            } else {
                ringUri = RawResourceDataSource.buildRawResourceUri(R.raw.word_zerror).toString();
            }
            // The sound is started with id -1, and the completion callback acts only when it
            // reports -1, the id this call passes.
            SMediaExoPlayManger.getInstance().playMusic(-1, ringUri, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                @Override
                public void playMusicComplete(int i) {
                    LogUtil.e("shuchujige", "1====" + i);
                    if (i == -1) {
                        // Correct: count the answer and advance. Wrong: count it and open the
                        // analysis screen for the current word; the next exercise is shown only
                        // when the "next" bus event reaches setNext.
                        if (type == 1) {
                            is_r_w = 1;
                            is_right = is_right + 1;
                            setStatusDataView(1);
                        } else {
                            is_right = is_right + 1;
                            is_r_w = 2;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DRILL_WRONG_DATA_BEAN", dataBeanList.get(supIndex));
                            PassagewayHandler.jumpActivity(WordDrillWrongActivity.this, WrodAnalysisActivity.class, bundle);
                        }
                        // Taps are re-enabled only after the sound has finished, so the next
                        // exercise cannot be answered before it is loaded.
                        isClickitem = false;
                    }
                }
            }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                @Override
                public void playMusicError(int error) {
                    // If the media player cannot play the raw sound, the other player manager
                    // takes over so the answer is still processed.
                    setUrlError(type);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries word audio on the other player manager when the first one fails; on completion it
     * restores the play icon with the same mPayNum rule as playWord. It has no error callback of
     * its own.
     */
    private void setUrlError(String urlplay, ImageView ivPay) {
        SMediaPlayerManger.getInstance().playMusic(0, urlplay, new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int i) {
                try {
                    if (mPayNum == 0) {
                        GlideLoadUtils.getInstance().glideLoadasGif(WordDrillWrongActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                        ivPay.setColorFilter(Color.BLACK);
                        mPayNum++;
                    } else {
                        GlideLoadUtils.getInstance().glideLoad(WordDrillWrongActivity.this, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                        ivPay.setColorFilter(Color.BLACK);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fallback for the feedback sound: the correct/wrong choice is handed to SMediaPlayerManger as
     * a boolean with an empty URL, and completion repeats playRing's correct/wrong handling
     * without checking the id.
     */
    private void setUrlError(final int type) {
        if (type == 1) {
            is_error_correct = true;
        } else {
            is_error_correct = false;
        }
        SMediaPlayerManger.getInstance().playMusic(-1, is_error_correct, "", new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int i) {
                if (type == 1) {
                    is_r_w = 1;
                    is_right = is_right + 1;
                    setStatusDataView(1);

                } else {
                    is_right = is_right + 1;
                    is_r_w = 2;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DRILL_WRONG_DATA_BEAN", dataBeanList.get(supIndex));
                    PassagewayHandler.jumpActivity(WordDrillWrongActivity.this, WrodAnalysisActivity.class, bundle);
                }
                isClickitem = false;
            }
        });
    }

    /**
     * Time of the last back press, in milliseconds since the epoch; 0 until the first press.
     */
    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms leaves at once; e.g. presses at t = 0 and t =
            // 1500 finish, while t = 0 and t = 2500 show the dialog again.
            if (exitTime != 0 && System.currentTimeMillis() - exitTime <= 2000) {
                finish();
                return false;
            } else {
                // 显示退出窗口
                exitTime = System.currentTimeMillis();
                setonFinish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setonFinish() {
        // Asks for confirmation because leaving mid-drill skips the finish screen; confirming
        // calls onFinishActivity.
        DialogWordOver dialogWordOver = new DialogWordOver(this, "提示", "本次任务还未完成\n确定要退出吗？");
        dialogWordOver.setStyle(R.style.ActionSheetDialogStyle);
        dialogWordOver.setShoreListener(new DialogWordOver.setShoreListener() {
            @Override
            public void setShoreActivity() {
                onFinishActivity();
            }
        });
        dialogWordOver.show();
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.iv_play_siyi, R.id.iv_word_plays, R.id.tv_clear_answer, R.id.tv_hit, R.id.tv_look_answer})
    public void onViewClicked(View view) {
        // Repeated taps reported by ToastUtil's fast-click check are dropped before any case runs.
        if (ToastUtil.isFastClickOne()) {
            LogUtil.e("连续点击===================");
            return;
        }
        switch (view.getId()) {
            case R.id.title_backIcon:
                setonFinish();
                break;
            case R.id.title_toolButton:
                setErroDialog();
                break;
            case R.id.iv_play_siyi:
            case R.id.iv_word_plays:
                playWord((ImageView) view);
                break;
            case R.id.tv_look_answer:
                // Revealing the answer counts the exercise as answered (is_right + 1) but does not
                // touch the word's error counters; as with a wrong answer, advancing comes from
                // the "next" event.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    is_right = is_right + 1;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DRILL_WRONG_DATA_BEAN", dataBeanList.get(supIndex));
                    PassagewayHandler.jumpActivity(this, WrodAnalysisActivity.class, bundle);
                }
                break;
            case R.id.tv_clear_answer:
                // Clearing resets every slot and tile to type 1, including tiles already marked
                // correct or wrong.
                for (int i = 0; i < toplist.size(); i++) {
                    toplist.get(i).type = 1;
                }
                for (int i = 0; i < botlist.size(); i++) {
                    botlist.get(i).type = 1;
                }
                topAdapter.notifyDataSetChanged();
                botAdapter.notifyDataSetChanged();
                tvClearAnswer.setVisibility(View.GONE);
                break;
            case R.id.tv_hit:
                // The hint shows the word's name and swaps the hint button for it; setUI and
                // setStatusDataView hide it again for the next exercise.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    tv_hit_word.setText(dataBeanList.get(supIndex).getWordname());
                    tv_hit.setVisibility(View.GONE);
                    tv_hit_word.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Opens the feedback dialog; empty text gets a prompt, anything else is sent through saveerro.
     */
    public void setErroDialog() {
        FanKuiDialog dialog = new FanKuiDialog(this, R.style.DialogTheme);
        dialog.show();
        // Clearing these two flags lets the dialog's text field take focus and bring up the soft
        // keyboard, which a dialog window otherwise blocks.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(String data) {
                if (data.equals("")) {
                    MessageHandler.showToast(WordDrillWrongActivity.this, "写点什么！？");
                } else {
                    saveerro(data);
                }
            }
        });
    }

    private void playWord(ImageView ivPay) {
        // Stored audio is treated as missing when it is "", "-1" or at most two characters; e.g.
        // "-1" goes to the speech lookup, while "a b.mp3" is played as "a%20b.mp3".
        if (dataBeanList.get(supIndex).getWordaudio().equals("")
                || dataBeanList.get(supIndex).getWordaudio().equals("-1") || dataBeanList.get(supIndex).getWordaudio().length() <= 2) {
            query(dataBeanList.get(supIndex).getWordname(), ivPay, dataBeanList.get(supIndex).languagetype);
        } else {
            // The animated icon shows while playing, and mPayNum = 2 makes the completion callback
            // switch back to the static icon.
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
            ivPay.setColorFilter(Color.BLACK);
            mPayNum = 2;
            String url = dataBeanList.get(supIndex).getWordaudio().replace(" ", "%20");
            SMediaExoPlayManger.getInstance().playMusic(0, url, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                @Override
                public void playMusicComplete(int i) {
                    try {
                        if (mPayNum == 0) {
                            GlideLoadUtils.getInstance().glideLoadasGif(WordDrillWrongActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                            ivPay.setColorFilter(Color.BLACK);
                            mPayNum++;
                        } else {
                            GlideLoadUtils.getInstance().glideLoad(WordDrillWrongActivity.this, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                            ivPay.setColorFilter(Color.BLACK);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                @Override
                public void playMusicError(int error) {
                    LogUtil.e(error + "============" + url);
                    // A failed URL is retried once on the other player manager.
                    setUrlError(url, ivPay);
                }
            });
        }
    }

    //单词发音查询
    private void query(String str, ImageView ivplay, String languagetype) throws NullPointerException {

        // Picks the source language from the word's languagetype: 0 keeps automatic detection, 1
        // to 4 map to specific languages, and any other number falls to an empty name; a
        // non-numeric value throws from parseInt.
        Language lFrom = LanguageUtils.getLangByName("自动");
        switch (Integer.parseInt(languagetype)) {
            case 0:
                break;
            case 1:
                lFrom = LanguageUtils.getLangByName("西班牙文");
                break;
            case 2:
                lFrom = LanguageUtils.getLangByName("日文");
                break;
            case 3:
                lFrom = LanguageUtils.getLangByName("韩文");
                break;
            case 4:
                lFrom = LanguageUtils.getLangByName("法文");
                break;
            default:
                lFrom = LanguageUtils.getLangByName("");
                break;
        }
        Language lTo = LanguageUtils.getLangByName(to);

        // Asks the translation SDK for spoken output as MP3 in a UK male voice with a 3000 ms
        // timeout; only the speak URL of the result is used, not the translation.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(lFrom)
                .to(lTo)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)
                .build();
        long startTime = System.currentTimeMillis();
        translator = Translator.getInstance(tps);
        translator.lookup(str, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                // SDK callbacks are posted through the main-thread handler because they change the
                // play icon and start playback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(WordDrillWrongActivity.this, R.drawable.bofangdanci, ivplay, R.drawable.beidancilabanew);
                        ivplay.setColorFilter(Color.BLACK);
                        // Spaces in the speak URL become %20, as for stored audio, before it is
                        // played.
                        String url = result.getSpeakUrl().replace(" ", "%20");
                        //播放
                        SMediaExoPlayManger.getInstance().playMusic(0, url, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                            @Override
                            public void playMusicComplete(int i) {
                                try {
                                    if (mPayNum == 0) {
                                        GlideLoadUtils.getInstance().glideLoadasGif(WordDrillWrongActivity.this, R.drawable.bofangdanci, ivplay, R.drawable.beidancilabanew);
                                        ivplay.setColorFilter(Color.BLACK);
                                        mPayNum++;
                                    } else {
                                        GlideLoadUtils.getInstance().glideLoad(WordDrillWrongActivity.this, R.drawable.beidancilabanew, ivplay, R.drawable.beidancilabanew);
                                        ivplay.setColorFilter(Color.BLACK);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                            @Override
                            public void playMusicError(int error) {
                                setUrlError(url, ivplay);
                            }
                        });
                    }
                });
            }


            @Override
            public void onResult(List<Translate> results, List<String> input, List<TranslateErrorCode> errors, String requestId) {

            }

            @Override
            public void onError(final TranslateErrorCode stats, String requestId) {
                // A lookup error is only logged; the play icon is not changed and no audio plays.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu", stats.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });

            }
        });
    }

    /**
     * Sends the user's feedback together with the current word's wid and sub-id, the device id and
     * handset description, in the same encrypted envelope, through the second Retrofit client.
     */
    public void saveerro(String conleter) {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(this);
        String imei = phoneInfoUtils.getIMEI(this);
        String phoneinfo = CommonUtils.getHandSetInfo(this);

        Map<String, String> map = new HashMap<>();
        BaseRequestBean reqBean = new BaseRequestBean();
        try {
            reqBean.signcode = RendaVanApplication.mSignCode.signcode();
            reqBean.key = User.getAppKey(this);
            reqBean.token = User.getToken(this);
            reqBean.wid = dataBeanList.get(supIndex).getWid();
            reqBean.wordsubid = dataBeanList.get(supIndex).getId();
            reqBean.content = conleter;
            reqBean.device = imei;
            reqBean.phonetype = phoneinfo;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String str = AesEncryptionUtil.encrypt(new Gson().toJson(reqBean), "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", str);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().postwordback(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend extend) {
                        // "10000" confirms with a toast; codes 10016 to 10019 show a dialog with
                        // the server's message that cannot be dismissed by tapping outside; other
                        // codes and failures give no feedback.
                        if (extend.getCode().equals("10000")) {
                            Toast.makeText(WordDrillWrongActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        } else if (extend.getCode().equals("10016")
                                || extend.getCode().equals("10017")
                                || extend.getCode().equals("10018")
                                || extend.getCode().equals("10019")) {
                            LogoutTiShiDialog dialog = new LogoutTiShiDialog(WordDrillWrongActivity.this, R.style.DialogTheme, extend.getMsg());
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException reason) {
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Both player singletons are released, the bus is unregistered and the timer cancelled, so
        // no sound callback, bus event or time report reaches this screen after it is destroyed.
        super.onDestroy();
        ReleasePlayer();
        ReleasePlayerRes();
        SMediaExoPlayManger.getInstance().releaseMediaPlayer();
        SMediaPlayerManger.getInstance().releaseMediaPlayer();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    private void ReleasePlayer() {

    }

    private void ReleasePlayerRes() {

    }
}
