/*
 * Fragment form of the category course list, identified by a category id passed to it rather than
 * by intent extras. onCreateViewLazy resolves the id, inflates the layout, runs initUI and
 * registers with EventBus, and onDestroy unregisters. initUI wires the adapter, item taps, the
 * refresh header and a scroll listener that controls pull-to-refresh, then loads page one.
 * getIndexRecommendContentNew and loadMore share page and pageNum: the first page replaces the
 * list, later pages are appended, and each success takes its paging numbers from the server.
 */
package com.cn.rendavan.home;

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
import com.cn.rendavan.Bean.HomeQianggouBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.home.recycleviewAdapter.HomeQianggouClassAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * com.cn.rendavan.home
 */
public class HomeQianggouClassFragment extends BaseLazyFragment {
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recycleView;
    HomeQianggouClassAdapter homeQianggouClassAdapter;
    private View footView;

    /**
     * Page last requested or confirmed; refresh resets it to 1 and load-more moves it up or back.
     */
    int page = 1;

    /**
     * Total page count from the last successful response; load-more ends once page reaches it.
     */
    private int pageNum = 1;
    /**
     * Set by the one-argument constructor or read from the "categoryid" argument; null if neither
     * supplies it.
     */
    String categoryid;

    /**
     * No-argument constructor, which the platform uses when it recreates the fragment; categoryid
     * then comes from the arguments.
     */
    public HomeQianggouClassFragment() {
    }

    public HomeQianggouClassFragment(String categoryid) {
        this.categoryid = categoryid;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Reads the arguments only when the constructor did not set the id, for example after
        // recreation through the empty constructor.
        if (categoryid == null && getArguments() != null) {
            categoryid = getArguments().getString("categoryid");
        }
        // The views must exist before initUI runs, because initUI configures them immediately.
        setContentView(R.layout.fragment_qianggou_recyclerview);
        initUI();
        //注册
        EventBus.getDefault().register(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreateViewLazy; the @Subscribe onEvent method gives this
        // class the subscriber method that EventBus requires before it will register it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param isLazyLoad true表示懒加载，false表示立即加载
     */
    public static HomeQianggouClassFragment newInstance(String content, boolean isLazyLoad) {
        Bundle args = new Bundle();
        // Stores the isLazyLoad flag under the key intent_boolean_lazyLoad.
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        args.putString("categoryid", content);
        // The id goes both into the constructor and into the arguments, so it is set at once and
        // also after recreation.
        HomeQianggouClassFragment homeQianggouClassFragment = new HomeQianggouClassFragment(content);

        homeQianggouClassFragment.setArguments(args);
        return homeQianggouClassFragment;
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe
    public void onEvent(String message) {
    }

    private void initUI() {
        footView = getActivity().getLayoutInflater().inflate(R.layout.home_foot, null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        homeQianggouClassAdapter = new HomeQianggouClassAdapter(getActivity());

        // Placeholder shown until the first response fills or empties the list.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_home, null);
        homeQianggouClassAdapter.setEmptyView(emptyView);
        recycleView.smoothScrollToPosition(0);
        recycleView.setAdapter(homeQianggouClassAdapter);

        homeQianggouClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is filled only from getList() of
                // HomeQianggouBean responses.
                HomeQianggouBean.DataBean.ListBean item = (HomeQianggouBean.DataBean.ListBean) adapter.getItem(position);
                // Launches the course screen in portrait mode with the item's id, name and image,
                // and sets isVlmsOnline to false.
                Intent mIntent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, item.getId());
                Bundle mBundle = new Bundle();
                mBundle.putString("title", item.getName());
                mBundle.putString("courseId", item.getId());
                mBundle.putString("image", item.getImage());
                mIntent.putExtras(mBundle);
                mIntent.putExtra("isVlmsOnline", false);
                startActivity(mIntent);
            }
        });
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading on the refresh view is off; paging goes through the adapter's load-more
        // listener.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // After 2000 ms, resets page to 1 and reloads; the header closes when a response
                // callback calls stopRefresh.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        page = 1;
                        getIndexRecommendContentNew();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //加载更多操作
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        // Only closes the refresh view's load-more footer, since pull loading is
                        // disabled above.
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        // Initial load, which requests page 1 because page starts at 1.
        getIndexRecommendContentNew();


        recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 当RecyclerView显示的内容与自身顶部平齐时才可以触发下拉刷新
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Stays 0 when the list has no children, so an empty list keeps pull-to-refresh
                // enabled.
                int firstItemTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    // Top edge of the first laid-out child. Once the top item is partly scrolled
                    // off this is negative, for example -40 px, and the refresh view stays
                    // disabled until the next scroll-state change finds it at 0 or above.
                    firstItemTop = recyclerView.getChildAt(0).getTop();
                }

                xRefreshView.setEnabled(firstItemTop >= 0);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 判断RecyclerView滑动到顶部还是底部
                        if (!recycleView.canScrollVertically(1)) {
                            if (page < pageNum) {

                            } else {
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

    }

    /**
     * 获取推荐内容
     */
    private void getIndexRecommendContentNew() {
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            // Payload built by concatenation with quoted values; for example page 2 gives
            // "page":"2", pagesize is always "10", and a null categoryid becomes the text null.
            mcaesdata = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(getActivity()) + "\"" + "," + "\"categoryid\":" + "\"" + categoryid + "\"" + "," + "\"token\":" + "\"" + User.getToken(getActivity()) + "\"" + "," + "\"page\":" + "\"" + page + "\"" + "," + "\"pagesize\":" + "\"" + "10" + "\"" + "}";
            // The JSON text is encrypted by AesEncryptionUtil and sent as encode_mcaesdata, the
            // only entry in the request map.
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseBean) {
                    // Ignores a response that arrives after the fragment has detached, since the
                    // adapter views and the toast below need the activity.
                    if (getActivity() == null) return;
                    // The bound view may already have been cleared when a late response arrives,
                    // hence the null check.
                    if (xRefreshView != null) {
                        xRefreshView.stopRefresh();
                    }
                    String json = new Gson().toJson(baseBean);
                    // Converts the generic BaseSupBean to JSON and back with Gson to read it as a
                    // HomeQianggouBean.
                    HomeQianggouBean homeQianggouBean = new Gson().fromJson(json, HomeQianggouBean.class);
                    // Only code "10000" counts as success; other codes show the server message and
                    // change nothing else.
                    if ("10000".equals(homeQianggouBean.getCode())) {
                        // Server paging replaces the local values; for example pagesum 4 with page
                        // 1 allows pages 2 to 4 to be fetched.
                        pageNum = homeQianggouBean.getData().getPagesum();
                        page = homeQianggouBean.getData().getPage();
                        if (homeQianggouBean.getData().getList().size() > 0) {
                            // Replaces rather than appends, so a refresh drops pages loaded
                            // earlier.
                            homeQianggouClassAdapter.setNewData(homeQianggouBean.getData().getList());
                            if (pageNum > 1) {
                                // Registers load-more only when there is more than one page.
                                loadMore();
                            }
                        } else {
                            // Clears the items and shows the no-data layout in place of the
                            // loading placeholder.
                            homeQianggouClassAdapter.setNewData(null);
                            homeQianggouClassAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
                        }
                    } else {
                        ToastUtil.show(getActivity(), homeQianggouBean.getMsg());
                    }
                }

                @Override
                public void onFail(OkHttpException okHttpException) {
                    // A failure closes the header if the view still exists and leaves the items
                    // and paging as they were.
                    if (xRefreshView != null) {
                        xRefreshView.stopRefresh();
                    }
                    ToastUtil.showCenterShort(getActivity(), okHttpException.getEmsg());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多的监听
     */
    private void loadMore() {
        // Passing recycleView lets the adapter request the next page when the list is scrolled to
        // its last item.
        homeQianggouClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageNum 2, one request is sent for page 2; the next trigger finds 2 >= 2
                // and ends load-more without a network call.
                if (page >= pageNum) {
                    homeQianggouClassAdapter.loadMoreEnd();
                    homeQianggouClassAdapter.removeAllFooterView();
                } else {
                    // Incremented before the payload is built so that the request carries the next
                    // page number.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String mcaesdata = null;
                    try {
                        // Same payload as the first-page request except for the incremented page.
                        mcaesdata = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\"" + User.getAppKey(getActivity()) + "\"" + "," + "\"categoryid\":" + "\"" + categoryid + "\"" + "," + "\"token\":" + "\"" + User.getToken(getActivity()) + "\"" + "," + "\"page\":" + "\"" + page + "\"" + "," + "\"pagesize\":" + "\"" + "10" + "\"" + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean baseBean) {
                            String json = new Gson().toJson(baseBean);
                            HomeQianggouBean courseInfoCorrectBean = new Gson().fromJson(json, HomeQianggouBean.class);
                            if (courseInfoCorrectBean.getCode().equals("10000")) {
                                // Appends the new page after the existing items.
                                homeQianggouClassAdapter.addData(courseInfoCorrectBean.getData().getList());
                                pageNum = courseInfoCorrectBean.getData().getPagesum();
                                // Takes the server's page and page count for the next end-of-list
                                // check.
                                page = courseInfoCorrectBean.getData().getPage();
                                homeQianggouClassAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(getActivity(), courseInfoCorrectBean.getMsg(), Toast.LENGTH_SHORT).show();
                                // Rolls page back, for example from 3 to 2, so a retry requests
                                // page 3 again.
                                page--;
                                homeQianggouClassAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            ToastUtil.showCenterShort(getActivity(), okHttpException.getEmsg());
                            // Same rollback when the request itself fails, so the failed page is
                            // requested again next time.
                            page--;
                            homeQianggouClassAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recycleView);
    }


}
