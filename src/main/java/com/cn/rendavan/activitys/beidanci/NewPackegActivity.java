/*
 * Shows three swipeable fragment pages built for the same language id, with three text tabs above
 * the pager whose color follows the current page. Tapping a tab moves the pager, and a page change
 * recolors the tabs, so both paths end in showTab. The tab order must match the fragment order.
 */
package com.cn.rendavan.activitys.beidanci;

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
import com.cn.rendavan.fragments.FuLiFragment;
import com.cn.rendavan.fragments.MianFeiFragment;
import com.cn.rendavan.fragments.TuiJianFragment;
import com.cn.rendavan.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料包：推荐 / 免费 / 福利 三页；extra lantype 为语种 id（没有时用当前语种）
 */
public class NewPackegActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_packeg_tuijian)
    TextView tvPackegTuijian;
    @BindView(R.id.tv_packeg_mianfei)
    TextView tvPackegMianfei;
    @BindView(R.id.tv_packeg_fuli)
    TextView tvPackegFuli;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_packeg);
        ButterKnife.bind(this);
        titleTitleText.setText("资料包");
        // An absent or empty lantype extra falls back to SpUtil.getLanguageId(). The value chosen
        // here is passed to all three fragments.
        String lantype = getIntent().getStringExtra("lantype");
        if (lantype == null || lantype.isEmpty()) {
            lantype = SpUtil.getLanguageId();
        }
        // The index order here must stay aligned with the titles array, the setCurrentItem indices
        // in onViewClicked and the tabs array in showTab.
        List<Fragment> listPage = new ArrayList<>();
        listPage.add(new TuiJianFragment(lantype));
        listPage.add(new MianFeiFragment(lantype));
        listPage.add(new FuLiFragment(lantype));
        viewpagerdata.setAdapter(new FragmentAdapter(getSupportFragmentManager(), listPage, new String[]{"推荐", "免费", "福利"}));
        // A limit of 2 keeps both neighbours of any page alive, so with three pages no fragment is
        // dropped while swiping.
        viewpagerdata.setOffscreenPageLimit(2);
        // The listener fires only on page changes, so the first highlight needs the explicit
        // showTab(0) below.
        viewpagerdata.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showTab(i);
            }
        });
        showTab(0);
    }

    /**
     * Back calls BaseActivity's isFinish. Each tab text moves the pager to its index, and
     * onPageSelected then recolors the tabs.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_packeg_tuijian, R.id.tv_packeg_mianfei, R.id.tv_packeg_fuli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.tv_packeg_tuijian:
                viewpagerdata.setCurrentItem(0);
                break;
            case R.id.tv_packeg_mianfei:
                viewpagerdata.setCurrentItem(1);
                break;
            case R.id.tv_packeg_fuli:
                viewpagerdata.setCurrentItem(2);
                break;
        }
    }

    /**
     * Gives tab i the blue and every other tab the dark grey; e.g. i = 1 highlights only
     * tvPackegMianfei. An index outside 0..2 leaves all three grey.
     */
    private void showTab(int i) {
        TextView[] tabs = {tvPackegTuijian, tvPackegMianfei, tvPackegFuli};
        for (int k = 0; k < tabs.length; k++) {
            tabs[k].setTextColor(k == i ? Color.rgb(0x41, 0xAC, 0xFF) : Color.rgb(0x33, 0x33, 0x33));
        }
    }
}
