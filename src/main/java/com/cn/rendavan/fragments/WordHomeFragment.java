/*
 * Drives the home screen of a word-memorising feature: it shows a header of study counts and a
 * book list under pull-to-refresh. getData sends an encrypted summary request, stores the reply in
 * dataBean and renders it through setDataView. onClick reads that same dataBean to decide which
 * screen a tap opens. getData runs on lazy start, on a pull refresh (after a 2000 ms delay) and on
 * the "onFinish" and "loginSuccess" bus events. The bus registration made in onCreateViewLazy is
 * undone in onDestroy, which also clears the shared static instance.
 */
package com.cn.rendavan.fragments;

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

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordHomeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.newword.WordChooseLanguageActivity;
import com.cn.rendavan.activitys.newword.WordLearningActivity;
import com.cn.rendavan.activitys.newword.WordLookBackActivity;
import com.cn.rendavan.activitys.newword.WordMyBookActivity;
import com.cn.rendavan.activitys.newword.WordPlanActivity;
import com.cn.rendavan.activitys.newword.WordStudyActivity;
import com.cn.rendavan.activitys.newword.WordStudyDataActivity;
import com.cn.rendavan.activitys.newword.WordVocabActivity;
import com.cn.rendavan.activitys.newword.WordWrongActivity;
import com.cn.rendavan.adapters.newwordadapter.WordBookAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.WordAddStudyDialog;
import com.cn.rendavan.dialog.WordOverDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomMyGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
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

public class WordHomeFragment extends BaseLazyFragment implements View.OnClickListener {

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
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /*HeaderHomeView*/
    ProgressBar pg_view;
    ImageView iv_add_new_word;
    TextView tvPlan, tvWordName, tvWordNum, tvNewWord, tvNewWordNum, tvStayWord, tvStayWordNum, tvAddStudy, tvStartWord, tvTodayPlan;
    TextView tvRawWord, tvWrongWord;
    LinearLayout llNewWord, llBottom, llNote, llWrong, llStudy, llLearning;
    ConstraintLayout clTop, clWord;

    private WordBookAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Holds the last instance handed out, so later calls share one fragment until
     * getInstance(true) replaces it or it is destroyed.
     */
    private static WordHomeFragment wordHomeFragment = null;

    /**
     * Returns the cached static fragment, creating a new one when none exists or isNewData is
     * true. A replacement only updates the cache, so callers that still hold the previous instance
     * keep using it.
     */
    public static WordHomeFragment getInstance(boolean isNewData) {
        if (wordHomeFragment == null || isNewData) {
            wordHomeFragment = new WordHomeFragment();
        }
        return wordHomeFragment;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        getData();
    }

    /**
     * Takes every String posted on the default bus and handles it on the main thread. Only
     * "onFinish" and "loginSuccess" trigger a reload; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventonFinish(String msg) {
        if ("onFinish".equals(msg)) {
            LogUtil.e("返回首页");
            getData();
        } else if ("loginSuccess".equals(msg)) {
            LogUtil.e("用户登录成功");
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateViewLazy. The static is cleared only while it
        // still points to this fragment, so a newer instance created by getInstance(true) stays
        // cached.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (wordHomeFragment == this) {
            wordHomeFragment = null;
        }
    }

    private CustomMyGifHeader header;
    /**
     * Data from the last reply whose code was "10000". It is null until such a reply arrives,
     * which the start and add taps check before reading it.
     */
    private WordHomeBean.DataBean dataBean;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // setUIData uses the title, list and refresh views, so the content layout is set before it
        // runs.
        setContentView(R.layout.activity_word_home);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        setUIData();
        // EventBus throws if the same subscriber registers twice; the check keeps a repeated view
        // creation for this fragment from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Filled from the hosting activity's "wid" extra and sent as book_id with every home request;
     * it is null when that extra is absent.
     */
    private String book_id = "";

    private void setUIData() {
        StatusBarUtil.setLightMode(getActivity());
        titleTitleText.setText("背单词");
        book_id = getActivity().getIntent().getStringExtra("wid");
        // The header is inflated without a parent and then handed to the adapter, so it scrolls
        // with the book list. The lookups below search this header, not the fragment's own layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.headerview_word_home, null);
        pg_view = view.findViewById(R.id.view_v);
        iv_add_new_word = view.findViewById(R.id.iv_add_new_word);
        tvPlan = view.findViewById(R.id.tv_plan);
        tvWordName = view.findViewById(R.id.tv_word_name);
        tvWordNum = view.findViewById(R.id.tv_word_num);
        clTop = view.findViewById(R.id.cl_top);
        tvNewWord = view.findViewById(R.id.tv_new_word);
        tvNewWordNum = view.findViewById(R.id.tv_new_word_num);
        llNewWord = view.findViewById(R.id.ll_new_word);
        tvStayWord = view.findViewById(R.id.tv_stay_word);
        tvStayWordNum = view.findViewById(R.id.tv_stay_word_num);
        llBottom = view.findViewById(R.id.ll_bottom);
        tvAddStudy = view.findViewById(R.id.tv_add_study);
        tvStartWord = view.findViewById(R.id.tv_start_word);
        tvTodayPlan = view.findViewById(R.id.tv_today_plan);
        clWord = view.findViewById(R.id.cl_word);
        tvRawWord = view.findViewById(R.id.tv_raw_word);
        llNote = view.findViewById(R.id.ll_note);
        tvWrongWord = view.findViewById(R.id.tv_wrong_word);
        llWrong = view.findViewById(R.id.ll_wrong);
        llStudy = view.findViewById(R.id.ll_study);
        llLearning = view.findViewById(R.id.ll_learning);

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new WordBookAdapter(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);

        // All these controls share onClick, which dispatches on the view id. A tap on
        // titleBackIcon still passes through the fast-click and login checks there, then matches
        // no case.
        titleBackIcon.setOnClickListener(this);
        myshoucang.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        tvAddStudy.setOnClickListener(this);
        tvStartWord.setOnClickListener(this);
        llNote.setOnClickListener(this);
        llWrong.setOnClickListener(this);
        llStudy.setOnClickListener(this);
        llLearning.setOnClickListener(this);

        setRefresh();

        LogUtil.e("SpUtil.getProtocol()", SpUtil.getProtocol() + "-----------");
    }

    /**
     * Sets up pull-down refresh with a custom GIF header and keeps it pinned for 1000 ms;
     * load-more is turned off.
     */
    private void setRefresh() {
        header = new CustomMyGifHeader(getContext());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms before calling getData, then stops the refresh animation straight
                // away without waiting for the network reply. The null check covers views that
                // were cleared during the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is disabled above, so this only ends any load state after 2000 ms
                // without fetching anything.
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
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    /**
     * Returns early when detached. A logged-in user gets a request built from the sign code, app
     * key, token and book_id; the request is serialised with Gson, AES-encrypted and sent as the
     * single field "encode_mcaesdata". A logged-out user is sent to phone login instead.
     */
    public void getData() {
        if (getActivity() == null) return;
        //判断是否登录
        if (User.isLogin(getActivity())) {
            Map<String, String> maps = new HashMap<>();
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            // If reading any credential throws, the trace is printed and the request still goes
            // out with whichever fields were already set.
            try {
                baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
                baseRequestBean.key = User.getAppKey(getContext());
                baseRequestBean.token = User.getToken(getContext());
                baseRequestBean.book_id = book_id;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            String DataString = gson.toJson(baseRequestBean);
            LogUtil.e("wwwwwww00", "wid:" + book_id);
            String jiamizhichuan = AesEncryptionUtil.encrypt(DataString, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
            maps.put("encode_mcaesdata", jiamizhichuan);
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getReciteWordsIndex(maps), new IResponseListener<WordHomeBean>() {
                @Override
                public void onSuccess(WordHomeBean wordHomeBean) {
                    // Only code "10000" updates the screen. Other codes and onFail leave the
                    // previous data and views as they were.
                    if (wordHomeBean.getCode().equals("10000")) {
                        dataBean = wordHomeBean.data;
                        setDataView();
                    }
                }

                @Override
                public void onFail(OkHttpException failuer) {
                }
            });
        } else {
            LogUtil.e("没有登录");
            // The login screen receives from_reading set to 1.
            Bundle mBundle = new Bundle();
            mBundle.putInt("from_reading", 1);
            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, mBundle);
        }
    }

    /**
     * Both counts come as strings and are parsed here; a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private void setDataView() {
        int word_total = Integer.parseInt(dataBean.word_total);
        int studying_count = Integer.parseInt(dataBean.studying_count);
        // Only the progress bar value gets a per-band bonus, and only when studying_count is above
        // zero. Example: word_total 800 with studying_count 30 falls in the 500–1000 band; 30 is
        // below 50, so the bar shows 80 of 800. Totals of 200 or less, and totals of exactly 500,
        // 1000, 2000 or 3000, match no band and are left unchanged.
        if (studying_count > 0) {
            if (word_total > 200 && word_total < 500) {
                if (studying_count < 50) {
                    studying_count = studying_count + 20;
                }
            } else if (word_total > 500 && word_total < 1000) {
                if (studying_count < 50) {
                    studying_count = studying_count + 50;
                }
            } else if (word_total > 1000 && word_total < 2000) {
                if (studying_count < 100) {
                    studying_count = studying_count + 100;
                }
            } else if (word_total > 2000 && word_total < 3000) {
                if (studying_count < 200) {
                    studying_count = studying_count + 120;
                }
            } else if (word_total > 3000) {
                if (studying_count < 500) {
                    studying_count = studying_count + 150;
                }
            }
        }
        // This compares the server strings, not the adjusted int, so the add icon appears only
        // when the studying text equals the total text exactly.
        if (dataBean.studying_count.equals(dataBean.word_total)) {
            //学完了
            iv_add_new_word.setVisibility(View.VISIBLE);
        } else {
            //没有学完
            iv_add_new_word.setVisibility(View.GONE);
        }

        tvWordName.setText(dataBean.book_name);//书名
        pg_view.setMax(word_total);//学习总词数
        pg_view.setProgress(studying_count);//学习了量
        // The label shows the raw server counts, so it can differ from the boosted bar value, e.g.
        // "30 / 800" while the bar sits at 80.
        tvWordNum.setText(dataBean.studying_count + " / " + dataBean.word_total);//学习词数/总词数
        // A finish value of "0" means today's plan is still open and shows the pending counts. Any
        // other value shows the completed counts, the "回顾" label and the add-study button.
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
        //没有选过单词本,跳转选择页面
        if ("0".equals(dataBean.book_id) || "".equals(dataBean.book_id)) {
            PassagewayHandler.jumpActivity(getContext(), WordChooseLanguageActivity.class);
        }
    }

    /**
     * Holds "0" until the add-study dialog returns "1", which is then passed to the study screen.
     */
    private String dosage = "0";

    /**
     * First the fast-click guard drops rapid repeats, then a logged-out user is sent to login with
     * request code 12002. Only after both checks does the id switch run.
     */
    @Override
    public void onClick(View view) {
        //防止连点
        if (ToastUtil.isFastClickOne()) {
            LogUtil.e("连续点击===================");
            return;
        }

        //判断是否登录
        if (!User.isLogin(getActivity())) {
            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class, 12002);
            return;
        }

        switch (view.getId()) {
            case R.id.ll_learning: {
                PassagewayHandler.jumpActivity(getContext(), WordLearningActivity.class);
                break;
            }
            case R.id.ll_study: {
                PassagewayHandler.jumpActivity(getContext(), WordStudyDataActivity.class);
                break;
            }
            case R.id.ll_wrong: {
                PassagewayHandler.jumpActivity(getContext(), WordWrongActivity.class);
                break;
            }
            case R.id.ll_note: {
                PassagewayHandler.jumpActivity(getContext(), WordVocabActivity.class);
                break;
            }
            case R.id.myshoucang: {
                PassagewayHandler.jumpActivity(getContext(), WordMyBookActivity.class);
                break;
            }
            case R.id.tv_plan: {
                PassagewayHandler.jumpActivity(getContext(), WordPlanActivity.class);
                break;
            }
            case R.id.tv_start_word: {
                // With no successful reply yet, the start and add actions only show a network
                // toast.
                if (dataBean == null) {
                    ToastUtil.showCenterShort(getContext(), "网络不佳~");
                    return;
                }
                // When every word has been studied and nothing is waiting to be learned or
                // reviewed, a dialog suggests changing books. Its callback opens My Books whatever
                // string it receives.
                if (dataBean.studying_count.equals(dataBean.word_total)
                        && "0".equals(dataBean.day_wait_study_new_count) && "0".equals(dataBean.day_wait_review_count)) {
                    WordOverDialog dialog = new WordOverDialog(getContext(), "暂无单词可以复习了\n请更换学习的单词本吧");
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCommunityContentRepost(new WordOverDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost(String string) {
                            PassagewayHandler.jumpActivity(getContext(), WordMyBookActivity.class);
                        }
                    });
                    dialog.show();
                    return;
                }
                // While today's plan is open, this starts study, or opens the language picker if
                // no book is chosen. A finished plan goes to the look-back screen for today
                // instead.
                if (dataBean != null && "0".equals(dataBean.finish)) {
                    if ("0".equals(dataBean.book_id) || "".equals(dataBean.book_id)) {
                        PassagewayHandler.jumpActivity(getContext(), WordChooseLanguageActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE_DATA", tvWordName.getText().toString().trim());
                        PassagewayHandler.jumpActivity(getContext(), WordStudyActivity.class, bundle);
                    }
                } else {
                    //回顾跳转
                    Calendar mCalendar = Calendar.getInstance();
                    // The date is taken in GMT+8 and zero-padded. For example, month 3 and day 5
                    // give "03" and "05", which build both the dashed date key and the "03月05日"
                    // label.
                    mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                    int year = mCalendar.get(Calendar.YEAR);
                    String mouth = getMonthDay(mCalendar.get(Calendar.MONTH) + 1);
                    String day = getMonthDay(mCalendar.get(Calendar.DAY_OF_MONTH));
                    Bundle mBundle = new Bundle();
                    mBundle.putString("YEAR_MOTH_DAY", year + "-" + mouth + "-" + day);
                    mBundle.putString("MOTH_DAY", mouth + "月" + day + "日");
                    PassagewayHandler.jumpActivity(getContext(), WordLookBackActivity.class, mBundle);
                }
                break;
            }
            case R.id.tv_add_study: {
                if (dataBean == null) {
                    ToastUtil.showCenterShort(getContext(), "网络不佳~");
                    return;
                }
                // Extra study is refused once the studying count string equals the total string.
                if (dataBean.studying_count.equals(dataBean.word_total)) {
                    WordOverDialog dialog = new WordOverDialog(getContext(), "暂无单词可以加量学习了\n请更换学习的单词本吧");
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCommunityContentRepost(new WordOverDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost(String string) {
                            PassagewayHandler.jumpActivity(getContext(), WordMyBookActivity.class);
                        }
                    });
                    dialog.show();
                    return;
                }

                WordAddStudyDialog dialog = new WordAddStudyDialog(getContext());
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCommunityContentRepost(new WordAddStudyDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost(String string) {
                        // Only the string "1" from the dialog starts extra study. It passes the
                        // book id, the dosage and the title shown in the header.
                        if ("1".equals(string)) {
                            dosage = string;
                            Bundle bundle = new Bundle();
                            bundle.putString("WORD_BOOK_ID", dataBean.book_id);
                            bundle.putString("dosage", dosage);
                            bundle.putString("TITLE_DATA", tvWordName.getText().toString().trim());
                            PassagewayHandler.jumpActivity(getContext(), WordStudyActivity.class, bundle);
                        }
                    }
                });
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07" while 12 stays "12".
     */
    private String getMonthDay(int time) {
        if (time < 10) {
            return "0" + time;
        }
        return "" + time;
    }
}
