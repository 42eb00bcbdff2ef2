/*
 * Lets the user long-press a grid cell and drag its image onto another cell; on release, the two
 * positions go to an Exchanger. The grid forwards intercept, touch and draw calls to a Dragger.
 * Intercept records the press and schedules the long-press. The long-press snapshots the cell into
 * a bitmap and hides the real cell. Touch events then move the bitmap, and dispatchDraw paints it
 * above the children. Position 0 can neither start a drag nor receive one. onMeasure makes the
 * grid report the height of all its rows.
 */
package com.cn.rendavan.views.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cn.rendavan.adapters.DragAdapter;

/**
 * 可拖动排序的频道格子：高度按全部格子展开（放在滚动视图里），长按一个格子（第一个固定不动）
 * 后它跟着手指移动，松手时落在哪个格子上就和适配器交换到那个位置（DragAdapter.exchange）。
 */
public class DragGrid extends GridView {
    private final Dragger dragger;

    public DragGrid(Context context) {
        super(context);
        // The exchange only acts when the adapter is a DragAdapter; with any other adapter, a drop
        // changes nothing.
        dragger = new Dragger(this, new Exchanger() {
            @Override
            public void exchange(int from, int to) {
                if (getAdapter() instanceof DragAdapter) {
                    ((DragAdapter) getAdapter()).exchange(from, to);
                }
            }
        });
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same exchange rule as the one-argument constructor, used when the view is inflated from
        // XML.
        dragger = new Dragger(this, new Exchanger() {
            @Override
            public void exchange(int from, int to) {
                if (getAdapter() instanceof DragAdapter) {
                    ((DragAdapter) getAdapter()).exchange(from, to);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec. Combined with AT_MOST,
        // it makes GridView measure the full height of every row instead of scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The Dragger goes first, so a running drag claims the gesture. Otherwise the grid's own
        // handling proceeds.
        return dragger.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Before a drag starts, the Dragger returns false and normal GridView touch handling runs.
        // During a drag it consumes every event.
        return dragger.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the dragged image floats above the cells.
        dragger.draw(canvas);
    }

    /**
     * 松手时把格子从 from 换到 to
     */
    interface Exchanger {
        /**
         * from and to are adapter positions. In the Dragger, to is never 0 and never equals from.
         */
        void exchange(int from, int to);
    }

    /**
     * 格子拖动：长按开始，跟手绘制被拖格子的图像，松手交换位置。三种频道格子共用。
     */
    static final class Dragger {
        private final GridView grid;
        private final Exchanger exchanger;
        /**
         * Moving more than this many pixels before the long-press fires cancels it, so a scroll
         * does not start a drag.
         */
        private final int touchSlop;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private int downX;
        private int downY;
        /**
         * dragX and dragY hold the latest finger position, which draw uses to place the floating
         * image.
         */
        private int dragX;
        private int dragY;
        /**
         * offsetX and offsetY hold where the finger touched inside the cell, so that point of the
         * image stays under the finger.
         */
        private int offsetX;
        private int offsetY;
        /**
         * Adapter position under the initial press, or INVALID_POSITION (-1) when the press is not
         * on a cell.
         */
        private int dragPosition = AdapterView.INVALID_POSITION;
        private boolean dragging;
        private Bitmap dragBitmap;
        private View dragView;

        /**
         * Posted on the grid after the long-press timeout. If it is not removed first, it runs
         * startDrag on the UI thread.
         */
        private final Runnable longPress = new Runnable() {
            @Override
            public void run() {
                startDrag();
            }
        };

        Dragger(GridView grid, Exchanger exchanger) {
            this.grid = grid;
            this.exchanger = exchanger;
            this.touchSlop = ViewConfiguration.get(grid.getContext()).getScaledTouchSlop();
            // An alpha of 200 out of 255 draws the floating image slightly see-through.
            paint.setAlpha(200);
        }

        boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    dragX = downX;
                    dragY = downY;
                    // The dragPosition > 0 check below excludes both the fixed first cell and a
                    // press on empty space (-1).
                    dragPosition = grid.pointToPosition(downX, downY);
                    // Clears a long-press left over from an earlier gesture before a new one is
                    // scheduled.
                    grid.removeCallbacks(longPress);
                    // 第一项固定，不可拖动
                    if (dragPosition > 0) {
                        grid.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragX = (int) ev.getX();
                    dragY = (int) ev.getY();
                    // Once a drag has started, movement no longer cancels anything.
                    if (!dragging && (Math.abs(dragX - downX) > touchSlop || Math.abs(dragY - downY) > touchSlop)) {
                        grid.removeCallbacks(longPress);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    grid.removeCallbacks(longPress);
                    break;
                default:
                    break;
            }
            // Returning true once dragging makes the grid take the remaining events from its
            // children, so they arrive in onTouchEvent.
            return dragging;
        }

        boolean onTouchEvent(MotionEvent ev) {
            // Events can reach onTouchEvent without passing through intercept, for example when no
            // child handled the down event. So lifting or moving past the slop cancels the
            // long-press here too. Returning false leaves these events to GridView.
            if (!dragging) {
                int action = ev.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    grid.removeCallbacks(longPress);
                } else if (action == MotionEvent.ACTION_MOVE
                        && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    grid.removeCallbacks(longPress);
                }
                return false;
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    dragX = (int) ev.getX();
                    dragY = (int) ev.getY();
                    grid.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // The drop target is the cell under the lift point. Lifting outside every cell
                    // gives -1, and no exchange happens.
                    int target = grid.pointToPosition((int) ev.getX(), (int) ev.getY());
                    int from = dragPosition;
                    // stopDrag runs before the exchange, so the hidden cell is visible again and
                    // the bitmap is released before the adapter is asked to reorder.
                    stopDrag();
                    // Example: dragging item 3 onto item 1 calls exchange(3, 1). Dropping onto
                    // position 0, or back onto 3, does nothing.
                    if (target > 0 && target != from) {
                        exchanger.exchange(from, target);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopDrag();
                    break;
                default:
                    break;
            }
            return true;
        }

        private void startDrag() {
            if (dragPosition == AdapterView.INVALID_POSITION) {
                return;
            }
            // getChildAt takes an index among the visible children, so the adapter position is
            // shifted by the first visible position.
            View child = grid.getChildAt(dragPosition - grid.getFirstVisiblePosition());
            // A missing cell, or one that has not been laid out, ends the attempt quietly and
            // leaves dragging false.
            if (child == null || child.getWidth() <= 0 || child.getHeight() <= 0) {
                return;
            }
            dragBitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
            child.draw(new Canvas(dragBitmap));
            // Example: a press at (130, 70) on a cell whose top-left is (100, 50) gives an offset
            // of (30, 20). A finger at (200, 150) then draws the image at (170, 130).
            offsetX = downX - child.getLeft();
            offsetY = downY - child.getTop();
            dragView = child;
            // Hides the real cell so only the floating copy shows. stopDrag makes it visible
            // again.
            child.setVisibility(View.INVISIBLE);
            dragging = true;
            ViewParent parent = grid.getParent();
            if (parent != null) {
                // Stops a scrolling parent from taking over the gesture while the finger moves.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            grid.invalidate();
        }

        private void stopDrag() {
            dragging = false;
            if (dragView != null) {
                dragView.setVisibility(View.VISIBLE);
                dragView = null;
            }
            if (dragBitmap != null) {
                // recycle frees the pixels, and the field is cleared so draw never uses a recycled
                // bitmap.
                dragBitmap.recycle();
                dragBitmap = null;
            }
            ViewParent parent = grid.getParent();
            if (parent != null) {
                // Hands touch interception back to the parent once the drag ends.
                parent.requestDisallowInterceptTouchEvent(false);
            }
            grid.invalidate();
        }

        void draw(Canvas canvas) {
            // Nothing is drawn unless a drag is running with a captured bitmap.
            if (dragging && dragBitmap != null) {
                canvas.drawBitmap(dragBitmap, dragX - offsetX, dragY - offsetY, paint);
            }
        }
    }
}
