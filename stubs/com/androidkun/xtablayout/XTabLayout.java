/*
 * Stand-in for com.androidkun.xtablayout.XTabLayout (whose API mirrors the design TabLayout),
 * written from this app's callers: a row of tabs (text or a custom view) that scrolls or fills the
 * width, selects one tab at a time with an indicator line under it, and, once set up with an
 * androidx ViewPager, takes its tabs from the adapter's page titles, follows the pager and moves
 * the pager when a tab is selected.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final List<Tab> tabs = new ArrayList<>();
    private final TabStrip tabStrip;
    private Tab selectedTab;
    private int mode = MODE_FIXED;
    private ColorStateList tabTextColors;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != selectedTab) {
                selectTab(tab, false);
            }
        }
    };
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager vp, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            setPagerAdapter(newAdapter);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // The attribute set goes only to the scroll view; unlike TabLayout, which reads the tab
        // mode and the indicator and text colours from layout attributes, this stub takes them
        // only from its setters, with the indicator starting in the theme's colorAccent and the
        // mode at MODE_FIXED.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new TabStrip(context);
        tabStrip.indicatorPaint.setColor(themeColor(context, android.R.attr.colorAccent, 0xFF000000));
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        applyMode();
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    private void addTab(Tab tab, boolean setSelected) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different XTabLayout.");
        }
        tab.position = tabs.size();
        tabs.add(tab);
        tabStrip.addView(tab.view, tabLayoutParams());
        if (setSelected) {
            selectTab(tab, true);
        }
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        tabStrip.removeAllViews();
        selectedTab = null;
        tabStrip.invalidate();
    }

    public void setTabMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            applyMode();
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        tabStrip.indicatorPaint.setColor(color);
        tabStrip.invalidate();
    }

    public void setTabTextColors(ColorStateList textColor) {
        tabTextColors = textColor;
        for (Tab tab : tabs) {
            tab.view.applyTextColor();
        }
    }

    /**
     * Links the tabs with the pager: the tabs are rebuilt from the adapter's page titles (again
     * whenever the adapter reports a change), the pager's page is selected, a page change selects
     * its tab, and selecting a tab shows its page.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);
            setPagerAdapter(viewPager.getAdapter());
        } else {
            setPagerAdapter(null);
        }
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        if (pagerAdapter == null) {
            return;
        }
        removeAllTabs();
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (viewPager != null && count > 0) {
            int current = viewPager.getCurrentItem();
            Tab tab = getTabAt(Math.min(current, count - 1));
            if (tab != null) {
                selectTab(tab, true);
            }
        }
    }

    void selectTab(Tab tab, boolean movePager) {
        if (tab == null || tab.position < 0) {
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
        }
        if (movePager && viewPager != null && viewPager.getAdapter() != null
                && tab.position < viewPager.getAdapter().getCount()
                && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        // The indicator is redrawn at once under the new tab; TabLayout instead slides it there
        // and follows the pager's scroll offset during a swipe, which this stub's page listener,
        // overriding only onPageSelected, does not do.
        tabStrip.invalidate();
        final View view = tab.view;
        post(new Runnable() {
            @Override
            public void run() {
                if (mode == MODE_SCROLLABLE && view.getParent() == tabStrip) {
                    int target = view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
                    smoothScrollTo(Math.max(0, target), 0);
                }
            }
        });
    }

    private void applyMode() {
        setFillViewport(mode == MODE_FIXED);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
        tabStrip.requestLayout();
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (mode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                TypedArray a = context.obtainStyledAttributes(new int[]{attr});
                int color = a.getColor(0, fallback);
                a.recycle();
                return color;
            }
        }
        return fallback;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One tab: a title or a custom view. */
    public static class Tab {
        final XTabLayout parent;
        final TabView view;
        int position = -1;
        private CharSequence text;
        private View customView;

        Tab(XTabLayout parent) {
            this.parent = parent;
            this.view = parent.new TabView(parent.getContext(), this);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public Tab setCustomView(View view) {
            this.customView = view;
            this.view.update();
            return this;
        }

        public void select() {
            parent.selectTab(this, true);
        }
    }

    /** The view of one tab: its custom view if it has one, else its title. */
    class TabView extends LinearLayout {
        private final Tab tab;
        private final TextView textView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setOrientation(VERTICAL);
            int pad = dp(12);
            setPadding(pad, 0, pad, 0);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabView.this.tab.select();
                }
            });
            applyTextColor();
        }

        void update() {
            removeAllViews();
            if (tab.customView != null) {
                if (tab.customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tab.customView.getParent()).removeView(tab.customView);
                }
                addView(tab.customView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else {
                textView.setText(tab.text);
                addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        void applyTextColor() {
            if (tabTextColors != null) {
                textView.setTextColor(tabTextColors);
            }
        }
    }

    /** Holds the tab views and draws the indicator line under the selected one. */
    private class TabStrip extends LinearLayout {
        final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (selectedTab != null && selectedTab.view.getParent() == this) {
                View v = selectedTab.view;
                // The indicator height is fixed at 2dp here, where the library lets a layout
                // attribute set it.
                int height = dp(2);
                canvas.drawRect(v.getLeft(), getHeight() - height, v.getRight(), getHeight(), indicatorPaint);
            }
        }
    }
}
