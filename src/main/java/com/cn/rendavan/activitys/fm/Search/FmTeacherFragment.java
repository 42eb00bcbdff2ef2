/*
 * Shows anchor search results in a pull-to-refresh list and fetches them page by page from an
 * encrypted search endpoint. The keywords come from the host FMSearchActivity in onAttach or from
 * setKeywords. The sort tabs set advancedfilter, and every keyword change, tab change or refresh
 * resets page to 1 and calls fmsearchaction(). That call replaces the list and, when the server
 * reports more than one page, calls loadMore(). loadMore() registers an adapter listener that
 * requests the following pages and appends them. The shared fields page, pageNum, keywords and
 * advancedfilter make up the request state that both request paths read and change.
 */
package com.cn.rendavan.activitys.fm.Search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the click listener for the sort tabs and the filter toggle and handles them
 * in onClick.
 */
public class FmTeacherFragment extends Fragment implements View.OnClickListener {

    XRefreshView xRefreshView;
    TextView tvMoren, tvPlayMore, tvFensi, tvJiemu, tvWenda, tvPayMoney, tvSaixuan, tv_num;
    HorizontalScrollView hrView;
    /**
     * One-based page index sent with each request; reset to 1 for a new result set and moved by
     * the load-more listener.
     */
    int page = 1;
    /**
     * Total page count reported by the last response; loading stops once page reaches it.
     */
    int pageNum;
    FmTeacherAdapter fmAnchorAdapter;
    String keywords;
    /**
     * Sort filter sent in the request, set only in changTextView: "followtop", "playtop" or an
     * empty string.
     */
    String advancedfilter;
    Context context;
    LoadDialog mDialog;
    RecyclerView recyclerview;
    /**
     * Tracks whether the horizontal filter bar hrView is shown, so tv_saixuan toggles it.
     */
    boolean isOpen = false;

    public FmTeacherFragment() {
    }

    /**
     * Stores the flag under "intent_boolean_lazyLoad" in the arguments so it survives fragment
     * re-creation.
     */
    public static FmTeacherFragment newInstance(boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        FmTeacherFragment fragment = new FmTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every findViewById below assumes fragment_fm_anchor contains these ids; a missing id
        // makes the setOnClickListener calls throw a NullPointerException.
        View mView = inflater.inflate(R.layout.fragment_fm_anchor, container, false);
        xRefreshView = mView.findViewById(R.id.xrefreshview);
        tvMoren = mView.findViewById(R.id.tv_moren);
        tvPlayMore = mView.findViewById(R.id.tv_play_more);
        tvFensi = mView.findViewById(R.id.tv_fensi);
        tvJiemu = mView.findViewById(R.id.tv_jiemu);
        tvWenda = mView.findViewById(R.id.tv_wenda);
        tvPayMoney = mView.findViewById(R.id.tv_pay_money);
        tvSaixuan = mView.findViewById(R.id.tv_saixuan);
        tv_num = mView.findViewById(R.id.tv_num);

        tvSaixuan.setOnClickListener(this);
        tvMoren.setOnClickListener(this);
        tvPlayMore.setOnClickListener(this);
        tvFensi.setOnClickListener(this);
        tvJiemu.setOnClickListener(this);
        tvWenda.setOnClickListener(this);
        tvPayMoney.setOnClickListener(this);
        hrView = mView.findViewById(R.id.hr_view);
        recyclerview = mView.findViewById(R.id.recyclerview);

        // showUI must run after the views are found, because it configures recyclerview and
        // xRefreshView and starts the first request.
        showUI();
        return mView;
    }

    private void showUI() {
        // context is set here and can be replaced later by setKeywords; the toast and empty view
        // use it.
        context = getActivity();
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        fmAnchorAdapter = new FmTeacherAdapter(getActivity());
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(fmAnchorAdapter);
        // The clicked position indexes the adapter's current data, so the item opened is the one
        // shown even after pages were appended.
        fmAnchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmSearchAnchorBean.DataBean.AnchorlistBean anchorlistBean = fmAnchorAdapter.getData().get(position);

                Intent intent = new Intent(getActivity(), FMZhuBoActivity.class);
                intent.putExtra("zhuboid", anchorlistBean.getAnchorid());
                startActivity(intent);
            }
        });

        CustomGifHeader header = new CustomGifHeader(getActivity());
        // Pull-down refresh is on and pull-up loading is off, so paging comes only from the
        // adapter's load-more listener and not from onLoadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then resets to the first page, closes the refresh header and
                // reloads. The null check covers the delayed runnable firing after the view field
                // is gone.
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
                // Only closes the load-more footer after 2000 ms; no data is fetched on this path.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // Initial load with the keywords taken in onAttach and the default advancedfilter.
        fmsearchaction();
    }


    @Override
    public void onClick(View v) {
        // Sort tabs go through changTextView, which restyles them and reloads; tv_saixuan only
        // shows or hides the filter bar and sends no request.
        switch (v.getId()) {
            case R.id.tv_moren:
                changTextView(tvMoren);
                break;
            case R.id.tv_pay_money:
                changTextView(tvMoren);
                break;
            case R.id.tv_play_more:
                changTextView(tvPlayMore);
                break;
            case R.id.tv_saixuan:
                if (!isOpen) {
                    isOpen = true;
                    hrView.setVisibility(View.VISIBLE);

                } else {
                    isOpen = false;
                    hrView.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_fensi:
                changTextView(tvFensi);
                break;
            case R.id.tv_jiemu:
                changTextView(tvJiemu);
                break;
            case R.id.tv_wenda:
                changTextView(tvWenda);
                break;
        }
    }

    /**
     * The cast requires the host activity to be an FMSearchActivity; the keywords are read before
     * onCreateView, so the first request uses them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        keywords = ((FMSearchActivity) context).getKeywords();
    }

    /**
     * Starts a fresh search from page 1 with the new keywords and replaces context. Call it only
     * after onCreateView, since fmsearchaction uses views and the adapter created there.
     */
    public void setKeywords(String keywords, AppsHttpRequest mFmSearchAnchorAction, Context context) {
        this.keywords = keywords;
        page = 1;
        this.context = context;
        fmsearchaction();
    }

    /**
     * Resets all six tabs to a white background with #1D1D1D text, then highlights the chosen one
     * in #4AA5FF. It sets the filter for that tab and reloads from page 1.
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
        // Only these three ids change advancedfilter. For any other tab the previous filter stays
        // and is sent again.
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
     * 主播列表
     */
    public void fmsearchaction() {

        // Builds the request as a hand-made JSON string with searchtype "3". For keywords "ab",
        // page 2 and filter "playtop" it yields
        // {"signcode":"…","keywords":"ab","searchtype":"3","page":"2","advancedfilter":"playtop"}.
        Map<String, String> params = new HashMap<>();
        // 加密
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"keywords\":\"" + escapeJson(keywords) + "\"" + "," +
                    "\"searchtype\":\"3\"" + "," +
                    "\"page\":\"" + page + "\"" + "," +
                    "\"advancedfilter\":\"" + advancedfilter + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole JSON string is AES-encrypted and sent as the single form field
        // encode_mcaesdata; the server reads nothing else from this request.
        String payload = AesEncryptionUtil.encrypt(signcode, "REPLACE_AES_KEY!", "0123456789ABCDEF");
        params.put("encode_mcaesdata", payload);


        RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseModel) {
                // getData() has no fixed type, so it is serialized back to JSON and parsed as
                // FmSearchAnchorBean.DataBean to get typed fields.
                String dataJson = new Gson().toJson(baseModel.getData());
                mDialog.dismiss();

                FmSearchAnchorBean.DataBean fmAnchorBean = new Gson().fromJson(dataJson, FmSearchAnchorBean.DataBean.class);
                // Only the response code "10000" updates the list. Any other code leaves the list
                // as it was and shows the server's message as a toast.
                if (baseModel.getCode().equals("10000")) {
                    // Both branches replace the list with the new page. An empty result also
                    // installs the empty_search layout as the adapter's empty view.
                    if (fmAnchorBean.getAnchorlist().size() > 0) {
                        fmAnchorAdapter.setNewData(fmAnchorBean.getAnchorlist());
                    } else {
                        fmAnchorAdapter.setNewData(fmAnchorBean.getAnchorlist());
                        fmAnchorAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_search, null));
                    }
                    fmAnchorAdapter.notifyDataSetChanged();
                    // Builds the result count as HTML so the number shows in #4AA5FF; a count of
                    // 12 renders the 12 in that color. On API 24 and up, the flags overload of
                    // Html.fromHtml is used.
                    String count = "共<font color='#4AA5FF'>" + fmAnchorBean.getSearchcount() + "</font>个搜索结果";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv_num.setText(Html.fromHtml(count, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv_num.setText(Html.fromHtml(count));
                    }
                    // With a page sum of 1 or less, no load-more listener is registered by this
                    // call.
                    pageNum = fmAnchorBean.getPagesum();
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(context, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                mDialog.dismiss();
            }
        });

    }

    private static String escapeJson(String s) {
        if (s == null) return null;
        String quoted = new Gson().toJson(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Registers on the adapter a load-more listener tied to recyclerview. The adapter calls it
     * when the list scrolls to its end, and it fetches one page per call.
     */
    private void loadMore() {
        fmAnchorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example with pageNum 3: calls at page 1 and 2 fetch pages 2 and 3; at page 3 the
                // adapter is told there is no more data.
                if (page >= pageNum) {
                    fmAnchorAdapter.loadMoreEnd();
                    fmAnchorAdapter.removeAllFooterView();
                } else {
                    // page is incremented before the request so the JSON carries the next page
                    // number; onFail undoes this.
                    page++;
                    Map<String, String> params = new HashMap<>();
                    // 加密
                    String signcode = null;
                    try {
                        signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"keywords\":\"" + escapeJson(keywords) + "\"" + "," +
                                "\"searchtype\":\"3\"" + "," +
                                "\"page\":\"" + page + "\"" + "," +
                                "\"advancedfilter\":\"" + advancedfilter + "\"" + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String payload = AesEncryptionUtil.encrypt(signcode, "REPLACE_AES_KEY!", "0123456789ABCDEF");

                    params.put("encode_mcaesdata", payload);


                    RetrofitClient.request(getContext(), RetrofitClient.createApi().fmsearchaction(params), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseModel) {
                            String dataJson = new Gson().toJson(baseModel.getData());

                            FmSearchAnchorBean.DataBean fmAnchorBean = new Gson().fromJson(dataJson, FmSearchAnchorBean.DataBean.class);
                            if (baseModel.getCode().equals("10000")) {
                                // Appends rather than replaces, and refreshes pageNum in case the
                                // total changed between requests.
                                fmAnchorAdapter.addData(fmAnchorBean.getAnchorlist());
                                pageNum = fmAnchorBean.getPagesum();
                                fmAnchorAdapter.loadMoreComplete();
                                fmAnchorAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(getActivity(), baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Rolling page back means the next scroll to the end asks for the same
                            // page again, and loadMoreFail lets the adapter show its retry state.
                            xRefreshView.stopRefresh();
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
