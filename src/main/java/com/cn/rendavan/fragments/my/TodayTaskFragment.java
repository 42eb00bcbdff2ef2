/*
 * Shows a list of today's tasks, loaded one page at a time from the server, with pull-to-refresh
 * and paging. `onCreateViewLazy` sets the layout, then `inUI` wires the list, its item clicks and
 * the refresh header, and loads page 1 through `getPunchClassTodayTask`. Each request sends the
 * current `page` as encrypted JSON in one form field. The first-page response replaces the list
 * and records the total page count in `pageNum`. If there is more than one page, `loadMore`
 * registers the adapter's load-more listener, which appends further pages. The `page` and
 * `pageNum` fields are shared by both the refresh path and the paging path.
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
import com.cn.rendavan.Bean.GetPunchClassTodayTaskBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.TodayTaskAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class TodayTaskFragment extends BaseLazyFragment {
    /**
     * Empty-state view, inflated without a parent and attached to the adapter only when a
     * first-page response has an empty list.
     */
    View noData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    TodayTaskAdapter todayTaskAdapter;
    /**
     * Page number sent with each request: reset to 1 on refresh, raised before each load-more
     * request, and lowered again if that request fails.
     */
    int page = 1;
    /**
     * Total page count from the last first-page response; load-more stops once `page` reaches it.
     */
    int pageNum = 1;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // `inUI` uses the bound `recyclerview` and `xRefreshView`, so it runs after the layout is
        // set.
        setContentView(R.layout.fragment_swipe_recyclerview_black);
        inUI();
    }
    private void inUI(){
        noData= LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        todayTaskAdapter = new TodayTaskAdapter(getActivity());
        recyclerview.setAdapter(todayTaskAdapter);
        todayTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A logged-in user opens the task's link in a web view titled with the task title;
                // anyone else is sent to phone login.
                GetPunchClassTodayTaskBean.DataBean.ListBean todayTaskListBean= (GetPunchClassTodayTaskBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title",todayTaskListBean.getTitle());
                    bundle.putString("url",todayTaskListBean.getLink());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class,bundle);
                }else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
        recyclerview.setNestedScrollingEnabled(false);
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        //设置刷新是否横向偏移
        xRefreshView.setMoveForHorizontal(true);
        //禁止上拉加载
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then resets `page` to 1 and reloads the first page; the refresh
                // header is closed later, in the response callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        getPunchClassTodayTask();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading on `XRefreshView` is disabled above, so this only logs and
                // closes the footer; real paging runs through the adapter listener set in
                // `loadMore`.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:","run");
                        // The delayed runnable can fire after the view binding has cleared this
                        // field, hence the null check.
                        if (null != xRefreshView) {
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 2000);
            }
        });
        // Initial load, with `page` still at 1.
        getPunchClassTodayTask();
    }

    /**
     * Builds JSON from signcode, key, token and `page`, encrypts it, and posts it as the single
     * field `encode_mcaesdata`. The result replaces the whole adapter list, so it serves both
     * first load and refresh.
     */
    private void getPunchClassTodayTask(){
        Map<String, String> mapModel = new HashMap<>();
        String encode_mcaesdata = null;
        try {
            encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF");
        mapModel.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getPunchClassTodayTask(mapModel), new IResponseListener<GetPunchClassTodayTaskBean>() {
            @Override
            public void onSuccess(GetPunchClassTodayTaskBean bean) {
                // The refresh header is stopped on both success and failure so it never stays
                // open.
                if (null != xRefreshView) {
                    xRefreshView.stopRefresh();
                }
                // Only code "10000" counts as success; any other code shows the server message and
                // leaves the list as it was.
                if ("10000".equals(bean.getCode())) {
                    pageNum=bean.getData().getPagenum();
                    // Both branches replace the data; an empty list also shows the `noData` view.
                    if (bean.getData().getList().size()>0){
                        todayTaskAdapter.setNewData(bean.getData().getList());
                    }else {
                        todayTaskAdapter.setNewData(bean.getData().getList());
                        todayTaskAdapter.setEmptyView(noData);
                    }
                    // Paging is set up only when there are several pages, e.g. `pagenum` 3
                    // registers load-more, while `pagenum` 1 does not.
                    if (pageNum>1){
                        loadMore();
                    }
                }else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                if (null != xRefreshView) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        },true);
    }
    /**
     * Registers the adapter's load-more listener on `recyclerview`. Each scroll to the bottom
     * requests page + 1 and appends it. For example, with `pageNum` 3 after a refresh: page 1
     * becomes 2 and is requested, then 3, then the next trigger finds 3 >= 3 and ends loading.
     */
    private void loadMore() {
        todayTaskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    // Marks the list as fully loaded and drops footer views so no further requests
                    // start.
                    todayTaskAdapter.loadMoreEnd();
                    todayTaskAdapter.removeAllFooterView();
                } else {
                    // Raised before the request so the JSON body carries the next page.
                    page++;
                    LogUtil.e("page:", page + "");
                    Map<String, String> mapModel = new HashMap<>();
                    String encode_mcaesdata =null;
                    try {
                        encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(getActivity()) + "\",\"token\":\""
                                + User.getToken(getActivity()) + "\",\"page\":\""
                                + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    encode_mcaesdata = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF");
                    mapModel.put("encode_mcaesdata", encode_mcaesdata);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getPunchClassTodayTask(mapModel), new IResponseListener<GetPunchClassTodayTaskBean>() {
                        @Override
                        public void onSuccess(GetPunchClassTodayTaskBean bean) {
                            if (bean.getCode().equals("10000")) {
                                // Takes the page number echoed by the server so the local counter
                                // follows what was actually returned.
                                page=bean.getData().getPage();
                                todayTaskAdapter.addData(bean.getData().getList());
                                todayTaskAdapter.loadMoreComplete();
                            } else {
                                // Undoes the increment so a retry asks for the same page again.
                                page--;
                                todayTaskAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Same rollback as for a non-success code, so a failed page is
                            // requested again on retry.
                            page--;
                            todayTaskAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }
}
