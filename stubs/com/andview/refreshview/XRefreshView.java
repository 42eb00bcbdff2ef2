// Stand-in for XRefreshView (com.andview.refreshview): a pull-to-refresh container. It holds one content
// view (the child given in the layout) with a header view above it. Pulling the content down past the
// header's height and releasing starts a refresh (XRefreshViewListener.onRefresh(true)); stopRefresh()
// shows the finished state for the pinned time and slides the header away. With pull-load enabled,
// pulling up at the end of the content (or, with auto load-more, scrolling to the end) calls
// onLoadMore(false) until stopLoadMore().
package com.andview.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.view.Gravity;

import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends ViewGroup {

    /** 内容跟手移动手指移动距离的一半 */
    private static final int PULL_RESISTANCE = 2;
    private static final int SCROLL_DURATION = 300;

    private View mHeaderView;
    private IHeaderCallBack mHeaderCallBack;
    private View mContentView;

    private XRefreshViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoLoadMore = true;
    private boolean mMoveForHorizontal = false;
    private int mPinnedTime = 0;

    private boolean mRefreshing = false;
    private boolean mLoadingMore = false;
    private boolean mReady = false;

    /** 头部与内容当前的垂直位移：正为下拉，负为上拉 */
    private int mOffsetY = 0;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mLoadMoreDistance;
    private float mDownX, mDownY, mLastY;
    private boolean mDragging = false;
    private boolean mHorizontalGesture = false;
    private int mDragDirection = 0;

    private ViewTreeObserver.OnScrollChangedListener mAutoLoadListener;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadMoreDistance = (int) (50 * context.getResources().getDisplayMetrics().density);
        setClipToPadding(false);
    }

    // ------------------------------------------------------------------ setters

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    /** 设置头部：必须是实现了 IHeaderCallBack 的 View */
    public void setCustomHeaderView(View header) {
        if (!(header instanceof IHeaderCallBack)) {
            throw new IllegalArgumentException("the header view must implement IHeaderCallBack");
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderView = header;
        mHeaderCallBack = (IHeaderCallBack) header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeaderCallBack.hide();
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        updateAutoLoadListener();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
        updateAutoLoadListener();
    }

    /** 刷新完成后头部停留的时间（毫秒） */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = Math.max(0, pinnedTime);
    }

    /** true：一次手势一旦以横向移动为主，整次手势都交给内容（如横向列表、ViewPager） */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
        mMoveForHorizontal = isForHorizontalMove;
    }

    // ------------------------------------------------------------------ refresh / load more state

    /** 结束刷新：头部显示完成状态，停留 pinnedTime 后收起 */
    public void stopRefresh() {
        if (!mRefreshing) {
            if (!mDragging && mOffsetY > 0) {
                animateOffsetTo(0, true);
            }
            return;
        }
        mRefreshing = false;
        ensureHeader();
        mHeaderCallBack.onStateFinish(true);
        mHeaderCallBack.setRefreshTime(System.currentTimeMillis());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && !mDragging) {
                    animateOffsetTo(0, true);
                }
            }
        }, mPinnedTime);
    }

    /** 结束加载更多 */
    public void stopLoadMore() {
        mLoadingMore = false;
        if (!mDragging && mOffsetY < 0) {
            animateOffsetTo(0, false);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeaderCallBack.onStateRefreshing();
        animateOffsetTo(headerHeight(), false);
        if (mListener != null) {
            mListener.onRefresh(true);
        }
    }

    private void startLoadMore() {
        if (mLoadingMore || mRefreshing) {
            return;
        }
        mLoadingMore = true;
        if (mListener != null) {
            mListener.onLoadMore(false);
        }
    }

    private void updateAutoLoadListener() {
        if (mContentView == null) {
            return;
        }
        ViewTreeObserver observer = mContentView.getViewTreeObserver();
        if (mPullLoadEnable && mAutoLoadMore) {
            if (mAutoLoadListener == null) {
                mAutoLoadListener = new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // 内容滚到底部时自动加载更多
                        if (mPullLoadEnable && mAutoLoadMore && mContentView != null
                                && mContentView.canScrollVertically(-1)
                                && !mContentView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                };
                observer.addOnScrollChangedListener(mAutoLoadListener);
            }
        } else if (mAutoLoadListener != null) {
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(mAutoLoadListener);
            }
            mAutoLoadListener = null;
        }
    }

    // ------------------------------------------------------------------ children and layout

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContentView();
        updateAutoLoadListener();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContentView == null && child != mHeaderView) {
            mContentView = child;
            updateAutoLoadListener();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContentView) {
            mContentView = null;
            findContentView();
        }
    }

    private void findContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContentView = child;
                return;
            }
        }
    }

    /** 应用没有设置头部时用一个简单的文字头部 */
    private void ensureHeader() {
        if (mHeaderView == null) {
            // Without a custom header this stub shows one line of text that ignores setRefreshTime
            // and onHeaderMove, whereas the library's default header also shows the time of the
            // last refresh.
            setCustomHeaderView(new SimpleHeader(getContext()));
        }
    }

    private int headerHeight() {
        int height = mHeaderCallBack == null ? 0 : mHeaderCallBack.getHeaderHeight();
        if (height <= 0 && mHeaderView != null) {
            height = mHeaderView.getMeasuredHeight();
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // 头部隐藏时也量出高度：拉过这个高度才刷新
                measureChild(child, widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeaderView) {
                // 头部在内容上方，拉动时随内容一起下移
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
        applyOffset();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mOffsetY);
        }
    }

    private void setOffset(int offsetY) {
        int delta = offsetY - mOffsetY;
        mOffsetY = offsetY;
        applyOffset();
        if (mHeaderCallBack != null && (offsetY > 0 || delta != 0 && offsetY == 0)) {
            int height = headerHeight();
            double percent = height <= 0 ? 0 : (double) Math.max(offsetY, 0) / height;
            mHeaderCallBack.onHeaderMove(percent, Math.max(offsetY, 0), delta);
        }
    }

    private void animateOffsetTo(final int target, final boolean hideHeaderAtEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffsetY == target) {
            onOffsetAnimationEnd(target, hideHeaderAtEnd);
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffsetY, target);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f) {
                    onOffsetAnimationEnd(target, hideHeaderAtEnd);
                }
            }
        });
        mAnimator.start();
    }

    private void onOffsetAnimationEnd(int target, boolean hideHeaderAtEnd) {
        if (target == 0 && mHeaderCallBack != null && !mRefreshing) {
            if (hideHeaderAtEnd) {
                mHeaderCallBack.onStateNormal();
            }
            mHeaderCallBack.hide();
            mReady = false;
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                mHorizontalGesture = false;
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalGesture) {
                    return false;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    if (mMoveForHorizontal) {
                        mHorizontalGesture = true;
                    }
                    return false;
                }
                if (dy > mTouchSlop && mPullRefreshEnable && !mRefreshing && !mLoadingMore
                        && !canScroll(mContentView, -1, (int) ev.getX(), (int) ev.getY())) {
                    beginDrag(1, ev.getY());
                    return true;
                }
                if (dy < -mTouchSlop && mPullLoadEnable && !mLoadingMore && !mRefreshing
                        && !canScroll(mContentView, 1, (int) ev.getX(), (int) ev.getY())) {
                    beginDrag(-1, ev.getY());
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void beginDrag(int direction, float y) {
        mDragging = true;
        mDragDirection = direction;
        mLastY = y;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (direction > 0) {
            ensureHeader();
            mHeaderCallBack.show();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // 内容没有消费 DOWN 时由这里接手，之后的移动照样判断是否开始拉动
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onInterceptTouchEvent(ev);
                return isEnabled() && mContentView != null;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                onInterceptTouchEvent(ev);
            }
            if (!mDragging) {
                return isEnabled();
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                int deltaY = (int) (y - mLastY) / PULL_RESISTANCE;
                mLastY = y;
                int offset = mOffsetY + deltaY;
                if (mDragDirection > 0) {
                    offset = Math.max(0, offset);
                    setOffset(offset);
                    boolean ready = offset >= headerHeight() && headerHeight() > 0;
                    if (ready != mReady) {
                        mReady = ready;
                        if (ready) {
                            mHeaderCallBack.onStateReady();
                        } else {
                            mHeaderCallBack.onStateNormal();
                        }
                    }
                } else {
                    setOffset(Math.min(0, offset));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mDragging = false;
                float direction = ev.getY() - mDownY;
                if (mListener != null) {
                    mListener.onRelease(direction);
                }
                if (mDragDirection > 0) {
                    if (mReady && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        mReady = false;
                        startRefresh();
                    } else {
                        animateOffsetTo(0, true);
                    }
                } else {
                    if (-mOffsetY >= mLoadMoreDistance / PULL_RESISTANCE && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    }
                    // Pulling up only shifts the content: this stub adds no footer view, unlike
                    // the library, which shows a load-more footer, so after release the content
                    // slides back while onLoadMore runs.
                    animateOffsetTo(0, false);
                }
                mDragDirection = 0;
                return true;
            }
            default:
                return true;
        }
    }

    /** 触点下的内容（或其中的可滚动子 View）能否再向 direction 方向滚动 */
    private static boolean canScroll(View view, int direction, int x, int y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect rect = new Rect();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                child.getHitRect(rect);
                int cx = x - view.getLeft() + view.getScrollX();
                int cy = y - view.getTop() + view.getScrollY();
                if (rect.contains(cx, cy) && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ callbacks

    public interface XRefreshViewListener {
        /** 下拉刷新，isPullDown 为 true 表示由下拉触发 */
        void onRefresh(boolean isPullDown);

        /** 加载更多 */
        void onLoadMore(boolean isSilence);

        /** 手指松开，direction 为本次拉动的方向与距离（正为下拉） */
        void onRelease(float direction);
    }

    /** 只需重写关心的回调 */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }

    /** 默认头部：一行文字 */
    private static final class SimpleHeader extends TextView implements IHeaderCallBack {
        SimpleHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setText("下拉刷新");
        }

        @Override
        public void onStateNormal() {
            setText("下拉刷新");
        }

        @Override
        public void onStateReady() {
            setText("松开刷新");
        }

        @Override
        public void onStateRefreshing() {
            setText("正在刷新...");
        }

        @Override
        public void onStateFinish(boolean success) {
            setText(success ? "刷新成功" : "刷新失败");
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
        }

        @Override
        public void setRefreshTime(long lastRefreshTime) {
        }

        @Override
        public void hide() {
            setVisibility(INVISIBLE);
        }

        @Override
        public void show() {
            setVisibility(VISIBLE);
        }

        @Override
        public int getHeaderHeight() {
            return getMeasuredHeight();
        }
    }
}
