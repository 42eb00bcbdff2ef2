/*
 * Runs an encrypted search for the keywords and subject taken from the host FmSearchNewActivity,
 * and shows the returned anchor entries in a RecyclerView inside an XRefreshView. onAttach reads
 * the query first. onCreateView then binds the views and calls showUI, which wires the adapter and
 * refresh listener and fires the first fmsearchaction. Sort tabs, pull-to-refresh and setKeywords
 * each reset page to 1 and call fmsearchaction again, which replaces the list. When the server
 * reports more than one page, loadMore attaches an adapter listener that fetches and appends later
 * pages, sharing the page and pageNum fields with the first-page path.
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
import com.cn.rendavan.Bean.FmSearchAnchorBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmTeacherAdapter;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FmTeacherNewFragment extends Fragment implements View.OnClickListener {
    XRefreshView xRefreshView;
    HorizontalScrollView hrView;
    TextView tvMoren, tvSaixuan, tvPlayMore, tvFensi, tvJiemu, tvWenda, tvPayMoney, tv_num;
    RecyclerView recyclerview;
    FmTeacherAdapter fmAnchorAdapter;
    LoadDialog mDialog;
    private AppsHttpRequest mrequest;
    String keywords;
    String subjectid = "1";
    /**
     * page is the last page requested from the server and pageNum is the total page count from the
     * latest response; load-more compares the two to decide whether to fetch again.
     */
    int page = 1, pageNum;
    Context context;
    /**
     * Sort value sent in every request; only three of the tabs assign it, and the other tabs keep
     * whatever value was set before.
     */
    String advancedfilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fm_anchor, container, false);
        xRefreshView = rootView.findViewById(R.id.xrefreshview);
        tvMoren = rootView.findViewById(R.id.tv_moren);
        tvPlayMore = rootView.findViewById(R.id.tv_play_more);
        tvFensi = rootView.findViewById(R.id.tv_fensi);
        tvJiemu = rootView.findViewById(R.id.tv_jiemu);
        tvWenda = rootView.findViewById(R.id.tv_wenda);
        tvPayMoney = rootView.findViewById(R.id.tv_pay_money);
        tvSaixuan = rootView.findViewById(R.id.tv_saixuan);
        tv_num = rootView.findViewById(R.id.tv_num);
        tvSaixuan.setOnClickListener(this);
        tvMoren.setOnClickListener(this);
        tvPlayMore.setOnClickListener(this);
        tvFensi.setOnClickListener(this);
        tvJiemu.setOnClickListener(this);
        tvWenda.setOnClickListener(this);
        tvPayMoney.setOnClickListener(this);
        hrView = rootView.findViewById(R.id.hr_view);
        recyclerview = rootView.findViewById(R.id.recyclerview);
        showUI();
        return rootView;
    }

    /**
     * Builds the adapter, request helper and dialog, then configures refresh. The first search
     * runs at the end so that the adapter exists before a response can arrive.
     */
    private void showUI() {
        context = getActivity();
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        mrequest = new AppsHttpRequest(getActivity());
        fmAnchorAdapter = new FmTeacherAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(fmAnchorAdapter);
        fmAnchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds first-page results
                // plus any appended pages, so the tapped row's anchorid is passed to
                // FMZhuBoActivity as the "zhuboid" extra.
                FmSearchAnchorBean.DataBean.AnchorlistBean anchorlistBean = fmAnchorAdapter.getData().get(position);
                Intent zhuBo = new Intent(getActivity(), FMZhuBoActivity.class);
                zhuBo.putExtra("zhuboid", anchorlistBean.getAnchorid());
                startActivity(zhuBo);

            }
        });

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        // Pull-up loading on the refresh view is turned off below; paging is driven by the
        // adapter's load-more listener instead.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a two-second delay, the refresh restarts from page 1 and stops the header
                // animation before the new request goes out. The new response then replaces the
                // list through setNewData rather than appending to it.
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
                // Because pull loading is disabled, this callback does no fetching and just stops
                // the loader after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        fmsearchaction();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fensi:
                changTextView(tvFensi);
                break;
            case R.id.tv_jiemu:
                changTextView(tvJiemu);
                break;
            case R.id.tv_moren:
                changTextView(tvMoren);
                break;
            case R.id.tv_pay_money:
                changTextView(tvPayMoney);

                break;
            case R.id.tv_play_more:
                changTextView(tvPlayMore);

                break;
            case R.id.tv_wenda:
                changTextView(tvWenda);

                break;
            case R.id.tv_saixuan:
                // The filter button toggles the horizontal tab strip; isOpen records the current
                // visibility so each tap flips it.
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

    /**
     * False at start, matching a strip that this code has not yet shown.
     */
    boolean isOpen = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be FmSearchNewActivity, or this cast throws ClassCastException. Reading
        // the query here, before onCreateView, lets the first search in showUI use it.
        FmSearchNewActivity activity1 = (FmSearchNewActivity) activity;
        keywords = activity1.getKeywords();
        subjectid = activity1.getSubjectid();
    }

    /**
     * Re-runs the search for a new subject and keyword from outside the fragment, replacing
     * mrequest and context and restarting at page 1. It uses the adapter and tv_num, so the
     * fragment's view must already be created.
     */
    public void setKeywords(String mSubjectid, String keywords, AppsHttpRequest mrequest, Context context) {
        subjectid = mSubjectid;
        this.keywords = keywords;
        this.mrequest = mrequest;
        page = 1;
        this.context = context;
        fmsearchaction();
    }

    /**
     * Resets all six tabs to a white background and dark text, highlights the chosen one, and maps
     * it to a filter value. For example, tapping tv_play_more sets advancedfilter to "playtop",
     * page to 1, and then searches again.
     */
    private void changTextView(TextView view) {
        tvMoren.setBackgroundResource(R.color.white);
        tvPlayMore.setBackgroundResource(R.color.white);
        tvFensi.setBackgroundResource(R.color.white);
        tvJiemu.setBackgroundResource(R.color.white);
        tvWenda.setBackgroundResource(R.color.white);
        tvPayMoney.setBackgroundResource(R.color.white);
        tvMoren.setTextColor(Color.parseColor("#1D1D1D"));
        tvPlayMore.setTextColor(Color.parseColor("#1D1D1D"));
        tvFensi.setTextColor(Color.parseColor("#1D1D1D"));
        tvJiemu.setTextColor(Color.parseColor("#1D1D1D"));
        tvWenda.setTextColor(Color.parseColor("#1D1D1D"));
        tvPayMoney.setTextColor(Color.parseColor("#1D1D1D"));
        view.setBackgroundResource(R.drawable.bg_default);
        view.setTextColor(Color.parseColor("#4AA5FF"));
        switch (view.getId()) {
            case R.id.tv_fensi:
                advancedfilter = "followtop";
                break;
            case R.id.tv_moren:
                advancedfilter = "";
                break;
            case R.id.tv_play_more:
                advancedfilter = "playtop";
                break;
        }
        page = 1;
        fmsearchaction();
    }

    /**
     * Gson serializes a string as a quoted JSON literal with escapes, and the substring drops the
     * surrounding quotes. For example, He said "hi" becomes "He said \"hi\"" and then He said
     * \"hi\", so the keyword cannot break the hand-built JSON below. A null input returns null,
     * which concatenation then writes as the text null.
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        String quoted = new Gson().toJson(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * The request body is built as a JSON string by hand. Only keywords is escaped; the other
     * values are inserted as they are, and searchtype is always "3".
     */
    public void fmsearchaction() {
        Map<String, String> param = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"keywords\":\"" + escapeJson(keywords) +
                    "\",\"searchtype\":\"" + "3" +
                    "\",\"page\":\"" + page +
                    "\",\"subjectid\":\"" + subjectid +
                    "\",\"advancedfilter\":\"" + advancedfilter +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("signcode：", signcode);
        // The plain JSON is encrypted with the given key and IV strings, and the result becomes
        // the only form parameter, encode_mcaesdata.
        signcode = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        param.put("encode_mcaesdata", signcode);
        io.reactivex.Observable<BaseSupBean> call = RetrofitClient.createApi().fmsearchaction(param);
        RetrofitClient.request(getContext(), call, new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean dataSup) {
                Gson gson = new Gson();
                // getData is re-serialized with Gson and parsed again so that the generic payload
                // becomes a typed DataBean.
                String data = gson.toJson(dataSup.getData());
                FmSearchAnchorBean.DataBean fmSearchBean = new Gson().fromJson(data, FmSearchAnchorBean.DataBean.class);
                // Only the response code "10000" updates the list; any other code shows the
                // server's message and leaves the current list unchanged.
                if (dataSup.getCode().equals("10000")) {
                    if (fmSearchBean.getAnchorlist().size() > 0) {
                        fmAnchorAdapter.setNewData(fmSearchBean.getAnchorlist());
                    } else {
                        // An empty result clears the adapter and inflates the empty-search layout
                        // as its empty view.
                        fmAnchorAdapter.setNewData(null);
                        fmAnchorAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_search, null));
                    }
                    fmAnchorAdapter.notifyDataSetChanged();
                    String allnum = fmSearchBean.getSearchcount();
                    // The total count is wrapped in a font tag so that only the number is drawn in
                    // the highlight colour.
                    tv_num.setText(Html.fromHtml("共<font color='#4AA5FF'>" + allnum + "</font>个搜索结果"));
                    pageNum = fmSearchBean.getPagesum();
                    // The load-more listener is attached only when the server reports at least two
                    // pages. A single-page result never triggers the paging path.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(context, dataSup.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        fmAnchorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked case: with pageNum 3 and page 1, the first request fetches page 2 and the
                // next fetches page 3. On the following request 3 >= 3, so the adapter is told
                // there is no more data.
                if (page >= pageNum) {
                    fmAnchorAdapter.loadMoreEnd();//数据全部加载完毕
                    fmAnchorAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the request so the body asks for the next page. Both
                    // failure branches step it back, so a retry asks for the same page again.
                    page++;
                    Map<String, String> param = new HashMap<>();
                    String signcode = null;
                    try {
                        signcode = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                                "\",\"keywords\":\"" + escapeJson(keywords) +
                                "\",\"searchtype\":\"" + "3" +
                                "\",\"page\":\"" + page +
                                "\",\"subjectid\":\"" + subjectid +
                                "\",\"advancedfilter\":\"" + advancedfilter +
                                "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("signcode：", signcode);
                    signcode = AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
                    param.put("encode_mcaesdata", signcode);
                    io.reactivex.Observable<BaseSupBean> call = RetrofitClient.createApi().fmsearchaction(param);
                    RetrofitClient.request(getContext(), call, new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean dataSup) {
                            Gson gson = new Gson();
                            String data = gson.toJson(dataSup.getData());
                            FmSearchAnchorBean.DataBean fmSearchBean = new Gson().fromJson(data, FmSearchAnchorBean.DataBean.class);
                            if (dataSup.getCode().equals("10000")) {
                                // Later pages are appended rather than replacing the list, and
                                // pageNum is refreshed in case the server's total changed.
                                fmAnchorAdapter.addData(fmSearchBean.getAnchorlist());
                                pageNum = fmSearchBean.getPagesum();
                                fmAnchorAdapter.loadMoreComplete();
                                fmAnchorAdapter.removeAllFooterView();
                            } else {
                                page--;
                                fmAnchorAdapter.loadMoreFail();
                                Toast.makeText(getActivity(), dataSup.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Besides rolling back page and marking the load as failed, a network
                            // failure dismisses the shared loading dialog.
                            mDialog.dismiss();
                            page--;
                            fmAnchorAdapter.loadMoreFail();
                        }
                    });

                }
            }
        }, recyclerview);
    }
}
