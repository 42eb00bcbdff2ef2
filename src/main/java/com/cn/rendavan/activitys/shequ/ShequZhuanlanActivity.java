/*
 * Shows one fragment under a title bar. After binding, it sets the title, reads the string extra
 * "id" from the starting intent and places ShequZhuanlanFragment.newInstance(id, false) into
 * fl_zhuanlan. The back icon calls isFinish().
 */
package com.cn.rendavan.activitys.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.shequ.ShequZhuanlanFragment;

/**
 * 专栏更多：extra id 所属社区分类的专栏列表（点一项进专栏详情）
 */
public class ShequZhuanlanActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_zhuanlan);
        // Must come before setText, because titleTitleText is null until ButterKnife binds it.
        ButterKnife.bind(this);
        titleTitleText.setText("专栏");
        // Null if the caller set no "id" extra; it is passed on unchanged.
        String id = getIntent().getStringExtra("id");
        // replace() swaps out any fragment already in fl_zhuanlan rather than stacking a second
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_zhuanlan, ShequZhuanlanFragment.newInstance(id, false)).commit();
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked(View view) {
        isFinish();
    }
}
