/*
 * Shows one page-at-a-time list of audio and video search results for a keyword that comes from
 * the hosting search activity, and opens the matching player screen when a row is tapped. Each
 * search builds a JSON string, encrypts it and posts it through RetrofitClient. The first page
 * replaces the adapter contents, and when the server reports more than one page, a scroll-driven
 * listener fetches later pages and appends them. The fields keywords, subjectid, advancedfilter,
 * page and pageNum are shared state: filter taps, pull-to-refresh and setKeywords reset page to 1
 * before calling fmsearchaction, while the load-more path moves page forward.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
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

public class FmVoiceNewFragment extends Fragment implements View.OnClickListener {


    TextView tvDefault, tvPlayMore, tvDingyue, tvZuijin, tvMianfei, tvPayMoney, tv_num, tvSaixuan;
    HorizontalScrollView hrView;
    RecyclerView recyclerview;
    XRefreshView xRefreshView;
    Context context;
    /**
     * page is the page the next request asks for and starts at 1; pageNum starts at 0 and then
     * holds the pagesum of the latest response.
     */
    int pageNum, page = 1;
    LoadDialog mDialog;
    FmVoiceAdapter fmAlbumAdapter;
    AppsHttpRequest mrequest;
    /**
     * An empty advancedfilter is what the default tab sends; keywords stays empty until onAttach
     * or setKeywords fills it.
     */
    String keywords = "", advancedfilter = "";
    /**
     * subjectid is "1" until onAttach or setKeywords replaces it.
     */
    String subjectid = "1";
    /**
     * Tracks whether the filter bar hrView is shown, so tvSaixuan can toggle it.
     */
    boolean isOpen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fm_voice, container, false);
        tvDefault = v.findViewById(R.id.tv_default);
        tvPlayMore = v.findViewById(R.id.tv_play_more);
        tvDingyue = v.findViewById(R.id.tv_dingyue);
        tvZuijin = v.findViewById(R.id.tv_zuijin);
        tvMianfei = v.findViewById(R.id.tv_mianfei);
        tvPayMoney = v.findViewById(R.id.tv_pay_money);
        tvSaixuan = v.findViewById(R.id.tv_saixuan);
        tv_num = v.findViewById(R.id.tv_num);
        tvSaixuan.setOnClickListener(this);
        tvDefault.setOnClickListener(this);
        tvPlayMore.setOnClickListener(this);
        tvDingyue.setOnClickListener(this);
        tvZuijin.setOnClickListener(this);
        tvMianfei.setOnClickListener(this);
        tvPayMoney.setOnClickListener(this);
        hrView = v.findViewById(R.id.hr_view);
        recyclerview = v.findViewById(R.id.recyclerview);
        xRefreshView = v.findViewById(R.id.xrefreshview);
        // showUI must run after the views above are bound, because it configures recyclerview and
        // xRefreshView and sends the first request.
        showUI();


        return v;
    }

    private void showUI() {
        // context is used later for the toast and for inflating the empty view; setKeywords can
        // replace it.
        context = getActivity();
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        mrequest = new AppsHttpRequest(getActivity());
        fmAlbumAdapter = new FmVoiceAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(fmAlbumAdapter);
        fmAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // position indexes the adapter's current data, so appended pages are reachable
                // too; the key passed on is the audiokey of the first fileinfo entry.
                FmSearchVoiceBean.DataBean.AudiolistBean albumlist = fmAlbumAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", albumlist.getFileinfo().get(0).getAudiokey());
                bundle.putString("data", "-1");
                // A resourcetype of "1" goes to FmMainActivity after stopping any MediaPlayer held
                // by MusicServer; any other value goes to FmVideoMainActivity after destroying its
                // existing static videoView.
                if ("1".equals(albumlist.getResourcetype())) {
                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        MusicServer.musicUtil.getmMediaPlayer().stop();
                    }
                    PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                } else {
                    if (FmVideoMainActivity.videoView != null) FmVideoMainActivity.videoView.destroy();
                    PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                }
            }
        });

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading on XRefreshView is off, so paging is driven by the adapter's load-more
        // listener instead.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //刷新操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onRefresh:", "run");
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
                //加载更多操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // Initial search, using the keywords and subjectid that onAttach copied from the host.
        fmsearchaction();
    }

    @Override
    public void onClick(View v) {
        // The six sort or filter tabs all go through changTextView; tv_saixuan only shows or hides
        // the filter bar.
        switch (v.getId()) {
            case R.id.tv_default:
                changTextView(tvDefault);
                break;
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FmSearchNewActivity, or this cast throws ClassCastException; the
        // lifecycle runs onAttach before onCreateView, so the first request already has these
        // values.
        FmSearchNewActivity activity1 = (FmSearchNewActivity) activity;
        this.keywords = activity1.getKeywords();
        this.subjectid = activity1.getSubjectid();

    }

    /**
     * Reruns the search for a new subject and keyword from outside the fragment, also replacing
     * the request helper and context. advancedfilter is not reset, so the selected tab keeps
     * filtering the new search.
     */
    public void setKeywords(String subjectid, String keywords, AppsHttpRequest mrequest, Context context) {
        this.subjectid = subjectid;
        this.keywords = keywords;
        this.mrequest = mrequest;
        this.context = context;
        page = 1;
        fmsearchaction();
    }

    /**
     * Resets all six tabs to a white background with dark text, highlights the tapped one, maps
     * its id to advancedfilter and searches again. For example, tapping tv_zuijin sets "new" and
     * requests page 1.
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
        switch (textView.getId()) {
            // The tv_moren id shares the empty filter with tv_default.
            case R.id.tv_moren:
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
        // A new filter must start again from the first page.
        page = 1;
        fmsearchaction();
    }

    /**
     * Builds the request JSON by string concatenation. Only keywords goes through escapeJson; the
     * other values are inserted raw. With page 1 and the tv_zuijin tab, the body ends with
     * "page":"1","subjectid":"1","advancedfilter":"new".
     */
    public void fmsearchaction() {

        Map<String, String> params = new HashMap<String, String>();
        String signcodes = null;
        try {

            signcodes = "{"
                    + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"keywords\":\"" + escapeJson(keywords)
                    + "\",\"searchtype\":\"" + "4"
                    + "\",\"page\":\"" + page
                    + "\",\"subjectid\":\"" + subjectid
                    + "\",\"advancedfilter\":\"" + advancedfilter
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("signcode：", signcodes);
        // The encrypted text is sent as the only form parameter, encode_mcaesdata.
        String encryptSignCode = AesEncryptionUtil.encrypt(signcodes, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encryptSignCode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // getData is serialized back to JSON and then parsed into the typed DataBean,
                // because the response wrapper holds it untyped.
                String data = new Gson().toJson(baseSupBean.getData());//json化数据
                mDialog.dismiss();//关闭加载对话框
                FmSearchVoiceBean.DataBean fmSearchVoice = new Gson().fromJson(data, FmSearchVoiceBean.DataBean.class);
                // Code "10000" counts as success; any other code shows the server's msg in a
                // toast.
                if (baseSupBean.getCode().equals("10000")) {
                    // Both branches install the new list, replacing previous results; an empty
                    // list also sets the empty_search layout as the adapter's empty view.
                    if (fmSearchVoice.getAudiolist().size() > 0) {
                        fmAlbumAdapter.setNewData(fmSearchVoice.getAudiolist());
                    } else {
                        fmAlbumAdapter.setNewData(fmSearchVoice.getAudiolist());
                        fmAlbumAdapter.setEmptyView(LayoutInflater.from(context)
                                .inflate(R.layout.empty_search, null));
                    }
                    fmAlbumAdapter.notifyDataSetChanged();
                    String searchcount = fmSearchVoice.getSearchcount();
                    // Html.fromHtml renders the result count in the accent colour inside the
                    // surrounding text.
                    tv_num.setText(Html.fromHtml("共<font color='#4AA5FF'>" + searchcount + "</font>个搜索结果"));
                    pageNum = fmSearchVoice.getPagesum();
                    // The load-more listener is attached only when pagesum is above 1.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(context, baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFail(OkHttpException e) {
                // On failure only the dialog is closed, and the current list stays as it was.
                mDialog.dismiss();//关闭加载对话框
            }
        });
    }

    /**
     * Gson writes the string as a quoted JSON literal with quotes, backslashes and control
     * characters escaped, and the substring strips the outer quotes. For example, a"b becomes
     * "a\"b", and a\"b is returned. Null returns null, which the concatenation then writes as the
     * text null.
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        String quoted = new Gson().toJson(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Registers on recyclerview a listener that the adapter calls when the list is scrolled near
     * its end.
     */
    private void loadMore() {
        fmAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Once page reaches pageNum, loading ends. With pageNum 3, the request after page
                // 3 has loaded calls loadMoreEnd instead of fetching.
                if (page >= pageNum) {
                    fmAlbumAdapter.loadMoreEnd();
                    fmAlbumAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the body is built, so the request asks for the next
                    // page.
                    page++;
                    Map<String, String> params = new HashMap<String, String>();
                    String signcodes = null;
                    try {

                        signcodes = "{"
                                + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                                + "\",\"keywords\":\"" + escapeJson(keywords)
                                + "\",\"searchtype\":\"" + "4"
                                + "\",\"page\":\"" + page
                                + "\",\"subjectid\":\"" + subjectid
                                + "\",\"advancedfilter\":\"" + advancedfilter
                                + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("signcode：", signcodes);
                    String encryptSignCode = AesEncryptionUtil.encrypt(signcodes, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encryptSignCode);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(params), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseSupBean) {
                            String data = new Gson().toJson(baseSupBean.getData());//json化数据
                            FmSearchVoiceBean.DataBean fmSearchVoice = new Gson().fromJson(data, FmSearchVoiceBean.DataBean.class);
                            if (baseSupBean.getCode().equals("10000")) {

                                // Appends the page to the existing rows and refreshes pageNum from
                                // the response before marking this load complete.
                                fmAlbumAdapter.addData(fmSearchVoice.getAudiolist());
                                pageNum = fmSearchVoice.getPagesum();
                                fmAlbumAdapter.loadMoreComplete();
                                fmAlbumAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(getActivity(), baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }


                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Rolls page back so the next load-more attempt asks for the same page
                            // again.
                            page--;
                            fmAlbumAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);

    }


}
