/*
 * Stand-in for com.shizhefei.view.indicator.FixedIndicatorView, written from this app's callers
 * (a layout holds the Indicator of BeiDanCiFirstActivity): the tabs share the width equally, the
 * current tab is in the selected state (so a selector background or image shows it), and a tap
 * selects a tab.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no scroll bar under the current tab and has no split modes, unlike the library's
 * FixedIndicatorView, which offers both through its ScrollBar and split-method settings.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private final List<View> tabViews = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int current;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setTabProvider(TabProvider provider) {
        List<View> old = new ArrayList<>(tabViews);
        removeAllViews();
        tabViews.clear();
        int count = provider == null ? 0 : provider.getCount();
        for (int i = 0; i < count; i++) {
            View convert = i < old.size() ? old.get(i) : null;
            View tab = provider.getTabView(i, convert, this);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.gravity = Gravity.CENTER;
            addView(tab, lp);
            tabViews.add(tab);
        }
        setCurrentItem(Math.min(current, Math.max(0, count - 1)));
    }

    @Override
    public void setCurrentItem(int position) {
        current = position;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
