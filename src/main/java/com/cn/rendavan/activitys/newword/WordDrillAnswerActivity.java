/*
 * Runs a timed vocabulary drill. It fetches an encrypted list of words for the drill type passed
 * in the intent. It shows them one at a time, either as a multiple-choice question or as a
 * combination question where tiles are placed into answer slots, and plays a right or wrong sound
 * after each answer. A queue of up to three words keeps the current question at its head. A right
 * answer drops that word and pulls in the next one; a wrong answer opens the analysis screen, and
 * the word is rotated to the back and counted once a "next" string arrives over EventBus. When a
 * round is fully answered, words that had errors are replayed once in a redo round before the list
 * goes to the finish screen. A countdown timer reports study time every ten seconds while the
 * screen lives.
 */
package com.cn.rendavan.activitys.newword;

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
import com.cn.rendavan.Bean.DataHolder;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordDrillAnswerActivity extends BaseActivity {

    /**
     * ButterKnife fills all of these view fields during ButterKnife.bind in onCreate, so none of
     * them may be used before that call.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_play_siyi)
    ImageView ivPlaySiyi;
    @BindView(R.id.tv_word_siyi)
    TextView tvWordSiyi;
    @BindView(R.id.ll_views_one)
    LinearLayout llViewsOne;
    @BindView(R.id.iv_word_plays)
    ImageView ivWordPlays;
    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.tv_words_zh)
    TextView tvWordsZh;
    @BindView(R.id.tv_clear_answer)
    TextView tvClearAnswer;
    @BindView(R.id.ll_one_two_three)
    LinearLayout llOneTwoThree;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_look_answer)
    TextView tvLookAnswer;
    /**
     * The hint button is made visible only for the listening question (type or type_five 3);
     * tapping it shows the word in tv_hit_word and hides itself.
     */
    @BindView(R.id.tv_hit)
    TextView tv_hit;
    @BindView(R.id.tv_hit_word)
    TextView tv_hit_word;
    /**
     * Drill type from the DRILL_TYPE extra. Values 1 to 4 pick a fixed question kind; 5 draws one
     * of those four at random for every question. A missing extra gives 0, which matches no case
     * in setUI, so nothing is rendered.
     */
    private int type = 0;
    /**
     * 1-based index into the current word's exercise list, used when type is 4 or 5. setUI sets it
     * to 4 for type 4 and to the random draw for type 5; for types 1 to 3 it stays 0 and type
     * itself selects the exercise.
     */
    private int type_five = 0;
    /**
     * Time of the last handled back press, giving the two-second double-press window in onKeyDown;
     * 0 means no press yet.
     */
    private long exitTime;
    /**
     * Set by setUrlError(int) to whether the fallback feedback sound is for a right answer, and
     * passed straight to SMediaPlayerManger.
     */
    private boolean is_error_correct;
    /**
     * Both calendar_id and end come from intent extras and are forwarded unchanged in the getData
     * request.
     */
    private String calendar_id = "";
    private String end = "";
    /**
     * Full word list for the session as returned by the server. It carries each word's error
     * counters and collect flag, and is handed to the finish screen through DataHolder.
     */
    private List<WordDrillBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Created once by setTime and cancelled in onDestroy.
     */
    private CountTimer timer = null;
    /**
     * Working queue of at most three words. Element 0 is the question on screen, and every render
     * method reads it, so the queue must be non-empty whenever setUI, setDataView or
     * setDataCombination runs.
     */
    private List<WordDrillBean.DataBean> listBeans = new ArrayList<>();
    private WordDrillChooseAdapter chooseAdapter;
    /**
     * Answer slots of a combination question, as the click handlers use them: type 1 empty, 2
     * filled, 3 emptied by tapping it.
     */
    private List<WordTopBean> toplist = new ArrayList<>();
    /**
     * Tiles of a combination question: type 1 available, 2 placed in a slot, 3 part of a right
     * answer, 4 part of a wrong answer, 5 taken back out of a slot.
     */
    private List<WordBotBean> botlist = new ArrayList<>();
    private WordComTopAdapter topAdapter;
    private WordComBotAdapter botAdapter;
    /**
     * Option texts of the multiple-choice question. setDataView refills it in place and hands it
     * to chooseAdapter.
     */
    private List<String> mDatalist = new ArrayList<>();
    /**
     * Position of the queue head inside dataBeanList, found by id in setDataView and
     * setDataCombination. The first-pass wrong branch of setStatusDataView writes error counts
     * there.
     */
    private int supIndex = 0;
    /**
     * Words whose error_num was above zero at the end of the first round; the source list for the
     * redo round.
     */
    private List<WordDrillBean.DataBean> errList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Number of words in the current round: the full list at first, then errList's size in the
     * redo round. It is the denominator of the title counter and the end-of-round test.
     */
    private int databeansize = 0;
    /**
     * Reset to 0 for the redo round. The title shows is_right + 1, and the round ends when it
     * reaches databeansize.
     */
    private int is_right = 0;//答对直接+1，答错的进入解析
    private int is_r_w = 0;//0默认，1对，2错
    /**
     * Next position in dataBeanList, or in errList during the redo round, to pull into the queue.
     * It starts at the number of preloaded words, at most 3.
     */
    private int index = 0;//记录界面的下标
    /**
     * setinitErrData sets this to 2 right after setStatusDataView sets 1. During the redo round it
     * is therefore 2, and the next end of round finishes the drill, so there is at most one redo
     * round.
     */
    private int isErr = 0;//0第一遍，非0为错题重做
    /**
     * Input lock. It is set when an answer is submitted and cleared in the feedback-sound
     * completion callbacks, so taps during feedback are ignored.
     */
    private boolean isClickitem = false;

    /**
     * Chooses what the word-audio completion callbacks draw. At 0 they show the animated icon
     * again and increment it; at any other value they restore the static speaker icon. playWord
     * sets it to 2 before playing.
     */
    private int mPayNum = 0;
    /**
     * Rebuilt on every lookup in query with that call's parameters; to is the target language name
     * passed to LanguageUtils.
     */
    private Translator translator;
    private String to = "中文";


    /**
     * Plays the right (right_wrong == 1) or wrong feedback sound and applies the outcome once it
     * ends. The call passes -1 as the first argument, and the completion callback acts only when
     * num is -1. A right answer increments is_right and advances through setStatusDataView(1). A
     * wrong one opens the analysis screen with the current word; the queue is rotated later by
     * setNext. Both paths clear isClickitem. On a player error, setUrlError(int) applies the same
     * outcome through the other player.
     */
    private void playRing(int ring, int right_wrong) {
        try {
            String str;
            if (right_wrong == 1) {

                // buildRawResourceUri turns the raw resource id into a URI string, which the
                // player takes as a URL.
                str = RawResourceDataSource.buildRawResourceUri(R.raw.word_success).toString();
            } else {
                str = RawResourceDataSource.buildRawResourceUri(R.raw.word_zerror).toString();
            }
            SMediaExoPlayManger.getInstance().playMusic(-1, str, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                @Override
                public void playMusicComplete(int num) {
                    LogUtil.e("shuchujige", "1====" + num);
                    if (num == -1) {
                        if (right_wrong == 1) {
                            is_r_w = 1;
                            is_right += 1;
                            setStatusDataView(1);
                        } else {
                            is_r_w = 2;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DRILL_WRONG_DATA_BEAN", listBeans.get(0));
                            PassagewayHandler.jumpActivity(WordDrillAnswerActivity.this, WrodAnalysisActivity.class, bundle);
                        }
                        isClickitem = false;
                    }
                }
            }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                @Override
                public void playMusicError(int num) {
                    setUrlError(right_wrong);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback for word audio after the primary player reports an error: it retries the same url
     * with SMediaPlayerManger and, on completion, updates the icon according to mPayNum. The Glide
     * loads are skipped when the activity is finishing, since the callback can arrive after the
     * screen is closing.
     */
    private void setUrlError(String url, ImageView mPayImage) {
        SMediaPlayerManger.getInstance().playMusic(0, url, new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int num) {
                try {
                    if (mPayNum == 0) {
                        if (!isFinishing())
                            GlideLoadUtils.getInstance().glideLoadasGif(WordDrillAnswerActivity.this, R.drawable.bofangdanci, mPayImage, R.drawable.beidancilabanew);
                        mPayImage.setColorFilter(0xff000000);
                        mPayNum++;
                    } else {
                        if (!isFinishing())
                            GlideLoadUtils.getInstance().glideLoad(WordDrillAnswerActivity.this, R.drawable.beidancilabanew, mPayImage, R.drawable.beidancilabanew);
                        mPayImage.setColorFilter(0xff000000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Fallback for the feedback sound. It applies the same right or wrong outcome as playRing's
     * completion, but without the num check. It passes an empty url and the is_error_correct flag,
     * leaving the choice of sound to SMediaPlayerManger.
     */
    private void setUrlError(int boolanums) {
        if (boolanums == 1) {
            is_error_correct = true;
        } else {
            is_error_correct = false;
        }
        SMediaPlayerManger.getInstance().playMusic(-1, is_error_correct, "", new SMediaPlayerManger.PlayMusicCompleteListener() {
            @Override
            public void playMusicComplete(int num) {
                if (boolanums == 1) {
                    is_r_w = 1;
                    is_right += 1;
                    setStatusDataView(1);
                } else {
                    is_r_w = 2;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DRILL_WRONG_DATA_BEAN", listBeans.get(0));
                    PassagewayHandler.jumpActivity(WordDrillAnswerActivity.this, WrodAnalysisActivity.class, bundle);
                }
                isClickitem = false;
            }
        });
    }

    /**
     * Mirrors a collect change from elsewhere onto the matching word. The event's wid is compared
     * with each word's id, and only the first match is updated. iscollect 1 stores "1"; any other
     * value stores "0". ThreadMode.MAIN delivers the event on the main thread, alongside the rest
     * of the drill's work on dataBeanList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCollectEvent(WrodCollectEvent collectEvent) {
        if (collectEvent != null) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (collectEvent.wid.equals(dataBeanList.get(i).id)) {
                    if (collectEvent.iscollect == 1) {
                        dataBeanList.get(i).collect = "1";
                    } else {
                        dataBeanList.get(i).collect = "0";
                    }
                    break;
                }
            }
        }
    }

    /**
     * The order matters. The layout must be set before ButterKnife.bind, and the extras must be
     * read before getData, which sends type, calendar_id and end. The EventBus registration here
     * is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_drill_answer);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        type = getIntent().getIntExtra("DRILL_TYPE", 0);
        calendar_id = getIntent().getStringExtra("calendar_id");
        end = getIntent().getStringExtra("word_end");
        getData();
    }

    /**
     * A "next" string posted on EventBus runs the wrong-answer follow-up: setStatusDataView(2)
     * counts the error on the current word and rotates it back. The guard skips events that arrive
     * before any data has loaded. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNext(String str) {
        if ("next".equals(str)) {
            if (dataBeanList != null && databeansize > 0) {
                setStatusDataView(2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the drill words. The request bean carries sign code, app key, token, the drill type
     * as style, calendar_id and end.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            // Exceptions while filling the bean are only printed. A failure leaves the later
            // fields unset, and the request is still sent.
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.style = type + "";
            baseRequestBean.calendar_id = calendar_id;
            baseRequestBean.end = end;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean is serialised with Gson and AES-encrypted, and the result travels as the single
        // form field encode_mcaesdata.
        Gson gson = new Gson();
        String json = gson.toJson(baseRequestBean);
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        LogUtil.ee("wwwwwww00", "jiami:" + encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsExerciseList(map), new IResponseListener<WordDrillBean>() {
            @Override
            public void onSuccess(WordDrillBean wordDrillBean) {
                LogUtil.e("返回数据xyz反反复复---------------");
                // Only code "10000" with a non-empty list starts the drill and the timer. Any
                // other code, an empty list, or a failure leaves the screen without questions.
                if (wordDrillBean.getCode().equals("10000")) {
                    if (wordDrillBean.data != null && wordDrillBean.data.size() > 0) {
                        dataBeanList.clear();
                        dataBeanList.addAll(wordDrillBean.data);
                        setinitData();
                        setTime();
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }

    /**
     * One hour in ten-second steps, so each tick reports "10" seconds, for roughly 360 reports at
     * most; onFinish does nothing, so reporting stops after an hour. Because of the null check, a
     * repeated call restarts the same timer instead of adding a second one.
     */
    private void setTime() {
        if (timer == null) {
            timer = new CountTimer(1 * 60 * 60 * 1000, 10 * 1000);
        }
        timer.start();

    }

    /**
     * Sends one study-time report in the same encrypted envelope as getData. Responses and
     * failures are ignored, so a lost report is not retried.
     */
    private void saveDataTiem(String time) {
        LogUtil.e("定时请求===================");
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.time = time;

        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(baseRequestBean);
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().saveReciteWordsStudyTimeing(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    /**
     * Sets the round size and preloads up to three words into the queue, with index pointing at
     * the next word to pull. For example, 5 words give listBeans [w0, w1, w2] and index 3; 2 words
     * give [w0, w1] and index 2. getData guarantees at least one word.
     */
    private void setinitData() {
        databeansize = dataBeanList.size();
        if (databeansize == 1) {
            index = 1;
            listBeans.add(dataBeanList.get(0));
        } else if (databeansize == 2) {
            listBeans.add(dataBeanList.get(0));
            listBeans.add(dataBeanList.get(1));
            index = 2;
        } else if (databeansize == 3) {
            listBeans.add(dataBeanList.get(0));
            listBeans.add(dataBeanList.get(1));
            listBeans.add(dataBeanList.get(2));
            index = 3;
        } else {
            listBeans.add(dataBeanList.get(0));
            listBeans.add(dataBeanList.get(1));
            listBeans.add(dataBeanList.get(2));
            index = 3;
        }
        setUI();
    }

    /**
     * Starts the redo round from errList with the same preload rule as setinitData, after clearing
     * the old queue. The caller has already reset the counters and checked that errList is
     * non-empty, so errList.get(0) exists.
     */
    private void setinitErrData() {
        isErr = 2;
        listBeans.clear();
        if (errList.size() == 1) {
            index = 1;
            listBeans.add(errList.get(0));
        } else if (errList.size() == 2) {
            listBeans.add(errList.get(0));
            listBeans.add(errList.get(1));
            index = 2;
        } else if (errList.size() == 3) {
            listBeans.add(errList.get(0));
            listBeans.add(errList.get(1));
            listBeans.add(errList.get(2));
            index = 3;
        } else {
            listBeans.add(errList.get(0));
            listBeans.add(errList.get(1));
            listBeans.add(errList.get(2));
            index = 3;
        }
        setUI();
    }

    /**
     * Shows the views for the question kind and fills them. Kinds 1 to 3 use the vertical choice
     * list through setOneTwoAdapter and setDataView. Kind 4 uses the slot row, the prompt text and
     * the tile grid through setCombinationAdapter and setDataCombination. For type 5,
     * setStatusDataView returns here for every question, so each question gets a fresh kind.
     */
    private void setUI() {
        LogUtil.e("type", type + "----------");
        switch (type) {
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
            case 4:
                tvWord.setVisibility(View.GONE);
                llViewsOne.setVisibility(View.GONE);
                ivWordPlays.setVisibility(View.VISIBLE);
                recyclerViewTop.setVisibility(View.VISIBLE);
                tvWordsZh.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                tv_hit.setVisibility(View.GONE);
                type_five = 4;
                setCombinationAdapter();
                setDataCombination();
                break;
            case 5://随机选取前四种题型之一
                // Math.random() * 4 + 1 lies in [1.0, 5.0), and the int cast truncates it to 1 to
                // 4 with equal odds. For example, 0.73 gives 3.92, which becomes 3.
                int s = (int) (Math.random() * 4 + 1);
                type_five = s;
                switch (s) {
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
                break;
        }

    }

    /**
     * Sets a horizontal layout for the answer slots and a 4-column grid for the tiles. The
     * adapters are created once and reused, but the click listeners are set again on every call
     * and replace the previous ones.
     */
    private void setCombinationAdapter() {//设置听写适配器
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTop.setLayoutManager(layoutManager);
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tiles already sitting in a slot ignore taps; clicks while feedback plays are
                // dropped by the isClickitem check.
                if (botlist.get(position).type == 2) {
                    return;
                } else {
                    if (isClickitem) {
                        LogUtil.e("现在还不能选择==================================现在还不能选择");
                        return;
                    }
                    // The tapped tile goes into the leftmost slot that is empty or emptied.
                    // Filling an emptied slot also makes every returned tile (type 5) available
                    // again.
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
                    // is_right_select is true when any slot is not filled. Only in that case is a
                    // mismatching partial answer left pending instead of being judged.
                    boolean is_right_select = false;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < toplist.size(); i++) {
                        if (toplist.get(i).type == 2) {
                            stringBuilder.append(toplist.get(i).word);
                        } else {
                            is_right_select = true;
                        }
                    }
                    // The filled slots are concatenated without separators and compared with the
                    // exercise's right string. With slots for "cat", placing "c" and then "a"
                    // gives "ca", which differs but still has an open slot, so the question waits.
                    // Placing "t" gives "cat", which matches, so the placed tiles turn to state 3
                    // and the success sound plays.
                    if (stringBuilder.toString().equals(listBeans.get(0).exercise.get(type_five - 1).right)) {
                        for (int i = 0; i < botlist.size(); i++) {
                            if (botlist.get(i).type == 2) {
                                botlist.get(i).type = 3;
                            }
                        }
                        isClickitem = true;
                        playRing(R.raw.word_success, 1);
                    } else {
                        // A mismatch is judged wrong only when every slot is filled. The placed
                        // tiles turn to state 4, input locks, and the error sound plays.
                        if (!is_right_select) {
                            for (int i = 0; i < botlist.size(); i++) {
                                if (botlist.get(i).type == 2) {
                                    botlist.get(i).type = 4;
                                }
                            }
                            isClickitem = true;
                            playRing(R.raw.word_zerror, 0);
                        }
                    }
                    tvClearAnswer.setVisibility(View.VISIBLE);
                    topAdapter.notifyDataSetChanged();
                    botAdapter.notifyDataSetChanged();
                }
            }
        });
        // Tapping a filled slot empties it and marks a placed tile with the same word as being
        // returned.
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (toplist.get(position).type == 1) {
                    return;
                } else {
                    // isFastClickTwo drops rapid repeated taps on the slots.
                    if (ToastUtil.isFastClickTwo()) {
                        LogUtil.e("连续点击===================");
                        return;
                    }
                    // The slot is matched to a tile by word text, taking the first placed tile
                    // with the same text. If none matches, neither list changes, and the refresh
                    // below redraws the same state.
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

            }
        });
    }

    /**
     * Renders a combination question. It updates supIndex and the title; for example, is_right 2
     * of 10 shows "3/10". It hides the clear button, shows the exercise's top text as the prompt
     * and auto-plays the word. Then it rebuilds the slots from the word's combination entries and
     * the tiles from the exercise's bottom entries, all in state 1, so the slot count equals the
     * combination size.
     */
    private void setDataCombination() {//设置听写数据
        //记录当前题在总列表中的位置
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (listBeans.get(0).id.equals(dataBeanList.get(i).id)) {
                supIndex = i;
                break;
            }
        }
        tvClearAnswer.setVisibility(View.GONE);
        titleTitleText.setText((is_right + 1) + "/" + databeansize);
        tvWordsZh.setText(listBeans.get(0).exercise.get(type_five - 1).top);
        playWord(ivWordPlays);

        toplist.clear();
        for (int i = 0; i < listBeans.get(0).combination.size(); i++) {
            WordTopBean wordTopBean = new WordTopBean(listBeans.get(0).combination.get(i), 1);
            toplist.add(wordTopBean);
        }

        botlist.clear();
        for (int i = 0; i < listBeans.get(0).exercise.get(type_five - 1).bottom.size(); i++) {
            WordBotBean wordbotBean = new WordBotBean(listBeans.get(0).exercise.get(type_five - 1).bottom.get(i), 1);
            botlist.add(wordbotBean);
        }
        topAdapter.setNewData(toplist);
        botAdapter.setNewData(botlist);


    }

    /**
     * Renders a multiple-choice question. Kind 1 sets the word text and auto-plays through
     * ivPlaySiyi. Kind 2 sets the word text without sound. Kind 3 shows the hint button and
     * auto-plays through ivWordPlays. setUI must have called setOneTwoAdapter first, because
     * chooseAdapter is created there.
     */
    private void setDataView() {//设置看词，听音等数据
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (listBeans.get(0).id.equals(dataBeanList.get(i).id)) {
                supIndex = i;
                break;
            }
        }
        titleTitleText.setText((is_right + 1) + "/" + databeansize);
        if (type == 1 || type_five == 1) {
            if (listBeans != null && listBeans.size() > 0 && listBeans.get(0).yinbiao != null && listBeans.get(0).yinbiao.size() > 0) {
                tvWordSiyi.setText("");
            } else {
                tvWordSiyi.setText("");
            }
            if (type == 1) {
                tvWord.setText(listBeans.get(0).exercise.get(type - 1).top);
            } else {
                tvWord.setText(listBeans.get(0).exercise.get(type_five - 1).top);
            }
            playWord(ivPlaySiyi);
        } else if (type == 2 || type_five == 2) {
            if (type == 2) {
                tvWord.setText(listBeans.get(0).exercise.get(type - 1).top);
            } else {
                tvWord.setText(listBeans.get(0).exercise.get(type_five - 1).top);
            }
        } else if (type == 3 || type_five == 3) {
            tv_hit.setVisibility(View.VISIBLE);
            playWord(ivWordPlays);
        }
        // Types 1 to 4 take the options from exercise[type - 1]. Type 5 takes them from the
        // randomly drawn exercise[type_five - 1].
        if (type == 1 || type == 2 || type == 3 || type == 4) {
            mDatalist.clear();
            mDatalist.addAll(listBeans.get(0).exercise.get(type - 1).bottom);
        } else {
            mDatalist.clear();
            mDatalist.addAll(listBeans.get(0).exercise.get(type_five - 1).bottom);
        }
        chooseAdapter.setType(0, type, type_five);
        chooseAdapter.setNewData(mDatalist);

    }

    /**
     * Advances the drill after an answer: 1 means answered right; any other value means wrong,
     * which re-queues the word. Both paths finish by re-rendering through the type's render
     * method, and type 5 goes through setUI so that the kind is drawn again.
     */
    private void setStatusDataView(int ar_error) {
        tvClearAnswer.setVisibility(View.GONE);//共用
        tv_hit_word.setVisibility(View.GONE);
        if (ar_error == 1) {
            // Round finished. is_right is held at databeansize - 1. Words with errors are copied
            // to errList and their error_num is cleared, while error_Allnum keeps the running
            // total.
            if (is_right >= databeansize) {
                is_right = databeansize - 1;
                //全部答完后，收集错题
                errList.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).error_num > 0) {
                        errList.add(dataBeanList.get(i));
                        dataBeanList.get(i).error_num = 0;
                    }
                }
                // A redo round has already run, so the drill finishes regardless of new errors.
                // The word list is parked in DataHolder under DATA_BEAN_LIST for the finish
                // screen, and this screen closes.
                if (isErr > 1) {
                    ToastUtil.showCenterShort(this, "完成任务，你真厉害！");
                    Bundle bundle = new Bundle();
                    DataHolder.setData("DATA_BEAN_LIST", dataBeanList);
                    PassagewayHandler.jumpActivity(this, FinishCementActivity.class, bundle);
                    onFinishActivity();
                } else {
                    // First round with errors: the counters are reset and the redo round begins
                    // over errList. Without errors the drill finishes as above.
                    if (errList != null && errList.size() > 0) {
                        databeansize = errList.size();
                        is_right = 0;
                        is_r_w = 0;
                        index = 0;
                        isErr = 1;
                        setinitErrData();
                    } else {
                        ToastUtil.showCenterShort(this, "完成任务，你真厉害！");
                        Bundle bundle = new Bundle();
                        DataHolder.setData("DATA_BEAN_LIST", dataBeanList);
                        PassagewayHandler.jumpActivity(this, FinishCementActivity.class, bundle);
                        onFinishActivity();
                    }
                }
            } else {
                // Drops the answered head and, for rounds larger than three, pulls the next unseen
                // word while any remain. For example, with 5 words the queue [0,1,2] at index 3
                // becomes [1,2,3] at index 4, then [2,3,4] at index 5, then [3,4] and [4].
                if (databeansize > 3) {
                    listBeans.remove(0);
                    if (index < databeansize) {
                        if (isErr != 0) {
                            listBeans.add(errList.get(index));
                        } else {
                            listBeans.add(dataBeanList.get(index));
                        }
                        index++;
                    }

                } else {
                    listBeans.remove(0);
                }
                if (type == 4) {
                    setDataCombination();
                } else if (type == 5) {
                    setUI();
                } else {
                    setDataView();
                }
            }
        } else {
            // Wrong branch. The four index branches update the counters the same way and differ
            // only in what they log. In the first round the word is found at supIndex; in the redo
            // round it is searched in dataBeanList by id. Both error_num and error_Allnum become
            // one more than the head's current value.
            if (index == 1) {
                if (isErr != 0) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).id.equals(listBeans.get(0).id)) {
                            dataBeanList.get(i).error_num = listBeans.get(0).error_num + 1;
                            dataBeanList.get(i).error_Allnum = listBeans.get(0).error_Allnum + 1;
                            LogUtil.e(index + "==============" + dataBeanList.get(i).error_num + "all" + listBeans.get(0).error_Allnum);
                            break;
                        }
                    }
                } else {
                    dataBeanList.get(supIndex).error_num = listBeans.get(0).error_num + 1;
                    dataBeanList.get(supIndex).error_Allnum = listBeans.get(0).error_Allnum + 1;
                    LogUtil.e(index + "==============ssssss" + dataBeanList.get(supIndex).error_num + "all" + listBeans.get(0).error_Allnum);
                }

            } else if (index == 2) {
                if (isErr != 0) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).id.equals(listBeans.get(0).id)) {
                            dataBeanList.get(i).error_num = listBeans.get(0).error_num + 1;
                            dataBeanList.get(i).error_Allnum = listBeans.get(0).error_Allnum + 1;
                            LogUtil.e(index + "==============" + dataBeanList.get(i).error_num + "all" + listBeans.get(0).error_Allnum);
                            break;
                        }
                    }
                } else {
                    dataBeanList.get(supIndex).error_num = listBeans.get(0).error_num + 1;
                    dataBeanList.get(supIndex).error_Allnum = listBeans.get(0).error_Allnum + 1;
                    LogUtil.e(index + "==============ssssss" + dataBeanList.get(supIndex).error_num + "all" + listBeans.get(0).error_Allnum);
                }

            } else if (index == 3) {
                if (isErr != 0) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).id.equals(listBeans.get(0).id)) {
                            dataBeanList.get(i).error_num = listBeans.get(0).error_num + 1;
                            dataBeanList.get(i).error_Allnum = listBeans.get(0).error_Allnum + 1;
                            LogUtil.e(index + "==============" + dataBeanList.get(index - 1).error_num + "all" + listBeans.get(0).error_Allnum);
                            break;
                        }
                    }
                } else {
                    dataBeanList.get(supIndex).error_num = listBeans.get(0).error_num + 1;
                    dataBeanList.get(supIndex).error_Allnum = listBeans.get(0).error_Allnum + 1;
                    LogUtil.e(index + "==============ssssss" + listBeans.get(0).error_num + "all" + listBeans.get(0).error_Allnum);
                }
            } else {
                if (isErr != 0) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).id.equals(listBeans.get(0).id)) {
                            dataBeanList.get(i).error_num = listBeans.get(0).error_num + 1;
                            dataBeanList.get(i).error_Allnum = listBeans.get(0).error_Allnum + 1;
                            LogUtil.e(index + "==============" + dataBeanList.get(supIndex).error_num + "all" + listBeans.get(0).error_Allnum);
                            break;
                        }
                    }
                } else {
                    dataBeanList.get(supIndex).error_num = listBeans.get(0).error_num + 1;
                    dataBeanList.get(supIndex).error_Allnum = listBeans.get(0).error_Allnum + 1;
                    LogUtil.e(index + "==============ssssss" + dataBeanList.get(supIndex).error_num + "all" + listBeans.get(0).error_Allnum);
                }
            }
            // The wrong word moves behind the other queued words without pulling a new one, and
            // is_right does not change. For example, [a,b,c] becomes [b,c,a], and [a,b] becomes
            // [b,a]. A single word stays where it is and is asked again.
            if (listBeans.size() != 1) {
                if (listBeans.size() == 2) {
                    Collections.swap(listBeans, 0, 1);
                } else if (listBeans.size() == 3) {
                    listBeans.add(listBeans.get(0));
                    listBeans.remove(0);
                }
            }
            if (type == 4) {
                setDataCombination();
            } else if (type == 5) {
                setUI();
            } else {
                setDataView();
            }
        }
    }

    /**
     * Shows the choice list in a vertical layout. The adapter is created once, but the listener is
     * replaced on every call, so it captures the current wordsType; for type 5 that is the random
     * draw.
     */
    private void setOneTwoAdapter(int wordsType) {//设置看词听音等类型的Adapter
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        if (chooseAdapter == null) {
            chooseAdapter = new WordDrillChooseAdapter(this, 0);
        }
        recyclerView.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isClickitem) {
                    LogUtil.e("现在还不能选择==================================现在还不能选择");
                    return;
                }
                isClickitem = true;
                // A wrong choice also looks up the position of the right option, so the adapter
                // can mark both. wrong_index stays -1 if no option equals right. A right choice
                // passes -1.
                if (!listBeans.get(0).exercise.get(wordsType - 1).right.equals(listBeans.get(0).exercise.get(wordsType - 1).bottom.get(position))) {
                    int wrong_index = -1;
                    for (int i = 0; i < listBeans.get(0).exercise.get(wordsType - 1).bottom.size(); i++) {
                        if (listBeans.get(0).exercise.get(wordsType - 1).right.equals(listBeans.get(0).exercise.get(wordsType - 1).bottom.get(i))) {
                            wrong_index = i;
                            break;
                        }
                    }
                    chooseAdapter.setdataView(position, wrong_index, 1);
                    playRing(R.raw.word_zerror, 0);
                } else {
                    chooseAdapter.setdataView(position, -1, 1);
                    playRing(R.raw.word_success, 1);
                }
            }
        });
    }

    /**
     * The first back press, or one more than 2000 ms after the last, asks for confirmation. A
     * second press within two seconds finishes at once. Returning without calling super skips the
     * default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((exitTime == 0 || System.currentTimeMillis() - exitTime > 2000)) {
                exitTime = System.currentTimeMillis();
                setonFinish();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before leaving. Confirming closes through onFinishActivity; dismissing keeps the drill
     * running.
     */
    private void setonFinish() {
        DialogWordOver wordOver = new DialogWordOver(this, "提示", "本次任务还未完成\n确定要退出吗？");
        wordOver.setStyle(R.style.ActionSheetDialogStyle);
        wordOver.setShoreListener(new DialogWordOver.setShoreListener() {
            @Override
            public void setShoreActivity() {
                WordDrillAnswerActivity.this.onFinishActivity();
            }
        });
        wordOver.show();
    }

    /**
     * isFastClickOne drops rapid repeated taps on all of these controls.
     */
    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.iv_play_siyi, R.id.iv_word_plays, R.id.tv_clear_answer, R.id.tv_look_answer, R.id.tv_hit})
    public void onViewClicked(View view) {
        if (ToastUtil.isFastClickOne()) {
            LogUtil.e("连续点击===================");
            return;
        }
        switch (view.getId()) {
            case R.id.title_backIcon://返回
            case R.id.tv_hit://提示
                // The back icon and the hint share a case and are split by view id. The hint swaps
                // its button for the word text of the current question.
                if (view.getId() == R.id.tv_hit) {
                    if (listBeans != null && listBeans.size() > 0) {
                        tv_hit_word.setText(listBeans.get(0).getWordname());
                        tv_hit.setVisibility(View.GONE);
                        tv_hit_word.setVisibility(View.VISIBLE);
                    }
                } else {
                    setonFinish();
                }
                break;
            case R.id.title_toolButton://反馈
                setErroDialog();
                break;
            case R.id.iv_play_siyi://播放
            case R.id.iv_word_plays://播放
                playWord((ImageView) view);
                break;
            case R.id.tv_clear_answer://清空答案
                // Returns every slot and tile to state 1, undoing placements and any right or
                // wrong marking. Input stays locked while feedback is still playing.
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
            case R.id.tv_look_answer://查看解析
                // Opens the analysis for the current word without recording an error or moving the
                // queue.
                if (dataBeanList != null && databeansize > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DRILL_WRONG_DATA_BEAN", listBeans.get(0));
                    PassagewayHandler.jumpActivity(this, WrodAnalysisActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Opens the feedback dialog. Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets its
     * window take focus and keyboard input. The keyboard starts hidden, and the window resizes
     * when it appears. Empty text only shows a prompt; anything else is sent by saveerro.
     */
    public void setErroDialog() {
        FanKuiDialog fanKuiDialog = new FanKuiDialog(this, R.style.DialogTheme);
        fanKuiDialog.show();
        fanKuiDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        fanKuiDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fanKuiDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String statuss) {
                if (statuss.equals("")) {
                    MessageHandler.showToast(WordDrillAnswerActivity.this, "写点什么！？");
                } else {
                    saveerro(statuss);
                }
            }
        });
    }

    /**
     * Plays the current word's audio with the given icon as the indicator. A usable wordaudio must
     * be non-empty, not "-1" and longer than two characters. Spaces are encoded as %20 to form the
     * URL. A player error falls back to setUrlError with the same url. Without usable audio, query
     * fetches a speech URL by word name and languagetype.
     */
    private void playWord(ImageView mPayImage) {
        if (!listBeans.get(0).getWordaudio().equals("") && !listBeans.get(0).getWordaudio().equals("-1") && listBeans.get(0).getWordaudio().length() > 2) {
            GlideLoadUtils.getInstance().glideLoadasGif(WordDrillAnswerActivity.this, R.drawable.bofangdanci, mPayImage, R.drawable.beidancilabanew);
            mPayImage.setColorFilter(0xff000000);
            mPayNum = 2;
            String url = listBeans.get(0).getWordaudio().replace(" ", "%20");
            SMediaExoPlayManger.getInstance().playMusic(0, url, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                @Override
                public void playMusicComplete(int num) {
                    try {
                        if (mPayNum == 0) {
                            GlideLoadUtils.getInstance().glideLoadasGif(WordDrillAnswerActivity.this, R.drawable.bofangdanci, mPayImage, R.drawable.beidancilabanew);
                            mPayImage.setColorFilter(0xff000000);
                            mPayNum++;
                        } else {
                            GlideLoadUtils.getInstance().glideLoad(WordDrillAnswerActivity.this, R.drawable.beidancilabanew, mPayImage, R.drawable.beidancilabanew);
                            mPayImage.setColorFilter(0xff000000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                @Override
                public void playMusicError(int num) {
                    setUrlError(url, mPayImage);
                }
            });
        } else {
            query(listBeans.get(0).getWordname(), mPayImage, listBeans.get(0).languagetype);
        }
    }

    /**
     * Created while the activity is constructed on the main thread. Posting to it moves the
     * translator callbacks' UI work onto that thread.
     */
    private Handler handler = new Handler();

    /**
     * Maps languagetype to a source language by its display name: 0 auto, 1 Spanish, 2 Japanese, 3
     * Korean, 4 French. Other numbers pass an empty name. The target comes from the field to.
     */
    private void query(String wordname, ImageView mImageView, String languageType) throws NullPointerException {
        Language from = null;
        switch (Integer.parseInt(languageType)) {
            case 0:
                from = LanguageUtils.getLangByName("自动");
                break;
            case 1:
                from = LanguageUtils.getLangByName("西班牙文");
                break;
            case 2:
                from = LanguageUtils.getLangByName("日文");
                break;
            case 3:
                from = LanguageUtils.getLangByName("韩文");
                break;
            case 4:
                from = LanguageUtils.getLangByName("法文");
                break;
            default:
                from = LanguageUtils.getLangByName("");
                break;
        }
        Language to1 = LanguageUtils.getLangByName(to);
        // Asks for MP3 speech in a male UK voice, with a 3000 ms timeout.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(from)
                .to(to1)
                .sound(Constants.SOUND_OUTPUT_MP3)//mp3格式
                .voice(Constants.VOICE_BOY_UK)//男声英音
                .timeout(3000)
                .build();
        System.currentTimeMillis();
        translator = Translator.getInstance(tps);
        translator.lookup(wordname, "requestId", new TranslateListener() {
            @Override
            public void onResult(Translate translate, String input, String requesId) {
                // On a single result, the speaker animation starts and the returned speak URL is
                // played. Completion and fallback are handled as in playWord.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(WordDrillAnswerActivity.this, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                        mImageView.setColorFilter(0xff000000);
                        String url = translate.getSpeakUrl().replace(" ", "%20");
                        SMediaExoPlayManger.getInstance().playMusic(0, url, new SMediaExoPlayManger.PlayMusicCompleteListener() {
                            @Override
                            public void playMusicComplete(int num) {
                                try {
                                    if (mPayNum == 0) {
                                        GlideLoadUtils.getInstance().glideLoadasGif(WordDrillAnswerActivity.this, R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                                        mImageView.setColorFilter(0xff000000);
                                        mPayNum++;
                                    } else {
                                        GlideLoadUtils.getInstance().glideLoad(WordDrillAnswerActivity.this, R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
                                        mImageView.setColorFilter(0xff000000);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }, new SMediaExoPlayManger.PlayMusicErrorListener() {
                            @Override
                            public void playMusicError(int num) {
                                setUrlError(url, mImageView);
                            }
                        });
                    }
                });
            }

            // Batch results are not used by a single-word lookup.
            @Override
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {

            }

            // Errors are only logged, so the icon stays static and no sound plays.
            @Override
            public void onError(TranslateErrorCode translateErrorCode, String s) {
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

    /**
     * Sends feedback text for the current word with the device id, handset info, word wid and id,
     * in the same encrypted envelope as getData, but through RetrofitClientUrlNew.
     */
    public void saveerro(String erro) {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(this);
        String devid = phoneInfoUtils.getIMEI(this);
        String phone_type = CommonUtils.getHandSetInfo(this);

        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.token = User.getToken(this);
            baseRequestBean.wid = listBeans.get(0).getWid();
            baseRequestBean.wordsubid = listBeans.get(0).getId();

            baseRequestBean.device = devid;
            baseRequestBean.phonetype = phone_type;
            baseRequestBean.content = erro;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(baseRequestBean);
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().postwordback(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseMessExtend) {
                        // "10000" confirms with a toast. Codes 10016 to 10019 show the server
                        // message in a dialog that an outside touch cannot dismiss. Other codes
                        // and network failures show nothing.
                        if (baseMessExtend.getCode().equals("10000")) {
                            Toast.makeText(WordDrillAnswerActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        } else if (baseMessExtend.getCode().equals("10016") || baseMessExtend.getCode().equals("10017") || baseMessExtend.getCode().equals("10018") || baseMessExtend.getCode().equals("10019")) {
                            LogoutTiShiDialog dialog = new LogoutTiShiDialog(WordDrillAnswerActivity.this, R.style.DialogTheme, baseMessExtend.getMsg());
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops the study-time reports, releases both media players and ends the EventBus registration
     * made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        SMediaPlayerManger.getInstance().releaseMediaPlayer();
        SMediaExoPlayManger.getInstance().releaseMediaPlayer();
        EventBus.getDefault().unregister(this);
    }

    private void ReleasePlayer() {
    }

    private void ReleasePlayerRes() {
    }

    /**
     * Inner class, so its ticks can call saveDataTiem on the activity. Each tick reports ten
     * seconds.
     */
    class CountTimer extends CountDownTimer {
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            saveDataTiem("10");
        }

        @Override
        public void onFinish() {
        }
    }
}
