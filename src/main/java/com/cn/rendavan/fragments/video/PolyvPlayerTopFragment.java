/*
 * Builds a horizontal bar holding one white back-arrow text view. Tapping it forwards to the
 * hosting activity's back handling, so the activity decides what back does.
 */
package com.cn.rendavan.fragments.video;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 在线学习（VLMS）课程播放页顶部：返回按钮。参数为播放页收到的 extras。
 */
public class PolyvPlayerTopFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(inflater.getContext());
        back.setText("‹");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // The 10dp padding widens the tap target to the left and right only. Vertical padding
        // stays zero, so the bar height follows the text.
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        back.setPadding(p, 0, p, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a late tap is ignored
                // instead of throwing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        bar.addView(back);
        return bar;
    }
}
