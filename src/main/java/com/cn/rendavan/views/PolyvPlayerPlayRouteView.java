/*
 * Shows a vertical list of three fixed route labels numbered from 1, colours the player's current
 * route, and hides itself once a route is tapped. Each label's click handler captures its own
 * 1-based number, hides the panel and passes that number to the change listener, if one is set.
 * Like the error panel, it starts hidden and is clickable, so touches do not reach the player
 * behind it.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 播放线路选择：列出线路 1～3，当前线路高亮；选择后隐藏并回调 onChange(线路)。
 */
public class PolyvPlayerPlayRouteView extends LinearLayout {
    /**
     * Sets both the array size and the number of labels; route numbers run from 1 to ROUTE_COUNT.
     */
    private static final int ROUTE_COUNT = 3;
    private final TextView[] routeViews = new TextView[ROUTE_COUNT];
    private IChangeRouteListener changeRouteListener;

    public interface IChangeRouteListener {
        void onChange(int route);
    }

    public PolyvPlayerPlayRouteView(Context context) {
        super(context);
        init();
    }

    public PolyvPlayerPlayRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvPlayerPlayRouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        setClickable(true);
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < ROUTE_COUNT; i++) {
            // Copied into a final local so each listener keeps the 1-based number of its own
            // label.
            final int route = i + 1;
            TextView view = new TextView(getContext());
            view.setText("线路" + route);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setPadding(p, p, p, p);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    if (changeRouteListener != null) {
                        changeRouteListener.onChange(route);
                    }
                }
            });
            routeViews[i] = view;
            addView(view);
        }
        setVisibility(GONE);
    }

    public void setChangeRouteListener(IChangeRouteListener listener) {
        changeRouteListener = listener;
    }

    /** 显示线路列表，高亮播放器当前的线路 */
    public void show(PolyvVideoView videoView) {
        // With no player, route 1 is treated as current. Index i matches route i + 1, so a current
        // route of 2 colours the second label and leaves the others white; a route outside 1 to 3
        // highlights none.
        int current = videoView != null ? videoView.getRoute() : 1;
        for (int i = 0; i < ROUTE_COUNT; i++) {
            routeViews[i].setTextColor(i + 1 == current ? 0xFF2B96F8 : Color.WHITE);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
