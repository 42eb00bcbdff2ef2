/*
 * Runs one study pass over a word list fetched once from getReciteWordsStudyList: each card shows
 * the word, its phonetics and whether it is new or review, with the meaning hidden until the user
 * answers or asks for it. index points at the current card, and recorded holds the card indexes
 * already sent to saveReciteWordsStudy, so stepping back only shows the answer again and each word
 * is saved at most once per session unless the save fails. tvOver steps forward, and on the last
 * card it, like the title's end button, posts "onrefresh" and opens WordStudyOverActivity. The
 * book id and dosage from the intent go into every request through params.
 */
package com.cn.rendavan.activitys.newword;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 背单词：逐个单词卡片，选“认识 / 不认识”后显示释义和例句，并记录（saveReciteWordsStudy）；
 * 先看答案也仍须选“认识 / 不认识”，每个单词只记录一次；学完进入今日完成页。
 * extras：TITLE_DATA 词书名，WORD_BOOK_ID、dosage（加学一组）
 */
public class WordStudyActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView title_titleText;
    @BindView(R.id.title_toolButton)
    TextView title_toolButton;
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.ivMusic)
    ImageView ivMusic;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.rl_word_view)
    RelativeLayout rlWordView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvKnow)
    TextView tvKnow;
    @BindView(R.id.tvNoKnow)
    TextView tvNoKnow;
    @BindView(R.id.rlView)
    RelativeLayout rlView;
    @BindView(R.id.tvOver)
    TextView tvOver;
    @BindView(R.id.rl_ex)
    ConstraintLayout rlEx;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tv_new_review)
    TextView tv_new_review;
    @BindView(R.id.tv_word_siyi)
    TextView tv_word_siyi;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Filled wholesale by getWords. While it is empty, onViewClicked ignores every tap except
     * back, and the audio button does nothing.
     */
    private final List<WordListBean.DataBean.ListBean> words = new ArrayList<>();
    /** 已记录过的单词序号：返回上一个时只看答案，不再记录 */
    private final Set<Integer> recorded = new HashSet<>();
    /**
     * Position of the card on screen. getWords resets it to 0, and the tvReturn and tvOver cases
     * keep it between 0 and words.size() - 1.
     */
    private int index = 0;
    /**
     * Both may be null when the intent has no extras; dosage is sent to the server as num.
     */
    private String bookId, dosage;
    private BaseQuickAdapter<String, BaseViewHolder> exampleAdapter;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_study);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Each extra falls back to null when there is no bundle, and an empty title falls back to
        // 背单词.
        String title = bundle == null ? null : bundle.getString("TITLE_DATA");
        bookId = bundle == null ? null : bundle.getString("WORD_BOOK_ID");
        dosage = bundle == null ? null : bundle.getString("dosage");
        title_titleText.setText(TextUtils.isEmpty(title) ? "背单词" : title);
        title_toolButton.setText("结束");
        title_toolButton.setVisibility(View.VISIBLE);
        // Examples use the platform's one-line list item, and each String is written into its
        // text1 view.
        exampleAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(exampleAdapter);
        // Plays the current card's audio, read at tap time, so after moving on it plays the new
        // word.
        ivMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!words.isEmpty()) {
                    playAudio(words.get(index).wordaudio);
                }
            }
        });
        getWords();
    }

    /**
     * wid and status are null for the list request and filled for a save. book_id and num come
     * from the intent on every call.
     */
    private Map<String, String> params(String wid, String status) {
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBean.key = User.getAppKey(this);
        requestBean.token = User.getToken(this);
        requestBean.book_id = bookId;
        requestBean.wid = wid;
        requestBean.status = status;
        requestBean.num = dosage;
        Map<String, String> map = new HashMap<>();
        // The bean travels as one encrypted form field named encode_mcaesdata, produced by
        // AesEncryptionUtil with constant arguments.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(requestBean), "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        return map;
    }

    private void getWords() {
        IResponseListener<WordListBean> listener = new IResponseListener<WordListBean>() {
            @Override
            public void onSuccess(WordListBean bean) {
                // Only a non-empty list starts the session. An error code, null data or an empty
                // list shows the server message, or a default when it is empty, and closes the
                // screen.
                if ("10000".equals(bean.code) && bean.data != null && bean.data.list != null && !bean.data.list.isEmpty()) {
                    words.clear();
                    words.addAll(bean.data.list);
                    // Starting again at the first card keeps index valid for the new list.
                    index = 0;
                    showWord();
                } else {
                    ToastUtil.showCenterShort(WordStudyActivity.this, TextUtils.isEmpty(bean.msg) ? "暂无可学的单词" : bean.msg);
                    finish();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A network failure leaves the screen open with an empty list, so only the back
                // button responds.
                ToastUtil.showCenterShort(WordStudyActivity.this, e.getEmsg());
            }
        };
        // The trailing true is passed only here; the save request uses the three-argument form.
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsStudyList(params(null, null)), listener, true);
    }

    /**
     * 显示第 index 个单词，释义先隐藏
     */
    private void showWord() {
        WordListBean.DataBean.ListBean word = words.get(index);
        // Example: the first of 20 words shows "1/20" and the last shows "20/20".
        tvNum.setText((index + 1) + "/" + words.size());
        // type "2" is labelled as review. Any other value, including null, is labelled as new.
        tv_new_review.setText("2".equals(word.type) ? "复习" : "新学");
        tvWord.setText(word.wordname);
        // Phonetic forms are joined with two spaces and meanings one per line; a null list shows
        // empty text instead of failing.
        tv_word_siyi.setText(word.yinbiao == null ? "" : TextUtils.join("  ", word.yinbiao));
        tvExplain.setText(word.meaning == null ? "" : TextUtils.join("\n", word.meaning));
        // A null example list becomes an empty list, so the previous card's examples never stay on
        // screen.
        exampleAdapter.setNewData(word.example == null ? new ArrayList<String>() : word.example);
        // A card recorded earlier comes back with its answer shown and only tvOver visible. A new
        // card hides the answer and shows the know and don't-know buttons.
        showAnswer(recorded.contains(index), recorded.contains(index));
        // INVISIBLE rather than GONE keeps the layout from shifting on the first card.
        tvReturn.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        // On the last card tvOver reads 完成, and tapping it calls finishStudy instead of moving on.
        tvOver.setText(index == words.size() - 1 ? "完成" : "下一个");
    }

    /**
     * show：显示释义和例句；done：已记录，换成“下一个”
     */
    private void showAnswer(boolean show, boolean done) {
        // show and done are separate: tvAnswer passes (true, false), so the meaning shows but the
        // user must still choose; saveStudy passes (true, true).
        tvExplain.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        rlEx.setVisibility(show ? View.VISIBLE : View.GONE);
        tvAnswer.setVisibility(show ? View.GONE : View.VISIBLE);
        ll_bottom.setVisibility(done ? View.GONE : View.VISIBLE);
        tvOver.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    /**
     * 记录认识（1）/ 不认识（0）
     */
    private void saveStudy(String status) {
        // Set.add returns false for an index already present, so a second tap, or a later visit to
        // the same card, sends nothing. The mark is set before the request, so taps made while it
        // is in flight are ignored too.
        if (!recorded.add(index)) {
            return;
        }
        // Captures the card being saved, because the user may move to another card before the
        // reply arrives.
        final int position = index;
        RetrofitClient.request(this, RetrofitClient.createApi().saveReciteWordsStudy(params(words.get(index).wid, status)), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                // A rejected save only shows the message. The card stays marked as recorded and is
                // not retried.
                if (!"10000".equals(bean.getCode())) {
                    ToastUtil.showCenterShort(WordStudyActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A network failure clears the mark so the word can be answered again, and the
                // answer buttons come back only if that card is still on screen.
                recorded.remove(position);
                if (index == position) {
                    showAnswer(true, false);
                }
                ToastUtil.showCenterShort(WordStudyActivity.this, e.getEmsg());
            }
        });
        // Switches the card to done straight away without waiting for the reply, so the user can
        // move on at once.
        showAnswer(true, true);
    }

    private void playAudio(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The previous player is released first, so only one clip plays and each tap starts the
        // clip over; onDestroy releases the last one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and playback begins in the prepared callback. A bad
            // URL or data source is only logged.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishStudy() {
        // The word home screen listens for this string. The jump comes before finish, so back on
        // the finished screen does not return here.
        EventBus.getDefault().post("onrefresh");
        PassagewayHandler.jumpActivity(this, WordStudyOverActivity.class);
        finish();
    }

    @OnClick({R.id.tvAnswer, R.id.tvReturn, R.id.tvKnow, R.id.tvNoKnow, R.id.tvOver, R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        // Before the list loads only back works; this also keeps showWord from reading an empty
        // list.
        if (words.isEmpty() && view.getId() != R.id.title_backIcon) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.title_toolButton:
                finishStudy();
                break;
            case R.id.tvAnswer:
                showAnswer(true, false);
                break;
            case R.id.tvKnow:
                saveStudy("1");
                break;
            case R.id.tvNoKnow:
                saveStudy("0");
                break;
            case R.id.tvReturn:
                // Stepping back never saves anything; showWord decides from recorded whether the
                // answer shows.
                if (index > 0) {
                    index--;
                    showWord();
                }
                break;
            case R.id.tvOver:
                // Example: with 10 words, index 8 moves to 9, and a tap on index 9 ends the
                // session.
                if (index < words.size() - 1) {
                    index++;
                    showWord();
                } else {
                    finishStudy();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
