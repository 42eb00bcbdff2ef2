// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from this app's calls:
// LoadMoreView, the app's own last row of a list with load-more on. A subclass names the row's layout and
// its three parts (loading, failed, no more pages); the adapter inflates the layout and shows one part.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    public final View createRow(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the loading part while a page is asked for, the failed part, or the end part when there are no more. */
    public final void show(View row, boolean loading, boolean failed, boolean ended) {
        row.findViewById(getLoadingViewId()).setVisibility(loading ? View.VISIBLE : View.GONE);
        row.findViewById(getLoadFailViewId()).setVisibility(failed ? View.VISIBLE : View.GONE);
        row.findViewById(getLoadEndViewId()).setVisibility(ended ? View.VISIBLE : View.GONE);
    }
}
