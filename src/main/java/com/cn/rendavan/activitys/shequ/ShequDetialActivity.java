/*
 * Detail screen that inflates activity_shequ_detial and has its views injected into the @BindView
 * fields when onCreate binds it. Clicks on the views named in @OnClick all reach onViewClicked,
 * where only the back icon has a case: it finishes the activity.
 */
package com.cn.rendavan.activitys.shequ;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.views.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class ShequDetialActivity extends BaseActivity {
    @BindView(R.id.gaosibj)
    ImageView gaosibj;
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.title_toolIcon)

    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.layouttop)
    RelativeLayout layouttop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetial)
    TextView tvDetial;
    @BindView(R.id.ivFace)
    ImageView ivFace;
    @BindView(R.id.recyclerviewImage)
    RecyclerView recyclerviewImage;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.collapsing_store)
    CollapsingToolbarLayout collapsingStore;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar_stores)
    AppBarLayout appbarStores;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;
    @BindView(R.id.cl)
    CoordinatorLayout cl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_detial);
        // Must follow setContentView, because the binding searches the window's decor view for
        // every required id and throws on the first one it cannot find.
        ButterKnife.bind(ShequDetialActivity.this);

    }

    /**
     * These ids decide which views get a click listener; tvLook has no field here and is bound for
     * clicks only.
     */
    @OnClick({R.id.title_toolIcon, R.id.title_backIcon, R.id.tvDetial, R.id.tvLook, R.id.ivFace,})
    public void onViewClicked(View view) {
        // Ids other than title_backIcon match no case, so clicks on them return without effect.
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;

        }
    }

}
