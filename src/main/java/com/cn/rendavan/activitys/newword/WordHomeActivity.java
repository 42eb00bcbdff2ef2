/*
 * Shows a word-reciting home screen. It inflates a header for the current orientation into a
 * RecyclerView, fetches the current word book's progress from the server on every resume and on
 * pull-to-refresh, and fills the header from the cached response. getData stores a successful
 * response in dataBean and calls setDataView; onConfigurationChanged also calls setDataView after
 * rebuilding the header, so the new views show the same data without a new request. Taps go
 * through one onClick that branches on view id and opens other word screens, choosing the study or
 * review target from dataBean's finish, count and book fields. An EventBus subscription lets other
 * screens close this one.
 */
package com.cn.rendavan.activitys.newword;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordHomeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.newwordadapter.WordBookAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.WordAddStudyDialog;
import com.cn.rendavan.dialog.WordOverDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:单词主页
 */

public class WordHomeActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.myshoucang)
    LinearLayout myshoucang;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The header views below are looked up from headerview by setinitUI rather than bound by
     * ButterKnife, so they are replaced each time the header is re-inflated.
     */
    ImageView iv_add_new_word;
    TextView tvPlan, tvWordName, tvWordNum, tvNewWord, tvNewWordNum, tvStayWord, tvStayWordNum, tvAddStudy, tvStartWord, tvTodayPlan, tvRawWord, tvWrongWord;
    ConstraintLayout clTop, clWord;
    LinearLayout llNewWord, llBottom, llNote, llWrong, llStudy, llLearning;
    ProgressBar pg_view;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    private CustomGifHeader header;
    private LinearLayoutManager layoutManager;
    private WordBookAdapter adapter;
    /**
     * Header layout inflated for the current orientation; it is reassigned on every orientation
     * change before setinitUI runs.
     */
    private View headerview;
    /**
     * Data from the last response with code "10000"; it stays null until the first such response,
     * which is why the study buttons check it before use.
     */
    private WordHomeBean.DataBean dataBean;
    /**
     * Set once setDataView has opened the choose-language screen, so repeated refreshes that still
     * report no book open it only once per activity instance.
     */
    private boolean isfirst;
    /**
     * Taken from the "wid" intent extra in onCreate and sent as book_id with every request.
     */
    private String book_id = "";
    /**
     * Dose passed to WordStudyActivity from the add-study dialog; it starts at "0" and is only
     * ever set to "1".
     */
    private String dosage = "0";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The header is re-inflated from the landscape or portrait layout, then setinitUI builds a
        // new adapter holding that header, and setDataView refills it from the cached dataBean
        // without a network call.
        LayoutInflater inflater = LayoutInflater.from(this);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            headerview = inflater.inflate(R.layout.headerview_word_home_land, null);
            setinitUI();
            setDataView();
        } else {
            headerview = inflater.inflate(R.layout.headerview_word_home, null);
            setinitUI();
            setDataView();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_home);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        titleTitleText.setText("背单词");
        // Must be set before the first getData in onResume, since every request carries this id;
        // getStringExtra gives null if the extra is absent.
        book_id = getIntent().getStringExtra("wid");
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            headerview = LayoutInflater.from(this).inflate(R.layout.headerview_word_home_land, null);
        } else {
            headerview = LayoutInflater.from(this).inflate(R.layout.headerview_word_home, null);
        }
        // setinitUI reads every header view from headerview, so the header has to be inflated
        // first.
        setinitUI();
        setRefresh();
        // Background audio is paused and its temporary download folder deleted, and any video in
        // FmVideoMainActivity is paused, before this screen starts.
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
            MusicServer.musicUtil.getmMediaPlayer().pause();
            BaseFileUtil.deleteFile(FileUtils.getTempDir());
        }
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
        }
        // Matched by unregister in onDestroy; without this registration onfinish would never
        // receive events.
        EventBus.getDefault().register(this);
        LogUtil.e("SpUtil.getProtocol()", SpUtil.getProtocol() + "-----------");
    }

    /**
     * 其他页面触发该页面的生命周期事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String event) {
        // Only the string "unCheckbook" closes the screen; any other String event posted on the
        // bus is ignored.
        if ("unCheckbook".equals(event)) {
            onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setinitUI() {
        // Each call rebinds all header fields, creates a fresh layout manager and adapter and
        // re-attaches the click listeners, so calling it again after re-inflating replaces the old
        // adapter and header entirely.
        iv_add_new_word = headerview.findViewById(R.id.iv_add_new_word);
        pg_view = headerview.findViewById(R.id.view_v);
        tvPlan = headerview.findViewById(R.id.tv_plan);
        tvWordName = headerview.findViewById(R.id.tv_word_name);
        tvWordNum = headerview.findViewById(R.id.tv_word_num);
        clTop = headerview.findViewById(R.id.cl_top);
        tvNewWord = headerview.findViewById(R.id.tv_new_word);
        tvNewWordNum = headerview.findViewById(R.id.tv_new_word_num);
        llNewWord = headerview.findViewById(R.id.ll_new_word);
        tvStayWord = headerview.findViewById(R.id.tv_stay_word);
        tvStayWordNum = headerview.findViewById(R.id.tv_stay_word_num);
        llBottom = headerview.findViewById(R.id.ll_bottom);
        tvAddStudy = headerview.findViewById(R.id.tv_add_study);
        tvStartWord = headerview.findViewById(R.id.tv_start_word);
        tvTodayPlan = headerview.findViewById(R.id.tv_today_plan);
        clWord = headerview.findViewById(R.id.cl_word);
        tvRawWord = headerview.findViewById(R.id.tv_raw_word);
        llNote = headerview.findViewById(R.id.ll_note);
        tvWrongWord = headerview.findViewById(R.id.tv_wrong_word);
        llWrong = headerview.findViewById(R.id.ll_wrong);
        llStudy = headerview.findViewById(R.id.ll_study);
        llLearning = headerview.findViewById(R.id.ll_learning);
        layoutManager = new LinearLayoutManager(this);
        adapter = new WordBookAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerview);
        // Every listener points to this activity's onClick, which dispatches on view id.
        titleBackIcon.setOnClickListener(this);
        myshoucang.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        tvAddStudy.setOnClickListener(this);
        tvStartWord.setOnClickListener(this);
        llNote.setOnClickListener(this);
        llWrong.setOnClickListener(this);
        llStudy.setOnClickListener(this);
        llLearning.setOnClickListener(this);
    }

    /**
     * 下拉刷新 加载更多 设置
     */
    private void setRefresh() {
        header = new CustomGifHeader(this);
        // Pull-down refresh is on and load-more is off, so onLoadMore below only stops the loader.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // The fetch starts 2000 ms after the pull; getData's callbacks call stopRefresh on
                // both success and failure, so the refresh header stays until the request
                // finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from the study, plan or review screens
        // shows updated counts.
        getData();
    }

    private void getData() {
        // The request is built as a bean, serialized to JSON, AES-encrypted and sent as the single
        // form value encode_mcaesdata.
        Map<String, String> param = new HashMap<>();
        BaseRequestBean requestBean = new BaseRequestBean();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            requestBean.book_id = book_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        LogUtil.e("wwwwwww00", "wid:" + book_id);
        String data = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        param.put("encode_mcaesdata", data);
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsIndex(param),
                new IResponseListener<WordHomeBean>() {
                    @Override
                    public void onSuccess(WordHomeBean t) {
                        xRefreshView.stopRefresh();
                        // Only code "10000" replaces dataBean; with any other code the previous
                        // data stays on screen, though stopRefresh has already run.
                        if (t.getCode().equals("10000")) {
                            dataBean = t.data;
                            setDataView();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException exception) {
                        xRefreshView.stopRefresh();
                    }
                });
    }

    private void setDataView() {
        if (dataBean != null) {
            //总的单词数判断学习数字
            int bookwordnum = Integer.parseInt(dataBean.word_total);
            int wordnum = Integer.parseInt(dataBean.studying_count);
            //根据单词书的总数来判断当前学习的数字加成少一点生成最大数字假的好看一点
            if (wordnum > 0) {
                if (bookwordnum > 200 && bookwordnum < 500) {
                    if (wordnum < 50) {
                        wordnum = wordnum + 20;
                    }
                } else if (bookwordnum > 500 && bookwordnum < 1000) {
                    if (wordnum < 50) {
                        wordnum = wordnum + 50;
                    }
                } else if (bookwordnum > 1000 && bookwordnum < 2000) {
                    if (wordnum < 100) {
                        wordnum = wordnum + 100;
                    }
                } else if (bookwordnum > 2000 && bookwordnum < 3000) {
                    if (wordnum < 200) {
                        wordnum = wordnum + 120;
                    }
                } else if (bookwordnum > 3000) {
                    if (wordnum < 500) {
                        wordnum = wordnum + 150;
                    }
                }

            }
            //当学习的数字和总单词数相同时 显示添加新单词入口
            if (dataBean.studying_count.equals(dataBean.word_total)) {
                iv_add_new_word.setVisibility(View.VISIBLE);
            } else {
                iv_add_new_word.setVisibility(View.GONE);
            }
            tvWordName.setText(dataBean.book_name);
            // If the increase pushes wordnum above bookwordnum, ProgressBar caps progress at the
            // max and the bar shows full.
            pg_view.setMax(bookwordnum);
            pg_view.setProgress(wordnum);
            tvWordNum.setText(dataBean.studying_count + " / " + dataBean.word_total);
            // With finish "0" the header shows today's waiting new and review counts and hides
            // add-study; any other value shows the completed counts, the review label and the
            // add-study entry.
            if ("0".equals(dataBean.finish)) {
                tvAddStudy.setVisibility(View.GONE);
                tvNewWord.setText("待新学");
                tvStayWord.setText("待复习");
                tvNewWordNum.setText(dataBean.day_wait_study_new_count);
                tvStayWordNum.setText(dataBean.day_wait_review_count);
                tvStartWord.setText("开始背单词");
                tvTodayPlan.setText("今日计划");
            } else {
                tvAddStudy.setVisibility(View.VISIBLE);
                tvNewWord.setText("已新学");
                tvStayWord.setText("已复习");
                tvNewWordNum.setText(dataBean.day_study_new_count);
                tvStayWordNum.setText(dataBean.day_review_count);
                tvStartWord.setText("回顾");
                tvTodayPlan.setText("今日计划已完成");
            }
            //没有参加词书进去即选择语言的页面一个接口只会执行一次
            if (("0".equals(dataBean.book_id) || "".equals(dataBean.book_id)) && !isfirst) {
                isfirst = true;
                PassagewayHandler.jumpActivity(this, WordChooseLanguageActivity.class);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps, as judged by ToastUtil.isFastClickOne, are dropped before any
        // dispatch.
        if (ToastUtil.isFastClickOne()) {
            LogUtil.e("连续点击===================");
            return;
        }
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.myshoucang:
                PassagewayHandler.jumpActivity(this, WordMyBookActivity.class);
                break;
            case R.id.tv_plan:
                PassagewayHandler.jumpActivity(this, WordPlanActivity.class);
                break;
            case R.id.tv_add_study:
                // dataBean is null until the first successful response, so a tap before then only
                // shows a toast.
                if (dataBean == null) {
                    ToastUtil.showCenterShort(this, "网络不佳~");
                    return;
                }
                // When the whole book is already being studied there is nothing to add, so the
                // dialog offers switching books through WordMyBookActivity instead.
                if (dataBean.studying_count.equals(dataBean.word_total)) {
                    WordOverDialog dialog = new WordOverDialog(this, "暂无单词可以加量学习了\n请更换学习的单词本吧");
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCommunityContentRepost(new WordOverDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost(String types) {
                            PassagewayHandler.jumpActivity(WordHomeActivity.this, WordMyBookActivity.class);
                        }
                    });
                    dialog.show();
                } else {
                    WordAddStudyDialog dialog = new WordAddStudyDialog(this);
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCommunityContentRepost(new WordAddStudyDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost(String type) {
                            // Only a dialog result of "1" opens WordStudyActivity, carrying the
                            // book id, the dose and the book title shown in the header; other
                            // results do nothing.
                            if ("1".equals(type)) {
                                dosage = type;
                                Bundle bd = new Bundle();
                                bd.putString("WORD_BOOK_ID", dataBean.book_id);
                                bd.putString("dosage", dosage);
                                bd.putString("TITLE_DATA", tvWordName.getText().toString().trim());
                                PassagewayHandler.jumpActivity(WordHomeActivity.this, WordStudyActivity.class, bd);
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_start_word:
                if (dataBean == null) {
                    ToastUtil.showCenterShort(this, "网络不佳~");
                    return;
                }
                // The no-more-words dialog appears only when all three hold: the whole book is
                // being studied and today's waiting new and review counts are both "0".
                if (dataBean.studying_count.equals(dataBean.word_total) &&
                        "0".equals(dataBean.day_wait_study_new_count) &&
                        "0".equals(dataBean.day_wait_review_count)) {
                    WordOverDialog dialog = new WordOverDialog(this, "暂无单词可以复习了\n请更换学习的单词本吧");
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCommunityContentRepost(new WordOverDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost(String types) {
                            PassagewayHandler.jumpActivity(WordHomeActivity.this, WordMyBookActivity.class);
                        }
                    });
                    dialog.show();
                } else if (dataBean != null && "0".equals(dataBean.finish)) {
                    // With no book joined, the start button leads to language choice instead of
                    // study.
                    if ("0".equals(dataBean.book_id) || "".equals(dataBean.book_id)) {
                        PassagewayHandler.jumpActivity(this, WordChooseLanguageActivity.class);
                    } else {
                        Bundle bd = new Bundle();
                        bd.putString("TITLE_DATA", tvWordName.getText().toString().trim());
                        PassagewayHandler.jumpActivity(this, WordStudyActivity.class, bd);
                    }
                } else {
                    // Otherwise the review screen opens for today's date in GMT+8, passed both as
                    // a year-month-day string and as a month/day label built from zero-padded
                    // parts.
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                    int year = instance.get(Calendar.YEAR);
                    String month = getMonthDay(instance.get(Calendar.MONTH) + 1);
                    String day = getMonthDay(instance.get(Calendar.DAY_OF_MONTH));
                    Bundle bd = new Bundle();
                    bd.putString("YEAR_MOTH_DAY", year + "-" + month + "-" + day);
                    bd.putString("MOTH_DAY", month + "月" + day + "日");
                    PassagewayHandler.jumpActivity(this, WordLookBackActivity.class, bd);
                }
                break;
            case R.id.ll_note:
                PassagewayHandler.jumpActivity(this, WordVocabActivity.class);
                break;
            case R.id.ll_wrong:
                PassagewayHandler.jumpActivity(this, WordWrongActivity.class);
                break;
            case R.id.ll_study:
                PassagewayHandler.jumpActivity(this, WordStudyDataActivity.class);
                break;
            case R.id.ll_learning:
                PassagewayHandler.jumpActivity(this, WordLearningActivity.class);
                break;
        }
    }

    /**
     * Zero-pads a one-digit number to two characters, so 3 becomes "03" and 12 stays "12"; it
     * serves both month and day values.
     */
    private String getMonthDay(int month) {
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }
}
