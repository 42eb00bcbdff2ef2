/*
 * Shows a paged, filterable list of search results for the keyword, product type and title passed
 * in the launching Intent. showUI reads those extras, wires the result adapter, the horizontal
 * filter-tag adapter and the pull-to-refresh view, then fetches page one through indexsearchlist.
 * A tag click or a pull-down refresh resets page to 1 and fetches again, replacing the list. Each
 * request builds a JSON body by string concatenation, encrypts it into one form field and posts it
 * through RetrofitClient. After a first-page response with data, loadMore installs the adapter's
 * load-more listener, which appends later pages while page is below the server's page count and
 * steps page back when a request fails.
 */
package com.cn.rendavan.home.Search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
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
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.home.Search.adapter.HomeSearchRecycleviewAdapter;
import com.cn.rendavan.home.adapter.HomeSearchChooseAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查找更多
 */

public class HomeSearchMoreActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_saixuan)
    TextView tvSaixuan;
    @BindView(R.id.recyclerviewTag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.hr_view)
    HorizontalScrollView hrView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private AppsHttpRequest mrequest;

    /**
     * advancedfilter stays "" until a filter tag is clicked, and requests leave out the
     * advancedfilter key while it is empty; keywords is overwritten from the Intent in showUI.
     */
    String titleName, keywords = "", advancedfilter = "", protype;
    HomeSearchRecycleviewAdapter homeSearchRecycleviewAdapter;
    HomeSearchChooseAdapter homeSearchChooseAdapter;
    /**
     * page is the 1-based page most recently requested and pageNum is the page count from the
     * latest response; loadMore compares the two to decide whether to fetch more.
     */
    int page = 1, pageNum, pagesize = 1;

    IndexsearchListBean.DataBean.ListBean.SublistBean study;
    /**
     * Tracks whether the filter strip hrView is shown, so each tap on tv_saixuan flips its
     * visibility.
     */
    boolean isOpen = false;
    private LoadDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_more);
        // Binding must come before showUI, which reads the bound views straight away and would
        // otherwise hit null fields.
        ButterKnife.bind(this);

        mDialog = new LoadDialog(this, R.style.DialogTheme);
        showUI();
        // Pairs with the unregister in onDestroy, so EventBus holds no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");
        keywords = getIntent().getStringExtra("keywords");

        titleTitleText.setText(titleName);


        mrequest = new AppsHttpRequest(this);
        // The result adapter also receives the search keywords at construction.
        homeSearchRecycleviewAdapter = new HomeSearchRecycleviewAdapter(this, keywords);
        homeSearchChooseAdapter = new HomeSearchChooseAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white_smoke)));
        indexsearchlist(keywords);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(layoutManager1);
        recyclerviewTag.setLayoutManager(layoutManager1);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);

        // A tag click marks that position as selected, stores the tag's id as the filter and
        // restarts from page 1, so the refetched list replaces the current one instead of
        // extending it.
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();

                IndexsearchListBean.DataBean.AdvancedfilterlistBean data = (IndexsearchListBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = data.getId();
                page = 1;
                indexsearchlist(keywords);
            }
        });

        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Pull-up loading is turned off here; further pages come from the adapter's load-more
        // listener set in loadMore.
        xRefreshView.setAutoLoadMore(false);//设置是否自动加载更多
        xRefreshView.setPinnedTime(1000);//设置刷新完成以后，headerview固定的时间
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The refetch runs 2000 ms after the pull. The header stays pinned until
                // stopRefresh is called in the request callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        indexsearchlist(keywords);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_saixuan:
                if (isOpen) {
                    hrView.setVisibility(View.GONE);
                    isOpen = false;
                } else {
                    hrView.setVisibility(View.VISIBLE);
                    isOpen = true;
                }
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name. As an example, page 2 with filter id 5
     * gives a body ending in "advancedfilter":"5","page":"2"}.
     */
    private void indexsearchlist(String keywords) {
        Map<String, String> mmp = new HashMap<>();
        String json = null;
        try {
            // An empty filter leaves the advancedfilter key out of the body entirely, rather than
            // sending it with an empty value.
            if ("".equals(advancedfilter)) {
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeSearchMoreActivity.this) +
                        "\",\"token\":\"" + User.getToken(HomeSearchMoreActivity.this) + "\",\"keyword\":\"" + escapeJson(keywords) + "\",\"protype\":\"" + protype +
                        "\",\"page\":\"" + page  + "\"}";

            } else {
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeSearchMoreActivity.this) +
                        "\",\"token\":\"" + User.getToken(HomeSearchMoreActivity.this) + "\",\"keyword\":\"" + escapeJson(keywords) + "\",\"protype\":\"" + protype +
                        "\",\"advancedfilter\":\"" + advancedfilter + "\",\"page\":\"" + page + "\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON body travels as the single form field encode_mcaesdata.
        mmp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));

        RetrofitClient.request(HomeSearchMoreActivity.this, RetrofitClient.createApi().indexsearchlist(mmp), new IResponseListener<IndexsearchListBean>() {
            @Override
            public void onSuccess(IndexsearchListBean baseResponse) {
                // The refresh header is stopped on both success and failure, so a pull-down never
                // leaves it spinning.
                xRefreshView.stopRefresh();
                if (baseResponse.getCode().equals("10000")) {
                    // The empty-state view is shown when data, its list, or the first list entry's
                    // sublist is missing or empty. Only the first entry's sublist is checked.
                    if (baseResponse.getData() == null || baseResponse.getData().getList() == null || baseResponse.getData().getList().size() <= 0
                            || baseResponse.getData().getList().get(0).getSublist() == null || baseResponse.getData().getList().get(0).getSublist().size() <= 0) {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);
                    } else {
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                    }
                    // This returns before the adapters are touched, because the next lines read
                    // fields of data.
                    if (baseResponse.getData() == null) {
                        return;
                    }
                    // setNewData replaces the list rather than appending, so refreshes and filter
                    // changes show page 1 only.
                    homeSearchRecycleviewAdapter.setNewData(baseResponse.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();
                    homeSearchChooseAdapter.setNewData(baseResponse.getData().getAdvancedfilterlist());
                    // The protype string from the response is parsed with Integer.valueOf, so a
                    // non-numeric value throws NumberFormatException.
                    homeSearchRecycleviewAdapter.serProtype(Integer.valueOf(baseResponse.getData().getProtype()));
                } else {
                    ToastUtil.show(HomeSearchMoreActivity.this, baseResponse.getMsg());
                }

                // Responses with other codes also reach this point after the toast; without data
                // they stop here, and with data they still update the count and page total.
                if (baseResponse.getData() == null) {
                    return;
                }
                // The result count is inserted inside an orange font tag within the surrounding
                // result-count text.
                tvNum.setText(Html.fromHtml("共<font color='#FF854C'>" + baseResponse.getData().getCount() + "</font>个搜索结果"));
                pageNum = baseResponse.getData().getPagesum();

                // The load-more listener is installed again after every first-page response that
                // carries data.
                loadMore();
            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();
            }
        }, true);
    }

    /**
     * Backslashes are doubled before quotes are escaped. For example, a"b becomes a\"b. In the
     * reverse order the backslash added for the quote would be doubled again, giving a\\"b. A null
     * input returns null, which the concatenation then writes as the text null.
     */
    private static String escapeJson(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Pages after the first are requested here, with the same body layout as indexsearchlist but
     * appending results to the list.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once page reaches the server's page count, loading stops. For example, with
                // pageNum 3, after page 3 has loaded the next request ends loading.
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the body is built so the request asks for the next
                    // page; each failure path steps it back so a retry asks for the same page.
                    page += 1;
                    Map<String, String> mmp = new HashMap<>();
                    String json = null;
                    try {
                        if ("".equals(advancedfilter)) {
                            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeSearchMoreActivity.this) +
                                    "\",\"token\":\"" + User.getToken(HomeSearchMoreActivity.this) + "\",\"keyword\":\"" + escapeJson(keywords) + "\",\"protype\":\"" + protype +
                                    "\",\"page\":\"" + page + "\"}";
                        } else {
                            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(HomeSearchMoreActivity.this) +
                                    "\",\"token\":\"" + User.getToken(HomeSearchMoreActivity.this) + "\",\"keyword\":\"" + escapeJson(keywords) + "\",\"protype\":\"" + protype +
                                    "\",\"advancedfilter\":\"" + advancedfilter + "\",\"page\":\"" + page + "\"}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mmp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(HomeSearchMoreActivity.this, RetrofitClient.createApi().indexsearchlist(mmp), new IResponseListener<IndexsearchListBean>() {
                        @Override
                        public void onSuccess(IndexsearchListBean baseResponse) {
                            // Only this code appends data; addData reads getData() without a null
                            // check.
                            if (baseResponse.getCode().equals("10000")) {
                                // 加载更多
                                homeSearchRecycleviewAdapter.addData(baseResponse.getData().getList());
                                // 总页数
                                pageNum = baseResponse.getData().getPagesum();
                                homeSearchRecycleviewAdapter.loadMoreComplete();
                                homeSearchRecycleviewAdapter.removeAllFooterView();
                            } else {
                                Toast.makeText(HomeSearchMoreActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                // This undoes the increment made before the request, so the failed
                                // page is asked for again on retry.
                                page -= 1;
                                homeSearchRecycleviewAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page -= 1;
                            homeSearchRecycleviewAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerview);
    }

    @OnClick({R.id.title_backIcon, R.id.tv_saixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_saixuan:
                if (isOpen) {
                    hrView.setVisibility(View.GONE);
                    isOpen = false;
                } else {
                    hrView.setVisibility(View.VISIBLE);
                    isOpen = true;
                }
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which allows the adapter to be
     * updated. Only events whose message is notifyStudy reach the adapter, together with the event
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        if ("notifyStudy".equals(event.getMessage()))
            homeSearchRecycleviewAdapter.showStudy(event.getId());
    }
}
