/*
 * Stand-in for com.zhouwei.mzbanner.MZBannerView, written from this app's callers: a card banner
 * over an androidx ViewPager (the neighbouring pages peek in at the sides, slightly smaller),
 * pages built by the app's MZViewHolder, optional endless looping, auto play every 3 s between
 * start() and pause(), dot indicators, page clicks and page-change listeners told the data
 * position.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public enum IndicatorAlign {
        CENTER
    }

    /** Pages of a looping banner: it starts at a page in the middle, far from both ends. */
    private static final int LOOP_RANGE = 1000;
    /**
     * The auto-play interval is fixed at 3 s here; the library lets callers change it with
     * setDelayedTime.
     */
    private static final int DELAYED_TIME = 3000;
    private static final float SIDE_SCALE = 0.9f;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> indicators = new ArrayList<>();
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    private List<T> data = new ArrayList<>();
    private MZHolderCreator holderCreator;
    private BannerAdapter adapter;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean autoPlay;
    private boolean indicatorVisible = true;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay || adapter == null) {
                return;
            }
            int count = adapter.getCount();
            int next = viewPager.getCurrentItem() + 1;
            if (next >= count) {
                viewPager.setCurrentItem(adapter.startPosition(), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            handler.postDelayed(this, DELAYED_TIME);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        // The AttributeSet only reaches RelativeLayout, so the banner's own XML attributes
        // (canLoop, open_mz_mode, indicatorAlign, the indicator paddings) have no effect here,
        // unlike the library, which reads them when the view is built.
        super(context, attrs);
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        int side = dp(30);
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setPageMargin(dp(5));
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // position is 0 for the page in front; the page moves by its width plus margin, and
                // the padding makes the front page start at a fraction of that.
                int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
                float offset = width <= 0 ? 0 : (float) viewPager.getPaddingLeft() / width;
                float distance = Math.min(1f, Math.abs(position - offset));
                float scale = 1f - (1f - SIDE_SCALE) * distance;
                page.setScaleY(scale);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicatorContainer, lp);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = toRealPosition(position);
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                updateIndicators(real);
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        this.pageClickListener = bannerPageClickListener;
    }

    /** Margins of the dot row, in px, from the bottom centre of the banner. */
    public void setIndicatorPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        LayoutParams lp = (LayoutParams) indicatorContainer.getLayoutParams();
        lp.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);
        indicatorContainer.setLayoutParams(lp);
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorAlign(IndicatorAlign indicatorAlign) {
        LayoutParams lp = (LayoutParams) indicatorContainer.getLayoutParams();
        lp.addRule(ALIGN_PARENT_BOTTOM);
        if (indicatorAlign == IndicatorAlign.CENTER) {
            lp.addRule(CENTER_HORIZONTAL);
        }
        indicatorContainer.setLayoutParams(lp);
    }

    /** Whether the pages repeat endlessly; auto play only runs on a looping banner. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) {
            pause();
        }
        if (adapter != null) {
            int real = toRealPosition(viewPager.getCurrentItem());
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(adapter.startPosition() + real, false);
        }
    }

    /** Listeners are told data positions, not the repeated pager positions. */
    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pageChangeListeners.add(onPageChangeListener);
    }

    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        this.data = datas == null ? new ArrayList<T>() : datas;
        this.holderCreator = mzHolderCreator;
        pause();
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(adapter.startPosition(), false);
        buildIndicators();
    }

    /** Starts auto play (a looping banner with more than one page turns every 3 s). */
    public void start() {
        if (adapter == null) {
            return;
        }
        if (canLoop && data.size() > 1) {
            pause();
            autoPlay = true;
            handler.postDelayed(loopRunnable, DELAYED_TIME);
        }
    }

    public void pause() {
        autoPlay = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canLoop && adapter != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && autoPlay) {
                handler.removeCallbacks(loopRunnable);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoPlay) {
                handler.removeCallbacks(loopRunnable);
                handler.postDelayed(loopRunnable, DELAYED_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, DELAYED_TIME);
        }
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        indicators.clear();
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), dp(3), dp(3), dp(3));
            indicatorContainer.addView(dot, lp);
            indicators.add(dot);
        }
        indicatorContainer.setVisibility(indicatorVisible ? VISIBLE : GONE);
        updateIndicators(toRealPosition(viewPager.getCurrentItem()));
    }

    private void updateIndicators(int real) {
        for (int i = 0; i < indicators.size(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The dots here are always drawn as white ovals, opaque for the current page and half
            // transparent for the others; the library draws them from drawable resources that
            // setIndicatorRes can replace.
            d.setColor(i == real ? 0xFFFFFFFF : 0x88FFFFFF);
            indicators.get(i).setBackground(d);
        }
    }

    private int toRealPosition(int position) {
        int size = data.size();
        return size == 0 ? 0 : position % size;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        boolean loops() {
            return canLoop && data.size() > 1;
        }

        int startPosition() {
            return loops() ? getCount() / 2 - getCount() / 2 % data.size() : 0;
        }

        @Override
        public int getCount() {
            return loops() ? LOOP_RANGE - LOOP_RANGE % data.size() : data.size();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toRealPosition(position);
            MZViewHolder holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, data.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, real);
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

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
