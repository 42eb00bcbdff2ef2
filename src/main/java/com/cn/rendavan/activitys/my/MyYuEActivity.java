/*
 * Shows an amount passed in through the "money" intent extra, above two pages held in a ViewPager:
 * a JiaoyiDetialFragment and an FmBillFragment. The two tab layouts and the pager are kept in step
 * from both directions. A tab click highlights its layout and moves the pager, and a swipe reports
 * the selected page back so the matching tab is highlighted. showColor is the one place that
 * decides the highlight. The views must be bound by ButterKnife before initUi touches them.
 */
package com.cn.rendavan.activitys.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.FmBillFragment;
import com.cn.rendavan.activitys.Ui.JiaoyiDetialFragment;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyYuEActivity extends FragmentActivity {
    String money;
    FmBillFragment fmBillFragment;
    JiaoyiDetialFragment jiaoyiDetialFragment;
    private List<Fragment> listPage;
    private FragmentAdapter adapter;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.ll_jymx)
    LinearLayout llJymx;
    @BindView(R.id.ll_fmbill)
    LinearLayout llFmbill;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; initUi runs last because it writes to those bound fields.
        setContentView(R.layout.activity_my_yue);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {
        // A missing extra yields null, which setText shows as empty text.
        money = getIntent().getStringExtra("money");
        yue.setText(money);
        // The initial highlight matches the page selected by setCurrentItem(0) below.
        showColor(llJymx);
        listPage = new ArrayList<>();
        jiaoyiDetialFragment = new JiaoyiDetialFragment();//交易明细
        fmBillFragment = new FmBillFragment();
        // List order fixes the page index: 0 is the JiaoyiDetialFragment page and 1 the
        // FmBillFragment page, matching the indexes used in onPageSelected and onViewClicked.
        listPage.add(jiaoyiDetialFragment);
        listPage.add(fmBillFragment);
        FragmentManager manager = getSupportFragmentManager();
        adapter = new FragmentAdapter(manager, listPage);
        viewpagerdata.setAdapter(adapter);
        viewpagerdata.setCurrentItem(0);
        // 监听切换的条目
        viewpagerdata.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewpagerdata.setCurrentItem(i);
                // Page 0 highlights llJymx; any other index, which with two pages can only be 1,
                // highlights llFmbill.
                if (i == 0) {
                    showColor(llJymx);
                } else {
                    showColor(llFmbill);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.ll_jymx, R.id.ll_fmbill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.ll_jymx:
                // Highlight first, then move the pager; when the page actually changes,
                // onPageSelected applies the same highlight again.
                showColor(llJymx);
                viewpagerdata.setCurrentItem(0);
                break;
            case R.id.ll_fmbill:
                showColor(llFmbill);
                viewpagerdata.setCurrentItem(1);
                break;
        }
    }

    /**
     * Resets both tabs to white and then paints only the given layout light blue, so exactly one
     * tab is highlighted whatever the previous state was.
     */
    private void showColor(LinearLayout ll) {
        llJymx.setBackgroundColor(Color.WHITE);
        llFmbill.setBackgroundColor(Color.WHITE);
        ll.setBackgroundColor(Color.rgb(209, 240, 255));
    }

}
