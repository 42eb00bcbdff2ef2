/*
 * Shows two tabs over a ViewPager holding two TikuBijiListFragment pages, built with arguments 0
 * and 1. Tab taps through onViewClicked and swipes through onPageSelected both go through
 * setColor. setColor greys both tab labels, hides both underline views, then highlights the chosen
 * tab and moves the pager to its page. On a swipe, setCurrentItem targets the page already
 * current, and ViewPager does not dispatch onPageSelected again for that, so the two paths do not
 * loop.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class TikuBijiFragment extends BaseLazyFragment {
    @BindView(R.id.tvzx)
    TextView tvzx;
    @BindView(R.id.viewzx)
    View viewzx;
    @BindView(R.id.llzx)
    LinearLayout llzx;
    @BindView(R.id.tvrm)
    TextView tvrm;
    @BindView(R.id.viewrm)
    View viewrm;
    @BindView(R.id.llrm)
    LinearLayout llrm;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Pages in tab order: index 0 pairs with tvzx and viewzx, index 1 with tvrm and viewrm.
     */
    List<Fragment> fragmentList;
    TikuBijiListFragment tikuBijiListFragmentNew, tikuBijiListFragmentTot;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tikubiji);
        initUI();
    }

    private void initUI() {

        fragmentList = new ArrayList<Fragment>();
        tikuBijiListFragmentNew = new TikuBijiListFragment(0);
        tikuBijiListFragmentTot = new TikuBijiListFragment(1);
        fragmentList.add(tikuBijiListFragmentNew);
        fragmentList.add(tikuBijiListFragmentTot);

        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList, null));
        // With only two pages, a limit of 2 keeps both page fragments alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the second tab.
                if (position == 0) {
                    setColor(tvzx, viewzx, 0);
                } else {
                    setColor(tvrm, viewrm, 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * tv and vi must be one tab's label and underline, and viewPagerItem must be that tab's page
     * index; resetting both tabs first leaves exactly one highlighted.
     */
    private void setColor(TextView tv, View vi, int viewPagerItem) {
        tvzx.setTextColor(getResources().getColor(R.color.colors_858585));
        tvrm.setTextColor(getResources().getColor(R.color.colors_858585));

        viewrm.setVisibility(View.INVISIBLE);
        viewzx.setVisibility(View.INVISIBLE);
        tv.setTextColor(getResources().getColor(R.color.black));
        vi.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(viewPagerItem);
    }


    /**
     * Bound to both tab containers; the clicked view's id selects which tab to highlight and which
     * page to show.
     */
    @OnClick({R.id.llrm, R.id.llzx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llrm:
                setColor(tvrm, viewrm, 1);
                break;
            case R.id.llzx:
                setColor(tvzx, viewzx, 0);
                break;
        }
    }
}
