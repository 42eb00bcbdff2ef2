package com.cn.rendavan.views;

/**
 * ReboundScrollView 的滚动回调：scrollY 是当前纵向滚动距离。
 */
public interface MyScrollListener {
    void scrollY(int scrollY);
}
