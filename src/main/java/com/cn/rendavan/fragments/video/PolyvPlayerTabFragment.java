/*
 * Builds the tab in code as a single centered, padded TextView. On tap, it finds the sibling
 * content fragment by its tag and asks it to hide its side panel.
 */
package com.cn.rendavan.fragments.video;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 在线学习（VLMS）课程播放页的选项卡：“课程内容”，点击时收起内容区的侧边栏。
 */
public class PolyvPlayerTabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView tab = new TextView(inflater.getContext());
        tab.setText("课程内容");
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Converts 10dp to pixels for the current screen and truncates to int. For example,
        // density 2.0 gives 20px.
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tab.setPadding(p, p, p, p);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fragments must be added to the same parent manager, with the content one
                // under the tag viewPagerFragment. If it is absent or of another type, instanceof
                // is false and the tap does nothing.
                Fragment pager = getParentFragmentManager().findFragmentByTag("viewPagerFragment");
                if (pager instanceof PolyvPlayerViewPagerFragment) {
                    ((PolyvPlayerViewPagerFragment) pager).setSideIconVisible(false);
                }
            }
        });
        return tab;
    }
}
