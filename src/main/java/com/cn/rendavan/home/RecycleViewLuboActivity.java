/*
 * Shows a two-column grid of course items for one recommendation list, whose id arrives as the
 * "id" intent extra, and opens a video screen with the tapped item's name, content id and image.
 * Each request concatenates a JSON string with sign code, app key, token, list id, page size 10
 * and page number, encrypts it with AesEncryptionUtil and sends it as encode_mcaesdata through
 * RetrofitClient. The first page, each pull-to-refresh and a result for request code 200 replace
 * the adapter data and set the title; later pages come from the adapter's load-more listener,
 * which appends. page and pageNum are shared by both paths and take the server's values after
 * successful replies.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.widget.MyGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class RecycleViewLuboActivity extends BaseActivity {
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    HomeluboMoneyClassAdapter HomeluboMoneyClassAdapter;
    /**
     * page is the page last requested or reported by the server and starts at 1; pageNum is the
     * reported page count and is also 1 until a reply arrives. Load more stops once page reaches
     * pageNum.
     */
    private int page = 1, pageNum = 1;
    /**
     * Read once in initvieew and reused by every request, including refreshes and load-more pages.
     */
    String recommendlistid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        // Binding has to come before initvieew, which uses the bound recyclerView, xRefreshView
        // and title text.
        ButterKnife.bind(this);
        initvieew();
    }

    private void initvieew() {
        recommendlistid = this.getIntent().getStringExtra("id");
        MyGridLayoutManager mankerLayoutManager = new MyGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mankerLayoutManager);
        HomeluboMoneyClassAdapter = new HomeluboMoneyClassAdapter(this);
        recyclerView.setAdapter(HomeluboMoneyClassAdapter);
        // The adapter shows this view while its data list is empty, for example before the first
        // reply or when the server returns no items.
        HomeluboMoneyClassAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        HomeluboMoneyClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding IndexRecommendContentListSkipBean list
                // items, which is what both setNewData and addData put into it.
                IndexRecommendContentListSkipBean.DataBean.ListBean bean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                //可跳转
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getName());
                bundle.putString("courseId", bean.getContentid());
                bundle.putString("image", bean.getImage());
                PassagewayHandler.jumpActivity(RecycleViewLuboActivity.this, VideoPlayContentNoStartActivity.class, bundle);
            }
        });
        // Requests the first page right away; page still holds its initial value of 1 here.
        getMoreClassVipSubjectContent(recommendlistid);
        CustomGifHeader customGifHeader = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        //禁用加载更多功能
        xRefreshView.setPullLoadEnable(false);
        //监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //延时操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getMoreClassVipSubjectContent(recommendlistid);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                //延时操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //数据请求结束
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /*
     * 获取更多课程
     * */
    private void getMoreClassVipSubjectContent(String recommendlistid) {
        Map<String, String> map = new HashMap<>();
        String str = null;
        try {
            // The JSON is built by hand and every value is sent as a string; with page 1 it ends
            // in "pagesize":"10","page":"1"}.
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + recommendlistid
                    + "\",\"pagesize\":\"10\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted JSON is the only form field in the request.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getMoreClassVipSubjectContent(map), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean data) {
                // Closes the pull-down header before checking the code, so it stops on rejected
                // replies too.
                xRefreshView.stopRefresh();
                titleTitleText.setText(data.getData().getTitle());
                // page and pageNum take the server's values before the code check, so the
                // load-more listener works from this reply's counts.
                page = data.getData().getPage();
                pageNum = data.getData().getPagesum();
                // Only code "10000" replaces the list. Any other code shows msg as a toast and
                // keeps the current items.
                if ("10000".equals(data.getCode())) {
                    HomeluboMoneyClassAdapter.setNewData(data.getData().getList());
                    // The listener is installed only when there is more than one page. For
                    // example, pagesum 3 with page 1 lets two more pages be appended. Each refresh
                    // that sees more than one page installs it again.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(RecycleViewLuboActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();

            }
        });
    }

    private void loadMore() {
        HomeluboMoneyClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the current page has reached the count, for example page 3 of 3, the
                // adapter shows its end state and its footers are removed instead of a request
                // being sent.
                if (page >= pageNum) {
                    HomeluboMoneyClassAdapter.loadMoreEnd();
                    HomeluboMoneyClassAdapter.removeAllFooterView();
                } else {
                    // page is raised before the request so that the JSON carries the next page
                    // number. A rejected or failed reply lowers it again, so the next load-more
                    // request retries the same page.
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String str = null;
                    try {
                        str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(RecycleViewLuboActivity.this) + "\",\"token\":\""
                                + User.getToken(RecycleViewLuboActivity.this) + "\",\"id\":\""
                                + recommendlistid + "\",\"pagesize\":\"10\",\"page\":\""
                                + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(RecycleViewLuboActivity.this, RetrofitClient.createApi().getMoreClassVipSubjectContent(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(IndexRecommendContentListSkipBean data) {
                            if (data.getCode().equals("10000")) {
                                HomeluboMoneyClassAdapter.addData(data.getData().getList());
                                // The server's pagesum and page replace the local values, so a
                                // changed count takes effect at the next load-more check.
                                pageNum = data.getData().getPagesum();
                                page = data.getData().getPage();
                                // Marks this load as done so the adapter can request again when
                                // the list is scrolled to its end.
                                HomeluboMoneyClassAdapter.loadMoreComplete();
                            } else {
                                page--;
                                Toast.makeText(RecycleViewLuboActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                HomeluboMoneyClassAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            HomeluboMoneyClassAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 200, whatever its resultCode, requests the list again using
        // the current page value.
        if (200 == requestCode) {
            getMoreClassVipSubjectContent(recommendlistid);
        }
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // Called by the binding's debounced listener on the back icon; isFinish is inherited from
        // BaseActivity.
        isFinish();
    }
}
