/*
 * Sets up a vertical RecyclerView backed by FmTranslateListAdapter inside an XRefreshView that
 * uses a custom GIF header for pull-to-refresh. The layout is set lazily, and then inUI wires up
 * the list and the refresh listener. A pull-down waits two seconds on a Handler, resets page to 1
 * and ends the refresh. The load-more callback likewise only logs and stops after two seconds.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmTranslateListAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.util.LogUtil;

/**
 * Describe:     每日任务页面Fragment
 * Project:     rendaVan
 */
public class FmDayTaskFragment extends BaseLazyFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    View noData;
    FmTranslateListAdapter fmTranslateListAdapter;
    private int pageNum = 1;
    /**
     * Page counter that each pull-down refresh sets back to 1.
     */
    int page = 1;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview_black);
        inUI();
    }

    private void inUI() {
        // Inflated with a null parent, so the view is not attached to any hierarchy here.
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        //设置RecyclerView 布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        //  设置排版为垂直排布
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        fmTranslateListAdapter = new FmTranslateListAdapter(getActivity());
        // 设置适配器
        recyclerview.setAdapter(fmTranslateListAdapter);

        //禁止 嵌套滑动
        recyclerview.setNestedScrollingEnabled(false);

        //  设置下拉刷新
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Reaching the end of the list does not start a load on its own.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);

        //  设置上拉加载
        xRefreshView.setPullLoadEnable(false);//屏蔽自带的加载更多

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // new Handler() binds to the looper of the thread running this callback, so the
                // delayed reset and stopRefresh run on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // stopRefresh ends the pull-down state that this listener was called for.
                        xRefreshView.stopRefresh();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:", "run");
                        // stopLoadMore ends the load-more state in the same way after the
                        // two-second delay.
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);

            }
        });
    }
}
