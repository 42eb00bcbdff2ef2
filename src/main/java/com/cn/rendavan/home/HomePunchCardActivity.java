/*
 * Shows one category's punch-card content as a vertical, paged list, with a horizontal strip of
 * today's tasks attached as that list's header. initUI reads the category id, name and origin from
 * the launching Intent, builds both adapters, and then requests the first page of each list.
 * Pull-to-refresh runs both requests again after a 2-second delay, with both page counters reset
 * to 1. Each request encrypts a JSON body into one form field, and each success takes its page
 * counters from the server. When a list has more than one page, a load-more listener is installed
 * that advances the counter and rolls it back if the request fails. The back icon either opens the
 * main screen's first tab or just closes, depending on the origin.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.GetPunchClassTodayTaskBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.TodayTaskActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.adapter.HomePunnchAdapter;
import com.cn.rendavan.home.adapter.HomeTodayPunchAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HomePunchCardActivity extends BaseActivity {
    @BindView(R.id.recyclerview_home_index)
    RecyclerView recycleView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    HomePunnchAdapter homePunnchAdapter;
    private View homeRecycleView;
    LinearLayout llToday;
    RelativeLayout rlToday;
    RecyclerView recyclerviewToday;
    View viewTop;
    /**
     * Category id from the Intent's "id" extra, sent as categoryid in every content request.
     */
    String categoryid;
    /**
     * Origin flag from the "from" extra, default 0; only the value 1 makes the back icon open
     * MainActivity.
     */
    int from;
    String name;
    HomeTodayPunchAdapter homeTodayPunchAdapter;
    /**
     * Current content page; reset to 1 on refresh, raised before a load-more request, lowered
     * again if that request fails, and otherwise overwritten by the page the server returns.
     */
    int page = 1;
    /**
     * Total content pages, taken from the server's pagesum; load-more ends once page reaches it.
     */
    private int pageNum = 1;
    /**
     * Current page of the today-task strip, with the same advance-and-roll-back rule as page.
     */
    private int todayPage = 1;
    /**
     * Total today-task pages, taken from the server's pagenum by the first-page request only.
     */
    private int todayPageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        categoryid = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        from = getIntent().getIntExtra("from", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        homePunnchAdapter = new HomePunnchAdapter(HomePunchCardActivity.this);
        // This placeholder shows until data arrives; a successful response with no items swaps it
        // for empty_no_data.
        homePunnchAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_home, null));
        recycleView.setAdapter(homePunnchAdapter);

        //一日打卡
        homeRecycleView = getLayoutInflater().inflate(R.layout.hand_home_punch, null);
        homeRecycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llToday = homeRecycleView.findViewById(R.id.llToday);
        rlToday = homeRecycleView.findViewById(R.id.rlToday);
        viewTop = homeRecycleView.findViewById(R.id.viewTop);
        recyclerviewToday = homeRecycleView.findViewById(R.id.recyclerviewToday);
        // As a header view, the today strip sits above the content items and scrolls with them, so
        // it stays present even when the content list is empty.
        homePunnchAdapter.addHeaderView(homeRecycleView);
        viewTop.setVisibility(View.GONE);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        mlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewToday.setLayoutManager(mlayoutManager);
        homeTodayPunchAdapter = new HomeTodayPunchAdapter(HomePunchCardActivity.this);
        recyclerviewToday.setAdapter(homeTodayPunchAdapter);
        // A tapped task opens its link in the punch web view only for a logged-in user; otherwise
        // the login screen is opened with 12002.
        homeTodayPunchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetPunchClassTodayTaskBean.DataBean.ListBean item = (GetPunchClassTodayTaskBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(HomePunchCardActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getLink());
                    PassagewayHandler.jumpActivity(HomePunchCardActivity.this, PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(HomePunchCardActivity.this, PhoneLoginActivity.class, 12002);
                }
            }
        });
        // The whole today row opens the task list screen, behind the same login check as the
        // items.
        rlToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(HomePunchCardActivity.this)) {
                    PassagewayHandler.jumpActivity(HomePunchCardActivity.this, TodayTaskActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(HomePunchCardActivity.this, PhoneLoginActivity.class, 12002);
                }
            }
        });
        // Initial load of both lists; the success and failure callbacks of each also stop the
        // refresh indicator.
        getIndexRecommendContentNew();
        getPunchClassTodayTask();

        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Pull-up loading is turned off here, so the content list pages only through the adapter's
        // own load-more listener.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2-second delay, both counters go back to 1 before the requests run, so
                // the first pages are fetched and setNewData replaces what was shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        todayPage = 1;
                        getIndexRecommendContentNew();
                        getPunchClassTodayTask();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // This only stops the load-more indicator after 2 seconds and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xRefreshView != null) {
                            xRefreshView.stopLoadMore();
                        }

                    }
                }, 2000);

            }


        });
    }

    /**
     * 首页内容接口
     */
    private void getIndexRecommendContentNew() {
        Map<String, String> params = new HashMap<>();
        try {
            // Every value, page included, is written as a quoted string, and pagesize is fixed at
            // 3; e.g. page 2 gives "page":"2","pagesize":"3".
            String jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"categoryid\":\"" + categoryid + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"pagesize\":\"3\"}";
            // The whole JSON string is AES-encrypted and sent as the single encode_mcaesdata
            // field.
            params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
            RetrofitClient.request(this, RetrofitClient.createApi().getIndexRecommendContentNew(params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseBean) {
                    xRefreshView.stopRefresh();
                    //返回结果处理
                    String result = new Gson().toJson(baseBean);
                    // The reply arrives as BaseSupBean, so it is turned back into JSON and parsed
                    // again as GetIndexRecommendContentBean to reach its typed fields.
                    GetIndexRecommendContentBean Bean = new Gson().fromJson(result, GetIndexRecommendContentBean.class);
                    if (Bean != null && Bean.getData() != null) {
                        // The title comes from the server's category name and is set before the
                        // result code is checked.
                        titleTitleText.setText(Bean.getData().getCategoryname());
                    }
                    // "10000" is the success code for every request on this screen.
                    if ("10000".equals(Bean.getCode())) {
                        pageNum = Bean.getData().getPagesum();
                        // The page counter follows the server's value, not the one that was sent.
                        page = Bean.getData().getPage();
                        if (Bean != null && Bean.getData() != null && Bean.getData().getTasklist() != null && Bean.getData().getTasklist().size() > 0) {

                        }
                        // A non-empty first page replaces the list; with more than one page the
                        // load-more listener is installed, e.g. pagesum 4 lets scrolling fetch
                        // pages 2, 3 and 4.
                        if (Bean.getData().getContentlist().size() > 0) {
                            homePunnchAdapter.setNewData(Bean.getData().getContentlist());
                            if (pageNum > 1) {
                                loadMore();
                            }
                        } else {
                            // An empty page clears the list and swaps in the no-data view.
                            homePunnchAdapter.setNewData(null);
                            homePunnchAdapter.setEmptyView(LayoutInflater.from(HomePunchCardActivity.this).inflate(R.layout.empty_no_data, null));
                        }

                    } else {
                        // A non-success code only shows the server's message; the list is left as
                        // it was.
                        ToastUtil.show(HomePunchCardActivity.this, Bean.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException error) {
                    xRefreshView.stopRefresh();
                    ToastUtil.showCenterShort(HomePunchCardActivity.this, error.getEmsg());
                }
            });

        } catch (Exception e) {

            // If building, encrypting or sending the request throws, the trace is printed and no
            // request is made.
            e.printStackTrace();
        }
    }

    /**
     * Installs, on the content adapter and bound to recycleView, a listener that the adapter calls
     * each time the user scrolls to the end of the list.
     */
    private void loadMore() {
        //实现自动加载更多，显示加载更多的动画
        homePunnchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            //触发加载更多的时候,通过远程加载数据,然后添加到适配器,关闭加载更多动画
            @Override
            public void onLoadMoreRequested() {
                // Once the last page is shown, the adapter is told loading has ended and its
                // footers are removed.
                if (page >= pageNum) {
                    homePunnchAdapter.loadMoreEnd();
                    homePunnchAdapter.removeAllFooterView();
                } else {
                    // The counter is raised before the body is built so the request asks for the
                    // next page; e.g. page 1 of 3 asks for 2, and a failure sets it back to 1 so
                    // the next attempt asks for 2 again.
                    page++;
                    Map<String, String> params = new HashMap<>();
                    String jsonStr = null;
                    try {
                        jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(HomePunchCardActivity.this) + "\"," +
                                "\"categoryid\":\"" + categoryid + "\"," +
                                "\"token\":\"" + User.getToken(HomePunchCardActivity.this) + "\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"pagesize\":\"3\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(HomePunchCardActivity.this, RetrofitClient.createApi().getIndexRecommendContentNew(params), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseBean) {
                            //返回结果处理
                            String result = new Gson().toJson(baseBean);
                            GetIndexRecommendContentBean bean = new Gson().fromJson(result, GetIndexRecommendContentBean.class);
                            if (bean.getCode().equals("10000")) {
                                // New items are appended, and the page total and current page are
                                // refreshed from the reply.
                                homePunnchAdapter.addData(bean.getData().getContentlist());
                                pageNum = bean.getData().getPagesum();
                                page = bean.getData().getPage();
                                homePunnchAdapter.loadMoreComplete();
                            } else {
                                // Roll back so the same page is requested on retry; the server's
                                // message is shown as a toast.
                                page--;
                                homePunnchAdapter.loadMoreFail();
                                Toast.makeText(HomePunchCardActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException error) {
                            ToastUtil.showCenterShort(HomePunchCardActivity.this, error.getEmsg());
                            page--;
                            homePunnchAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recycleView);
    }

    /**
     * 今日任务
     */
    private void getPunchClassTodayTask() {
        // The today-task request carries no categoryid and no pagesize, only the credentials and
        // todayPage.
        Map<String, String> params = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(this) +
                    "\",\"token\":\"" + User.getToken(this) +
                    "\",\"page\":\"" + todayPage + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getPunchClassTodayTask(params), new IResponseListener<GetPunchClassTodayTaskBean>() {
            @Override
            public void onSuccess(GetPunchClassTodayTaskBean bean) {
                xRefreshView.stopRefresh();
                if ("10000".equals(bean.getCode())) {
                    // The page total is read before the list is checked, so it is set even when
                    // the first page is empty.
                    todayPageNum = bean.getData().getPagenum();
                    // The row is made visible in both branches; an empty reply leaves the strip's
                    // earlier items in place.
                    if (bean.getData().getList().size() > 0) {
                        llToday.setVisibility(View.VISIBLE);
                        homeTodayPunchAdapter.setNewData(bean.getData().getList());
                    } else {
                        llToday.setVisibility(View.VISIBLE);
                    }
                    // The horizontal strip gets its own load-more listener only when the server
                    // reports more than one page.
                    if (todayPageNum > 1) {
                        loadMoretoday();
                    }
                } else {
                    ToastUtil.show(HomePunchCardActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException error) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(HomePunchCardActivity.this, error.getEmsg());
            }


        }, true);

    }

    /**
     * 打卡课程
     */
    private void loadMoretoday() {
        // Installs, on the today adapter and bound to recyclerviewToday, a listener that fetches
        // the next page when the strip is scrolled to its end.
        homeTodayPunchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // E.g. todayPage 1 of 2 requests page 2; the next call finds 2 < 2 false and ends
                // loading.
                if (todayPage < todayPageNum) {
                    todayPage++;
                    LogUtil.e("page:", todayPage + "");
                    Map<String, String> params = new HashMap<>();
                    String jsonStr = null;

                    try {
                        jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                                "\",\"key\":\"" + User.getAppKey(HomePunchCardActivity.this) +
                                "\",\"token\":\"" + User.getToken(HomePunchCardActivity.this) +
                                "\",\"page\":\"" + todayPage + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(HomePunchCardActivity.this, RetrofitClient.createApi().getPunchClassTodayTask(params), new IResponseListener<GetPunchClassTodayTaskBean>() {
                        @Override
                        public void onSuccess(GetPunchClassTodayTaskBean bean) {
                            if (bean.getCode().equals("10000")) {
                                // Only the current page is taken from the reply; the page total
                                // keeps the value set by the first-page request.
                                todayPage = bean.getData().getPage();
                                homeTodayPunchAdapter.addData(bean.getData().getList());
                                homeTodayPunchAdapter.loadMoreComplete();
                            } else {
                                // A non-success code rolls the page back without showing a
                                // message; a network failure below also shows one.
                                todayPage--;
                                homeTodayPunchAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException error) {
                            ToastUtil.showCenterShort(HomePunchCardActivity.this, error.getEmsg());
                            todayPage--;
                            homeTodayPunchAdapter.loadMoreFail();
                        }


                    });
                } else {
                    homeTodayPunchAdapter.loadMoreEnd();
                }

            }
        }, recyclerviewToday);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // Value 1 of the "from" extra, read in initUI, sends the user to MainActivity, passing tab
        // index 0 under the key "tabPostion".
        if (from == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        } else {
            isFinish();
        }
    }
}
