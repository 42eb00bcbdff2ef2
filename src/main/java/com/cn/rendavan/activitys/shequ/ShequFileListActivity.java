/*
 * Shows two file-list fragments in a ViewPager under a fixed-mode TabLayout, opening on the tab
 * chosen by an int intent extra. onCreate inflates the layout and binds the views before showUI
 * builds the pages, so no bound field is used before ButterKnife.bind runs. Of the two bound
 * buttons, only the back icon does anything: it finishes the activity.
 */
package com.cn.rendavan.activitys.shequ;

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
import com.cn.rendavan.fragments.shequ.ShequMyFileListFragment;
import com.cn.rendavan.fragments.shequ.ShequOtherFileListFragment;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShequFileListActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tabs_collect)
    TabLayout tabs;
    @BindView(R.id.view_pager_collect)
    ViewPager viewPager;

    /**
     * Intent extra key that holds the index of the tab to open; when it is absent, the first tab
     * is used.
     */
    private static final String STATUS_C = "status_c";
    private FragmentAdapter adapter;
    private List<Fragment> listPage;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shequ_filelist);
        ButterKnife.bind(this);

        this.titleTitleText.setText("文件列表");
        showUI();
    }

    /**
     * 初始化页面
     */
    private void showUI() {
        // The string array must have at least two entries, used as the two tab titles and passed
        // to the adapter as page titles.
        titles = getResources().getStringArray(R.array.array_file);
        listPage = new ArrayList<>();
        listPage.add(new ShequMyFileListFragment());
        listPage.add(new ShequOtherFileListFragment());
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));
        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        // Links tab selection and page swiping in both directions.
        tabs.setupWithViewPager(viewPager);
        int status_c = getIntent().getIntExtra(STATUS_C, 0);
        // status_c must be 0 or 1, the two page indexes; any other value makes getTabAt return
        // null, and select then throws.
        tabs.getTabAt(status_c).select();
        reflex(tabs);
    }

    /**
     * Posts the indicator change to the TabLayout's message queue so that it runs after onCreate
     * returns and the tabs are in place, not while they are still being built.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //重定义长度
                SetIndicator.setIndicator(tabLayout, 20, 20);
            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            // The tool button is bound and clickable but has no action.
            case R.id.title_toolButton:
                break;
            default:
                break;
        }
    }
}
