/*
 * Stand-in for com.kelin.banner.view.BannerView, written from this app's callers: a banner over an
 * androidx ViewPager whose pages are the views the BannerEntry objects build. It can show the
 * neighbouring pages at the sides, loop endlessly and then page on its own every interval, slow
 * its page animation down, drive a PointIndicatorView, and tells its listeners the data position.
 */
package com.kelin.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kelin.banner.BannerEntry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(BannerEntry entry, int position);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** {@code lastSelectEntry} is the entry that has just become the selected page. */
        void onPageSelected(BannerEntry lastSelectEntry, int position);

        void onPageScrollStateChanged(int state);
    }

    /** Pages of a looping banner: it starts at a page in the middle, far from both ends. */
    private static final int LOOP_RANGE = 1000;
    private static final float SIDE_SCALE = 0.85f;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BannerEntry> entries = new ArrayList<>();
    private BannerAdapter adapter;
    private PointIndicatorView indicatorView;
    private OnPageClickListener pageClickListener;
    private OnPageChangeListener pageChangeListener;
    private boolean loop;
    private boolean paging;
    private int intervalTime = 5000;
    private boolean zoomSidePages;

    private final Runnable pagingTask = new Runnable() {
        @Override
        public void run() {
            if (!paging || adapter == null) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                viewPager.setCurrentItem(adapter.startPosition(), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            handler.postDelayed(this, intervalTime);
        }
    };

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(2);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                if (!zoomSidePages) {
                    page.setScaleX(1f);
                    page.setScaleY(1f);
                    return;
                }
                int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
                float offset = width <= 0 ? 0 : (float) viewPager.getPaddingLeft() / width;
                float distance = Math.min(1f, Math.abs(position - offset));
                float scale = 1f - (1f - SIDE_SCALE) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && !entries.isEmpty()) {
                    pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                if (indicatorView != null) {
                    indicatorView.setSelectedPosition(real);
                }
                if (pageChangeListener != null && !entries.isEmpty()) {
                    pageChangeListener.onPageSelected(entries.get(real), real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows {@code width} px of the previous and next pages, with the side pages made smaller. */
    public void setShowLeftAndRightPage(int width) {
        setShowLeftAndRightPage(width, true);
    }

    /**
     * Shows {@code width} px of the previous and next pages at the sides; {@code zoomSidePages}
     * makes those side pages smaller than the page in front.
     */
    public void setShowLeftAndRightPage(int width, boolean zoomSidePages) {
        this.zoomSidePages = zoomSidePages;
        int w = Math.max(0, width);
        viewPager.setPadding(w, 0, w, 0);
        viewPager.setPageMargin(w > 0 ? dp(8) : 0);
        viewPager.requestLayout();
    }

    /** Time between automatic page turns, in ms. */
    public void setPagingIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /** Makes each page animation last {@code multiple} times as long as the ViewPager's own. */
    public void setDecelerateMultiple(int multiple) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new SlowScroller(getContext(), Math.max(1, multiple)));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("ViewPager has no scroller field to slow down", e);
        }
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void setOnPageChangedListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** The indicator shows one point per entry and follows the page shown. */
    public void setIndicatorView(PointIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        indicatorView.setTotalCount(entries.size());
        indicatorView.setSelectedPosition(adapter == null ? 0 : toRealPosition(viewPager.getCurrentItem()));
    }

    /** Sets the pages; with more than one they loop and turn on their own. */
    public void setEntries(List<? extends BannerEntry> entries) {
        setEntries(entries, true);
    }

    /**
     * Sets the pages. With {@code loop} and more than one page the pages repeat endlessly and
     * turn on their own every interval.
     */
    public void setEntries(List<? extends BannerEntry> entries, boolean loop) {
        stopPaging();
        this.entries.clear();
        if (entries != null) {
            this.entries.addAll(entries);
        }
        this.loop = loop;
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(adapter.startPosition(), false);
        if (indicatorView != null) {
            indicatorView.setTotalCount(this.entries.size());
            indicatorView.setSelectedPosition(0);
        }
        if (adapter.loops()) {
            startPaging();
        }
    }

    /** Shows the page of the entry at {@code position}, in the middle of the looping range. */
    public void selectCenterPage(int position) {
        if (adapter == null || entries.isEmpty()) {
            return;
        }
        int real = Math.max(0, Math.min(position, entries.size() - 1));
        viewPager.setCurrentItem(adapter.startPosition() + real, false);
    }

    private void startPaging() {
        paging = true;
        handler.removeCallbacks(pagingTask);
        handler.postDelayed(pagingTask, intervalTime);
    }

    private void stopPaging() {
        paging = false;
        handler.removeCallbacks(pagingTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (paging) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(pagingTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(pagingTask);
                handler.postDelayed(pagingTask, intervalTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (paging) {
            handler.removeCallbacks(pagingTask);
            handler.postDelayed(pagingTask, intervalTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(pagingTask);
        super.onDetachedFromWindow();
    }

    private int toRealPosition(int position) {
        int size = entries.size();
        return size == 0 ? 0 : position % size;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        boolean loops() {
            return loop && entries.size() > 1;
        }

        int startPosition() {
            return loops() ? getCount() / 2 - getCount() / 2 % entries.size() : 0;
        }

        @Override
        public int getCount() {
            return loops() ? LOOP_RANGE - LOOP_RANGE % entries.size() : entries.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toRealPosition(position);
            final BannerEntry entry = entries.get(real);
            View view = entry.onCreateView(container);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(entry, real);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** A Scroller whose scrolls take a multiple of the time asked for. */
    private static class SlowScroller extends Scroller {
        private final int multiple;

        SlowScroller(Context context, int multiple) {
            super(context, new DecelerateInterpolator());
            this.multiple = multiple;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, duration * multiple);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, 250 * multiple);
        }
    }
}
