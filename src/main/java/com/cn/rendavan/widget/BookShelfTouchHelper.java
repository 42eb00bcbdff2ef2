/*
 * Keeps its own reference to the TouchCallback it passes to ItemTouchHelper, so the two setters
 * can switch drag and swipe on that same callback at run time.
 */
package com.cn.rendavan.widget;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 分类排序页的 ItemTouchHelper：用 TouchCallback 处理拖动和侧滑，可以分别打开或关闭
 * 长按拖动和侧滑；关闭长按拖动时仍可由代码 startDrag 开始拖动。
 */
public class BookShelfTouchHelper extends ItemTouchHelper {
    private final TouchCallback callback;

    public BookShelfTouchHelper(TouchCallback callback) {
        super(callback);
        this.callback = callback;
    }

    /**
     * 是否可以长按拖动
     */
    public void setEnableDrag(boolean enableDrag) {
        callback.setDragEnable(enableDrag);
    }

    /**
     * 是否可以侧滑
     */
    public void setEnableSwipe(boolean enableSwipe) {
        callback.setSwipeEnable(enableSwipe);
    }
}
