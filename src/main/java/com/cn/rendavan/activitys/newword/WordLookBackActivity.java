/*
 * Shows one day's list of review words, lets the user filter and page through it, hide part of
 * each entry, and hear each word. onCreate reads the date and the starting filter from the intent,
 * then getData fills a BaseRequestBean, turns it into JSON with Gson, AES-encrypts it and sends it
 * through RetrofitClient. When the first response reports more than one page, loadMore installs a
 * listener that appends later pages to both the adapter and mDataBean. Filter taps change
 * listtype1 or listtype2 and reload from page 1. playWord streams an entry's audio URL with a
 * MediaPlayer, or asks the Youdao translator for a speak URL when the stored URL is unusable, and
 * ReleasePlayer frees the player.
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

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordLookBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.newwordadapter.WordLookBackAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogWordLook;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AnimUtilfz;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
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
 * Registered on the default EventBus in onCreate and unregistered in onDestroy, so onfinish
 * receives String events only between those two calls.
 */
public class WordLookBackActivity extends BaseActivity {

    /**
     * Holds the same items in the same order as the adapter, because the click handlers index it
     * by adapter position; getData refills both together and loadMore appends to both.
     */
    private List<WordLookBean.DataBean.ListBean> mDataBean = new ArrayList<>();
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.iv_down_up)
    ImageView ivDownUp;
    @BindView(R.id.tv_block)
    TextView tvBlock;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.tv_word_listsize)
    TextView tv_word_listsize;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_unknow_num)
    TextView tvUnknowNum;
    @BindView(R.id.tv_know_num)
    TextView tvKnowNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.llKnow)
    LinearLayout llKnow;
    @BindView(R.id.llNoKnow)
    LinearLayout llNoKnow;
    @BindView(R.id.tvNewAll)
    TextView tvNewAll;
    @BindView(R.id.tvNewStudy)
    TextView tvNewStudy;
    @BindView(R.id.tvNewReview)
    TextView tvNewReview;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.tv_wrong_word_test)
    TextView tvWrongWordTest;
    private WordLookBackAdapter adapter;

    /**
     * Total page count, taken from the response's pagesum on every successful load; loadMore
     * compares page against it to decide when to stop.
     */
    private int pageNum;
    /**
     * Sent as the dt field of every request; month_day only sets the title.
     */
    private String year_month_day;
    private String month_day;
    /**
     * Taken from the last successful response and handed to WordCementActivity; it stays null
     * until data has arrived.
     */
    private String calendar_id;
    /**
     * Hiding mode picked from the dialog label: 0, 1 or 2, passed to adapter.setFzData.
     */
    private int overturn;
    private AnimUtilfz animUtilfz;//动画效果
    /**
     * Page carried by the next request; getData and pull-to-refresh set it to 1, loadMore raises
     * it before a request and lowers it again when the request fails.
     */
    private int page = 1;
    private CustomGifHeader header;
    private AppsHttpRequest mrequest;
    private LinearLayoutManager layoutManager;
    private int index;
    /**
     * listtype1 is 1, 2 or 3 from the llAll, llKnow and llNoKnow tabs; listtype2 is 1, 2 or 3 from
     * tvNewAll, tvNewStudy and tvNewReview. Both are sent with every request.
     */
    private int listtype1 = 1;
    private int listtype2 = 1;
    /**
     * The completion listeners restart the clip only while this is 0, then increment it; playWord
     * sets it to 2 before playing, so the other branch runs and the icon returns to its static
     * image.
     */
    private int mPayNum = 0;
    /**
     * At most one player is held here; every path that creates a new one first stops or releases
     * the old one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Target language name, looked up with LanguageUtils.getLangByName for every Youdao query.
     */
    private String to = "中文";//要翻译的语种
    private Translator translator;
    /**
     * Icon of the word whose playback started last, so a later tap can put it back to the static
     * image when it stops that playback.
     */
    private ImageView ivStop;
    /**
     * Created on the main thread; the translator callbacks post to it so that view and MediaPlayer
     * work runs on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Runs on the main thread; only the exact string "onFinish" closes the screen, and every other
     * String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(String info) {
        if ("onFinish".equals(info)) {
            onFinishActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_look_back);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; without it the activity would stay
        // registered after it closes.
        EventBus.getDefault().register(this);
        animUtilfz = new AnimUtilfz();
        mrequest = new AppsHttpRequest(this);
        /**
         * 回顾显示词库列表
         */
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);

        // The adapter gets the same AnimUtilfz instance that the activity created.
        adapter = new WordLookBackAdapter(this, animUtilfz);
        recyclerview.setAdapter(adapter);
        /**
         * 获取跳转的数据
         */
        year_month_day = getIntent().getStringExtra("YEAR_MOTH_DAY");
        month_day = getIntent().getStringExtra("MOTH_DAY");
        // DATA_INDEX defaults to 0, the all-words tab; a value outside 0 to 2 keeps listtype1 at
        // its initial 1 and changes no tab background.
        index = getIntent().getIntExtra("DATA_INDEX", 0);
        titleTitleText.setText(month_day);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view,
                                         final int position) {
                // When ToastUtil.isFastClickOne reports a tap that comes too soon after the last
                // one, the click is dropped.
                if (ToastUtil.isFastClickOne()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_plays:
                    case R.id.iv_play:
                        // The position is used on mDataBean, which works only while it holds the
                        // same items as the adapter.
                        playWord((ImageView) view, mDataBean.get(position).wordaudio,
                                mDataBean.get(position).wordname, mDataBean.get(position).languagetype);
                        break;
                    case R.id.iv_more:
                    case R.id.iv_mores:
                        Bundle bundle = new Bundle();
                        // The cast needs ListBean to implement Serializable, or it throws
                        // ClassCastException at runtime.
                        bundle.putSerializable("LOOK_DATA_BEAN", (Serializable) mDataBean.get(position));
                        PassagewayHandler.jumpActivity(WordLookBackActivity.this, WrodAnalysisActivity.class, bundle);
                        break;
                }

            }
        });
        // The refresh header and listener are set up before the first getData so that its
        // stopRefresh calls act on a configured view.
        setRefresh();
        // Only sets the tab highlight and listtype1 for the incoming index; the single getData
        // call below then loads that filter.
        switch (index) {
            case 0:
                llAll.setBackgroundResource(R.drawable.bg_study_over15);
                llKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                llNoKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype1 = 1;
                break;
            case 1:
                llKnow.setBackgroundResource(R.drawable.bg_study_over15);
                llAll.setBackgroundResource(R.drawable.bg_study_noover15);
                llNoKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype1 = 2;
                break;
            case 2:
                llNoKnow.setBackgroundResource(R.drawable.bg_study_over15);
                llKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                llAll.setBackgroundResource(R.drawable.bg_study_noover15);
                listtype1 = 3;
                break;
        }
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新
     */
    private void setRefresh() {
        // Pull-down refresh is on, while XRefreshView's own pull-up loading is off; paging is
        // handled by the adapter's load-more listener.
        header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then reloads the first page; getData resets page as well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 2000);
            }


            @Override
            public void onLoadMore(boolean isPullUp) {
                // XRefreshView load-more is disabled above, so this only ends any loading state
                // after 2000 ms and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 获取当天的回顾单词列表
     */
    private void getData() {
        // Every call starts over at page 1, so the pages appended by loadMore are replaced by the
        // new first page.
        page = 1;
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        String signcode1 = null;
        // An exception while filling the bean is only printed, and the partly filled bean is still
        // serialized and sent.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(WordLookBackActivity.this);
            bean.token = User.getToken(WordLookBackActivity.this);
            bean.dt = year_month_day;
            bean.page = page + "";
            bean.listtype1 = listtype1 + "";
            bean.listtype2 = listtype2 + "";
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Gson gsons = new Gson();
        // This JSON text of the bean is the plaintext that gets encrypted.
        signcode1 = gsons.toJson(bean);
        //(json,key,iv)
        String encryptedText = AesEncryptionUtil.encrypt(signcode1, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        // The whole request travels as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", encryptedText);
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsDayReviewList
                        (map),
                new IResponseListener<WordLookBean>() {
                    @Override
                    public void onSuccess(WordLookBean response) {
                        // Refresh is stopped on success and on failure, so the header never stays
                        // spinning.
                        xRefreshView.stopRefresh();
                        LogUtil.e("返回数据whb反反复复---------------");
                        // Only code "10000" together with a non-empty list counts as data;
                        // anything else empties the list and shows the empty layout.
                        if (response.getCode().equals("10000") && response.data != null &&
                                response.data.list != null && response.data.list.size() > 0) {
                            mDataBean.clear();
                            mDataBean.addAll(response.data.list);
                            // The adapter takes the response list itself, while mDataBean holds
                            // its own copy of the same elements in the same order.
                            adapter.setNewData(response.data.list);
                            pageNum = response.data.pagesum;
                            setDataView(response.data);
                            // The load-more listener is installed only when pagesum is above 1;
                            // with one page there is nothing to append.
                            if (pageNum > 1) {
                                loadMore();
                            }
                        } else {
                            // Only the word total is reset here; tvAllNum, tvUnknowNum and
                            // tvKnowNum keep the values from the last successful load.
                            mDataBean.clear();
                            tv_word_listsize.setText("共0词");
                            adapter.setNewData(new ArrayList<WordLookBean.DataBean.ListBean>());
                            adapter.setEmptyView(LayoutInflater.from(WordLookBackActivity.this).inflate(R.layout
                                    .empty_no_data, null));
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        // On failure the current list and counts stay as they were.
                        xRefreshView.stopRefresh();

                    }
                });
    }

    /**
     * 显示当天的单词统计
     *
     * @param mData
     */
    private void setDataView(WordLookBean.DataBean mData) {
        tv_word_listsize.setText("共" + mData.count + "词");
        // Stored so the wrong-word test button can open that day's calendar entry.
        calendar_id = mData.calendar_id;
        tvAllNum.setText(mData.day_study_count + "词");
        tvUnknowNum.setText(mData.day_unknow_count + "词");
        tvKnowNum.setText(mData.day_know_count + "词");
    }

    /**
     * Attached to recyclerview; the adapter calls onLoadMoreRequested when the list is scrolled to
     * its end.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops once the last page is loaded. Example with pagesum 3: page 1 comes from
                // getData, the next two requests ask for pages 2 and 3, and the following request
                // finds 3 >= 3 and ends.
                if (page >= pageNum) {
                    adapter.loadMoreEnd();
                    adapter.removeAllFooterView();
                } else {
                    // Raised before the request so the bean carries the next page number; onFail
                    // lowers it again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    BaseRequestBean bean = new BaseRequestBean();
                    String signcode1 = null;
                    try {
                        bean.signcode = RendaVanApplication.mSignCode.signcode();
                        bean.key = User.getAppKey(WordLookBackActivity.this);
                        bean.token = User.getToken(WordLookBackActivity.this);
                        bean.dt = year_month_day;
                        bean.page = page + "";
                        bean.listtype1 = listtype1 + "";
                        bean.listtype2 = listtype2 + "";
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    Gson gsons = new Gson();
                    signcode1 = gsons.toJson(bean);
                    String encryptedText = AesEncryptionUtil.encrypt(signcode1, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encryptedText);
                    RetrofitClient.request(WordLookBackActivity.this, RetrofitClient.createApi().getReciteWordsDayReviewList
                                    (map),
                            new IResponseListener<WordLookBean>() {
                                @Override
                                public void onSuccess(WordLookBean response) {
                                    if (response.getCode().equals("10000") && response.data != null &&
                                            response.data.list != null && response.data.list.size() > 0) {
                                        // Appended to the adapter and to mDataBean in the same
                                        // order so positions keep matching.
                                        adapter.addData(response.data.list);
                                        mDataBean.addAll(response.data.list);
                                        // Updated on every page in case the server's page count
                                        // changes.
                                        pageNum = response.data.pagesum;
                                        adapter.loadMoreComplete();
                                        adapter.removeAllFooterView();
                                    } else {
                                        // A non-success code or an empty page shows the server's
                                        // message and ends load-more for good.
                                        ToastUtil.showCenterShort(WordLookBackActivity.this, response.getMsg());
                                        adapter.loadMoreEnd();
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException failuer) {
                                    // Going back one page makes a retry request the same page
                                    // again.
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            });
                }

            }
        }, recyclerview);
    }

    @OnClick({R.id.iv_down_up, R.id.tv_block, R.id.llAll, R.id.llKnow, R.id.llNoKnow, R.id.title_backIcon,
            R.id.tvNewAll, R.id.tvNewReview, R.id.tvNewStudy, R.id.tv_wrong_word_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.iv_down_up:
            case R.id.tv_block:
                // The arrow points down while the dialog is open; the dialog callback turns it up
                // again.
                ivDownUp.setImageResource(R.mipmap.icon_down);
                setCheckType();
                break;
            case R.id.llAll:
                llAll.setBackgroundResource(R.drawable.bg_study_over15);
                llKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                llNoKnow.setBackgroundResource(R.drawable.bg_study_noover15);
                // Each tab tap highlights one of the three tabs, sets listtype1 and reloads from
                // page 1.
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
            case R.id.tvNewAll:
                // The second filter row marks its selected item with bg_white_50 and the others
                // with bg_study_noover15, then reloads from page 1 with the new listtype2.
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
            case R.id.tv_wrong_word_test:
                // Passes calendar_id, which is null if no load has succeeded yet, with "2" as the
                // second argument, then closes this screen.
                WordCementActivity.getInto(this, calendar_id, "2");
                onFinishActivity();
                break;
        }
    }

    /**
     * 遮挡方式
     */
    private void setCheckType() {
        // The dialog receives the current hiding label so it starts from the present choice.
        DialogWordLook dialogWordLook = new DialogWordLook(this, tvBlock.getText().toString().trim());
        dialogWordLook.setStyle(R.style.ActionSheetDialogStyle);
        dialogWordLook.setShoreListener(new DialogWordLook.setShoreListener() {
            @Override
            public void setShoreActivity(String mType) {
                ivDownUp.setImageResource(R.mipmap.icon_up);
                tvBlock.setText(mType);
                // Only the two exact labels map to 0 and 1; any other label gives 2.
                if (mType.equals("遮挡释义")) {
                    overturn = 0;
                } else if (mType.equals("遮挡单词")) {
                    overturn = 1;
                } else {
                    overturn = 2;
                }
                // The adapter gets the whole loaded list together with the new mode.
                adapter.setFzData(mDataBean, overturn);
            }
        });
        dialogWordLook.show();
    }

    /**
     * 该play是显示词库中的音频
     *
     * @param ivPay
     * @param url        音频地址
     * @param wordName   单词
     * @param languType 语种
     */
    private void playWord(final ImageView ivPay, final String url, String wordName, String languType) {
        // Any earlier playback is stopped, its icon reset to the static image and its player
        // released before a new one is made.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                if (ivStop != null) {
                    ivStop.setImageResource(R.drawable.beidancilabanew);
                    ivStop.setColorFilter(Color.BLACK);
                }
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        LogUtil.e(url + "wordaudio========url");
        // Remembered before the branch so the next tap can reset this icon in both paths.
        ivStop = ivPay;
        // A stored URL is used only when it is not empty, not "-1" and longer than two characters;
        // otherwise the word is looked up online.
        if (!url.equals("") && !url.equals("-1") && url.length() > 2) {
            GlideLoadUtils.getInstance().glideLoadasGif(this, R.drawable.bofangdanci, ivPay, R.drawable
                    .beidancilabanew);
            ivPay.setColorFilter(Color.BLACK);
            mPayNum = 2;
            mediaPlayer = new MediaPlayer();
            // Spaces are replaced with %20 before the URL is given to setDataSource.
            String urls = url.replace(" ", "%20");// url为音频文件地址
            LogUtil.e(urls+"========url");
            try {
                mediaPlayer.setDataSource(urls);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepareAsync returns at once; playback begins in the onPrepared callback set
                // below.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ReleasePlayer();
                        return true;
                    }
                });
                if (mediaPlayer.isPlaying()) {
                    ReleasePlayer();
                }
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer player) {
                        player.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            // Replays the clip and shows the animation only when the counter is 0;
                            // otherwise the static icon is restored.
                            if (mPayNum == 0) {
                                GlideLoadUtils.getInstance().glideLoadasGif(WordLookBackActivity.this, R.drawable
                                        .bofangdanci, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                                mediaPlayer.start();
                                mPayNum++;
                            } else {
                                GlideLoadUtils.getInstance().glideLoad(WordLookBackActivity.this, R.drawable
                                        .beidancilabanew, ivPay, R.drawable.beidancilabanew);
                                ivPay.setColorFilter(Color.BLACK);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // If setDataSource or preparation throws IOException, the player is released so no
                // broken player is left in the field.
                ReleasePlayer();
            }
        } else {
            // With no usable stored URL the word is sent to the Youdao translator, whose speak URL
            // is then played.
            query(wordName, ivPay, languType);
        }

    }

    /**
     * 查询
     */
    private void query(String qText, final ImageView mImageView, String languageType) throws NullPointerException {
        // Integer.parseInt throws NumberFormatException for null or non-numeric input; a number
        // outside 0 to 4 leaves from unchanged.
        int languageTypes = Integer.parseInt(languageType);
        //源语种数据
        String from = "";
        switch (languageTypes) {
            case 0:
                from = "自动";
                break;
            case 1:
                from = "西班牙文";
                break;
            case 2:
                from = "日文";
                break;
            case 3:
                from = "韩文";
                break;
            case 4:
                from = "法文";
                break;
        }
        final Language langFrom = LanguageUtils.getLangByName(from);
        //目标语种数据
        final Language langTo = LanguageUtils.getLangByName(to);
        //设置查询参数,依次为：来源、源语种、目标语种、语音格式、发音、超时
        final TranslateParameters tp = new TranslateParameters.Builder()
                .source("youdao").from(langFrom).to(langTo).sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK).timeout(3000).build();
        long startTime = System.currentTimeMillis();
        translator = Translator.getInstance(tp);
        //设置监听器
        translator.lookup(qText, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideLoadUtils.getInstance().glideLoadasGif(WordLookBackActivity.this, R.drawable
                                .bofangdanci, mImageView, R.drawable.beidancilabanew);
                        mImageView.setColorFilter(Color.BLACK);

                        // Any player from a previous tap is released before it is replaced by a
                        // new one.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        // 设置音频文件路径
                        String urls = result.getSpeakUrl().replace(" ", "%20");// url为音频文件地址'

                        mediaPlayer.reset();// 重置
                        try {
                            mediaPlayer.setDataSource(urls);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    ReleasePlayer();
                                    return true;
                                }
                            });
                            // Same playback setup as playWord: stream type set, async prepare,
                            // start in onPrepared and release on error.
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer player) {
                                    player.start();
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mp) {
                                    try {
                                        if (mPayNum == 0) {
                                            GlideLoadUtils.getInstance().glideLoadasGif(WordLookBackActivity.this,
                                                    R.drawable.bofangdanci, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
                                            mediaPlayer.start();
                                            mPayNum++;
                                        } else {
                                            GlideLoadUtils.getInstance().glideLoad(WordLookBackActivity.this,
                                                    R.drawable.beidancilabanew, mImageView, R.drawable.beidancilabanew);
                                            mImageView.setColorFilter(Color.BLACK);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } catch (IOException e) {
                            // An IOException is only printed; the new player stays in the field
                            // unprepared until the next tap or onDestroy releases it.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(final TranslateErrorCode error, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Lookup errors are only logged; the icon keeps whatever state it had.
                        LogUtil.e("dchaxunshuchu", error.toString());
                        LogUtil.e("dchaxunshuchu", "2");
                    }
                });
            }

            @Override
            public void onResult(List<Translate> result, List<String> input, List<TranslateErrorCode> error,
                                 String requestId) {

            }

        });
    }

    /**
     * stop throws IllegalStateException when the player was never prepared, so it is caught and
     * reset and release still run. Clearing the listeners and setting the field to null means a
     * later call does nothing.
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

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and releases any player so audio does not keep playing after
        // the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ReleasePlayer();
    }
}
