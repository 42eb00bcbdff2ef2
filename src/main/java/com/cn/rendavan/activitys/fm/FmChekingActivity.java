/*
 * A fixed screen titled "审核中" whose back icon and tv_checking_back text both just close the
 * activity.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;

/**
 * 主播入驻申请审核中（审核状态 8）
 */
public class FmChekingActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_checking_back)
    TextView tvCheckingBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_cheking);
        ButterKnife.bind(this);
        titleTitleText.setText("审核中");
    }

    /**
     * Both bound ids share this handler and ignore which view was clicked, so either one finishes
     * the activity.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_checking_back})
    public void onViewClicked(View view) {
        finish();
    }
}
