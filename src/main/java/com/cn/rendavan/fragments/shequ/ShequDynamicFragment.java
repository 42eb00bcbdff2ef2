/*
 * Builds a four-page screen: a ViewPager of child fragments plus four clickable tab rows, each
 * with a label and a number text. Tabs and pages stay in step both ways: a tab click moves the
 * pager and recolors the tabs, and a swipe reaches onPageSelected, which recolors the matching
 * tab. setColorView is the only place that styles tabs.
 */
package com.cn.rendavan.fragments.shequ;

import android.graphics.Color;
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

public class ShequDynamicFragment extends BaseLazyFragment {


    @BindView(R.id.tvDynamic)
    TextView tvDynamic;
    @BindView(R.id.tvDynamicNum)
    TextView tvDynamicNum;
    @BindView(R.id.llDynamic)
    LinearLayout llDynamic;
    @BindView(R.id.llDynamicView)
    LinearLayout llDynamicView;
    @BindView(R.id.tvZhuanlan)
    TextView tvZhuanlan;
    @BindView(R.id.tvZhuanlanNum)
    TextView tvZhuanlanNum;
    @BindView(R.id.llZhuanlan)
    LinearLayout llZhuanlan;
    @BindView(R.id.llZhuanlanView)
    LinearLayout llZhuanlanView;
    @BindView(R.id.tvHuati)
    TextView tvHuati;
    @BindView(R.id.tvHuatiNum)
    TextView tvHuatiNum;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    @BindView(R.id.llHuatiView)
    LinearLayout llHuatiView;
    @BindView(R.id.tvCaiji)
    TextView tvCaiji;
    @BindView(R.id.tvCaijiNum)
    TextView tvCaijiNum;
    @BindView(R.id.llCaiji)
    LinearLayout llCaiji;
    @BindView(R.id.llCaijiView)
    LinearLayout llCaijiView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Order matters: index 0 to 3 is the page number that onViewClicked and onPageSelected rely
     * on.
     */
    List<Fragment> fragmentList;
    ShequDynamicAllFragment shequDynamicAllFragment;
    ShequDynamicMyPostFragment shequDynamicMyPostFragment;
    ShequDynamicMyArticleFragment shequDynamicMyArticleFragment;
    ShequDynamicMyDraftFragment shequDynamicMyDraftFragment;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initUI dereferences viewPager, so it has to follow setContentView.
        setContentView(R.layout.fragment_shequ_dynamic);
        initUI();
    }

    private void initUI() {
        fragmentList = new ArrayList<>();
        shequDynamicAllFragment = new ShequDynamicAllFragment();
        shequDynamicMyPostFragment = new ShequDynamicMyPostFragment();
        shequDynamicMyArticleFragment = new ShequDynamicMyArticleFragment();
        shequDynamicMyDraftFragment = new ShequDynamicMyDraftFragment();
        fragmentList.add(shequDynamicAllFragment);
        fragmentList.add(shequDynamicMyPostFragment);
        fragmentList.add(shequDynamicMyArticleFragment);
        fragmentList.add(shequDynamicMyDraftFragment);
        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows it rather than the activity.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(fragmentAdapter);
        // With four pages, a limit of 3 keeps every page other than the visible one alive, so
        // switching tabs never destroys and rebuilds a page's view.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                // Positions map to tabs in list order. Any position other than 0, 1 or 2 falls to
                // the last tab, which with four pages can only be position 3.
                if (position == 0) {
                    setColorView(llDynamic, tvDynamic, tvDynamicNum);
                } else if (1 == position) {
                    setColorView(llZhuanlan, tvZhuanlan, tvZhuanlanNum);
                } else if (2 == position) {
                    setColorView(llHuati, tvHuati, tvHuatiNum);
                } else {
                    setColorView(llCaiji, tvCaiji, tvCaijiNum);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Rows map to pages as llDynamic 0, llZhuanlan 1, llHuati 2, llCaiji 3. The id list order
     * differs from this, so only the switch decides.
     */
    @OnClick({R.id.llDynamic, R.id.llZhuanlan, R.id.llCaiji, R.id.llHuati})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDynamic:
                // setCurrentItem fires onPageSelected only when the page actually changes, so the
                // explicit setColorView also covers a click on the tab already showing.
                viewPager.setCurrentItem(0);
                setColorView(llDynamic, tvDynamic, tvDynamicNum);
                break;
            case R.id.llZhuanlan:
                viewPager.setCurrentItem(1);
                setColorView(llZhuanlan, tvZhuanlan, tvZhuanlanNum);
                break;
            case R.id.llHuati:
                viewPager.setCurrentItem(2);
                setColorView(llHuati, tvHuati, tvHuatiNum);
                break;
            case R.id.llCaiji:
                viewPager.setCurrentItem(3);
                setColorView(llCaiji, tvCaiji, tvCaijiNum);
                break;

            default:
                break;
        }
    }

    /**
     * Resets all four tabs to the unselected background and colors, then highlights the given trio
     * last. Reversing that order would wipe the highlight.
     */
    private void setColorView(LinearLayout llView, TextView tvName, TextView tvNum) {
        llDynamic.setBackgroundResource(R.drawable.bg_transparent_50);
        tvDynamic.setTextColor(Color.parseColor("#ff0f0f0f"));
        tvDynamicNum.setTextColor(Color.parseColor("#ff969696"));

        llZhuanlan.setBackgroundResource(R.drawable.bg_transparent_50);
        tvZhuanlan.setTextColor(Color.parseColor("#ff0f0f0f"));
        tvZhuanlanNum.setTextColor(Color.parseColor("#ff969696"));

        llHuati.setBackgroundResource(R.drawable.bg_transparent_50);
        tvHuati.setTextColor(Color.parseColor("#ff0f0f0f"));
        tvHuatiNum.setTextColor(Color.parseColor("#ff969696"));

        llCaiji.setBackgroundResource(R.drawable.bg_transparent_50);
        tvCaiji.setTextColor(Color.parseColor("#ff0f0f0f"));
        tvCaijiNum.setTextColor(Color.parseColor("#ff969696"));

        // The arguments must come from one tab row, e.g. llHuati, tvHuati, tvHuatiNum, or the
        // highlight ends up split across tabs.
        llView.setBackgroundResource(R.drawable.bg_face_50);
        tvName.setTextColor(Color.parseColor("#FA5E15"));
        tvNum.setTextColor(Color.parseColor("#FF9361"));
    }
}
