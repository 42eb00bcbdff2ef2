/*
 * Shows a refreshable, paged vertical list of items for one id, and opens FmZhuanJiActivity with
 * an item's album id when the item is tapped. Each request is a hand-built JSON string holding
 * signcode, app key, token, id, page and a page size of 10. The string is AES-encrypted into the
 * single form field "encode_mcaesdata" and sent through RetrofitClient. The first-page request
 * replaces the adapter's data and stores the server's page and page total. If there is more than
 * one page, it registers the adapter's load-more listener, which appends later pages. Both paths
 * share the page and pageNum fields.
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
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

public class FmNewAllFragment extends BaseLazyFragment {


    /**
     * Sent as "id" in every request; set by the constructor or, when still null, read from the
     * "id" argument.
     */
    String id;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Current page: reset to 1 on refresh, overwritten with the server's page on success, raised
     * by one before each load-more request and lowered again when that request fails.
     */
    FmAllAdapter fmAllAdapter;
    int page = 1;
    /**
     * Page total reported by the server; load-more stops once page reaches or passes it.
     */
    private int pageNum = 1;

    /**
     * Inflated once in initUI and attached as the adapter's empty view only when the first page
     * comes back with an empty list.
     */
    View erro_view;


    /**
     * The framework uses this constructor when it recreates the fragment; id is then null until
     * onCreateViewLazy reads it from the arguments.
     */
    public FmNewAllFragment() {

    }

    /**
     * Stores id directly; newInstance also puts it into the arguments so it survives recreation
     * through the no-arg constructor.
     */
    public FmNewAllFragment(String id) {

        this.id = id;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(null);
        // The layout is set before initUI, which dereferences the views bound to R.id.recyclerview
        // and R.id.xrefreshview.
        setContentView(R.layout.fragment_swipe_recyclerview);
        // The constructor value wins; the argument is consulted only when id is still null.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
        initUI();
    }


    /**
     * Stores the lazy-load flag under "intent_boolean_lazyLoad" and the id under "id", and also
     * passes the id to the constructor.
     */
    public static FmNewAllFragment newInstance(String id, boolean lazyload) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyload);
        bundle.putString("id", id);
        FmNewAllFragment fragment = new FmNewAllFragment(id);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The adapter is attached before the first request is issued, so the response callback can
     * fill it.
     */
    private void initUI() {

        erro_view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);

        fmAllAdapter = new FmAllAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
        recyclerview.setAdapter(fmAllAdapter);
        recyclerview.smoothScrollToPosition(0);
        recyclerview.setNestedScrollingEnabled(false);
        //  滑动布局
        CustomGifHeader header = new CustomGifHeader(getActivity());
        // Pull-down refresh is on, but XRefreshView's own pull-up loading is off; paging instead
        // comes from the adapter listener registered in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay, restarts from page 1 and reloads; the header is stopped
                // in the request callbacks through stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getIndexRecommendAreaContentListNew();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only logs and stops the loading state; with pull loading disabled this fetches
                // no data.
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
        getIndexRecommendAreaContentListNew();

        fmAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's current data list, which includes pages
                // appended by loadMore.
                GetIndexRecommendAreaContentListBean.DataBean.ListBean itemBean = fmAllAdapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", itemBean.getAlbumid());
                PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);

            }
        });


    }

    /**
     * Example: the server answers page 1 with pagesum 3, so page=1 and pageNum=3, the list is
     * replaced and loadMore registers the listener; the next scroll to the end then asks for page
     * 2.
     */
    public void getIndexRecommendAreaContentListNew() {
        Map<String, String> stringMap = new HashMap<>();
        String mcaesdata = null;
        Log.e("id>>>", id);

        try {
            // If building this throws, the stack trace is printed and mcaesdata stays null, and it
            // is still handed to encrypt.
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\",\"pagesize\":\"10\"}";
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The whole JSON payload is encrypted with the key and IV strings and travels as the one
        // form field.
        stringMap.put("encode_mcaesdata", com.cn.rendavan.tools.AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendAreaContentListNew(stringMap), new IResponseListener<GetIndexRecommendAreaContentListBean>() {
            @Override
            public void onSuccess(GetIndexRecommendAreaContentListBean data) {
                // Runs on both success and failure to end the pull-down animation; the field may
                // already be null after unbind.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Only code "10000" takes this branch; any other code shows the server's message
                // instead.
                if ("10000".equals(data.getCode())) {
                    // Paging state comes from the server's reply rather than from the local
                    // counter.
                    pageNum = data.getData().getPagesum();
                    page = data.getData().getPage();
                    if (data.getData().getList().size() > 0) {
                        fmAllAdapter.setNewData(data.getData().getList());
                    } else {
                        // Both branches replace the data; the empty branch also attaches
                        // erro_view.
                        fmAllAdapter.setNewData(data.getData().getList());
                        fmAllAdapter.setEmptyView(erro_view);
                    }


                    fmAllAdapter.notifyDataSetChanged();

                    // With a single page no load-more listener is registered here.
                    if (pageNum > 1) {

                        loadMore();


                    }
                } else {
                    ToastUtil.show(getActivity(), data.getMsg());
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

    /**
     * Registers a listener on the adapter for recyclerview; the adapter calls onLoadMoreRequested
     * when the list is scrolled to its end, and each call either ends paging or fetches page + 1.
     */
    private void loadMore() {
        fmAllAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {

                        // Example: page 3 and pageNum 3 means no further pages, so loading is
                        // marked ended and footers are removed.
                        if (page >= pageNum) {
                            fmAllAdapter.loadMoreEnd();
                            fmAllAdapter.removeAllFooterView();
                        } else {
                            // Raised before the request so the payload asks for the next page.
                            page++;
                            Map<String, String> stringMap = new HashMap<>();
                            String mcaesdata = null;
                            try {
                                mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\",\"pagesize\":\"10\"}";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF"));
                            RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendAreaContentListNew(stringMap), new IResponseListener<GetIndexRecommendAreaContentListBean>() {
                                @Override
                                public void onSuccess(GetIndexRecommendAreaContentListBean data) {
                                    if (data.getCode().equals("10000")) {
                                        // Appends rather than replaces, refreshes page and pageNum
                                        // from the reply, and loadMoreComplete lets the next
                                        // scroll trigger again.
                                        fmAllAdapter.addData(data.getData().getList());
                                        pageNum = data.getData().getPagesum();
                                        page = data.getData().getPage();
                                        fmAllAdapter.loadMoreComplete();
                                    } else {
                                        // Rolls page back so the next trigger asks for the same
                                        // page again.
                                        page--;
                                        fmAllAdapter.loadMoreFail();
                                        Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException failMsg) {
                                    // Network failure gets the same rollback, without a message.
                                    page--;
                                    fmAllAdapter.loadMoreFail();
                                }
                            });
                        }


                    }
                }, recyclerview
        );
    }

}
