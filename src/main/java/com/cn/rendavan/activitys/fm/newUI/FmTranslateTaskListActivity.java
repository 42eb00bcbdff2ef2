/*
 * Shows a two-tab pager for FM subtitle tasks. The first page is FmTaskListFragment.newInstance(2,
 * false) and the second is an FmRuleDetialFragment. onCreate sets the layout, binds the annotated
 * views, then calls initUI, which needs those bound fields. The int extra under STATUS_C chooses
 * the starting tab. The back icon closes the screen through onFinishActivity.
 */
package com.cn.rendavan.activitys.fm.newUI;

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
import com.cn.rendavan.fragments.my.FmRuleDetialFragment;
import com.cn.rendavan.fragments.my.FmTaskListFragment;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FmTranslateTaskListActivity extends BaseActivity {

    /**
     * Key of the intent extra giving the starting tab index, read as 0 when absent.
     */
    private final static String  STATUS_C = "status_c";

    @BindView(R.id.tabLayout)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tvOverTask)
    TextView tvOverTask;
    @BindView(R.id.tvTaskTime)
    TextView tvTaskTime;

    private FragmentAdapter adapter;
    private List<Fragment> listPage;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_task);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("FM字幕任务");
        // array_task must provide at least two titles, because two are read by index. It also
        // serves as the adapter's page titles.
        titles = getResources().getStringArray(R.array.array_task);
        listPage = new ArrayList<>();
        listPage.add(FmTaskListFragment.newInstance(2,false));
        listPage.add(new FmRuleDetialFragment());
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));
        adapter = new FragmentAdapter(this.getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager regenerates the tabs from the adapter, so selecting a tab only takes
        // effect after this call.
        tabs.setupWithViewPager(viewPager);
        // Valid values are 0 and 1, one per page. For example, 0 opens the task list and 1 opens
        // the rules page.
        int status_c = getIntent().getIntExtra(STATUS_C, 0);
        tabs.getTabAt(status_c).select();
        reflex(tabs);
    }

    public void reflex(final TabLayout tabLayout) {
        // SetIndicator.setIndicator(tabLayout, 20, 20) runs from the main thread's queue once the
        // current onCreate work has returned, not inline.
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
