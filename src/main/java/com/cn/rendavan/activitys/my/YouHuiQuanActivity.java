/*
 * Coupon screen with two pages in a ViewPager and two tab layouts above it. The current tab gets a
 * light blue background and the other stays white. Tab taps and page swipes both route through
 * showColor, so the highlight follows the page however it changes.
 */
package com.cn.rendavan.activitys.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.YouHuiQuanFragment;
import com.cn.rendavan.fragments.YouHuiQuanGuoQiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：可使用 / 已过期 两页
 */
public class YouHuiQuanActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.ll_quan_use)
    LinearLayout llQuanUse;
    @BindView(R.id.ll_quan_guoqi)
    LinearLayout llQuanGuoqi;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_hui_quan);
        ButterKnife.bind(this);
        titleTitleText.setText("我的优惠券");
        List<Fragment> listPage = new ArrayList<>();
        listPage.add(new YouHuiQuanFragment());
        listPage.add(new YouHuiQuanGuoQiFragment());
        viewpagerdata.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listPage, new String[]{"可使用", "已过期"}));
        // The page listener is added after the adapter, so no callback fires for the initial page
        // 0; this call sets the starting highlight.
        showColor(llQuanUse);
        viewpagerdata.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 highlights the second tab, which is right only while
                // there are exactly two pages.
                showColor(i == 0 ? llQuanUse : llQuanGuoqi);
            }
        });
    }

    @OnClick({R.id.title_backIcon, R.id.ll_quan_use, R.id.ll_quan_guoqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.ll_quan_use:
                showColor(llQuanUse);
                // If the pager is already on page 0, no page callback fires, so the showColor call
                // above keeps the highlight right. Otherwise the listener repeats it with the same
                // layout.
                viewpagerdata.setCurrentItem(0);
                break;
            case R.id.ll_quan_guoqi:
                showColor(llQuanGuoqi);
                viewpagerdata.setCurrentItem(1);
                break;
        }
    }

    /**
     * Paints both tabs white before highlighting the given one, so one tab at a time carries the
     * colour.
     */
    private void showColor(LinearLayout ll) {
        llQuanUse.setBackgroundColor(Color.WHITE);
        llQuanGuoqi.setBackgroundColor(Color.WHITE);
        ll.setBackgroundColor(Color.rgb(209, 240, 255));
    }
}
