/*
 * Lists the user's purchased courses in a RecyclerView, with pull-to-refresh and paging driven by
 * the adapter. onResume and each pull-down reset page to 1 and call getData, which sends an
 * encrypted request for that page and replaces the list with the result. When the server reports
 * more than one page, loadMore registers the adapter's load-more listener, which fetches later
 * pages one at a time and appends them. page tracks the last page requested and pageNum the
 * server's page count. Tapping a row opens SystemClassDetilsActivity with that row's order_id.
 */
package com.cn.rendavan.activitys.my.sysclass;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.MySysCoursBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MySystemClassAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的课程
 */

public class MySystemClassActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private LinearLayoutManager layoutManager;
    private MySystemClassAdapter adapter;
    /**
     * Last page requested. It is reset to 1 before every full reload, advanced by load-more, and
     * rolled back if that request fails.
     */
    private int page = 1;
    /**
     * Backing list for the first page, cleared and refilled each time getData succeeds.
     */
    private List<MySysCoursBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page count from the response's pagenum; load-more stops once page reaches it.
     */
    private int pageNum = 1;
    private CustomGifHeader header;

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        onFinishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_system_class);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new MySystemClassAdapter(this);
        // The adapter shows this view when it holds no items, for example when the first page
        // comes back empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        //设置空布局
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads order_id from the activity's list at the tapped position.
                bundle.putString("order_id",list.get(position).order_id);
                PassagewayHandler.jumpActivity(MySystemClassActivity.this, SystemClassDetilsActivity.class,bundle);
            }
        });
        recyclerview.setAdapter(adapter);

        setRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the foreground, including
        // after coming back from the detail screen.
        page = 1;
        getData();
    }

    /****************************下拉刷新*****************************/

    private void setRefresh() {
        header = new CustomGifHeader(this);
        //设置是否可以下拉刷新
        xRefreshView.setPullRefreshEnable(true);
        //设置下拉头部布局
        xRefreshView.setCustomHeaderView(header);
        //设置是否自动加载更多
        xRefreshView.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading on the XRefreshView is turned off; paging goes through the adapter's
        // load-more instead.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay the list reloads from page 1, and getData's callbacks call
                // stopRefresh to close the header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only ends the load-more state; no data is fetched here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    private void getData() {
        // The bean's fields are serialised with Gson and then encrypted into the single
        // encode_mcaesdata form field.
        BaseRequestBean requestBean = new BaseRequestBean();
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
            requestBean.page = page + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonData = new Gson().toJson(requestBean);
        String encryptData = AesEncryptionUtil.encrypt(jsonData, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptData);
        // 异步请求数据
        RetrofitClient.request(this, RetrofitClient.createApi().mySystemCourse(map),
                new IResponseListener<MySysCoursBean>() {
                    @Override
                    public void onSuccess(MySysCoursBean data) {
                        // The refresh header is stopped on both outcomes, before the code is
                        // checked.
                        xRefreshView.stopRefresh();
                        // Any code other than 10000 leaves the current list and adapter unchanged.
                        if (data.code.equals("10000")) {
                            list.clear();
                            list.addAll(data.data.list);
                            adapter.setNewData(list);
                            // pagenum arrives as a string. With a value of 3, loadMore is armed,
                            // and pages 2 and 3 are fetched as the user scrolls to the end.
                            pageNum = Integer.parseInt(data.data.pagenum);
                            if (pageNum > 1) {
                                loadMore();
                            }
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        xRefreshView.stopRefresh();

                    }
                });
    }

    /**
     * Registers the adapter's load-more listener on recyclerview. The single requestBean created
     * here is reused by every later load-more request, and its fields are overwritten each time.
     */
    private void loadMore() {
        BaseRequestBean requestBean = new BaseRequestBean();

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 异步请求数据
                if (page >= pageNum) {//没有更多数据了
                    // page has reached pageNum (3 of 3, for example), so the adapter is told there
                    // is no more data and its footer views are removed.
                    adapter.loadMoreEnd();
                    adapter.removeAllFooterView();
                } else {//还有更多数据
                    // page is advanced before the request, and the failure handler undoes this so
                    // the same page is asked for again.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    try {
                        requestBean.signcode = RendaVanApplication.mSignCode.signcode();
                        requestBean.key = User.getAppKey(MySystemClassActivity.this);
                        requestBean.token = User.getToken(MySystemClassActivity.this);
                        requestBean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String jsonData = new Gson().toJson(requestBean);
                    String encryptData = AesEncryptionUtil.encrypt(jsonData, "AES_KEY_16_CHARS", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encryptData);

                    // 异步请求数据
                    RetrofitClient.request(MySystemClassActivity.this, RetrofitClient.createApi().mySystemCourse(map),
                            new IResponseListener<MySysCoursBean>() {
                                @Override
                                public void onSuccess(MySysCoursBean data) {
                                    if (data.code.equals("10000")) {
                                        // Appends the next page's items after the existing ones
                                        // and refreshes pageNum from the response.
                                        adapter.addData(data.getData().getList());
                                        pageNum = Integer.parseInt(data.getData().getPagenum());
                                        adapter.loadMoreComplete();
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException failuer) {
                                    // Rolling page back keeps it equal to the last page actually
                                    // loaded; loadMoreFail puts the adapter into its failed load
                                    // state.
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            });
                }

            }
        }, recyclerview);

    }

}
