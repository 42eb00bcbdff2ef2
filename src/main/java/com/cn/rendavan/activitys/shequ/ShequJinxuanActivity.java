/*
 * Shows two ShequJingxuanListFragment pages in a ViewPager, both built for the same id extra: page
 * 0 with 1 as the second argument and page 1 with 2. A two-tab header sits above the pager. Swipes
 * and tab taps both go through setColor, which restyles the tabs and moves the pager, so the
 * header and the page stay in step. The back icon starts MainActivity with tabPostion 3 and calls
 * onFinishActivity when from is 1; otherwise it calls isFinish.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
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
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.shequ.ShequJingxuanListFragment;

import java.util.ArrayList;
import java.util.List;

//精选
public class ShequJinxuanActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    ShequJingxuanListFragment ShequnewFragment, ShequhotFragment;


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
    List<Fragment> fragmentList;
    String id;
    int from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_jingxuan);
        ButterKnife.bind(this);
        showUI();
    }



    public void showUI() {

        titleTitleText.setText("精选");

        id = getIntent().getStringExtra("id");
        //1：返回时打开主页，其他：直接关闭
        from=getIntent().getIntExtra("from",0);


        fragmentList = new ArrayList<>();
        ShequnewFragment = ShequJingxuanListFragment.newInstance(id, 1, false);
        ShequhotFragment = ShequJingxuanListFragment.newInstance(id, 2, false);

        fragmentList.add(ShequnewFragment);
        fragmentList.add(ShequhotFragment);

        // List order sets page order: index 0 holds the fragment built with 1 and index 1 the one
        // built with 2. These indexes match the ones setColor receives.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, null));
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // There are only two pages, so any index other than 0 means page 1. The header is
                // not styled until the first page change or tab tap, so until then it shows the
                // layout's own state.
                if (i == 0) {
                    setColor(tvzx, viewzx, 0);
                } else {
                    setColor(tvrm, viewrm, 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * Resets both tabs to grey with hidden indicators, then highlights the chosen pair, so exactly
     * one tab is marked. Example: setColor(tvrm, viewrm, 1) leaves tvzx grey and viewzx hidden,
     * turns tvrm black, shows viewrm and selects page 1. INVISIBLE keeps the indicator's space, so
     * the tabs do not shift.
     */
    private void setColor(TextView textView, View view, int i) {
        tvzx.setTextColor(getResources().getColor(R.color.colors_858585));
        tvrm.setTextColor(getResources().getColor(R.color.colors_858585));
        viewrm.setVisibility(View.INVISIBLE);
        viewzx.setVisibility(View.INVISIBLE);
        textView.setTextColor(getResources().getColor(R.color.black));
        view.setVisibility(View.VISIBLE);
        // When called from onPageSelected, the pager is already on page i. When called from a tab
        // click, this line is what moves it.
        viewPager.setCurrentItem(i);
    }

    @OnClick({ R.id.title_backIcon,R.id.llrm, R.id.llzx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:

                // The else has no braces and covers only isFinish(); break runs in both cases.
                if (from==1){
                    Intent intentBack = new Intent(this, MainActivity.class);
                    intentBack.putExtra("tabPostion",3);
                    startActivity(intentBack);
                    onFinishActivity();
                }
                else
                isFinish();
                break;
            case R.id.llzx:
//                最新
                setColor(tvzx, viewzx, 0);

                break;
            case R.id.llrm:
//                热门
                setColor(tvrm, viewrm, 1);

                break;
        }
    }


}
