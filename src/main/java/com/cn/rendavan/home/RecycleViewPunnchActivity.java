/*
 * Shows a server-supplied list, either punch-in classes or books, for the id passed in the
 * launching Intent, and opens each tapped item's url in PunchWebViewActivity. onCreate binds the
 * views and calls initvieew, which reads the extras, sends the first request and sets up
 * pull-to-refresh. getIndexRecommendPunchClassSkip posts an AES-encrypted JSON body; on success it
 * sets the title, stores page and pagesum, and hands the response to showType, which builds the
 * adapter that matches the type. The first load, refresh and the paging listeners from loadMore
 * and loadMoreBook all share the fields page and pageNum, and a paging listener is attached only
 * when the server reports more than one page.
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
import com.cn.rendavan.home.recycleviewAdapter.RecycleviewBooksAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

public class RecycleViewPunnchActivity extends BaseActivity {
    LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Id from the "id" Intent extra; every request sends it as the id field, for the first page
     * and for later pages alike.
     */
    String recommendlistid;
    RecyclerViewPunchClassAdapter recyclerViewPunchClassAdapter;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    RecycleviewBooksAdapter recycleviewBooksAdapter;
    int from=0;
    /**
     * Page last confirmed by the server, starting at 1; the load-more listeners request page + 1
     * and step back by one when that request fails.
     */
    private int page = 1;

    /**
     * Total page count (pagesum) from the latest response; while it stays at its default of 1,
     * showType attaches no load-more listener.
     */
    private int pageNum = 1;

    /**
     * Sent as keywords, and the field below as advancedfilter, in every request body; nothing in
     * this class assigns them after initialisation.
     */
    String keywords = "";

    String advancedfilter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        // Views must be bound before initvieew, because it uses recyclerView and xRefreshView
        // right away.
        ButterKnife.bind(this);
        initvieew();
    }

    private void initvieew() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        from=getIntent().getIntExtra("from",0);
        recommendlistid=getIntent().getStringExtra("id");
        getIndexRecommendPunchClassSkip(recommendlistid);

        //设置刷新view
        CustomGifHeader header = new CustomGifHeader(this);
        // Only pull-down refresh is active; pull-up loading is switched off below with
        // setAutoLoadMore(false) and setPullLoadEnable(false), so later pages come from the
        // adapter's load-more listener instead.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // 设置是否可以上拉加载
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//下拉刷新
                // After a 2000 ms delay, page is reset to 1 and the first page is fetched again;
                // showType then creates a fresh adapter, so refreshed data replaces the list
                // rather than being appended to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getIndexRecommendPunchClassSkip(recommendlistid);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) { //上啦加载
                // Pull-up loading is disabled above, so this only clears the loading state after
                // 2000 ms and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    //按类型设置列表适配器
    private void showType(int type, IndexRecommendContentListSkipBean data) {
        // Types other than 2 and 3 match no case, so no adapter is set and whatever list was
        // showing before stays on screen.
        switch (type){
            case 2:
                // Each call makes a new adapter, so a refresh drops any pages appended earlier and
                // the load-more listener attached to the old adapter.
                recyclerViewPunchClassAdapter = new RecyclerViewPunchClassAdapter(this);
                recyclerView.setAdapter(recyclerViewPunchClassAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerViewPunchClassAdapter.setNewData(data.getData().getList());
                //条目点击事件，跳转Html
                recyclerViewPunchClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Logged-in users get the item's url opened in PunchWebViewActivity;
                        // others are sent to PhoneLoginActivity with request code 12002.
                        IndexRecommendContentListSkipBean.DataBean.ListBean item=(IndexRecommendContentListSkipBean.DataBean.ListBean)adapter.getItem(position);
                        if (User.isLogin(RecycleViewPunnchActivity.this)) {
                            Bundle bundle=new Bundle();
                            bundle.putString("url",item.getUrl());
                            PassagewayHandler.jumpActivity(RecycleViewPunnchActivity.this, PunchWebViewActivity.class,bundle);
                        } else {
                            PassagewayHandler.jumpActivity(RecycleViewPunnchActivity.this, PhoneLoginActivity.class,12002);
                        }
                    }
                });
                // The paging listener is attached only when the server reports more than one page;
                // for example, pagesum 1 leaves the list with no load-more.
                if (pageNum > 1){
                    loadMore();
                }
                break;
            case 3:
                // Same flow as type 2, but with RecycleviewBooksAdapter and with loadMoreBook for
                // paging.
                recycleviewBooksAdapter = new RecycleviewBooksAdapter(this);
                recyclerView.setAdapter(recycleviewBooksAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recycleviewBooksAdapter.setNewData(data.getData().getList());
                //条目点击事件，跳转Html
                recycleviewBooksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean item=(IndexRecommendContentListSkipBean.DataBean.ListBean)adapter.getItem(position);
                        if (User.isLogin(RecycleViewPunnchActivity.this)) {
                            Bundle bundle=new Bundle();
                            bundle.putString("url",item.getUrl());
                            PassagewayHandler.jumpActivity(RecycleViewPunnchActivity.this, PunchWebViewActivity.class,bundle);
                        } else {
                            PassagewayHandler.jumpActivity(RecycleViewPunnchActivity.this, PhoneLoginActivity.class,12002);
                        }
                    }
                });
                if (pageNum > 1){
                    loadMoreBook();
                }
                break;
        }
    }
    //获取传递的id，请求接口
    private void getIndexRecommendPunchClassSkip(String id) { 
        // The request body is the single form field encode_mcaesdata, holding the AES-encrypted
        // JSON of sign code, app key, token, id, keywords, page size 10, the current page and
        // advancedfilter.
        Map<String,String> map=new HashMap<>();
        String signTest=null;
        try {
            // Values are concatenated into the JSON text as they are, and page goes in as a quoted
            // string.
            signTest= "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(this) +"\",\"token\":\"" + User.getToken(this)+"\",\"id\":\""+id + "\",\"keywords\":\"" + keywords + "\",\"pagesize\":\"10\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String aesJson = AesEncryptionUtil.encrypt(signTest, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", aesJson);
        RetrofitClient.request(RecycleViewPunnchActivity.this, RetrofitClient.createApi().getIndexRecommendPunchClassSkip(map), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean response) {
                // The refresh indicator is stopped before the response code is checked, so it ends
                // on this path whatever the code is.
                xRefreshView.stopRefresh();
                titleTitleText.setText(response.getData().getTitle());
                // page and pageNum are taken from the response before the code check, so they are
                // updated even when the code is not 10000.
                page = response.getData().getPage();
                pageNum = response.getData().getPagesum();
                // Only code 10000 builds the list; any other code shows the server's msg as a
                // toast.
                if ("10000".equals(response.getCode())){
                    /**
                     * getType()  //2-打卡 3-书本列表
                     */

                    int type=response.getData().getType();
                    showType(type,response);
                }else {
                    Toast.makeText(RecycleViewPunnchActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On a network failure only the refresh indicator stops; the list and the paging
                // fields keep their values.
                xRefreshView.stopRefresh();

            }
        });
    }
    //加载更多
    private void loadMore() {
        // Registers the adapter's load-more callback on recyclerView; each trigger fetches page +
        // 1 until page reaches pageNum, so page 1 of 3 fetches 2, then 3, then ends with
        // loadMoreEnd.
        recyclerViewPunchClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // At or past the last page, the adapter shows its end state and its footers are
                // removed.
                if (page >= pageNum) {
                    recyclerViewPunchClassAdapter.loadMoreEnd();
                    recyclerViewPunchClassAdapter.removeAllFooterView();
                } else {
                    //请求数据
                    page = page + 1;
                    // page has already been advanced, so this body carries the next page number.
                    Map<String, String> map = new HashMap<>();
                    String signTest=null;
                    try {
                        signTest= "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(RecycleViewPunnchActivity.this) +"\",\"token\":\"" + User.getToken(RecycleViewPunnchActivity.this)+"\",\"id\":\""+recommendlistid + "\",\"keywords\":\"" + keywords + "\",\"pagesize\":\"10\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String aesJson = AesEncryptionUtil.encrypt(signTest, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", aesJson);
                    RetrofitClient.request(RecycleViewPunnchActivity.this, RetrofitClient.createApi().getIndexRecommendPunchClassSkip(map), new IResponseListener<IndexRecommendContentListSkipBean>() {

                        @Override
                        public void onSuccess(IndexRecommendContentListSkipBean response) {
                            // On success the new items are appended, and page and pagesum are
                            // replaced with the values the server returned.
                            if (response.getCode().equals("10000")){
                                recyclerViewPunchClassAdapter.addData(response.getData().getList());
                                pageNum = response.getData().getPagesum();
                                page = response.getData().getPage();
                                recyclerViewPunchClassAdapter.loadMoreComplete();
                            }else {
                                Toast.makeText(RecycleViewPunnchActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                // page is stepped back so the next retry asks for the same page
                                // again; for example, a request for 3 that fails brings page back
                                // to 2.
                                page = page - 1;
                                recyclerViewPunchClassAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // A network failure is handled the same way: page steps back and the
                            // adapter shows its failed state so the user can retry.
                            page = page - 1;
                            recyclerViewPunchClassAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerView);
    }

    private void loadMoreBook() {
        // Same logic as loadMore but for the books adapter; it shares page and pageNum, and
        // showType attaches only one of the two for each response type.
        recycleviewBooksAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    //数据全部加载完毕
                    recycleviewBooksAdapter.loadMoreEnd();
                    //成功获取所有数据
                    recycleviewBooksAdapter.removeAllFooterView();
                } else {
                    //请求数据
                    page = page + 1;
                    Map<String, String> map = new HashMap<>();
                    String signTest=null;
                    try {
                        signTest= "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(RecycleViewPunnchActivity.this) +"\",\"token\":\"" + User.getToken(RecycleViewPunnchActivity.this)+"\",\"id\":\""+recommendlistid + "\",\"keywords\":\"" + keywords + "\",\"pagesize\":\"10\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String aesJson = AesEncryptionUtil.encrypt(signTest, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", aesJson);
                    RetrofitClient.request(RecycleViewPunnchActivity.this, RetrofitClient.createApi().getIndexRecommendPunchClassSkip(map), new IResponseListener<IndexRecommendContentListSkipBean>() {

                        @Override
                        public void onSuccess(IndexRecommendContentListSkipBean response) {
                            if (response.getCode().equals("10000")) {
                                recycleviewBooksAdapter.addData(response.getData().getList());
                                pageNum = response.getData().getPagesum();
                                page = response.getData().getPage();
                                recycleviewBooksAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewPunnchActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleviewBooksAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page = page - 1;
                            recycleviewBooksAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerView);
    }
    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // Back-icon taps arrive here through the binding's click listener.
        isFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 re-runs the request with the current page value and rebuilds the list
        // through showType; other codes are ignored.
        switch (requestCode) {
            case 200:
                getIndexRecommendPunchClassSkip(recommendlistid);
                break;
        }
    }
}
