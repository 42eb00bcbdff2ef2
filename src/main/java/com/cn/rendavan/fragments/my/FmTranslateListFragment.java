/*
 * Shows a paged list for one id in a RecyclerView inside a pull-to-refresh view. Each request
 * sends its parameters as a JSON string, AES-encrypted into a single form field. The id comes from
 * the constructor or, after recreation through the empty constructor, from the "asktranslate_id"
 * argument. inUI sets up the list and header, then fetches page 1; when the response reports more
 * than one page, loadMore registers the adapter's load-more listener, which fetches later pages
 * and appends them. The page and pageNum fields are shared by the first-page and load-more request
 * paths.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetAlbumIndexRecommendAsksubtitlesBillboardBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.UserSelectAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FmTranslateListFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Page number sent in the next request. It is reset to 1 on refresh and overwritten by the
     * page each successful response reports.
     */
    int page = 1;
    /**
     * Sent as "id" in every request. It stays null until onCreateViewLazy reads it from the
     * arguments when the fragment was built with the empty constructor.
     */
    String asktranslate_id;
    /**
     * Total page count from the last successful response. Load-more stops once page reaches this
     * value.
     */
    private int pageNum = 1;
    /**
     * Empty-state view the adapter shows when the first page comes back with no items.
     */
    View noData;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    public FmTranslateListFragment() {

    }

    /**
     * Also stores the id in the arguments bundle, so an instance later recreated through the empty
     * constructor can recover it.
     */
    public FmTranslateListFragment(String id) {
        this.asktranslate_id = id;
        Bundle args = new Bundle();
        args.putString("asktranslate_id", id);
        setArguments(args);
    }

    /**
     * The bundle set here replaces the one the constructor set, so it has to carry the id again
     * alongside the lazy-load flag.
     */
    public static FmTranslateListFragment newInstance(String id, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        args.putString("asktranslate_id", id);
        FmTranslateListFragment fragment = new FmTranslateListFragment(id);
        fragment.setArguments(args);
        return fragment;
    }

    UserSelectAdapter userSelectAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The field is null when the fragment was rebuilt with the no-arg constructor, so it is
        // restored from the arguments before any request reads it.
        if (asktranslate_id == null && getArguments() != null) {
            asktranslate_id = getArguments().getString("asktranslate_id");
        }
        // inUI dereferences recyclerview and xRefreshView, so the content view must be in place
        // before it runs.
        setContentView(R.layout.fragment_swipe_recyclerview);
        inUI();
    }

    private void inUI() {
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        userSelectAdapter = new UserSelectAdapter(getActivity());
        recyclerview.setAdapter(userSelectAdapter);
        userSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerview.setNestedScrollingEnabled(false);

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading in the refresh view is off. Paging runs through the adapter listener set
        // in loadMore instead, so onLoadMore below only logs and stops.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a fixed 2000 ms delay, the list restarts from page 1. The header animation
                // is stopped in the request callbacks, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getAlbumIndexRecommendAsksubtitlesBillboard();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        getAlbumIndexRecommendAsksubtitlesBillboard();
    }


    /**
     * 求翻译列表
     */
    private void getAlbumIndexRecommendAsksubtitlesBillboard() {
        // The body is a JSON object built by concatenation. It holds signcode, app key, token, the
        // current page and the id, all as strings, and is encrypted into the one field
        // encode_mcaesdata.
        Map<String, String> paramsTemp = new HashMap<>();
        String Adata = null;
        try {
            Adata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + page + "\",\"id\":\"" + asktranslate_id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramsTemp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(Adata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexRecommendAsksubtitlesBillboard(paramsTemp), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesBillboardBean>() {
            @Override
            public void onSuccess(GetAlbumIndexRecommendAsksubtitlesBillboardBean bean) {
                // The bound view can be null by the time the response arrives, so it is checked
                // before the refresh animation is stopped.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Only response code "10000" touches the list. Any other code shows the server's
                // message instead.
                if ("10000".equals(bean.getCode())) {
                    pageNum = bean.getData().getPagesum();
                    // page is taken from the server, so later load-more increments start from the
                    // page actually returned.
                    page = bean.getData().getPage();
                    userSelectAdapter.setKefu(bean.getData().getActivity_kefu());
                    // Both branches replace the adapter data. The empty branch also installs the
                    // no-data view.
                    if (bean.getData().getList().size() > 0) {
                        userSelectAdapter.setNewData(bean.getData().getList());
                    } else {
                        userSelectAdapter.setNewData(bean.getData().getList());
                        userSelectAdapter.setEmptyView(noData);
                    }
                    // Example: pagesum 3 after page 1 registers the listener; pagesum 1 registers
                    // nothing, so that list never loads more.
                    if (pageNum > 1) {
                        //加载更多
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // On failure the refresh animation is stopped as well, so the header does not stay
                // pinned.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        }, true);

    }

    /**
     * Hooks the adapter's load-more on recyclerview. Each trigger either ends loading or fetches
     * the next page using the shared page and pageNum.
     */
    private void loadMore() {
        userSelectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: page 3 with pageNum 3 ends loading and removes the footers. Page 2 with
                // pageNum 3 moves to page 3 and sends a request.
                if (page >= pageNum) {
                    userSelectAdapter.loadMoreEnd();
                    userSelectAdapter.removeAllFooterView();
                } else {
                    // The increment happens before the body is built, so the request asks for the
                    // next page. Both failure paths roll it back.
                    page++;
                    LogUtil.e("page:", page + "");
                    Map<String, String> params = new HashMap<>();
                    String Adata = null;
                    try {
                        Adata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + page + "\",\"id\":\"" + asktranslate_id + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(Adata, "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexRecommendAsksubtitlesBillboard(params), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesBillboardBean>() {
                        @Override
                        public void onSuccess(GetAlbumIndexRecommendAsksubtitlesBillboardBean bean) {
                            // On success the new items are appended to the existing ones rather
                            // than replacing them, and the load-more state is closed.
                            if (bean.getCode().equals("10000")) {
                                pageNum = bean.getData().getPagesum();
                                page = bean.getData().getPage();
                                userSelectAdapter.addData(bean.getData().getList());
                                userSelectAdapter.loadMoreComplete();
                            } else {
                                // Undoing the increment makes the next load-more attempt ask for
                                // the same page again.
                                page--;
                                userSelectAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // As on a bad response code, page is rolled back so a retry requests
                            // the page that failed.
                            page--;
                            userSelectAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });

                }


            }
        }, recyclerview);
    }

}
