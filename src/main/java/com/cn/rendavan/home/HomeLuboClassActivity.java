/*
 * Shows one category's content as a vertical list, with a horizontal tab row holding one tab per
 * item's classify label and a sticky header above the list. initUI reads the intent extras, sets
 * up both layout managers and pull-to-refresh, then calls getIndexRecommendContentNew. That method
 * sends an encrypted request and, on success, rebuilds both adapters and a scroll listener.
 * Tapping a tab scrolls the list through moveToPosition, and the move flag, index and scroll
 * listener together finish a jump that stops short. Otherwise the listener keeps the checked tab
 * and the header offset in step with the list.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.HomeLuboBean;
import com.cn.rendavan.Bean.TypeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.base.BaseActivity;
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

public class HomeLuboClassActivity extends BaseActivity {
    /**
     * Read from the "id" extra and sent as the categoryid field of each request; a missing extra
     * is concatenated as the text null.
     */
    String categoryid;
    /**
     * Tab position from the last tap; the scroll listener reads it when move is set.
     */
    int index;
    String name;
    HomeLuboClassAdapter homeLuboClassAdapter;
    HomeClassTagAdapter typeAdapter;
    /**
     * Read from the "from" extra with a default of 0; only the value 1 sends the back icon to
     * MainActivity.
     */
    int from;


    /**
     * Overlay header above the list; its measured size sets the hit-test point and the offset in
     * the scroll listener.
     */
    @BindView(R.id.stick_header)
    View stickView;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_recyclerview);
        // Binding must come before initUI, which uses recycleView, recyclerViewType and
        // xRefreshView right away.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed refresh, so its request cannot start after the activity is
        // destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Kept as a field because moveToPosition and the scroll listener ask it for the first and last
     * visible positions.
     */
    LinearLayoutManager linearLayoutManager;

    private void initUI() {
        categoryid = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        from = getIntent().getIntExtra("from", 0);
        linearLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        //设置RecyclerView管理器
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewType.setLayoutManager(linearLayoutManager2);

        // The first load uses page 1 from the field initializer and runs before the refresh
        // listener is attached.
        getIndexRecommendContentNew();
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Refresh waits 2000 ms and then reloads page 1. The spinner stops when the
                // request's response or failure arrives.
                refreshHandler.postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        getIndexRecommendContentNew();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // Makes no request and leaves page unchanged; it only ends the load-more state
                // after 2000 ms. Pull-load is disabled above in any case.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });


    }

     /**
      * Sent as the page field of every request; the refresh runnable resets it to 1.
      */
     int page = 1;
    private int pageNum = 1;
    /**
     * A final field so onDestroy can cancel the delayed refresh runnable.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Kept so each successful load can remove the previous listener before adding a new one,
     * leaving one listener attached.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Builds a JSON string by concatenation from the sign code, app key, categoryid, token, page
     * and a page size of 3. It encrypts the string with AesEncryptionUtil and sends it as the
     * single form field encode_mcaesdata. The success callback rebuilds the tabs and the list.
     */
    private void getIndexRecommendContentNew() {
        Map<String, String> map = new HashMap<>();
        // Any exception thrown while encrypting or starting the request is only printed; neither
        // callback runs, so stopRefresh is not called for that attempt.
        try {
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt("{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"categoryid\":\"" + categoryid + "\",\"token\":\"" + User.getToken(this) + "\",\"page\":\"" + page + "\",\"pagesize\":\"" + 3 + "\"}", "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            RetrofitClient.request(this, RetrofitClient.createApi().getIndexRecommendContentNew(map), new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean result) {
                    // The spinner stops first, before any check on the response code.
                    xRefreshView.stopRefresh();
                    // The generic BaseSupBean is turned into JSON and read back as a HomeLuboBean
                    // to reach its typed fields.
                    String jsonData = new Gson().toJson(result);
                    HomeLuboBean homeLuboBean = new Gson().fromJson(jsonData, HomeLuboBean.class);

                    // Only code "10000" counts as success; any other code shows the server's msg
                    // as a toast and leaves the current lists as they are.
                    if ("10000".equals(homeLuboBean.getCode())) {
                        if (homeLuboBean.getData().getContentlist().size() > 0) {
                            // Both tabs and list items come from the same contentlist in order, so
                            // tab i matches list item i. Clearing first stops tabs from an earlier
                            // load from building up.
                            tagList.clear();
                            for (HomeLuboBean.DataBean.ContentlistBean contentlistBean : homeLuboBean.getData().getContentlist()) {
                                TypeBean typeBean = new  TypeBean();
                                typeBean.setName(contentlistBean.getClassify());
                                tagList.add(typeBean);
                            }
                            typeAdapter = new HomeClassTagAdapter(HomeLuboClassActivity.this, tagList,recyclerViewType);
                            recyclerViewType.setAdapter(typeAdapter);
                            typeAdapter.setNewData(tagList);
                            ((DefaultItemAnimator) recyclerViewType.getItemAnimator()).setSupportsChangeAnimations(false);
                            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // This flag is set before setChecked, and the list's touch
                                    // listener clears it again.
                                    typeAdapter.fromClick = true;
                                    typeAdapter.setChecked(position);
                                    TypeBean typeBean = (TypeBean) adapter.getItem(position);

                                    // The tapped item comes from tagList, so a match is found and
                                    // the loop ends at the first one. index always takes the
                                    // tapped position, even when names repeat. For example,
                                    // tapping tab 2 of [A, B, C] calls moveToPosition(2).
                                    for (TypeBean typeBean1 : tagList) {
                                        if (typeBean1.getName().equals(typeBean.getName())) {
                                            index = position;
                                            moveToPosition(index);
                                            break;
                                        }
                                    }
                                }
                            });

                            homeLuboClassAdapter = new HomeLuboClassAdapter(HomeLuboClassActivity.this, homeLuboBean.getData().getContentlist());
                            // The empty_home view appears only while this adapter holds no items.
                            homeLuboClassAdapter.setEmptyView(LayoutInflater.from(HomeLuboClassActivity.this).inflate(R.layout.empty_home,null));
                            recycleView.setAdapter(homeLuboClassAdapter);
                            homeLuboClassAdapter.setNewData(homeLuboBean.getData().getContentlist());
                            ((DefaultItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);


                            // Returning false lets the list still handle the touch and scroll as
                            // usual.
                            recycleView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    typeAdapter.fromClick = false;
                                    return false;
                                }
                            });

                            if (scrollListener != null) {
                                recycleView.removeOnScrollListener(scrollListener);
                            }
                            scrollListener = new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    // [見解]这里处理悬停 标题逻辑

                                        if (move) {
                                            move = false;
                                            // [見解]此时第一个可见view的位置应该是跳转位置偏移一个位置
                                            int n = index - linearLayoutManager.findFirstVisibleItemPosition();
                                            // Outside the range of attached children, getChildAt
                                            // has no view to return, so the alignment is skipped.
                                            if (0 <= n && n < recycleView.getChildCount()) {
                                                int top = recycleView.getChildAt(n).getTop();
                                                // [見解]滑动到目标位置
                                                recycleView.smoothScrollBy(0, top);
                                            }
                                        }else{
                                        int mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();// 第一个可见的view的位置

                                            // Relies on the one-to-one match between tabs and
                                            // items: the first visible item's position becomes the
                                            // checked tab.
                                            typeAdapter.setChecked(mCurrentPosition);

                                            // [見解]获取当前第一个可视view 传递position
                                            View view = recycleView.findChildViewUnder(stickView.getMeasuredWidth()/2, stickView.getMeasuredHeight() + 1);
                                            if (view!=null&&view.getTag()!=null) {
                                                int mTag = (int) view.getTag();

                                                // The view is found at y = header height + 1, so
                                                // this value is at most 1. For example, a header 120
                                                // high over an item whose top is 80 gives -40, which
                                                // pushes the header up.
                                                int difViewY = view.getTop() - stickView.getMeasuredHeight();// [見解]计算的是第一个可视view 距离RecyclerView顶端的距离
                                                // A tag of 2 moves the header by the item's offset
                                                // while that item's top is still below the list top,
                                                // and resets it after. A tag of 3 resets it at once,
                                                // and any other tag leaves it as it is.
                                                if (mTag == 2) {
                                                    if (view.getTop() > 0) {
                                                        stickView.setTranslationY(difViewY);
                                                    } else {
                                                        stickView.setTranslationY(0);
                                                    }
                                                } else if (mTag == 3) {
                                                    stickView.setTranslationY(0);
                                                }
                                            }

                                        }
                                }
                            };
                            recycleView.addOnScrollListener(scrollListener);

                        } else {
                            // The empty view is swapped in and data from an earlier load is
                            // cleared.
                            tagList.clear();
                            // The adapters exist only after a non-empty load. If the very first
                            // load is empty, both are still null and neither list gets an adapter.
                            if (typeAdapter != null) {
                                typeAdapter.setNewData(tagList);
                            }
                            if (homeLuboClassAdapter != null) {
                                homeLuboClassAdapter.setEmptyView(LayoutInflater.from(HomeLuboClassActivity.this).inflate(R.layout.empty_no_data, null));
                                homeLuboClassAdapter.setNewData(homeLuboBean.getData().getContentlist());
                            }

                        }
                    } else {
                        ToastUtil.show(HomeLuboClassActivity.this, homeLuboBean.getMsg());
                    }


                }

                @Override
                public void onFail(OkHttpException e) {
                    // A failed request also stops the spinner and shows the error text centred.
                    xRefreshView.stopRefresh();
                    ToastUtil.showCenterShort(HomeLuboClassActivity.this, e.getEmsg());
                }

            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Set by moveToPosition only when the target lies past the last visible item; the next
     * onScrolled call reads it and clears it.
     */
    boolean move;
    /**
     * Shared by the tab adapter and the tab click handler, and refilled in place on each non-empty
     * load.
     */
    List<TypeBean> tagList=new ArrayList<>();


    /**
     * Picks one of three scroll strategies by where n sits among the visible items. With items 4
     * to 9 visible: n = 2 uses scrollToPosition, which brings an item above into view at the top.
     * n = 6 scrolls by the top of child 2 so it lands at the top. n = 15 arrives only at the
     * bottom edge, so move hands the final step to the scroll listener.
     */
    private void moveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recycleView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // n - firstItem turns the adapter position into an index among the attached children.
            int top = recycleView.getChildAt(n - firstItem).getTop();
            recycleView.scrollBy(0, top);
        } else {
            recycleView.scrollToPosition(n);
            // [見解]这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    /**
     * These fields are assigned by HomeLuboClassActivity_ViewBinding during ButterKnife.bind,
     * which is why they are not private.
     */
    @BindView(R.id.recyclerViewType)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerview)
    RecyclerView recycleView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // The key "tabPostion" is used exactly as it is written here, with position 0.
        if(from==1){
            Intent intent = new Intent(HomeLuboClassActivity.this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        }else{
            isFinish();
        }
    }


}
