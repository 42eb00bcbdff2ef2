/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter, written from this app's calls: the items of a
 * TagFlowLayout, the view the app builds for each (getView), and the positions the app marks as
 * selected; marked after the adapter is in a layout, the layout builds its tags anew with them.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    final List<T> items;
    final Set<Integer> selected = new HashSet<>();
    Runnable onChanged;

    public TagAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        selected.addAll(positions);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
