// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from this app's calls:
// BaseQuickAdapter, a RecyclerView adapter over mData that inflates the row layout it was given and hands
// each row to convert(helper, item). Around the data rows it shows the app's header views (one stacked
// row at the top), footer views (one row below the data), an empty view when there is no data, and, once
// a RequestLoadMoreListener is set, a last row that asks for the next page when it comes into view (after
// a failed page, when tapped). Item and child click positions are data indexes (the header row is not
// counted).
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    // View types of the rows that are not data rows; data rows use 0 or the app's item types.
    private static final int HEADERS = Integer.MIN_VALUE;
    private static final int FOOTERS = HEADERS + 1;
    private static final int EMPTY = HEADERS + 2;
    private static final int NEXT_PAGE = HEADERS + 3;

    protected Context mContext;
    protected List<T> mData;
    private final int rowLayout;

    private LinearLayout headers;
    private LinearLayout footers;
    private FrameLayout empty;
    private boolean headersWithEmpty;
    private boolean footersWithEmpty;

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;

    private RecyclerView recyclerView;
    private RequestLoadMoreListener nextPageListener;
    private LoadMoreView nextPageView;
    private boolean pageRequested;
    private boolean noMorePages;
    private boolean pageFailed;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        rowLayout = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    // ---- data

    public List<T> getData() {
        return mData;
    }

    /** The item at data index position, or null past the data. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows this list from the start; load-more (if on) starts again from "more pages to come". */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        pageRequested = false;
        noMorePages = false;
        pageFailed = false;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        List<T> one = new ArrayList<>();
        one.add(item);
        addData(mData.size(), one);
    }

    public void addData(Collection<? extends T> items) {
        addData(mData.size(), items);
    }

    public void addData(int position, Collection<? extends T> items) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(position, items);
        if (wasEmpty) {
            // the empty view (or nothing) gives way to rows and the load-more row
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + position, items.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    // ---- header, footer, empty view

    /** 1 while header views are shown above the data (they share one row), else 0. */
    public int getHeaderLayoutCount() {
        return headers != null && headers.getChildCount() > 0 ? 1 : 0;
    }

    private int footerRows() {
        return footers != null && footers.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && empty != null && empty.getChildCount() > 0;
    }

    private int nextPageRows() {
        return nextPageListener != null && !mData.isEmpty() ? 1 : 0;
    }

    public void addHeaderView(View view) {
        headers = stack(headers, view);
    }

    public void addFooterView(View view) {
        footers = stack(footers, view);
    }

    private LinearLayout stack(LinearLayout box, View view) {
        if (box == null) {
            box = new LinearLayout(view.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        box.addView(unparented(view));
        notifyDataSetChanged();
        return box;
    }

    public void removeAllHeaderView() {
        if (headers != null) {
            headers.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void removeAllFooterView() {
        if (footers != null) {
            footers.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** Shown instead of the rows while there is no data; keeps the size its layout params ask for. */
    public void setEmptyView(View view) {
        if (empty == null) {
            empty = new FrameLayout(view.getContext());
        }
        ViewGroup.LayoutParams asked = view.getLayoutParams();
        int width = asked == null ? ViewGroup.LayoutParams.MATCH_PARENT : asked.width;
        int height = asked == null ? ViewGroup.LayoutParams.MATCH_PARENT : asked.height;
        if (empty.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            // already a row of the list: its params hold the row's holder, so they are changed, not replaced
            empty.getLayoutParams().width = width;
            empty.getLayoutParams().height = height;
        } else {
            empty.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        }
        empty.removeAllViews();
        empty.addView(unparented(view));
        notifyDataSetChanged();
    }

    /** Whether the header row stays above the empty view. */
    public void setHeaderAndEmpty(boolean withHeaders) {
        setHeaderFooterEmpty(withHeaders, false);
    }

    public void setHeaderFooterEmpty(boolean withHeaders, boolean withFooters) {
        headersWithEmpty = withHeaders;
        footersWithEmpty = withFooters;
        notifyDataSetChanged();
    }

    private static View unparented(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    // ---- load more

    /** From now on the last row asks the listener for the next page whenever it comes into view. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        nextPageListener = listener;
        this.recyclerView = recyclerView;
        pageRequested = false;
        noMorePages = false;
        pageFailed = false;
        notifyDataSetChanged();
    }

    /** The app's own last row; without one a line of text shows the state. */
    public void setLoadMoreView(LoadMoreView view) {
        nextPageView = view;
    }

    /** The page asked for has come; the next one is asked for when the last row shows again. */
    public void loadMoreComplete() {
        pageRequested = false;
        nextPageRowChanged();
    }

    /** There are no more pages: the last row says so and asks no more. */
    public void loadMoreEnd() {
        pageRequested = false;
        noMorePages = true;
        nextPageRowChanged();
    }

    /** The page asked for failed: the last row says so and asks again when tapped. */
    public void loadMoreFail() {
        pageRequested = false;
        pageFailed = true;
        nextPageRowChanged();
    }

    private void nextPageRowChanged() {
        if (nextPageRows() == 1 && !showsEmpty()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private View createNextPageRow(ViewGroup parent) {
        if (nextPageView != null) {
            return nextPageView.createRow(parent);
        }
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    private void bindNextPageRow(final View row) {
        row.setOnClickListener(!pageFailed ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageFailed = false;
                bindNextPageRow(row);
            }
        });
        if (!noMorePages && !pageRequested && !pageFailed) {
            pageRequested = true;
            // not while the RecyclerView lays out: the app changes the data in its answer
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (nextPageListener != null) {
                        nextPageListener.onLoadMoreRequested();
                    }
                }
            });
        }
        if (nextPageView != null) {
            nextPageView.show(row, !noMorePages && !pageFailed, pageFailed, noMorePages);
        } else {
            ((TextView) row).setText(pageFailed ? "加载失败，点击重试" : noMorePages ? "已经到底了" : "正在加载下一页…");
        }
    }

    // ---- clicks

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    /** A child view that the row's holder registered with addOnClickListener was tapped. */
    void childClicked(BaseViewHolder holder, View child) {
        if (childClickListener != null) {
            childClickListener.onItemChildClick(this, child, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    // ---- rows

    /** The view type of the data row at data index (BaseMultiItemQuickAdapter: the item's type). */
    int dataRowType(int index) {
        return 0;
    }

    /** The layout of data rows of this view type. */
    int dataRowLayout(int viewType) {
        return rowLayout;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return (headersWithEmpty ? getHeaderLayoutCount() : 0) + 1 + (footersWithEmpty ? footerRows() : 0);
        }
        return getHeaderLayoutCount() + mData.size() + footerRows() + nextPageRows();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            if (headersWithEmpty && getHeaderLayoutCount() == 1) {
                if (position == 0) {
                    return HEADERS;
                }
                position--;
            }
            return position == 0 ? EMPTY : FOOTERS;
        }
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADERS;
        }
        if (index < mData.size()) {
            return dataRowType(index);
        }
        return index - mData.size() < footerRows() ? FOOTERS : NEXT_PAGE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADERS) {
            view = unparented(headers);
        } else if (viewType == FOOTERS) {
            view = unparented(footers);
        } else if (viewType == EMPTY) {
            view = unparented(empty);
        } else if (viewType == NEXT_PAGE) {
            view = createNextPageRow(parent);
        } else {
            view = LayoutInflater.from(mContext).inflate(dataRowLayout(viewType), parent, false);
            final K holder = (K) new BaseViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                    }
                }
            });
            return holder;
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == NEXT_PAGE) {
            bindNextPageRow(holder.itemView);
        } else if (type != HEADERS && type != FOOTERS && type != EMPTY) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    private static boolean fullWidth(int viewType) {
        return viewType == HEADERS || viewType == FOOTERS || viewType == EMPTY || viewType == NEXT_PAGE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        recyclerView = view;
        if (view.getLayoutManager() instanceof GridLayoutManager) {
            // header, footer, empty and load-more rows take the whole width of a grid
            final GridLayoutManager grid = (GridLayoutManager) view.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup apps = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return fullWidth(getItemViewType(position)) ? grid.getSpanCount() : apps.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (fullWidth(holder.getItemViewType()) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /** The view viewId of the row at this layout position, or null while that row is not laid out. */
    public View getViewByPosition(int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null
                : recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }
}
