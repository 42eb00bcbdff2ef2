// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from this app's calls:
// BaseMultiItemQuickAdapter, a BaseQuickAdapter whose rows take the layout that the app registered with
// addItemType for their item's getItemType().
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final Map<Integer, Integer> layoutOfType = new HashMap<>();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layoutOfType.put(type, layoutResId);
    }

    @Override
    int dataRowType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    int dataRowLayout(int viewType) {
        Integer layout = layoutOfType.get(viewType);
        if (layout == null) {
            throw new IllegalStateException("addItemType was not called for item type " + viewType);
        }
        return layout;
    }
}
