/*
 * Shows the detail of one vocabulary word: spelling, first phonetic, meanings, example sentences
 * and related words. The word comes from whichever of three serializable beans the intent carries,
 * checked in a fixed order, or is fetched from the server by id when none is present. Every click
 * handler walks the same order (look bean, vocab-wrong bean, drill bean, fetched bean) and copies
 * id, wid and collect state into shared fields before it calls the dialog or request method that
 * reads them. Audio plays a stored URL or falls back to a speech URL from the translation SDK.
 * Collect toggling and error feedback go out as AES-encrypted form requests, and leaving the page
 * posts "next" on EventBus.
 */
package com.cn.rendavan.activitys.newword;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordDetailBean;
import com.cn.rendavan.Bean.WordBean.WordDrillBean;
import com.cn.rendavan.Bean.WordBean.WordLookBean;
import com.cn.rendavan.Bean.WordBean.WordVocabWrongBean;
import com.cn.rendavan.Bean.WordBean.WrodCollectEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordExampleAdapter;
import com.cn.rendavan.adapters.newwordadapter.WordExplainOtherAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogStudyToday;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.SsMediaPlayerManger;
import com.cn.rendavan.util.ToastUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单词解析页面
 */

public class WrodAnalysisActivity extends BaseActivity {

    /**
     * ButterKnife fills these from the activity layout, so they are usable only after
     * ButterKnife.bind in onCreate.
     */
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvKnow)
    TextView tvKnow;

    /**
     * These views live in the inflated header rather than the activity layout, so ButterKnife
     * cannot bind them; setUI assigns them, and they are null until it runs.
     */
    TextView tvWord;
    ImageView ivCollect;
    ImageView ivMusic;
    TextView tvSiyi;
    TextView tv_word_yinbao;
    RecyclerView recyclerViewSiyi;
    TextView tvExample;
    RecyclerView recyclerViewEx;
    TextView tvOther;


    /**
     * The outer recyclerView uses this adapter for related words and also hosts the header, so the
     * related-word rows scroll below the word's meanings and examples.
     */
    private WordExplainOtherAdapter otheradapter;//关联单词adapter
    private LinearLayoutManager otherlayoutManager;//关联单词参数
    /**
     * The same adapter class is reused inside the header for the meanings list, which is a
     * separate RecyclerView with its own layout manager.
     */
    private WordExplainOtherAdapter exadapter;//单词释义adapter
    private LinearLayoutManager exlayoutManager;//单词释义单词参数

    private WordExampleAdapter exampleAdapter;//例句adapter
    private LinearLayoutManager exampleayoutManager;//例句单词参数

    /**
     * Snapshot of the current bean's collect flag ("1" means collected), copied in onClick;
     * saveReciteWordsCollect reads it again after the server replies to decide which way the state
     * flipped.
     */
    private String isCollect = "0";
    /**
     * Only the first non-null of databean, vocabwrongbean and drillbean is shown, and every
     * handler checks them in that order before worddataBean.
     */
    private WordLookBean.DataBean.ListBean databean;//单词对象【查看】
    private WordVocabWrongBean.DataBean.ListBean vocabwrongbean;//单词对象【词汇错误】

    private WordDrillBean.DataBean drillbean;//单词对象【练习】
    private AppsHttpRequest mrequest;
    /**
     * Set only when getWordDetail succeeds, so it is null while the request is in flight and
     * clicks in that window show the "not found" toast.
     */
    WordDetailBean.DataBean worddataBean;
    private SsMediaPlayerManger sMediaPlayerManger;
    /**
     * The speaker icon that was last started; playWord resets it to the static speaker before
     * another icon takes over, so only one icon animates at a time.
     */
    private ImageView ivStop;
    /**
     * Decides which icon the playback-complete callback shows. Stored-audio playback sets it to 2,
     * so its callback always takes the static-icon branch. The translation path leaves it as is:
     * at 0 the first callback reloads the gif and raises it to 1, and later callbacks show the
     * static icon.
     */
    private int mPayNum = 0;
    View view_example;
    View view_other;

    /**
     * Time of the last back press, compared against a 2000 ms window in onKeyDown; 0 means no
     * earlier press.
     */
    private long exitTime;

    /**
     * Target language name passed to LanguageUtils.getLangByName in query; the local variable
     * there shadows this field.
     */
    private String to = "中文";
    private Translator translator;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * translation callbacks run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Filled by onClick from the current bean and read by saveerro and saveReciteWordsCollect;
     * both start empty, which is what those requests send if nothing was assigned.
     */
    private String word_id = "", word_book_id = "";
    /**
     * Read from the "WORD_ID" extra and used only when none of the three beans was passed.
     */
    String wordsubid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife binds, and setUI needs the
        // bound recyclerView and titleToolButton.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_analysis);
        ButterKnife.bind(this);
        // Registration is balanced by unregister in onDestroy, and it is valid only because the
        // class declares the @Subscribe method setNext.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        mrequest = new AppsHttpRequest(this);
        setUI();
        titleTitleText.setText("单词详情");
        // Assigned after setUI, which is fine because setUI only fills views; playback starts from
        // clicks after onCreate has returned.
        sMediaPlayerManger = SsMediaPlayerManger.getInstance();
    }

    private void setUI() {
        // Inflated with a null parent because the adapter attaches it as a header view below.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_word_study_view, null);
        tvWord = headerView.findViewById(R.id.tvWord);
        ivCollect = headerView.findViewById(R.id.iv_collect);
        ivMusic = headerView.findViewById(R.id.ivMusic);
        tvSiyi = headerView.findViewById(R.id.tvSiyi);
        tv_word_yinbao = headerView.findViewById(R.id.tv_word_yinbao);
        recyclerViewSiyi = headerView.findViewById(R.id.recyclerView_siyi);
        tvExample = headerView.findViewById(R.id.tv_Example);
        view_example = headerView.findViewById(R.id.view_example);
        view_other = headerView.findViewById(R.id.view_other);
        recyclerViewEx = headerView.findViewById(R.id.recyclerView_ex);
        tvOther = headerView.findViewById(R.id.tv_other);
        ivCollect.setVisibility(View.VISIBLE);
        otherlayoutManager = new LinearLayoutManager(this);
        otheradapter = new WordExplainOtherAdapter(this);
        recyclerView.setLayoutManager(otherlayoutManager);
        recyclerView.setAdapter(otheradapter);
        // The header is added after the adapter is set, so it appears above any related-word rows
        // set later.
        otheradapter.addHeaderView(headerView);
        // All three clicks are routed to this activity's onClick, which switches on the view id.
        ivCollect.setOnClickListener(this);
        ivMusic.setOnClickListener(this);
        titleToolButton.setOnClickListener(this);
        // Both adapters must exist before the bean branches below, which call
        // exampleAdapter.setKeyword and exadapter.setNewData on them.
        setExplainAdater();
        setExampleAdater();
        // All three extras are read, but the if-else chain below uses only the first non-null one.
        databean = (WordLookBean.DataBean.ListBean) getIntent().getSerializableExtra("LOOK_DATA_BEAN");
        vocabwrongbean = (WordVocabWrongBean.DataBean.ListBean) getIntent().getSerializableExtra("VOCAB_WRONG_DATA_BEAN");
        drillbean = (WordDrillBean.DataBean) getIntent().getSerializableExtra("DRILL_WRONG_DATA_BEAN");
        wordsubid = getIntent().getStringExtra("WORD_ID");

        // Each branch fills the views the same way. Empty lists replace null or empty data so the
        // adapters clear, and the example and related sections, with their dividers, are hidden
        // when they have no items.
        if (databean != null) {
            tvWord.setText(databean.wordname);
            // The keyword is passed to the example adapter, presumably so sentences can mark the
            // word.
            exampleAdapter.setKeyword(databean.wordname);
            if ("1".equals(databean.collect)) {
                ivCollect.setImageResource(R.mipmap.icon_word_collect);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_word_uncollect);
            }
            // Only the first phonetic is shown; with none the text is cleared instead of keeping
            // the placeholder.
            if (databean.yinbiao != null && databean.yinbiao.size() > 0) {
                tv_word_yinbao.setText(databean.yinbiao.get(0));
            } else {
                tv_word_yinbao.setText("");
            }
            if (databean.analysis != null && databean.analysis.size() > 0) {
                exadapter.setNewData(databean.analysis);
            } else {
                exadapter.setNewData(new ArrayList<>());
            }
            if (databean.example != null && databean.example.size() > 0) {
                exampleAdapter.setNewData(databean.example);
                tvExample.setVisibility(View.VISIBLE);
                view_example.setVisibility(View.VISIBLE);
            } else {
                tvExample.setVisibility(View.GONE);
                view_example.setVisibility(View.GONE);
                exampleAdapter.setNewData(new ArrayList<>());
            }
            if (databean.otherword != null && databean.otherword.size() > 0) {
                otheradapter.setNewData(databean.otherword);
                tvOther.setVisibility(View.VISIBLE);
                view_other.setVisibility(View.VISIBLE);
            } else {
                tvOther.setVisibility(View.GONE);
                view_other.setVisibility(View.GONE);
                otheradapter.setNewData(new ArrayList<>());
            }
        } else if (vocabwrongbean != null) {
            tvWord.setText(vocabwrongbean.wordname);
            exampleAdapter.setKeyword(vocabwrongbean.wordname);
            if ("1".equals(vocabwrongbean.collect)) {
                ivCollect.setImageResource(R.mipmap.icon_word_collect);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_word_uncollect);
            }
            if (vocabwrongbean.yinbiao != null && vocabwrongbean.yinbiao.size() > 0) {
                tv_word_yinbao.setText(vocabwrongbean.yinbiao.get(0));
            } else {
                tv_word_yinbao.setText("");
            }
            if (vocabwrongbean.analysis != null && vocabwrongbean.analysis.size() > 0) {
                exadapter.setNewData(vocabwrongbean.analysis);
            } else {
                exadapter.setNewData(new ArrayList<>());
            }
            if (vocabwrongbean.example != null && vocabwrongbean.example.size() > 0) {
                exampleAdapter.setNewData(vocabwrongbean.example);
                tvExample.setVisibility(View.VISIBLE);
                view_example.setVisibility(View.VISIBLE);
            } else {
                tvExample.setVisibility(View.GONE);
                view_example.setVisibility(View.GONE);
                exampleAdapter.setNewData(new ArrayList<>());
            }
            if (vocabwrongbean.otherword != null && vocabwrongbean.otherword.size() > 0) {
                otheradapter.setNewData(vocabwrongbean.otherword);
                tvOther.setVisibility(View.VISIBLE);
                view_other.setVisibility(View.VISIBLE);
            } else {
                tvOther.setVisibility(View.GONE);
                view_other.setVisibility(View.GONE);
                otheradapter.setNewData(new ArrayList<>());
            }
        } else if (drillbean != null) {
            saveReciteWords(drillbean.id);
            tvWord.setText(drillbean.wordname);
            exampleAdapter.setKeyword(drillbean.wordname);
            if ("1".equals(drillbean.collect)) {
                ivCollect.setImageResource(R.mipmap.icon_word_collect);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_word_uncollect);
            }
            if (drillbean.yinbiao != null && drillbean.yinbiao.size() > 0) {
                tv_word_yinbao.setText(drillbean.yinbiao.get(0));
            } else {
                tv_word_yinbao.setText("");
            }
            if (drillbean.analysis != null && drillbean.analysis.size() > 0) {
                exadapter.setNewData(drillbean.analysis);
            } else {
                exadapter.setNewData(new ArrayList<>());
            }
            if (drillbean.example != null && drillbean.example.size() > 0) {
                exampleAdapter.setNewData(drillbean.example);
                tvExample.setVisibility(View.VISIBLE);
                view_example.setVisibility(View.VISIBLE);
            } else {
                tvExample.setVisibility(View.GONE);
                view_example.setVisibility(View.GONE);
                exampleAdapter.setNewData(new ArrayList<>());
            }
            if (drillbean.otherword != null && drillbean.otherword.size() > 0) {
                otheradapter.setNewData(drillbean.otherword);
                tvOther.setVisibility(View.VISIBLE);
                view_other.setVisibility(View.VISIBLE);
            } else {
                tvOther.setVisibility(View.GONE);
                view_other.setVisibility(View.GONE);
                otheradapter.setNewData(new ArrayList<>());
            }
        } else if (wordsubid != null) {
            getWordDetail();
        }
    }

    /**
     * Fetches the word by wordsubid and fills the views. The request body is JSON built by
     * concatenation with signcode, key, token and id, AES-encrypted with a fixed key and IV, and
     * sent as the single form field encode_mcaesdata.
     */
    private void getWordDetail() {
        String encode_mcaesdata = null;
        String jsonStr = null;
        Map<String, String> newMap = new HashMap<>();
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(WrodAnalysisActivity.this) + "\"" +
                    ",\"token\":\"" + User.getToken(WrodAnalysisActivity.this) + "\"" +
                    ",\"id\":\"" + wordsubid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata = AesEncryptionUtil.encrypt(jsonStr, "REPLACE_AES_KEY_", "0123456789ABCDEF");
        newMap.put("encode_mcaesdata", encode_mcaesdata);
        // On success the detail is kept in worddataBean so later clicks find it at the end of the
        // lookup chain; a reply with null data is ignored, and a failure is only logged.
        RetrofitClient.request(WrodAnalysisActivity.this, RetrofitClient.createApi().getwordinfo(newMap), new IResponseListener<WordDetailBean>() {
            @Override
            public void onSuccess(WordDetailBean wordDetailBean) {
                if (wordDetailBean != null && wordDetailBean.getData() != null) {
                    worddataBean = wordDetailBean.getData();
                    setDataview(worddataBean);
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                LogUtil.e(failuer.getEmsg() + "==============" + failuer.getEcode());
            }
        });
    }

    /**
     * Fills the header and lists from a fetched detail bean using the same rules as the
     * intent-bean branches in setUI: first phonetic only, empty lists instead of null, and the
     * example and related sections hidden when empty.
     */
    private void setDataview(WordDetailBean.DataBean dataBean) {
        tvWord.setText(dataBean.wordname);
        exampleAdapter.setKeyword(dataBean.wordname);
        if ("1".equals(dataBean.collect)) {
            ivCollect.setImageResource(R.mipmap.icon_word_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_word_uncollect);
        }
        if (dataBean.yinbiao != null && dataBean.yinbiao.size() > 0) {
            tv_word_yinbao.setText(dataBean.yinbiao.get(0));
        } else {
            tv_word_yinbao.setText("");
        }
        if (dataBean.analysis != null && dataBean.analysis.size() > 0) {
            exadapter.setNewData(dataBean.analysis);
        } else {
            exadapter.setNewData(new ArrayList<>());
        }
        if (dataBean.example != null && dataBean.example.size() > 0) {
            exampleAdapter.setNewData(dataBean.example);
            tvExample.setVisibility(View.VISIBLE);
            view_example.setVisibility(View.VISIBLE);
        } else {
            tvExample.setVisibility(View.GONE);
            view_example.setVisibility(View.GONE);
            exampleAdapter.setNewData(new ArrayList<>());
        }
        if (dataBean.otherword != null && dataBean.otherword.size() > 0) {
            otheradapter.setNewData(dataBean.otherword);
            tvOther.setVisibility(View.VISIBLE);
            view_other.setVisibility(View.VISIBLE);
        } else {
            tvOther.setVisibility(View.GONE);
            view_other.setVisibility(View.GONE);
            otheradapter.setNewData(new ArrayList<>());
        }

    }

    /**
     * Reports the drill word to the saveReciteWordsExerciseIncorrect endpoint. Unlike
     * getWordDetail, the body is a BaseRequestBean serialized by Gson, then encrypted the same way
     * into encode_mcaesdata.
     */
    private void saveReciteWords(String id) {
        String encode_mcaesdata = null;
        String message_data = null;
        Map<String, String> newMap = new HashMap<>();

        //获取sign
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // If reading the sign code or user data throws, the exception is printed and the bean is
        // sent with whatever fields were set before the failure.
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(WrodAnalysisActivity.this);
            baseRequestBean.token = User.getToken(WrodAnalysisActivity.this);
            baseRequestBean.id = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        message_data = gson.toJson(baseRequestBean);
        LogUtil.e("wwwwwww00", "wid:" + baseRequestBean.id);
        encode_mcaesdata = AesEncryptionUtil.encrypt(message_data, "REPLACE_AES_KEY_", "0123456789ABCDEF");
        newMap.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(WrodAnalysisActivity.this, RetrofitClient.createApi().saveReciteWordsExerciseIncorrect(newMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // "10000" is the success code here; either outcome is only logged, and onFail does
                // nothing, so the page never shows this request's result.
                if (baseMessExtend.getCode().equals("10000")) {
                    LogUtil.e(baseMessExtend.getMsg() + "=============");
                } else {
                    LogUtil.e(baseMessExtend.getMsg() + "=============err");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Sets up the example sentence list. A child click on a row speaks that sentence: the clicked
     * view is cast to ImageView, so the row's clickable child must be an ImageView.
     */
    private void setExampleAdater() {
        exampleayoutManager = new LinearLayoutManager(this);
        recyclerViewEx.setLayoutManager(exampleayoutManager);
        exampleAdapter = new WordExampleAdapter(this);
        recyclerViewEx.setAdapter(exampleAdapter);
        exampleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The fast-click guard drops repeated taps, so playback is not restarted several
                // times in a row.
                if (ToastUtil.isFastClickOne()) {
                    return;
                }
                if (databean != null) {
                    // The audio argument is empty, so playWord always goes through query and
                    // fetches speech for the sentence text in the current word's language.
                    playWord((ImageView) view, "", adapter.getItem(position).toString(), databean.languagetype);
                } else if (vocabwrongbean != null) {
                    playWord((ImageView) view, "", adapter.getItem(position).toString(), vocabwrongbean.languagetype);
                } else if (drillbean != null) {
                    playWord((ImageView) view, "", adapter.getItem(position).toString(), drillbean.languagetype);
                } else if (worddataBean != null) {
                    playWord((ImageView) view, "", adapter.getItem(position).toString(), worddataBean.languagetype);
                } else {
                    ToastUtil.showCenterShort(WrodAnalysisActivity.this, "未找到数据");
                }
            }
        });
    }

    /**
     * The meanings list sits inside the header and has its own LinearLayoutManager and adapter.
     */
    private void setExplainAdater() {
        exlayoutManager = new LinearLayoutManager(this);
        recyclerViewSiyi.setLayoutManager(exlayoutManager);
        exadapter = new WordExplainOtherAdapter(this);
        recyclerViewSiyi.setAdapter(exadapter);
    }

    @Override
    public void onClick(View v) {
        // Each case copies id and wid (and, for collect, the collect flag) from the first non-null
        // source into the shared fields, because setErroDialog and setCollect read those fields
        // instead of taking arguments.
        switch (v.getId()) {
            case R.id.title_toolButton:
                if (databean != null) {
                    word_id = databean.id;
                    word_book_id = databean.wid;
                    setErroDialog();
                } else if (vocabwrongbean != null) {
                    word_id = vocabwrongbean.id;
                    word_book_id = vocabwrongbean.wid;
                    setErroDialog();
                } else if (drillbean != null) {
                    word_id = drillbean.id;
                    word_book_id = drillbean.wid;
                    setErroDialog();
                } else if (worddataBean != null) {
                    word_id = worddataBean.id;
                    word_book_id = worddataBean.wid;
                    setErroDialog();
                } else {
                    ToastUtil.showCenterShort(WrodAnalysisActivity.this, "未找到数据");
                }

                break;
            case R.id.iv_collect:
                if (databean != null) {
                    word_id = databean.id;
                    word_book_id = databean.wid;
                    isCollect = databean.collect;
                    setCollect();
                } else if (vocabwrongbean != null) {
                    word_id = vocabwrongbean.id;
                    word_book_id = vocabwrongbean.wid;
                    isCollect = vocabwrongbean.collect;
                    setCollect();
                } else if (drillbean != null) {
                    word_id = drillbean.id;
                    word_book_id = drillbean.wid;
                    isCollect = drillbean.collect;
                    setCollect();
                } else if (worddataBean != null) {
                    word_id = worddataBean.id;
                    word_book_id = worddataBean.wid;
                    isCollect = worddataBean.collect;
                    setCollect();
                } else {
                    ToastUtil.showCenterShort(WrodAnalysisActivity.this, "未找到数据");
                }

                break;
            // The speaker passes the stored audio URL; playWord switches to speech from the
            // translation SDK when that URL is too short.
            case R.id.ivMusic:
                if (databean != null) {
                    playWord(ivMusic, databean.wordaudio, databean.wordname, databean.languagetype);
                } else if (vocabwrongbean != null) {
                    playWord(ivMusic, vocabwrongbean.wordaudio, vocabwrongbean.wordname, vocabwrongbean.languagetype);
                } else if (drillbean != null) {
                    playWord(ivMusic, drillbean.wordaudio, drillbean.wordname, drillbean.languagetype);
                } else if (worddataBean != null) {
                    playWord(ivMusic, worddataBean.wordaudio, worddataBean.wordname, worddataBean.languagetype);
                } else {
                    ToastUtil.showCenterShort(WrodAnalysisActivity.this, "未找到数据");
                }

                break;
        }
    }

    /**
     * Opens the feedback dialog. The window flags are cleared after show() so the dialog can take
     * focus and bring up the soft keyboard for typing. The keyboard starts hidden and the window
     * resizes when it opens. Empty text only gives a toast; anything else is sent by saveerro.
     */
    public void setErroDialog() {
        FanKuiDialog fankuidialog = new FanKuiDialog(this, R.style.DialogTheme);
        fankuidialog.show();
        fankuidialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        fankuidialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fankuidialog.setListener(new CallbackForString() {
            @Override
            public void callback(String contents) {
                if (contents.equals("")) {
                    MessageHandler.showToast(WrodAnalysisActivity.this, "写点什么！？");
                } else {
                    saveerro(contents);
                }
            }
        });


    }

    /**
     * Sends feedback text for word_id in word book word_book_id, with the device IMEI and handset
     * info, through RetrofitClientUrlNew instead of RetrofitClient. The body is Gson JSON
     * encrypted into encode_mcaesdata.
     */
    public void saveerro(String contents) {
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(this);
        String device = phoneInfoUtils.getIMEI(this);
        String phonetype = CommonUtils.getHandSetInfo(this);
        Map<String, String> maps = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.wid = word_book_id;
            bean.wordsubid = word_id;
            bean.content = contents;
            bean.device = device;
            bean.phonetype = phonetype;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String message_data = gson.toJson(bean);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(message_data, "REPLACE_AES_KEY_", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().postwordback(maps), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // "10000" shows a success toast. Codes 10016 to 10019 open a logout prompt that
                // cannot be dismissed by tapping outside it, and any other code is ignored without
                // feedback.
                if (baseMessExtend.getCode().equals("10000")) {
                    Toast.makeText(WrodAnalysisActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    return;
                } else if (baseMessExtend.getCode().equals("10016") || baseMessExtend.getCode().equals("10017") || baseMessExtend.getCode().equals("10018") || baseMessExtend.getCode().equals("10019")) {
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(WrodAnalysisActivity.this, R.style.DialogTheme, baseMessExtend.getMsg());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(WrodAnalysisActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Plays a word or sentence and animates its speaker icon. The previous icon is reset first and
     * the new one becomes ivStop, so a second tap elsewhere stops the first animation visually.
     */
    private void playWord(ImageView ivPay, String audio, String name, String languagetype1) {
        if (ivStop != null) {
            ivStop.setImageResource(R.drawable.beidancilabanew);
            ivStop.setColorFilter(Color.BLACK);
        }
        ivStop = ivPay;
        // 没有可用的音频地址时通过有道翻译获取发音
        if (audio.equals("") || audio.equals("-1") || audio.length() <= 2) {
            query(name, ivPay, languagetype1);
        } else {
            // The playing gif is shown with the static speaker as its fallback image, and the
            // black tint keeps it the same colour as the idle icon.
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
            ivPay.setColorFilter(Color.BLACK);
            mPayNum = 2;
            // Spaces are the only characters encoded, e.g. "a b.mp3" becomes "a%20b.mp3"; other
            // characters pass through unchanged.
            String replace = audio.replace(" ", "%20");
            sMediaPlayerManger.playMusic(0, replace, new SsMediaPlayerManger.PlayMusicCompleteListener() {
                @Override
                public void playMusicComplete(int success) {
                    // With mPayNum set to 2 just above, completion takes the else branch and
                    // restores the static speaker icon.
                    try {
                        if (mPayNum == 0) {
                            GlideLoadUtils.getInstance().glideLoadasGif(WrodAnalysisActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                            ivPay.setColorFilter(Color.BLACK);
                            mPayNum++;
                        } else {
                            GlideLoadUtils.getInstance().glideLoad(WrodAnalysisActivity.this, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                            ivPay.setColorFilter(Color.BLACK);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Asks the translation SDK for a speech URL for queryString and plays it. languagetype must be
     * a numeric string: parseInt throws NumberFormatException otherwise, and codes outside 0 to 4
     * leave languageName empty.
     */
    private void query(String queryString, ImageView ivPay, String languagetype) throws NullPointerException {
        String languageName = "";
        switch (Integer.parseInt(languagetype)) {
            case 0:
                languageName = "自动";
                break;
            case 1:
                languageName = "西班牙文";
                break;
            case 2:
                languageName = "日文";
                break;
            case 3:
                languageName = "韩文";
                break;
            case 4:
                languageName = "法文";
                break;
        }
        // 源语言和目标语言

        Language from = LanguageUtils.getLangByName(languageName);
        Language to = LanguageUtils.getLangByName(this.to);

        // The speech comes back as MP3 with the UK male voice, and the lookup times out after 3000
        // ms.
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(from)
                .to(to)
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000)      // 设置超时时间
                .build();

        // 由 语音临时播放 接口来获取音频播放路径
        translator = Translator.getInstance(tps);
        final long startTime = System.currentTimeMillis();
        // The listener may be called off the main thread, so both callbacks post their work to
        // handler before touching views or the player.
        translator.lookup(queryString, "requestId", new TranslateListener() {

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String s) {
                // Errors are only logged; the icon stays in the static state playWord reset it to.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("dchaxunshuchu", translateErrorCode.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });
            }

            @Override
            public void onResult(final Translate translate, String input, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(WrodAnalysisActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                        ivPay.setColorFilter(Color.BLACK);
                        // The speech URL gets the same space-to-%20 encoding as stored audio
                        // before being handed to the shared player.
                        String replace = translate.getSpeakUrl().replace(" ", "%20");
                        sMediaPlayerManger.playMusic(0, replace, new SsMediaPlayerManger.PlayMusicCompleteListener() {
                            @Override
                            public void playMusicComplete(int success) {
                                try {
                                    // mPayNum is not set on this path, so the first completion
                                    // after opening the page reloads the gif and raises it to 1,
                                    // and later completions show the static icon.
                                    if (mPayNum == 0) {
                                        GlideLoadUtils.getInstance().glideLoadasGif(WrodAnalysisActivity.this, R.drawable.bofangdanci, ivPay, R.drawable.beidancilabanew);
                                        ivPay.setColorFilter(Color.BLACK);
                                        mPayNum++;
                                    } else {
                                        GlideLoadUtils.getInstance().glideLoad(WrodAnalysisActivity.this, R.drawable.beidancilabanew, ivPay, R.drawable.beidancilabanew);
                                        ivPay.setColorFilter(Color.BLACK);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onResult(List<Translate> translates, List<String> input, List<TranslateErrorCode> errorCodes, String requestId) {

            }

        });

    }

    @OnClick({R.id.tvKnow})
    public void onViewClicked(View view) {
        // "Know it" posts the "next" string event and then closes through onFinishActivity; this
        // activity's own setNext also receives the event and ignores it.
        switch (view.getId()) {
            case R.id.tvKnow:
                EventBus.getDefault().post("next");
                onFinishActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press posts "next" and closes through onFinishActivity, recording the
        // time. A second press within 2000 ms posts "next" again and calls finish directly. The
        // back key returns false without calling super; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitTime != 0 && System.currentTimeMillis() - exitTime <= 2000) {
                EventBus.getDefault().post("next");
                finish();
            } else {
                exitTime = System.currentTimeMillis();
                EventBus.getDefault().post("next");
                onFinishActivity();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * "0" means the word is not collected. Adding asks for confirmation only until the user has
     * confirmed once, which stores a flag through SpUtil. Any other value, including null, is
     * treated as collected and always asks before removal.
     */
    private void setCollect() {
        if ("0".equals(isCollect)) {
            if (SpUtil.isWordCollect()){
                saveReciteWordsCollect();
            }else {
                DialogStudyToday dialogStudyToday = new DialogStudyToday(WrodAnalysisActivity.this, "确定把该单词加入生词本？", "把需要重点关注和学习的单词加入到生词本，方便学习","collect");
                dialogStudyToday.setStyle(R.style.ActionSheetDialogStyle);
                dialogStudyToday.setFinishListener(new DialogStudyToday.setFinishListener() {
                    @Override
                    public void setFinishActivity() {
                        SpUtil.setWordCollect(true);
                        saveReciteWordsCollect();
                    }
                });
                dialogStudyToday.show();
            }

        } else {
            DialogStudyToday dialogStudyToday = new DialogStudyToday(WrodAnalysisActivity.this, "确定把该单词移除生词本？", "移除后在生词本里找不到该单词了","uncollect");
            dialogStudyToday.setStyle(R.style.ActionSheetDialogStyle);
            dialogStudyToday.setFinishListener(new DialogStudyToday.setFinishListener() {
                @Override
                public void setFinishActivity() {
                    saveReciteWordsCollect();
                }
            });
            dialogStudyToday.show();
        }
    }

    /**
     * Sends the collect or uncollect request for word_id and word_book_id; the same endpoint
     * serves both directions. The direction is read from isCollect only when the reply arrives.
     */
    private void saveReciteWordsCollect() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.id = word_id;
            bean.wid = word_book_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String message_data = gson.toJson(bean);
        LogUtil.e("wwwwwww00", "wid:" + bean.wid);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(message_data, "REPLACE_AES_KEY_", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().saveReciteWordsCollect(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend entity) {
                // On "10000" the first non-null bean in the usual order gets the flipped flag, so
                // the next click reads the new state. The icon is updated and a WrodCollectEvent
                // with the word id and 0 or 1 is posted. For example, isCollect "0" leads to
                // collect "1", the collected icon and an event with 1.
                if (entity.getCode().equals("10000")) {
                    if ("1".equals(isCollect)) {
                        if (databean != null)
                            databean.collect = "0";
                        else if (vocabwrongbean != null)
                            vocabwrongbean.collect = "0";
                        else if (drillbean != null)
                            drillbean.collect = "0";
                        else if (worddataBean != null)
                            worddataBean.collect = "0";
                        ivCollect.setImageResource(R.mipmap.icon_word_uncollect);
                        EventBus.getDefault().post(new WrodCollectEvent(word_id, 0));
                    } else {
                        if (databean != null)
                            databean.collect = "1";
                        else if (vocabwrongbean != null)
                            vocabwrongbean.collect = "1";
                        else if (drillbean != null)
                            drillbean.collect = "1";
                        else if (worddataBean != null)
                            worddataBean.collect = "1";
                        ivCollect.setImageResource(R.mipmap.icon_word_collect);
                        EventBus.getDefault().post(new WrodCollectEvent(word_id, 1));
                    }
                } else {
                    // A server error shows its message and leaves the state unchanged; a network
                    // failure shows a generic failure toast.
                    ToastUtil.showCenterShort(WrodAnalysisActivity.this, "" + entity.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(WrodAnalysisActivity.this, "操作失败");
            }
        });
    }

    /**
     * Releases the shared player singleton only when the page was not opened from a drill bean; in
     * drill mode the player is left as it is.
     */
    private void ReleasePlayer() {
        if (drillbean == null)
            sMediaPlayerManger.releaseMediaPlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The player is released and the subscriber is unregistered here, balancing the register
        // call in onCreate.
        super.onDestroy();
        ReleasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNext(String nextev) {
    }

}
