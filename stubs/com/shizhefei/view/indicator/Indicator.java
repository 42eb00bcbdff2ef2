/*
 * Stand-in for com.shizhefei.view.indicator.Indicator, written from this app's callers: a row of
 * tab views that shows which page is current and reports taps; IndicatorViewPager drives it.
 * FixedIndicatorView is the view for layouts.
 */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    /** Gives the indicator its tabs. */
    interface TabProvider {
        int getCount();

        View getTabView(int position, View convertView, ViewGroup container);
    }

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /** Rebuilds the tabs from the provider. */
    void setTabProvider(TabProvider provider);

    /** Marks the tab at {@code position} as the current one. */
    void setCurrentItem(int position);

    void setOnItemSelectListener(OnItemSelectedListener listener);
}
