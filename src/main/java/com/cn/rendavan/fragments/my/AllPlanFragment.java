/*
 * Shows a searchable, paged list of plan items under a header that holds a search box, a
 * cashback-ranking button and a horizontally auto-scrolling ranking strip. inUI wires the adapters
 * and listeners, then fetches the first ranking batch and the first plan page. Search, clear and
 * pull-to-refresh each reset page to 1 and call getPunchClassPlanList again. Every request builds
 * a JSON string of signcode, key and token plus its own fields, AES-encrypts it and sends it as
 * the single encode_mcaesdata field. When a first page reports more than one page, loadMore
 * installs the adapter's load-more listener, which shares page, pageNum and currentSearch with the
 * first-page load.
 */
package com.cn.rendavan.fragments.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetPunchClassPlanListBean;
import com.cn.rendavan.Bean.PunchClassRankBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.AllPlanAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.AllPlanRankAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.AutoScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权益计划
 */

public class AllPlanFragment extends BaseLazyFragment {
    /**
     * Bound from R.id.recyclerview by AllPlanFragment_ViewBinding; inUI dereferences it and
     * xRefreshView directly, so binding has to happen before inUI runs.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Inflated in inUI and added to allPlanAdapter as its header, so the search box, delete icon,
     * cashback icon and ranking strip below are looked up from it rather than bound.
     */
    View headerData;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    AutoScrollRecyclerView autoRecyclerView;
    EditText titleTitleText;
    ImageView delete;
    LinearLayout ll_search;
    ImageView iv_cashback;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    AllPlanAdapter allPlanAdapter;
    AllPlanRankAdapter rankAdapter;
    /**
     * Page number sent with plan-list requests; reset to 1 before each fresh load, replaced by the
     * page the server returns, and stepped up by the load-more listener.
     */
    int page = 1;
    /**
     * Page count from the last successful plan-list response; the load-more listener stops once
     * page reaches it.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to allPlanAdapter on a non-empty first page; it is cleared on every
     * successful first-page load before the new items are copied in.
     */
    private List<GetPunchClassPlanListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Horizontal manager of the ranking strip, kept as a field so the scroll listener can read the
     * last fully visible position and the item count.
     */
    private LinearLayoutManager rankManager;
    /**
     * This is the search term of the results shown. Load-more requests reuse it.
     */
    private String currentSearch = "";

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // inUI uses the bound views of this layout, so the layout is set first.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview_black);
        inUI();

    }

    private void inUI() {
        // The header is inflated without a parent; its child views are found on headerData itself
        // because they are not part of the fragment's own layout.
        headerData = LayoutInflater.from(getActivity()).inflate(R.layout.header_all_plan_view, null);
        titleTitleText = headerData.findViewById(R.id.title_titleText);
        delete = headerData.findViewById(R.id.delete);
        ll_search = headerData.findViewById(R.id.ll_search);
        iv_cashback = headerData.findViewById(R.id.iv_cashback);
        autoRecyclerView = headerData.findViewById(R.id.autoRecyclerView);
        // Opens PunchWebViewActivity on a fixed cashback-ranking page passed under the "url" key;
        // no login check is made here, unlike the list item buttons.
        iv_cashback.setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://www.app-host.example/fm/index/PunchData/cashback_ranking.html");
            PassagewayHandler.jumpActivity(getContext(), PunchWebViewActivity.class, bundle);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        allPlanAdapter = new AllPlanAdapter(getActivity());
        recyclerview.setAdapter(allPlanAdapter);
        // Added after setAdapter, so the header sits in the same RecyclerView as the items and
        // scrolls away with them.
        allPlanAdapter.addHeaderView(headerData);
        // The ranking strip scrolls horizontally without reversed layout and has its own adapter,
        // separate from the plan list.
        rankManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        autoRecyclerView.setLayoutManager(rankManager);
        rankAdapter = new AllPlanRankAdapter(getContext());
        autoRecyclerView.setAdapter(rankAdapter);

        allPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read from adapter.getData() by position. Both buttons open
                // PunchWebViewActivity titled with the product name and differ only in the url:
                // the study record link for llStudy, the plain link for tvStart. A logged-out user
                // is sent to PhoneLoginActivity instead, and other view ids do nothing.
                GetPunchClassPlanListBean.DataBean.ListBean listBean = (GetPunchClassPlanListBean.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llStudy:
                        if (User.isLogin(getActivity())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", listBean.getProductname());
                            bundle.putString("url", listBean.getStudyrecordlink());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.tvStart:
                        if (User.isLogin(getActivity())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", listBean.getProductname());
                            bundle.putString("url", listBean.getLink());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                }

            }
        });
        CustomGifHeader header = new CustomGifHeader(getActivity());

        // Pull-down refresh is on but the view's own pull-up loading is off, so pages beyond the
        // first come only from the adapter's load-more listener set in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);//添加为自定以的headview
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay the list is reloaded from page 1 with an empty search
                // term; stopRefresh runs right after the request is sent, not when its response
                // arrives. The null check covers the binding being cleared during the delay, since
                // unbind sets xRefreshView to null.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getPunchClassPlanList("");
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only hides the load-more indicator after 2000 ms and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xRefreshView != null) {
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 2000);
            }
        });
        // Loads the first ranking batch, whose "init_billboard" type makes getPunchRanking replace
        // the strip and start auto-scrolling, then the first plan page with an empty search term.
        getPunchRanking("init_billboard");
        getPunchClassPlanList("");

        //监听搜索框回车事件
        titleTitleText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and it is consumed by returning true;
                // other actions return false so default handling continues. Empty text shows a
                // toast and sends nothing, while text made of spaces alone is not empty and is
                // searched.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if ((titleTitleText.getText().toString()).isEmpty()) {
                            ToastUtil.showShort(getActivity(), "请输入搜索内容");
                        } else {
                            page = 1;
                            // The delete icon appears once a search has been sent, so the term can
                            // be cleared.
                            delete.setVisibility(View.VISIBLE);
                            getPunchClassPlanList(titleTitleText.getText().toString());
                            hideKeyboard(titleTitleText);
                        }
                        return true;
                }
                return false;
            }
        });
        delete.setOnClickListener((View v) -> {
            // Clearing resets page, hides the icon, empties the box and reloads with an empty
            // term; currentSearch changes only when that reload succeeds.
            page = 1;
            delete.setVisibility(View.GONE);
            titleTitleText.setText("");
            getPunchClassPlanList("");
        });

        autoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滑动停止
                        LogUtil.e("滑动停止====");
                        // autoHeight is read only for the log line below.
                        int autoHeight = autoRecyclerView.computeVerticalScrollRange();
                        // findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION
                        // (-1) when no item is fully visible, which the lastVisibleItem >= 0 test
                        // excludes. Each stop near the end sends another refresh_billboard
                        // request, whose items are appended.
                        int lastVisibleItem = rankManager.findLastCompletelyVisibleItemPosition();
                        int totalItemCount = rankManager.getItemCount();
                        LogUtil.e(autoHeight + "height" + lastVisibleItem + "lastVisibleItem" + "滑动停止====" + totalItemCount);
                        //判断是否滚动到倒数第五项
                        if (lastVisibleItem >= 0 && lastVisibleItem >= (totalItemCount - 5)) {
                            //加载更多功能的代码
                            LogUtil.e("滑动停止====加载数据");
                            // This fires when scrolling stops with the last fully visible item at
                            // or past fifth from the end. For example, with 20 items that is
                            // position 15 or later.
                            getPunchRanking("refresh_billboard");
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://正在拖拽
                        LogUtil.e("正在拖拽========");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动
                        LogUtil.e("惯性滑动中=========");
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

        });

    }

    public int getViewWidth(View viewSize) {
        // Measures the view with UNSPECIFIED specs of size 0, so it reports the width it wants
        // with no limit from a parent, and returns that width. Calling measure replaces the view's
        // current measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        viewSize.measure(w, h);
        return viewSize.getMeasuredWidth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // autoRecyclerView is set only in inUI, which runs lazily, so it can still be null here;
        // stop ends the strip's automatic scrolling.
        if (autoRecyclerView != null) {
            autoRecyclerView.stop();
        }
    }

    public void hideKeyboard(View v) {
        // Hides the soft keyboard for the window holding v; the search handler passes the search
        // box.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 获取返现排行榜
     */
    private void getPunchRanking(String post) {
        // post is sent as post_type: on "init_billboard" a success replaces the strip's items and
        // starts auto-scrolling, while any other value appends the returned items.
        Map<String, String> map = new HashMap<>();
        String signCode = null;
        try {
            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"post_type\":\"" + post + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getPunchClassCashbackRanking(map), new IResponseListener<BaseSupBean<PunchClassRankBean>>() {
            @Override
            public void onSuccess(BaseSupBean<PunchClassRankBean> data) {
                // Only a "10000" code changes the strip; other codes are ignored without a
                // message, unlike the plan list.
                if ("10000".equals(data.getCode())) {
                    if ("init_billboard".equals(post)) {
                        rankAdapter.setNewData(data.getData().getList());
                        // Starting waits for the next global layout so item 0 is laid out and
                        // measured, and its width is passed to start. The listener removes itself
                        // after the first call even when item 0 is not found, for example when the
                        // list came back empty, so start is not retried.
                        autoRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //ListView、RecyclerView、NestedScrollView等可见布局第一个子布局
                                View firstChild = ((LinearLayoutManager) autoRecyclerView.getLayoutManager()).findViewByPosition(0);
                                if (firstChild != null) {
                                    autoRecyclerView.start(firstChild.getMeasuredWidth());
                                    LogUtil.e("getViewTreeObserver========" + firstChild.getMeasuredWidth());
                                }
                                autoRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });

                    } else {
                        rankAdapter.addData(data.getData().getList());
                    }

                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getActivity(), reason.getEmsg());
            }
        });
    }

    private int dip2px(int i) {
        // Converts dp to px rounded to nearest: 10 dp at density 3.0 gives 30.5, cast to 30; 3 dp
        // at density 1.5 gives 5.0, cast to 5.
        return (int) (i * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 转义 JSON 字符串中的反斜杠和双引号
     */
    private static String escapeJson(String value) {
        // A null value is returned as is.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again: a"b\ becomes a\"b\\. Only these two characters are escaped.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 初始请求数据
     */
    private void getPunchClassPlanList(String searchContent) {
        // Fetches one page of plans for searchContent at the current page, which callers set to 1
        // first. A success replaces the list, stores pageNum, page and currentSearch, and shows
        // rl_empty when the page has no items.
        Map<String, String> map = new HashMap<>();
        String signCode = null;
        try {
            signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"search_content\":\"" + escapeJson(searchContent) + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getPunchClassPlanList(map), new IResponseListener<GetPunchClassPlanListBean>() {
            @Override
            public void onSuccess(GetPunchClassPlanListBean data) {
                if ("10000".equals(data.getCode())) {
                    // pageNum and page come from the response, so the next load-more step starts
                    // from the page the server actually returned.
                    pageNum = data.getData().getPagesum();
                    page = data.getData().getPage();
                    currentSearch = searchContent;
                    listBeans.clear();
                    // An empty page gets a fresh empty list rather than listBeans. rl_empty is
                    // checked for null because the binding may be cleared before the response
                    // arrives.
                    if (data.getData().getList().size() > 0) {
                        listBeans.addAll(data.getData().getList());
                        allPlanAdapter.setNewData(listBeans);
                        if (rl_empty != null) {
                            rl_empty.setVisibility(View.GONE);
                        }
                    } else {
                        allPlanAdapter.setNewData(new ArrayList<GetPunchClassPlanListBean.DataBean.ListBean>());
                        if (rl_empty != null) {
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }
                    // The load-more listener is installed only when more than one page exists;
                    // with pageNum 1 this call installs nothing.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    // Any other code shows the server's message and leaves the list, page and
                    // currentSearch unchanged.
                    ToastUtil.show(getActivity(), data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(getActivity(), reason.getEmsg());
            }
        }, true);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The adapter calls this when recyclerview reaches its end. page >= pageNum ends loading
        // and removes the footers; otherwise the next page is requested, e.g. page 1 with pageNum
        // 3 requests page 2.
        allPlanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    allPlanAdapter.loadMoreEnd();
                    allPlanAdapter.removeAllFooterView();
                } else {
                    // The page is incremented before the request and then overwritten by the
                    // response. If the request fails, the increment is undone.
                    page += 1;
                    Log.e("page:", "" + page);

                    Map<String, String> map = new HashMap<>();
                    String signCode = null;
                    try {
                        // This payload carries the search term of the shown results, so later
                        // pages match the first one.
                        signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"search_content\":\"" + escapeJson(currentSearch) + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getPunchClassPlanList(map), new IResponseListener<GetPunchClassPlanListBean>() {
                        @Override
                        public void onSuccess(GetPunchClassPlanListBean data) {
                            // On success the server's page and page count replace the local
                            // values, the items are appended, and loadMoreComplete readies the
                            // footer for the next request.
                            if (data.getCode().equals("10000")) {
                                pageNum = (data.getData().getPagesum());
                                page = data.getData().getPage();


                                allPlanAdapter.addData(data.getData().getList());
                                allPlanAdapter.loadMoreComplete();
                            } else {
                                page -= 1;
                                allPlanAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException reason) {
                            page -= 1;
                            allPlanAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), reason.getEmsg());
                        }
                    });
                }

            }
        }, recyclerview);
    }
}
