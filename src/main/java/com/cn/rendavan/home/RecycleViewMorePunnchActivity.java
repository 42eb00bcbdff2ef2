/*
 * Shows a vertical, pull-to-refresh list of punch items for the list id passed in the launching
 * Intent, with the title taken from the server response. initvieew sets up the adapter, the item
 * click handler and the refresh header, then starts the first fetch. getMoreClassVipSubjectContent
 * builds a JSON request, AES-encrypts it and posts it through RetrofitClient, and
 * selectclasstitlecontent replaces the list and stores the server's page and page count. Those two
 * fields are shared with the listener installed by loadMore, which requests one further page at a
 * time and appends the results.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.recycleviewAdapter.RecyclerViewPunchClassAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

public class RecycleViewMorePunnchActivity extends BaseActivity {
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RecyclerViewPunchClassAdapter recyclerViewPunchClassAdapter;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1, load more
     * increments it, and both load-more failure paths decrement it again.
     */
    private int page = 1;
    /**
     * Total page count from the server's pagesum; load more is installed only when this exceeds 1,
     * and it ends once page reaches it.
     */
    private int pageNum = 1;
    /**
     * List id read once from the Intent's "id" extra and reused by every request; it is null if
     * the extra is absent.
     */
    String recommendlistid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        initvieew();
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound recyclerView and xRefreshView;
     * the first network fetch is started here, before the refresh listener is attached.
     */
    private void initvieew() {
        recommendlistid = getIntent().getStringExtra("id");
        layoutManager = new LinearLayoutManager(RecycleViewMorePunnchActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewPunchClassAdapter = new RecyclerViewPunchClassAdapter(RecycleViewMorePunnchActivity.this);
        recyclerView.setAdapter(recyclerViewPunchClassAdapter);
        recyclerViewPunchClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean; its URL becomes the "url" extra for the web view, while a
                // logged-out user is sent to phone login instead.
                IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(RecycleViewMorePunnchActivity.this)) {
                    //跳转
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listBean.getUrl());
                    PassagewayHandler.jumpActivity(RecycleViewMorePunnchActivity.this, PunchWebViewActivity.class, bundle);
                } else {
                    //未登录,先登陆
                    PassagewayHandler.jumpActivity(RecycleViewMorePunnchActivity.this, PhoneLoginActivity.class, 12002);
                }
            }
        });
        //网络请求
        getMoreClassVipSubjectContent(recommendlistid);
        //刷新
        final CustomGifHeader customGifHeader = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading in XRefreshView is off, so paging comes from the adapter listener set in
        // loadMore; the onLoadMore below only stops its indicator after 2000 ms.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload runs 2000 ms later; page is set back to 1 first, so the refresh
                // fetches the first page and replaces the list instead of continuing from a later
                // page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getMoreClassVipSubjectContent(recommendlistid);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                //加载更多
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
     * The parameter is used as the list id. Both outcomes stop the refresh animation, so a failed
     * request never leaves the header spinning, but a failure leaves the current list unchanged.
     */
    private void getMoreClassVipSubjectContent(String name) {
        String id;
        id = name;
        String pagesize = "10";
        // For example, page 1 gives "1", which is sent with a fixed page size of "10".
        String pageNow = page + "";
        String jsonObject = null;
        Map<String, String> params = new HashMap<>();
        try {
            // With id "42" and page 1, the tail of the string is
            // "id":"42","pagesize":"10","page":"1"}; signcode, app key and token come first.
            jsonObject = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(RecycleViewMorePunnchActivity.this)
                    + "\",\"token\":\"" + User.getToken(RecycleViewMorePunnchActivity.this)
                    + "\",\"id\":\"" + id
                    + "\",\"pagesize\":\"" + pagesize
                    + "\",\"page\":\"" + pageNow + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is AES-encrypted with the fixed key and IV strings, and the result is
        // sent as the single form field encode_mcaesdata.
        String mcaesdata = AesEncryptionUtil.encrypt(jsonObject, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().getMoreClassVipSubjectContent(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean indexRecommendContentListSkipBean) {
                xRefreshView.stopRefresh();
                selectclasstitlecontent(indexRecommendContentListSkipBean);
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
            }
        });
    }

    /**
     * Title, page and pageNum are read from getData() before the code is checked, so the response
     * must carry data even when it reports an error code.
     */
    private void selectclasstitlecontent(IndexRecommendContentListSkipBean indexRecommendContentListSkipBean) {
        titleTitleText.setText(indexRecommendContentListSkipBean.getData().getTitle());
        page = indexRecommendContentListSkipBean.getData().getPage();
        pageNum = indexRecommendContentListSkipBean.getData().getPagesum();
        // "10000" is the only code treated as success; setNewData replaces the adapter's items
        // rather than appending, so a refresh discards pages loaded earlier.
        if ("10000".equals(indexRecommendContentListSkipBean.getCode())) {
            recyclerViewPunchClassAdapter.setNewData(indexRecommendContentListSkipBean.getData().getList());
            // A listener is installed only when there is more than one page: pagesum 3 installs
            // it, while pagesum 1 does not.
            if (pageNum > 1) {
                loadMore();
            }
        } else {
            Toast.makeText(RecycleViewMorePunnchActivity.this, indexRecommendContentListSkipBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called again after each successful first-page fetch with more than one page, so the listener
     * is registered again each time.
     */
    private void loadMore() {
        //加载更多
        recyclerViewPunchClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 3 and pageNum 3, loading ends and the footer is removed; with page 1
                // and pageNum 3, page 2 is requested.
                if (page >= pageNum) {
                    //数据全部加载完毕
                    recyclerViewPunchClassAdapter.loadMoreEnd();
                    recyclerViewPunchClassAdapter.removeAllFooterView();
                } else {
                    // Incremented before the request so the JSON asks for the next page; failures
                    // undo this, so a retry requests the same page again.
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String jsonObject = null;
                    try {
                        // Same payload as the first request, with pagesize fixed at "10" and the
                        // incremented page.
                        jsonObject = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                                + "\",\"key\":\"" + User.getAppKey(RecycleViewMorePunnchActivity.this)
                                + "\",\"token\":\"" + User.getToken(RecycleViewMorePunnchActivity.this)
                                + "\",\"id\":\"" + recommendlistid
                                + "\",\"pagesize\":\"10\",\"page\":\"" + page + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String mcaesdata = AesEncryptionUtil.encrypt(jsonObject, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", mcaesdata);
                    RetrofitClient.request(RecycleViewMorePunnchActivity.this, RetrofitClient.createApi().getMoreClassVipSubjectContent(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(IndexRecommendContentListSkipBean indexRecommendContentListSkipBean) {
                            if(indexRecommendContentListSkipBean.getCode().equals("10000")) {
                                recyclerViewPunchClassAdapter.addData(indexRecommendContentListSkipBean.getData().getList());
                                // The server's pagesum and page overwrite the local values, so the
                                // next request continues from the page the server reports.
                                pageNum = indexRecommendContentListSkipBean.getData().getPagesum();
                                page = indexRecommendContentListSkipBean.getData().getPage();
                                // Marks this load as finished so the adapter can request another
                                // page when the end of the list is reached again.
                                recyclerViewPunchClassAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewMorePunnchActivity.this, indexRecommendContentListSkipBean.getMsg(), Toast.LENGTH_SHORT).show();
                                page--;
                                // Shows the adapter's load-failed state after the server message
                                // is toasted.
                                recyclerViewPunchClassAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            recyclerViewPunchClassAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerView);
    }

    /**
     * Back icon click, bound through the generated view binding; the screen is closed by
     * BaseActivity's isFinish.
     */
    @OnClick({R.id.title_backIcon})
    public void onViewClicked() {
        isFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 triggers a reload, using the current page value; other request
        // codes are ignored.
        if (200 == requestCode) {
            getMoreClassVipSubjectContent(recommendlistid);
        }
    }
}
