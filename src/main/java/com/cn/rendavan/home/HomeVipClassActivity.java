/*
 * Shows a two-column grid of VIP course entries for the list id passed in the launching intent,
 * loaded ten per page from the server. getMoreClassVipSubjectContent fetches page one and replaces
 * the list, while the adapter's load-more listener set up in loadMore appends later pages. Both
 * paths share the page and pageNum counters, which each successful response overwrites.
 * Pull-to-refresh reloads page one after a two-second delay, and a result for request code 200
 * also reloads.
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
import com.cn.rendavan.home.adapter.HomeluboMoreClassAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.widget.MyGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class HomeVipClassActivity extends BaseActivity {


    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Last page loaded; reset to 1 on every reload and replaced by the server's page value after
     * each successful response.
     */
    private int page = 1;
    /**
     * Total page count reported by the server; load-more stops once page reaches it.
     */
    private int pageNum = 1;
    /**
     * List id read from the intent's "id" extra and sent as the id in every request.
     */
    String recommendlistid;
    HomeluboMoreClassAdapter homeluboMoreClassAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        initvieew();

    }

    private void initvieew() {
        recommendlistid = getIntent().getStringExtra("id");
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        homeluboMoreClassAdapter = new HomeluboMoreClassAdapter(this);
        recyclerView.setAdapter(homeluboMoreClassAdapter);
        // Shown while the adapter holds no items.
        homeluboMoreClassAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        homeluboMoreClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every item is a ListBean, which holds because both fetch paths
                // fill the adapter only from getList() of the response.
                IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getName());
                bundle.putString("courseId", item.getContentid());
                bundle.putString("image", item.getImage());
                PassagewayHandler.jumpActivity(HomeVipClassActivity.this, VideoPlayContentNoStartActivity.class, bundle);
            }
        });
        // The load-more listener is attached before the first fetch, so it is in place once the
        // first page has been set.
        loadMore();
        getMoreClassVipSubjectContent(recommendlistid);

        CustomGifHeader header = new CustomGifHeader(this);

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);//自动加载更多
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);//滑动是否横向移动

        // Pull-up loading in XRefreshView is switched off; further pages come only through the
        // adapter's load-more listener.
        xRefreshView.setPullLoadEnable(false);//禁用上拉加载更多功能

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload runs two seconds after the pull; the header is stopped in the
                // response callbacks, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMoreClassVipSubjectContent(recommendlistid);

                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // With pull-up loading disabled, this branch only closes the load state
                        // after two seconds and fetches nothing.
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });


    }


    /**
     * Reloads from page one: sets page to 1, builds the request JSON with sign code, app key,
     * token, list id, page size 10 and page, and encrypts it. On success it replaces the adapter's
     * data.
     */
    private void getMoreClassVipSubjectContent(String id) {
        page = 1;
        Map<String, String> params = new HashMap<>();

        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + id + "\",\"pagesize\":\"10\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(this, RetrofitClient.createApi().getMoreClassVipSubjectContent(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean mBaseResult) {
                // The refresh header is stopped in both the success and the failure callback, so a
                // finished request closes it either way.
                xRefreshView.stopRefresh();
                // Only the code string 10000 counts as success; any other code shows the server's
                // message and leaves the current list in place.
                if (mBaseResult.getCode().equals("10000")) {
                    homeluboMoreClassAdapter.setNewData(mBaseResult.getData().getList());
                    // Both counters come from the response, so a server reply of page 1 of 3 lets
                    // load-more fetch pages 2 and 3.
                    pageNum = mBaseResult.getData().getPagesum();
                    page = mBaseResult.getData().getPage();
                    homeluboMoreClassAdapter.loadMoreComplete();

                } else {
                    Toast.makeText(HomeVipClassActivity.this, mBaseResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();

            }
        });

    }

    /**
     * Registers the adapter's load-more handler on recyclerView. When page has reached pageNum it
     * ends loading and removes the footers. Otherwise it increments page, requests that page with
     * the same encrypted JSON a reload uses, and appends the result.
     */
    private void loadMore() {
        homeluboMoreClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    homeluboMoreClassAdapter.loadMoreEnd();
                    homeluboMoreClassAdapter.removeAllFooterView();
                } else {

                    // page is raised before the request so the JSON carries the next page; with
                    // page 1 and pageNum 3 this asks for page 2.
                    page++;
                    Map<String, String> params = new HashMap<>();

                    String mcaesdata = null;
                    try {
                        mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeVipClassActivity.this) + "\",\"token\":\"" + User.getToken(HomeVipClassActivity.this) + "\",\"id\":\"" + recommendlistid + "\",\"pagesize\":\"10\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

                    RetrofitClient.request(HomeVipClassActivity.this, RetrofitClient.createApi().getMoreClassVipSubjectContent(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(IndexRecommendContentListSkipBean mBaseResult) {
                            if (mBaseResult.getCode().equals("10000")) {
                                homeluboMoreClassAdapter.addData(mBaseResult.getData().getList());
                                pageNum = mBaseResult.getData().getPagesum();
                                // The server's page value replaces the local count, keeping later
                                // requests in step with what was actually returned.
                                page = mBaseResult.getData().getPage();
                                homeluboMoreClassAdapter.loadMoreComplete();

                            } else {
                                // A rejected or failed request undoes the increment, so after a
                                // failure on page 2 page is back at 1 and the retry asks for page
                                // 2 again.
                                page--;
                                homeluboMoreClassAdapter.loadMoreFail();
                                Toast.makeText(HomeVipClassActivity.this, mBaseResult.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            // loadMoreFail shows the adapter's failed footer, from which
                            // BaseQuickAdapter lets the user retry.
                            homeluboMoreClassAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        isFinish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any result for request code 200 reloads page one, whatever resultCode or data hold.
        if(200==requestCode){
            getMoreClassVipSubjectContent(recommendlistid);
        }
    }
}
