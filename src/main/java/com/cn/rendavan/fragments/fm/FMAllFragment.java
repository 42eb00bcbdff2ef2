/*
 * Shows a paged list for one id in a RecyclerView inside a pull-to-refresh XRefreshView, loaded
 * through RetrofitClient. Building the view sets up the list and header and requests page 1; a
 * pull-down waits two seconds, resets page to 1 and requests it again. Each request packs
 * signcode, app key, token, id, page and a page size of 10 into a JSON string, encrypts it and
 * sends it as one form field. The fields page and pageNum are shared by the first-page and
 * load-more callbacks and are overwritten from each successful response. When the server reports
 * more than one page, the adapter's load-more listener fetches later pages and appends them, and
 * tapping a row opens FmZhuanJiActivity with that row's album id.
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
import com.cn.rendavan.Bean.GetIndexRecommendAreaContentListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmAllAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：广播
 *
 */

public class FMAllFragment extends BaseLazyFragment {

    /**
     * The binding class fills recyclerview and xRefreshView and sets them back to null on unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    FmAllAdapter fmAllAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Shown as the adapter's empty view when the first page comes back with no items.
     */
    View erro_view;
    /**
     * Current page number, starting at 1; load-more raises it and every successful response
     * overwrites it.
     */
    int page = 1;
    /**
     * Total page count reported by the server; load-more stops once page reaches it.
     */
    private int pageNum = 1;
    /**
     * Sent as the "id" field of every request; set by the constructor or read from the arguments.
     */
    String id;

    /**
     * Leaves id null, so onCreateViewLazy reads it from the "id" argument instead.
     */
    public FMAllFragment(){

    }

    public FMAllFragment(String id) {
        this.id = id;
    }

    /**
     * The arguments are read only when the constructor did not set id, and initUI runs after
     * setContentView because it works on that layout's recyclerview and xRefreshView.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(null);
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    /**
     * Stores id both in the field and under "id" in the arguments; this class never reads the
     * "intent_boolean_lazyLoad" flag itself.
     */
    public static FMAllFragment newInstance(String id, boolean lazyLoad){
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        bundle.putString("id", id);
        FMAllFragment fragment = new FMAllFragment(id);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initUI() {
        erro_view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        fmAllAdapter = new FmAllAdapter(getActivity());
        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(getActivity());
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(myLinearLayoutManager);
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
        recyclerview.setAdapter(fmAllAdapter);

        recyclerview.smoothScrollToPosition(0);
        recyclerview.setNestedScrollingEnabled(false);

        CustomGifHeader mCustomHeader = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(mCustomHeader);
        // XRefreshView's own pull-up loading is switched off, so paging goes only through the
        // adapter listener set in loadMore.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay, page is reset to 1 and the list is reloaded; the request
                // callbacks end the refresh spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getIndexRecommendAreaContentList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled above, so this only logs and closes the footer after
                // two seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        Log.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        // The first load uses page's starting value of 1.
        getIndexRecommendAreaContentList();

        fmAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which setNewData and addData keep
                // in step with the rows shown.
                GetIndexRecommendAreaContentListBean.DataBean.ListBean bean= fmAllAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getAlbumid());
                PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);
            }
        });
    }

    //获取首次
    public void getIndexRecommendAreaContentList() {
        Map<String, String> map = new HashMap<>();

        Log.e("id>>>", String.valueOf(id));

        String json = null;
        try {
            // For example, id "7" and page 1 give ...,"id":"7","page":"1","pagesize":"10"}.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\",\"pagesize\":\"10\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        new AppsHttpRequest(getActivity());
        // The encrypted JSON is the only form field sent.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendAreaContentList(map), new IResponseListener<GetIndexRecommendAreaContentListBean>() {

            @Override
            public void onSuccess(GetIndexRecommendAreaContentListBean getIndexRecommendAreaContentListBean) {
                // The callback can arrive after unbind has set xRefreshView to null, so it is
                // checked first.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                final GetIndexRecommendAreaContentListBean bean = getIndexRecommendAreaContentListBean;
                // "10000" is the success code; any other code shows the server's msg instead.
                if ("10000".equals(bean.getCode())) {
                    // Taking page and pageNum from the response makes load-more continue from the
                    // page the server says it returned.
                    pageNum = bean.getData().getPagesum();
                    page = bean.getData().getPage();
                    // Both branches replace the list; an empty list also shows erro_view.
                    if (bean.getData().getList().size() > 0) {
                        fmAllAdapter.setNewData(bean.getData().getList());
                    } else {
                        fmAllAdapter.setNewData(bean.getData().getList());
                        fmAllAdapter.setEmptyView(erro_view);
                    }
                    fmAllAdapter.notifyDataSetChanged();
                    // The load-more listener is attached only when more than one page exists. For
                    // example, pagesum 3 with page 1 allows two more requests.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), okHttpException.getEmsg());
            }
        });
    }

    /**
     * Attaches the adapter's load-more listener to recyclerview; it is called after each
     * successful first-page load that reports more than one page.
     */
    private void loadMore() {
        fmAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once page has reached pageNum (for example page 3 of 3), the adapter is told
                // there is no more data and its footers are removed.
                if (page >= pageNum) {
                    fmAllAdapter.loadMoreEnd();
                    fmAllAdapter.removeAllFooterView();
                } else {
                    // page is raised before the JSON is built so the next page is requested; both
                    // failure paths lower it again so the next attempt retries the same page.
                    page = page + 1;
                    Map<String, String> map = new HashMap<>();
                    String json = null;
                    try {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\",\"pagesize\":\"10\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendAreaContentList(map), new IResponseListener<GetIndexRecommendAreaContentListBean>() {

                        @Override
                        public void onSuccess(GetIndexRecommendAreaContentListBean getIndexRecommendAreaContentListBean) {
                            GetIndexRecommendAreaContentListBean bean = getIndexRecommendAreaContentListBean;
                            // On success the rows are appended and page and pageNum are replaced
                            // from the response.
                            if (bean.getCode().equals("10000")) {
                                fmAllAdapter.addData(bean.getData().getList());
                                pageNum = bean.getData().getPagesum();
                                page = bean.getData().getPage();
                                fmAllAdapter.loadMoreComplete();
                            } else {
                                page = page - 1;
                                fmAllAdapter.loadMoreFail();
                                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            page = page - 1;
                            fmAllAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

}
