/*
 * Shows a pull-to-refresh list of community column entries, fetched page by page from the
 * follow-list endpoint with showtype 2. After the lazy base class creates the view, initUI wires
 * up the adapter, item clicks and the refresh header, then requests page 1. Each request builds a
 * JSON string, AES-encrypts it and sends it under encode_mcaesdata. The fields page and pagenum
 * are shared by the first-page request and the adapter's load-more listener. A first-page success
 * overwrites both with the server's values and, when more than one page exists, installs
 * load-more, which advances page one step per request and rolls it back on failure.
 */
package com.cn.rendavan.fragments.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuanLanAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ShequZhuanlanFaceFragment extends BaseLazyFragment {

    /**
     * Assigned by ShequZhuanlanFaceFragment_ViewBinding, which also sets it back to null on
     * unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Page currently shown: reset to 1 before a pull refresh, replaced by the server's page on
     * success, and stepped up or down by the load-more listener.
     */
    int page = 1;

    ShequZhuanLanAdapter shequZhuanLanAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before initUI so that initUI can use the recyclerview and xrefreshview
        // views from fragment_swipe_recyclerview.
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    private void initUI() {

        shequZhuanLanAdapter = new ShequZhuanLanAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(shequZhuanLanAdapter);

        // The adapter shows this view in place of rows when its data list is empty, for example
        // when the first page returns no entries.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequZhuanLanAdapter.setEmptyView(view);

        shequZhuanLanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter holds ListBean items, as set by setNewData and
                // addData; both id and contentid are forwarded to the detail screen.
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                intent.putExtra("id", listBean.getId());
                intent.putExtra("contentid", listBean.getContentid());
                startActivity(intent);
            }

        });


        // The first page is requested before the refresh header and listener are attached; that
        // setup does not wait for the response.
        getMyCommunityFollowList();

        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-to-load at the bottom is off, so paging goes through the adapter's load-more
        // listener installed by loadMore instead.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then resets page to 1 and reloads; stopRefresh is called from the
                // request callbacks, so the header stays pinned until the response or failure
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getMyCommunityFollowList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only ends a load-more gesture after 2000 ms; with pull-load disabled above,
                // paging does not run through here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }


        });

    }

    /**
     * Requests the page held in page, e.g. page 1 after a refresh, and replaces the adapter's
     * whole list with the result.
     */
    private void getMyCommunityFollowList() {
        Map<String, String> maps = new HashMap<>();
        //s使用AES 加密
        String srt = null;
        try {
            // If building the string throws, the exception is printed and srt stays null, and that
            // null is still passed to encrypt below.
            srt = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"showtype\":\"2\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(srt, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");

        // The encrypted string is the only request parameter.
        maps.put("encode_mcaesdata", encode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFollowList(maps), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean o) {
                // The null check covers a response that arrives after the binding has cleared the
                // view fields.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // The generic BaseSupBean is serialized back to JSON and parsed again so it can be
                // read as GetCommunityIndexListBean.
                String json = new Gson().toJson(o);
                GetCommunityIndexListBean getCommunityIndexListBean = new Gson().fromJson(json, GetCommunityIndexListBean.class);
                if (getCommunityIndexListBean.getCode().equals("10000")) {
                    // The server's values replace the local ones; for example, page 1 with pagenum
                    // 3 leaves page at 1 and installs load-more, which then fetches pages 2 and 3.
                    page = getCommunityIndexListBean.getData().getPage();
                    pagenum = getCommunityIndexListBean.getData().getPagenum();
                    shequZhuanLanAdapter.setNewData(getCommunityIndexListBean.getData().getList());
                    // With one page or fewer, no load-more listener is installed here and the list
                    // stays as this single page.
                    if (pagenum > 1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(), getCommunityIndexListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
            }
        }, true);
    }

    /**
     * Total page count reported by the server; 1 until the first success.
     */
    private int pagenum = 1;

    /**
     * Attaches the adapter's load-more listener to recyclerview, and calling it again sets a new
     * listener; its requests read and update the shared page and pagenum.
     */
    private void loadMore() {

        shequZhuanLanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, page 3 with pagenum 3 ends loading and removes the footers without
                // sending a request.
                if (page >= pagenum) {
                    shequZhuanLanAdapter.loadMoreEnd();
                    shequZhuanLanAdapter.removeAllFooterView();
                } else {
                    // Incremented before the payload is built so that it asks for the next page;
                    // both failure paths below decrement it so a retry asks for the same page
                    // again.
                    page++;
                    Map<String, String> maps = new HashMap<>();
                    //s使用AES 加密
                    String srt = null;
                    try {
                        srt = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                                ",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"showtype\":\"2\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode = AesEncryptionUtil.encrypt(srt, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    maps.put("encode_mcaesdata", encode);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFollowList(maps), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean bean) {
                            String json = new Gson().toJson(bean);
                            GetCommunityIndexListBean getCommunityIndexListBean = new Gson().fromJson(json, GetCommunityIndexListBean.class);
                            if (getCommunityIndexListBean.getCode().equals("10000")) {
                                pagenum = getCommunityIndexListBean.getData().getPagenum();
                                page = getCommunityIndexListBean.getData().getPage();
                                // Rows are appended to the existing list, not replaced.
                                shequZhuanLanAdapter.addData(getCommunityIndexListBean.getData().getList());
                                shequZhuanLanAdapter.loadMoreComplete();
                                shequZhuanLanAdapter.removeAllFooterView();
                            } else {
                                page--;
                                shequZhuanLanAdapter.loadMoreFail();
                                Toast.makeText(getActivity(), getCommunityIndexListBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            shequZhuanLanAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);

    }
}
