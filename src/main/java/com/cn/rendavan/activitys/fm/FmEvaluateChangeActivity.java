/*
 * Shows a two-page tabbed screen titled FM评论, with a FmReceivedFragment page and a FmLuateFragment
 * page in a ViewPager linked to a TabLayout. onCreate binds the views and then calls initView.
 * initView reads the tab labels from R.array.array_evaluate and hands off to initContent.
 * initContent builds the pages, picks the starting tab from the status_c intent extra and posts an
 * indicator adjustment. The title back icon finishes the activity.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Context;
import android.content.Intent;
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
import com.cn.rendavan.fragments.fm.FmLuateFragment;
import com.cn.rendavan.fragments.fm.FmReceivedFragment;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * FM评论消息：收到的评论 / 我发出的评论
 */
public class FmEvaluateChangeActivity extends BaseActivity {
    /**
     * The order of pages in this list fixes the tab order: index 0 is the received page and index
     * 1 is the other.
     */
    private List<Fragment> listPage;
    private String[] titles;//tabs标签文字
    private FragmentAdapter adapter;
    /**
     * Intent extra key holding the index of the tab to open on; when it is missing, tab 0 is used.
     */
    private static final String STATUS_C = "status_c";
    @BindView(R.id.tabs_collect)
    TabLayout tabs;
    @BindView(R.id.view_pager_collect)
    ViewPager viewPager;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayot_viewpager);
        ButterKnife.bind(this);
        titleTitleText.setText("FM评论");
        initView();

    }

    private void initView() {
        // The array must hold at least two entries, because titles[0] and titles[1] are read
        // below.
        titles = getResources().getStringArray(R.array.array_evaluate);
        initContent();
    }

    private void initContent() {
        listPage = new ArrayList<>();

        listPage.add(new FmReceivedFragment());
        listPage.add(new FmLuateFragment());
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));
        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab strip from the adapter, so the two tabs added above
        // are replaced by tabs built from the adapter's page titles.
        tabs.setupWithViewPager(viewPager);
        // For example, status_c = 1 selects the second tab. Only 0 and 1 match a tab here, and
        // getTabAt returns null for any other value.
        int exerciseStatus = getIntent().getIntExtra(STATUS_C, 0);
        tabs.getTabAt(exerciseStatus).select();
        reflex(tabs);
    }

    /**
     * 反射写长度
     */
    public void reflex(final TabLayout tabLayout) {
        // post defers SetIndicator.setIndicator(tabLayout, 20, 20) to a later turn of the UI
        // thread's queue, after onCreate has returned.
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
