// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from this app's calls:
// MultiItemEntity, an item of a BaseMultiItemQuickAdapter; its type picks the row's layout.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
