/*
 * Hosts two pages, the subtitle fragment and the translation fragment, in a ViewPager linked to a
 * fixed-mode TabLayout. A title button opens the rewards list. initUI builds the pages and tabs,
 * selects the starting tab from the intent, then defers the indicator adjustment until after
 * layout.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.newUI.FmRecycleViewActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.my.FmSubtitleFragment;
import com.cn.rendavan.fragments.my.FmTranslateFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFmSubtitleActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;

    /**
     * Intent extra naming the tab to open first. It defaults to 0 when absent.
     */
    private static final String STATUS_C = "status_c";
    private List<Fragment> listPage;
    private FragmentAdapter adapter;
    private String[] titles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_card);
        ButterKnife.bind(this);

        initUI();

    }

    private void initUI() {
        titleTitleText.setText("我的FM字幕制作");
        titleToolButton.setVisibility(View.VISIBLE);
        titleToolButton.setText("我的奖励");

        // The string array needs at least two titles, one per page, in page order.
        titles = this.getResources().getStringArray(R.array.array_subtitle);
        listPage = new ArrayList<>();
        listPage.add(new FmSubtitleFragment());
        listPage.add(new FmTranslateFragment());

        tabs.setTabMode(TabLayout.MODE_FIXED);

        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]).setTag(titles[1]));

        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        // Linking the pager makes tab selection and page swipes follow each other, so selecting a
        // tab below also turns to that page.
        tabs.setupWithViewPager(viewPager);

        // The index must be 0 or 1, because only two tabs exist.
        int type = getIntent().getIntExtra(STATUS_C, 0);
        TabLayout.Tab tabAt = tabs.getTabAt(type);
        tabAt.select();

        reflex(tabs);

        titleToolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rewards screen is opened with type 3, the button label as name and an empty
                // id.
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("name", "我的奖励");
                bundle.putInt("type", 3);
                PassagewayHandler.jumpActivity(MyFmSubtitleActivity.this, FmRecycleViewActivity.class, bundle);
            }
        });

        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });


    }

    /**
     * Posting runs SetIndicator after the current UI-thread work, once the tab views it adjusts
     * have been created. It passes 20 and 20.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout, 20, 20);
            }
        });
    }


}
