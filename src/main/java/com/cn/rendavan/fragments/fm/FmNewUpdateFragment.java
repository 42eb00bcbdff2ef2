/*
 * Shows a refreshable, paged list for one category id, fetched three items per page. Each request
 * is a hand-built JSON string with signcode, app key, token, categoryid, page and page size. The
 * string is AES-encrypted into the form field "encode_mcaesdata" and sent through RetrofitClient.
 * The first-page call replaces the adapter data and stores the server's page and page total. If
 * more than one page exists, it registers the adapter's load-more listener, which appends further
 * pages. Both paths share the page and pageNum fields.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.FmNewUpdateBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmNewUpdateAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.refresh.view.CustomLoadMoreView;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

public class FmNewUpdateFragment extends BaseLazyFragment {


    /**
     * Sent as "categoryid"; an argument under that key overrides the constructor value.
     */
    String id;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    FmNewUpdateAdapter fmNewUpdateAdapter;
    /**
     * Current page: reset to 1 on refresh, set from the server by the first-page call, raised
     * before each load-more request and lowered again when it fails.
     */
    int page = 1;
    /**
     * Page total reported by the server; load-more ends once page reaches it.
     */
    private int pageNum = 1;


    public FmNewUpdateFragment() {

    }

    public FmNewUpdateFragment(String id) {

        this.id = id;
    }

    /**
     * The id is stored under "categoryid", the key read back in onCreateViewLazy.
     */
    public static FmNewUpdateFragment newInstance(String id, boolean lazyload) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyload);
        bundle.putString("categoryid", id);
        FmNewUpdateFragment fragment = new FmNewUpdateFragment(id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(null);
        // Whenever the key is present, the argument replaces any id given to the constructor.
        if (getArguments() != null && getArguments().containsKey("categoryid")) {
            id = getArguments().getString("categoryid");
        }
        // Set before initUI, which uses the views bound to R.id.recyclerview and
        // R.id.xrefreshview.
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }


    private void initUI() {
        // Inflated with the application context and attached to the adapter before any data loads.
        View view = LayoutInflater.from(RendaVanApplication.getInstance()).inflate(R.layout.empty_fm_nodata, null);

        fmNewUpdateAdapter = new FmNewUpdateAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
        recyclerview.setAdapter(fmNewUpdateAdapter);
        // CustomLoadMoreView supplies the footer the adapter shows while loading more.
        fmNewUpdateAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerview.smoothScrollToPosition(0);
        recyclerview.setNestedScrollingEnabled(false);
        fmNewUpdateAdapter.setEmptyView(view);
        //  滑动布局
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading in XRefreshView is off; paging runs through the adapter listener in
        // loadMore.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay, restarts at page 1; stopRefresh is called in the request
                // callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getAlbumIndexRecommendContentNew();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only logs and stops loading; no data is fetched here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        //首次进入加载数据
        getAlbumIndexRecommendContentNew();
    }

    /**
     * Example: a reply of page 1 with pagesum 3 sets page=1 and pageNum=3, so loadMore is
     * registered; scrolling to the end then asks for page 2 and then page 3, and the next trigger
     * ends loading.
     */
    public void getAlbumIndexRecommendContentNew() {

        Map<String, String> stringMap = new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"categoryid\":\"" + id + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        stringMap.put("encode_mcaesdata", com.cn.rendavan.tools.AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getFmNewUpdateBean(stringMap), new IResponseListener<FmNewUpdateBean>() {
            @Override
            public void onSuccess(FmNewUpdateBean data) {
                // Ends the pull-down animation on both outcomes; the field may be null after
                // unbind.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }


                if ("10000".equals(data.getCode())) {
                    // Replaces the list and takes page and pageNum from the server's reply.
                    fmNewUpdateAdapter.setNewData(data.getData().getList());
                    page = data.getData().getPage();
                    pageNum = data.getData().getPagesum();
                    // A single page leaves no load-more listener registered from here.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failMsg) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), failMsg.getEmsg());

            }
        });
    }

    private void loadMore() {
        // The adapter calls onLoadMoreRequested when recyclerview is scrolled to its end.
        fmNewUpdateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // At or past the last page, marks loading ended and removes footers.
                if (page >= pageNum) {
                    fmNewUpdateAdapter.loadMoreEnd();
                    fmNewUpdateAdapter.removeAllFooterView();
                } else {
                    // Raised before the request so the payload names the next page.
                    page++;
                    Map<String, String> stringMap = new HashMap<>();
                    String mcaesdata = null;
                    try {
                        mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"categoryid\":\"" + id + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getFmNewUpdateBean(stringMap), new IResponseListener<FmNewUpdateBean>() {
                        @Override
                        public void onSuccess(FmNewUpdateBean data) {


                            if ("10000".equals(data.getCode())) {
                                // Appends the items and updates only pageNum, so page keeps the
                                // locally raised value; footers are removed after each completed
                                // load.
                                fmNewUpdateAdapter.addData(data.getData().getList());
                                pageNum = data.getData().getPagesum();
                                fmNewUpdateAdapter.loadMoreComplete();
                                fmNewUpdateAdapter.removeAllFooterView();
                            } else {
                                // Rolls page back so the same page is asked for on the next
                                // trigger.
                                page--;
                                fmNewUpdateAdapter.loadMoreFail();
                                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failMsg) {
                            // Network failure rolls page back the same way, without a message.
                            page--;
                            fmNewUpdateAdapter.loadMoreFail();

                        }
                    });
                }
            }
        }, recyclerview);
    }


}
