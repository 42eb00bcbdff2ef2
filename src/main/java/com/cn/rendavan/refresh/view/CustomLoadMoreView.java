/*
 * Gives BaseQuickAdapter's load-more footer a custom layout and the ids of its loading, failed and
 * end views.
 */
package com.cn.rendavan.refresh.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.cn.rendavan.R;

/**
 * 列表底部的加载更多：加载中显示转圈和"加载中..."，失败显示"加载失败"，没有更多时显示"没有更多了"。
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    protected int getLayoutId() {
        // This layout must contain all three ids returned by the methods below.
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
