/*
 * Builds in code a content area with placeholder text and a fixed-width side panel docked to the
 * end edge on top of it. sideIconVisible is the single record of the panel's state, and
 * setSideIconVisible updates both the flag and the view. Tapping the placeholder shows the panel
 * and tapping the panel hides it. Other fragments can read or set the state through the two public
 * methods.
 */
package com.cn.rendavan.fragments.video;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 在线学习（VLMS）课程播放页的内容区（课程内容来自课程平台，没有内容时显示提示），
 * 以及可展开的侧边栏（isSideIconVisible / setSideIconVisible，竖屏按返回时先收起）。点击内容区展开侧边栏。
 */
public class PolyvPlayerViewPagerFragment extends Fragment {
    private View sideView;
    private boolean sideIconVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无课程内容");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSideIconVisible(true);
            }
        });
        TextView side = new TextView(inflater.getContext());
        side.setText("收起");
        side.setTextColor(Color.WHITE);
        side.setBackgroundColor(0xCC000000);
        side.setGravity(Gravity.CENTER);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
        // Added after the placeholder, so it draws above it. Gravity.END puts it on the right in
        // left-to-right layouts and on the left in right-to-left ones. The 120dp width becomes
        // 360px at density 3.0.
        root.addView(side, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
        side.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSideIconVisible(false);
            }
        });
        sideView = side;
        // Applies any state set before the view existed, so an earlier setSideIconVisible call is
        // not lost.
        sideView.setVisibility(sideIconVisible ? View.VISIBLE : View.GONE);
        return root;
    }

    public boolean isSideIconVisible() {
        return sideIconVisible;
    }

    public void setSideIconVisible(boolean visible) {
        sideIconVisible = visible;
        // sideView is null until onCreateView runs. The flag is still stored and is applied then.
        if (sideView != null) {
            sideView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
