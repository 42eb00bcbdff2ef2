/*
 * Shows a titled screen whose body is a TodayTaskFragment in the fl_today_task container; tapping
 * the back icon finishes it.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.my.TodayTaskFragment;

/**
 * 打卡课“今日任务”（打卡首页进入）：今日要学的打卡课列表
 */
public class TodayTaskActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_task);
        // Binding must follow setContentView or the title views are not found, and titleTitleText
        // is used on the next line.
        ButterKnife.bind(this);
        titleTitleText.setText("今日任务");
        // This runs on every onCreate, including recreation, so replace swaps any restored
        // fragment for a fresh one instead of stacking a second.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_today_task, new TodayTaskFragment()).commit();
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked(View view) {
        finish();
    }
}
