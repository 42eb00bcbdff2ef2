/*
 * Shows a check-in home tab: a vertical, paged list of recommended content for one category,
 * topped by a header with a horizontal, paged list of today's tasks. Each request builds a JSON
 * string, encrypts it with AesEncryptionUtil and sends it to RetrofitClient as the single form
 * field encode_mcaesdata. The first-page responses set the shared counters (page/pageNum for
 * content, todaypage/todaypageNum for tasks). When more than one page exists, they attach an
 * adapter load-more listener that advances those counters. Pull-to-refresh resets both counters to
 * 1 and repeats both first-page requests, and the fragment stays registered with the default
 * EventBus until it is destroyed.
 */
package com.cn.rendavan.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.GetPunchClassTodayTaskBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.TodayTaskActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.adapter.HomePunnchAdapter;
import com.cn.rendavan.home.adapter.HomeTodayPunchAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.refresh.view.CustomLoadMoreView;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on BaseLazyFragment to supply the inherited inflater field and to call onCreateViewLazy
 * when the view is built.
 */
public class HomePunchCardFragment extends BaseLazyFragment {

    RecyclerView recycleView;
    XRefreshView xRefreshView;
    private View homeRecycleView,footView;

    /**
     * Current page of the content list, starting at 1; success handlers overwrite it with the page
     * number the server returns.
     */
    int page = 1;
    /**
     * Flags read only by setGestureListener: isloadmore becomes true once content load-more
     * reaches its last page, and isNextFragment records that one bottom-reaching scroll has
     * already happened.
     */
    private boolean isNextFragment,isloadmore;
    /**
     * Total number of content pages, taken from the server's pagesum; load-more stops once page
     * reaches it.
     */
    private int pageNum=1;
    /**
     * Category sent with every content request; it comes from the constructor or, failing that,
     * from the arguments bundle.
     */
    String categoryid;
    HomePunnchAdapter homePunnchAdapter;
    LinearLayout llToday;
    /**
     * Page counters for the header's today-task list, kept apart from the content list's counters.
     */
    int todaypage = 1,todaypageNum = 1;
    HomeTodayPunchAdapter homeTodayPunchAdapter;
    RecyclerView recyclerviewToday;
    RelativeLayout rlToday;

    /**
     * Sets the category directly; newInstance also stores it in the arguments, so an instance
     * built through the no-arg constructor can still recover it.
     */
    public HomePunchCardFragment(String categoryid) {
        this.categoryid = categoryid;
    }

    /**
     * No-arg form used when Android recreates the fragment; categoryid then stays null until
     * onCreateViewLazy reads it from the arguments.
     */
    public HomePunchCardFragment() {
    }

    /**
     * 创建fragment
     */
    public static HomePunchCardFragment newInstance(String categoryid,boolean lazyLoad) {
        // The lazy-load flag and the category go into the arguments bundle so they survive
        // recreation.
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        args.putString("categoryid", categoryid);
        HomePunchCardFragment fragment = new HomePunchCardFragment(categoryid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Only falls back to the arguments when the constructor did not set the category, so a
        // value passed directly takes priority.
        if (categoryid == null && getArguments() != null) {
            categoryid = getArguments().getString("categoryid");
        }
        // Inflated without a parent; setContentView then hands the view to the base class.
        View view = inflater.inflate(R.layout.fragment_punch, null);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        recycleView = view.findViewById(R.id.recyclerview);
        setContentView(view);

        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // view creation from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initUI needs xRefreshView and recycleView, so it must run after the findViewById calls
        // above.
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewLazy so the bus does not keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private void initUI() {

        footView = getActivity().getLayoutInflater().inflate(R.layout.home_foot, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);// 设置 recyclerview 布局方式为纵向布局
        recycleView.setLayoutManager(linearLayoutManager);

        homePunnchAdapter = new HomePunnchAdapter(getActivity());
        // Shown while the adapter has no items, before the first response arrives.
        homePunnchAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_home, null));
        recycleView.setAdapter(homePunnchAdapter);

        homePunnchAdapter.setLoadMoreView(new CustomLoadMoreView());

        // The header is sized MATCH_PARENT wide (-1) and WRAP_CONTENT tall (-2) so it spans the
        // list and takes only the height it needs.
        homeRecycleView =getActivity().getLayoutInflater().inflate(R.layout.hand_home_punch, null);
        homeRecycleView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        llToday = homeRecycleView.findViewById(R.id.llToday);
        rlToday = homeRecycleView.findViewById(R.id.rlToday);
        recyclerviewToday = homeRecycleView.findViewById(R.id.recyclerviewToday);

        // Adding the today-task block as an adapter header makes it scroll with the content list
        // instead of staying fixed above it.
        homePunnchAdapter.addHeaderView(homeRecycleView);

        LinearLayoutManager linearLayoutManagertoday = new LinearLayoutManager(getActivity());
        linearLayoutManagertoday.setOrientation(RecyclerView.HORIZONTAL);// 设置 recyclerview 布局方式为横向布局
        recyclerviewToday.setLayoutManager(linearLayoutManagertoday);

        homeTodayPunchAdapter = new HomeTodayPunchAdapter(getActivity());
        recyclerviewToday.setAdapter(homeTodayPunchAdapter);
        homeTodayPunchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            GetPunchClassTodayTaskBean.DataBean.ListBean listBean = (GetPunchClassTodayTaskBean.DataBean.ListBean) adapter.getItem(position);
                // A logged-in user opens the tapped task's link in PunchWebViewActivity. Anyone
                // else is sent to PhoneLoginActivity with request code 12002.
                if (User.isLogin(getActivity())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", listBean.getLink());
                    PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle2);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class,12002);
                }
            }
        });

        // The today section's title row opens the full task screen, with the same login check as a
        // task item.
        rlToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(getActivity())) {
                    PassagewayHandler.jumpActivity(getActivity(), TodayTaskActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class,12002);
                }
            }
        });

        // Initial load of both lists, each at page 1.
        getIndexRecommendContentNew();
        getPunchClassTodayTask();

        CustomGifHeader header = new CustomGifHeader(getActivity());

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        // The refreshed header stays pinned for 1000 ms after a refresh completes.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // XRefreshView's own pull-up loading is turned off because paging is done by the adapters'
        // load-more listeners; onLoadMore below only stops the indicator after 2 seconds.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 2-second delay can outlast the fragment's attachment, so the reload
                        // is skipped once there is no activity.
                        if (getActivity() == null) return;
                        //请求网络数据
                        page=1;
                        todaypage = 1;
                        getIndexRecommendContentNew();
                        getPunchClassTodayTask();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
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
        recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh stays enabled only while the first visible child is not cut off
                // at the top. For example, if the header has scrolled up 40 px, top is -40 and
                // refresh is disabled.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    top = recyclerView.getChildAt(0).getTop();
                }
                // 只有列表在顶部时才允许下拉刷新
                xRefreshView.setEnabled(top >= 0);

                // canScrollVertically(1) is false once the list cannot scroll further down,
                // meaning the bottom has been reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recycleView.canScrollVertically(1)) {
                    if(page >=pageNum){

                    }else {

                    }
                }
            }
        });

    }

    /**
     * Requests one content page of 3 items for the current page and category. The JSON is
     * assembled by string concatenation, so the values are inserted without escaping.
     */
    private void getIndexRecommendContentNew() {
        Map<String, String> map = new HashMap<>();
        try {
            String data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"categoryid\":\"" + categoryid + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
            String encode_mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY","0123456789ABCDEF");

            map.put("encode_mcaesdata", encode_mcaesdata);
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendContentNew(
                    map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean data) {
                    // The response can arrive after the fragment has detached, and the UI updates
                    // below need an activity.
                    if (getActivity() == null) return;
                    xRefreshView.stopRefresh();
                    // The generic BaseSupBean response is turned back into a typed
                    // GetIndexRecommendContentBean by serializing it with Gson and parsing it
                    // again.
                    String json = new Gson().toJson(data);
                    GetIndexRecommendContentBean punchClassListBean = new Gson().fromJson(json, GetIndexRecommendContentBean.class);
                    // "10000" is the success code; any other code shows the server's message.
                    if ("10000".equals(punchClassListBean.getCode())) {
                        pageNum = punchClassListBean.getData().getPagesum();
                        page = punchClassListBean.getData().getPage();
                        punchClassListBean.getData().getTasklist().size();
                        if(punchClassListBean.getData().getContentlist().size()>0){
                            // setNewData replaces the list, which is why a refresh does not
                            // duplicate items.
                            homePunnchAdapter.setNewData(punchClassListBean.getData().getContentlist());
                            // The load-more listener is attached only when there is more than one
                            // page. With pagesum 4, for example, later scrolls request pages 2 to
                            // 4.
                            if(pageNum>1){
                                loadMore();
                            }
                        }else {
                            // An empty result clears the list and switches to the no-data empty
                            // view.
                            homePunnchAdapter.setNewData(null);
                            homePunnchAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
                        }
                    } else {
                        ToastUtil.show(getActivity(), punchClassListBean.getMsg());
                    }

                }

                @Override
                public void onFail(OkHttpException e) {
                    xRefreshView.stopRefresh();
                    ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of today's tasks using todaypage; unlike the content request, it sends no
     * category and no page size.
     */
    private void getPunchClassTodayTask() {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + todaypage + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY","0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getPunchClassTodayTask(
                map), new IResponseListener<GetPunchClassTodayTaskBean>() {
            @Override
            public void onSuccess(GetPunchClassTodayTaskBean data) {
                xRefreshView.stopRefresh();

                // "10000" means success; todaypageNum comes from the server's pagenum field.
                if ("10000".equals(data.getCode())) {
                    todaypageNum = data.getData().getPagenum();
                    if(data.getData().getList().size()>0){
                        // The whole header section is hidden when there are no tasks, and shown
                        // again when a later response brings some.
                        llToday.setVisibility(View.VISIBLE);
                        homeTodayPunchAdapter.setNewData(data.getData().getList());
                    }else {
                        llToday.setVisibility(View.GONE);
                    }
                    // Load-more is attached whenever there is more than one page, whether or not
                    // this page had items.
                    if(todaypageNum>1){
                        loadMoretoday();
                    }
                } else {
                    ToastUtil.show(getActivity(), data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        },true);
    }

    /**
     * Pages the horizontal task list. The counter is advanced before the request and rolled back
     * on failure so a retry asks for the same page. With todaypage 1 and todaypageNum 3, the next
     * request is for page 2, and a failure returns the counter to 1.
     */
    private void loadMoretoday() {
        homeTodayPunchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (todaypage < todaypageNum) {
                    todaypage++;
                    LogUtil.e("page:", todaypage + "");
                    Map<String, String> map = new HashMap<>();
                    String data = null;
                    try {
                        data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + todaypage + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY","0123456789ABCDEF");
                    map.put("encode_mcaesdata", encode_mcaesdata);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getPunchClassTodayTask(
                            map), new IResponseListener<GetPunchClassTodayTaskBean>() {
                        @Override
                        public void onSuccess(GetPunchClassTodayTaskBean data) {
                            if (data.getCode().equals("10000")) {
                                // Takes the server's page number so the counter follows what was
                                // actually returned.
                                todaypage = data.getData().getPage();
                                // addData appends to the list, unlike the replace done by the
                                // first-page load.
                                homeTodayPunchAdapter.addData(data.getData().getList());
                                homeTodayPunchAdapter.loadMoreComplete();
                            } else {
                                // Undoes the increment above so the retry triggered after
                                // loadMoreFail requests the same page again.
                                todaypage--;
                                homeTodayPunchAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                            todaypage--;
                            homeTodayPunchAdapter.loadMoreFail();
                        }
                    });
                } else {
                    // All pages are loaded, so the adapter shows its end state and stops asking.
                    homeTodayPunchAdapter.loadMoreEnd();
                }
            }
        }, recyclerviewToday);
    }

    /**
     * Tracks whether the last scroll moved the content downward and reacts when scrolling stops on
     * the last item. The first such stop sets isNextFragment. A second one, after content
     * load-more has reached its end (isloadmore), posts the string event "切换下一个" and resets the
     * flag, so switching needs two consecutive pulls at the bottom.
     */
    private void setGestureListener() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的itemPosition
                    int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // 滑动到底部
                    // 如果已经是最后一个，且是上拉操作，通知切换下一个
                    if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {

                        if (isNextFragment && isloadmore) {
                            LogUtil.e("下一个2222222222222------------------");
                            EventBus.getDefault().post("切换下一个");
                            isNextFragment = false;
                        } else {
                            isNextFragment = true;
                            LogUtil.e("下一个------------------");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the most recent scroll delta counts; dy > 0 means the content moved toward
                // its end.
                isSlidingToLast = false;
                if (dy > 0) {
                    isSlidingToLast = true;
                }
                View lastView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int lastBottom = lastView.getBottom();
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastView);
                if (lastBottom == recyclerBottom) {
                    int itemCount = recyclerView.getLayoutManager().getItemCount();
                }
            }
        });
    }

    /**
     * Pages the content list in the same way as loadMoretoday. In addition, reaching the last page
     * sets isloadmore and removes all footer views.
     */
    private void loadMore() {
        homePunnchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 3 and pageNum 3, for example, no request is sent and the adapter shows
                // its end state.
                if (page >= pageNum) {
                    homePunnchAdapter.loadMoreEnd();
                    isloadmore = true;
                    homePunnchAdapter.removeAllFooterView();
                } else {
                    // Incremented before the request; both failure paths below decrement it again
                    // so the next attempt repeats this page.
                    page = page + 1;
                    Map<String, String> map = new HashMap<>();
                    String data = null;
                    try {
                        data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"categoryid\":\"" + categoryid + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\"" + page + "\",\"pagesize\":\"3\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode_mcaesdata = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY","0123456789ABCDEF");
                    map.put("encode_mcaesdata", encode_mcaesdata);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendContentNew(
                            map), new IResponseListener<BaseSupBean>() {
                        @Override
                        public void onSuccess(BaseSupBean response) {
                            String json = new Gson().toJson(response);
                            GetIndexRecommendContentBean data = new Gson().fromJson(json, GetIndexRecommendContentBean.class);
                            // Same Gson round trip as the first-page load, then append, and take
                            // pageNum and page from the server.
                            if (data.getCode().equals("10000")) {
                                homePunnchAdapter.addData(data.getData().getContentlist());
                                pageNum = data.getData().getPagesum();
                                page = data.getData().getPage();
                                homePunnchAdapter.loadMoreComplete();
                            } else {
                                page--;
                                homePunnchAdapter.loadMoreFail();
                                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                            page--;
                            homePunnchAdapter.loadMoreFail();
                        }
                    });
                }
            }
        }, recycleView);
    }

    @Subscribe
    public void onEvent(String event) {

    }
}
