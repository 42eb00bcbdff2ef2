/*
 * Shows a searchable, paged list of anchors for one recommendation list whose id arrives in the
 * launching intent, with a horizontal row of filter tags above it. Every query goes through
 * indexsearchlist, which builds a JSON string from the shared fields page, advancedfilter and
 * albumid plus the search box text, encrypts it and posts it; the response replaces both the list
 * and the tag row. A keyword search, a tag tap or a pull-to-refresh each reset page to 1 before
 * querying. loadMore wires the list adapter to fetch later pages by moving the same page field.
 * Tapping a row opens FMZhuBoActivity for that anchor.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.cn.rendavan.Bean.AlbumlistBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.fmadapter.FmHomeSearchChooseAdapter;
import com.cn.rendavan.adapters.fmadapter.FmSearchZhuBoAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeZhuboMoreActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.recyclerviewTag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.hr_view)
    HorizontalScrollView hrView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.nodata)
    View nodata;
    /**
     * Main list adapter for anchors, created with the search box text as it is when showUI runs.
     * setNewData fills it for a first page and addData appends later pages.
     */
    FmSearchZhuBoAdapter homeSearchRecycleviewAdapter;
    /**
     * Filter-tag adapter; its items come from each successful first-page response, and its
     * selected position is set on tap.
     */
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;
    String protype, titleName;
    /**
     * Page currently shown, counted from 1. It is reset to 1 before each fresh query and moved by
     * loadMore, which undoes its own increment when a request fails.
     */
    int page = 1;
    /**
     * Total page count from the latest successful response; loadMore stops fetching once page
     * reaches it.
     */
    int pageNum;
    /**
     * Id of the selected filter tag. The empty string means no tag, and then the request leaves
     * out the advancedfilter key entirely.
     */
    String advancedfilter = "";
    /**
     * Recommendation list id from the intent extra "albumid", sent as recommendlistid in every
     * request.
     */
    String albumid;
    private AppsHttpRequest mrequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
        ButterKnife.bind(this);
     // Read before showUI because showUI sends the first request, which embeds albumid.
     albumid=   getIntent().getStringExtra("albumid");
        showUI();
        // The cursor stays hidden until the first touch; the listener returns false so the
        // EditText still gets the touch for its normal handling.
        inputdata.setCursorVisible(false);
        inputdata.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    inputdata.setCursorVisible(true);
                }
                return false;
            }
        });
        search();
    }
    /**
     * Registers the keyboard search action as a second way to query, matching the search button.
     * Blank or whitespace-only text only shows a toast; anything else restarts from page 1.
     * Returning false leaves the action to default handling as well.
     */
    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (!inputdata.getText().toString().trim().isEmpty()) {
                            page=1;
                            indexsearchlist();
                        } else {
                            Toast.makeText(HomeZhuboMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                        }
                }
                return false;
            }
        });
    }

    /**
     * Reads the intent extras, wires both adapters and the refresh view, and issues the first
     * query with the current box text and no filter tag.
     */
    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");
        mrequest = new AppsHttpRequest(this);
        homeSearchRecycleviewAdapter = new FmSearchZhuBoAdapter(this,inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        indexsearchlist();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(layoutManager1);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag as selected and redraws the row, then queries again from
                // page 1 with that tag's id as the filter; the keyword in the box is kept.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                AlbumlistBean.DataBean.AdvancedfilterlistBean advancedfilterlistBean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = advancedfilterlistBean.getId();
                page=1;
                indexsearchlist();

            }
        });
        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so rows appended by loadMore can
                // be opened too; the anchor id is passed on as "zhuboid".
                AlbumlistBean.DataBean.ListBean listBean = homeSearchRecycleviewAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("zhuboid",listBean.getAnchorid());
                PassagewayHandler.jumpActivity(HomeZhuboMoreActivity.this, FMZhuBoActivity.class, bundle);
            }
        });
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Pull-up loading in the refresh view is turned off below; later pages come from the list
        // adapter's load-more instead, registered by loadMore.
        xRefreshView.setAutoLoadMore(false);//设置滑到底部是否自动加载更多
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay the list is reloaded from page 1 with the current keyword
                // and tag; stopRefresh in the request callbacks ends the spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        indexsearchlist();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Only ends the refresh view's load-more state after 2000 ms; no page is fetched
                // here.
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
     * Fetches the page held in page and, on success, replaces the whole list, the empty-state view
     * and the tag row, so callers set page to 1 first for a fresh query. The payload is a JSON
     * string built by concatenation with page size 10. With advancedfilter "" and page 1, for
     * example, it carries signcode, key, token, recommendlistid, page 1, keywords and pagesize. A
     * chosen tag adds an advancedfilter field between page and keywords.
     */
    private void indexsearchlist() {
        String signCode = null;
        try {
            if ("".equals(advancedfilter)) {
                signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) +
                        "\",\"token\":\"" + User.getToken(this) +
                        "\",\"recommendlistid\":\"" + albumid +
                        "\",\"page\":\"" + page +
                        "\",\"keywords\":\"" + inputdata.getText().toString() +
                        "\",\"pagesize\":\"" + 10 + "\"}";
            } else {
                signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) +
                        "\",\"token\":\"" + User.getToken(this) +
                        "\",\"recommendlistid\":\"" + albumid +
                        "\",\"page\":\"" + page +
                        "\",\"advancedfilter\":\"" + advancedfilter +
                        "\",\"keywords\":\"" + inputdata.getText().toString() +
                        "\",\"pagesize\":\"" + 10 + "\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest mrequest = new AppsHttpRequest(this);
        Map<String, String> params = new HashMap<>();
        // The whole JSON string travels encrypted in a single form field, encode_mcaesdata.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().indexrecommendcontentlistskip(params), new IResponseListener<AlbumlistBean>() {
            @Override
            public void onSuccess(AlbumlistBean homeZhuboMoreBean) {
                // The pull-to-refresh spinner is stopped on every outcome, success or failure.
                xRefreshView.stopRefresh();
                // Only code "10000" counts as success. Any other code shows the server message and
                // returns before pageNum is touched.
                if (homeZhuboMoreBean.getCode().equals("10000")) {
                    // An empty page hides the refresh view and shows the nodata placeholder; a
                    // non-empty one does the reverse.
                    if (homeZhuboMoreBean.getData().getList().size() > 0) {
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);
                    }
                    homeSearchRecycleviewAdapter.setNewData(homeZhuboMoreBean.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                    // Filter tags are replaced from every successful first-page response.
                    homeSearchChooseAdapter.setNewData(homeZhuboMoreBean.getData().getAdvancedfilterlist());
                } else {
                    ToastUtil.show(HomeZhuboMoreActivity.this, homeZhuboMoreBean.getMsg());
                    return;
                }
                // With pagesum 3, say, pageNum becomes 3 and load-more is armed. With pagesum 1 no
                // listener is registered here, and the list ends at the first page.
                pageNum=homeZhuboMoreBean.getData().getPagesum();
                if (pageNum>1){
                    loadMore();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(HomeZhuboMoreActivity.this, e.getEmsg());
            }
        }, true);
    }
    /**
     * Registers the adapter's load-more callback on recyclerview. Each trigger either ends paging,
     * when page has reached pageNum, or increments page and requests that page with the same
     * keyword, tag and album as indexsearchlist. Continuing the pagesum 3 example, triggers fetch
     * pages 2 and 3, and the next trigger finds 3 >= 3 and calls loadMoreEnd.
     */
    private void loadMore(){
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page>=pageNum){
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                }else {
                    // Incremented before sending so the request asks for the next page. Both
                    // failure paths decrement it, so a retry asks for the same page again.
                    page++;
                    Map<String,String> params=new HashMap<>();
                    String signCode = null;
                    try{

                    if ("".equals(advancedfilter)){
                        signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeZhuboMoreActivity.this) +
                                "\",\"token\":\"" + User.getToken(HomeZhuboMoreActivity.this) +
                                "\",\"recommendlistid\":\"" + albumid +
                                "\",\"page\":\"" + page +
                                "\",\"keywords\":\"" +inputdata.getText().toString() +
                                "\",\"pagesize\":\"" + 10 + "\"}";
                    }else {
                        signCode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeZhuboMoreActivity.this) +
                                "\",\"token\":\"" + User.getToken(HomeZhuboMoreActivity.this) +
                                "\",\"recommendlistid\":\"" + albumid +
                                "\",\"page\":\"" + page +
                                "\",\"advancedfilter\":\"" + advancedfilter +
                                "\",\"keywords\":\"" +inputdata.getText().toString() +
                                "\",\"pagesize\":\"" + 10 + "\"}";
                    }}catch (Exception e){
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signCode, "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(HomeZhuboMoreActivity.this, RetrofitClient.createApi().indexrecommendcontentlistskip(params), new IResponseListener<AlbumlistBean>() {
                        @Override
                        public void onSuccess(AlbumlistBean homeZhuboMoreBean) {
                            if (homeZhuboMoreBean.getCode().equals("10000")){
                                    // Appends rather than replaces, and refreshes pageNum from
                                    // this response.
                                    homeSearchRecycleviewAdapter.addData(homeZhuboMoreBean.getData().getList());
                                    pageNum=homeZhuboMoreBean.getData().getPagesum();
                                    homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            }else {
                                page--;
                                homeSearchRecycleviewAdapter.loadMoreFail();
                                Toast.makeText(HomeZhuboMoreActivity.this, homeZhuboMoreBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            homeSearchRecycleviewAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(HomeZhuboMoreActivity.this, e.getEmsg());
                        }
                    });
                }
            }
        },recyclerview);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and the soft-left key both close the screen; the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.title_backIcon, R.id.seach, R.id.deletedata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            // Clearing the box only resets the text and hint; the list is not queried again.
            case R.id.deletedata:
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;
            case R.id.seach:
                // Same rule as the keyboard search action: whitespace-only text is rejected with a
                // toast, otherwise the query restarts from page 1.
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    page=1;
                    indexsearchlist();
                } else {
                    Toast.makeText(HomeZhuboMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
