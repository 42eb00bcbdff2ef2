/*
 * Shows a two-page pager of community messages, a ShequReceivedFragment page and a
 * ShequIssueFragment page, under a fixed-mode TabLayout whose labels come from the
 * array_my_evaluate string array. start() puts the initial tab index into the intent. onCreate
 * binds the views, then initUI builds the pages, links the tabs to the pager, selects that tab and
 * queues the indicator styling. The back icon closes the screen.
 */
package com.cn.rendavan.activitys.shequ;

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
import com.cn.rendavan.fragments.shequ.ShequIssueFragment;
import com.cn.rendavan.fragments.shequ.ShequReceivedFragment;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShequMessageActivity extends BaseActivity {
    /**
     * Intent extra key shared by start() and initUI(): the index of the tab selected when the
     * screen opens.
     */
    private static final String STATUS_C = "status_c";
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tabs_collect)
    TabLayout tabs;
    @BindView(R.id.view_pager_collect)
    ViewPager viewPager;

    private FragmentAdapter adapter;
    private List<Fragment> listPage;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_message);
        ButterKnife.bind(this);
        titleTitleText.setText("圈子消息");
        initUI();
    }

    /**
     * Callers must pass 0 or 1, since only two tabs exist; getTabAt returns null for any other
     * index, and initUI calls select() on that result.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, ShequMessageActivity.class);
        intent.putExtra(STATUS_C, position);
        context.startActivity(intent);
    }

    private void initUI() {
        // The array needs at least two entries, because indices 0 and 1 are read below.
        titles = getResources().getStringArray(R.array.array_my_evaluate);//标题名称
        listPage = new ArrayList<>();
        listPage.add(new ShequReceivedFragment());
        listPage.add(new ShequIssueFragment());
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));

        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager keeps tab selection and page swipes in step, so selecting a tab below
        // also moves the pager to that page.
        tabs.setupWithViewPager(viewPager);
        // Falls back to the first tab when the extra is absent, for example when the activity is
        // launched without start().
        int position = getIntent().getIntExtra(STATUS_C, 0);
        tabs.getTabAt(position).select();
        reflex(tabs);

    }

    public void reflex(final TabLayout tabLayout) {
        //布局完成后再设置指示器
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout, 20, 20);
            }
        });
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        onFinishActivity();
    }
}
