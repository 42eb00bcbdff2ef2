/*
 * Shows a paged list of community items fetched from the server, with pull-to-refresh and loading
 * of further pages when the user scrolls to the end. Tapping an item opens a dynamic or article
 * detail screen. initUI sets up the list, click handling and refresh header, then requests the
 * first page through getCommunityMessageNoticeList. That request replaces the list and, when the
 * server reports more than one page, calls loadMore to register the adapter's load-more listener.
 * Both paths share page, the last page requested, and pageNum, the total page count from the
 * server.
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
import com.cn.rendavan.Bean.GetCommunityMessageNoticeListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequIssueAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

public class ShequIssueFragment extends BaseLazyFragment {
    /**
     * One adapter instance serves the first load, every refresh and every appended page.
     */
    ShequIssueAdapter shequIssueAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    //网络属性设置
    int page = 1;
    /**
     * pageNum holds the total page count from the latest successful response; load-more ends once
     * page reaches it.
     */
    int pageNum;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before initUI because initUI uses the recyclerview and xRefreshView
        // fields straight away.
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    private void initUI() {
        shequIssueAdapter = new ShequIssueAdapter(getActivity());
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);//使RecyclerView保持固定的大小，这样会提高RecyclerView的性能
        recyclerview.setAdapter(shequIssueAdapter);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.white_smoke));
        recyclerview.addItemDecoration(recycleViewDivider);
        //emptyview
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);//添加EmptyView
        // The empty view appears whenever the adapter holds no items, for example when the first
        // page comes back with an empty list.
        shequIssueAdapter.setEmptyView(view);
        getCommunityMessageNoticeList();
        shequIssueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityMessageNoticeListBean.DataBean.ListBean Bean = (GetCommunityMessageNoticeListBean.DataBean.ListBean) adapter.getItem(position);
                // Only a dynamicstype of exactly "1" opens the dynamic detail; any other value,
                // including null, opens the article detail. Both screens receive the item's
                // contentid under the "id" extra.
                if ("1".equals(Bean.getDynamicstype())) {
                    Intent intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                    intent.putExtra("id", Bean.getContentid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                    intent.putExtra("id", Bean.getContentid());
                    startActivity(intent);
                }
            }

        });
        CustomGifHeader mHeadView = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);//下拉刷新
        xRefreshView.setCustomHeaderView(mHeadView);
        // Auto load and pull-up loading are both off here, so further pages come only from the
        // adapter listener set up in loadMore.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);//不支持上拉加载，上拉加载通过adapter设置
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2-second delay, page is reset to 1 so the reload replaces the list with
                // the first page; the header is stopped later, in the request callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                      page=1;
                        getCommunityMessageNoticeList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // No data is fetched here; the indicator is just stopped after 2 seconds.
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
     * The request is built as a JSON string holding the sign code, app key, token, type 2 and the
     * current page. It is AES-encrypted and sent as a single form field, encode_mcaesdata.
     */
    private void getCommunityMessageNoticeList() {
        Map<String, String> maps = new HashMap<>();
        String strencode = null;
        try {
            strencode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"type\":\"2\",\"page\":\"" + page + "\",\"pagesize \":\"10" + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        maps.put("encode_mcaesdata",
                AesEncryptionUtil.encrypt(strencode, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityMessageNoticeList(maps), new IResponseListener<GetCommunityMessageNoticeListBean>() {
            @Override
            public void onSuccess(GetCommunityMessageNoticeListBean listBean) {
                // xRefreshView is null once the binding has been unbound, so a reply that arrives
                // after the view is gone skips this call.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // The list changes only when the response code matches this value; for any other
                // code the server's message is shown as a toast. The refresh header stops in both
                // cases.
                if ("10000".equals(listBean.getCode())) {
                    shequIssueAdapter.setNewData(listBean.getData().getList());
                    pageNum = listBean.getData().getPagenum();
                    // page is taken from the response, so later load-more steps count on from the
                    // page the server says it returned.
                    page=listBean.getData().getPage();
                    // With a single page no load-more listener is registered. Each successful
                    // fetch with more than one page registers it again.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    ToastUtil.show(getActivity(),listBean.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failed request only stops the header; the items already shown stay in the
                // list.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
            }
        },true);
    }

    //加载更多接口
    private void loadMore() {
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end. Worked
        // example: with pageNum 3 and page 1, the first trigger fetches page 2, the second fetches
        // page 3, and the third sees 3 >= 3 and ends loading.
        shequIssueAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequIssueAdapter.loadMoreEnd();
                    shequIssueAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the request, so it names the page being fetched.
                    // onFail takes it back.
                    page++;
                    Map<String, String> maps = new HashMap<>();
                    String strencode = null;
                    try {
                        strencode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                                + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"type\":\"2\",\"page\":\"" + page + "\",\"pagesize \":\"10" + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    maps.put("encode_mcaesdata",
                            AesEncryptionUtil.encrypt(strencode, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityMessageNoticeList(maps), new IResponseListener<GetCommunityMessageNoticeListBean>() {
                        @Override
                        public void onSuccess(GetCommunityMessageNoticeListBean bean) {
                            if (bean.getCode().equals("10000")) {
                                // New items are appended rather than replacing the list. pageNum
                                // is refreshed in case the total changed, and page is already
                                // correct from the increment above.
                                shequIssueAdapter.addData(bean.getData().getList());
                                pageNum = bean.getData().getPagenum();
                                shequIssueAdapter.loadMoreComplete();
                                shequIssueAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Undoing the increment means the next attempt asks for the same page
                            // again. loadMoreFail marks the load as failed in the adapter.
                            page--;
                            shequIssueAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }


}
