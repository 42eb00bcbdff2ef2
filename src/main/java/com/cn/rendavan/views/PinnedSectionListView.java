/*
 * Installs its own scroll listener at construction and, on every scroll callback, recomputes which
 * section header to pin. It searches upward from the first visible adapter row for a pinned type,
 * binds that row into a private view through adapter.getView, and measures it to the list's inner
 * width. dispatchDraw paints that view over the rows, shifted up by translateY when the next
 * header reaches it, and dispatchTouchEvent turns a tap on it into performItemClick. pinnedView,
 * pinnedPosition and translateY are shared by these steps, and setAdapter and data changes reset
 * them.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题悬停的 ListView：当前可见区域所属的分组标题（isItemViewTypePinned 为 true 的条目）
 * 固定画在列表顶部，下一个分组标题上来时把它顶上去。点悬停的标题等于点那个条目。
 */
public class PinnedSectionListView extends ListView {

    /**
     * 适配器实现它来说明哪种条目类型是分组标题
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The caller's listener. The internal listener stays registered and forwards every callback to
     * it before updating the pin.
     */
    private OnScrollListener delegateScrollListener;
    /**
     * 当前悬停的标题视图和它对应的位置
     */
    private View pinnedView;
    /**
     * Adapter position, excluding list header views, that is bound into pinnedView. -1 forces a
     * rebind on the next scroll.
     */
    private int pinnedPosition = -1;
    /**
     * Pixel offset of the pinned view: zero or negative, and negative while the next header pushes
     * it up.
     */
    private int translateY;
    private final Rect touchRect = new Rect();
    /**
     * True from an ACTION_DOWN inside the pinned view until UP or CANCEL, so that whole gesture is
     * kept from the list.
     */
    private boolean touchingPinned;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinned(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored rather than passed to super, so a caller cannot replace the internal listener.
        delegateScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        // 数据变了，悬停的标题要重新绑定
        pinnedPosition = -1;
    }

    /**
     * Unwraps HeaderViewListAdapter, which ListView uses when header or footer views exist.
     * Adapters without the interface yield null, which turns pinning off.
     */
    private PinnedSectionListAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(PinnedSectionListAdapter adapter, int position) {
        return adapter.isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void updatePinned(int firstVisibleItem, int visibleItemCount) {
        PinnedSectionListAdapter adapter = pinnedAdapter();
        int offset = getHeaderViewsCount();
        // first is negative while a list header view is the first visible child, and nothing is
        // pinned then.
        int first = firstVisibleItem - offset;
        if (adapter == null || adapter.getCount() == 0 || first < 0 || visibleItemCount == 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        // 往上找第一个可见条目所属的分组标题
        int section = -1;
        // Clamped to the last adapter row because the first visible item can be a footer row past
        // it.
        for (int i = Math.min(first, adapter.getCount() - 1); i >= 0; i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        if (section < 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        // 第一个可见条目本身就是标题且正好顶在最上面时，不用再画一遍
        View firstChild = getChildAt(0);
        // Applies only while the header row's top is at or below the top padding. Once the row
        // slides under the padding, the pinned copy takes over.
        if (section == first && firstChild != null && firstChild.getTop() >= getPaddingTop()) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            // Passing the old pinned view as convertView lets the adapter reuse it when rebinding
            // for a new section.
            View view = adapter.getView(section, pinnedView, this);
            android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A positive fixed layout height is used exactly. Otherwise the view takes its natural
            // height.
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedView = view;
            pinnedPosition = section;
        }
        // 下一个标题上来时把悬停的标题往上顶
        translateY = 0;
        int pinnedHeight = pinnedView.getMeasuredHeight();
        // Child i shows adapter row first + i because child 0 is the first visible item. Only the
        // nearest following header is checked.
        for (int i = 1; i < visibleItemCount && i < getChildCount(); i++) {
            int position = first + i;
            if (position >= adapter.getCount()) {
                break;
            }
            if (isPinned(adapter, position)) {
                int top = getChildAt(i).getTop() - getPaddingTop();
                if (top < pinnedHeight) {
                    // For example, a pinned height of 48 and a next-header top of 30 give
                    // translateY = -18, so the two views meet edge to edge.
                    translateY = top - pinnedHeight;
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children keeps the pinned view on top of the rows.
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + translateY);
            // Clips to the view's own bounds so it cannot paint past its frame onto rows below.
            canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
            drawChild(canvas, pinnedView, getDrawingTime());
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pinnedView != null) {
            touchRect.set(getPaddingLeft(), getPaddingTop() + translateY,
                    getPaddingLeft() + pinnedView.getWidth(), getPaddingTop() + translateY + pinnedView.getHeight());
            int action = ev.getAction();
            // The touch rect follows the drawn position, including translateY, and is recomputed
            // for every event.
            if (action == MotionEvent.ACTION_DOWN && touchRect.contains((int) ev.getX(), (int) ev.getY())) {
                touchingPinned = true;
                return true;
            }
            if (touchingPinned) {
                if (action == MotionEvent.ACTION_UP) {
                    touchingPinned = false;
                    if (touchRect.contains((int) ev.getX(), (int) ev.getY())) {
                        // pinnedPosition excludes list header views, so their count is added back
                        // to get the list position performItemClick expects.
                        int position = pinnedPosition + getHeaderViewsCount();
                        performItemClick(pinnedView, position, getItemIdAtPosition(position));
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    touchingPinned = false;
                }
                // Moves and other events of a pinned gesture are consumed too, so the list neither
                // scrolls nor presses rows underneath.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
