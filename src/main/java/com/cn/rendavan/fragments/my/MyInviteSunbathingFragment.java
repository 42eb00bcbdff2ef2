/*
 * Shows a paged list of invitation prize records and fetches further pages as the user scrolls.
 * After the lazy view is created, the fragment registers with EventBus, wires up the adapter and
 * loads the first page. The shared fields page and pageNum track the last loaded page and the
 * server's page count. A reply with more than one page installs a load-more listener that requests
 * page + 1 and rolls page back on failure. A posted "onrefreshTaskList" string resets page to 1
 * and reloads.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.InvitaSunbathingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MyInviteSunbathingAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInviteSunbathingFragment extends BaseLazyFragment {
    private String id;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MyInviteSunbathingAdapter adapter;
    private List<InvitaSunbathingBean.DataBean.ListBean> tasklist = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private CustomGifHeader header;
    /**
     * Last page loaded or being loaded, starting at 1. It is sent as a string in each request and
     * overwritten by the page number the server returns.
     */
    private int page = 1;
    /**
     * Total page count from the server's pagesum. Load-more stops once page reaches it.
     */
    private int pageNum = 1;

    public MyInviteSunbathingFragment(String id) {
    }

    public MyInviteSunbathingFragment() {
    }

    /**
     * Stores the lazy-load flag in the arguments Bundle under "intent_boolean_lazyLoad".
     */
    public static MyInviteSunbathingFragment newInstance(String id, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        MyInviteSunbathingFragment fragment = new MyInviteSunbathingFragment(id);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnfinish(String str) {
        if ("onrefreshTaskList".equals(str)) {
            // Resetting to 1 first makes the reload fetch the first page instead of the last one
            // scrolled to.
            page = 1;
            getInvitationlist();
        }
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_word_book);
        // EventBus throws on a second registration of the same subscriber, so a recreated view
        // skips it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void showUi() {

        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        adapter = new MyInviteSunbathingAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {



            }
        });
        getInvitationlist();

    }

    private void setRefresh() {
        header = new CustomGifHeader(getContext());


    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();

    }


    /**
     * Requests the current page, with signcode, key, token and page serialized by Gson and
     * encrypted as "encode_mcaesdata". A serialization exception is only printed, leaving json
     * null.
     */
    private void getInvitationlist() {
        Map<String, String> params = new HashMap<String, String>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String json = null;
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(getActivity());
            baseRequestBean.token = User.getToken(getActivity());
            baseRequestBean.page = page + "" ;
            json = new Gson().toJson(baseRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getInvitationToRegisterPrizeList(params), new IResponseListener<InvitaSunbathingBean>() {
            @Override
            public void onSuccess(InvitaSunbathingBean responseObj) {
                if (responseObj.getCode().equals("10000")) {
                    if (responseObj.getData() != null) {
                        setDataView(responseObj.getData().getList());
                        // The server's page and pagesum replace the local counters. For a reply
                        // with page 1 and pagesum 3, page is 1 and pageNum is 3, so loadMore is
                        // installed. With pagesum 1 it is not, and the list stays a single page.
                        page = responseObj.getData().getPage();
                        pageNum = responseObj.getData().getPagesum();
                        if (pageNum>1) {
                            loadMore();
                        }
                    }
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });
    }
    /**
     * Installs the listener the adapter calls when the user scrolls to the bottom of recyclerview.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the last page is loaded, it marks loading as finished and removes footers
                // instead of sending another request. With page 3 and pageNum 3 this branch ends
                // paging.
                if (page >= pageNum) {
                    adapter.loadMoreEnd();
                    adapter.removeAllFooterView();
                } else {
                    // Advances page before the request, so the body asks for the next page. With
                    // pageNum 3 the scrolls request page 2 and then page 3.
                    page++;
                    Map<String,String> params=new HashMap<String,String>();
                    String json=null;

                    BaseRequestBean baseRequestBean=new BaseRequestBean();
                    try {
                        baseRequestBean.signcode=RendaVanApplication.mSignCode.signcode();
                        baseRequestBean.key= User.getAppKey(getActivity());
                        baseRequestBean.token=User.getToken(getActivity());
                        baseRequestBean.page=page+"";
                        json=new Gson().toJson(baseRequestBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_PLACEHOLDER","0123456789ABCDEF"));

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getInvitationToRegisterPrizeList(params), new IResponseListener<InvitaSunbathingBean>() {
                        @Override
                        public void onSuccess(InvitaSunbathingBean responseObj) {
                            if (responseObj.getCode().equals("10000") && responseObj.getData() != null) {

                                // Appends the new page to the adapter and takes page and pagesum
                                // from the reply, so the next scroll continues from the server's
                                // numbering.
                                adapter.addData(responseObj.getData().getList());
                                pageNum=responseObj.getData().getPagesum();
                                page=responseObj.getData().getPage();
                                adapter.loadMoreComplete();
                            } else {
                                // Rolls back the increment so a retry asks for the same page
                                // again. If a request for page 2 fails, page returns to 1 and the
                                // next scroll sends 2 again.
                                page--;
                                adapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }
    /**
     * A non-empty list replaces tasklist and the adapter data. A null or empty one clears both and
     * installs the empty_no_task layout as the adapter's empty view.
     */
    private void setDataView(List<InvitaSunbathingBean.DataBean.ListBean> data) {
        if (data != null && data.size() > 0) {
            tasklist.clear();
            tasklist.addAll(data);
            adapter.setNewData(data);
        } else {
            tasklist.clear();
            adapter.setNewData(new ArrayList<InvitaSunbathingBean.DataBean.ListBean>());
            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_no_task, null));
        }

    }


}
