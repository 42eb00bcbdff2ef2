/*
 * Hosts three fragment pages, earnings, withdraw and refund, in a ViewPager with three text tabs
 * above it. Tapping a tab moves the pager, and every page change recolors the tabs through
 * showTab, so swipes and taps keep the tabs and pages in step. The id extra chooses the first
 * page.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 教师中心：收益 / 提现 / 退款 三页；extra id 为先显示的一页（默认 0）
 */
public class TeachCenterActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_teach_earnings)
    TextView tvTeachEarnings;
    @BindView(R.id.tv_teach_withdraw)
    TextView tvTeachWithdraw;
    @BindView(R.id.tv_teach_refund)
    TextView tvTeachRefund;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_center);
        ButterKnife.bind(this);
        titleTitleText.setText("教师中心");
        List<Fragment> listPage = new ArrayList<>();
        listPage.add(new EarningsFragament());
        listPage.add(new WithdrawFragment());
        listPage.add(new RefundFragment());
        viewpagerdata.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listPage, new String[]{"收益", "提现", "退款"}));
        // A limit of 2 keeps both neighbours of any page alive, which with three pages means every
        // fragment stays loaded while switching.
        viewpagerdata.setOffscreenPageLimit(2);
        viewpagerdata.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showTab(i);
            }
        });
        // ViewPager clamps the item to the range 0 to 2, so an out-of-range id still shows a valid
        // page.
        int tab = getIntent().getIntExtra("id", 0);
        viewpagerdata.setCurrentItem(tab);
        // Needed because setCurrentItem fires onPageSelected only when the page changes; starting
        // on page 0 would otherwise leave the tabs in their layout colours.
        showTab(tab);
    }

    @OnClick({R.id.title_backIcon, R.id.tv_teach_earnings, R.id.tv_teach_withdraw, R.id.tv_teach_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_teach_earnings:
                viewpagerdata.setCurrentItem(0);
                break;
            case R.id.tv_teach_withdraw:
                viewpagerdata.setCurrentItem(1);
                break;
            case R.id.tv_teach_refund:
                viewpagerdata.setCurrentItem(2);
                break;
        }
    }

    /**
     * Colours the tab at index i with the highlight colour and the other two with the dark grey;
     * an index outside 0 to 2 leaves all three grey.
     */
    private void showTab(int i) {
        TextView[] tabs = {tvTeachEarnings, tvTeachWithdraw, tvTeachRefund};
        for (int k = 0; k < tabs.length; k++) {
            tabs[k].setTextColor(k == i ? Color.rgb(0x41, 0xAC, 0xFF) : Color.rgb(0x33, 0x33, 0x33));
        }
    }
}
