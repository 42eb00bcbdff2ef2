/*
 * Shows the punch-card screen as two swipeable tabs, an AllPlanFragment page and a
 * TodayTaskFragment page, fed by FragmentAdapter. onCreate binds the views, then initUI builds the
 * pages and links the tabs to the pager. It then opens the tab given by the status_c extra and
 * queues an indicator size adjustment. The back icon closes the screen.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.my.AllPlanFragment;
import com.cn.rendavan.fragments.my.TodayTaskFragment;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡活动
 */
public class PunchCardActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tabLayout)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<Fragment> listPage;
    private FragmentAdapter adapter;
    private String[] titles;
    /**
     * Intent key for the starting tab. Callers must use this key for the value to be read.
     */
    private static final String STATUS_C = "status_c";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_card);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("我的打卡");
        titles = getResources().getStringArray(R.array.array_punch);
        listPage = new ArrayList<>();
        // Page order must match the titles array: page 0 is titles[0], page 1 is titles[1].
        listPage.add(new AllPlanFragment());
        listPage.add(new TodayTaskFragment());
        //设置为固定模式
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));
        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        //将TabLayout与ViewPager绑定在一起
        tabs.setupWithViewPager(viewPager);
        //打开传入的Tab，默认第一个
        int status_c = getIntent().getIntExtra(STATUS_C,0);
        // The extra must be 0 or 1, since getTabAt returns null for any other index. When absent
        // it defaults to 0, the first tab.
        tabs.getTabAt(status_c).select();
        reflex(tabs);
    }

    /**
     * 设置下划线宽高
     */
    public void reflex(final TabLayout tabLayout) {
        // Posting defers the adjustment until after initUI returns, when the tabs from
        // setupWithViewPager are already in the view hierarchy.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout, 20, 20);
            }
        });
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }
}
