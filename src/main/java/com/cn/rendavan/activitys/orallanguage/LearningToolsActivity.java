/*
 * Shows a paged list of learning tools for one language and opens a tool's detail screen when a
 * row is tapped. onCreate picks a dark or light layout, binds the views, reads lang_id from the
 * intent, wires the adapter and pull-to-refresh, then calls getData for page 1. Every request
 * fills a BaseRequestBean with sign code, app key and token, turns it into JSON with Gson,
 * AES-encrypts it and sends it as the single "encode_mcaesdata" field. getData replaces the rows
 * and, when the server reports more than one page, loadMore installs the adapter's load-more
 * listener, which fetches and appends later pages. The fields page and pageNum are shared by the
 * first load, refresh and load-more, and toolslist mirrors the adapter rows so a tap can look up
 * its bean by position.
 */
package com.cn.rendavan.activitys.orallanguage;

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
import com.cn.rendavan.Bean.OralBean.ToolsListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.ToolsAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.refresh.view.CustomAiGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习工具
 */
public class LearningToolsActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Page most recently requested. It starts at 1, goes back to 1 on refresh, is incremented
     * before each load-more request and decremented again when that request fails.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response (pagesum); load-more stops once page
     * reaches it.
     */
    private int pageNum;
    /**
     * Language id sent with every request; onCreate overwrites this default with the intent's
     * String extra "lang_id".
     */
    private String lang_id = "4";
    private CustomAiGifHeader header;

    private LinearLayoutManager layoutManager;
    private ToolsAdapter toolsAdapter;
    /**
     * The beans currently shown, kept so the click handler can fetch the bean at a tapped
     * position; setDataView clears and refills it and load-more appends to it.
     */
    private List<ToolsListBean.DataBean.ListBean> toolslist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches call setContentView before ButterKnife.bind, so the ids bound below exist
        // in whichever layout is chosen.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_learning_tools);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_learning_tools_light);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        ButterKnife.bind(this);
        titleTitleText.setText("学习工具");

        lang_id = getIntent().getStringExtra("lang_id");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        toolsAdapter = new ToolsAdapter(this);
        recyclerView.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastClickOne reports as too quick are dropped, so one tap doesn't
                // send two counts or open two screens.
                if (ToastUtil.isFastClickOne()) {
                    return;
                }
                // Reports one more use of the tapped tool's id (the reply is ignored), then hands
                // the whole bean to VocabularyLearningsActivity, so the bean must be Serializable.
                postAddMemberCount(toolslist.get(position).id);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ToolsListBean", toolslist.get(position));
                PassagewayHandler.jumpActivity(LearningToolsActivity.this, VocabularyLearningsActivity.class, bundle);
            }
        });
        // The refresh view is configured before the first request, whose callbacks call
        // stopRefresh on it.
        setRefresh();
        getData();
    }

    /**
     * @param classify_id
     * @description :添加使用人数
     **/
    private void postAddMemberCount(int classify_id) {
        // Fire-and-forget: both callbacks are empty, so a failed count never blocks the navigation
        // that follows it.
        Map<String, String> params = new HashMap<>();
        BaseRequestBean mBaseRequestBean = new BaseRequestBean();
        // If gathering the sign code or credentials throws, the error is only printed and the
        // request is still sent with whatever fields were already set.
        try {
            mBaseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            mBaseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            mBaseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            mBaseRequestBean.lang_id = lang_id;
            mBaseRequestBean.classify_id = classify_id + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(mBaseRequestBean);
        // The server receives only this encrypted string, produced with a fixed key and IV, under
        // the key "encode_mcaesdata".
        String encode = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().addMemberCount(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    /**
     * @description :获取数据
     **/
    private void getData() {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean mBaseRequestBean = new BaseRequestBean();
        try {
            mBaseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            mBaseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            mBaseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            // Sends the current page: 1 on the first load and after every refresh.
            mBaseRequestBean.page = page + "";
            mBaseRequestBean.lang_id = lang_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(mBaseRequestBean);
        String encode = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getToolsList(params), new IResponseListener<ToolsListBean>() {
            @Override
            public void onSuccess(ToolsListBean data) {
                // The refresh animation is stopped on every reply, success or failure, so the
                // header doesn't stay pinned.
                xRefreshView.stopRefresh();
                // Only code "10000" counts as success; any other code leaves the current rows as
                // they are.
                if (data.getCode().equals("10000")) {
                    if (data.data != null && data.data.list != null && data.data.list.size() > 0) {
                        setDataView(data.data.list);
                        // Example: pagesum 3 installs the load-more listener; pagesum 1 installs
                        // none, so no further page is ever requested.
                        pageNum = data.data.pagesum;
                        if (pageNum > 1) {
                            loadMore();
                        }
                    } else {
                        // An empty result clears the rows and shows the empty_no_data layout
                        // instead.
                        toolsAdapter.setNewData(new ArrayList<>());
                        toolsAdapter.setEmptyView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_no_data, null));
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
            }
        });
    }

    /**
     * @param list
     * @description ：设置界面数据
     **/
    private void setDataView(List<ToolsListBean.DataBean.ListBean> list) {
        // The same items go to toolslist and the adapter, so click positions map to the right
        // beans.
        toolslist.clear();
        toolslist.addAll(list);
        toolsAdapter.setNewData(list);
    }

    /**
     * @description :加载更多
     **/
    private void loadMore() {
        // Registers the listener against recyclerView; it runs again after each refresh that
        // reports more than one page.
        toolsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example with pageNum 3: page goes 1 to 2, then 2 to 3, and the next request ends
                // loading and removes the footer.
                if (page >= pageNum) {
                    toolsAdapter.loadMoreEnd();
                    toolsAdapter.removeAllFooterView();
                } else {
                    // page is advanced first so the request body carries the next page; every
                    // failure path below undoes this.
                    page++;
                    Map<String, String> params = new HashMap<>();
                    BaseRequestBean mBaseRequestBean = new BaseRequestBean();
                    try {
                        mBaseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
                        mBaseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
                        mBaseRequestBean.token = User.getToken(RendaVanApplication.getContext());
                        mBaseRequestBean.lang_id = lang_id;
                        mBaseRequestBean.page = page + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(mBaseRequestBean);
                    String encode = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encode);
                    RetrofitClientAi.request(LearningToolsActivity.this, RetrofitClientAi.createApi().getToolsList(params), new IResponseListener<ToolsListBean>() {
                        @Override
                        public void onSuccess(ToolsListBean data) {
                            // A page with rows is appended to both the adapter and toolslist, and
                            // pageNum is refreshed in case the total changed.
                            if (data.getCode().equals("10000") && data.data != null && data.data.list != null && data.data.list.size() > 0) {
                                toolsAdapter.addData(data.data.list);
                                toolslist.addAll(data.data.list);
                                pageNum = data.data.pagesum;
                                toolsAdapter.loadMoreComplete();
                                toolsAdapter.removeAllFooterView();
                            } else {
                                ToastUtil.showCenterShort(LearningToolsActivity.this, data.getMsg());
                                // Code "10000" with no rows means no more data; any other code is
                                // treated as a failure, and page is rolled back so a retry asks
                                // for the same page.
                                if (data.getCode().equals("10000")) {
                                    toolsAdapter.loadMoreEnd();
                                } else {
                                    page--;
                                    toolsAdapter.loadMoreFail();
                                }
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // On a network failure page is rolled back the same way and the
                            // adapter shows its retry state.
                            page--;
                            toolsAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recyclerView);
    }

    /**
     * @description ：配置刷新
     **/
    private void setRefresh() {
        // Pull-down refresh uses a custom GIF header; pull-up loading in the refresh view is off
        // because paging is done by the adapter's load-more.
        header = new CustomAiGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        //下拉刷新悬停的最小时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 2 s, page goes back to 1 and page 1 is reloaded; getData's callbacks end
                // the refresh.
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
                // Pull loading is disabled above, so this only closes any load-more state after 2
                // s and fetches nothing.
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

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }
}
