/*
 * Vertical picker that draws adapter-supplied item views itself in onDraw rather than as child
 * views, with the current item in a centre slot framed by two lines. Touch handling turns drags
 * into scrollBy calls. scrollBy moves scrollingOffset and switches currentItem whenever the offset
 * passes half an item, firing change listeners on each switch. On release, a tap or fling goes
 * through animateOffset, which animates further scrollBy calls to a whole-item position and then
 * zeroes the offset. startScrolling and finishScrolling bracket each gesture for scroll listeners.
 */
package com.cn.rendavan.fmview.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.cn.rendavan.fmview.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖着显示 visibleItems 个条目（条目视图由 WheelViewAdapter 给出），中间一项是当前项。
 * 上下拖动或甩动滚动，松手后停在最近的一项；点一项滚到那一项。当前项变化时回调 OnWheelChangedListener，
 * 滚动开始/结束回调 OnWheelScrollListener，点击回调 OnWheelClickedListener。
 */
public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    /**
     * Kept within 0..count-1 by setCurrentItem, scrollBy and the data observer; setViewAdapter
     * sets it to 0 even for an empty adapter.
     */
    private int currentItem;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Pixel height of one slot, computed in onMeasure; it stays 0 until the first measure, which
     * onDraw checks for.
     */
    private int itemHeight;
    /**
     * 当前项相对中间位置的偏移（像素），向下为正
     */
    private float scrollingOffset;
    /**
     * True between startScrolling and finishScrolling, so scroll listeners see one start and one
     * finish per gesture.
     */
    private boolean isScrollingPerformed;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    /**
     * Set once the finger has travelled more than touchSlop from downY; until then, a release
     * counts as a tap.
     */
    private boolean moved;
    private ValueAnimator animator;
    /**
     * Holds one entry per adapter item, handed back to getItem as the view to reuse; it is
     * reallocated whenever its length differs from the item count.
     */
    private View[] itemCache = new View[0];

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // If the data shrinks below the current index, the selection moves to the last
            // remaining item, or to 0 if none remain; change listeners are not called.
            if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
                currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
            }
            // Cached views may belong to removed or reordered items, so all of them are dropped.
            itemCache = new View[0];
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Detaches the observer from the old adapter so that adapter's later changes no longer
        // reach this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The selection resets to the first item without calling change listeners; callers that
        // need another index call setCurrentItem afterwards.
        currentItem = 0;
        scrollingOffset = 0;
        itemCache = new View[0];
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        // Values below 1 become 1, and the new count takes effect at the next measure.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项（超出范围的按边界算），变化时回调 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items the call is ignored, and currentItem keeps its previous
        // value.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indexes are clamped: with 4 items, -3 becomes 0 and 9 becomes 3.
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        // Listeners fire only on a real change, so setting the same index twice is silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int itemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View itemView(int index, int width) {
        // Reallocating loses all cached views but keeps itemCache[index] in range for the current
        // item count.
        if (itemCache.length != itemCount()) {
            itemCache = new View[itemCount()];
        }
        View view = viewAdapter.getItem(index, itemCache[index], null);
        itemCache[index] = view;
        // Measures and lays out only when the size changed or the view asks for layout, since
        // items are fetched on every frame.
        if (view.getMeasuredWidth() != width || view.getMeasuredHeight() != itemHeight || view.isLayoutRequested()) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The slot height starts at 40dp and grows to item 0's natural height if that is larger.
        // Only item 0 is sampled, and every item is then measured to exactly this height.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        if (itemCount() > 0) {
            View sample = viewAdapter.getItem(0, null, null);
            sample.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 1), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(itemHeight, sample.getMeasuredHeight());
        }
        // Example: 5 visible items at 120 px each, plus 10 px of top and bottom padding, request
        // 620 px; resolveSize then fits this to the parent's spec.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount() == 0 || itemHeight <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Top of the centre slot: the padded inner height minus one slot, halved, so the slot sits
        // in the middle.
        float centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2f;
        // Draws one extra item beyond each half so that items sliding in during a scroll are
        // already painted. For example, 5 visible items give i from -3 to 3, seven draws in total.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= itemCount()) {
                continue;
            }
            // scrollingOffset shifts every item together; a positive offset moves them down.
            float top = centerTop + i * itemHeight + scrollingOffset;
            View view = itemView(index, width);
            // 离中间越远越淡
            float distance = Math.abs(top - centerTop) / itemHeight;
            // An item one slot from the centre gets 0.7, two slots away gets 0.4, and from 2.5
            // slots on the floor of 0.25 applies.
            view.setAlpha(Math.max(0.25f, 1f - distance * 0.3f));
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            // Each item is clipped to one slot so it cannot paint over its neighbours.
            canvas.clipRect(0, 0, width, itemHeight);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled or empty wheel leaves the gesture to other views.
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling a running settle animation runs its end listener, which zeroes the
                // offset and finishes scrolling, so a new touch starts from a whole item.
                if (animator != null) {
                    animator.cancel();
                }
                lastY = event.getY();
                downY = lastY;
                moved = false;
                // Stops parent scrolling containers from intercepting the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // The slop is measured from the down position, but only this event's dy is
                // applied, so the distance covered before passing the slop is not scrolled.
                if (!moved && Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                    startScrolling();
                }
                if (moved) {
                    scrollBy(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // 点击：滚到点中的那一项
                    float centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2f;
                    // Counts slots from the top of the centre slot. A tap 1.3 slots below it gives
                    // 1 and selects the next item; a tap half a slot above it gives -1.
                    int items = (int) Math.floor((event.getY() - centerTop) / itemHeight);
                    int index = currentItem + items;
                    if (index >= 0 && index < itemCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                        startScrolling();
                        // Moving by minus the tapped distance brings the tapped item to the
                        // centre. A tap on the centre slot gives 0 and just finishes scrolling.
                        animateOffset(-items * itemHeight);
                    }
                } else {
                    // Velocity in pixels per second, where positive means downward.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    // 甩动时按速度多滚几项
                    int extra = (int) (velocity / 3 / itemHeight);
                    animateOffset(extra * itemHeight);
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles on the nearest item.
                animateOffset(0);
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * 移动 dy 像素；偏移超过半项时换当前项
     */
    private void scrollBy(float dy) {
        scrollingOffset += dy;
        // Counts the whole slots covered by the offset, rounded to the nearest. With 100 px items,
        // an offset of 160 gives count 1 and rest 60, which is over 50, so count becomes 2.
        int count = (int) (scrollingOffset / itemHeight);
        float rest = scrollingOffset - count * itemHeight;
        if (Math.abs(rest) > itemHeight / 2f) {
            count += rest > 0 ? 1 : -1;
        }
        // A positive offset (items dragged down) moves the selection toward index 0, and the
        // target is clamped to the list.
        int target = currentItem - count;
        if (target < 0) {
            target = 0;
        } else if (target >= itemCount()) {
            target = itemCount() - 1;
        }
        int moved = currentItem - target;
        if (moved != 0) {
            int old = currentItem;
            currentItem = target;
            // Rebases the offset onto the new item: 160 - 2*100 leaves -40, within half a slot of
            // it.
            scrollingOffset -= moved * itemHeight;
            // Listeners get one call per scrollBy, even when several items were passed at once.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        // 到头后不能再往外拉太多
        float limit = itemHeight / 2f;
        // At either end the offset is capped at half a slot, so the first or last item can be
        // pulled only that far past the centre.
        if (currentItem == 0 && scrollingOffset > limit) {
            scrollingOffset = limit;
        } else if (currentItem == itemCount() - 1 && scrollingOffset < -limit) {
            scrollingOffset = -limit;
        }
        invalidate();
    }

    /**
     * 从当前偏移滚动 distance 像素后停在最近的一项
     */
    private void animateOffset(float distance) {
        // Cancelling a still-running animation runs its end listener, which zeroes scrollingOffset
        // and finishes scrolling before start is read below.
        if (animator != null) {
            animator.cancel();
        }
        final float start = scrollingOffset;
        float end = start + distance;
        // 停在整项上：剩下的偏移归零
        float target = Math.round(end / itemHeight) * itemHeight;
        final float total = target - start;
        // When the move is under a pixel, it is applied directly and scrolling finishes without an
        // animation.
        if (Math.abs(total) < 1f) {
            scrollBy(total);
            scrollingOffset = 0;
            invalidate();
            finishScrolling();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, total);
        // Duration is 150 ms plus 1 ms per pixel, capped at 600 ms: the 570 px example runs 600
        // ms, and a 100 px move runs 250 ms.
        animator.setDuration(Math.min(600, 150 + (long) Math.abs(total)));
        animator.setInterpolator(new DecelerateInterpolator());
        // Holds the value already applied, so each update passes only the new delta to the
        // incremental scrollBy.
        final float[] done = {0f};
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                scrollBy(value - done[0]);
                done[0] = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Drops any leftover offset, such as one left when the end caps in scrollBy
                // stopped the move early, so the wheel rests exactly on its current item.
                scrollingOffset = 0;
                invalidate();
                finishScrolling();
            }
        });
        animator.start();
    }
}
