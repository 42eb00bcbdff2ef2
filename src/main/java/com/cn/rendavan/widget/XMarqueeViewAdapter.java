/*
 * Supplies XMarqueeView with an item count and per-position views. A null list is replaced by an
 * empty one, so the count is zero instead of failing.
 */
package com.cn.rendavan.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * XMarqueeView 的适配器：onCreateView 生成一条的视图，onBindView 按位置填内容。
 */
public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * 条数
     */
    int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
