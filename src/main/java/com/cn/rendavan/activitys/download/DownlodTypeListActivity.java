/*
 * Hosts a two-page cache screen, with a course-download fragment and an FM-audio-download fragment
 * in a ViewPager linked to an XTabLayout. Each fragment receives its own title-bar button when it
 * is created, and the activity keeps only the button of the page being shown visible as the user
 * swipes. The back icon closes the screen; its listener is set in code because this class has no
 * @OnClick method.
 */
package com.cn.rendavan.activitys.download;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.fragments.fm.CourseDownloadFragment;
import com.cn.rendavan.fragments.fm.FmAudioDownloadFragment;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class DownlodTypeListActivity extends BaseActivity {
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolButtons)
    TextView title_toolButtons;
    @BindView(R.id.title_toolButtonss)
    TextView title_toolButtonss;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.linone)
    View linone;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.datalistView)
    private List<Fragment> fragmentArrayList;

    private FragmentManager fragmentManager;
    TabFragmentAdapter tabFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downlodtypelist_layout);
        ButterKnife.bind(this);

        // Created before the adapter so the list handed to TabFragmentAdapter already holds both
        // fragments.
        fragmentArrayList = new ArrayList<>();



        titleTitleText.setText("我的缓存");

        fragmentManager = getSupportFragmentManager();

        List<String> titles = new ArrayList<>();
        fragmentArrayList.clear();
        titles.clear();
        titles.add("课程");
        titles.add("FM音频");

        // Index 0 gets titleToolButton and index 1 title_toolButtons, matching the visibility
        // switch in the page listener below.
        fragmentArrayList.add(CourseDownloadFragment.newInstance(titleToolButton,false));
        fragmentArrayList.add(FmAudioDownloadFragment.newInstance(title_toolButtons,false));

        xTablayout.addTab(xTablayout.newTab().setText("课程"));
        xTablayout.addTab(xTablayout.newTab().setText("FM音频"));

        // Titles and fragments are passed in the same order, so tab text lines up with page
        // content.
        tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, titles, fragmentManager, this);

        viewpager.setAdapter(tabFragmentAdapter);

        //  设置模式
        xTablayout.setTabMode(XTabLayout.MODE_FIXED);
        //默认选择第一项
        xTablayout.getTabAt(0).select();
        //  与ViewPage联动
        xTablayout.setupWithViewPager(viewpager);
        //  刷新适配器
        tabFragmentAdapter.notifyDataSetChanged();

        // Visibility is set in onPageScrolled, which fires throughout a swipe with position being
        // the page at the left edge, so the button changes as soon as a swipe from page 1 back
        // toward page 0 begins. With the two pages added here positions are 0 and 1; the last
        // branch is reached only if more pages are added.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position ==0){
                    titleToolButton.setVisibility(View.VISIBLE);
                    title_toolButtons.setVisibility(View.GONE);
                    title_toolButtonss.setVisibility(View.GONE);
                }else  if (position ==1){
                    titleToolButton.setVisibility(View.GONE);
                    title_toolButtons.setVisibility(View.VISIBLE);
                    title_toolButtonss.setVisibility(View.GONE);
                }else  {
                    titleToolButton.setVisibility(View.GONE);
                    title_toolButtons.setVisibility(View.GONE);
                    title_toolButtonss.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        SetOnClick();
    }

    /**
     * DownlodTypeListActivity_ViewBinding binds only fields and sets no listeners, so the back
     * icon's click has to be wired here.
     */
    private void SetOnClick() {
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
