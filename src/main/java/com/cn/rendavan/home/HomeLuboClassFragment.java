/*
 * Shows a category's content as a vertical list paired with a horizontal strip of tags, one tag
 * per content entry, loaded from the server. getIndexRecommendContentNew builds an encrypted
 * request from categoryid and page, and on success rebuilds both adapters. Pull-to-refresh resets
 * page to 1 and calls it again after a two-second delay. Tapping a tag scrolls the list through
 * moveToPosition, which may set move and index so the scroll listener can finish the scroll once
 * the target is laid out. Otherwise the listener keeps the checked tag in step with the first
 * visible item and slides stickView.
 */
package com.cn.rendavan.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.HomeLuboBean;
import com.cn.rendavan.Bean.TypeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.home.adapter.HomeLuboClassAdapter;
import com.cn.rendavan.home.recycleviewAdapter.HomeClassTagAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class HomeLuboClassFragment extends BaseLazyFragment {

    XRefreshView xRefreshView;
    RecyclerView recycleView;
    View stickView;
    RecyclerView recyclerViewType;
    LinearLayoutManager linearLayoutManager;
    HomeLuboClassAdapter homeLuboClassAdapter;
    private int pageNum = 1;
    View footView;
    View emptyView;
    HomeClassTagAdapter typeAdapter;
    /**
     * Page number sent with each request; a refresh puts it back to 1 before reloading.
     */
    int page = 1;
    /**
     * Posts the delayed refresh; onDestroy clears its pending callbacks so the reload does not run
     * after the fragment is gone.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Tag strip data, one TypeBean per content entry, named by that entry's classify value so tag
     * i and list item i stay aligned; it is cleared and refilled on each successful response.
     */
    List<TypeBean> tagList = new ArrayList<>();
    /**
     * Category sent with each request; set by the constructor, or read back from the arguments
     * when the fragment is recreated through the no-argument constructor.
     */
    String categoryid;

    public HomeLuboClassFragment() {
    }

    public HomeLuboClassFragment(String categoryid) {
        this.categoryid = categoryid;
    }

    /**
     * Stores categoryid in both the field and the arguments bundle, so it survives recreation
     * where only the arguments are restored; the boolean goes into the same bundle.
     */
    public static HomeLuboClassFragment newInstance(String categoryid, boolean param1) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", param1);
        args.putString("categoryid", categoryid);
        HomeLuboClassFragment fragment = new HomeLuboClassFragment(categoryid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // A system recreation uses the no-argument constructor and leaves categoryid null, so it
        // is restored from the arguments that newInstance stored.
        if (categoryid == null && getArguments() != null) {
            categoryid = getArguments().getString("categoryid");
        }
         View view = inflater.inflate(R.layout.fragment_two_recyclerview, null);
        // The views must be found before initUI, which uses them right away and sends the first
        // request.
        xRefreshView = view.findViewById(R.id.xrefreshview);
        recycleView = view.findViewById(R.id.recyclerview);
        stickView = view.findViewById(R.id.stick_header);
        recyclerViewType = view.findViewById(R.id.recyclerViewType);

        setContentView(view);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
    }


    @Subscribe
    public void onEvent(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed refresh so it cannot touch views or request data after
        // destruction.
        refreshHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void initUI() {
        // Shown by the list adapter only when a response has an empty content list.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager sonLayoutManager = new LinearLayoutManager(getActivity());
        sonLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewType.setLayoutManager(sonLayoutManager);


      // The first request goes out before the refresh view is set up; its callback stops the
      // refresh and fills the adapters whenever the response arrives.
      getIndexRecommendContentNew();

        CustomGifHeader header = new CustomGifHeader(getActivity());

        //设置是否可以下拉刷新
        xRefreshView.setPullRefreshEnable(true);
        //设置刷新view
        xRefreshView.setCustomHeaderView(header);
        //设置是否自动上拉加载
        xRefreshView.setAutoLoadMore(false);
        //设置刷新完成后头部的停留时间
        xRefreshView.setPinnedTime(1000);
        //设置是否可以水平滑动
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);//禁止上拉加载更多


        //刷新数据
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits two seconds, then reloads from page 1; the response callback calls
                // stopRefresh to close the header.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getIndexRecommendContentNew();

                    }
                }, 2000);
            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is disabled above, so this only closes the footer after two seconds if
                // it is ever triggered.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });



        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取第一个可见子view的顶部位置
                int scrollY;

                // scrollY is the top of the first laid-out child: 0 when the list is empty,
                // negative once that child has moved partly above the list's top.
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    scrollY = 0;
                } else {
                    View firstView = recyclerView.getChildAt(0);
                    scrollY = firstView.getTop();
                }

                //如果滑动的距离不足以显示悬浮头部，则使下拉刷新可用
                if (scrollY >= 0) {
                    xRefreshView.setEnabled(true);
                } else {
                    //如果滑动距离能显示悬浮的头部，则不需要使用下拉刷新，可能产生手势冲突
                    xRefreshView.setEnabled(false);
                }

                // move is set only when moveToPosition found the target below the screen;
                // scrollToPosition then only made it visible, so the rest is scrolled here.
                // Example: index 8 with first visible 5 gives n = 3, and the fourth child's top is
                // scrolled away to bring it to the top.
                if (move) {    //页面滑动到点击条目需要滚动的状态
                    move = false;
                    //获取选中item离第一个item的距离
                    int n = index - linearLayoutManager.findFirstVisibleItemPosition();
                    //如果选中条目的位置可以在屏幕可见，就立即滚动到该位置
                    if (n >= 0 && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                } else {      //页面滑动到悬浮头部的状态
                    //获取第一个item的position
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    //数据有效性判断
                    if (typeAdapter != null) {
                        // List position i maps to tag i because both lists are built from the same
                        // content list in the same order.
                        if (position >= 0) {
                            //设置选中状态
                            typeAdapter.setChecked(position);
                        }
                    }

                    //获取stickView下方中间位置的可视item的view，

                    View viewUnder = recyclerView.findChildViewUnder(stickView.getMeasuredWidth() / 2, stickView.getMeasuredHeight() + 1);

                    // Only child views carrying an integer tag take part, and only 2 and 3 move
                    // stickView. For tag 2 with the view's top at 80 and stickView 100 tall,
                    // dealtY is -20, so stickView is pushed up 20 pixels as that view rises.
                    if (viewUnder != null && viewUnder.getTag() != null) {
                        int tag = (int) viewUnder.getTag();
                        //计算顶部图片与stickView的距离
                        int dealtY = viewUnder.getTop() - stickView.getMeasuredHeight();

                        if (tag == 2) {   //如果为2，即stickview下方接触的为头部，那么就滑动stickview
                            if (viewUnder.getTop() > 0) {
                                stickView.setTranslationY(dealtY);
                            } else {
                                stickView.setTranslationY(0);
                            }
                        } else if (tag == 3) {   //如果是3，则一直显示stickView即可。
                            stickView.setTranslationY(0);
                        }
                    }
                }

            }
        });



    }

    /**
     * Position of the tapped tag, which is also the list position to bring to the top.
     */
    int index;//点击第一级item显示第二级布局中分区索引
    /**
     * Set when the target was below the screen, so the next scroll-state change finishes the
     * scroll.
     */
    boolean move;//点击item是否需要滚动到指定位置
    /**
     * Brings list item n to the top in one of three ways. Example with items 4 to 9 visible: n = 2
     * jumps directly, since an item above the screen lands at the top; n = 6 scrolls by the top of
     * child 2; n = 12 jumps, which only shows it at the bottom, so move is set.
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();

        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recycleView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recycleView.getChildAt(n - firstItem).getTop();
            // Children are counted from the first visible item, so n - firstItem picks the view
            // already on screen.
            recycleView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recycleView.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }



    /**
     * 首页最新数据-合并行为
     *
     **/
    private void getIndexRecommendContentNew() {
        Map<String, String> Params = new HashMap<>();
        try {
            // The parameters, including the current page and a fixed pagesize of 3, are joined
            // into one JSON string, then encrypted and sent as the single form value
            // encode_mcaesdata.
            String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"categoryid\":\""+ categoryid+"\",\"token\":\"" + User.getToken(getActivity()) + "\",\"page\":\""+page+"\",\"pagesize\":\"3\"}";
            String encode_mcaesdata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
            Params.put("encode_mcaesdata", encode_mcaesdata);
            RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexRecommendContentNew(Params), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean response) {
                    // Stopped first so the pull header closes on every response, whatever its
                    // code.
                    xRefreshView.stopRefresh();
                    // The BaseSupBean is reserialized and parsed as HomeLuboBean to read the typed
                    // content list.
                    String json = new Gson().toJson(response);
                    HomeLuboBean homeLuboBean = new Gson().fromJson(json, HomeLuboBean.class);

                    // Only code 10000 fills the lists; any other code shows the server message and
                    // leaves the current lists in place.
                    if ("10000".equals(homeLuboBean.getCode())) {
                        if(homeLuboBean.getData().getContentlist().size() > 0){
                            tagList.clear();
                            for (HomeLuboBean.DataBean.ContentlistBean bean : homeLuboBean.getData().getContentlist()){
                                TypeBean typeBean = new TypeBean();
                                typeBean.setName(bean.getClassify());
                                tagList.add(typeBean);
                            }

                            // Both adapters are replaced on each non-empty response, and the click
                            // and touch listeners are attached to the new ones.
                            typeAdapter = new HomeClassTagAdapter(getActivity(), tagList, recyclerViewType);
                            recyclerViewType.setAdapter(typeAdapter);
                            typeAdapter.setNewData(tagList);
                            DefaultItemAnimator animator = (DefaultItemAnimator) recyclerViewType.getItemAnimator();
                            // Turning off change animations lets a re-checked tag redraw without
                            // the crossfade.
                            animator.setSupportsChangeAnimations(false);


                            // 一级列表 点击监听事件
                            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // fromClick is raised before setChecked and cleared again as
                                    // soon as the user touches the list.
                                    typeAdapter.fromClick = true;
                                    typeAdapter.setChecked(position);
                                    TypeBean item = (TypeBean)adapter.getItem(position);
                                    // The loop stops at the first tag with the tapped name; index
                                    // takes the tapped position, not the loop counter.
                                    for (int i = 0; i < tagList.size(); i++) {//循环第一级菜单项
                                        TypeBean temp = tagList.get(i);
                                        if (temp.getName().equals(item.getName())) {//找到了与点击item名称相同的项
                                            //设置第一个item在第二级列表中的位置索引
                                            index = position;
                                            //将二级列表滚动到对应位置
                                            moveToPosition(index);
                                            break;
                                        }
                                    }

                                }

                            });


                            homeLuboClassAdapter = new HomeLuboClassAdapter(getActivity(), homeLuboBean.getData().getContentlist());
                            recycleView.setAdapter(homeLuboClassAdapter);
                            homeLuboClassAdapter.setNewData(homeLuboBean.getData().getContentlist());
                            DefaultItemAnimator ra = (DefaultItemAnimator) recycleView.getItemAnimator();
                            ra.setSupportsChangeAnimations(false);

                            //关联第二级列表与第一级列表的滚动事件
                            //在第二级列表中的OnTouchListener中进行判断
                            recycleView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    typeAdapter.fromClick = false;
                                    // Returning false lets the list still handle the touch and
                                    // scroll normally.
                                    return false;
                                }
                            });
                        }else {
                            tagList.clear();
                            if (typeAdapter != null) {
                                typeAdapter.setNewData(tagList);
                            }
                            // On an empty response the list adapter is created if this is the
                            // first load, then given the empty view and the empty list so the
                            // placeholder shows.
                            if (homeLuboClassAdapter == null) {
                                homeLuboClassAdapter = new HomeLuboClassAdapter(getActivity(), homeLuboBean.getData().getContentlist());
                                recycleView.setAdapter(homeLuboClassAdapter);
                            }
                            homeLuboClassAdapter.setEmptyView(emptyView);
                            homeLuboClassAdapter.setNewData(homeLuboBean.getData().getContentlist());
                        }


                    } else {
                        ToastUtil.show(getActivity(), homeLuboBean.getMsg());
                    }

                }

                @Override
                public void onFail(OkHttpException reason) {
                    xRefreshView.stopRefresh();
                    // The failure message is shown and the current lists stay as they were.
                    ToastUtil.showCenterShort(getActivity(), reason.getEmsg());

                }
            });
        } catch (Exception e) {
            // Errors while building or encrypting the request are only printed, and no request is
            // sent.
            e.printStackTrace();
        }
    }

}
