/*
 * Shows the circle-task screen as two tabs over a ViewPager, plus a button that opens a
 * practice-proof screen. initUI builds the two fragments, a task list for type 3 and a rules page.
 * It wraps them and the titles in a FragmentAdapter, links the tabs to the pager and selects the
 * tab named by the status_c extra. It then posts an indicator adjustment to run after this setup.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.view.View;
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
import com.cn.rendavan.fragments.my.FmRuleDetialFragment;
import com.cn.rendavan.fragments.my.FmTaskListFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FmPostTaskListActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabs;
    @BindView(R.id.tvTaskTime)
    TextView tvTaskTime;
    @BindView(R.id.tvOverTask)
    TextView tvOverTask;

    /**
     * Filled from R.array.array_task. Indices 0 and 1 are read below, so the array needs at least
     * two entries.
     */
    private String[] titles;
    private FragmentAdapter adapter;
    private List<Fragment> listPage;//ViewPager的数据源
    private static final String STATUS_C = "status_c";
    int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_task);
        ButterKnife.bind(this);
        initUI();
    }


    private void initUI() {
        titleTitleText.setText("圈子任务");
        titles = getResources().getStringArray(R.array.array_task);
        listPage = new ArrayList<>();
        // Type 3 matches the kind FmHtmlActivity uses when it opens this activity.
        listPage.add(FmTaskListFragment.newInstance(3, false));
        listPage.add(new FmRuleDetialFragment());
        tabs.setTabMode(TabLayout.MODE_FIXED);
        // These tabs are added by hand. setupWithViewPager then repopulates the tabs from the
        // adapter's page titles.
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));
        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);

        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        // The status_c extra picks the initial tab and defaults to 0. Only 0 and 1 name existing
        // tabs.
        int tabIndex = getIntent().getIntExtra(STATUS_C, 0);
        tabs.getTabAt(tabIndex).select();
        reflex(tabs);


    }

    /**
     * Posting defers the call to a later turn of the UI thread's queue, after the current setup
     * finishes. SetIndicator then receives the layout with 20 and 20.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        SetIndicator.setIndicator(tabLayout, 20, 20);
                    }
                });
    }


    @OnClick({R.id.title_backIcon, R.id.tvBeg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            // Opens FmPracticeProveActivity with type 3 in its bundle, the same type this screen's
            // task list uses.
            case R.id.tvBeg:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                PassagewayHandler.jumpActivity(this, FmPracticeProveActivity.class, bundle);
                break;
        }
    }
}
