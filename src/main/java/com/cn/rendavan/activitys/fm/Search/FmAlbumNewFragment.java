/*
 * Searches for audio albums by keyword and subject, taken from the hosting search activity, and
 * shows them in a pull-to-refresh list where tapping an album opens its detail screen. Each
 * request builds a JSON string holding the sign code, keywords, page, subject id and current
 * filter, AES-encrypts it into one form field and sends it through RetrofitClient. The first page
 * replaces the list and updates the result count. When the server reports more than one page,
 * adapter load-more fetches the later pages and appends them. Every request reads the shared
 * fields page, pageNum, keywords, subjectid and advancedfilter, and each keyword or filter change
 * resets page to 1 first.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.cn.rendavan.Bean.FmSearchAlbumBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmAlbumAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FmAlbumNewFragment extends Fragment implements View.OnClickListener{

    XRefreshView xRefreshView;
    TextView tvMoren,tvPlayMore,tvDingyue,tvZuijin,tvMianfei,tvPayMoney,tvSaixuan;
    HorizontalScrollView hrView;
    RecyclerView recyclerview;
    FmAlbumAdapter fmAlbumAdapter;
    LoadDialog mDialog;
    Context context;

    String keywords = "";//关键词
    String advancedfilter = "";//搜索条件
    String subjectid = "1";
    /**
     * page is the 1-based page last requested; pageNum holds the server's pagesum and is the limit
     * that load-more compares page against.
     */
    int page = 1, pageNum;
    TextView tv_num;
    /**
     * Tracks whether the filter bar hrView is shown; only the tv_saixuan click reads and flips it.
     */
    boolean isOpen = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are looked up before showUI runs, because showUI configures recyclerview and
        // xRefreshView and starts the first request.
        View view = inflater.inflate(R.layout.fragment_fm_album, container, false);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        tvMoren = view.findViewById(R.id.tv_moren);
        tvPlayMore = view.findViewById(R.id.tv_play_more);
        tvDingyue = view.findViewById(R.id.tv_dingyue);
        tvZuijin = view.findViewById(R.id.tv_zuijin);
        tvMianfei = view.findViewById(R.id.tv_mianfei);
        tvPayMoney = view.findViewById(R.id.tv_pay_money);
        tvSaixuan = view.findViewById(R.id.tv_saixuan);
        tv_num = view.findViewById(R.id.tv_num);
        tvSaixuan.setOnClickListener(this);
        tvMoren.setOnClickListener(this);
        tvPlayMore.setOnClickListener(this);
        tvDingyue.setOnClickListener(this);
        tvZuijin.setOnClickListener(this);
        tvMianfei.setOnClickListener(this);
        tvPayMoney.setOnClickListener(this);
        hrView = view.findViewById(R.id.hr_view);
        recyclerview = view.findViewById(R.id.recyclerview);
        // showUI sends the first search at once, so keywords and subjectid must already be set;
        // onAttach sets them, and it runs before onCreateView.
        showUI();
        return view;
    }

    private void showUI() {
        // The stored context is used later for the empty view and error toasts; setKeywords can
        // replace it.
        context = getActivity();
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        fmAlbumAdapter = new FmAlbumAdapter(getActivity());
        LinearLayoutManager managers = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(managers);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(fmAlbumAdapter);
        fmAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which includes any appended pages,
                // so a tap on a later page still resolves to the album shown.
                FmSearchAlbumBean.DataBean.AlbumlistBean dataBeanX = fmAlbumAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), FmZhuanJiActivity.class);
                intent.putExtra("id",dataBeanX.getAlbumid());
                startActivity(intent);
            }
        });
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // XRefreshView's own pull-up loading is turned off here and below; paging is done by the
        // adapter's load-more, so the onLoadMore callback only stops the loading state.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2-second delay the refresh resets page to 1, closes the header and then
                // re-requests, so the first-page response replaces the list through setNewData.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onRefresh:", "run");
                        page = 1;
                        if (xRefreshView != null) xRefreshView.stopRefresh();
                        fmsearchaction();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // Initial load with the keywords, subject and empty filter in place when the view is
        // created.
        fmsearchaction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be FmSearchNewActivity; any other host throws
        // ClassCastException while attaching.
        FmSearchNewActivity fmSearchAllActivity = (FmSearchNewActivity) activity;
        keywords = fmSearchAllActivity.getKeywords();
        subjectid = fmSearchAllActivity.getSubjectid();
    }

    /**
     * Re-runs the search for a new subject and keyword from outside the fragment; page goes back
     * to 1 so the results replace the current list instead of being appended.
     */
    public void setKeywords(String subjectids, String keywords, AppsHttpRequest mHttpRequest, Context mContext) {
        subjectid = subjectids;
        this.keywords = keywords;
        context = mContext;
        page = 1;
        fmsearchaction();
    }

    @Override
    public void onClick(View v) {
        // The six sort buttons go through changTextView, which also starts a new search;
        // tv_saixuan only shows or hides the filter bar and sends no request.
        switch (v.getId()){
            case R.id.tv_moren:
                changTextView(tvMoren);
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
                if (isOpen){
                    hrView.setVisibility(View.GONE);
                    isOpen = false;
                }else {
                    hrView.setVisibility(View.VISIBLE);
                    isOpen = true;
                }
                break;
        }
    }

    /**
     * Draws all six sort buttons as unselected, highlights the chosen one, maps its id to an
     * advancedfilter token and searches from page 1. For example, tapping tvZuijin sets "new",
     * sets page to 1, and the response replaces the list.
     */
    private void changTextView(TextView textView){
        tvMoren.setBackgroundResource(R.color.white);
        tvPlayMore.setBackgroundResource(R.color.white);
        tvDingyue.setBackgroundResource(R.color.white);
        tvZuijin.setBackgroundResource(R.color.white);
        tvMianfei.setBackgroundResource(R.color.white);
        tvPayMoney.setBackgroundResource(R.color.white);

        tvMoren.setTextColor(Color.parseColor("#1D1D1D"));
        tvPlayMore.setTextColor(Color.parseColor("#1D1D1D"));
        tvDingyue.setTextColor(Color.parseColor("#1D1D1D"));
        tvZuijin.setTextColor(Color.parseColor("#1D1D1D"));
        tvMianfei.setTextColor(Color.parseColor("#1D1D1D"));
        tvPayMoney.setTextColor(Color.parseColor("#1D1D1D"));

        textView.setBackgroundResource(R.drawable.bg_default);
        textView.setTextColor(Color.parseColor("#4AA5FF"));

        // tv_moren maps to the empty filter, which matches the field's starting value, so it acts
        // as the default ordering.
        switch (textView.getId()){
            case R.id.tv_moren:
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
        page = 1;
        fmsearchaction();
    }

    public void fmsearchaction() {
        String signcodevalue = null;
        Map<String, String> params = new HashMap();
        try {
            // The JSON is built by string concatenation, so only keywords pass through escapeJson.
            // page, subjectid and advancedfilter go in unescaped, and all values are sent as
            // strings.
            signcodevalue = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"keywords\":\""+escapeJson(keywords)+"\",\"searchtype\":\"2\",\"page\":\""+page+"\",\"subjectid\":\""+subjectid+"\",\"advancedfilter\":\""+advancedfilter+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("signcode：", signcodevalue);
        // The whole JSON is encrypted and sent as the single field encode_mcaesdata, so the server
        // receives no plain search parameters.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcodevalue, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(params),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean data) {
                        String gsondata = new Gson().toJson(data.getData());
                        mDialog.dismiss();
                        FmSearchAlbumBean.DataBean areaBean = new Gson().fromJson(gsondata, FmSearchAlbumBean.DataBean.class);
                        // Only code "10000" is treated as success; any other code shows the
                        // server's msg as a toast and leaves the list unchanged.
                        if (data.getCode().equals("10000")) {
                            // Both branches call setNewData, so first-page results always replace
                            // earlier ones. An empty list also installs the empty_search layout as
                            // the adapter's empty view.
                            if (areaBean.getAlbumlist().size() > 0) {
                                fmAlbumAdapter.setNewData(areaBean.getAlbumlist());
                            }else {
                                // clear the previous results so the empty view is shown
                                fmAlbumAdapter.setNewData(areaBean.getAlbumlist());
                                View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_search, null);
                                fmAlbumAdapter.setEmptyView(emptyView);
                            }
                            String searchcount = areaBean.getSearchcount();
                            // Shows the total count with the number in the same blue used for the
                            // selected sort button.
                            tv_num.setText(Html.fromHtml("共"+"<font color='#4AA5FF'>"+searchcount+"</font>"+"个搜索结果"));
                            // Load-more is registered only when there is more than one page. For
                            // example, pagesum 3 lets scrolling fetch pages 2 and 3 before
                            // loadMoreEnd.
                            pageNum = areaBean.getPagesum();
                            if (pageNum >1) {
                                loadMore();
                            }
                        } else {
                            Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {

                    }
                });
    }
    /**
     * Serializes the string as a JSON literal with Gson and then strips the surrounding quotes,
     * leaving only the escaped content. For example, a"b becomes "a\"b" and then a\"b. A null
     * input returns null, which the concatenation writes as the text null.
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        String quoted = new Gson().toJson(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**滑动到底部加载更多*/
    private void loadMore() {
        // Bound to recyclerview, so the adapter fires this when the list is scrolled to its end.
        fmAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is the last page loaded; once it reaches pageNum the adapter is told there
                // is no more data and further requests stop.
                if (page>=pageNum){
                    fmAlbumAdapter.loadMoreEnd();
                    fmAlbumAdapter.removeAllFooterView();
                }else {
                    // page is incremented before the request so it asks for the next page; onFail
                    // undoes this.
                    page++;
                    Map<String, String> params = new HashMap();
                    String signcodevalue = null;
                    try {
                        // Uses the same payload layout as fmsearchaction, with the current
                        // keywords, subject and filter, so appended pages match the first page's
                        // query.
                        signcodevalue = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"keywords\":\""+escapeJson(keywords)+"\",\"searchtype\":\"2\",\"page\":\""+page+"\",\"subjectid\":\""+subjectid+"\",\"advancedfilter\":\""+advancedfilter+"\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcodevalue, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(params),
                            new IResponseListener<BaseSupBean>() {
                                @Override
                                public void onSuccess(BaseSupBean data) {
                                    String gsondata = new Gson().toJson(data.getData());
                                    FmSearchAlbumBean.DataBean dataBean = new Gson().fromJson(gsondata, FmSearchAlbumBean.DataBean.class);
                                    if (data.getCode().equals("10000")) {
                                        // Appends rather than replaces, and refreshes pageNum from
                                        // this response in case the total page count changed.
                                        fmAlbumAdapter.addData(dataBean.getAlbumlist());
                                        pageNum = dataBean.getPagesum();
                                        fmAlbumAdapter.loadMoreComplete();
                                        fmAlbumAdapter.removeAllFooterView();
                                    } else {
                                        Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException failuer) {
                                    // Rolling page back means the next load-more attempt asks for
                                    // the same page again; loadMoreFail lets the adapter show its
                                    // failed state.
                                    page--;
                                    fmAlbumAdapter.loadMoreFail();
                                }
                            });
                }
            }
        }, recyclerview);
    }
}
