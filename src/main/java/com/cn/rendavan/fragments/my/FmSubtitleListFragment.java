/*
 * Shows a paged ranking list for one asksubtitles_id in a pull-to-refresh RecyclerView backed by
 * UserSelectAdapter. The id is kept both in a field and in the fragment arguments, and
 * onCreateViewLazy reads it back before the first request.
 * getAlbumIndexRecommendAsksubtitlesBillboard sends AES-encrypted JSON holding the sign code, app
 * key, token, page and id, then replaces the adapter rows. When the server reports more than one
 * page, loadMore installs a scroll listener that appends later pages using the shared page and
 * pageNum counters.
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

//所有用户推荐榜
public class FmSubtitleListFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    int page = 1;
    private int pageNum = 1;
    UserSelectAdapter userSelectAdapter;
    View noData;
    /**
     * Request id sent as "id" in every list request; restored from the arguments in
     * onCreateViewLazy.
     */
    String asksubtitles_id;

    public FmSubtitleListFragment() {

    }

    /**
     * Stores the id both in the field and in a new arguments bundle, so it survives when the
     * system recreates the fragment through the no-argument constructor.
     */
    public FmSubtitleListFragment(String id) {
        this.asksubtitles_id=id;
        Bundle args = new Bundle();
        args.putString("asksubtitles_id", id);
        setArguments(args);
    }

    /**
     * The arguments set by the constructor are replaced by a bundle that repeats the id and adds
     * the flag under intent_boolean_lazyLoad, so both values travel with the fragment.
     */
    public static FmSubtitleListFragment newInstance(String asksubtitles_id, boolean param1) {
        FmSubtitleListFragment fragment = new FmSubtitleListFragment(asksubtitles_id);
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", param1);
        args.putString("asksubtitles_id", asksubtitles_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field value when the argument is missing, so a fragment
            // built through the id constructor keeps its id.
            asksubtitles_id = getArguments().getString("asksubtitles_id", asksubtitles_id);
        }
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
        // 下拉刷新
        CustomGifHeader mCustomHeaderView = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(mCustomHeaderView);
        //加载更多
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        // Pull-down waits 2000 ms, resets page to 1 and reloads. Pull-up loading is disabled on
        // the view, so onLoadMore only logs and stops after the same delay.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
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
     * Loads the page held in page for asksubtitles_id and replaces the adapter rows with it; only
     * code 10000 changes the list or counters.
     */
    private void getAlbumIndexRecommendAsksubtitlesBillboard() {
        String encodeStr = null;
        Map<String, String> paramsMap = new HashMap<>();
        try {
            String userName = User.getAppKey(getActivity());
            String Token = User.getToken(getActivity());
            encodeStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + userName + "\",\"token\":\"" + Token + "\",\"page\":\"" + page + "\",\"id\":\"" + asksubtitles_id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(encodeStr, "YOUR_AES_KEY", "0123456789ABCDEF");
        paramsMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexRecommendAsksubtitlesBillboard(paramsMap), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesBillboardBean>() {
            @Override
            public void onSuccess(GetAlbumIndexRecommendAsksubtitlesBillboardBean billboardAlbumIndexUserBean) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if ("10000".equals(billboardAlbumIndexUserBean.getCode())) {
                    pageNum = billboardAlbumIndexUserBean.getData().getPagesum();
                     page = billboardAlbumIndexUserBean.getData().getPage();
                     // On every successful load the adapter receives the response's activity_kefu
                     // value, even when the list is empty.
                     userSelectAdapter.setKefu(billboardAlbumIndexUserBean.getData().getActivity_kefu());
                    if (billboardAlbumIndexUserBean.getData().getList().size() > 0) {
                        userSelectAdapter.setNewData(billboardAlbumIndexUserBean.getData().getList());
                    } else {
                        // An empty result clears old rows and then attaches noData as the empty
                        // view; this is the only place the empty view is set.
                        userSelectAdapter.setNewData(billboardAlbumIndexUserBean.getData().getList());
                        userSelectAdapter.setEmptyView(noData);
                    }
                    // With more than one page, the adapter's load-more listener is registered
                    // again on each such reload.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), billboardAlbumIndexUserBean.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    //加载更多
    private void loadMore() {
        // When page has reached pageNum, loading ends and footers are removed. Otherwise page is
        // raised and the next page is requested, and on success the response's page and pagesum
        // replace the local counters and the rows are appended.
        userSelectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    userSelectAdapter.loadMoreEnd();
                    userSelectAdapter.removeAllFooterView();
                } else {
                    page++;
                    LogUtil.e("page:", "" + page);
                    String encodeStr = null;
                    Map<String, String> paramsMap = new HashMap<>();
                    try {
                        String userName = User.getAppKey(getActivity());
                        String Token = User.getToken(getActivity());
                        encodeStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + userName + "\",\"token\":\"" + Token + "\",\"page\":\"" + page + "\",\"id\":\"" + asksubtitles_id + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(encodeStr, "YOUR_AES_KEY", "0123456789ABCDEF");
                    paramsMap.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexRecommendAsksubtitlesBillboard(paramsMap), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesBillboardBean>() {
                        @Override
                        public void onSuccess(GetAlbumIndexRecommendAsksubtitlesBillboardBean responseBean) {
                            if (responseBean.getCode().equals("10000")) {
                                pageNum = responseBean.getData().getPagesum();
                                page = responseBean.getData().getPage();
                                userSelectAdapter.addData(responseBean.getData().getList());
                                userSelectAdapter.loadMoreComplete();
                            } else {
                                // A code other than 10000, or a network failure, lowers page back
                                // so the next trigger asks for the same page, and loadMoreFail
                                // marks the load as failed.
                                page--;
                                userSelectAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            userSelectAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

}
