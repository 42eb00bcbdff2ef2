/*
 * Shows search results as a paged list whose rows open an audio or video player, fetched from the
 * fmsearchaction endpoint with an AES-encrypted JSON payload. The payload is built from keywords,
 * page and advancedfilter, and searchtype is always "4". The keywords come from the host activity
 * in onAttach or from setKeywords, and the filter buttons set advancedfilter through
 * changTextView. Each of these entry points, and pull-to-refresh, resets page to 1 and calls
 * fmsearchaction, which replaces the adapter's rows. When the server reports more than one page,
 * loadMore registers an adapter listener that fetches later pages and appends them, sharing page
 * and pageNum with the first fetch.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmSearchVoiceBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmVoiceAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FmVoiceFragment extends Fragment implements View.OnClickListener {

    RecyclerView recyclerview;
    TextView tvDefault, tvPlayMore, tvDingyue, tvZuijin, tvMianfei, tvPayMoney, tvSaixuan, tv_num;
    HorizontalScrollView hrView;
    FmVoiceAdapter fmAlbumAdapter;
    XRefreshView xRefreshView;
    /**
     * Search text sent with every request; onAttach sets it from the host before the first fetch.
     */
    String keywords = "";
    /**
     * Empty for the default button; otherwise one of the values chosen in changTextView, sent
     * unescaped in the payload.
     */
    String advancedfilter = "";
    AppsHttpRequest mrequest;
    LoadDialog mDialog;
    /**
     * Page numbers start at 1; pageNum holds the page total from the most recent successful
     * response.
     */
    int page = 1;
    int pageNum;
    /**
     * Tracks whether hrView is shown, so each tv_saixuan click flips it.
     */
    boolean isOpen = false;
    Context context;

    /**
     * The flag is stored in the fragment arguments under "intent_boolean_lazyLoad" so it survives
     * fragment recreation.
     */
    public static FmVoiceFragment newInstance(boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        FmVoiceFragment fragment = new FmVoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fm_voice, container, false);
        tvDefault = view.findViewById(R.id.tv_default);
        tvPlayMore = view.findViewById(R.id.tv_play_more);
        tvDingyue = view.findViewById(R.id.tv_dingyue);
        tvZuijin = view.findViewById(R.id.tv_zuijin);
        tvMianfei = view.findViewById(R.id.tv_mianfei);
        tvPayMoney = view.findViewById(R.id.tv_pay_money);
        tvSaixuan = view.findViewById(R.id.tv_saixuan);
        tv_num = view.findViewById(R.id.tv_num);

        tvSaixuan.setOnClickListener(this);
        tvDefault.setOnClickListener(this);
        tvPlayMore.setOnClickListener(this);
        tvDingyue.setOnClickListener(this);
        tvZuijin.setOnClickListener(this);
        tvMianfei.setOnClickListener(this);
        tvPayMoney.setOnClickListener(this);
        hrView = view.findViewById(R.id.hr_view);
        recyclerview = view.findViewById(R.id.recyclerview);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        // showUI must run after recyclerview and xRefreshView are found, because it configures
        // them and then starts the first search.
        showUI();
        return view;
    }

    private void showUI() {
        // Captured here but setKeywords may later replace it; the response handler inflates the
        // empty view and shows toasts with it.
        context = getActivity();
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        mrequest = new AppsHttpRequest(getActivity());
        fmAlbumAdapter = new FmVoiceAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(fmAlbumAdapter);
        fmAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, and only the first fileinfo entry's
                // audiokey is handed to the player screen, along with "data" set to "-1".
                FmSearchVoiceBean.DataBean.AudiolistBean bean = fmAlbumAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", bean.getFileinfo().get(0).getAudiokey());
                bundle.putString("data", "-1");
                // resource type "1" opens the audio player, anything else the video player
                if ("1".equals(bean.getResourcetype())) {
                    // Stops any playback running through the static music player before the audio
                    // screen opens.
                    if (MusicServer.musicUtil != null &&MusicServer.musicUtil.getmMediaPlayer() != null) {
                        MusicServer.musicUtil.getmMediaPlayer().stop();
                    }
                    PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                } else {
                    // Destroys the video player held in a static field before a new video screen
                    // is opened.
                    if (FmVideoMainActivity.videoView != null) {
                        FmVideoMainActivity.videoView.destroy();
                    }
                    PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                }
            }
        });
        CustomGifHeader header = new CustomGifHeader(getActivity());
        // Pull-down refresh is enabled but XRefreshView's own load-more is disabled; paging is
        // handled by the adapter listener installed in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(final boolean isPullDown) {
                // After a 2000 ms delay, page is reset to 1 and the header is collapsed before the
                // new request starts, so the refreshed first page replaces the list.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                        fmsearchaction();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only ends the load-more state after 2000 ms; no data is fetched here, and
                // pull-load is disabled anyway.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // The first fetch uses the keywords set in onAttach and an empty advancedfilter.
        fmsearchaction();

    }

    @Override
    public void onClick(View view) {
        // The six sort and filter buttons all go through changTextView; tv_saixuan only shows or
        // hides the filter row without fetching.
        switch (view.getId()) {
            case R.id.tv_play_more:
                changTextView(tvPlayMore);
                break;
            case R.id.tv_dingyue:
                changTextView(tvDingyue);
                break;
            case R.id.tv_zuijin:
                changTextView(tvZuijin);
                break;
            case R.id.tv_mianfei:
                changTextView(tvMianfei);
                break;
            case R.id.tv_pay_money:
                changTextView(tvPayMoney);
                break;
            case R.id.tv_default:
                changTextView(tvDefault);
                break;
            case R.id.tv_saixuan:
                if (isOpen) {
                    hrView.setVisibility(View.GONE);
                    isOpen = false;
                } else {
                    hrView.setVisibility(View.VISIBLE);
                    isOpen = true;
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        keywords = ((FMSearchActivity) context).getKeywords();
    }

    /**
     * Replaces the search text, request helper and context, then reloads from page 1. showUI must
     * already have run, since the response handler uses fmAlbumAdapter and mDialog.
     */
    public void setKeywords(String keywords, AppsHttpRequest mrequest, Context context) {

        this.keywords = keywords;
        this.mrequest = mrequest;
        this.context = context;
        page = 1;
        fmsearchaction();
    }

    /**
     * Resets all six buttons to a white background with dark text, highlights the chosen one in
     * blue, maps its id to an advancedfilter value and reloads from page 1.
     */
    private void changTextView(TextView textView) {
        tvDefault.setBackgroundResource(R.color.white);
        tvPlayMore.setBackgroundResource(R.color.white);
        tvDingyue.setBackgroundResource(R.color.white);
        tvZuijin.setBackgroundResource(R.color.white);
        tvMianfei.setBackgroundResource(R.color.white);
        tvPayMoney.setBackgroundResource(R.color.white);

        tvDefault.setTextColor(Color.parseColor("#1D1D1D"));
        tvPlayMore.setTextColor(Color.parseColor("#1D1D1D"));
        tvDingyue.setTextColor(Color.parseColor("#1D1D1D"));
        tvZuijin.setTextColor(Color.parseColor("#1D1D1D"));
        tvMianfei.setTextColor(Color.parseColor("#1D1D1D"));
        tvPayMoney.setTextColor(Color.parseColor("#1D1D1D"));
        textView.setBackgroundResource(R.drawable.bg_default);
        textView.setTextColor(Color.parseColor("#4AA5FF"));

        // For example, a tv_mianfei click sets "free" and a tv_default click clears the filter to
        // "".
        switch (textView.getId()) {
            case R.id.tv_default:
                advancedfilter = "";
                break;
            case R.id.tv_play_more:
                advancedfilter = "playtop";
                break;
            case R.id.tv_dingyue:
                advancedfilter = "subscribetop";
                break;
            case R.id.tv_zuijin:
                advancedfilter = "new";
                break;
            case R.id.tv_mianfei:
                advancedfilter = "free";
                break;
            case R.id.tv_pay_money:
                advancedfilter = "nofree";
                break;
        }
        // Reset so the new filter starts from the first page rather than the page reached under
        // the previous one.
        page = 1;
        fmsearchaction();
    }

    /**
     * Builds the JSON payload by string concatenation, escaping only keywords. For keywords jazz,
     * page 1 and filter free the text is
     * {"signcode":"…","keywords":"jazz","searchtype":"4","page":"1","advancedfilter":"free"}.
     */
    public void fmsearchaction() {


        Map<String, String> map = new HashMap<>();
        String signcode = null;

        // signcode() may throw; the exception is only printed, and signcode stays null.
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"keywords\":\"" + escapeJson(keywords) + "\",\"searchtype\":\"4\""
                    + ",\"page\":\"" + page+"\""
                    + ",\"advancedfilter\":\"" + advancedfilter + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("signcode：", signcode);

        // the request payload is sent AES-encrypted
        signcode = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF");
        // The encrypted text is the request's single form field, encode_mcaesdata.
        map.put("encode_mcaesdata", signcode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean result) {
                // result.getData() is serialized back to JSON with Gson and parsed again as
                // FmSearchVoiceBean.DataBean to get typed fields.
                String data = new Gson().toJson(result.getData());
                mDialog.dismiss();
                FmSearchVoiceBean.DataBean dataBean = new Gson().fromJson(data, FmSearchVoiceBean.DataBean.class);

                // "10000" marks success; any other code shows the server's msg in a toast and
                // leaves the list unchanged.
                if (result.getCode().equals("10000")) {
                    // Both branches replace the rows; an empty list also installs the empty_search
                    // layout as the adapter's empty view.
                    if (dataBean.getAudiolist().size() > 0) {
                        fmAlbumAdapter.setNewData(dataBean.getAudiolist());
                    } else {
                        fmAlbumAdapter.setNewData(dataBean.getAudiolist());
                        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_search, null);
                        fmAlbumAdapter.setEmptyView(emptyView);
                    }
                    fmAlbumAdapter.notifyDataSetChanged();

                    String searchcount = dataBean.getSearchcount();
                    // Renders the server's searchcount with the number highlighted in blue through
                    // an HTML font tag.
                    tv_num.setText(Html.fromHtml("共<font color='#4AA5FF'>" + searchcount + "</font>个搜索结果"));

                    pageNum = dataBean.getPagesum();
                    // The load-more listener is installed only when there is a second page; a
                    // single-page result never registers one.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Gson writes a string as a quoted JSON literal, so removing the first and last characters
     * leaves just the escaped body. For example, a"b becomes "a\"b" and then a\"b. A null input
     * returns null, which the concatenation writes as the text null.
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        String quoted = new Gson().toJson(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Registers a listener bound to recyclerview that the adapter calls when the list is scrolled
     * to its end. Each call either finishes paging or requests page + 1 with the same payload
     * format as fmsearchaction.
     */
    private void loadMore() {
        fmAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends paging once the last page is loaded; for example, with pageNum 3, a request
                // made while page is 3 stops here.
                if (page >= pageNum) {
                    fmAlbumAdapter.loadMoreEnd();
                    fmAlbumAdapter.removeAllFooterView();

                } else {
                    // page is advanced before the request is sent; onFail steps it back, so the
                    // next attempt asks for the same page again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String signcode = null;

                    try {
                        signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                                + "\",\"keywords\":\"" + escapeJson(keywords) + "\",\"searchtype\":\"4\""
                                + ",\"page\":\"" + page+"\""
                                + ",\"advancedfilter\":\"" + advancedfilter + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    signcode = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", signcode);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean result) {
                            String data = new Gson().toJson(result.getData());
                            FmSearchVoiceBean.DataBean dataBean = new Gson().fromJson(data, FmSearchVoiceBean.DataBean.class);
                            if (result.getCode().equals("10000")) {
                                // Appends the new rows and refreshes pageNum from this response,
                                // so the end check at the next scroll uses the latest total.
                                fmAlbumAdapter.addData(dataBean.getAudiolist());
                                pageNum = dataBean.getPagesum();
                                fmAlbumAdapter.loadMoreComplete();
                                fmAlbumAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Undo the increment so a retry requests the page that failed, then
                            // show the adapter's load-failed state.
                            page--;
                            fmAlbumAdapter.loadMoreFail();
                        }
                    });

                }
            }
        }, recyclerview);
    }
}
