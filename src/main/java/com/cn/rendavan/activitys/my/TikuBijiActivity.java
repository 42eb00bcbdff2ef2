/*
 * Hosts two pages in a ViewPager, TikuBijiFragment and then TikuBijiMyFragment, each tied to one
 * radio button. Swiping updates the buttons through onPageSelected, and checking a button moves
 * the pager. Both paths end in setColorView, which checks one button and recolours both.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.my.TikuBijiFragment;
import com.cn.rendavan.fragments.my.TikuBijiMyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库，笔记
 */
public class TikuBijiActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbOnline)
    RadioButton rbOnline;
    @BindView(R.id.rgCycle)
    RadioGroup rgCycle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The list order fixes the page indexes: 0 is TikuBijiFragment and 1 is TikuBijiMyFragment.
     */
    TikuBijiFragment tikuBijiFragment;
    TikuBijiMyFragment tikuBijiMyFragment;
    List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiku_biji);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        fragmentList = new ArrayList<>();
        tikuBijiFragment = new TikuBijiFragment();
        tikuBijiMyFragment = new TikuBijiMyFragment();
        fragmentList.add(tikuBijiFragment);
        fragmentList.add(tikuBijiMyFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                // Maps the page index back to its button, matching the order in which fragmentList
                // was filled.
                if (position == 0) {
                    setColorView(rbAll);
                } else if (1 == position) {
                    setColorView(rbOnline);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Logs each scroll state change, for example idle, dragging or settling, at error
                // level.
                Log.e("onPageScrollStateChanged", ">>>" + state);
            }
        });
        rgCycle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to the same indexes onPageSelected uses, keeping the two
                // directions consistent.
                switch (checkedId) {
                    case R.id.rbAll:
                        viewPager.setCurrentItem(0);
                        setColorView(rbAll);
                        break;
                    case R.id.rbOnline:
                        viewPager.setCurrentItem(1);
                        setColorView(rbOnline);
                        break;
                }
            }
        });
    }

    /**
     * Resets both buttons to unchecked in the buybtm colour, then checks and whitens only rbView.
     * Whatever was checked before, exactly one button ends up selected and white.
     */
    private void setColorView(RadioButton rbView) {
        rbAll.setTextColor(getResources().getColor(R.color.buybtm));
        rbOnline.setTextColor(getResources().getColor(R.color.buybtm));
        rbAll.setChecked(false);
        rbOnline.setChecked(false);
        rbView.setChecked(true);
        rbView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Only the back icon is bound here, so the no-argument handler needs no id switch.
     */
    @OnClick({R.id.title_backIcon})
    public void onViewClicked() {
        finish();
    }
}
